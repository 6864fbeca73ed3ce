package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.admin.server.service.GetCustomFieldsService;
import com.valbetra.api.domain.dto.exception.ExceptionDetails;
import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.orchestration.exception.ServiceExceptionTranslator;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.loan.DisburseLoanAPICustomFieldValuesProcessor;
import com.valbetra.api.server.helper.APICustomFieldValue;
import com.valbetra.api.server.helper.CustomFieldValuesValidator;
import com.valbetra.api.server.helper.ErrorSourceMessages;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.versioning.APIVersionHolder;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.server.service.ValidateCustomFieldValuesService;
import com.valbetra.core.server.service.customfields.ValidateEntityCustomFieldsService;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.exception.MissingCustomFieldEditRightsException;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;
import com.valbetra.loans.shared.model.DisbursementDetailsData;
import com.valbetra.loans.shared.model.LoanAccount;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Validates and normalises API-supplied custom field values against the stored field definitions,
 * then rewrites each value to reference the stored field by encoded key.
 */
@Singleton
public class ApiCustomFieldValuesProcessor  {

	private final TransactionContextManager transactionContextManager;

	private final GetCustomFieldsService getCustomFieldsService;

	private final ValidateCustomFieldValuesService validateCustomFieldValuesService;
	private final ValidateEntityCustomFieldsService validateEntityCustomFieldsService;

	private final DisburseLoanAPICustomFieldValuesProcessor disburseLoanAPICustomFieldValuesProcessor;

	@Inject
	public ApiCustomFieldValuesProcessor(TransactionContextManager transactionContextManager, GetCustomFieldsService getCustomFieldsService,
										 ValidateCustomFieldValuesService validateCustomFieldValuesService,
										 ValidateEntityCustomFieldsService validateEntityCustomFieldsService,
										 DisburseLoanAPICustomFieldValuesProcessor disburseLoanAPICustomFieldValuesProcessor) {
		this.transactionContextManager = transactionContextManager;
		this.getCustomFieldsService = getCustomFieldsService;
		this.validateCustomFieldValuesService = validateCustomFieldValuesService;
		this.validateEntityCustomFieldsService = validateEntityCustomFieldsService;
		this.disburseLoanAPICustomFieldValuesProcessor = disburseLoanAPICustomFieldValuesProcessor;
	}

	/**
	 * Process custom information of an object.
	 * <p>
	 * This method must be used by the calling service as it does a wide validation and transformation of the customFieldValue item.
	 *
	 * @param customInformation the custom information to process
	 * @throws InvalidRequestParameterException
	 * @throws InvalidDependentCustomFieldValueException
	 * @throws InvalidCustomFieldValueException
	 */
	public void processCustomInformation(List<CustomFieldValue> customInformation)
		throws InvalidRequestParameterException, InvalidCustomFieldValueException, InvalidDependentCustomFieldValueException {

		// A null usage key is passed on unchanged to the input validator, so no entity-specific
		// usage rules are supplied.
		processCustomInformation(customInformation, null);
	}

	/**
	 * Process custom information of an object with an owner.
	 * <p>
	 * This method must be used by the calling service as it does a wide validation and transformation of the customFieldValue item.
	 *
	 * @param customInformation the custom information to process
	 * @param entityUsageKey the target model/entity that will use the custom field
	 * @throws InvalidRequestParameterException
	 * @throws InvalidDependentCustomFieldValueException
	 * @throws InvalidCustomFieldValueException
	 */
	@Transactional
	public void processCustomInformation(List<CustomFieldValue> customInformation, String entityUsageKey)
		throws InvalidRequestParameterException, InvalidCustomFieldValueException, InvalidDependentCustomFieldValueException {

		// A null list is accepted and skips all checks, including the dependency check; an empty
		// list still reaches the dependency check.
		if (customInformation != null) {

			for (CustomFieldValue customFieldValue : customInformation) {

				String customFieldId = customFieldValue.getCustomFieldId();

				// check if the custom field id is provided
				if (StringUtils.isEmpty(customFieldId)) {
					throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_ID);
				}

				// The field is looked up by its id, so any encoded key the caller sent is only
				// checked for consistency, never used for the lookup.
				CustomField customField = getCustomFieldsService.getCustomFieldByIdDetached(customFieldId);

				// check if the custom field exists
				if (customField == null) {
					throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_ID, customFieldId);
				}

				// The key and set checks run before the value is processed, so a mismatched
				// reference fails before any value is rewritten.
				validateCustomFieldKey(customFieldValue, customField);

				validateCustomFieldSetIdIfPresent(customFieldValue, customField);

				// Check if group index is set
				if (customField.getCustomFieldSet().isGrouped() && !customFieldValue.hasSetGroupIndex()) {
					// Values of a grouped set must say which group they belong to; otherwise
					// several groups' values could not be told apart.
					throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_GROUP_INDEX, customField.getTemporaryId());
				}

