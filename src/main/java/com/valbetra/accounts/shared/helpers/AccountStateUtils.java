package com.valbetra.accounts.shared.helpers;

import com.google.common.collect.Sets;
import com.valbetra.accounts.shared.model.AccountEditType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Utility class for working with {@link AccountState}s
 */

public class AccountStateUtils {

    /** the full state separator */
    private static final String FULL_STATE_SEPARATOR = "-";

    /** the set of all loan account states in which loan can be active */
    public static final Set<AccountState> LOAN_ACCOUNT_ACTIVE_STATES =
            Sets.immutableEnumSet(AccountState.ACTIVE_IN_ARREARS, AccountState.ACTIVE);

    /** the set of all loan account states in which loan can be closed */
    public static final Set<AccountState> LOAN_ACCOUNT_CLOSE_STATES =
            Sets.immutableEnumSet(AccountState.CLOSED, AccountState.CLOSED_WRITTEN_OFF,
                    AccountState.CLOSED_REJECTED, AccountState.WITHDRAWN);
    /**
     * The set of all loan accounts states in which loan is still pre-active, i.e. before
     * disbursement
     */
    public static final Set<AccountState> LOAN_ACCOUNT_PRE_ACTIVE_STATES =
            Sets.immutableEnumSet(AccountState.PENDING_APPROVAL, AccountState.PARTIAL_APPLICATION,
                    AccountState.APPROVED);

    /** the states where the account is active, locked or in arrears - these are also called active*/
    public static final Set<AccountState> ACTIVE_ACTIVE_IN_ARREARS_LOCKED_STATES =
            Sets.immutableEnumSet(AccountState.ACTIVE_IN_ARREARS, AccountState.ACTIVE,
                    AccountState.LOCKED, AccountState.LOCKED_CAPPING);


     /** Gets the list of states which can apply to a loan account */
    public static List<AccountState> getLoanAccountStates() {
        // Only states that are loan states and activated for LOAN products;
        // getAllLoanAccountStates drops the activation check.
        List<AccountState> loanAccountStates = new ArrayList<>();
        for (AccountState state : AccountState.values()) {
            if (state.isLoanState() && state.isActivated(ProductType.LOAN)) {
                loanAccountStates.add(state);
            }
        }
        return loanAccountStates;
    }

    /**
     * Gets the list of all states, both activated and de-activated which can apply to a loan
     * account
     */
    public static List<AccountState> getAllLoanAccountStates() {
        List<AccountState> loanAccountStates = new ArrayList<>();
        for (AccountState state : AccountState.values()) {
            if (state.isLoanState()) {
                loanAccountStates.add(state);
            }
        }
        return loanAccountStates;
    }

    /** Gets the list of substates which are valid for a loan account */
    public static List<AccountState> getLoanAccountSubStates() {
        List<AccountState> loanAccountSubStates = new ArrayList<>();
        for (AccountState state : AccountState.values()) {
            if (state.isLoanSubState() && state.isActivated(ProductType.LOAN)) {
                loanAccountSubStates.add(state);
            }
        }
        return loanAccountSubStates;
    }

    /** Get all account states for a loan account which are not in the closed state */
    public static List<AccountState> getNonClosedLoanAccountStates() {
        final List<AccountState> accountStates = new ArrayList<>();
        // Builds on the activated loan states, so states de-activated for loans are never returned
        // here.
        final List<AccountState> allLoanStateValues = getLoanAccountStates();
        for (final AccountState accountState : allLoanStateValues) {
            if (!accountState.isClosedLoan()) {
                accountStates.add(accountState);
            }
        }
        return accountStates;
    }

    /**
     * Returns true if the full account state is a pre-active one, or a closed one (withdrawn or
     * rejected) reached without activation
     */
    public static Boolean isPreActiveLoanAccountState(AccountState.FullAccountState fullAccountState) {
        // The list is rebuilt on every call; matching relies on FullAccountState equality over
        // state and sub-state.
        final List<AccountState.FullAccountState> accountStates = new ArrayList<>();
        for (AccountState state : LOAN_ACCOUNT_PRE_ACTIVE_STATES) {
            accountStates.add(new AccountState.FullAccountState(state, null));
        }
        // A withdrawn loan is stored as CLOSED with sub-state WITHDRAWN, which counts as closed
        // without activation.
        accountStates.add(new AccountState.FullAccountState(AccountState.CLOSED, AccountState.WITHDRAWN));
        accountStates.add(new AccountState.FullAccountState(AccountState.CLOSED_REJECTED, null));
        return accountStates.contains(fullAccountState);
    }

    /** Get all the account states for a loan account which are in the closed state */
    public static List<AccountState> getClosedLoanAccountStates() {
        final List<AccountState> accountStates = new ArrayList<>();
        final List<AccountState> allLoanStateValues = getLoanAccountStates();
        for (final AccountState accountState : allLoanStateValues) {
            if (accountState.isClosedLoan()) {
                accountStates.add(accountState);
            }
        }
        return accountStates;
    }

    /** Returns a full account state from a string */
    public static AccountState.FullAccountState getFullAccountStateFromString(String fullStateString) {
        if (fullStateString != null && !fullStateString.isEmpty()) {
            // Splitting on "-" means "CLOSED-WITHDRAWN" gives state CLOSED and sub-state
            // WITHDRAWN; a name that itself holds "-" would be split too.
            final String[] parts = fullStateString.split(FULL_STATE_SEPARATOR);

            // valueOf throws IllegalArgumentException for an unknown name, so bad input fails
            // rather than returning null.
            final AccountState state = AccountState.valueOf(parts[0]);

            AccountState subState = null;

            // Any part beyond the second is ignored; with three or more parts no sub-state is set.
            if (parts.length == 2) {
                subState = AccountState.valueOf(parts[1]);
            }

            return new AccountState.FullAccountState(state, subState);
        }

        // Null or empty input gives null, not an exception.
        return null;
    }

    /** Returns true if the state of the account allows all the fields to be edited at once */
    public static boolean isAccountInFullEditType(AccountState accountState) {
        // Throws NullPointerException if the edit type returned for the state is null.
        return AccountUtils.getAccountEditTypeByState(accountState).equals(
                AccountEditType.FULLL_EDIT);
    }

    /** Returns true if the state of the loan locks the account */
    public static boolean isLockedState(AccountState state) {
        // A null state counts as not locked.
        return state != null && state.isLocked();
    }

    public static List<AccountState> getAccountStatesForHolidayRescheduling() {
        return getNonClosedLoanAccountStates();
    }

    /**
     * Soft-closed means closed rejected or closed withdrawn; the account must not be null.
     */
    public static boolean isInSoftClosedState(final LoanAccount loanAccount) {
        return isInClosedRejectedState(loanAccount) || loanAccount.isClosedWithdrawn();
    }

    /** Returns true if the state of the accounts is Closed Rejected */
    public static boolean isInClosedRejectedState(LoanAccount loanAccount) {
        final AccountState accountState = loanAccount.getState();

        // Comparing from the constant means a null state gives false rather than throwing.
        return AccountState.CLOSED_REJECTED.equals(accountState);
    }

    /** Return true if the loan is pre-active */
    public static boolean isInPreActiveState(LoanAccount loanAccount) {
        final AccountState accountState = loanAccount.getState();

        return LOAN_ACCOUNT_PRE_ACTIVE_STATES.contains(accountState);
    }
}
