package com.valbetra.core.shared.helper;

import java.util.Collection;

/**
 * String helpers usable on client and server.
 */
public final class StringUtils {

    private StringUtils() {
        // it is not allowed to instantiate helper classes
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * @return true if the value is null, empty or only whitespace
     */
    public static boolean isBlank(String value) {
        // trim removes only characters up to U+0020, so a string of non-breaking spaces is not
        // blank.
        return value == null || value.trim().length() == 0;
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    /**
     * @return the value, or the default when the value is null or empty
     */
    public static String getNotEmptyOrDefault(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    /**
     * Compares two strings; two nulls are equal.
     */
    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * @return true if one of the values equals the searched value, ignoring case
     */
    public static boolean containsIgnoreCase(Collection<String> values, String searchedValue) {
        // A null element throws NullPointerException, and a null searched value never matches.
        for (String value : values) {
            if (value.equalsIgnoreCase(searchedValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return "[value]"
     */
    public static String getStringInBrackets(String value) {
        // A null value gives "[null]" through string concatenation.
        return "[" + value + "]";
    }

    /**
     * @return "&lt;value&gt;"
     */
    public static String getStringInAngularBrackets(String value) {
        return "<" + value + ">";
    }

    /**
     * Joins a name and an id with a space, leaving out a missing part.
     */
    public static String formatNameId(String name, String id) {
        // Both null gives "". A null name with id "42" gives "42". Whitespace around the joined
        // text is trimmed too.
        return ((name == null ? "" : name) + " " + (id == null ? "" : id)).trim();
    }
}
