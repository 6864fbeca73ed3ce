package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanProduct;

public class LoanValidator {

    public static Boolean amountDecimalsWithRoundingIsValid(LoanProduct loanProduct, Money loanAmount) {
        return amountDecimalsWithRoundingIsValid(loanProduct.isRoundingEnabled(), loanAmount);
    }

    /**
     * Validate if decimals amount is valid if rounding is enabled
     * 
     * @param isRoundingEnabled
     *            the rounding flag
     * @param amount
     *            the amount to be checked
     * 
     * @return true if the amount is valid or rounding is not enabled
     */
    public static Boolean amountDecimalsWithRoundingIsValid(boolean isRoundingEnabled, Money amount) {
        // An amount is invalid only when rounding is enabled and the amount has decimals. Without
        // rounding, any amount passes.
        return !(isRoundingEnabled && amount.hasDecimals());
    }
}
