package com.valbetra.admin.shared.rpc.exception;

/**
 * Thrown when the chosen username is taken.
 */
public class UsernameAlreadyExistsException extends Exception {

    private static final long serialVersionUID = 1L;

    public UsernameAlreadyExistsException() {
        // No message; the type alone tells the caller the cause.
        super();
    }
}
