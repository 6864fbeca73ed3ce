package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * How a transaction is made (for example a transfer to a savings account or a payment through a
 * channel), with the details of it.
 */
public class TransactionMethod implements Serializable {

    private static final long serialVersionUID = 1L;

    private TransactionDetails transactionDetails;

    public TransactionMethod() {
    }

    /**
     * Holds the given details object itself. The no-arg constructor leaves the details null until
     * setTransactionDetails is called.
     */
    public TransactionMethod(TransactionDetails transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(TransactionDetails transactionDetails) {
        this.transactionDetails = transactionDetails;
    }
}
