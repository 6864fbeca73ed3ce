/*
 * Checked exception for a refused start of a savings account's maturity period, naming one of four
 * reasons; its message is String.valueOf(reason), which is "null" for a null reason.
 */
package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the maturity period of a savings account cannot begin.
 */
public class InvalidStateForBeginMaturityDateException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        INVALID_ACCOUNT_STATE,
        INSUFFICIENT_ACCOUNT_BALANCE,
        INVALID_ACCOUNT_TYPE,
        MATURITY_PERIOD_ALREADY_STARTED
    }

    private final Reason reason;

    public InvalidStateForBeginMaturityDateException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
