package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LoanProduct;

public class LoanValidator {

    /**
     * Checks that the given loan amount does not have decimal values when rounding is enabled.
     *
     * @param loanProduct
     * @param loanAmount the loan amount
     * @return {@code true} if the given loan amount does not have decimal values when rounding is enabled,
     *         {@code false} otherwise
     */
    public static Boolean loanAmountDecimalsWithRoundingIsValid(LoanProduct loanProduct, Money loanAmount) {

        // With rounding off any amount is valid, so decimals are checked only when rounding is on.
        if (loanProduct.isRoundingEnabled()) {
            if (loanAmount.hasDecimals()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks that the predefined fee amount contains only integer part.
     *
     * @param loanProduct
     * @param amount the predefined fee amount
     * @return {@code true} if predefined fee amount contains no decimals or the product's rounding settings allow decimals,
     *         otherwise {@code false}
     */
    public static Boolean predefinedFeeDecimalIsValid(LoanProduct loanProduct, Money amount) {
        boolean valid = false;
        // Whole amounts always pass. With decimals, they pass only if rounding is off, or with
        // declining-balance-discounted interest plus round-up-to-whole-unit rounding.
        if (!amount.hasDecimals()) {
            valid = true;
        } else {
            if (!loanProduct.isRoundingEnabled()) {
                valid = true;
            } else {
                if (loanProduct.getInterestCalculationMethod() == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED &&
                        loanProduct.getRepaymentCurrencyRounding() == RepaymentCurrencyRounding.ROUND_UP_TO_NEAREST_WHOLE_UNIT) {
                    valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * Checks that the amount does not have decimal values when rounding is enabled.
     *
     * @param isRoundingEnabled whether rounding with this product is enabled or not
     * @param amount the amount
     * @return {@code true} if the given amount does not have decimal values when rounding is enabled, {@code false} otherwise
     */
    public static Boolean amountDecimalsWithRoundingIsValid(boolean isRoundingEnabled, Money amount) {
        // Same rule as loanAmountDecimalsWithRoundingIsValid but takes the flag directly, so no
        // product is needed.
        if (isRoundingEnabled && amount.hasDecimals()) {
            return false;
        }
        return true;
    }
}
