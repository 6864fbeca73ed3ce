/*
 * Checks how ID templates are matched against whole IDs, and that the document size limit is read
 * from the test security settings.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IdTemplateAndDocumentSizeTest {

    @Test
    void idsMustFitTheirTemplateWhole() {
        // In a template @ stands for a letter, accented ones included, # for a digit and $ for a
        // letter or digit; any other character must appear as written.
        assertTrue(ServerRegExpUtil.validate("@@-####", "AB-1234"));
        assertTrue(ServerRegExpUtil.validate("@@-####", "ÉÇ-0042"));
        assertTrue(ServerRegExpUtil.validate("$$$", "a1Z"));
        // A template must match the whole ID, so one digit too few or too many fails.
        assertFalse(ServerRegExpUtil.validate("@@-####", "AB-123"));
        assertFalse(ServerRegExpUtil.validate("@@-####", "AB-12345"));
        assertFalse(ServerRegExpUtil.validate("@@-####", "A1-1234"));
        // The dot is literal, not a regex wildcard, so x does not match it; the brackets in LN(#)
        // are literal too.
        assertFalse(ServerRegExpUtil.validate("@@.##", "ABx12"));
        assertTrue(ServerRegExpUtil.validate("LN(#)", "LN(7)"));
    }

    @Test
    void documentSizeLimitComesFromTheSecuritySettings() {
        // security.properties of the tests sets documents.size.max to 10 bytes
        assertEquals(10L, DocumentsMaxSizeHelper.getDocumentsMaxSizeInBytes());
        // 10 bytes is less than one megabyte, so the whole-megabyte value is 0.
        assertEquals(0L, DocumentsMaxSizeHelper.getDocumentsMaxSizeInMegaBytes());
    }
}
