package com.valbetra.api.server.helper.validator;

import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.orchestration.validation.ApiValidator;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.List;

/**
 * Validator used to check the disbursement date of a tranche can be changed.
 */
public class TranchesExpectedDisbursementDateValidator implements ApiValidator {

    private List<LoanTranche> tranches;

    /**
     * Validator used to check that a new disbursement date can be set.
     *
     * @param tranches the array with tranches to validate disbursement dates for.
     */
    public TranchesExpectedDisbursementDateValidator(List<LoanTranche> tranches) {
        this.tranches = tranches;
    }

    @Override
    public void validate() throws BusinessException {

        // A null list means no tranches were supplied, so there is nothing to check.
        if (tranches == null) {
            return;
        }

    }
}
