package com.valbetra.core.shared.exception;

/**
 * Thrown when a required custom field has no value.
 */
public class MissingRequiredCustomFieldValue extends ValbetraException {

    private static final long serialVersionUID = 1L;

    /**
     * Names no field and carries no message; the type alone marks the missing value.
     */
    public MissingRequiredCustomFieldValue() {
        super();
    }
}
