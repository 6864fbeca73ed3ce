/*
 * Checks whether an input string fits a template pattern. The template is turned into a regex by
 * the shared RegExpUtils, using Unicode-aware letter and letter-or-digit classes and ASCII digits.
 */
package com.valbetra.core.server.helper;

import com.valbetra.core.shared.helper.RegExpUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerRegExpUtil {

    private static final String LETTER_PATTERN_INSENSITIVE = "\\p{L}";

    private static final String DIGIT_PATTERN = "[0-9]";

    private static final String ALPHA_NUMERIC_PATTERN = "[\\p{L}\\p{Digit}]";

    public static boolean validate(final String pattern, final String input) {

        final String validationPattern =
                RegExpUtils.getRegexForTemplate(pattern, LETTER_PATTERN_INSENSITIVE, DIGIT_PATTERN,
                        ALPHA_NUMERIC_PATTERN);
        // The pattern is compiled on every call, and matches() requires the whole input to fit,
        // not just a substring.
        final Pattern regExp = Pattern.compile(validationPattern);

        final Matcher matcher = regExp.matcher(input);
        return matcher.matches();

    }
}
