/*
 * Pairs a repayment's details with the text reason it failed. Both values are set only by the
 * constructors, because there are no setters.
 */
package com.valbetra.loans.shared.model;

import java.io.Serializable;

public class FailedRepayment implements Serializable {

    private static final long serialVersionUID = -7313770071328111768L;

    private RepaymentDetails repaymentDetails;

    private String reason;

    /**
     * Package-private and leaves both fields null.
     */
    FailedRepayment() {
    }

    public FailedRepayment(RepaymentDetails repaymentDetails, String reason) {
        this.repaymentDetails = repaymentDetails;
        this.reason = reason;
    }

    public RepaymentDetails getRepaymentDetails() {
        return repaymentDetails;
    }

    public String getReason() {
        return reason;
    }

}
