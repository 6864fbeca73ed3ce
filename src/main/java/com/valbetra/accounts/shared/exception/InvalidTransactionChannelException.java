package com.valbetra.accounts.shared.exception;

import java.io.Serializable;

/**
 * Thrown when a transaction names a channel that does not exist or whose key and id disagree.
 */
public class InvalidTransactionChannelException extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Why the channel is not valid.
     */
    public enum Reason {
        INVALID_TRANSACTION_CHANNEL_ID, INCONSISTENCY_BETWEEN_CHANNEL_KEY_AND_ID
    }

    private Reason reason;

    /**
     * Leaves both the reason and the message null, so callers of getReason must allow for null.
     */
    public InvalidTransactionChannelException() {
        super();
    }

    public InvalidTransactionChannelException(Reason reason) {
        // The reason's name becomes the message. A null reason throws NullPointerException here.
        super(reason.name());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
