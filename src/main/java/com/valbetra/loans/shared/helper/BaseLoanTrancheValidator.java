package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTranche;

import java.math.BigDecimal;
import java.util.List;

/**
 * Generic validations for loan tranches:
 * - minim valid amount
 * - decimals restrictions
 * - cronological disbursemet restrictions
 *
 * Subclasses implement differently the validation for tranches total amount against
 * account expected disbursement amount.
 */
public abstract class BaseLoanTrancheValidator  {

    /**
     * Result of a total-amount check; each subclass picks which of these it reports for a mismatch
     * against the disbursement amount.
     */
    public enum Reason {
        TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT,
        TRANCHES_AMOUNT_NOT_EQUAL_WITH_LOAN_AMOUNT;
    }

    public abstract Reason validateTranchesTotalAmount(List<LoanTranche> tranches, Money disbursementAmount);

    /**
     * Validates if decimals input for each tranche respects the validation settings of the product
     */
    public boolean validateTranchesAmountsForDecimals(List<LoanTranche> tranches, LoanProduct loanProduct) {

        for (LoanTranche tranche : tranches) {
            if (!LoanValidator.amountDecimalsWithRoundingIsValid(loanProduct, Money.from(tranche.getAmount()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Allows later tranches to not be disbursed (backdated entry)
     *
     * It's not allowed to have a disbursed tranche after a non disbursed tranche
     * ex:
     * [Disbursed, Disbursed, Disbursed, ,Disbursed] --> OK
     * [Disbursed, Disbursed, Disbursed] --> OK
     * [Disbursed, Non-Disb., Non-Disb.] --> OK
     * [Disbursed, Non-Disb., Disbursed] --> NOT OK
     */
    public boolean validateDisbursedTranchesFirst(List<LoanTranche> tranches) {

        // Checks every pair, not just neighbours, so the cost is quadratic in the number of
        // tranches; an empty or single-tranche list always passes.
        for (int i = 0; i < tranches.size() - 1; i++) {
            for (int j = i + 1; j < tranches.size(); j++) {
                LoanTranche tranche1 = tranches.get(i);
                LoanTranche tranche2 = tranches.get(j);
                // if it's find a case when [Aproved, ..., Disbursed]
                if (!tranche1.isDisbursed() && tranche2.isDisbursed()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     *
     * Validates that for each tranche the expected disbursement date is less as for any tranche after it
     */
    public boolean validateExpectedDisbursementDate(List<LoanTranche> tranches) {

        // Compares every pair, so the list must already be in disbursement order; equal dates fail
        // because the comparison uses ">= 0".
        for (int i = 0; i < tranches.size() - 1; i++) {
            for (int j = i + 1; j < tranches.size(); j++) {
                LoanTranche tranche1 = tranches.get(i);
                LoanTranche tranche2 = tranches.get(j);
                //check if the first tranche's date is not smaller than the next one
                if (tranche1.getExpectedDisbursementDate().compareTo(tranche2.getExpectedDisbursementDate()) >= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks if all the tranches have a positive amount.
     */
    public boolean validateTranchesAmounts(List<LoanTranche> tranches) {

        for (LoanTranche tranche : tranches) {
            // Zero fails as well as negative amounts; an empty list passes.
            if (tranche.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
                return false;
            }
        }

        return true;
    }
}
