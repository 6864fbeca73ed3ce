/*
 * Checks RecipientType.forAccountHolderType, which maps an account holder type to the set of
 * recipient types whose templates may reach that holder. A client maps to ALL plus CLIENT, a group
 * maps to ALL plus GROUP, and null throws NullPointerException.
 */
package com.valbetra.notifications.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.accounts.shared.model.AccountHolderType;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class RecipientTypeForHolderTest {

    @Test
    void clientHoldersMayBeNotifiedByClientAndAllTemplates() {
        assertEquals(EnumSet.of(RecipientType.ALL, RecipientType.CLIENT),
                RecipientType.forAccountHolderType(AccountHolderType.CLIENT));
    }

    @Test
    void groupHoldersGetGroupTemplatesButNeverClientOnes() {
        assertEquals(EnumSet.of(RecipientType.ALL, RecipientType.GROUP),
                RecipientType.forAccountHolderType(AccountHolderType.GROUP));
    }

    @Test
    void missingHolderTypeIsRejected() {
        assertThrows(NullPointerException.class, () -> RecipientType.forAccountHolderType(null));
    }
}
