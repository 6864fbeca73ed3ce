package com.valbetra.api.server.helper.validator;

import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.orchestration.validation.ApiValidator;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.helper.BeanUtils;
import com.valbetra.loans.shared.model.LoanTranche;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Validator used to assure that the Tranche objects from the input request contain a valid set of fields.
 */
public class TranchesInputFieldsValidator implements ApiValidator {

	private List<LoanTranche> loanTranches;
	private List<String> extraAllowedTrancheFields;

    /**
     * Both fields are always allowed and, through MANDATORY_TRANCHE_FIELDS, always required.
     */
    static final List<String> ALLOWED_TRANCHE_FIELDS = Arrays.asList("amount", "expectedDisbursementDate");

    /**
     * This is the same list instance, so adding an allowed field also makes it mandatory.
     */
    private static final List<String> MANDATORY_TRANCHE_FIELDS = ALLOWED_TRANCHE_FIELDS;

	/**
	 * Any field whose name starts with "dn" is skipped, including a real tranche field with that
	 * prefix.
	 */
	private static final String DATA_NUCLEUS_FIELD_PREFIX = "dn";
	private static final String SERIAL_VERSION_UID = "serialVersionUID";
	/**
	 * Static members show up among declared fields, so these names are skipped as they never come
	 * from the input.
	 */
	private static final String DEFAULT_INDEX_FIELD_NAME = "DEFAULT_INDEX";
	private static final String JACOCO_DATA_FIELD_NAME = "$jacocoData"; //only present during tests

	/**
	 * Validator used to assure that the Tranche objects from the input request contain a valid set of fields.
	 *
	 * @param loanTranches
	 *            the loan tranches collection from the request
	 * @param extraAllowedTrancheFields
	 *            extra fields that can be checked besides the default ones
	 */
	public TranchesInputFieldsValidator(List<LoanTranche> loanTranches, List<String> extraAllowedTrancheFields) {
		this.loanTranches = loanTranches;
		this.extraAllowedTrancheFields = extraAllowedTrancheFields;
	}

	/**
	 * Validates the fields of every tranche from the request.
	 */
	@Override
	public void validate() throws BusinessException {
		// A null or empty list passes without checks.
		if (loanTranches != null) {
			for (LoanTranche loanTranche : loanTranches) {
				validateFields(loanTranche);
			}
		}
	}



	/**
	 * Validate the fields of the tranches. Especially checks if mandatory fields are missing or if un authorised fields
	 * are present.
	 *
	 * @param loanTranche the tranche to validate the fields.
	 */
	private void validateFields(LoanTranche loanTranche) throws BusinessException {

		List<String> inputTrancheFields = getInputFields(loanTranche);

		// Mandatory fields are checked first, so a tranche both missing amount and carrying a
		// disallowed field reports the missing one.
		for (String mandatoryField : MANDATORY_TRANCHE_FIELDS) {
			if (!inputTrancheFields.contains(mandatoryField)) {
				throw new BusinessException(ReturnCode.INVALID_PARAMETERS, "missing " + mandatoryField);
			}
		}

		for (String inputField : inputTrancheFields) {
			// extraAllowedTrancheFields is read only when a field is outside the defaults, but
			// then it must not be null.
			if (!ALLOWED_TRANCHE_FIELDS.contains(inputField) && !extraAllowedTrancheFields.contains(inputField)) {
				throw new BusinessException(ReturnCode.FIELD_NOT_ALLOWED, inputField);
			}
		}
	}

	/**
	 * Retrieve the fields from the object that have a non null value.
	 *
	 * @param loanTranche the tranche to read the fields from
     * @return fields that has a non null value
	 */
	private List<String> getInputFields(LoanTranche loanTranche) {

		List<String> inputTrancheFields = new LinkedList<String>();

		// Only fields declared on the runtime class are seen, including statics; inherited fields
		// are not checked.
		Field[] declaredFields = loanTranche.getClass().getDeclaredFields();

		for (Field trancheField : declaredFields) {
			Object fieldValue = BeanUtils.getFieldValue(loanTranche, trancheField);
			// Presence means a non-null value; primitive fields are boxed and so always count
			// unless ignored.
			if (fieldValue != null) {
				String name = trancheField.getName();
				// An index equal to DEFAULT_INDEX is treated as not sent; any other index counts
				// as input and must be among the extra allowed fields.
				if (!isIgnoredField(name) && !(name.equals("index") && LoanTranche.DEFAULT_INDEX.equals(fieldValue))) {
					inputTrancheFields.add(name);
				}
			}
		}
		return inputTrancheFields;
	}

	/**
	 * Check whether a given field is to be ignored or not. Especially the DataNucleus' fields or serialVersionUID
	 *
	 * @param fieldName the name of the field to check
	 * @return true if the field is to be ignored, false otherwise
	 */
	private boolean isIgnoredField(String fieldName) {
		return fieldName.startsWith(DATA_NUCLEUS_FIELD_PREFIX)
				|| fieldName.equals(SERIAL_VERSION_UID)
				|| fieldName.equals(DEFAULT_INDEX_FIELD_NAME)
				|| fieldName.equals(JACOCO_DATA_FIELD_NAME);
	}

}
