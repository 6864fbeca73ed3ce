/*
 * Reports a refused custom field value with its reason and, optionally, the field's id and a
 * temporary id. The three constructors chain, each adding one value to those set by the previous
 * one.
 */
package com.valbetra.core.shared.rpc.exception;

import com.valbetra.core.shared.exception.ValbetraException;

/**
 * Thrown when a custom field value does not fit its custom field.
 */
public class InvalidCustomFieldValueException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        CUSTOM_FIELD_DEACTIVATED,
        MAX_LENGTH_EXCEEDED,
        INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE
    }

    private Reason reason;

    private String customFieldId;

    private String temporaryId;

    public InvalidCustomFieldValueException(final Reason reason) {
        // Chains with a null field id, so getCustomFieldId returns null for this form.
        this(reason, null);
    }

    public InvalidCustomFieldValueException(final Reason reason, final String customFieldId) {
        super();
        this.reason = reason;
        this.customFieldId = customFieldId;
    }

    /**
     * Calls the two-argument constructor first, so the reason and field id are set before the
     * temporary id is added.
     */
    public InvalidCustomFieldValueException(final Reason reason, final String customFieldId, final String temporaryId) {
        this(reason, customFieldId);
        this.temporaryId = temporaryId;
    }

    public Reason getReason() {
        return reason;
    }

    public String getCustomFieldId() {
        return customFieldId;
    }
}
