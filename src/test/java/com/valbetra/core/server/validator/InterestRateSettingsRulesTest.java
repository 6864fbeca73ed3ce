/*
 * Checks the rules InterestRateSettingsValidator applies to a default, minimum and maximum
 * interest rate, and how InterestRateValidator then accepts single rates against valid settings.
 * One helper builds settings from decimal strings, and another runs the settings validator,
 * expects an InvalidInterestRateSettingsException and returns its reason. The cases cover
 * inclusive bounds, the order in which negative rates are reported, a default outside its range,
 * and bounds left open when unset.
 */
package com.valbetra.core.server.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.server.exception.InvalidInterestRateSettingsException;
import com.valbetra.core.server.exception.InvalidInterestRateSettingsException.Reason;
import com.valbetra.core.shared.model.InterestRateSettings;
import com.valbetra.core.shared.validator.InterestRateValidator;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class InterestRateSettingsRulesTest {

    /**
     * A null string leaves that rate unset instead of parsing it, which is how the open-bound
     * cases below are built.
     */
    private static InterestRateSettings settings(String def, String min, String max) {
        InterestRateSettings settings = new InterestRateSettings();
        settings.setDefaultInterestRate(def == null ? null : new BigDecimal(def));
        settings.setMinInterestRate(min == null ? null : new BigDecimal(min));
        settings.setMaxInterestRate(max == null ? null : new BigDecimal(max));
        return settings;
    }

    /**
     * Fails the test unless validation throws, so callers always get a reason back to compare.
     */
    private static Reason reasonFor(InterestRateSettings settings) {
        return assertThrows(InvalidInterestRateSettingsException.class,
                () -> InterestRateSettingsValidator.validate(settings)).getReason();
    }

    @Test
    void checksSettingsAndRatesAgainstThem() throws Exception {
        InterestRateSettings settings = settings("7.5", "5", "10");
        InterestRateSettingsValidator.validate(settings);

        // The rate validator is built only after the settings passed validation.
        InterestRateValidator rates = new InterestRateValidator(settings);
        assertTrue(rates.validate(new BigDecimal("5")));
        // Bounds are inclusive and compared by value, not scale: 10.00 matches a maximum of 10,
        // while 4.99 and 10.01 fall just outside.
        assertTrue(rates.validate(new BigDecimal("10.00")));
        assertFalse(rates.validate(new BigDecimal("4.99")));
        assertFalse(rates.validate(new BigDecimal("10.01")));
    }

    @Test
    void negativeRatesAreReportedDefaultFirst() {
        // With all three negative, the default is reported; once the default is valid, the minimum
        // is reported next, so the checks run default, minimum, maximum.
        assertEquals(Reason.NON_POSITIVE_DEFAULT_INTEREST_RATE, reasonFor(settings("-1", "-2", "-3")));
        assertEquals(Reason.NON_POSITIVE_MIN_INTEREST_RATE, reasonFor(settings("1", "-2", "-3")));
        // A negative maximum is still rejected when the default and minimum are unset.
        assertEquals(Reason.NON_POSITIVE_MAX_INTEREST_RATE, reasonFor(settings(null, null, "-0.01")));
    }

    @Test
    void defaultMustLieBetweenMinAndMax() throws Exception {
        // 4 is below the minimum of 5 and 11 is above the maximum of 10; with no default, a
        // minimum above the maximum fails with the same reason.
        assertEquals(Reason.INVALID_INTEREST_RATE_MIN_MAX_DEFAULT_TUPLE, reasonFor(settings("4", "5", "10")));
        assertEquals(Reason.INVALID_INTEREST_RATE_MIN_MAX_DEFAULT_TUPLE, reasonFor(settings("11", "5", "10")));
        assertEquals(Reason.INVALID_INTEREST_RATE_MIN_MAX_DEFAULT_TUPLE, reasonFor(settings(null, "10", "5")));
        // Zero for all three rates passes, and so do settings with nothing set.
        InterestRateSettingsValidator.validate(settings("0", "0", "0"));
        InterestRateSettingsValidator.validate(settings(null, null, null));
    }

    @Test
    void missingBoundsLeaveThatSideOpen() {
        // An unset bound puts no limit on that side, so -50 passes a maximum-only check and 500
        // passes a minimum-only one.
        assertTrue(new InterestRateValidator(settings(null, null, "10")).validate(new BigDecimal("-50")));
        assertTrue(new InterestRateValidator(settings(null, "5", null)).validate(new BigDecimal("500")));
    }
}
