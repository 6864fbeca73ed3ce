package com.valbetra.core.shared.helper;

/**
 * Turns id templates into regular expressions. In a template '@' stands for a letter, '#' for a
 * digit and '$' for a letter or a digit; every other character stands for itself.
 */
public class RegExpUtils {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private RegExpUtils() {
    }

    /**
     * @param template the id template, e.g. "@@-####"
     * @param letterPattern the expression that matches one letter
     * @param digitPattern the expression that matches one digit
     * @param alphaNumericPattern the expression that matches one letter or digit
     * @return the expression matching the values that fit the template
     */
    public static String getRegexForTemplate(final String template, final String letterPattern,
            final String digitPattern, final String alphaNumericPattern) {
        // With patterns "[A-Z]", "[0-9]" and "[A-Z0-9]", the template "@@-####" gives
        // "[A-Z][A-Z]\-[0-9][0-9][0-9][0-9]". No anchors are added, so whether the whole value
        // must fit depends on how the caller applies the expression.
        final StringBuilder regex = new StringBuilder();
        // An empty template yields an empty expression.
        for (int i = 0; i < template.length(); i++) {
            final char c = template.charAt(i);
            switch (c) {
                case '@':
                    regex.append(letterPattern);
                    break;
                case '#':
                    regex.append(digitPattern);
                    break;
                case '$':
                    regex.append(alphaNumericPattern);
                    break;
                default:
                    // letters and digits match themselves; any other character is escaped so
                    // that it is matched literally
                    if (!Character.isLetterOrDigit(c)) {
                        // Digits must not be escaped, because a backslash before a digit forms a
                        // back reference. Java patterns accept a backslash before any
                        // non-alphabetic character.
                        regex.append('\\');
                    }
                    regex.append(c);
            }
        }
        return regex.toString();
    }
}
