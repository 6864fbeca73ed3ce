/*
 * Pins the arithmetic and comparison rules of MoneyUtils, BigDecimalUtils,
 * PercentageCalculationUtils, ObjectUtils and Currencies with worked values. It covers percentage
 * amounts and their inverse, and division whose precision argument acts as a result scale. It also
 * covers equality that ignores scale, each helper's own null rule and range checks with inclusive
 * bounds where a missing bound is open. String parsing and currency lookup by code are tested as
 * well.
 */
package com.valbetra.core.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.helpers.ObjectUtils;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.junit.jupiter.api.Test;

class MoneyAndDecimalArithmeticTest {

    /**
     * Four digits, rounding half up; the divide cases show BigDecimalUtils using this 4 as decimal
     * places.
     */
    private static final MathContext FOUR_DECIMALS = new MathContext(4, RoundingMode.HALF_UP);

    @Test
    void interestOfAnAmountAddsUpWithTheOtherDues() {
        // 1.3 percent of 200 is 2.6, and the null operand adds nothing to the sum, so 200 plus 2.6
        // gives 202.6.
        Money interest = PercentageCalculationUtils.getPercentageAmount(Money.from("200"), new BigDecimal("1.3"));
        Money total = MoneyUtils.sum(Money.from("200"), interest, null);

        assertEquals(Money.from("202.6"), total);
        // Going back, 2.6 of 200 is 1.30 percent; the precision of 2 shows up as two decimal
        // places.
        assertEquals(new BigDecimal("1.30"), PercentageCalculationUtils.determinePercentageFromValue(
                interest, Money.from("200"), new MathContext(2, RoundingMode.HALF_UP)));
    }

    @Test
    void divideUsesThePrecisionAsScaleAndRejectsMissingOperands() {
        // 1/3 and 2/3 come out with four decimals, the second rounded half up from 0.66666 to
        // 0.6667.
        assertEquals(new BigDecimal("0.3333"), BigDecimalUtils.divide(BigDecimal.ONE, new BigDecimal("3"), FOUR_DECIMALS));
        assertEquals(new BigDecimal("0.6667"), BigDecimalUtils.divide(new BigDecimal("2"), new BigDecimal("3"), FOUR_DECIMALS));
        // A null divisor throws rather than yielding null, and a zero total makes the percentage
        // lookup throw ArithmeticException.
        assertThrows(NullPointerException.class, () -> BigDecimalUtils.divide(BigDecimal.ONE, null, FOUR_DECIMALS));
        assertThrows(ArithmeticException.class,
                () -> PercentageCalculationUtils.determinePercentageFromValue(BigDecimal.ONE, BigDecimal.ZERO, FOUR_DECIMALS));
    }

    @Test
    void comparisonsIgnoreScaleAndTreatNullsByTheirOwnRule() {
        // isEqual compares by value, so 1.0 equals 1.00; two nulls are equal and one null is not,
        // while equalsNonNull needs both present.
        assertTrue(BigDecimalUtils.isEqual(new BigDecimal("1.0"), new BigDecimal("1.00")));
        assertTrue(BigDecimalUtils.isEqual(null, null));
        assertFalse(BigDecimalUtils.isEqual(null, BigDecimal.ONE));
        assertFalse(BigDecimalUtils.equalsNonNull(null, null));
        assertTrue(BigDecimalUtils.trimmedValuesAreEqual(new BigDecimal("1.50"), new BigDecimal("1.5")));
        assertTrue(BigDecimalUtils.isNegativeOrZero(new BigDecimal("0.00")));
        // isPositive answers false for null, but isLessThan throws on it.
        assertFalse(BigDecimalUtils.isPositive(null));
        assertThrows(NullPointerException.class, () -> BigDecimalUtils.isLessThan(null, BigDecimal.ONE));

        // MoneyUtils.isEqual follows the same null rule: two nulls match, null against zero does
        // not.
        assertTrue(MoneyUtils.isEqual(null, null));
        assertFalse(MoneyUtils.isEqual(null, Money.zero()));
        // Zero at any scale counts as zero, a null argument makes isAnyZeroOrNull true, and a
        // negative amount is not zero.
        assertTrue(MoneyUtils.isZeroOrNull(Money.from("0.00")));
        assertTrue(MoneyUtils.isAnyZeroOrNull(Money.from("4"), null));
        assertFalse(MoneyUtils.isAnyZeroOrNull(Money.from("4"), Money.from("-1")));
        // equalsAny compares its first argument with the rest; a null first argument does not
        // match a.
        assertTrue(ObjectUtils.equalsAny("b", "a", "b"));
        assertFalse(ObjectUtils.equalsAny(null, "a"));
        // max ignores a null operand, and getPositiveOrZero lifts a negative amount to zero.
        assertEquals(Money.from("5"), MoneyUtils.max(null, Money.from("5")));
        assertEquals(Money.zero(), MoneyUtils.getPositiveOrZero(Money.from("-3")));
    }

