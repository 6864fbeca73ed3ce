package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.exception.MessageException;
import com.valbetra.core.shared.helper.StringUtils;

/**
 * Static checks shared by validators. Some return a boolean and some throw MessageException naming
 * the field.
 */
public class ValidationUtils {

    /**
     * The spelling "_lenght" is part of the names built from it, so changing it changes every name
     * that uses this suffix.
     */
    public static final String LENGTH_SUFFIX_FOR_VALIDATOR_NAMES        = "_lenght";
    public static final String MONEY_VALUE_SUFFIX_FOR_VALIDATOR_NAMES   = "_moneyValue";
    public static final String AMOUNT_SUFFIX_FOR_VALIDATOR_NAMES        = "_amount";

    /**
     * Check if the string is not alright (is <tt>null</tt> or trimmed value is <b>empty string</b> )
     * 
     * @param value
     *            The string to validate.
     * 
     * @return <tt>true</tt>if <tt>value</tt> is <tt>null</tt> or trimmed value is <b>empty string</b>.
     */
    public static boolean stringIsEmpty(final String value) {
        // Blank means null, empty, or whitespace only, so "  " counts as empty.
        return StringUtils.isBlank(value);
    }

    /**
     * This method checks if the length of string <tt>value</tt> is in the costraints imposed by <tt>minValue</tt>
     * and <tt>maxValue</tt>
     * 
     * @param value
     *            The string to validate.
     * @param minValue
     *            The minimum acceptable length
     * @param maxValue
     *            The maximum acceptable length
     * 
     * @return <tt>true</tt>if value has an acceptable length, between <tt>minValue</tt> and <tt>maxValue</tt>.
     */
    public static boolean stringLenghtInConstraints(final String value, final int minValue, final int maxValue) {
        // Any minValue of 0 or more rejects blank input, so even min 0 does not accept an empty or
        // whitespace-only value.
        if (minValue >= 0) {
            if (stringIsEmpty(value)) {
                return false;
            }
        }

        // The length is taken untrimmed. A negative minValue skips the blank check, and then a
        // null value counts as length 0.
        int valueLength = (value == null) ? 0 : value.length();

        // Both bounds are inclusive; for example, min 2 and max 5 accept "ab" and "abcde" but
        // reject "abcdef".
        if (valueLength < minValue || valueLength > maxValue) {
            return false;
        }
        return true;
    }

    /**
     * Validate that the field is equal <code>null</code>.
     * 
     * @param field
     *            The field to validate.
     * @param toCompare
     *            Object to compare null with.
     * 
     * @throws MessageException
     */

    public static void validateIsNull(final String field, final Object toCompare) throws MessageException {

        if (toCompare != null) {
            throw new MessageException("The field " + field + " should be null");
        }
    }

    /**
     * Validate that the value is not equal <code>null</code>.
     * 
     * @param field
     *            Field name
     * @param toCompare
     *            Object to compare null with.
     * @throws MessageException
     */
    public static void validateIsNotNull(final String field, final Object toCompare) throws MessageException {

        if (toCompare == null) {
            throw new MessageException("The field " + field + " should not be null");
        }
    }

    /**
     * Validate that the value is false
     * 
     * @param field
     *            Field name
     * @param toCompare
     *            The boolean field that needs to be checked
     * @throws MessageException
     */
    public static void validateIsFalse(final String field, final boolean toCompare) throws MessageException {

        if (toCompare) {
            throw new MessageException("The field " + field + " should be false");
        }
    }

    /**
     * Checks that none of the arguments is empty
     * 
     * @param arguments
     *            The array of strings to validate
     * 
     * @return <tt>false</tt>if one of <tt>arguments</tt> is <tt>null</tt> or <b>empty</b>, <tt>true</tt> otherwise.
     */
    public static boolean validateNonNullArgs(final String... arguments) {
        // A null array throws here, and an empty array returns true.
        for (String arg : arguments) {
            // Unlike stringIsEmpty, this uses isEmpty, so a whitespace-only string passes.
            if (StringUtils.isEmpty(arg)) {
                return false;
            }
        }
        return true;
    }
}
