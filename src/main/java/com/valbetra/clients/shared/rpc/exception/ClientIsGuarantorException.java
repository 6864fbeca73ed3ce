package com.valbetra.clients.shared.rpc.exception;

/**
 * The client stands as guarantor, for the reason given.
 */
public class ClientIsGuarantorException extends ClientException {

    private static final long serialVersionUID = 1L;

    /**
     * Why the client's guarantees block the action.
     */
    public enum Reason {
        GUARANTOR_ON_NON_CLOSED_LOAN
    }

    /**
     * There is no getter, so the reason cannot be read outside this class.
     */
    private Reason reason;

    public ClientIsGuarantorException(Reason reason) {
        this.reason = reason;
    }
}
