package com.valbetra.loans.shared.rpc.exception;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Thrown when a disbursement has no amount or an amount that is not positive.
 */
public class DisbursementWithZeroLoanAmountException extends Exception implements IsSerializable {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        DISBURSE_WITH_ZERO_AMOUNT_NOT_ALLOWED
    }

    private Reason reason;

    /**
     * GWT RPC needs a no-argument constructor; the reason stays null.
     */
    public DisbursementWithZeroLoanAmountException() {
    }

    public DisbursementWithZeroLoanAmountException(Reason reason) {
        // The message is the constant name of the reason.
        super(reason.name());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
