package com.valbetra.core.shared.exception;

/**
 * Thrown when a user filters by a credit officer whose entities the user may not see.
 */
public class CreditOfficerNotAuthorizedFilterException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        NOT_AUTHORIZED_OFFICER_KEY
    }

    private Reason reason;

    /**
     * No message is set, so cases are told apart only by the reason.
     */
    public CreditOfficerNotAuthorizedFilterException(final Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
