package com.valbetra.loans.shared.model;

/**
 * How the repayment schedule of a loan is built: none (revolving credit), fixed or dynamic.
 */
public enum RepaymentScheduleMethod {

    /**
     * NONE builds no schedule, as for revolving credit; FIXED and DYNAMIC both build one.
     */
    NONE, FIXED, DYNAMIC;

    /**
     * Identity comparison is enough, since each enum constant is a single instance.
     */
    public boolean isNone() {
        return this == NONE;
    }

    public boolean isFixed() {
        return this == FIXED;
    }

    public boolean isDynamic() {
        return this == DYNAMIC;
    }
}
