package com.valbetra.core.shared.exception;

/**
 * Thrown when a start date comes after its end date.
 */
public class InvalidStartDateEndDateOrderException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    /**
     * Carries neither a message nor the dates; only the exception type reports the wrong order.
     */
    public InvalidStartDateEndDateOrderException() {
        super();
    }
}
