/*
 * Joins appended strings into one, skipping any that StringUtils.isBlank rejects and placing the
 * delimiter only between kept pieces; toString returns the text built so far.
 */
package com.valbetra.core.shared.helper;

public class DelimiterStringBuilder {

    StringBuilder builder = new StringBuilder();
    private String delimiter;
    boolean existContent = false;

    public DelimiterStringBuilder(String delimiter) {

        this.delimiter = delimiter;

    }

    public void append(String content) {

        if (!StringUtils.isBlank(content)) {

            // The delimiter goes before every kept piece except the first, so appending "a" then
            // "b" with "," gives "a,b".
            if (existContent) {
                builder.append(delimiter);
            }

            existContent = true;
            builder.append(content);
        }

    }

    @Override
    public String toString() {
        return builder.toString();
    }

}
