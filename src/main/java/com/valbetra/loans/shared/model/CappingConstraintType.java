package com.valbetra.loans.shared.model;

/**
 * How an interest cap is enforced when interest accrues.
 */
public enum CappingConstraintType {
    /**
     * When interest is accrued overall interest should not go above the cap
     */
    SOFT_CAP,
    /**
     * When interest is accrued the accruing period should be cut off for days where interest would
     * go above the cap
     */
    HARD_CAP,
}
