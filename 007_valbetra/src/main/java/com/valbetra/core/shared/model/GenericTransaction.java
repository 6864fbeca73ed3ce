package com.valbetra.core.shared.model;

import java.util.Date;

/**
 * A generic interface implemented by all transaction types. This is a limited incomplete representation used in some
 * cases that simplifies handling of different transaction types.
 * 
 */
public interface GenericTransaction {

    /**
     * @return the encodedKey of the transaction
     */
    String getEncodedKey();

    /**
     * @return the key of the branch where the transaction took place.
     */
    String getBranchKey();

    /**
     * @return the key of the assigned user that made the transaction
     */
    String getUserKey();

    /**
     * @return the current date and time of the transaction.
     */
    Date getDate();

    /**
     * @return the generic type of the transaction
     */
    GenericTransactionType getGenericType();

    /**
     * @return the event of the transaction
     */
    Object getEvent();

    /**
     * @return the amount of the transaction
     */
    Money getAmount();

    /**
     * @return the target of the transaction or null if none
     */
    GenericTransactionTarget getTarget();

    /**
     * @return the active target owner of the period that the transaction belongs to or null if none
     */
    GenericTransactionTarget getTargetOwner();

    /**
     * @return The self generated id for the transaction
     */
    Long getTransactionId();

    /**
     * The type of the generic transaction
     */
    public static enum GenericTransactionType {
        /**
         * Each constant says which concrete kind of record sits behind a GenericTransaction, so
         * callers can branch on it before casting.
         */
        ACTIVITY, // Represent type of client, group, loan or savings activities
        /**
         * Used for financial transactions on loan accounts.
         */
        LOAN_TRANSACTION, // Represent type of loan account financial transactions
        /**
         * Used for financial transactions on savings accounts.
         */
        SAVINGS_TRANSACTION; // Represent type of savings account financial transactions
    }
}
