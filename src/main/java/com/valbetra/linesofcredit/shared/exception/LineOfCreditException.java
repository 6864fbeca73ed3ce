package com.valbetra.linesofcredit.shared.exception;

import net.customware.gwt.dispatch.shared.ActionException;

/**
 * A broken line of credit rule, carrying the reason it was broken.
 */
public class LineOfCreditException extends ActionException {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        INVALID_LINE_OF_CREDIT_STATE
    }

    private Reason reason;

    /**
     * For GWT serialization.
     */
    protected LineOfCreditException() {
        super();
    }

    public LineOfCreditException(Reason reason) {
        // String.valueOf keeps a null reason from throwing; the message is then the text "null".
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
