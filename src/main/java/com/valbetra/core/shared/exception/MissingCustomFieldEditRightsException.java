package com.valbetra.core.shared.exception;

/**
 * Thrown when a user sets a custom field value that the user's role may not edit.
 */
public class MissingCustomFieldEditRightsException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    /**
     * Names neither the field nor the role; only the type signals the missing right.
     */
    public MissingCustomFieldEditRightsException() {
        super();
    }
}
