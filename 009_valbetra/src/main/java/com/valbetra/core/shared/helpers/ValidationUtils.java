package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.exception.MessageException;
import com.valbetra.core.shared.helper.StringUtils;

public class ValidationUtils {

    /**
     * Return true if a given string is empty or blank
     */
    public static boolean stringIsEmpty(String value) {
        return StringUtils.isBlank(value);
    }

    /**
     * Return true if the length of a string is within the specified range. If minLength < 0, then there is
     * no lower bound on the length and blank strings are not rejected.
     */
    public static boolean stringLenghtInConstraints(String value, int minLength, int maxLength) {
        // With minLength >= 0 a null, empty or blank value is rejected first, so the length call
        // below never sees null in that case.
        if ((minLength >= 0) && stringIsEmpty(value)) {
            return false;
        }
        // Reached with a null value only when minLength is negative, which then counts as
        // length 0.
        int valueLength = (value == null) ? 0 : value.length();
        // Whitespace counts toward the length: "  a " has length 4.
        if (valueLength < minLength || valueLength > maxLength) {
            return false;
        }
        return true;
    }

    /**
     * Throws, rather than returning a flag, so a failing check aborts the caller with a message
     * naming the field.
     */
    public static void validateIsNull(String field, Object value) throws MessageException {
        if (value != null) {
            throw new MessageException(String.format("The field %s should be null", field));
        }
    }

    public static void validateIsNotNull(String field, Object value) throws MessageException {
        if (value == null) {
            throw new MessageException(String.format("The field %s should not be null", field));
        }
    }

    public static void validateIsFalse(String field, boolean value) throws MessageException {
        if (value) {
            throw new MessageException(String.format("The field %s should be false", field));
        }

    }
}
