/*
 * Checks that FileUtil.replaceInvalidFileNameCharacters makes a name usable by turning each run of
 * invalid characters into one underscore.
 */
package com.valbetra.core.shared.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class UploadedFileNameTest {

    @Test
    void eachRunOfInvalidCharactersBecomesOneUnderscore() {
        // The space and the two ampersands each become one underscore, dots are kept so ".."
        // stays, and "(2024)" becomes "_2024_".
        assertEquals("a_b_c.txt", FileUtil.replaceInvalidFileNameCharacters("a b&&c.txt"));
        assertEquals(".._etc_passwd", FileUtil.replaceInvalidFileNameCharacters("../etc/passwd"));
        assertEquals("report_2024_.pdf", FileUtil.replaceInvalidFileNameCharacters("report (2024).pdf"));
    }

    @Test
    void aValidNameIsKeptAsItIs() {
        // Hyphens, underscores and dots are all valid, so the name comes back unchanged.
        assertEquals("loan-contract_v2.docx", FileUtil.replaceInvalidFileNameCharacters("loan-contract_v2.docx"));
    }

    @Test
    void aMissingNameIsRejected() {
        // A null name throws NullPointerException rather than giving an empty result.
        assertThrows(NullPointerException.class, () -> FileUtil.replaceInvalidFileNameCharacters(null));
    }
}
