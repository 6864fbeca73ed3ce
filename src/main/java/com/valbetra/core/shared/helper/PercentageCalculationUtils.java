package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.helpers.CalculatorParameters;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Wraps Valbetra percentage calculation and related methods.
 */
public class PercentageCalculationUtils {

    /**
     * @param amount Amount that needs to be calculated
     * @param percentageRate rate e.g. 1.3 for 1.3 %
     * @return the percentage amount or Money.zero() if percentageRate is null
     */
    public static Money getPercentageAmount(Money amount, BigDecimal percentageRate) {
        // Rounds with the shared calculator context, so callers get the same precision as the rest
        // of the calculator code.
        return getPercentageAmount(amount, percentageRate, CalculatorParameters.MATH_CONTEXT);
    }

    /**
     * @param amount Amount that needs to be calculated
     * @param percentageRate rate e.g. 1.3 for 1.3 %
     * @param mathContext the rounding context
     * @return the percentage amount or Money.zero() if percentageRate is null
     */
    public static Money getPercentageAmount(Money amount, BigDecimal percentageRate, MathContext mathContext) {
        // A null rate returns zero instead of failing. The amount has no null check and is
        // dereferenced below.
        if (percentageRate == null) {
            return Money.zero();
        }
        // Multiplying before dividing by 100 keeps rounding to the single division step. Example:
        // amount 200 at rate 1.3 gives 260, then 260 / 100 = 2.6.
        Money percentageAmount = amount.multiply(Money.from(percentageRate));
        percentageAmount = percentageAmount.divide(BigDecimalUtils.ONE_HUNDRED, mathContext);
        return percentageAmount;
    }

    /**
     * @param valueToDeterminePercentageFor value for which the percentage is to be determined
     * @param valueToDeterminePercentageFrom total value from which the percentage is to be determined
     * @param mathContext math context for calculation
     *
     * @return percentage value
     */
    public static BigDecimal determinePercentageFromValue(Money valueToDeterminePercentageFor, Money valueToDeterminePercentageFrom,
            MathContext mathContext) {
        return determinePercentageFromValue(valueToDeterminePercentageFor.getAmount(), valueToDeterminePercentageFrom.getAmount(), mathContext);
    }

    public static BigDecimal determinePercentageForFractionFromTotal(Money fraction, Money total, BigDecimal totalPercentage,
            MathContext mathContext) {
        return determinePercentageForFractionFromTotal(fraction.getAmount(), total.getAmount(), totalPercentage, mathContext);
    }

    /**
     * @param fraction fraction part of the whole for which the fraction is to be determined
     * @param total whole
     * @param mathContext math context for calculation
     *
     * @return percentage value
     */
    public static BigDecimal determinePercentageFromValue(BigDecimal fraction, BigDecimal total, MathContext mathContext) {
        // Example: fraction 25 and total 200 give 2500 / 200 = 12.5. Rounding and zero-total
        // behaviour come from BigDecimalUtils.divide under the given context.
        return BigDecimalUtils.divide(fraction.multiply(BigDecimalUtils.ONE_HUNDRED), total, mathContext);
    }

    /**
     * @param fraction for which we want to determine the %
     * @param total whole
     * @param totalPercentage total percentage for which the fraction is
     * @param mathContext math context for calculation
     *
     * @return fraction value
     */
    public static BigDecimal determinePercentageForFractionFromTotal(BigDecimal fraction, BigDecimal total, BigDecimal totalPercentage,
            MathContext mathContext) {
        // Gives the fraction's proportional share of totalPercentage. Example: fraction 50, total
        // 200 and totalPercentage 8 give 400 / 200 = 2.
        return BigDecimalUtils.divide(fraction.multiply(totalPercentage), total, mathContext);
    }

    /**
     * @param value percentage value
     * @return true if valid value is provided for a percentage, false otherwise
     */
    public static boolean isValidPercentage(BigDecimal value) {
        // Both bounds are inclusive, so 0 and 100 are valid while 100.01 and -0.01 are not.
        return !BigDecimalUtils.isMoreThan(value, BigDecimalUtils.ONE_HUNDRED) && !BigDecimalUtils.isNegative(value);
    }
}
