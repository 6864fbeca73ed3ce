package com.valbetra.accounts.shared.model;

/**
 * How often interest is charged.
 */
public enum InterestChargeFrequencyMethod {
    /**
     * The frequency used by InterestChargeFrequencySettings and InterestBaseSettings.
     */
    ANNUALIZED, EVERY_MONTH, EVERY_FOUR_WEEKS, EVERY_WEEK, EVERY_DAY
}
