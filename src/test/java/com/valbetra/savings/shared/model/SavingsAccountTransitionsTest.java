/*
 * Walks a current savings account through pending approval, approval, activation and closure,
 * checking at each step whether a withdrawal is allowed. It also checks how a fully used overdraft
 * interacts with the balance. Withdrawals are expected to need both an active state and room to
 * withdraw. A positive balance gives that room even when the overdraft is exhausted.
 */
package com.valbetra.savings.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

class SavingsAccountTransitionsTest {

    @Test
    void aCurrentAccountIsApprovedActivatedAndClosedAndMayWithdrawOnlyWhileActive() {
        Date approved = new Date(1_700_000_000_000L);
        Date closed = new Date(1_710_000_000_000L);
        SavingsAccount account = new SavingsAccount("SA1", "EUR");
        account.setAccountType(SavingsType.CURRENT_ACCOUNT);
        account.setAccountState(AccountState.PENDING_APPROVAL);
        assertTrue(account.isPendingApproval());
        assertFalse(account.canMakeWithdrawal());

        account.approveAccount(approved);
        assertEquals(AccountState.APPROVED, account.getAccountState());
        assertEquals(approved, account.getApprovedDate());
        assertTrue(account.canActivate());
        assertFalse(account.canMakeWithdrawal());

        // Putting the account in arrears before activation lets the next assertion show that
        // activateAccount clears the arrears date.
        account.setToInArrears(approved);
        account.activateAccount();
        assertTrue(account.isActive());
        assertNull(account.getLastSetToArrearsDate());
        // empty balance, no overdraft room (limit and amount both 0): nothing to withdraw yet
        assertTrue(account.withdrawalLimitReached());
        assertFalse(account.canMakeWithdrawal());
        // A balance of 100 alone opens room to withdraw, with no overdraft set.
        account.setBalance(Money.from(100));
        assertTrue(account.canMakeWithdrawal());

        // Closing records the given date and ends the active state, so withdrawals stop even
        // though the balance is still 100.
        account.closeAccount(closed);
        assertTrue(account.isClosed());
        assertEquals(closed, account.getClosedDate());
        assertFalse(account.canMakeWithdrawal());
    }

    @Test
    void anExhaustedOverdraftOnAnEmptyBalanceStopsWithdrawals() {
        SavingsAccount account = new SavingsAccount("SA2", "EUR");
        account.setAccountType(SavingsType.CURRENT_ACCOUNT);
        account.setAccountState(AccountState.ACTIVE);
        account.setAllowOverdraft(Boolean.TRUE);
        account.setOverdraftLimit(new BigDecimal("500"));
        // An overdraft amount equal to the limit, 500 of 500, leaves no overdraft room.
        account.setOverdraftAmount(new BigDecimal("500"));
        account.setBalance(Money.zero());
        assertTrue(account.withdrawalLimitReached());
        assertFalse(account.canMakeWithdrawal());

        // A balance of 10 is enough room even with the overdraft used up.
        account.setBalance(Money.from(10));
        assertFalse(account.withdrawalLimitReached());
        assertTrue(account.canMakeWithdrawal());
    }
}
