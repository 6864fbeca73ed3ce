/*
 * Holds the criteria for selecting savings accounts: account states, a product key, a holder key,
 * a migration event key and a sort order, with branch, user and centre assignment criteria left to
 * the parent filter. Setters store values without checks, and getters return them as stored.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.AssignmentsFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SavingsAccountsFilter extends AssignmentsFilter implements Serializable {

    private static final long serialVersionUID = 2760191762217193818L;

    public enum SortOrder {
        LATEST_ACTIVITY
    }

    /**
     * Defaults to LATEST_ACTIVITY, the enum's only constant, so the sort order is set even when
     * callers never choose one.
     */
    private SortOrder sortOrder = SortOrder.LATEST_ACTIVITY;

    /**
     * Starts as an empty mutable list so that setAccountState can add to it before any list is
     * supplied.
     */
    private List<AccountState> accountStates = new ArrayList<AccountState>();
    private String savingsProductKey = null;
    private String accountHolderKey;
    private String migrationEventKey;

    public SavingsAccountsFilter() {
        // Gives the parent filter the three assignment field names this filter uses.
        super("assignedBranchKey", "assignedUserKey", "assignedCentreKey");
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    public void setAccountStates(List<AccountState> accountStates) {
        // Keeps the caller's list by reference, so later setAccountState calls add to that same
        // list.
        this.accountStates = accountStates;
    }

    // Adds the state to the filtered states instead of replacing them
    public void setAccountState(AccountState accountState) {
        accountStates.add(accountState);
    }

    public List<AccountState> getAccountStates() {
        return accountStates;
    }

    // Returns the first filtered state, or null when there is none
    public AccountState getAccountState() {
        // Checks for null because setAccountStates may store null in place of the list.
        if (accountStates != null && !accountStates.isEmpty()) {
            return accountStates.get(0);
        }
        return null;
    }

    public void setSavingsProductKey(String savingsProductKey) {
        this.savingsProductKey = savingsProductKey;
    }

    public String getSavingsProductKey() {
        return savingsProductKey;
    }

    public void setAccountHolderKey(String accountHolderKey) {
        this.accountHolderKey = accountHolderKey;
    }

    public String getAccountHolderKey() {
        return accountHolderKey;
    }

    public void setMigrationEventKey(String migrationEventKey) {
        this.migrationEventKey = migrationEventKey;
    }

    public String getMigrationEventKey() {
        return migrationEventKey;
    }
}
