package com.valbetra.core.shared.helper;

import java.util.List;

/**
 * Provide joining a list
 */
public class StringJoiner {
    /**
     * Join list of elements.
     *
     * @param joiner  The string used to join elements.
     * @param elements  The list of elements.
     * @return The joined string.
     */
    public static String joinElements( List<? extends Object> elements, String joiner) {
        String joinString ="";
        Boolean isFirst = true;
        for (Object element : elements) {
            // Null elements and elements whose text is empty are skipped entirely, so no doubled
            // joiner appears; [a, null, b] with "," gives "a,b".
            if ( element == null || element.toString().isEmpty()) continue;
            if(isFirst) {
                joinString += element.toString();
                isFirst =false;
            }
            else {
                joinString += joiner + element.toString();
            }
        }
        // Returns an empty string when the list is empty or every element is skipped; a null list
        // throws.
        return joinString;
    }
}
