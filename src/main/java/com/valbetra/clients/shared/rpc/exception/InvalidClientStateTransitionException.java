/*
 * Names a refused client state change by the state the client was in and the state asked for; the
 * exception is built empty and both states stay null until their setters are called, so callers
 * set them before throwing.
 */
package com.valbetra.clients.shared.rpc.exception;

import com.valbetra.clients.shared.model.ClientState;

/**
 * A client may not move from its state to the new one.
 */
public class InvalidClientStateTransitionException extends ClientException {

    private static final long serialVersionUID = 1L;

    private ClientState previousState;
    private ClientState newState;

    public InvalidClientStateTransitionException() {
    }

    public ClientState getPreviousState() {
        return previousState;
    }

    public void setPreviousState(ClientState previousState) {
        this.previousState = previousState;
    }

    public ClientState getNewState() {
        return newState;
    }

    public void setNewState(ClientState newState) {
        this.newState = newState;
    }
}
