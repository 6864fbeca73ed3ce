package com.valbetra.core.shared.exception;

/**
 * Base class of the unchecked exceptions of the application.
 */
public class ValbetraRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so callers need not declare it; this constructor leaves the message null.
     */
    public ValbetraRuntimeException() {
        super();
    }
}
