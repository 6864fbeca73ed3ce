package com.valbetra.core.shared.exception;

/**
 * Thrown when a field that may not be changed any more is edited.
 */
public class InvalidFieldEditException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    /**
     * The name of the field whose edit was refused; the exception message itself stays null.
     */
    private String fieldName;

    public InvalidFieldEditException(final String fieldName) {
        super();
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }
}
