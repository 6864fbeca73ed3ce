package com.valbetra.accounts.shared.exception;

import java.io.Serializable;

/**
 * Thrown when an account cannot be stored: the account holder's client role does not allow it.
 */
public class InvalidClientRoleException extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    public InvalidClientRoleException() {
        super();
    }

    /**
     * The message is the only detail carried; the no-argument form leaves it null.
     */
    public InvalidClientRoleException(String message) {
        super(message);
    }
}
