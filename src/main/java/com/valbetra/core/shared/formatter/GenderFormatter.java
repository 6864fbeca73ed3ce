package com.valbetra.core.shared.formatter;

import com.valbetra.core.shared.model.Gender;

/**
 * Formats a gender as the text shown to users.
 */
public class GenderFormatter {

    /**
     * @return "Male" or "Female"
     */
    public static String getGenderString(final Gender gender) {
        // Any value other than MALE, null included, gives "Female".
        return gender == Gender.MALE ? "Male" : "Female";
    }
}
