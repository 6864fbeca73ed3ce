package com.valbetra.core.shared.exception;

/**
 * Carries another exception through code that may not throw it; the API answers with the mapping
 * of the wrapped exception.
 */
public class BaseWrapperException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BaseWrapperException(final Throwable cause) {
        super(cause);
    }

    /**
     * Returns the wrapped exception, looking through wrappers of wrappers; null when nothing is
     * wrapped.
     */
    public Throwable getCauseExceptionUnwrapped() {
        Throwable cause = getCause();
        // Unwraps every nested wrapper, so the result is never a BaseWrapperException. A wrapper
        // around null gives null.
        while (cause instanceof BaseWrapperException) {
            cause = cause.getCause();
        }
        return cause;
    }
}
