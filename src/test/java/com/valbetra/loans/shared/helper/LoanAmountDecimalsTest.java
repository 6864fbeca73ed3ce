/*
 * Checks that a loan amount with decimals is refused only when the product's repayment rounding
 * rounds to whole units. Under that rounding 1000.00 still passes, and with no rounding 1000.50 is
 * accepted.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.loans.shared.model.LoanProduct;

import org.junit.jupiter.api.Test;

class LoanAmountDecimalsTest {

    @Test
    void aRoundingProductRefusesDecimalsOnlyWhenItRounds() {
        LoanProduct product = new LoanProduct();
        product.setRepaymentCurrencyRounding(RepaymentCurrencyRounding.ROUND_UP_TO_NEAREST_WHOLE_UNIT);
        assertFalse(LoanValidator.amountDecimalsWithRoundingIsValid(product, Money.from("1000.50")));
        // A zero fraction counts as having no decimals, even when the amount is written with two
        // decimal places.
        assertTrue(LoanValidator.amountDecimalsWithRoundingIsValid(product, Money.from("1000.00")));

        product.setRepaymentCurrencyRounding(RepaymentCurrencyRounding.NO_ROUNDING);
        assertTrue(LoanValidator.amountDecimalsWithRoundingIsValid(product, Money.from("1000.50")));
    }
}
