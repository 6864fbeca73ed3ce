/*
 * Carries why a custom field cannot be deleted; the message is the reason's name, or "null" when
 * the reason is null.
 */
package com.valbetra.admin.shared.exception;

/**
 * Thrown when a custom field cannot be deleted.
 */
public class DeleteCustomFieldException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        CUSTOM_FIELD_REQUIRED
    }

    private final Reason reason;

    public DeleteCustomFieldException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
