package com.valbetra.core.shared.exception;

/**
 * Thrown with a message meant for the user, e.g. when a validation fails.
 */
public class MessageException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    public MessageException(final String message) {
        // The text is what getMessage returns, so it is passed on as the message meant for the
        // user.
        super(message);
    }
}
