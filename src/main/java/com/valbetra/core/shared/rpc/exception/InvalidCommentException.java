/*
 * Carries why a comment was refused; the reason is set once in the constructor and read through
 * getReason.
 */
package com.valbetra.core.shared.rpc.exception;

import com.valbetra.core.shared.exception.ValbetraException;

/**
 * Thrown when a comment cannot be stored.
 */
public class InvalidCommentException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    /**
     * Has a single reason, a data migration in progress.
     */
    public enum Reason {
        DATA_MIGRATION_IN_PROGRESS
    }

    private Reason reason;

    public InvalidCommentException(final Reason reason) {
        // No message is passed to the superclass.
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
