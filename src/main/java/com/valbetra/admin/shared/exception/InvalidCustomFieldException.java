package com.valbetra.admin.shared.exception;

/**
 * Thrown when a custom field given for an entity is not valid for it.
 */
public class InvalidCustomFieldException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message or detail; the type alone names the failure.
     */
    public InvalidCustomFieldException() {
        super();
    }
}
