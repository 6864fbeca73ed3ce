package com.valbetra.api.server.helper;

/**
 * Helper class that validate the number of decimal positions in a money fields depending on the currency
 * settings (currency decimal precision).
 */
public final class AmountDecimalPositionValidator {

    /** Regular expression to remove trailing zeros */
    private static final String TRAILING_ZERO_REGEX = "0*$";

    /** The end point regex of a string that doesn't have any decimal, just the end point dot */
    private static final String END_POINT_WITH_NO_DECIMAL_REGEX = "\\.$";

    private static final String EMPTY_STRING = "";

    private static final char POINT_DECIMAL_SEPARATOR = '.';

    private AmountDecimalPositionValidator() {
        // keep util class with no constructors
    }

    /**
     * Validate the decimal part of a number against the currency settings (which describe the number of
     * allowed decimal positions), ignoring any trailing zeros, as they have no impact on the value.
     * 
     * @param numberDecimal the number to validate
     * @param decimalPositions the decimal positions for the money amounts; its absolute value is used
     * @return true if the number has no more decimal places than the allowed number of decimal positions,
     *         false otherwise
     */
    public static boolean validate(final String numberDecimal, final int decimalPositions) {
        // numberDecimal must not be null, or indexOf throws. Only '.' is recognised as a
        // separator, so "12,345" counts as an integer.
        String decimalPartOfANumber = numberDecimal;

        // A value with no '.' is accepted whatever decimalPositions is, even 0.
        if (decimalPartOfANumber.indexOf(POINT_DECIMAL_SEPARATOR) < 0) {
            // this is an integer number, go no further
            return true;
        }

        // does the number contain any more decimals after removing trailing zeros
        decimalPartOfANumber = decimalPartOfANumber.replaceAll(TRAILING_ZERO_REGEX, EMPTY_STRING).replaceAll(END_POINT_WITH_NO_DECIMAL_REGEX,
                EMPTY_STRING);

        // Trailing zeros are stripped first, then a dangling dot. For example, "12.3400" becomes
        // "12.34", and "100.00" becomes "100." and then "100". The zeros of "100" survive because
        // the dot stops the first regex.
        final int separatorPosition = decimalPartOfANumber.indexOf(POINT_DECIMAL_SEPARATOR);

        if (separatorPosition == -1) {
            // if indeed it's a decimal number, but without any more decimal lower than the rounding position
            // (even trailing zero), consider it acceptable
            return true;
        }

        // For "12.345", the separator is at index 2 and the length is 6, so there are 6 - 2 - 1 =
        // 3 decimal places.
        final int numberCurrentDecimalPlaces = decimalPartOfANumber.length() - separatorPosition - 1;

        // The sign of decimalPositions is ignored, so -2 and 2 both allow up to two places.
        // "12.345" fails with 2 and passes with 3.
        if (Math.abs(decimalPositions) < numberCurrentDecimalPlaces) {
            return false;
        }

        return true;
    }
}
