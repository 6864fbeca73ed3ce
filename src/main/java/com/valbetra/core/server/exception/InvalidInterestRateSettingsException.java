package com.valbetra.core.server.exception;

/**
 * Thrown when interest rate settings break one of the rules of the interest rate settings
 * validator, with the rule that was broken.
 */
public class InvalidInterestRateSettingsException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        NON_POSITIVE_DEFAULT_INTEREST_RATE,
        NON_POSITIVE_MIN_INTEREST_RATE,
        NON_POSITIVE_MAX_INTEREST_RATE,
        INVALID_INTEREST_RATE_MIN_MAX_DEFAULT_TUPLE
    }

    private final Reason reason;

    public InvalidInterestRateSettingsException(Reason reason) {
        // The message is the reason's constant name, so a null reason throws NullPointerException
        // before the field is set.
        super(reason.name());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
