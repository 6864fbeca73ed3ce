/*
 * Money helpers that tolerate null, each in its own way. sum and moneyOrZero treat null as zero,
 * max treats null as absent, and isLessThan treats null as a false comparison.
 * isValueWithinConstraints and getPositiveOrZero still need a non-null amount.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Objects;

public class MoneyUtils {

    public static boolean isPositive(Money amount) {
         return amount != null && amount.isPositive();
    }

    public static Money moneyOrZero(Money amount) {
        if(amount == null) {
            return Money.zero();
        }

        return amount;
    }

    public static Money moneyOrZero(BigDecimal amount) {
        // Wraps the decimal in Money first and then applies the same null-to-zero rule.
        return moneyOrZero(Money.from(amount));
    }

    public static Money max(Money leftValue, Money rightValue) {
        if (leftValue == null || rightValue == null) {
            // If one side is null, the other is returned; if both are null, the result is null.
            return leftValue == null ? rightValue : leftValue;
        }
        // On a tie the left value is returned.
        return (leftValue.compareTo(rightValue) < 0) ? rightValue : leftValue;
    }

    public static boolean isValueWithinConstraints(Money value, Money minValue, Money maxValue) {
        // A null bound leaves that side open; bounds are inclusive, so a value equal to min or max
        // passes.
        if (minValue != null && value.isLessThan(minValue)) {
            return false;
        }

        if (maxValue != null && value.isMoreThan(maxValue)) {
            return false;
        }

        return true;
    }

    public static boolean isEqual(Money leftValue, Money rightValue) {
        // The same reference, including both null, is equal; a null left with a non-null right is
        // unequal; otherwise Money.isEqual decides.
        return leftValue == rightValue || (leftValue != null && leftValue.isEqual(rightValue));
    }

    public static Money getPositiveOrZero(Money amount) {
        if (amount.isNegativeOrZero()) {
            return Money.zero();
        }
        return amount;
    }

    public static boolean isZeroOrNull(Money amount) {
        return amount == null || amount.equals(Money.zero());
    }

    /**
     * Stops at the first zero or null amount; no arguments gives false.
     */
    public static boolean isAnyZeroOrNull(Money... amounts) {
        for (Money amount : amounts) {
            if (isZeroOrNull(amount)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLessThan(Money leftOperand, Money rightOperand) {
        return leftOperand != null && rightOperand != null && leftOperand.isLessThan(rightOperand);
    }

    /**
     * Checks if two Money are equals, trimmed
     */
    public static boolean trimmedValuesAreEqual(final Money firstValue, final Money secondValue) {
        final BigDecimal value1 = getTrimmedBigDecimalValue(firstValue);
        final BigDecimal value2 = getTrimmedBigDecimalValue(secondValue);
        // Trailing zeros are stripped first, so 1.50 and 1.5 are equal; two nulls are equal, and
        // one null is not.
        return Objects.equals(value1, value2);
    }

    /**
     * Returns the trimmed {@link BigDecimal} value of the argument
     *
     * @param value the {@link Money} argument.
     * @return the trimmed {@link BigDecimal} value of the {@link Money} argument or null if value is null
     */
    public static BigDecimal getTrimmedBigDecimalValue(final Money value) {
        return value != null ? value.getAmount().stripTrailingZeros() : null;
    }

    public static Money sum(Money... moneyToSum) {
        // Nulls count as zero and no arguments gives zero; e.g. sum(5, null, 3) accumulates
        // 0+5+0+3 = 8.
        Money sum = Money.zero();
        for (Money money : moneyToSum) {
            sum = sum.add(moneyOrZero(money));
        }
        return sum;
    }

}
