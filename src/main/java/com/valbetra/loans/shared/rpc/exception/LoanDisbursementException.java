/*
 * Reports a failed disbursement to a GWT client with a Reason, whose name becomes the message. It
 * also carries the available and total disbursed amounts, which stay null unless set through the
 * setters after construction.
 */
package com.valbetra.loans.shared.rpc.exception;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.math.BigDecimal;
/**
 * Thrown when a loan cannot be disbursed, with the amounts that made it fail.
 */
public class LoanDisbursementException extends Exception implements IsSerializable {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        AMOUNT_MORE_THAN_AVAILABLE_AMOUNT
    }

    private Reason reason;

    private BigDecimal availableAmount;

    private BigDecimal totalDisbursedAmount;

    /**
     * GWT serialization needs this no-arg constructor; it leaves the reason, the message and both
     * amounts null.
     */
    public LoanDisbursementException() {
    }

    /**
     * A null reason throws NullPointerException at reason.name().
     */
    public LoanDisbursementException(Reason reason) {
        super(reason.name());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }

    public BigDecimal getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(BigDecimal availableAmount) {
        this.availableAmount = availableAmount;
    }

    public BigDecimal getTotalDisbursedAmount() {
        return totalDisbursedAmount;
    }

    public void setTotalDisbursedAmount(BigDecimal totalDisbursedAmount) {
        this.totalDisbursedAmount = totalDisbursedAmount;
    }
}
