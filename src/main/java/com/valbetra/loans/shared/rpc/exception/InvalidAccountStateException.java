package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when an account is not in a state that allows the operation.
 */
public class InvalidAccountStateException extends Exception {

    /**
     * Only the implicit no-argument constructor exists, so no message is carried.
     */
    private static final long serialVersionUID = 1L;
}
