package com.valbetra.core.shared.model;

/**
 * Where a repayment due on a non-working day is moved.
 */
public enum RepaymentReschedulingMethod {
    /**
     * Adding a constant adds a choice that every switch over this enum must handle.
     */
    NONE,
    NEXT_WORKING_DAY;
}
