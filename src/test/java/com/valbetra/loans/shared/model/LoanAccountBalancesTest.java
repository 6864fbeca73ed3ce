/*
 * Checks the amounts and states that LoanAccount, Repayment and LoanRepayments derive from their
 * stored fields. An account's balance adds its principal, interest, fee and penalty balances, and
 * the balance with accrued amounts adds the accrued interest on top. A repayment's totals add its
 * due and paid amounts for each element. LoanRepayments answers questions about its instalments
 * and merges edited instalments back into a stored list.
 */
package com.valbetra.loans.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.helper.RepaymentPredicates;

import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class LoanAccountBalancesTest {

    /**
     * A short name for Money.from, so amounts read as plain numbers in the assertions.
     */
    private static Money m(String amount) {
        return Money.from(amount);
    }

    @Test
    void accountBalancesDuesAndState() {
        LoanAccount account = new LoanAccount();
        account.setPrincipalBalance(m("100"));
        account.setInterestBalance(m("5"));
        account.setFeesBalance(m("2"));
        account.setPenaltyBalance(m("1"));
        account.setPrincipalDue(m("40"));
        account.setInterestDue(m("5"));
        account.setAccruedInterest(m("3"));
        account.setAccountState(AccountState.ACTIVE_IN_ARREARS);

        // 100 + 5 + 2 + 1 = 108. getTotalBalance gives the same 108 here, and adding the accrued
        // interest of 3 gives 111.
        assertEquals(m("108"), account.getBalance());
        assertEquals(m("108"), account.getTotalBalance());
        assertEquals(m("111"), account.getBalanceWithAccruedAmounts());
        assertEquals(m("5"), account.getBalance(RepaymentAllocationElement.INTEREST));
        assertEquals(m("40"), account.getDueAmount(RepaymentAllocationElement.PRINCIPAL));
        // The total due is 45, from principal due 40 plus interest due 5.
        assertEquals(m("45"), account.getTotalDue());
        // ACTIVE_IN_ARREARS counts as both active and in arrears.
        assertTrue(account.isActive());
        assertTrue(account.isInArrears());
    }

    @Test
    void lockedOnlyInALockedSubState() {
        LoanAccount account = new LoanAccount();
        // A new account with no sub-state is not locked. LOCKED_CAPPING locks it, and
        // PARTIALLY_DISBURSED unlocks it again, so only the sub-state decides.
        assertFalse(account.isLocked());
        account.setAccountSubState(AccountState.LOCKED_CAPPING);
        assertTrue(account.isLocked());
        account.setAccountSubState(AccountState.PARTIALLY_DISBURSED);
        assertFalse(account.isLocked());
    }

    @Test
    void disbursementDateFallsBackToExpectedDate() {
        LoanAccount account = new LoanAccount();
        // With neither date set the result is null. The expected date is used until an actual
        // disbursement date is set, and from then on the actual date wins.
        assertNull(account.getDisbursementDateOrExpectedDisbursementDate());
        Date expected = new Date(1_000_000L);
        account.setExpectedDisbursementDate(expected);
        assertEquals(expected, account.getDisbursementDateOrExpectedDisbursementDate());
        Date actual = new Date(2_000_000L);
        account.setDisbursementDate(actual);
        assertEquals(actual, account.getDisbursementDateOrExpectedDisbursementDate());
    }

    @Test
    void instalmentAmountsAndStates() {
        // The constructor takes the due date, principal due 1000 and interest due 110. With fees
        // of 20, the total due is 1130 and the total paid is 1000 + 55 = 1055, which leaves 75.
        // The interest balance is 110 - 55 = 55, and the principal balance is 0.
        Repayment repayment = new Repayment(new Date(), m("1000"), m("110"));
        repayment.setFeesDue(m("20"));
        repayment.setPrincipalPaid(m("1000"));
        repayment.setInterestPaid(m("55"));
        repayment.setState(Repayment.State.PARTIALLY_PAID);

        assertEquals(m("1130"), repayment.getTotalDue());
        assertEquals(m("1055"), repayment.getTotalPaid());
        assertEquals(m("75"), repayment.getTotalBalance());
        assertEquals(m("55"), repayment.getBalance(RepaymentAllocationElement.INTEREST));
        assertEquals(m("0"), repayment.getBalance(RepaymentAllocationElement.PRINCIPAL));
        // The state set on the repayment decides isPartiallyPaid and isPaid, even though the
        // principal alone is fully paid.
        assertTrue(repayment.isPartiallyPaid());
        assertFalse(repayment.isPaid());

        Repayment late = new Repayment(new Date(), m("10"), m("1"));
        late.setState(Repayment.State.LATE);
        // The list reports late repayments as soon as it holds one repayment in the LATE state.
        assertFalse(new LoanRepayments(Arrays.asList(repayment)).hasLateRepayments());
        assertTrue(new LoanRepayments(Arrays.asList(repayment, late)).hasLateRepayments());
    }

    @Test
    void editedInstalmentsKeepTheHiddenOnesAboveTheFirstEditedOne() {
        // The stored list holds a paid instalment followed by a pending one. The edited list holds
        // only the pending one, and the predicate lets only PENDING instalments be edited.
        Repayment paid = new Repayment("paid");
        paid.setState(Repayment.State.PAID);
        Repayment pending = new Repayment("pending");
        pending.setState(Repayment.State.PENDING);
        LoanRepayments stored = new LoanRepayments(Arrays.asList(paid, pending));
        Repayment edited = new Repayment("pending");
        edited.setState(Repayment.State.PENDING);

        stored.updateInstallmentsInformation(new LoanRepayments(Arrays.asList(edited)),
                RepaymentPredicates.allowedStates(EnumSet.of(Repayment.State.PENDING)), new LoanAccount());

        // After the merge the list still holds two instalments in their original order. So the
        // paid instalment, which the predicate leaves out of editing, keeps its place ahead of the
        // edited one.
        assertEquals(2, stored.numRepayments());
        assertEquals("paid", stored.get(0).getEncodedKey());
        assertEquals("pending", stored.get(1).getEncodedKey());
    }
}
