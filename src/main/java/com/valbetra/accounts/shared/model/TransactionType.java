package com.valbetra.accounts.shared.model;

/**
 * Interface for all transaction type enumerations.
 */
public interface TransactionType {

    /**
     * What a transaction type applies to: the transactions of an account, or the accrued amounts.
     */
    enum Scope {
        ACCOUNT_TRANSACTION, ACCRUED_AMOUNT
    }

    /**
     * Flags if the transaction type is a reversal
     *
     * @return true if transaction type represents a reversal transaction type
     */
    boolean isReversal();

    /**
     * Returns the type of the currently selected transaction type
     *
     * @return the type of the currently selected transaction type
     */
    ProductType getType();

    /**
     * @return what this transaction type applies to
     */
    Scope getScope();
}
