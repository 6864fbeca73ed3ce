/*
 * Pins down three rules of the line of credit model. Closing sets CLOSED and stores the given
 * date, while reactivating restores ACTIVE and clears that date. The owner is the client when a
 * client key is set and the group otherwise. The id generator type is fixed and cannot be set.
 */
package com.valbetra.linesofcredit.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.model.IdGeneratorType;

import java.util.Date;

import org.junit.jupiter.api.Test;

class LineOfCreditCloseTest {

    @Test
    void closingAndReactivatingMoveTheStateAndTheClosedDateTogether() {
        LineOfCredit lineOfCredit = new LineOfCredit();
        // Any date would do; assertSame below shows that the same Date object is stored, not a
        // copy.
        Date closedOn = new Date(0);

        lineOfCredit.closeLineOfCredit(closedOn);
        assertTrue(lineOfCredit.isClosed());
        assertEquals(LineOfCreditState.CLOSED, lineOfCredit.getState());
        assertSame(closedOn, lineOfCredit.getClosedDate());

        lineOfCredit.reActivateLineOfCredit();
        assertFalse(lineOfCredit.isClosed());
        assertEquals(LineOfCreditState.ACTIVE, lineOfCredit.getState());
        // Reactivation must null the closed date as well as change the state, otherwise a reopened
        // line would still report a closing date.
        assertNull(lineOfCredit.getClosedDate());
    }

    @Test
    void theClientOwnsTheLineWhenSetOtherwiseTheGroup() {
        LineOfCredit lineOfCredit = new LineOfCredit();
        lineOfCredit.setGroupKey("group1");
        assertEquals("group1", lineOfCredit.getOwnerKey());
        assertEquals(AccountHolderType.GROUP, lineOfCredit.getOwnerType());

        // The group key stays set, yet the client key takes precedence, and both getOwnerKey and
        // getAccountHolder follow it.
        lineOfCredit.setClientKey("client1");
        assertEquals("client1", lineOfCredit.getOwnerKey());
        assertEquals(AccountHolderType.CLIENT, lineOfCredit.getAccountHolder().getAccountHolderType());
    }

    @Test
    void theIdGeneratorIsFixedToARandomPattern() {
        LineOfCredit lineOfCredit = new LineOfCredit();

        assertEquals(IdGeneratorType.RANDOM_PATTERN, lineOfCredit.getIdGeneratorType());
        // Setting even the value it already returns throws, so the setter refuses every call, not
        // just changes.
        assertThrows(UnsupportedOperationException.class,
                () -> lineOfCredit.setIdGeneratorType(IdGeneratorType.RANDOM_PATTERN));
    }
}
