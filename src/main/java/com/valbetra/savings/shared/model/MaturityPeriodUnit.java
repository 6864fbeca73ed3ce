package com.valbetra.savings.shared.model;

/**
 * The unit in which a savings product's maturity period is counted.
 */
public enum MaturityPeriodUnit {
    /**
     * Reordering or inserting constants changes ordinal() and the order of values().
     */
    DAYS, WEEKS, MONTHS
}
