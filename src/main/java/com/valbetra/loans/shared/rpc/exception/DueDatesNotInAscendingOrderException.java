package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the due dates of a schedule are not in ascending order.
 */
public class DueDatesNotInAscendingOrderException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message or reason; the exception type alone tells the cause.
     */
    public DueDatesNotInAscendingOrderException() {
        super();
    }
}
