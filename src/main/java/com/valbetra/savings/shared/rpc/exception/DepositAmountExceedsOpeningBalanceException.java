package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when a deposit goes beyond the opening balance allowed.
 */
public class DepositAmountExceedsOpeningBalanceException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Not a SavingsException; it sets no message, so getMessage returns null.
     */
    public DepositAmountExceedsOpeningBalanceException() {
        super();
    }
}
