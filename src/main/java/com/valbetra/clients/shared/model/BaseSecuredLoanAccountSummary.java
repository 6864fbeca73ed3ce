package com.valbetra.clients.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * The BaseSecuredLoanAccountSummary class with all the attributes shared by the secured loans.
 */
public abstract class BaseSecuredLoanAccountSummary implements Serializable {

    /**
     * The asset, funded and guaranteed subclasses all declare this same value.
     */
    private static final long serialVersionUID = 156406286895348897L;

    /** the unique id */
    private String securityKey;

    /** the loan account's encoded key */
    private String accountKey;

    private String securedAccountProductKey;

    /** the client/group/investor user encoded key */
    private String accountHolderKey;

    /** the account holder type for the loan account that is secured, the type could be user or group */
    private AccountHolderType accountHolderType;

    /** specifies the account principal balance */
    private Money accountPrincipalBalance;

    /** The account state */
    private AccountState accountState;

    /** The account substate */
    private AccountState accountSubState;

    // ---- Other security fields
    /** the encoded ky of the security account */
    private String securitySavingsAccountKey;

    /** the account holder type of the security savings account */
    private AccountHolderType securitySavingsAccountHolderType;

    /**
     * the amount (eg. money) of the security object if it is money based or the original amount of money securing the loan.
     */
    private Money securityOriginalAmount;


    /**
     * @param accountKey the accountKey to set
     */
    protected void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * @return the accountKey
     */
    public String getAccountKey() {
        return accountKey;
    }

    /**
     * @param accountHolderKey the accountHolderKey to set
     */
    protected void setAccountHolderKey(String accountHolderKey) {
        this.accountHolderKey = accountHolderKey;
    }

    /**
     * @return the accountHolderKey
     */
    public String getAccountHolderKey() {
        return accountHolderKey;
    }

    /**
     * @param accountPrincipalBalance the accountPrincipalBalance to set
     */
    void setAccountPrincipalBalance(Money accountPrincipalBalance) {
        this.accountPrincipalBalance = accountPrincipalBalance;
    }

    /**
     * @return the accountPrincipalBalance
     */
    public Money getAccountPrincipalBalance() {
        return accountPrincipalBalance;
    }

    /**
     * @param accountState the accountState to set
     */
    protected void setAccountState(AccountState accountState) {
        this.accountState = accountState;
    }

    /**
     * @return the accountState
     */
    public AccountState getAccountState() {
        return accountState;
    }

    /**
     * @param accountSubState the accountSubState to set
     */
    protected void setAccountSubState(AccountState accountSubState) {
        this.accountSubState = accountSubState;
    }

    /**
     * @return the accountSubState
     */
    public AccountState getAccountSubState() {
        return accountSubState;
    }

    /**
     * @param securitySavingsAccountKey the securitySavingsAccountKey to set
     */
    void setSecuritySavingsAccountKey(String securitySavingsAccountKey) {
        this.securitySavingsAccountKey = securitySavingsAccountKey;
    }

    /**
     * @return the securitySavingsAccountKey
     */
    public String getSecuritySavingsAccountKey() {
        return securitySavingsAccountKey;
    }

    /**
     * @param securityOriginalAmount the securityOriginalAmount to set
     */
    void setSecurityOriginalAmount(Money securityOriginalAmount) {
        this.securityOriginalAmount = securityOriginalAmount;
    }

    /**
     * @return the securityOriginalAmount
     */
    public Money getSecurityOriginalAmount() {
        return securityOriginalAmount;
    }

    /**
     * @param accountHolderType the accountHolderType to set
     */
    protected void setAccountHolderType(AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    /**
     * @return the accountHolderType
     */
    public AccountHolderType getAccountHolderType() {
        return accountHolderType;
    }

    /**
     * @return the securitySavingsAccountHolderType
     */
    public AccountHolderType getSecuritySavingsAccountHolderType() {
        return securitySavingsAccountHolderType;
    }

    /**
     * @param securitySavingsAccountHolderType the securitySavingsAccountHolderType to set
     */
    void setSecuritySavingsAccountHolderType(AccountHolderType securitySavingsAccountHolderType) {
        this.securitySavingsAccountHolderType = securitySavingsAccountHolderType;
    }

    /**
     *
     * @return the {@link #securityKey}
     */
    public String getSecurityKey() {
        return securityKey;
    }

    /**
     *
     * @param key the encoodedKey to be set
     */
    protected void setSecurityKey(final String key) {
        this.securityKey = key;
    }

    /**
     * @return the securedAccountProductKey
     */
    public String getSecuredAccountProductKey() {
        return securedAccountProductKey;
    }

    /**
     * @param securedAccountProductKey the securedAccountProductKey to set
     */
    void setSecuredAccountProductKey(String securedAccountProductKey) {
        this.securedAccountProductKey = securedAccountProductKey;
    }

    /**
     * Each Builder wraps a single instance; build returns that same object, so later with calls
     * still change an instance that was already built.
     */
    public abstract static class Builder<T extends BaseSecuredLoanAccountSummary> {
        T summary;

        public Builder() {
            // Calls an abstract method from the constructor; subclasses must return a new instance
            // without using their own state.
            summary = createBuiltInstance();
        }

        protected abstract T createBuiltInstance();

        public Builder<T> withAccountKey(String accountKey) {
            summary.setAccountKey(accountKey);
            return this;
        }

        public Builder<T> withAccountHolderKey(String accountHolderKey) {
            summary.setAccountHolderKey(accountHolderKey);
            return this;
        }

        public Builder<T> withAccountHolderType(AccountHolderType accountHolderType) {
            summary.setAccountHolderType(accountHolderType);
            return this;
        }

        public Builder<T> withAccountPrincipalBalance(Money accountPrincipalBalance) {
            summary.setAccountPrincipalBalance(accountPrincipalBalance);
            return this;
        }

        public Builder<T> withAccountState(AccountState accountState) {
            summary.setAccountState(accountState);
            return this;
        }

        public Builder<T> withAccountSubstate(AccountState accountSubstate) {
            summary.setAccountSubState(accountSubstate);
            return this;
        }

        public Builder<T> withSecuritySavingsAccountKey(String securitySavingsAccountKey) {
            summary.setSecuritySavingsAccountKey(securitySavingsAccountKey);
            return this;
        }

        public Builder<T> withSecuritySavingsAccountHolderType(AccountHolderType securitySavingsAccountHolderType) {
            summary.setSecuritySavingsAccountHolderType(securitySavingsAccountHolderType);
            return this;
        }

        public Builder<T> withSecurityOriginalAmount(Money securityOriginalAmount) {
            summary.setSecurityOriginalAmount(securityOriginalAmount);
            return this;
        }

        /**
         * Sets the security key, which is different from the loan account key.
         */
        public Builder<T> withSecurityEncodedKey(String encodedKey) {
            summary.setSecurityKey(encodedKey);
            return this;
        }

        public Builder<T> withSecuredAccountProductKey(String encodedKey) {
            summary.setSecuredAccountProductKey(encodedKey);
            return this;
        }

        public T build() {
            return summary;
        }
    }

    /**
     *
     * @return the type of the security implementation
     */
    public abstract Guaranty.SecurityType getGuarantyType();
}
