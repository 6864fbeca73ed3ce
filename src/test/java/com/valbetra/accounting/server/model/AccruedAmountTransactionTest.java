/*
 * Unit tests for how an accrued amount transaction turns its accrual into transaction amounts and
 * type data. A helper builds a savings accrual from given interest and overdraft interest amounts.
 * Each test checks either the amounts, the parent account type, the reversal flags, or the failure
 * when the accrual and product type are missing.
 */
package com.valbetra.accounting.server.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounting.shared.model.AccuredAmountTransactionType.AccuredAmountType;
import com.valbetra.accounts.server.model.AccruedAmount;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.Money;

import org.junit.jupiter.api.Test;

class AccruedAmountTransactionTest {

    /**
     * Amounts are decimal strings; the product type is always SAVINGS, which the account-type and
     * type checks rely on.
     */
    private static AccruedAmountTransaction accrual(AccuredAmountType type, String interest, String overdraftInterest) {
        AccruedAmount accrued = new AccruedAmount();
        accrued.setInterestAccruedAmount(Money.from(interest));
        accrued.setOverdraftInterestAccruedAmount(Money.from(overdraftInterest));
        AccruedAmountTransaction transaction = new AccruedAmountTransaction(type);
        transaction.setAccruedAmount(accrued);
        transaction.setProductType(ProductType.SAVINGS);
        return transaction;
    }

    @Test
    void accruedSavingsInterestIsPostedAsInterest() {
        // With interest 7 and overdraft interest 0, the whole amount of 7 is posted as interest
        // and overdraft interest stays zero.
        AccruedAmountTransaction transaction = accrual(AccuredAmountType.ACCRUED_TRANSACTION, "7", "0");
        TransactionAmounts amounts = transaction.getTransactionAmounts();
        assertEquals(Money.from("7"), amounts.getAmount());
        assertEquals(Money.from("7"), amounts.getInterestAmount());
        assertEquals(Money.zero(), amounts.getOverdraftInterestAmount());
        assertEquals(Account.Type.SAVINGS, transaction.getParentAccountType());
        assertEquals(ProductType.SAVINGS, transaction.getType().getType());
        assertEquals(TransactionType.Scope.ACCRUED_AMOUNT, transaction.getType().getScope());
    }

    @Test
    void aNetOverdraftAccrualIsPostedAsOverdraftInterestWithAPositiveAmount() {
        TransactionAmounts amounts = accrual(AccuredAmountType.ACCRUED_TRANSACTION, "0", "5").getTransactionAmounts();
        assertEquals(Money.from("5"), amounts.getAmount());
        assertEquals(Money.from("5"), amounts.getOverdraftInterestAmount());
        assertEquals(Money.zero(), amounts.getInterestAmount());

        // With both accrued amounts at 0, a technical overdraft accrual of 2 alone yields
        // overdraft interest of 2.
        AccruedAmountTransaction technical = accrual(AccuredAmountType.ACCRUED_TRANSACTION, "0", "0");
        technical.getAccruedAmount().setTechnicalOverdraftAccruedInterestAmount(Money.from("2"));
        assertEquals(Money.from("2"), technical.getTransactionAmounts().getOverdraftInterestAmount());
    }

    @Test
    void anAdjustmentIsAReversalTypeButNotAReversalTransaction() {
        AccruedAmountTransaction adjustment = accrual(AccuredAmountType.ACCRUED_TRANSACTION_ADJUSTMENT, "7", "0");
        // The adjustment's type counts as a reversal, yet the transaction itself reports neither
        // being a reversal nor having been reversed.
        assertTrue(adjustment.getType().isReversal());
        assertFalse(adjustment.isReversal());
        assertFalse(adjustment.wasReversed());
    }

    @Test
    void amountsAndAccountTypeNeedTheAccrualAndTheProductType() {
        AccruedAmountTransaction empty = new AccruedAmountTransaction(AccuredAmountType.ACCRUED_TRANSACTION);
        // With no accrual and no product type set, both calls throw NullPointerException rather
        // than returning empty values.
        assertThrows(NullPointerException.class, empty::getTransactionAmounts);
        assertThrows(NullPointerException.class, empty::getParentAccountType);
    }
}
