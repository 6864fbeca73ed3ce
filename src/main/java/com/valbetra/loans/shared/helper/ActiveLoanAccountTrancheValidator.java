package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.List;

/**
 * Tranches validator for active loan accounts only
 *
 */
public class ActiveLoanAccountTrancheValidator extends BaseLoanTrancheValidator {

    /**
     * Validate the tranches sum is lower or equal than the loan amount.
     *
     * @param tranches tranches
     * @param loanAmount principal amount of loan
     * @return {@code Reason.TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT} if invalid, otherwise null
     */
    @Override
    public Reason validateTranchesTotalAmount(List<LoanTranche> tranches, Money loanAmount) {
        // An empty list sums to zero, so it always passes here; an active account may have
        // tranches totalling less than the loan amount, but never more.
        Money totalTranchesAmount = LoanTrancheHelper.getTranchesTotalAmount(tranches);
        // Equality passes, so tranches covering exactly the loan amount are accepted.
        if (!totalTranchesAmount.isLessOrEqual(loanAmount)) {
            return Reason.TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT;
        }

        return null;
    }
}
