/*
 * Finds a Language constant from an ISO code or a hyphenated locale code, returning null for null
 * or unmatched input.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Language;

public class LanguageUtils {

    public static Language getLanguageFromIsoCode(final String isoCode) {
        if(isoCode == null) {
            return null;
        }

        for(Language language : Language.values()) {
            // Matches case-insensitively and returns the first constant in declaration order.
            if(isoCode.compareToIgnoreCase(language.getIsoCode()) == 0) {
                return language;
            }
        }

        return null;
    }

    public static Language getLanguageFromCode(final String languageCode) {
        if (languageCode == null) {
            return null;
        }
        // Only the part before the first hyphen is matched, so "pt-BR" looks up "pt".
        String[] languageParts = languageCode.split("-");
        return getLanguageFromIsoCode(languageParts[0]);
    }
}
