package com.valbetra.core.shared.model;

/**
 * This interface describes a transaction that can be viewed with a generic UI element that shows
 * the type of transaction (using generic types)
 * 
 * Don't infer any loan/savings concepts from this interface.
 */
public interface GenericTransaction {
    /**
     * all the generic types that can describe a transaction
     */
    public static enum GenericTransactionType {
        /**
         * Each implementation reports exactly one of these from getGenericType, and the generic UI
         * element chooses how to show it from that value.
         */
        ACTIVITY, LOAN_TRANSACTION, SAVINGS_TRANSACTION
    }

    /**
     * Retrieves the type of the transaction.
     * 
     * @return type of transaction
     */
    public GenericTransactionType getGenericType();
}
