package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Checks on amounts sent as request parameters.
 */
class RequestParameterChecksTest {

    @Test
    void amountMayHaveAtMostTheCurrencyDecimals() {
        assertTrue(AmountDecimalPositionValidator.validate("12.34", 2));
        assertFalse(AmountDecimalPositionValidator.validate("12.345", 2));
        assertTrue(AmountDecimalPositionValidator.validate("12.345", 3));
    }

    @Test
    void trailingZerosAndWholeNumbersDoNotCountAsDecimals() {
        assertTrue(AmountDecimalPositionValidator.validate("12.3400", 2));
        assertTrue(AmountDecimalPositionValidator.validate("100.00", 0));
        assertTrue(AmountDecimalPositionValidator.validate("1500", 0));
        assertFalse(AmountDecimalPositionValidator.validate("0.5", 0));
    }
}
