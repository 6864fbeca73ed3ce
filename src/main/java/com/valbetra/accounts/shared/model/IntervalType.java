package com.valbetra.accounts.shared.model;

/**
 * Interval type property options.
 *
 */
public enum IntervalType {
    /**
     * Predefined count of intervals
     */
    PREDEFINED_INTERVALS,
    /**
     * Intervals until full term
     */
    FULL_TERM;
}
