package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.List;

/**
 * Tranches validator for loan accounts that are not active
 */
public class NotActiveLoanAccountTrancheValidator extends BaseLoanTrancheValidator {

    /**
     * Validate if the sum of tranches amounts is equal to the loan amount.
     *
     * @param tranches list of tranches that is validated
     * @param loanAmount Principal amount of loan
     * @return {@code Reason.TRANCHES_AMOUNT_NOT_EQUAL_WITH_LOAN_AMOUNT} if invalid, otherwise null
     */
    @Override
    public Reason validateTranchesTotalAmount(List<LoanTranche> tranches, Money loanAmount) {
        Money totalTranchesAmount = LoanTrancheHelper.getTranchesTotalAmount(tranches);
        // Exact equality is required before activation: a total of 900 against a loan of 1000
        // fails, and an empty list passes only for a zero loan amount.
        if (!totalTranchesAmount.isEqual(loanAmount)) {
            return Reason.TRANCHES_AMOUNT_NOT_EQUAL_WITH_LOAN_AMOUNT;
        }

        return null;
    }
}
