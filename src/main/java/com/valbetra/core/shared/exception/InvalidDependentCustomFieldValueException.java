package com.valbetra.core.shared.exception;

/**
 * Thrown when the value of a dependent custom field is not one of the selections allowed by its parent's value.
 */
public class InvalidDependentCustomFieldValueException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message or field details; callers tell this failure apart by its type alone.
     */
    public InvalidDependentCustomFieldValueException() {
        super();
    }
}