				// common validation
				processCustomFieldValue(entityUsageKey, customField, customFieldValue, true);

				// replace custom field id with key
				customFieldValue.setCustomFieldKey(customField.getEncodedKey());
				// The stored field replaces any field object the caller sent; the set check above
				// reads the caller's field, so that check must stay before this line.
				customFieldValue.setCustomField(customField);
			}

			// Validate dependencies
			validateDependentCustomFieldValue(customInformation);
		}
	}

	/**
	 * Process custom field value
	 * @param entityUsageKey target model/entity that will use the custom field
	 * @param customField the custom field
	 * @param customFieldValue the value of the custom field
	 * @param isCustomFieldBasedOnType determines if the data type validation will be done based on the custom field type
	 * @throws InvalidCustomFieldValueException
	 * @throws InvalidRequestParameterException
	 */
	public void processCustomFieldValue(String entityUsageKey, CustomField customField, CustomFieldValue customFieldValue,
										boolean isCustomFieldBasedOnType)throws InvalidCustomFieldValueException,
						InvalidRequestParameterException {
		// Read before the linked-entity step, which may clear the value but leaves the id alone.
		String customFieldId = customFieldValue.getCustomFieldId();

		if (CustomFieldDataType.SELECTION == customField.getDataType()) {
			processSelectionCustomField(customField, customFieldValue);
		}

		//For v2 we allow map client/group/user to value. This will be moved to linkedEntityKeyValue if needed
		if (customField.getDataType().isLinkedEntityTypeCustomField()) {
			// This must run before the value is read below, because in V2 it can move the value
			// into the linked entity key and set the value to null.
			processLinkedEntityCustomField(customFieldValue);
		}

		String value = customFieldValue.getValue();
		String linkedEntityValue = customFieldValue.getLinkedEntityKeyValue();
		APICustomFieldValue valueObject = new APICustomFieldValue(value, linkedEntityValue);

		// validate the input value
		CustomFieldValuesValidator.validateInputValue(entityUsageKey, customField, valueObject, isCustomFieldBasedOnType);

		// sets the value to be uppercase for boolean type custom fields
		if (customField.getDataType() == CustomFieldDataType.CHECKBOX) {
			// Validation has already passed, so the value is not null here; for example "true" is
			// stored as "TRUE", the only form the type validator accepts.
			value = value.toUpperCase();
			customFieldValue.setValue(customField.getDataType(), value);
		}

		// records the new date value according to API version and input format
		if (customField.getDataType() == CustomFieldDataType.DATE) {
			processDateCustomField(customFieldValue, customFieldId, customField, value);
		}
	}

	/**
	 * In API V2, a linked entity value given as value is moved to the linked entity key value.
	 *
	 * @param customFieldValue
	 */
	private void processLinkedEntityCustomField(CustomFieldValue customFieldValue) {
		// The value is only moved when no linked entity key was given, so an explicit key is never
		// overwritten.
		if (APIVersionHolder.isApiV2Call() && customFieldValue.getValue() != null && customFieldValue.getLinkedEntityKeyValue() == null) {
			customFieldValue.setLinkedEntityKeyValue(customFieldValue.getValue());
			customFieldValue.setValue(null);
		}
	}


	public void validateCustomFieldKey(CustomFieldValue customFieldValue, CustomField dbCustomField)
		throws InvalidRequestParameterException {

		// The key is optional; a key that is present must equal the stored field's encoded key.
		if (customFieldValue.getCustomFieldKey() != null && !dbCustomField.getEncodedKey().equals(customFieldValue.getCustomFieldKey())) {
			throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_KEY, dbCustomField.getId());
		}
	}

	private void processSelectionCustomField(CustomField customField, CustomFieldValue customFieldValue)
		throws InvalidCustomFieldValueException {}

	public void processDateCustomField(CustomFieldValue customFieldValue, String customFieldId, CustomField customField, String value)
		throws InvalidRequestParameterException {
		if (APIVersionHolder.isApiV2Call()) {
			processV2DateValue(customFieldValue, customFieldId, customField, value);
		} else {
			processDateValue(customFieldValue, customFieldId, customField, value);
		}
	}

	private void processDateValue(CustomFieldValue customFieldValue, String customFieldId, CustomField customField, String value)
		throws InvalidRequestParameterException {
		// Non-lenient parsing rejects impossible dates such as "2021-02-30" instead of rolling
		// them over to the next month.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
		dateFormatter.setLenient(false);
		Date dateValue = null;
		try {
			dateValue = dateFormatter.parse(value);
		} catch (ParseException e) {
			throw new InvalidRequestParameterException(ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, customFieldId);
		}

		// Re-formatting normalises the input; "2021-1-5" parses and is stored as "2021-01-05".
		String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(dateValue);
		customFieldValue.setValue(customField.getDataType(), formattedDate);
	}

	private void processV2DateValue(CustomFieldValue customFieldValue, String customFieldId, CustomField customField, String value)
		throws InvalidRequestParameterException {
	}

	/**
	 * The customFieldSetID is optional. However, if provided MUST match that of the CustomField.
	 *
	 * @param inputCustomFieldValue
	 * @param dbCustomField
	 * @throws InvalidRequestParameterException
	 */
	public void validateCustomFieldSetIdIfPresent(CustomFieldValue inputCustomFieldValue, CustomField dbCustomField)
		throws InvalidRequestParameterException {
		CustomField inputCustomField = inputCustomFieldValue.getCustomField();
		// A caller that sent no field object sent no set id, so there is nothing to compare.
		if (inputCustomField == null) {
			return;
		}

		CustomFieldSet dbFieldSet = dbCustomField.getCustomFieldSet();
		CustomFieldSet inputCustomFieldSet = inputCustomField.getCustomFieldSet();
		// Only a non-null set id is compared, so a set given without an id passes.
		if (inputCustomFieldSet != null && inputCustomFieldSet.getId() != null && !Objects.equals(inputCustomFieldSet.getId(), dbFieldSet.getId())) {
			throw new InvalidRequestParameterException(ReturnCode.INVALID_PARAMETERS,
													   ErrorSourceMessages.customFieldSetNameMustMatchExistingSet(inputCustomFieldSet.getTemporaryId(),
																												 dbFieldSet.getTemporaryId()));
		}
	}

	/**
	 * Validates if the Dependent custom fields has the correct values
	 *
	 * @param customInformation List of {@link CustomFieldValue} information
	 * @throws InvalidDependentCustomFieldValueException if the dependent custom field value doesn't match the selection criteria
	 */
	private void validateDependentCustomFieldValue(List<CustomFieldValue> customInformation)
		throws InvalidDependentCustomFieldValueException {
		// Runs over the whole list in the current transaction, after every value has been
		// resolved, so dependencies between fields in the same request can be checked.
		validateCustomFieldValuesService.validateDependentCustomFieldValues(transactionContextManager.getTransaction(),
																			customInformation);
	}

	/**
	 * JsonDeserializer for the CustomFieldValue class
	 */
	public static class CustomFieldValueJsonDeserializer implements JsonDeserializer<CustomFieldValue> {


		@Override
		public CustomFieldValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {

			// Only the four listed properties are read; any other property in the object is
			// ignored.
			JsonObject jsonObject = json.getAsJsonObject();
			CustomFieldValue customFieldValue = new CustomFieldValue();

			if (jsonObject.get("value") != null) {
				customFieldValue.setValue(jsonObject.get("value").getAsString());
			}

			if (jsonObject.get("customFieldID") != null) {
				customFieldValue.setCustomFieldId(jsonObject.get("customFieldID").getAsString());
			}

			if (jsonObject.get("customFieldSetGroupIndex") != null) {
				// The index is read as text and then parsed, so both 2 and "2" are accepted;
				// non-numeric text throws NumberFormatException.
				customFieldValue.setCustomFieldSetGroupIndex(Integer.valueOf(jsonObject.get("customFieldSetGroupIndex").getAsString()));
			}

			if (jsonObject.get("linkedEntityKeyValue") != null) {
				customFieldValue.setLinkedEntityKeyValue(jsonObject.get("linkedEntityKeyValue").getAsString());
			}

			return customFieldValue;
		}
	}

	/**
	 * Processing and validating custom fields for each entity, if it has and custom fields rights
	 *
	 * @param customFieldValues {@link CustomFieldValue} is a list of custom field values
	 * @param usageKey          this key is for validations
	 * @throws InvalidCustomFieldValueException       if the value is wrong
	 * @throws InvalidRequestParameterException       if the essential params are incorrect
	 * @throws MissingCustomFieldEditRightsException  if the current user doesn't have the editing rights for it
	 * @throws InvalidDependentCustomFieldValueException  if the dependence is invalid
	 */
	public void processAndValidateCustomFields(
									List<CustomFieldValue> customFieldValues, String usageKey
								)throws InvalidRequestParameterException, InvalidCustomFieldValueException,
										InvalidDependentCustomFieldValueException, MissingCustomFieldEditRightsException {
		// Values must be resolved to stored fields first, because the entity validation below
		// reads those resolved fields.
		processCustomInformation(customFieldValues, usageKey);
		validateEntityCustomFieldsService.validate(usageKey, customFieldValues);
	}

	/**
	 * Process and validate disburse loan product custom fields.
	 * Check for {@link TransactionDetails#isInternalTransfer()}
	 * if enabled custom fields need to be empty.
	 *
	 * @param disbursementDetailsData the {@link DisbursementDetailsData} API data
	 * @param loanAccount the {@link LoanAccount} model
	 * @throws InvalidRequestParameterException       if the essential params are incorrect
	 * @throws InvalidCustomFieldValueException       if the value is wrong
	 * @throws MissingCustomFieldEditRightsException  if the current user doesn't have the editing rights for it
	 * @throws InvalidDependentCustomFieldValueException if the dependence is invalid
	 * @throws BusinessException if the custom fields are not empty with internal transfers
	 */

	public void processAndValidateDisbursementCustomFields(DisbursementDetailsData disbursementDetailsData,
														   LoanAccount loanAccount)
			throws InvalidRequestParameterException, InvalidCustomFieldValueException,
			InvalidDependentCustomFieldValueException, MissingCustomFieldEditRightsException, BusinessException {

		List<CustomFieldValue> customFieldValues = disbursementDetailsData.getCustomFieldValues();

		TransactionMethod transactionMethod = disbursementDetailsData.getTransactionMethod();
		// The transaction method and its details are dereferenced without a null check, so both
		// must be present.
		TransactionDetails transactionDetails = transactionMethod.getTransactionDetails();

		if(transactionDetails.isInternalTransfer()  && !CollectionUtils.isEmpty(customFieldValues)){
			throw new BusinessException(ReturnCode.INTERNAL_TRANSFER_CANNOT_USE_CUSTOM_FIELDS,
					"Internal transfers cannot be made with custom fields.");
		}

		// The channel key is the usage key, so the transaction channel decides which field rules
		// apply.
		processAndValidateCustomFields(customFieldValues, transactionDetails.getTransactionChannelKey());
		// The list may be replaced by this call, so it is written back to the disbursement data.
		customFieldValues = disburseLoanAPICustomFieldValuesProcessor.processCustomFieldValues(loanAccount, customFieldValues);
		disbursementDetailsData.setCustomFieldValues(customFieldValues);
	}

	@Transactional
	public void handleTemporaryIds(List<CustomFieldValue> customFieldValues) throws InvalidRequestParameterException {
		if (CollectionUtils.isEmpty(customFieldValues)) {
			return;
		}
	}

	@Transactional
	public void handleTemporaryIdsFromCustomFieldValues(List<CustomFieldValue> customFieldValues) throws BusinessException {
		try {
			handleTemporaryIds(customFieldValues);
		} catch (InvalidRequestParameterException e) {
			ExceptionDetails exceptionDetails = ServiceExceptionTranslator.getExceptionDetails(e);
			// Turns the request-parameter error into a business error, carrying its translated
			// details.
			throw new BusinessException(exceptionDetails);
		}
	}
}
