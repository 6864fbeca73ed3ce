/*
 * Each static getter guards only against a null settings object and returns the stored rate as it
 * is. A null result can therefore mean either missing settings or a rate that was never set.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.InterestRateSettings;

import java.math.BigDecimal;

/**
 * Reads the rates of interest rate settings; settings that are not there have no rates (null).
 */
public class InterestRateSettingsUtils {

    /**
     * Private so that the class is used only through its static methods.
     */
    private InterestRateSettingsUtils() {
    }

    public static BigDecimal getDefaultInterestRate(InterestRateSettings interestRateSettings) {
        return interestRateSettings == null ? null : interestRateSettings.getDefaultInterestRate();
    }

    public static BigDecimal getMinInterestRate(InterestRateSettings interestRateSettings) {
        return interestRateSettings == null ? null : interestRateSettings.getMinInterestRate();
    }

    public static BigDecimal getMaxInterestRate(InterestRateSettings interestRateSettings) {
        return interestRateSettings == null ? null : interestRateSettings.getMaxInterestRate();
    }
}
