package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.exception.MessageException;
import com.valbetra.core.shared.helper.StringUtils;

public class ValidationUtils {

    /**
     * Blank means null, empty or whitespace only, as decided by StringUtils.isBlank.
     */
    public static boolean stringIsEmpty(String string) {
        return StringUtils.isBlank(string);
    }

    /**
     * Returns false for a blank value whenever minLength is zero or more, so with minLength 0 an
     * empty string still fails. Only with a negative minLength can a blank value reach the length
     * check, and a null value then throws on value.length().
     */
    public static boolean stringLenghtInConstraints(String value, int minLength, int maxLength) {
        if (minLength >= 0 && stringIsEmpty(value)) {
            return false;
        }

        int valueLength = value.length();

        // Both bounds are inclusive: with minLength 2 and maxLength 5, lengths 2 to 5 pass and
        // lengths 1 or 6 fail.
        if (valueLength < minLength || valueLength > maxLength) {
            return false;
        }

        return true;
    }

    /**
     * Validate that an object is null.
     * 
     * @param fieldName name of the field to be validated
     * @param value the object to validate
     * @throws MessageException if the object is not null
     */
    public static void validateIsNull(String fieldName, Object value) throws MessageException {
        if (value != null) {
            throw new MessageException(String.format("The field %s should be null", fieldName));
        }
    }

    /**
     * Validate that a boolean is false.
     * 
     * @param fieldName name of the field to be validated
     * @param value the boolean to validate
     * @throws MessageException if the boolean is true
     */
    public static void validateIsFalse(String fieldName, boolean value) throws MessageException {
        if (value) {
            throw new MessageException(String.format("The field %s should be false", fieldName));
        }
    }
}
