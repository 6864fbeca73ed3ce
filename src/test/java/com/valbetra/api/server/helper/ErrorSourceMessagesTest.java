/*
 * Checks the exact wording of the API's error-source messages for body parts, identity document
 * indexes and sorting parameters.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ErrorSourceMessagesTest {

    @Test
    void messagesNameTheExpectedPartsTheBadDocumentIndexesAndTheSortingField() {
        assertEquals("Invalid named body part. Expected: file, name", ErrorSourceMessages.getInvalidNamedBodyPart("file", "name"));
        assertEquals("adding other id documents is not possible due to disabled administration option (templates with indexes: 0, 2)",
                ErrorSourceMessages.addingOtherIdDocumentsIsDisabled(Arrays.asList(0, 2)));
        assertEquals("identificationDocumentTemplateKey is invalid for documents with indexes: 1",
                ErrorSourceMessages.invalidIdDocumentTemplateKeys(Arrays.asList(1)));
        // For the sorting message, only the presence of the rejected text is checked, not the full
        // wording.
        assertTrue(ErrorSourceMessages.invalidSortingQueryParamsFormat("lastName:UP").contains("lastName:UP"));
    }
}
