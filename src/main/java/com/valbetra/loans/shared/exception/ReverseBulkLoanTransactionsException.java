/*
 * Reports why a bulk reversal of loan transactions was refused, as one of two reasons that callers
 * read with getReason.
 */
package com.valbetra.loans.shared.exception;

/**
 * Thrown when loan transactions cannot be reversed in bulk.
 */
public class ReverseBulkLoanTransactionsException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        BULK_REVERSE_INTERNAL_TRANSFER_REPAYMENT,
        BULK_REVERSE_ACTIVATION_TRANSACTION
    }

    private final Reason reason;

    public ReverseBulkLoanTransactionsException(Reason reason) {
        // The message is the reason's name, or "null" when the reason is null, because
        // String.valueOf is used.
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
