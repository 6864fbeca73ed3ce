/*
 * A checked exception that carries one Reason, and uses the reason's name as its message.
 */
package com.valbetra.accounts.shared.exception;

/**
 * Thrown when transactions cannot be reapplied in bulk.
 */
public class ReapplyBulkTransactionsException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        LOCKED_TRANSACTIONS_LOGGED_AFTER_TRANSACTION_TO_REAPPLY,
        POSTDATED_REPAYMENT
    }

    private final Reason reason;

    public ReapplyBulkTransactionsException(Reason reason) {
        // String.valueOf keeps a null reason from failing here; the message then reads null.
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
