package com.valbetra.core.shared.helper;

/**
 * Contains data for validating Strings that means incorrect Unicode values
 *
 */
public class ValidatorInvalidStringValueUtils {

    /**
     * Prefix matched against the text of error messages that report an invalid string value.
     */
    public static final String INVALID_STRING_VALUE_ERROR_PATTERN = "Incorrect string value:";
}
