package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * BigDecimal comparison and manipulation utility class.
 */
public class BigDecimalUtils {
    /**
     * Scale 2. compareTo ignores scale, but equals() against this constant would not.
     */
    public static final BigDecimal ONE_HUNDRED = new BigDecimal("100.00");

    /**
     * Checks if a BigDecimal value is positive.
     * 
     * @param value The BigDecimal to be checked.
     * @return <code>true</code> if the value is > 0.0, <code>false</code> otherwise.
     */
    public static boolean isPositive(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * Checks if a BigDecimal value is negative.
     * 
     * @param value The BigDecimal to be checked.
     * @return <code>true</code> if the value is < 0.0, <code>false</code> otherwise (also for null).
     */
    public static boolean isNegative(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) < 0;
    }

    /**
     * Null gives false, not true.
     */
    public static boolean isNegativeOrZero(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) < 0 || isZero(value);
    }

    /**
     * Checks if a BigDecimal value is zero.
     * 
     * @param value The BigDecimal to be checked.
     * @return <code>true</code> if the value is == 0.0, <code>false</code> otherwise (also for null).
     */
    public static boolean isZero(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * Returns true is value1 is equal to value2
     * 
     * @param value1 first big decimal
     * @param value2 second big decimal
     * @return true is value1 is equal to value2
     */
    public static boolean isEqual(BigDecimal value1, BigDecimal value2) {
        // compareTo ignores scale, so 1.0 and 1.00 are equal here. A null argument throws
        // NullPointerException; the same holds for isLessThan and isMoreThan.
        return value1.compareTo(value2) == 0;
    }

    /**
     * Returns true is value1 is less than value2
     * 
     * @param value1 first big decimal
     * @param value2 second big decimal
     * @return true is value1 is less than value2
     */
    public static boolean isLessThan(BigDecimal value1, BigDecimal value2) {
        return value1.compareTo(value2) < 0;
    }

    /**
     * Returns true is value1 is more than value2
     * 
     * @param value1 first big decimal
     * @param value2 second big decimal
     * @return true is value1 is more than value2
     */
    public static boolean isMoreThan(BigDecimal value1, BigDecimal value2) {
        return value1.compareTo(value2) > 0;
    }

    /**
     * Percents operation for the given values.
     * 
     * @param num1 the number whose percentage is calculated.
     * @param num2 the number that represents 100 percent.
     * 
     * @return num1 as a percentage of num2, or zero if either is null or num2 is not positive.
     */
    public static BigDecimal getPercent(Number num1, Number num2) {
        BigDecimal percent = BigDecimal.ZERO;

        // A null operand, or a zero or negative whole, gives zero instead of dividing by zero.
        if (num1 != null && num2 != null && num2.doubleValue() > 0) {
            // The values pass through double, so binary rounding can enter. This divide keeps the
            // dividend's scale: 1 and 3 give 1 × 100.00 = 100.00, and 100.00 / 3 = 33.33.
            percent = new BigDecimal(num1.doubleValue()).multiply(BigDecimalUtils.ONE_HUNDRED).divide(
                    new BigDecimal(num2.doubleValue()), RoundingMode.HALF_UP);
        }

        return percent;
    }

    /**
     * Checks whether a pair (min, max, default) of values is valid.
     * 
     * @param min minimum value to check
     * @param def default value to check
     * @param max maximum value to check
     * 
     * @return <code>true</code> if <code>minimum <= default <= maximum</code>, <code>false</code>
     *         otherwise.
     */
    public static boolean isValidMinMaxDefaultPair(final BigDecimal def, final BigDecimal min, final BigDecimal max) {

        // don't take null values into account when evaluating
        boolean isValid = true;

        // Each pair is compared only when both of its values are present, so any two given values
        // are still checked. Example: min 5, default null, max 3 fails on the min/max pair. All
        // null gives true.
        if (min != null && def != null) {
            isValid = isValid && min.compareTo(def) <= 0;
        }

        if (def != null && max != null) {
            isValid = isValid && def.compareTo(max) <= 0;
        }

        if (min != null && max != null) {
            isValid = isValid && min.compareTo(max) <= 0;
        }

        return isValid;
    }

    /**
     * Identical method to
     * {@link BigDecimalUtils#isValidMinMaxDefaultPair(BigDecimal, BigDecimal, BigDecimal)} with the
     * only distinction that the operates on {@link Money} object types
     * 
     * @param min - represents an instance of the minimum value
     * @param def - represents an instance of the default value
     * @param max - represents an instance of the maximum value
     * @return true if the three values comply to the rule min <= def <= max
     * 
     * @see BigDecimalUtils#isValidMinMaxDefaultPair(BigDecimal, BigDecimal, BigDecimal)
     */
    public static boolean isValidMinMaxDefaultPair(final Money def, final Money min, final Money max) {
        // A non-null Money with a null amount is treated like a missing value.
        BigDecimal def2 = def == null ? null : def.getAmount();
        BigDecimal min2 = min == null ? null : min.getAmount();
        BigDecimal max2 = max == null ? null : max.getAmount();

        return isValidMinMaxDefaultPair(def2, min2, max2);
    }

    /**
     * Identical method to
     * {@link BigDecimalUtils#isValidMinMaxDefaultPair(BigDecimal, BigDecimal, BigDecimal)} with the
     * only distinction that the operates on {@link Integer} object types
     * 
     * @param min - represents an instance of the minimum value
     * @param def - represents an instance of the default value
     * @param max - represents an instance of the maximum value
     * @return true if the three values comply to the rule min <= def <= max
     * 
     * @see BigDecimalUtils#isValidMinMaxDefaultPair(BigDecimal, BigDecimal, BigDecimal)
     */
    public static boolean isValidMinMaxDefaultPair(final Integer def, final Integer min, final Integer max) {
        // Integers convert exactly, so the comparison matches plain int ordering.
        BigDecimal def2 = def == null ? null : new BigDecimal(def);
        BigDecimal min2 = min == null ? null : new BigDecimal(min);
        BigDecimal max2 = max == null ? null : new BigDecimal(max);

        return isValidMinMaxDefaultPair(def2, min2, max2);
    }

    /**
     * Compares two nullable BigDecimal values.
     * 
     * @param value1 First value.
     * @param value2 Second value.
     * @return <code>true</code> if both values are <code>null</code> or their values are equal
     *         according to {@link BigDecimal#equals(Object)}, <code>false</code> otherwise.
     */
    public static boolean equalsOrNull(BigDecimal value1, BigDecimal value2) {
        // equals() is scale-sensitive: 1.0 and 1.00 are not equal here, unlike isEqual.
        return (value1 == null && value2 == null || (value1 != null && value2 != null) && value1.equals(value2));
    }

    /**
     * Checks if a BigDecimal value is positive or zero.
     * 
     * @param value The BigDecimal to be checked.
     * @return <code>true</code> if the value is >= 0.0, <code>false</code> otherwise.
     */
    public static boolean isPositiveOrZero(final BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) >= 0;
    }

    /**
     * Returns the number of decimal digits for the given big decimal value.
     * 
     * For example, for 0.1 it will return 1, for 1.001 it will return 3
     * 
     * @param bigDecimal a big decimal number
     * @return the number of decimal digits for the given big decimal value
     */
    public static int getNumberOfDecimalDigits(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return 0;
        }
        if (isIntegerValue(bigDecimal)) {
            return 0;
        }
        // Example: 1.500 strips to 1.5, which has scale 1.
        return bigDecimal.stripTrailingZeros().scale();
    }

    /**
     * Checks whether a Big Decimal holds an integer value (only zeros after the decimal point)
     * 
     * @param bd the value to be checked
     * @return either true of false depending on whether the value represents an integer value
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        // Zero, a negative scale such as 1E+3, and values like 2.000 all count as integers.
        return bd.signum() == 0 || bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0;
    }

    /**
     * Extracts the integer part for the given numeric value
     * 
     * @param numericValue instance of the numeric value from which to extract the integer part
     * @return the extracted integer part of the provided numeric value
     */
    public static BigDecimal getIntegerValue(BigDecimal numericValue) {
        // toBigInteger truncates toward zero: -2.7 gives -2.
        return new BigDecimal(numericValue.toBigInteger());
    }

    /**
     * Extracts the fractional part of the provided numeric value
     * 
     * @param numericValue instance of the numeric value from which to extract the fractional part
     * @return the extracted fractional part of the provided numeric value
     */
    public static BigDecimal getFractionalValue(BigDecimal numericValue) {
        // The remainder keeps the sign: -2.7 gives -0.7.
        return numericValue.remainder(BigDecimal.ONE);
    }

    /**
     * Helper method that performs a callback into the {@link Money} java bean in order to retrieve
     * the amount property if the money object is not null
     * 
     * @param amount the money type object that should be used in the returning money amount
     * @return an instance of the money amount if the specified money object is not null. Otherwise,
     *         it will return null.
     */
    public static BigDecimal getAmount(Money amount) {
        if (amount == null) {
            return null;
        }

        return amount.getAmount();
    }

    /**
     * Calculates the total amount as a percentage of the provided amount.
     * 
     * Notes:
     * <ul>
     * <li>The number of decimal digits is kept the same as required security and rounding mode is
     * round down. Eg: if required security is 2.123456 then this will keep 6 decimals</li>
     * </ul>
     * 
     * @param requiredSecurity - the percentage whose number of decimal digits is kept
     * @param totalAmount the money amount whose percentage is calculated
     * @param amount the money amount that represents 100 percent
     * 
     * @return the total amount as a percentage of the provided amount
     */
    public static BigDecimal getPercentage(final BigDecimal requiredSecurity,
                                           final Money totalAmount,
                                           final Money amount) {

        // Example: a requiredSecurity of 2.123456 gives 6 decimals. Totals 1 and 3 give
        // 33.333333; the division is done directly at that scale. Null Money
        // arguments throw NullPointerException.
        int requiredDecimals = getNumberOfDecimalDigits(requiredSecurity);
        BigDecimal total = totalAmount.getAmount();
        BigDecimal whole = amount.getAmount();
        if (total == null || whole == null || !isPositive(whole)) {
            return BigDecimal.ZERO.setScale(requiredDecimals, RoundingMode.DOWN);
        }
        return total.multiply(ONE_HUNDRED).divide(whole, requiredDecimals, RoundingMode.DOWN);
    }

}
