/*
 * Value object that pairs a holder key string with an AccountHolderType and exposes it through
 * IsAccountHolder, where the key also serves as the encoded key. Equality and hashing both use the
 * pair, so two holders with the same key but different types are distinct.
 */
package com.valbetra.accounts.shared.model;

import com.google.common.base.Objects;
import com.valbetra.core.shared.model.IsAccountHolder;

import java.io.Serializable;

/**
 * Account holder details
 *
 *
 */
public class AccountHolder implements Serializable, IsAccountHolder {

    private static final long serialVersionUID = -1085662991795857784L;

    private String            accountHolderKey;

    private AccountHolderType accountHolderType;

    /**
     * Leaves both fields null until the setters are called.
     */
    AccountHolder() {
    }

    public AccountHolder(final String accountHolderKey, final AccountHolderType accountHolderType) {
        this.accountHolderKey = accountHolderKey;
        this.accountHolderType = accountHolderType;
    }

    public String getAccountHolderKey() {
        return accountHolderKey;
    }

    public void setAccountHolderKey(final String accountHolderKey) {
        this.accountHolderKey = accountHolderKey;
    }

    @Override
    public AccountHolderType getAccountHolderType() {
        return accountHolderType;
    }

    public void setAccountHolderType(final AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEncodedKey() {
        // Returns the same string as getAccountHolderKey, so setAccountHolderKey also changes the
        // encoded key.
        return accountHolderKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals a plain
        // AccountHolder.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        final AccountHolder that = (AccountHolder) o;

        return Objects.equal(accountHolderKey, that.accountHolderKey) && accountHolderType == that.accountHolderType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal holders always produce equal
        // hash codes.
        return Objects.hashCode(accountHolderKey, accountHolderType);
    }
}
