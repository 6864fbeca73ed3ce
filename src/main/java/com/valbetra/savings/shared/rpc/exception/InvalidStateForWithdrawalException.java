package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the account state does not allow a withdrawal.
 */
public class InvalidStateForWithdrawalException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message or cause; the exception type alone reports the failure.
     */
    public InvalidStateForWithdrawalException() {
        super();
    }
}
