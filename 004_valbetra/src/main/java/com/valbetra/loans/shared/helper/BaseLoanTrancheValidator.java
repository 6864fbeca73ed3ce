package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.List;

/**
 * Behaviour for tranches validator. Provides implementation for shared methods.
 */
public abstract class BaseLoanTrancheValidator {

    /**
     * Reasons of why a new loan tranche might be invalid
     */
    public enum Reason {
        /**
         * validateTranchesTotalAmount invalid reasons
         */
        TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT,

        /**
         * validateTranchesTotalAmount invalid reasons
         */
        TRANCHES_AMOUNT_NOT_EQUAL_WITH_LOAN_AMOUNT;
    }


    /**
     * Validate the tranches sum against the loan amount.
     *
     * @param tranches tranches
     * @param loanAmount Principal amount of loan
     * @return the reason if invalid, otherwise null
     */
    public abstract Reason validateTranchesTotalAmount(List<LoanTranche> tranches, Money loanAmount);

    /**
     * Validate the tranches amounts don't have decimals if rounding is enabled.
     *
     * @param tranches
     * @param loanProduct
     * @return {@code true} if the validation passes, {@code false} otherwise
     */
    public boolean validateTranchesAmountsForDecimals(List<LoanTranche> tranches, LoanProduct loanProduct) {
        // Stops at the first tranche with decimals; an empty list passes.
        for (LoanTranche tranche : tranches) {
            if (!LoanValidator.loanAmountDecimalsWithRoundingIsValid(loanProduct, Money.from(tranche.getAmount()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validates that all disbursed tranches are the first tranches in the list
     *
     * @param tranches the list of tranches
     * @return true if all disbursed tranches are the first, otherwise false
     *
     */
    public boolean validateDisbursedTranchesFirst(List<LoanTranche> tranches) {
        // Compares every pair, not just neighbours, so the cost is quadratic in the number of
        // tranches; an empty or one-element list returns true.
        for (int i = 0; i < tranches.size()-1; i++) {
            for (int j = i + 1; j < tranches.size(); j++) {
                LoanTranche tranche1 = tranches.get(i);
                LoanTranche tranche2 = tranches.get(j);
                // Fails as soon as any not-disbursed tranche precedes any disbursed one, e.g.
                // [disbursed, pending, disbursed] is rejected.
                if (!tranche1.isDisbursed() && tranche2.isDisbursed()) {
                    //we found a disbursed tranche after a future disbursement.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks that expected disbursement date always increases
     *
     * @param tranches the list of tranches
     * @return true if expected disbursement date is valid, otherwise false
     */
    public boolean validateExpectedDisbursementDate(List<LoanTranche> tranches) {
        // Checks every pair rather than neighbours; with a strict order this gives the same answer
        // as checking adjacent tranches.
        for(int i = 0; i < tranches.size()-1; i++) {
            for(int j = i + 1; j < tranches.size(); j++) {
                LoanTranche tranche1 = tranches.get(i);
                LoanTranche tranche2 = tranches.get(j);
                // Uses >= 0, so two tranches on the same expected date are rejected: dates must
                // strictly increase. A null date throws.
                if(tranche1.getExpectedDisbursementDate().compareTo(tranche2.getExpectedDisbursementDate()) >= 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
