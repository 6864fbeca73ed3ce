/*
 * Reports why an uploaded document was refused; the reason is kept in a field, and its name is
 * also used as the exception message.
 */
package com.valbetra.docs.shared.exceptieon;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Thrown when an uploaded document is refused, with the reason it was refused.
 */
public class InvalidDocumentException extends Exception implements IsSerializable {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        UNRECOGNIZED_EXTENSION_IN_FILE_CONTENT,
        INCONSISTENT_EXTENSION_WITH_FILE_CONTENT,
        MAX_FILE_SIZE_EXCEEDED
    }

    private Reason reason;

    /**
     * Leaves the reason null; GWT serialization needs this no-argument form to rebuild the
     * exception.
     */
    public InvalidDocumentException() {
    }

    public InvalidDocumentException(Reason reason) {
        // The message is the reason's name: MAX_FILE_SIZE_EXCEEDED gives the message
        // "MAX_FILE_SIZE_EXCEEDED". A null reason throws NullPointerException here.
        super(reason.name());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
