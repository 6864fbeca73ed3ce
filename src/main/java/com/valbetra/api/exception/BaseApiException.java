/*
 * Base for API exceptions whose HTTP status, return code and error source are fixed when thrown
 * and read back unchanged through getExceptionDetails.
 */
package com.valbetra.api.exception;

import com.valbetra.api.domain.dto.exception.ExceptionDetails;

/**
 * Base of the exceptions that carry a ready API error.
 */
public abstract class BaseApiException extends Exception {

    private static final long serialVersionUID = 1L;

    private final ExceptionDetails exceptionDetails;

    protected BaseApiException(ExceptionDetails exceptionDetails) {
        // The message is the return code, followed by ": " and the source only when a source is
        // set.
        super(exceptionDetails.getReturnCode() + (exceptionDetails.getErrorSource() == null ? "" : ": " + exceptionDetails.getErrorSource()));
        this.exceptionDetails = exceptionDetails;
    }

    public ExceptionDetails getExceptionDetails() {
        return exceptionDetails;
    }
}
