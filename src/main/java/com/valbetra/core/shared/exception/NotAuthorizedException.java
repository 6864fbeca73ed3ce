package com.valbetra.core.shared.exception;

/**
 * Thrown when a user is not allowed to see or change an entity.
 */
public class NotAuthorizedException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    public NotAuthorizedException(final String message) {
        // The message is what getMessage returns; it is the only record of what was refused.
        super(message);
    }
}
