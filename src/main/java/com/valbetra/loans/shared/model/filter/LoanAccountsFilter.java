/*
 * Carries loan account search criteria on top of the assignment criteria of AssignmentsFilter:
 * account states, holder key and type, currency code and the key of the current user. It is a
 * plain mutable bean. The two shorter constructors fill only the holder fields, or those plus the
 * user key, and leave the rest null until set.
 */
package com.valbetra.loans.shared.model.filter;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.AssignmentsFilter;

import java.util.List;

/**
 * {@link LoanAccountsFilter} defines request filtering criteria applied in loan account search.
 */
public class LoanAccountsFilter extends AssignmentsFilter {

    private static final long serialVersionUID = 4527190794474432238L;

    private List<AccountState> accountStates;

    private String accountHolderKey;

    private AccountHolderType accountHolderType;

    private String currencyCode;

    private String currentUserKey;

    public LoanAccountsFilter() {}

    /**
     * Calls the superclass no-argument constructor, unlike RepaymentsFilter, which passes it the
     * names of its assignment fields.
     */
    public LoanAccountsFilter(String accountHolderKey, AccountHolderType accountHolderType) {
        super();
        this.accountHolderKey = accountHolderKey;
        this.accountHolderType = accountHolderType;
    }

    public LoanAccountsFilter(String accountHolderKey, AccountHolderType accountHolderType, String currentUserKey) {
        super();
        this.accountHolderKey = accountHolderKey;
        this.accountHolderType = accountHolderType;
        this.currentUserKey = currentUserKey;
    }

    public List<AccountState> getAccountStates() {
        return accountStates;
    }

    public void setAccountStates(List<AccountState> accountStates) {
        this.accountStates = accountStates;
    }

    public String getAccountHolderKey() {
        return accountHolderKey;
    }

    public void setAccountHolderKey(String accountHolderKey) {
        this.accountHolderKey = accountHolderKey;
    }

    public AccountHolderType getAccountHolderType() {
        return accountHolderType;
    }

    public void setAccountHolderType(AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * This accessor pair is named for the current user but reads and writes currentUserKey, so
     * bean-style tools see the property as currentUser, not currentUserKey.
     */
    public String getCurrentUser() {
        return currentUserKey;
    }

    public void setCurrentUser(String currentUserKey) {
        this.currentUserKey = currentUserKey;
    }
}
