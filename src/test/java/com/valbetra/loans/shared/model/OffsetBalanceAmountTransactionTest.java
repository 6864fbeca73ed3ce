/*
 * Checks OffsetBalanceAmountTransaction, which is built through its Builder. The amount it changes
 * is its balance offset, whatever argument is passed in. It reports OFFSET_PRINCIPAL as its change
 * type and OFFSET_PRINCIPAL_BALANCE as its source, and it counts as activated. build needs the
 * key, creation date and offset, and the getters for transaction IDs, amounts, rates and principal
 * payment throw.
 */
package com.valbetra.loans.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

class OffsetBalanceAmountTransactionTest {

    /**
     * Sets every field, with epoch-based dates, so each test can null out one field or build right
     * away.
     */
    private static OffsetBalanceAmountTransaction.Builder offsetOf(String amount) {
        return new OffsetBalanceAmountTransaction.Builder().encodedKey("key").entryDate(new Date(0))
                .creationDate(new Date(1)).balanceOffset(Money.from(amount));
    }

    @Test
    void anOffsetChangesThePrincipalBalanceByItsAmountWhateverTheFactory() {
        HasBalanceChanged offset = offsetOf("-250.75").build();
        // Passing null as the argument shows the result does not depend on it. The negative offset
        // keeps its sign and its two decimals.
        assertEquals(Money.from("-250.75"), offset.getAmountChanged(null));
        assertEquals(new BigDecimal("-250.75"), offset.getBigDecimalAmountChanged(null));
        assertEquals(HasBalanceChanged.BalanceChangeType.OFFSET_PRINCIPAL, offset.getBalanceChangeType());
        assertEquals(BalanceChangedSourceType.OFFSET_PRINCIPAL_BALANCE, offset.getSourceType());
        assertTrue(offset.wasActivated());
    }

    @Test
    void everyFieldIsNeededToBuildAnOffset() {
        // Each of these three fields set to null makes build throw NullPointerException.
        assertThrows(NullPointerException.class, () -> offsetOf("1").encodedKey(null).build());
        assertThrows(NullPointerException.class, () -> offsetOf("1").creationDate(null).build());
        assertThrows(NullPointerException.class, () -> offsetOf("1").balanceOffset(null).build());
    }

    @Test
    void anOffsetHasNoIdNorAllocationAmountsNorRates() {
        HasBalanceChanged offset = offsetOf("1").build();
        // Each getter throws a RuntimeException instead of returning a value.
        assertThrows(RuntimeException.class, offset::getTransactionId);
        assertThrows(RuntimeException.class, () -> offset.getAmount(RepaymentAllocationElement.PRINCIPAL));
        assertThrows(RuntimeException.class, () -> offset.getTaxAmount(RepaymentAllocationElement.INTEREST));
        assertThrows(RuntimeException.class, offset::getInterestRate);
        assertThrows(RuntimeException.class, offset::getPrincipalPayment);
    }
}
