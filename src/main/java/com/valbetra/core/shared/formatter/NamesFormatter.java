package com.valbetra.core.shared.formatter;

/**
 * Formats the names of entities shown together with their ids.
 */
public class NamesFormatter {

    /**
     * @return the id followed by the name, e.g. "ABC123 - John Doe"
     */
    public static String getIdAndNameString(final String id, final String name) {
        // String concatenation turns a null id or name into the text "null".
        return id + " - " + name;
    }
}
