package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * Helper methods and constants for BigDecimal usage
 *
 */
public class BigDecimalUtils {

    /**
     * The constants carry scale 2, so results of arithmetic with them keep at least two decimals;
     * equals() against a plain BigDecimal of scale 0 is false, so compare them with compareTo or
     * isEqual.
     */
    public static final BigDecimal TWO = new BigDecimal("2.00");
    public static final BigDecimal FIVE = new BigDecimal("5.00");
    public static final BigDecimal TEN = new BigDecimal("10.00");
    public static final BigDecimal FORTY = new BigDecimal("40.00");
    public static final BigDecimal FIFTY = new BigDecimal("50.00");
    public static final BigDecimal SEVENTY_FIVE = new BigDecimal("75.00");
    public static final BigDecimal EIGHTY = new BigDecimal("80.00");
    public static final BigDecimal NINETY = new BigDecimal("90.00");
    public static final BigDecimal ONE_HUNDRED = new BigDecimal("100.00");

    /**
     * Checks whether one {@code BigDecimal} is positive (the value is greater than 0)
     *
     * @param value
     * @return weather the value is bigger than 0 or not.
     */
    public static boolean isPositive(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * Returns whether one {@code BigDecimal} is negative (the value is less than 0)
     * 
     * @param value
     * @return
     */
    public static boolean isNegative(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) < 0;
    }

    /**
     * Returns whether one {@code BigDecimal} is negative (the value is less than <b>or equal</b> 0)
     * 
     * @param value
     * @return
     */
    public static boolean isNegativeOrZero(BigDecimal value) {
        if (value == null) {
            return false;
        }
        // compareTo is used throughout so scale is ignored: 0.00 and 0 are both zero.
        return value.compareTo(BigDecimal.ZERO) < 0 || isZero(value);
    }

