/*
 * Both overloads hand each value, in order, to the single-string append of DelimiterStringBuilder,
 * which does the joining.
 */
package com.valbetra.core.shared.helper;

import java.util.Collection;

/**
 * Joins values with ", ", skipping blank ones.
 */
public class CommaDelimiterStringBuilder extends DelimiterStringBuilder {

    public CommaDelimiterStringBuilder() {
        super(", ");
    }

    public void append(Collection<?> values) {
        for (Object value : values) {
            // String.valueOf turns a null element into the text "null".
            append(String.valueOf(value));
        }
    }

    public void append(String... values) {
        for (String value : values) {
            append(value);
        }
    }
}
