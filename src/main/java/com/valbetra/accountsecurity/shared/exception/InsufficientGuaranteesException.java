package com.valbetra.accountsecurity.shared.exception;

/**
 * Thrown when the guarantees do not cover what the product requires.
 */
public class InsufficientGuaranteesException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message or cause; the type alone names the error.
     */
    public InsufficientGuaranteesException() {
        super();
    }
}
