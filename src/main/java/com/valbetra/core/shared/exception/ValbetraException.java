package com.valbetra.core.shared.exception;

/**
 * Base class of the checked exceptions of the application.
 */
public class ValbetraException extends Exception {

    /**
     * Checked exception: every subclass must be caught or declared by the methods that throw it.
     */
    private static final long serialVersionUID = 1L;

    public ValbetraException() {
        super();
    }

    public ValbetraException(final String message) {
        super(message);
    }
}
