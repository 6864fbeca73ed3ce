package com.valbetra.accounts.shared.model;

/**
 * A transaction that may be linked to a transaction of another account (for example a savings
 * withdrawal that repays a loan).
 */
public interface HasLinkedTransaction {

    /**
     * @return the encoded key of the linked loan transaction, or null
     */
    String getLinkedLoanTransactionKey();

    /**
     * @return the encoded key of the linked savings transaction, or null
     */
    String getLinkedSavingsTransactionKey();
}
