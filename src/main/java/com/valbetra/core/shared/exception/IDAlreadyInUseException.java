package com.valbetra.core.shared.exception;

/**
 * Thrown when the id given to an entity is already used by another entity of its kind.
 */
public class IDAlreadyInUseException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message, so getMessage returns null; the exception type alone tells callers which
     * check failed.
     */
    public IDAlreadyInUseException() {
        super();
    }
}
