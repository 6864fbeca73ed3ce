package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;

/**
 * Interface for entities that can hold accounts (clients and groups).
 */
public interface IsAccountHolder extends HasEncodedKey {

    public AccountHolderType getAccountHolderType();
}
