/*
 * Carries which password rule a new password broke, with a required length; the message is the
 * reason's name, or "null" for a null reason.
 */
package com.valbetra.admin.shared.exception;

/**
 * Thrown when a new password breaks the password rules.
 */
public class InvalidPasswordException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        PASSWORD_CONTAINS_USERNAME,
        PASSWORD_NEEDS_TO_BE_ALPHANUMERIC,
        SAME_PASSWORD,
        PASSWORD_LENGTH_LESS_THAN_MIN
    }

    private final Reason reason;

    /**
     * Stored as given for every reason; the constructor does not tie it to any particular reason.
     */
    private final int requiredLength;

    public InvalidPasswordException(Reason reason, int requiredLength) {
        super(String.valueOf(reason));
        this.reason = reason;
        this.requiredLength = requiredLength;
    }

    public Reason getReason() {
        return reason;
    }

    public int getRequiredLength() {
        return requiredLength;
    }
}
