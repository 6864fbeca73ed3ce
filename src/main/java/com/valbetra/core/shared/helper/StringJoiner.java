package com.valbetra.core.shared.helper;

import java.util.Collection;

/**
 * Responsible for joining the elements of a collection.
 */
public class StringJoiner {

    /**
     * Join all the non-null, non-empty elements on a String, divided using the joiner provided.
     */
    public static String joinElements(Collection<?> elements, String joiner) {
        String joinString = "";
        Boolean isFirst = true;
        for (Object element : elements) {
            // Null elements and elements whose toString is empty are skipped completely, so they
            // never produce doubled joiners. An empty or all-skipped collection returns "".
            if (element == null || element.toString().isEmpty()) {
                continue;
            }
            // The joiner goes only between kept elements, never before the first or after the
            // last.
            if (isFirst) {
                joinString += element.toString();
                isFirst = false;
            } else {
                joinString += joiner + element.toString();
            }
        }
        return joinString;
    }

    /**
     * Join all the elements using the ", " joiner.
     */
    public static String joinElementsWithCommaAndWhiteSpace(Collection<?> elements) {
        return joinElements(elements, ", ");
    }
}
