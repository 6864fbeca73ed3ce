/*
 * Checked exception for a task that cannot be stored, with one of two reasons; the message is the
 * reason's name, or "null" when the reason is null.
 */
package com.valbetra.tasks.shared.rpc.exception;

/**
 * Thrown when a task cannot be stored.
 */
public class InvalidTaskException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        DATA_MIGRATION_IN_PROGRESS,
        INVALID_TASK_NAME_LENGTH
    }

    private final Reason reason;

    public InvalidTaskException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
