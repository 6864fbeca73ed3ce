package com.valbetra.core.shared.helper;

import com.google.common.base.Objects;

public class IntegerUtils {

    public static final Integer ZERO = 0;
    public static final Integer ONE = 1;

    /**
     * Each bound pair is checked only when both sides are present; null values place no
     * constraint, so all-null input is valid. Example: def 5, min 1, max 10 is valid; def 0, min 1
     * is not.
     */
    public static boolean isValidMinMaxDefaultPair(final Integer def, final Integer min, final Integer max) {
        boolean isValid = true;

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
     * Check if the value is a non-negative integer
     *
     * @param value the value to be tested for sign.
     *
     * @return true if the value is non-negative; false otherwise.
     */
    public static boolean isPositiveOrZero (final Integer value) {
        // Null is treated as not non-negative, unlike isZeroOrNull which treats null as zero.
        if (value == null) {
            return false;
        }

        final int comparison = value.compareTo(ZERO);
        return comparison >= 0;
    }

    public static boolean isPositive (final Integer value) {
        if (value == null) {
            return false;
        }

        final int comparison = value.compareTo(ZERO);
        // the value should be greater or equal to 1
        return comparison > 0;
    }

    /**
     * Returns {@code true} if {@code value} is greater than one. If the given int value is
     * {@code null}, {@code false} is returned.
     *
     * @return {@code true} if {@code value} is greater than one; {@code false} otherwise or if
     *         {@code value} is {@code null}
     */
    public static boolean isGreaterThanOne(final Integer value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(IntegerUtils.ONE) > 0;
    }

    /**
     * Null is neither negative nor positive under these checks.
     */
    public static final boolean isNegative(final Integer value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(ZERO) < 0;
    }

    public static final boolean isZeroOrNull(final Integer value) {
        if (value == null) {
            return true;
        }
        return value.compareTo(ZERO) == 0;
    }

    public static final Integer toZeroIfNull(final Integer value) {
        if (value == null) {
            return ZERO;
        }
        return value;
    }

    public static final String asString(final Integer value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    /**
     * Clamps value into [min, max]; all three must be non-null because unboxing null throws. If
     * min exceeds max, max wins: ensureRange(5, 10, 3) returns 3.
     */
    public static final Integer ensureRange(final Integer value, final Integer min, final Integer max) {
        return Math.min(max, Math.max(min, value));
    }

    public static final boolean areEqual(final Integer leftValue, final Integer rightValue) {
        return Objects.equal(leftValue, rightValue);
    }
}
