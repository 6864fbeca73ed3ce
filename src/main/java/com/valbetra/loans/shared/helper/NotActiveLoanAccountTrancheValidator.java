/*
 * Checks the tranches of a loan account that is not active: it sums their amounts through
 * LoanTrancheHelper and returns a Reason only when that sum is more than the loan amount,
 * otherwise null.
 */
package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.List;

/**
 * Validates the tranches of a loan account that is not active
 * 
 * 
 */
public class NotActiveLoanAccountTrancheValidator extends BaseLoanTrancheValidator {

    @Override
    public Reason validateTranchesTotalAmount(final List<LoanTranche> tranches,
        final Money loanAmount) {
        Money totalTranchesAmount = LoanTrancheHelper.getTranchesTotalAmount(tranches);
        if (totalTranchesAmount.isMoreThan(loanAmount)) {
            return Reason.TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT;
        }

        return null;
    }

}
