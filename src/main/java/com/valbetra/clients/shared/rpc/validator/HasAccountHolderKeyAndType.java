package com.valbetra.clients.shared.rpc.validator;

import com.valbetra.accounts.shared.model.AccountHolderType;

/**
 * Something owned by an account holder: a client or a group.
 */
public interface HasAccountHolderKeyAndType {

    /**
     * @return the encoded key of the account holder
     */
    String getOwnerKey();

    /**
     * @return whether the account holder is a client or a group
     */
    AccountHolderType getOwnerType();
}
