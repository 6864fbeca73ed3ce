package com.valbetra.loans.shared.rpc.validator;

/**
 * For inputs that carry the key of the account they act on.
 */
public interface HasAccountKey
{

    /**
     * Lets a validator find the account of an input without knowing the input's own type.
     */
    String getAccountKey();

}