    @Test
    void boundsAreInclusiveAndAMissingBoundIsOpen() {
        // A value equal to the minimum passes, one cent above the maximum fails, and with both
        // bounds null any value passes.
        assertTrue(MoneyUtils.isValueWithinConstraints(Money.from("10"), Money.from("10"), null));
        assertFalse(MoneyUtils.isValueWithinConstraints(Money.from("10.01"), null, Money.from("10")));
        assertTrue(BigDecimalUtils.isValueWithinConstraints(new BigDecimal("-1"), null, null));

        // All three unset is accepted, and the Money overload rejects its mismatched pair just as
        // the BigDecimal one does.
        assertTrue(BigDecimalUtils.isValidMinMaxDefaultPair((BigDecimal) null, null, null));
        assertFalse(BigDecimalUtils.isValidMinMaxDefaultPair(null, new BigDecimal("5"), new BigDecimal("4")));
        assertFalse(BigDecimalUtils.isValidMinMaxDefaultPair(Money.from("3"), Money.from("4"), null));

        // Valid percentages run from 0 to 100 inclusive; a hundredth beyond either end fails.
        assertTrue(PercentageCalculationUtils.isValidPercentage(new BigDecimal("100")));
        assertTrue(PercentageCalculationUtils.isValidPercentage(BigDecimal.ZERO));
        assertFalse(PercentageCalculationUtils.isValidPercentage(new BigDecimal("100.01")));
        assertFalse(PercentageCalculationUtils.isValidPercentage(new BigDecimal("-0.01")));
    }

    @Test
    void percentagesAndParsingHandleTheEdgeCases() {
        // A null percentage yields zero money, and getPercent with a zero total returns zero
        // instead of dividing.
        assertEquals(Money.zero(), PercentageCalculationUtils.getPercentageAmount(Money.from("50"), null));
        assertEquals(BigDecimal.ZERO, BigDecimalUtils.getPercent(5, 0));
        // 1 of 4 is 25 percent, compared by value so the result's scale does not matter.
        assertEquals(0, new BigDecimal("25").compareTo(BigDecimalUtils.getPercent(1, 4)));
        // 50 of 200 is a quarter, and a quarter of 8 is 2; the expected value has no decimals.
        assertEquals(new BigDecimal("2"), PercentageCalculationUtils.determinePercentageForFractionFromTotal(
                new BigDecimal("50"), new BigDecimal("200"), new BigDecimal("8"), new MathContext(0)));

        // Blank text parses to null, a comma as decimal separator throws, and isZero answers false
        // for text that is not a number.
        assertNull(BigDecimalUtils.stringToBigDecimal("  "));
        assertThrows(NumberFormatException.class, () -> BigDecimalUtils.stringToBigDecimal("1,5"));
        assertFalse(BigDecimalUtils.isZero("abc"));
        // Trailing zeros are ignored when counting decimals: 1.2500 has two and 5.000 none.
        assertEquals(2, BigDecimalUtils.getNumberOfDecimalDigits(new BigDecimal("1.2500")));
        assertEquals(0, BigDecimalUtils.getNumberOfDecimalDigits(new BigDecimal("5.000")));
        // The fractional part keeps the sign of the value: -2.7 gives -0.7.
        assertEquals(new BigDecimal("-0.7"), BigDecimalUtils.getFractionalValue(new BigDecimal("-2.7")));
        // Rescaling 1.25 to one decimal would need rounding, and it throws instead.
        assertThrows(ArithmeticException.class, () -> BigDecimalUtils.scaleIfNotNull(new BigDecimal("1.25"), 1));
    }

    @Test
    void currenciesAreFoundByTheirExactIsoCode() {
        // Lookup needs the exact upper-case code and returns its decimal digits; lower case and
        // null give null.
        assertEquals("AED", Currencies.getCurrency("AED").getCode());
        assertEquals(2, Currencies.getCurrency("AED").getDigitsAfterDecimal());
        assertNull(Currencies.getCurrency("aed"));
        assertNull(Currencies.getCurrency(null));
        assertFalse(Currencies.isValidCode("XXX"));
    }
}
