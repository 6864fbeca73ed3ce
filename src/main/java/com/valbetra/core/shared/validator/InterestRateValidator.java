package com.valbetra.core.shared.validator;

import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestRateSettingsUtils;
import com.valbetra.core.shared.model.InterestRateSettings;

import java.math.BigDecimal;

/**
 * Validates interest rate values.
 */
public class InterestRateValidator {

    private InterestRateSettings interestRateSettings;

    public InterestRateValidator(InterestRateSettings interestRateSettings) {
        this.interestRateSettings = interestRateSettings;
    }

    /**
     * Returns true if the given interest rate is valid, otherwise false.
     * 
     * @param interestRate
     *            interest rate to validate
     * @return true if the given interest rate is valid, false - otherwise.
     */
    public boolean validate(BigDecimal interestRate) {
        // A null minimum or maximum means that side is unbounded.
        BigDecimal minInterestRate = InterestRateSettingsUtils.getMinInterestRate(interestRateSettings);
        BigDecimal maxInterestRate = InterestRateSettingsUtils.getMaxInterestRate(interestRateSettings);
        // Both bounds are inclusive: with min 5 and max 10, rates of 5 and 10 pass while 4.99
        // fails.
        if (minInterestRate != null && BigDecimalUtils.isLessThan(interestRate, minInterestRate)) {
            return false;
        }
        if (maxInterestRate != null && BigDecimalUtils.isMoreThan(interestRate, maxInterestRate)) {
            return false;
        }
        return true;
    }

}
