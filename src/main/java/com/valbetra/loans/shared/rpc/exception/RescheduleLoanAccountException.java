/*
 * Checked exception for a refused loan reschedule, carrying one of three Type values; the message
 * is String.valueOf(type), so a null type gives the message "null" rather than throwing.
 */
package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a loan account cannot be rescheduled.
 */
public class RescheduleLoanAccountException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Type {
        PRODUCT_ACCOUNTING_RESTRICTS_CAPITALIZED_AMOUNTS,
        PRODUCT_FUNDING_SOURCE_SETUP_RESTRICTS_CAPITALIZED_AMOUNTS,
        NOT_ENOUGH_PRINCIPAL_TO_CONTINUE_FEE_AMORTIZATION
    }

    private final Type type;

    public RescheduleLoanAccountException(Type type) {
        super(String.valueOf(type));
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
