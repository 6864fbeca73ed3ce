package com.valbetra.accounting.shared.model;

/**
 * Something that refers to a general ledger account.
 */
public interface HasGLAccountKey {

    /**
     * @return the encoded key of the general ledger account
     */
    String getGlAccountKey();
}
