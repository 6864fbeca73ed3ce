package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Helper to verify {@link BigDecimal} values. Makes it simple to check for nullity while doing
 * primitive arithmetic operations over them
 * 
 */
public class BigDecimalUtils {

    /**
     * Verifies if the given value exists and it is bigger than zero
     * 
     * @param value the value to be checked
     * @return true if the given value is positive
     */
    public static boolean isPositive(BigDecimal value) {
        if (value == null) {
            return false;
        } else {
            // A null value gives false rather than an exception, as in the other sign checks.
            return value.compareTo( BigDecimal.ZERO ) > 0;
        }
    }

    /**
     * Verifies if the given value exists and it is smaller than zero
     * 
     * @param value the value to be checked
     * @return true if the given value is negative
     */
    public static boolean isNegative(BigDecimal value) {
        if (value == null) {
            return false;
        } else {
            return value.compareTo( BigDecimal.ZERO ) < 0;
        }
    }

    /**
     * Verifies if the given value exists and it is smaller or equal to zero
     * 
     * @param value the value to be checked
     * @return true if the given value is negative or zero
     */
    public static boolean isNegativeOrZero(BigDecimal value) {
        if (value == null) {
            return false;
        } else {
            // Null gives false, so a missing value is neither zero nor negative here.
            return value.compareTo( BigDecimal.ZERO ) < 0 || isZero( value );
        }
    }

    /**
     * Verifies if the given value exists and it is equal to zero
     * 
     * @param value the value to be checked
     * @return true if the given value is equal to zero
     */
    public static boolean isZero(BigDecimal value) {
        if (value == null) {
            return false;
        } else {
            // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero.
            return value.compareTo( BigDecimal.ZERO ) == 0;
        }
    }

    /**
     * Verifies if the given values are equals
     * 
     * @param value1, first value to compare
     * @param value2, second value to compare
     * @return true if the given value1 is equal to given value2
     */
    public static boolean isEqual(BigDecimal value1, BigDecimal value2) {
        // Unlike the sign checks, these comparisons do not accept null: a null on either side
        // throws NullPointerException. Scale is ignored, so 1.0 equals 1.00.
        return value1.compareTo( value2 ) == 0;
    }

    /**
     * Verifies if the given value1 is smaller than value2
     * 
     * @param value2, second value to compare
     * @param value1, first value to compare
     * @return true if the given value1 is smaller than given value2
     */
    public static boolean isLessThan(BigDecimal value1, BigDecimal value2) {
        return value1.compareTo( value2 ) < 0;
    }

    /**
     * Verifies if the given value1 is bigger than value2
     * 
     * @param value2, second value to compare
     * @param value1, first value to compare
     * @return true if the given value1 is bigger than given value2
     */
    public static boolean isMoreThan(BigDecimal value1, BigDecimal value2) {
        return value1.compareTo( value2 ) > 0;
    }

    /**
     * Computes the percent value for the given numeric argument (dividend) and a given denominator
     * 
     * @param num the number which is percent*denumenator
     * @param denumerator the denumerator to obtain the dividend
     * @return the requested percent value or zero if;
     *         <ul>
     *         <li>if any of its arguments are null</li>
     *         <li>denominator is smaller or equal to zero</li>
     *         </ul>
     */
    public static BigDecimal getPercent(Number num, Number denumerator) {
        BigDecimal percent = BigDecimal.ZERO;
        if (num != null && denumerator != null && denumerator.doubleValue() > 0) {
            // Both arguments go through double. The result keeps the dividend's scale and is
            // rounded half up. For example, getPercent(1, 3) is 100.00 / 3 = 33.33, and
            // getPercent(2, 3) = 66.67. A non-integer double carries its exact binary expansion,
            // which raises that scale. A zero or negative denominator returns ZERO.
            percent = new BigDecimal( num.doubleValue() ).multiply( new BigDecimal( "100.00" ) ).divide(
                    new BigDecimal( denumerator.doubleValue() ), RoundingMode.HALF_UP );
        }
        return percent;
    }

