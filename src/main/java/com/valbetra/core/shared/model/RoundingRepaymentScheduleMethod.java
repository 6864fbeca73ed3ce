package com.valbetra.core.shared.model;

/**
 * Where the remainder of the rounding of the repayment schedule goes.
 */
public enum RoundingRepaymentScheduleMethod {
    /**
     * The only constant, so a non-null value of this type is always this one.
     */
    ROUND_REMAINDER_INTO_LAST_REPAYMENT;
}
