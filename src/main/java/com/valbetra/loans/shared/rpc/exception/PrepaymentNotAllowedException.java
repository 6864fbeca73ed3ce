/*
 * Checked exception for a refused prepayment; it carries a one-value Reason, and its message is
 * the reason's name, or "null" when the reason is null.
 */
package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a prepayment is not allowed.
 */
public class PrepaymentNotAllowedException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        NOT_ALLOWED_BY_ACCOUNT
    }

    private final Reason reason;

    public PrepaymentNotAllowedException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
