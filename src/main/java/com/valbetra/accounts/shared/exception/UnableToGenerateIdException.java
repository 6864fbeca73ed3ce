package com.valbetra.accounts.shared.exception;

import java.io.Serializable;

/**
 * Thrown when no unused id could be generated from an id pattern.
 */
public class UnableToGenerateIdException extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message or cause; the exception type alone signals the failure.
     */
    public UnableToGenerateIdException() {
        super();
    }
}
