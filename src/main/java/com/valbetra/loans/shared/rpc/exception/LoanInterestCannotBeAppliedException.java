package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when interest cannot be applied to a loan account.
 */
public class LoanInterestCannotBeAppliedException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * No message or reason; the exception type is all the information it gives.
     */
    public LoanInterestCannotBeAppliedException() {
        super();
    }
}
