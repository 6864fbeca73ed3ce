package com.valbetra.core.shared.model;

/**
 * How the elements of a repayment are rounded.
 */
public enum RepaymentElementsRoundingMethod {
    /**
     * NO_ROUNDING is the only constant, so a non-null value is always this one.
     */
    NO_ROUNDING;
}
