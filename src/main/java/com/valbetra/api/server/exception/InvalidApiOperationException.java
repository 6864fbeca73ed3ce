package com.valbetra.api.server.exception;

/**
 * Thrown when the called API path names no supported operation.
 */
public class InvalidApiOperationException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message is the only detail this exception carries.
     */
    public InvalidApiOperationException(String message) {
        super(message);
    }
}
