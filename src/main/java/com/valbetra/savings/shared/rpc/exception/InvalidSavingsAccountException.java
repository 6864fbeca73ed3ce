package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when a savings account is not valid for the operation.
 */
public class InvalidSavingsAccountException extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * The no-arg form leaves the message null.
     */
    public InvalidSavingsAccountException() {
        super();
    }

    public InvalidSavingsAccountException(String message) {
        super(message);
    }
}
