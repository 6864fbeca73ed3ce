package com.valbetra.loans.shared.model;

/**
 * When the interest of a loan is applied: once at disbursement, or with each repayment.
 */
public enum InterestApplicationMethod {

    ON_DISBURSEMENT, ON_REPAYMENT;

    /**
     * For any constant exactly one of the two checks is true.
     */
    public boolean isOnDisbursement() {
        return this == ON_DISBURSEMENT;
    }

    public boolean isOnRepayment() {
        return this == ON_REPAYMENT;
    }
}
