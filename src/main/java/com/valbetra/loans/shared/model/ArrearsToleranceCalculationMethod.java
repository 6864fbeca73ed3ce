package com.valbetra.loans.shared.model;

/**
 * The tolerance for calculating arrears
 */

public enum ArrearsToleranceCalculationMethod {
    /**
     * Use a fixed number of days for the arrears tolerance. The tolerancePeriod field from the loan account will hold
     * this value
     */
    ARREARS_TOLERANCE_PERIOD,
    /**
     * Use a fixed day of the month For the arrears tolerance. The monthlyToleranceDay field from the loan account will
     * hold this value.
     */
    MONTHLY_ARREARS_TOLERANCE_DAY;
}
