/*
 * Checks LoanTranche as a HasPrincipalChanged. The principal change is the tranche amount, and the
 * entry and creation dates are both the expected disbursement date. Being disbursed and having
 * been activated both follow whether a disbursement transaction key is set. The entity name is the
 * index plus one.
 */
package com.valbetra.loans.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.model.Money;

import java.util.Date;

import org.junit.jupiter.api.Test;

class LoanTranchePrincipalChangeTest {

    @Test
    void aTrancheRaisesThePrincipalByItsAmountOnceDisbursed() {
        Date expected = new Date(1_700_000_000_000L);
        HasPrincipalChanged tranche = new LoanTranche(Money.from(2500), expected);
        assertEquals(Money.from(2500), tranche.getPrincipalChanged());
        assertEquals(expected, tranche.getEntryDate());
        assertEquals(expected, tranche.getCreationDate());
        // Without a transaction key the tranche has not been activated, and it never carries an
        // index interest rate.
        assertFalse(tranche.wasActivated());
        assertNull(tranche.getIndexInterestRate());
    }

    @Test
    void disbursementIsTheTransactionKeyAndCanBeUndone() {
        // The single-argument constructor takes only an amount.
        LoanTranche tranche = new LoanTranche(Money.from(100));
        tranche.setDisbursementTransactionKey("transaction");
        assertTrue(tranche.isDisbursed());
        assertTrue(tranche.wasActivated());
        // Setting the key back to null undoes the disbursement.
        tranche.setDisbursementTransactionKey(null);
        assertFalse(tranche.isDisbursed());
    }

    @Test
    void tranchesAreNamedFromOne() {
        LoanTranche tranche = new LoanTranche(Money.from(100));
        // A new tranche is named "1", so its index starts at 0. Index 2 gives "3", and a null
        // index makes getEntityName throw NullPointerException.
        assertEquals("1", tranche.getEntityName());
        tranche.setIndex(2);
        assertEquals("3", tranche.getEntityName());
        tranche.setIndex(null);
        assertThrows(NullPointerException.class, tranche::getEntityName);
    }

    @Test
    void aTrancheWithoutAnAmountChangesNothingKnown() {
        // The cast selects the Money constructor among the single-argument overloads, since a bare
        // null would be ambiguous. With no amount, both the principal change and the entry date
        // are null.
        LoanTranche tranche = new LoanTranche((Money) null);
        assertNull(tranche.getPrincipalChanged());
        assertNull(tranche.getEntryDate());
    }
}
