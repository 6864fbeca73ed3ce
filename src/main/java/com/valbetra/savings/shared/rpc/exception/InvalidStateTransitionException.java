package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when a savings account cannot move to the asked state.
 */
public class InvalidStateTransitionException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message and is not a SavingsException.
     */
    public InvalidStateTransitionException() {
        super();
    }
}
