package com.valbetra.accounts.shared.model;

/**
 * Interface for all transaction type enumerations.
 */
public interface TransactionType {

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
}
