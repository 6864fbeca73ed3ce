package com.valbetra.api.server.helper.validator;

import com.valbetra.api.exception.BaseApiException;
import com.valbetra.api.orchestration.validation.ApiValidator;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.Collections;

/**
 * Validator used to assure that the Tranche objects from the input request contain a valid set of fields.
 */
public class LoanTranchesInputFieldsValidator implements ApiValidator {

    private LoanAccount loanAccount;

	/**
	 * Validator used to assure that the Tranche objects from the input request contain a valid set of fields.
	 */
	public LoanTranchesInputFieldsValidator(LoanAccount loanAccount){
		// The account reference is stored as given, not copied.
		this.loanAccount = loanAccount;
	}

	@Override
	public void validate() throws BaseApiException {
		new TranchesInputFieldsValidator(loanAccount.getTranches(), Collections.<String>emptyList()).validate();
	}
}
