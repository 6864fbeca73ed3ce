package com.valbetra.core.server.validator;

import com.valbetra.core.server.exception.InvalidInterestRateSettingsException;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestRateSettingsUtils;
import com.valbetra.core.shared.model.InterestRateSettings;

import java.math.BigDecimal;

/**
 * Class responsible for checking custom interest rate validation rules required by
 * specific instances of the interest rate settings schema.
 * <p>
 * This includes the following rules:
 * <ol>
 * <li>default, min and max interest rates are not negative</li>
 * <li>min interest rate is <= than default interest rate</li>
 * <li>default interest rate is <= to max interest rate</li>
 * </ol>
 * </p>
 */
public class InterestRateSettingsValidator {

    /**
     * Check that interest rate settings conform to defined rules
     * 
     * @param interestRateSettings The interest rate settings to be validated
     * 
     * @throws InvalidInterestRateSettingsException Thrown if a rule is broken
     */
    public static void validate(InterestRateSettings interestRateSettings) throws InvalidInterestRateSettingsException {
        // Rules are checked in order and stop at the first broken one, so a negative default is
        // reported even when min or max are also negative. A null rate passes the sign checks.
        if (InterestRateSettingsUtils.getDefaultInterestRate(interestRateSettings) != null
                && InterestRateSettingsUtils.getDefaultInterestRate(interestRateSettings).compareTo(BigDecimal.ZERO) < 0) {
            throw new InvalidInterestRateSettingsException(
                    InvalidInterestRateSettingsException.Reason.NON_POSITIVE_DEFAULT_INTEREST_RATE);
        } else if (InterestRateSettingsUtils.getMinInterestRate(interestRateSettings) != null
                && InterestRateSettingsUtils.getMinInterestRate(interestRateSettings).compareTo(BigDecimal.ZERO) < 0) {
            throw new InvalidInterestRateSettingsException(
                    InvalidInterestRateSettingsException.Reason.NON_POSITIVE_MIN_INTEREST_RATE);
        } else if (InterestRateSettingsUtils.getMaxInterestRate(interestRateSettings) != null
                && InterestRateSettingsUtils.getMaxInterestRate(interestRateSettings).compareTo(BigDecimal.ZERO) < 0) {
            throw new InvalidInterestRateSettingsException(
                    InvalidInterestRateSettingsException.Reason.NON_POSITIVE_MAX_INTEREST_RATE);
        } else if (!BigDecimalUtils.isValidMinMaxDefaultPair(InterestRateSettingsUtils
                .getDefaultInterestRate(interestRateSettings), InterestRateSettingsUtils
                .getMinInterestRate(interestRateSettings), InterestRateSettingsUtils
                .getMaxInterestRate(interestRateSettings))) {
            // Reached only when no rate is negative. The helper takes default, min, max in that
            // order and skips any pair with a null, so an all-null settings object passes.
            throw new InvalidInterestRateSettingsException(InvalidInterestRateSettingsException.Reason.INVALID_INTEREST_RATE_MIN_MAX_DEFAULT_TUPLE);
        }
    }
}
