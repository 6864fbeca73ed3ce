package com.valbetra.accounts.shared.model;

/**
 * Type of account validation that is applied for a specific target state.
 *
 *
 */
public enum AccountValidationType {
    /**
     * Whole account is available for validation.
     */
    FULL_VALIDATION,
    /**
     * Only non figure fields are available for validation in this mode.
     */
    EDITABLE_FIELDS_VALIDATION,
    /**
     * Minimal number of fields is provided for validation
     */
    MINIMAL_VALIDATION;
}
