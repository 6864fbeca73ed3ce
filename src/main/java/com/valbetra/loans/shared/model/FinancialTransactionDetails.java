/*
 * Declares the account key, amount, dates and transaction details shared by loan transaction
 * inputs, and requires every implementor to be Serializable.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Interface which groups together transactions related details.
 */
public interface FinancialTransactionDetails extends Serializable {
    void setAccountKey(String accountKey);

    String getAccountKey();

    /**
     * The amount and the transaction date can be set through this interface, but it declares no
     * getters for them.
     */
    void setTransactionAmount(Money transactionAmount);

    void setTransactionDate(DateDTO transactionDate);

    void setBookingDate(DateDTO bookingDate);

    DateDTO getBookingDate();

    void setTransactionDetails(TransactionDetails transactionDetails);

    TransactionDetails getTransactionDetails();
}
