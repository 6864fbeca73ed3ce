package com.valbetra.api.server.helper.validator;

import com.valbetra.api.exception.BaseApiException;
import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.orchestration.validation.ApiValidator;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.List;

/**
 * Validator used for tranche collection to make sure the tranches that need to be changed are matching existing ones on edit operations.
 */
public class TranchesAreEqualValidator implements ApiValidator {

    private List<LoanTranche> jsonInputTranches;

    private List<LoanTranche> loanAccountInputTranches;

    /**
     * Validates that the passed tranches in the input are matching the tranches present on the loan account. Can only be used on edit operations
     * when we're sure that the tranches are present on the loan.
     *
     * @param jsonInputTranches  tranches collection from the input of the operation
     * @param loanAccountInputTranches tranches collection from the loan account
     */
    public TranchesAreEqualValidator(List<LoanTranche> jsonInputTranches, List<LoanTranche> loanAccountInputTranches) {
        // Both lists are stored by reference, not copied.
        this.jsonInputTranches = jsonInputTranches;
        this.loanAccountInputTranches = loanAccountInputTranches;
    }

    @Override
    public void validate() throws BaseApiException {

        // No tranches in the input means they are not being edited, so there is nothing to
        // compare. List equality is order-sensitive and relies on LoanTranche.equals, so the same
        // tranches in another order are rejected.
        if (jsonInputTranches == null) {
            return;
        }

        //compare the input tranches against the existing tranches of the loan account
        if (!jsonInputTranches.equals(loanAccountInputTranches)) {
            throw new BusinessException(ReturnCode.TRANCHES_CANNOT_BE_EDITED);
        }

    }
}
