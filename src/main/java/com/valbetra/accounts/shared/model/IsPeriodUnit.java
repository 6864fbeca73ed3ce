package com.valbetra.accounts.shared.model;

/**
 * A unit of time a period is counted in.
 */
public interface IsPeriodUnit {

    /**
     * Each method asks whether this unit is the one named; no conversion between units is offered.
     */
    boolean isDays();

    boolean isWeeks();

    boolean isMonths();

    boolean isYears();
}