    /**
     * Verifies if a the given default, minimum and maximum values are valid;
     * <ul>
     * <li>a default is valid if it is bigger or equal to the minimum and smaller or equal to the maximum</li>
     * <li>a minimum is valid if it is smaller or equal to the default and the maximum</li>
     * <li>a maximum is valid if it is bigger or equal to the default and the minimum</li>
     * </ul>
     * 
     * @param def the default value
     * @param min the minimum value
     * @param max the maximum value
     * @return true if the abovementioned constraints are not violated
     */
    public static boolean isValidMinMaxDefaultPair(BigDecimal def, BigDecimal min, BigDecimal max) {
        boolean isValid = true;
        // Each bound is checked only when both of its sides are present, so a null skips that
        // check. For example, def=5, min=null, max=3 is invalid, while all three null is valid.
        if (min != null && def != null) {
            isValid = isValid && (min.compareTo( def ) <= 0);
        }
        if (def != null && max != null) {
            isValid = isValid && (def.compareTo( max ) <= 0);
        }
        if (min != null && max != null) {
            isValid = isValid && (min.compareTo( max ) <= 0);
        }
        return isValid;
    }

    /**
     * Verifies if a the given default, minimum and maximum values are valid;
     * <ul>
     * <li>a default is valid if it is bigger or equal to the minimum and smaller or equal to the maximum</li>
     * <li>a minimum is valid if it is smaller or equal to the default and the maximum</li>
     * <li>a maximum is valid if it is bigger or equal to the default and the minimum</li>
     * </ul>
     * 
     * @param def the default value
     * @param min the minimum value
     * @param max the maximum value
     * @return true if the abovementioned constraints are not violated
     */
    public static boolean isValidMinMaxDefaultPair(Money def, Money min, Money max) {

        // Only the amounts are compared. A Money whose amount is null counts like a missing value.
        BigDecimal def2 = (def == null) ? null : def.getAmount();
        BigDecimal min2 = (min == null) ? null : min.getAmount();
        BigDecimal max2 = (max == null) ? null : max.getAmount();
        return isValidMinMaxDefaultPair( def2, min2, max2 );
    }

    /**
     * Verifies if a the given default, minimum and maximum values are valid;
     * <ul>
     * <li>a default is valid if it is bigger or equal to the minimum and smaller or equal to the maximum</li>
     * <li>a minimum is valid if it is smaller or equal to the default and the maximum</li>
     * <li>a maximum is valid if it is bigger or equal to the default and the minimum</li>
     * </ul>
     * 
     * @param def the default value
     * @param min the minimum value
     * @param max the maximum value
     * @return true if the abovementioned constraints are not violated
     */
    public static boolean isValidMinMaxDefaultPair(Integer def, Integer min, Integer max) {

        // Integers convert to BigDecimal exactly, with scale 0.
        BigDecimal def2 = (def == null) ? null : new BigDecimal( def );
        BigDecimal min2 = (min == null) ? null : new BigDecimal( min );
        BigDecimal max2 = (max == null) ? null : new BigDecimal( max );
        return isValidMinMaxDefaultPair( def2, min2, max2 );
    }

    /**
     * Compare values if they are equal or if both are null
     * 
     * @param value1 value to be compared
     * @param value2 value to be compared
     * @return true if both values are equal(or are null) or false otherwise.
     */
    public static boolean equalsOrNull(BigDecimal value1, BigDecimal value2) {
        if (value1 == null && value2 == null) {
            return true;
        } else if (value1 == null || value2 == null) {
            return false;
        }

        // equals is scale-sensitive, so 1.0 and 1.00 are unequal here, unlike in isEqual.
        if (value1.equals( value2 )) {
            return true;
        }

        return false;
    }

    /**
     * Verifies if the given value exists and it is bigger or equal to zero
     * 
     * @param value the value to be checked
     * @return true if the given value is positive or zero
     */
    public static boolean isPositiveOrZero(BigDecimal value) {
        if (value == null) {
            return false;
        } else {
            return value.compareTo( BigDecimal.ZERO ) >= 0;
        }
    }

    /**
     * 
     * @return number of decimal digits for a given {@link BigDecimal}
     */
    public static int getNumberOfDecimalDigits(BigDecimal value) {
        // Null counts as having no decimal digits rather than throwing.
        if (value == null) {
            return 0;
        } else {
            if (isIntegerValue( value )) {
                return 0;
            } else {
                // Trailing zeros do not count. For example, 1.2300 gives 2.
                return (value.stripTrailingZeros().scale());
            }
        }
    }

    /**
     * Checks if a {@link BigDecimal} number is an integer
     * 
     * @param bd to check
     * @return true if the big decimal is an integer, false otherwise
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        // signum catches zero at any scale. scale <= 0 covers values like 1E+3. Stripping catches
        // cases like 5.00, which reduces to 5.
        return bd.signum() == 0 || bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0;
    }

}