    /**
     * Checks whether one {@code BigDecimal} is 0
     *
     * @param value
     * @return
     */
    public static boolean isZero(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * Checks whether one {@code BigDecimal} is 0 or null
     *
     * @param value
     * @return
     */
    public static boolean isZeroOrNull(BigDecimal value) {
        return value == null || isZero(value);
    }

    /**
     * Compares two BigDecimal objects.
     *
     * @param leftValue
     *            BigDecimal value
     * @param rightValue
     *            BigDecimal value
     * @return {@code true} if both numbers are equal including when they are <code>null</code>,
     *         otherwise <code>false</code>
     */
    public static boolean isEqual(BigDecimal leftValue, BigDecimal rightValue) {
        // same reference or both null
        if (leftValue == rightValue) {
            return true;
        }

        // both are non null, so they can be compared
        if (leftValue != null && rightValue != null) {
            // compareTo ignores scale, so 1.0 and 1.00 are equal here although BigDecimal.equals
            // would say no.
            return (leftValue.compareTo(rightValue) == 0);
        }

        return false;
    }

    /**
     * Compares if one BigDecimal is less than the second one.
     *
     * @param leftValue
     * @param rightValue
     * @return whether the <code>leftValue</code> is less than the <code>rightValue</code>, otherwise <code>false</code>
     */
    public static boolean isLessThan(BigDecimal leftValue, BigDecimal rightValue) {
        // Neither argument may be null; a null left throws NullPointerException, as does a null
        // right in compareTo.
        return (leftValue.compareTo(rightValue) < 0);
    }

    /**
     * Checks whether one {@code BigDecimal} is less than or equal to another number.
     *
     * @param leftValue
     * @param rightValue
     * @return weather the left value is lower or equal to the right value
     */
    public static boolean isLessOrEqual(BigDecimal leftValue, BigDecimal rightValue) {
        // isLessThan runs first and throws on null, so the null handling of isEqual is never
        // reached for nulls.
        return isLessThan(leftValue, rightValue) || isEqual(leftValue, rightValue);
    }

    /**
     * Checks whether one {@code BigDecimal} is more than another number.
     * 
     * @param leftValue
     * @param rightValue
     * @return weather the left value is greater to the right value
     */
    public static boolean isMoreThan(BigDecimal leftValue, BigDecimal rightValue) {
        return (leftValue.compareTo(rightValue) > 0);
    }

    /**
     * Checks whether one {@code BigDecimal} is greater than or equal to another number.
     *
     * @param leftValue
     * @param rightValue
     * @return whether left value is greater than or equal to the right value.
     */
    public static boolean isMoreOrEqual(BigDecimal leftValue, BigDecimal rightValue) {
        return isMoreThan(leftValue, rightValue) || isEqual(leftValue, rightValue);
    }

    /**
     * Calculates what percentage num1 is of num2, i.e. {@code num1 * 100 / num2}.
     *
     * @param num1
     * @param num2
     * @return the percentage, or zero if any input is null or num2 is not positive
     */
    public static BigDecimal getPercent(Number num1, Number num2) {
        BigDecimal percent = BigDecimal.ZERO;

        // The doubleValue check rejects zero and negative divisors, so division by zero cannot
        // happen.
        if (num1 != null && num2 != null && num2.doubleValue() > 0) {
            // new BigDecimal(double) keeps the exact binary value, so the result has a long scale
            // and is rounded HALF_UP to the dividend's scale; for example 1 of 3 gives about
            // 33.33333 with many digits, not a neat two-decimal figure.
            percent = new BigDecimal(num1.doubleValue()).multiply(ONE_HUNDRED)
                    .divide(new BigDecimal(num2.doubleValue()), RoundingMode.HALF_UP);
        }

        return percent;
    }

    /**
     * Checks whether the {@code minimum <= default <= maximum} relation holds. If any of the input
     * values is <code>null</code> then the <i>pairs</i> containing it are ignored.
     *
     * @param def
     *            - default value, can be <code>null</code>
     * @param min
     *            - minimum value, can be <code>null</code>
     * @param max
     *            - maximum value, can be <code>null</code>
     * @return <code>true</code> is valid configuration pair, otherwise <code>false</code>
     */
    public static boolean isValidMinMaxDefaultPair(BigDecimal def, BigDecimal min, BigDecimal max) {
        boolean isValid = true;
        if (min != null && def != null) {
            // Each comparison is made only when both of its values are present; with all three
            // null the result is true.
            isValid = isValid && min.compareTo(def) <= 0;
        }
        if (def != null && max != null) {
            isValid = isValid && def.compareTo(max) <= 0;
        }
        if (min != null && max != null) {
            // This pair is checked on its own as well, so min > max is rejected even when def is
            // null.
            isValid = isValid && min.compareTo(max) <= 0;
        }
        return isValid;
    }

    /**
     * Checks whether relation {@code minimum <= default <= maximum} is true for three amounts. Pairs
     * containing a {@code null} amount are ignored.
     *
     * @param def
     *            - default amount, can be <code>null</code>
     * @param min
     *            - minimum amount, can be <code>null</code>
     * @param max
     *            - maximum amount, can be <code>null</code>
     * @return <code>true</code> if amounts create valid configuration pair, otherwise
     *         <code>false</code>
     *
     * @see #isValidMinMaxDefaultPair(BigDecimal, BigDecimal, BigDecimal)
     */
    public static boolean isValidMinMaxDefaultPair(final Money def, final Money min, final Money max) {
        final BigDecimal def1 = (def == null) ? null : def.getAmount();
        final BigDecimal min1 = (min == null) ? null : min.getAmount();
        final BigDecimal max1 = (max == null) ? null : max.getAmount();
        return isValidMinMaxDefaultPair(def1, min1, max1);
    }

    /**
     * Checks whether relation {@code minimum <= default <= maximum} is true for integer input values.
     * Pairs containing a {@code null} value are ignored.
     *
     * @param def
     *            - default value, can be <code>null</code>
     * @param min
     *            - minimum value, can be <code>null</code>
     * @param max
     *            - maximum value, can be <code>null</code>
     * @return <code>true</code> if amounts create valid configuration pair, otherwise
     *         <code>false</code>
     *
     * @see #isValidMinMaxDefaultPair(BigDecimal, BigDecimal, BigDecimal)
     */
    public static boolean isValidMinMaxDefaultPair(final Integer def, final Integer min, final Integer max) {
        // Integers convert exactly to BigDecimal, so the check is the same as a direct integer
        // comparison.
        final BigDecimal def1 = (def == null) ? null : new BigDecimal(def);
        final BigDecimal min1 = (min == null) ? null : new BigDecimal(min);
        final BigDecimal max1 = (max == null) ? null : new BigDecimal(max);
        return isValidMinMaxDefaultPair(def1, min1, max1);
    }

    /**
     * Compares two BigDecimal objects. Unlike equals method filters nullability of the parameters.
     * Two {@code null} inputs considered equal.
     *
     *
     * @param leftValue
     *            first input, can be <code>null</code>.
     * @param rightValue
     *            second input, can be <code>null</code>.
     * @return {@code true} if both numbers are non {@code null} and equal, or both values are
     *         {@code null}. Otherwise returns <code>false</code>.
     */
    public static boolean equalsOrNull(final BigDecimal leftValue, final BigDecimal rightValue) {
        if (leftValue == null && rightValue == null) {
            return true;
        } else if (leftValue != null && rightValue != null) {
            if (leftValue.compareTo(rightValue) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares two BigDecimal objects. Filters nullability of the parameters. Two {@code null}
     * inputs considered unequal.
     *
     * @param leftValue
     *            first input, can be <code>null</code>.
     * @param rightValue
     *            second input, can be <code>null</code>.
     * @return {@code true} if both numbers are non {@code null} and equal. Otherwise returns
     *         <code>false</code>.
     */
    public static boolean equalsNonNull(final BigDecimal leftValue, final BigDecimal rightValue) {
        if (leftValue == null) {
            return false;
        } else if (rightValue == null) {
            return false;
        } else {
            return leftValue.compareTo(rightValue) == 0;
        }
    }

    /**
     * @param value
     * @return whether the <code>value</code> is positive or equal to 0.
     */
    public static boolean isPositiveOrZero(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) >= 0;
    }

    /**
     * Returns the number of digits in the fractional part of the value.
     *
     * If the value is an integer this method will return 0.
     *
     * @return the number of digits in the fractional part of a number
     */
    public static int getNumberOfDecimalDigits(BigDecimal value) {
        if (value == null) {
            return 0;
        }

        if (isIntegerValue(value)) {
            return 0;
        }

        // stripTrailingZeros removes insignificant zeros, so 1.2500 reports 2 digits.
        return value.stripTrailingZeros().scale();
    }

    /**
     * Check whether the BigDecimal value is an integer or not.
     *
     * @param bd
     *            BigDecimal value which must be checked if it is an integer.
     * @return true - if the value has no non zero digits on the right side of the decimal point
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        // The zero test comes first because stripTrailingZeros may keep the original scale of a
        // zero value; 5.000 has scale 3 but strips to scale 0 and counts as an integer.
        return bd.signum() == 0 || bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0;
    }

    /**
     * Gets the integer part of a numeric value.
     *
     * @param numericValue
     *            The value from which to get the integer part. Must not be <code>null</code>.
     * @return A BigDecimal representing the integer part.
     */
    public static BigDecimal getIntegerValue(BigDecimal numericValue) {

        // toBigInteger truncates toward zero, so -2.7 gives -2.
        return new BigDecimal(numericValue.toBigInteger());
    }

    /**
     * Gets the fractional part of a numeric value.
     *
     * @param numericValue
     *            The value from which to get the fractional part. Must not be <code>null</code>.
     *
     * @return A BigDecimal representing the fractional part.
     */
    public static BigDecimal getFractionalValue(BigDecimal numericValue) {

        // remainder keeps the sign of the input, so -2.7 gives -0.7.
        return numericValue.remainder(BigDecimal.ONE);
    }

    /**
     * Extracts the amount from the specified Money instance.
     *
     * @param money
     *            the Money instance to extract the amount from
     * @return the amount from the specified money or null if the money instance is null.
     * @see Money#getAmount
     */
    public static BigDecimal getAmount(Money money) {
        if (money == null) {
            return null;
        }
        return money.getAmount();
    }

    /**
     * Computes the percentage given by {@link #getPercent(Number, Number)} for the total amount and
     * the amount, scaled to the given number of digits.
     *
     * @param numberOfDigits
     *            number of digits (decimal places) to retain in the result
     * @param totalAmount
     *            total amount
     * @param amount
     *            the amount
     * @param roundingMode
     *            the rounding mode to apply when scaling
     *
     * @return the percentage scaled to {@code numberOfDigits}
     * @throws NullPointerException
     *             if {@code totalAmount} or {@code amount} is null
     * @throws ArithmeticException
     *             if the {@code roundingMode} is {@link RoundingMode#UNNECESSARY} and the
     *             percentage cannot be represented exactly in the specified number of digits
     * @see BigDecimal#setScale(int, RoundingMode)
     */
    public static BigDecimal getPercentage(int numberOfDigits, Money totalAmount, Money amount,
            final RoundingMode roundingMode) {
        // The total goes in as the numerator and the amount as the denominator, so this is
        // totalAmount * 100 / amount; a zero or negative amount gives zero.
        BigDecimal percentage = getPercent(totalAmount.getAmount(), amount.getAmount());
        return percentage.setScale(numberOfDigits, roundingMode);
    }

    /**
     * Checks if the value represents zero.
     *
     * @param value
     *            the value to check
     * @return whether the <code>value</code> represents zero
     */
    public static boolean isZero(final String value) {
        if (value == null) {
            return false;
        }

        BigDecimal decimalValue = null;
        try {
            // Any unparsable text, including the empty string, yields false instead of throwing.
            decimalValue = new BigDecimal(value);
        } catch (Exception e) {
            return false;
        }

        return isZero(decimalValue);
    }

    /**
     * Convert given String value to BigDecimal. Blank values give null.
     *
     * @param value
     *            to be converted
     * @return null if value is blank
     */
    public static BigDecimal stringToBigDecimal(final String value) {

        if (StringUtils.isBlank(value)) {
            return null;
        }

        // Non-blank text that is not a number throws NumberFormatException.
        return new BigDecimal(value);
    }

    /**
     * Checks if min and max amount are fixed based on the function
     * {@link BigDecimalUtils#amountIsFixed(BigDecimal, BigDecimal)}
     *
     * @param minAmount
     *            the min amount
     * @param maxAmount
     *            the max amount
     * @return true if the min and max amount are the same else false
     */
    public static boolean amountIsFixed(Integer minAmount, Integer maxAmount) {

        if (minAmount != null && maxAmount != null) {
            String minAmountString = String.valueOf(minAmount);
            String maxAmountString = String.valueOf(maxAmount);

            return amountIsFixed(new BigDecimal(minAmountString), new BigDecimal(maxAmountString));
        } else {
            return false;
        }
    }

    /**
     * Checks if min is equal to the max
     *
     * @param minAmount
     *            the BigDecimal value of the min amount
     * @param maxAmount
     *            the BigDecimal value of the max amount
     * @return true if the min and max amount are equal else false
     */
    public static boolean amountIsFixed(BigDecimal minAmount, BigDecimal maxAmount) {

        if (minAmount != null && maxAmount != null) {
            return isEqual(minAmount, maxAmount);
        } else {
            return false;
        }

    }

    /**
     * Check if the operand is less-than-equal to zero.<br>
     * This method doesn't allow <code>null</code> so the check will fail if so.
     *
     * @param operand
     *            The operant to check
     * @return Returns a boolean value corresponding to the test.
     */
    public static boolean isNonPositive(BigDecimal operand) {
        // A null operand throws NullPointerException rather than returning false.
        return isLessOrEqual(operand, BigDecimal.ZERO);
    }

    /**
     * Check if the operand is more-than-equal to zero.<br>
     * This method doesn't allow <code>null</code> so the check will fail if so.
     *
     * @param operand
     *            The operant to check
     * @return Returns a boolean value corresponding to the test.
     */
    public static boolean isNonNegative(BigDecimal operand) {
        return isMoreOrEqual(operand, BigDecimal.ZERO);
    }

    public static Float getFloatOrNull(BigDecimal value) {
        return (value != null) ? value.floatValue() : null;

    }

    /**
     * It will return <code>true</code> if the <code>value</code> is between <code>minValue</code>
     * and <code>maxValue</code>
     *
     * @param value
     * @param minValue
     * @param maxValue
     * @return
     */
    public static boolean isValueWithinConstraints(BigDecimal value, BigDecimal minValue,
            BigDecimal maxValue) {

        // value must not be null when a bound is present; a null bound means that side is
        // unbounded.
        if (minValue != null && isLessThan(value, minValue)) {
            return false;
        }

        if (maxValue != null && isMoreThan(value, maxValue)) {
            return false;
        }

        return true;
    }

    /**
     *  Divides {@code dividend} by {@code divisor}. The precision of the {@code MathContext} is used as
     *  the scale of the result and its rounding mode for rounding.
     * @param dividend
     * @param divisor
     * @param mathContext
     * @return
     */
    public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor, MathContext mathContext) {
        Objects.requireNonNull(dividend);
        Objects.requireNonNull(divisor);
        Objects.requireNonNull(mathContext);

        // The MathContext precision is used as the result's scale, not as a count of significant
        // digits: precision 4 gives 1/3 as 0.3333.
        return dividend.divide(divisor, mathContext.getPrecision(), mathContext.getRoundingMode());
    }

    /**
     *  Creates a string with a specific format from {@code due} and {@code paid}
     * @param due
     * @param paid
     * @return
     */
    public static String joinDueAndPaid(BigDecimal due, BigDecimal paid) {
        return due + " (" + paid + ") ";
    }

    /**
     * Returns a {@link BigDecimal} whose value is {@code (valueFrom - valueToSubtract)}.
     * @param valueFrom
     * @param valueToSubtract
     * @return null if valueFrom or valueToSubtract is null
     */
    public static BigDecimal subtract(BigDecimal valueFrom, BigDecimal valueToSubtract) {
        if(valueFrom != null && valueToSubtract != null){
            return valueFrom.subtract(valueToSubtract);
        }
        return null;
    }

    /**
     * If {@code value} is not null, it will return a new {@code BigDecimal} whose value is {@code value}, and whose scale is {@code scale}
     * Otherwise it returns null
     * @param value
     * @param scale
     * @return null value if {@code value} is null
     */
    public static BigDecimal scaleIfNotNull(BigDecimal value,int scale) {
        // setScale without a rounding mode throws ArithmeticException when digits would be lost,
        // for example 1.25 at scale 1.
        return value != null ? value.setScale(scale) : null;
    }

    public static boolean trimmedValuesAreEqual(BigDecimal firstValue, BigDecimal secondValue) {

        firstValue = getTrimmedValue(firstValue);
        secondValue = getTrimmedValue(secondValue);

        // Stripping trailing zeros first lets equals ignore scale, so 1.50 and 1.5 compare equal;
        // two nulls are equal.
        return Objects.equals(firstValue, secondValue);
    }

    public static BigDecimal getTrimmedValue(BigDecimal value) {

        return value != null ? value.stripTrailingZeros() : value;
    }

    public static BigDecimal bigDecimalOrZero(BigDecimal amount) {
        if (amount == null) {
            return BigDecimal.ZERO;
        }
        return amount;
    }
}
