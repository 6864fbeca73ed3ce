package com.valbetra.accounts.shared.model;

/**
 * The units in which an interest rate review count is counted.
 */
public enum InterestRateReviewUnit {
    /**
     * Paired with a review count, e.g. 3 with MONTHS means a review every three months.
     */
    DAYS, WEEKS, MONTHS
}
