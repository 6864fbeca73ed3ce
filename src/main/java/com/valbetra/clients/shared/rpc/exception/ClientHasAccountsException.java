package com.valbetra.clients.shared.rpc.exception;

/**
 * The client still has accounts that are not closed.
 */
public class ClientHasAccountsException extends ClientException {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no details. The type alone tells the caller why the action was refused.
     */
    public ClientHasAccountsException() {
    }
}
