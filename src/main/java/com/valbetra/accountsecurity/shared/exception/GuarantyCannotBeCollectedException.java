/*
 * Checked exception whose message and getReason both come from a single Reason value.
 */
package com.valbetra.accountsecurity.shared.exception;

/**
 * Thrown when a guaranty cannot be collected.
 */
public class GuarantyCannotBeCollectedException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        PREPAYMENT_NOT_ALLOWED,
        UNAVAILBLE_FUNDS,
        UNCOLECTABLE_GUARANTY
    }

    private final Reason reason;

    public GuarantyCannotBeCollectedException(Reason reason) {
        // The message is the reason's name, e.g. "UNAVAILBLE_FUNDS", or "null" when the reason is
        // null.
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
