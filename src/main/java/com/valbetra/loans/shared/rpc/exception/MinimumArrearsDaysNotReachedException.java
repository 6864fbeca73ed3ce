package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when an account has not been in arrears long enough for the operation.
 */
public class MinimumArrearsDaysNotReachedException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The required number of days is not carried by the exception.
     */
    public MinimumArrearsDaysNotReachedException() {
        super();
    }
}
