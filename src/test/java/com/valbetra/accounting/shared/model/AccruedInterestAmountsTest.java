/*
 * Covers four small models: the amounts of an accrued-interest summary, the reversal flag of
 * accrued-amount transaction types, the key that groups journal entry summaries by branch and GL
 * account, and the set of overdraft GL resources.
 */
package com.valbetra.accounting.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounting.server.service.model.GLJournalEntriesSummaryBranchAndGLAccountKey;
import com.valbetra.accounts.shared.model.TransactionType;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AccruedInterestAmountsTest {

    @Test
    void accruedInterestIsKeptApartFromOverdraftInterest() {
        InterestAccruedAmountSummary summary = new InterestAccruedAmountSummary();
        summary.setInterestAmount(new BigDecimal("12.50"));
        summary.setOverdraftInterestAmount(new BigDecimal("3.25"));
        // compareTo, since 12.50 and 12.5 differ in scale.
        assertEquals(0, summary.getInterestAmount().getAmount().compareTo(new BigDecimal("12.5")));
        assertEquals(0, summary.getOverdraftInterestAmount().getAmount().compareTo(new BigDecimal("3.25")));
        // Technical overdraft interest was never set, yet it reads back as a Money whose sign is
        // zero.
        assertEquals(0, summary.getTechnicalOverdraftInterestAmount().getAmount().signum());
    }

    @Test
    void onlyTheAccrualAdjustmentIsAReversal() {
        AccuredAmountTransactionType type = new AccuredAmountTransactionType();
        type.setAccuredAmountType(AccuredAmountTransactionType.AccuredAmountType.ACCRUED_TRANSACTION);
        // A plain accrual is not a reversal; only the adjustment is, and the scope stays
        // ACCRUED_AMOUNT.
        assertFalse(type.isReversal());
        type.setAccuredAmountType(AccuredAmountTransactionType.AccuredAmountType.ACCRUED_TRANSACTION_ADJUSTMENT);
        assertTrue(type.isReversal());
        assertEquals(TransactionType.Scope.ACCRUED_AMOUNT, type.getScope());
    }

    @Test
    void summariesOfOneBranchAndGLAccountGroupTogether() {
        Map<GLJournalEntriesSummaryBranchAndGLAccountKey, BigDecimal> totals = new HashMap<>();
        // merge with BigDecimal::add sums values under equal keys, so fresh keys with the same
        // parts collide: 1 + 10 = 11 for ("branch", "gl1"). The key with a null branch stays
        // separate, which makes 2 entries.
        totals.merge(new GLJournalEntriesSummaryBranchAndGLAccountKey("branch", "gl1"), BigDecimal.ONE, BigDecimal::add);
        totals.merge(new GLJournalEntriesSummaryBranchAndGLAccountKey("branch", "gl1"), BigDecimal.TEN, BigDecimal::add);
        totals.merge(new GLJournalEntriesSummaryBranchAndGLAccountKey(null, "gl1"), BigDecimal.ONE, BigDecimal::add);
        assertEquals(2, totals.size());
        assertEquals(new BigDecimal("11"), totals.get(new GLJournalEntriesSummaryBranchAndGLAccountKey("branch", "gl1")));
        // The order of the arguments matters: swapping branch and GL account gives a different
        // key.
        assertNotEquals(new GLJournalEntriesSummaryBranchAndGLAccountKey("branch", "gl1"),
                new GLJournalEntriesSummaryBranchAndGLAccountKey("gl1", "branch"));
    }

    @Test
    void overdraftResourcesAreTheFourOverdraftAccounts() {
        assertTrue(GLFinancialResource.OVERDRAFT_INTEREST_INCOME.isOverdraftResource());
        assertFalse(GLFinancialResource.INTEREST_INCOME.isOverdraftResource());
        // Exactly four resources count as overdraft ones.
        assertEquals(4, GLFinancialResource.getOverdraftResources().size());
    }
}
