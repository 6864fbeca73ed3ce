/*
 * Pins down the groupings defined on AccountState and SavingsTransactionType. For states, it
 * checks which belong to the savings life cycle, which count as activated for savings, and how the
 * closed and non-closed lists split all states. For transaction types, it checks which activate an
 * account, which can be reversed, which are reversals and which are still offered. Several lists
 * are compared in order, so reordering a constant list breaks these tests.
 */
package com.valbetra.savings.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.ProductType;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class SavingsLifeCycleTest {

    @Test
    void aSavingsAccountGoesFromPendingToActiveToClosed() {
        List<AccountState> lifeCycle = Arrays.asList(AccountState.PENDING_APPROVAL, AccountState.APPROVED,
                AccountState.ACTIVE, AccountState.DORMANT, AccountState.MATURED, AccountState.CLOSED);
        for (AccountState state : lifeCycle) {
            // The state name is passed as the failure message, so a failing loop names the state
            // that failed.
            assertTrue(state.isSavingsState(), state.name());
            assertTrue(state.isActivated(ProductType.SAVINGS), state.name());
        }
        assertTrue(AccountState.ACTIVE.isActive());
        // Dormant is a savings state and counts as activated, yet it is not active.
        assertFalse(AccountState.DORMANT.isActive());
        assertTrue(AccountState.CLOSED.isClosed());
    }

    @Test
    void loanOnlyStatesAreNoSavingsStates() {
        assertFalse(AccountState.PARTIAL_APPLICATION.isSavingsState());
        // A partial application is a loan-only state, outside the savings cycle.
        assertFalse(AccountState.PARTIAL_APPLICATION.isActivated(ProductType.SAVINGS));
        assertFalse(AccountState.LOCKED_CAPPING.isSavingsState());
        assertTrue(AccountState.LOCKED.isSavingsState());
        // Locked belongs to savings and also serves as a loan sub state.
        assertTrue(AccountState.LOCKED.isLoanSubState());
    }

    @Test
    void deprecatedClosedWithdrawnIsNoLongerActivatedNorClosed() {
        // Closed withdrawn is still a savings state, but it counts as neither activated nor
        // closed.
        assertTrue(AccountState.CLOSED_WITHDRAWN.isSavingsState());
        assertFalse(AccountState.CLOSED_WITHDRAWN.isActivated(ProductType.SAVINGS));
        assertFalse(AccountState.CLOSED_WITHDRAWN.isClosed());
    }

    @Test
    void closedAndNonClosedStatesSplitAllStates() {
        assertEquals(Arrays.asList(AccountState.CLOSED, AccountState.CLOSED_WRITTEN_OFF, AccountState.WITHDRAWN,
                AccountState.CLOSED_REJECTED), AccountState.getClosedStates());
        // The two sizes must add up to the number of states. Together with withdrawn being absent
        // from the non-closed list, this is how the test checks that the two lists split the
        // states.
        assertEquals(AccountState.values().length,
                AccountState.getClosedStates().size() + AccountState.getNonClosedStatesArray().length);
        assertFalse(AccountState.getNonClosedStates().contains(AccountState.WITHDRAWN));
        // The active and in-arrears states come first, followed by the four closed states in the
        // same order that getClosedStates gives.
        assertEquals(Arrays.asList(AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS, AccountState.CLOSED,
                AccountState.CLOSED_WRITTEN_OFF, AccountState.WITHDRAWN, AccountState.CLOSED_REJECTED),
                AccountState.getActiveAndClosedStates());
    }

    @Test
    void stateAndSubStateTogetherMakeTheFullState() {
        // FullAccountState equality covers both the state and the sub state: an identical pair is
        // equal, and adding a locked sub state makes the pair differ.
        assertEquals(new AccountState.FullAccountState(AccountState.ACTIVE, null),
                new AccountState.FullAccountState(AccountState.ACTIVE, null));
        assertNotEquals(new AccountState.FullAccountState(AccountState.ACTIVE, AccountState.LOCKED),
                new AccountState.FullAccountState(AccountState.ACTIVE, null));
    }

    @Test
    void onlyDepositsAndWithdrawalsActivateAnAccount() {
        // The activation types come back as an array, so the array is wrapped in a list to compare
        // it in order.
        assertEquals(Arrays.asList(SavingsTransactionType.DEPOSIT, SavingsTransactionType.WITHDRAWAL),
                Arrays.asList(SavingsTransactionType.getActivationTransactionTypes()));
    }

    @Test
    void reversibleOperationsAreNeverReversalsThemselves() {
        // Every constant is checked, so no type may be both reversible and a reversal.
        for (SavingsTransactionType type : SavingsTransactionType.values()) {
            assertFalse(type.isReversible() && type.isReversal(), type.name());
        }
        assertTrue(SavingsTransactionType.WITHDRAWAL.isReversible());
        assertTrue(SavingsTransactionType.WITHDRAWAL_ADJUSTMENT.isReversal());
        assertFalse(SavingsTransactionType.INTEREST_APPLIED.isReversible());
        assertFalse(SavingsTransactionType.getNonReversalTypes().contains(SavingsTransactionType.ADJUSTMENT));
    }

    @Test
    void deprecatedOperationsAreNotOffered() {
        // Creation and begin maturity period are missing from the offered values, while
        // withholding tax stays.
        List<SavingsTransactionType> active = SavingsTransactionType.getActiveValues();
        assertFalse(active.contains(SavingsTransactionType.CREATION));
        assertFalse(active.contains(SavingsTransactionType.BEGIN_MATURITY_PERIOD));
        assertTrue(active.contains(SavingsTransactionType.WITHHOLDING_TAX));
        assertEquals(ProductType.SAVINGS, SavingsTransactionType.DEPOSIT.getType());
    }
}
