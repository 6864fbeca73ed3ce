package com.valbetra.accounts.shared.exception;

import java.io.Serializable;

/**
 * Thrown when an account cannot be stored: its product is not available in the account's branch.
 */
public class BranchAvailabilityException extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    public BranchAvailabilityException() {
        super();
    }

    /**
     * The message is the only detail carried; the no-argument form leaves it null.
     */
    public BranchAvailabilityException(String message) {
        super(message);
    }
}
