package com.valbetra.clients.shared.rpc.exception;

import java.io.Serializable;

/**
 * Thrown when a client is not in a state that allows the operation.
 */
public class InvalidClientStateException extends Exception implements Serializable {

    /**
     * Fixed so serialized instances stay compatible while the class itself is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public InvalidClientStateException() {
        super();
    }

    public InvalidClientStateException(String message) {
        super(message);
    }
}
