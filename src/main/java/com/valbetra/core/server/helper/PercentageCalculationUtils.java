/*
 * Computes a percentage of a money amount as amount times rate divided by 100, and returns zero
 * for a null rate. For example, an amount of 200 at rate 15 yields 30.
 */
package com.valbetra.core.server.helper;

import com.valbetra.accounts.shared.helpers.CalculatorParameters;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

public class PercentageCalculationUtils {

    public static Money getPercentageAmount(Money amount, BigDecimal percentageRate) {
        if (percentageRate == null) {
            return Money.zero();
        }
        Money percentageAmount = amount.multiply(Money.from(percentageRate));
        // Division uses the shared calculator math context, so precision and rounding follow
        // CalculatorParameters.
        percentageAmount = percentageAmount.divide(new BigDecimal("100"), CalculatorParameters.MATH_CONTEXT);
        return percentageAmount;
    }
}
