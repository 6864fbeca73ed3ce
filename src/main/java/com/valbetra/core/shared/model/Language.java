package com.valbetra.core.shared.model;

import java.util.ArrayList;

/**
 * Enumeration of possible languages. For each value there is an ISO 639-1 (alpha 2) code
 * associated.
 */
public enum Language {
    /**
     * Each code is the two-letter ISO 639-1 value returned by getIsoCode. Declaration order is the
     * order in which getActiveLanguages lists them.
     */
    ENGLISH("en"),
    PORTUGESE("pt"),
    SPANISH("es"),
    RUSSIAN("ru"),
    FRENCH("fr"),
    GEORGIAN("ka"),
    CHINESE("zh"),
    
    // used for attribute translations
    PHRASE("aa", FieldUsage.UNUSED);

    private String isoCode;
    private FieldUsage fieldUsage;
    /**
     * Private Language constructor.
     * 
     * @param isoCode
     *            the ISO 639-1 (alpha 2) associated with the language
     */
    private Language(String isoCode) {
        this.isoCode = isoCode;
        // Languages built with this constructor are ACTIVE and appear in getActiveLanguages.
        this.fieldUsage = FieldUsage.ACTIVE;
    }

    /**
     * Private Language constructor.
     * 
     * @param isoCode
     *            the ISO 639-1 (alpha 2) associated with the language
     * @param fieldsUsage - field usage can be used to indicate if a value is still available but
     * already unused
     */
    private Language(String isoCode, FieldUsage fieldsUsage) {
        this.isoCode = isoCode;
        this.fieldUsage = fieldsUsage;
    }

    /**
     * Returns the ISO 639-1 (alpha 2) associated with the language
     * 
     * @return the ISO 639-1 (alpha 2) associated with the language
     */
    public String getIsoCode() {
        return isoCode;
    }

    /**
     * Tells if a enumeration value is still activly used by the system
     *
     * @return - <code>true</code> if active
     */
    public boolean isActive() {
        return fieldUsage == FieldUsage.ACTIVE;
    }

    /**
     * Returns list of active languages
     * 
     * @return listOfActiveLanguages
     */
    public static ArrayList<Language> getActiveLanguages() {
        ArrayList<Language> result = new ArrayList<>();
        // values() keeps declaration order. PHRASE is marked UNUSED, so it is left out of the
        // result.
        for (Language l : Language.values()) {
            if (l.isActive()) {
                result.add(l);
            }
        }
        return result;
    }

}
