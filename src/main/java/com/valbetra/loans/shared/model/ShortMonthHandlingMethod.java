package com.valbetra.loans.shared.model;

/**
 * Where a fixed day of month falls in a month that is too short for it.
 */
public enum ShortMonthHandlingMethod {

    /**
     * Day 31 in April falls on April 30 or on May 1.
     */
    LAST_DAY_IN_MONTH, FIRST_DAY_OF_NEXT_MONTH
}
