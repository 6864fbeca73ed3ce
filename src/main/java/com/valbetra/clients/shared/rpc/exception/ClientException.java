package com.valbetra.clients.shared.rpc.exception;

import net.customware.gwt.dispatch.shared.ActionException;

/**
 * A rule broken by an action on a client.
 */
public class ClientException extends ActionException {

    private static final long serialVersionUID = 1L;

    /**
     * GWT serialization needs a public no-argument constructor.
     */
    public ClientException() {
    }
}
