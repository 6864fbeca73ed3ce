/*
 * Checks that an accrued-amount transaction of the adjustment kind reports its accrued amount as
 * both the amount and the interest amount. It also checks that the transaction counts as a
 * reversal and passes its product type on to its type.
 */
package com.valbetra.accounting.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.AccruedAmount;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.core.shared.model.Money;

import org.junit.jupiter.api.Test;

class AccruedAmountPostingTest {

    @Test
    void theAccruedAmountFillsBothTheAmountAndTheInterest() {
        AccruedAmount accrued = new AccruedAmount();
        accrued.setAmount(Money.from("12.50"));
        AccruedAmountTransaction transaction =
                new AccruedAmountTransaction(AccuredAmountTransactionType.AccuredAmountType.ACCRUED_TRANSACTION_ADJUSTMENT);
        transaction.setAccruedAmount(accrued);
        transaction.setProductType(ProductType.LOAN);

        TransactionAmounts amounts = transaction.getTransactionAmounts();
        // The input is 12.50 and the expectation is 12.5, so this relies on Money equality
        // ignoring that trailing zero.
        assertEquals(Money.from("12.5"), amounts.getAmount());
        assertEquals(Money.from("12.5"), amounts.getInterestAmount());
        // Both the type and the transaction itself report the reversal.
        assertTrue(transaction.getType().isReversal());
        assertTrue(transaction.isReversal());
        // The product type set on the transaction is read back through its type.
        assertEquals(ProductType.LOAN, transaction.getType().getType());
    }
}
