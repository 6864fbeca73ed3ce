package com.valbetra.core.shared.model;

/**
 * An enum for the gender field of the client
 * 
 */
public enum Gender {

    MALE, FEMALE;

    /**
     * String should be "M" or "F" (case insensitive)
     * 
     * 
     * @param genderCapital
     * @return the matching gender, or null if the string matches neither
     */
    public static Gender forString( final String genderCapital ) {
        // equalsIgnoreCase returns false for null, so a null argument falls through to null rather
        // than throwing.
        if ( "M".equalsIgnoreCase( genderCapital ) ) {
            return MALE;
        } else if ( "F".equalsIgnoreCase( genderCapital ) ) {
            return FEMALE;
        }
        // Callers must handle null for any input other than "M" or "F", including empty strings
        // and full words.
        return null;
    }
}
