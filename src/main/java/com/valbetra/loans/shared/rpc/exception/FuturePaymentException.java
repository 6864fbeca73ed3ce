package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a payment is dated in the future and the product does not allow it.
 */
public class FuturePaymentException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * No message: callers tell this case apart by the exception type.
     */
    public FuturePaymentException() {
        super();
    }
}
