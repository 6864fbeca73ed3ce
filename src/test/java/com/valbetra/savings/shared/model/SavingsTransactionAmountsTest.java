/*
 * Checks how a savings transaction stores its amount split, detects a changed amount and names its
 * predefined fee. setTransactionAmounts is expected to fail with an AssertionError when the funds
 * and fees parts do not add up to the absolute amount, or when one part is negative. A transaction
 * counts as reversed only after a reversal key is set. getPredefinedFee is expected to fail when
 * more than one fee amount is present.
 */
package com.valbetra.savings.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SavingsTransactionAmountsTest {

    /**
     * A withdrawal of 100 stored as -100, split into 90 of funds and 10 of fees, so 90 + 10 equals
     * the absolute amount of 100.
     */
    private static TransactionAmounts withdrawalOf100WithFee10() {
        TransactionAmounts amounts = new TransactionAmounts();
        amounts.setAmount(Money.from("-100"));
        amounts.setFundsAmount(Money.from("90"));
        amounts.setFeesAmount(Money.from("10"));
        return amounts;
    }

    @Test
    void aWithdrawalKeepsItsSplitAndIsReversedOnlyOnceAReversalKeyIsSet() {
        SavingsTransaction withdrawal = new SavingsTransaction(SavingsTransactionType.WITHDRAWAL, "EUR");
        withdrawal.setTransactionAmounts(withdrawalOf100WithFee10());
        withdrawal.setBalance(Money.from("400"));

        TransactionAmounts read = withdrawal.getTransactionAmounts();
        assertEquals(Money.from("-100"), read.getAmount());
        assertEquals(Money.from("90"), read.getFundsAmount());
        assertEquals(Money.from("10"), read.getFeesAmount());
        assertEquals(Money.from("400"), withdrawal.getBalance());
        // The nonzero amount of -100 makes amountChanged true.
        assertTrue(withdrawal.amountChanged());
        assertFalse(withdrawal.isReversal());
        assertFalse(withdrawal.wasReversed());

        // Setting a reversal key marks the withdrawal as reversed without making it a reversal.
        // Only the adjustment type counts as a reversal.
        withdrawal.setReversalTransactionKey("adjustment-key");
        assertTrue(withdrawal.wasReversed());
        assertTrue(new SavingsTransaction(SavingsTransactionType.WITHDRAWAL_ADJUSTMENT, "EUR").isReversal());
    }

    @Test
    void amountsThatDoNotAddUpToTheAbsoluteAmountAreRejected() {
        TransactionAmounts short10 = withdrawalOf100WithFee10();
        // Dropping the fee leaves 90 + 0 against an absolute amount of 100, so the split is short
        // by 10.
        short10.setFeesAmount(Money.zero());
        assertThrows(AssertionError.class, () -> new SavingsTransaction("EUR").setTransactionAmounts(short10));

        TransactionAmounts negativePart = withdrawalOf100WithFee10();
        // 110 + (-10) still sums to 100, yet the split is rejected because the fee part is
        // negative.
        negativePart.setFundsAmount(Money.from("110"));
        negativePart.setFeesAmount(Money.from("-10"));
        assertThrows(AssertionError.class, () -> new SavingsTransaction("EUR").setTransactionAmounts(negativePart));
    }

    @Test
    void aZeroAmountAtAnyScaleOrNoAmountIsNoChange() {
        SavingsTransaction transaction = new SavingsTransaction("EUR");
        assertFalse(transaction.amountChanged());
        // Zero with ten decimal places still counts as no change, so the check ignores scale,
        // while 0.01 is a change.
        transaction.setAmount(Money.from(new BigDecimal("0.0000000000")));
        assertFalse(transaction.amountChanged());
        transaction.setAmount(Money.from("0.01"));
        assertTrue(transaction.amountChanged());
    }

    @Test
    void onlyASingleFeeAmountNamesThePredefinedFee() {
        SavingsTransaction transaction = new SavingsTransaction("EUR");
        // No fee amounts at all and an empty list both give null. Two entries leave the fee
        // ambiguous, and the getter throws.
        assertNull(transaction.getPredefinedFee());
        transaction.setPredefinedFeeAmounts(new ArrayList<>());
        assertNull(transaction.getPredefinedFee());
        transaction.setPredefinedFeeAmounts(Arrays.asList(new PredefinedFeeAmount(), new PredefinedFeeAmount()));
        assertThrows(RuntimeException.class, transaction::getPredefinedFee);
    }
}
