/*
 * Converts booleans to and from the "TRUE"/"FALSE" strings, and to localized yes/no labels taken
 * from CoreMessage through LocaleFactory.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.client.i18n.CoreMessage;
import net.lightoze.gwt.i18n.client.LocaleFactory;

/**
 * Helper that manages to access the boolean values in UI
 * 
 */
public class BooleanUtils {

    /**
     * Boolean string values
     */
    public static final String TRUE_STRING = "TRUE";
    public static final String FALSE_STRING = "FALSE";

    public static Boolean getBooleanValue(String value) {
        // Matching is case-sensitive. Any string other than the two constants returns null, and a
        // null value throws NullPointerException.
        if (value.equals( TRUE_STRING )) {
            return Boolean.TRUE;
        } else if (value.equals( FALSE_STRING )) {
            return Boolean.FALSE;
        }
        return null;
    }

    public static String getBooleanString(boolean value) {
        if (value) {
            return TRUE_STRING;
        } else {
            return FALSE_STRING;
        }
    }

    public static String getYesNoString(boolean value) {
        if (value) {
            return LocaleFactory.get( CoreMessage.class ).yes();
        } else {
            return LocaleFactory.get( CoreMessage.class ).no();
        }
    }

    public static String getYesNoString(String value) {
        // Case-insensitive, unlike getBooleanValue. "true" maps to yes, and every other string,
        // including "maybe", maps to no.
        return getYesNoString( value.equalsIgnoreCase( TRUE_STRING ) );
    }
}
