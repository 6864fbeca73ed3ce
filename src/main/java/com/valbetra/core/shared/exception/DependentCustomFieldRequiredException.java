package com.valbetra.core.shared.exception;

/**
 * Thrown when a dependent custom field has no value while its parent custom field has one.
 */
public class DependentCustomFieldRequiredException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    private String customFieldId;

    public DependentCustomFieldRequiredException(final String customFieldId) {
        // No message is set, so the field id is the only detail carried.
        super();
        this.customFieldId = customFieldId;
    }

    public String getCustomFieldId() {
        return customFieldId;
    }
}
