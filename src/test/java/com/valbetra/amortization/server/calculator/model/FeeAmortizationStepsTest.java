/*
 * Tests how amortization parameters mark the end of a schedule. Plain parameters end when the
 * current step, counted from zero, reaches the last of totalSteps. Effective-interest-rate
 * parameters with a split factor end only on the last split of that step. Copies with a new step
 * keep the other values and leave the original unchanged, and steps that were never set make the
 * checks throw.
 */
package com.valbetra.amortization.server.calculator.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class FeeAmortizationStepsTest {

    /**
     * Every call uses a loan of 1000, a rate of 12, a base of 120 and 12 total steps; only the
     * step, split factor and split index vary.
     */
    private static EffectiveInterestRateAmortizationCalculatorParameters eir(Integer step, Integer splitFactor,
            Integer splitIndex) {
        return (EffectiveInterestRateAmortizationCalculatorParameters) new EffectiveInterestRateAmortizationCalculatorParameters.Builder()
                .withLoanAmount(Money.from(1000)).withAnnualInterestRate(new BigDecimal("12"))
                .withSplitFactor(splitFactor).withSplitIndex(splitIndex)
                .withBase(Money.from(120)).currentStep(step).totalSteps(12).build();
    }

    @Test
    void walkingTheStepsOfAFeeScheduleEndsOnTheLastOne() {
        AmortizationCalculatorParameters first = new AmortizationCalculatorParameters.Builder()
                .withBase(Money.from(120)).currentStep(0).totalSteps(12).build();
        // The count starts at 1 for step 0, and the loop adds one for each step from 1 to 11, so
        // 12 steps are walked and step 11 is the last.
        int steps = 1;
        AmortizationCalculatorParameters current = first;
        while (!current.isLastStep()) {
            current = current.createCopyWithCurrentStep(current.getCurrentStep() + 1);
            steps++;
        }
        assertEquals(12, steps);
        // The base survives every copy, and the first object still reads step 0, so each copy is a
        // new object rather than a change to the old one.
        assertEquals(Money.from(120), current.getAmortizationBase());
        assertEquals(Integer.valueOf(0), first.getCurrentStep());
    }

    @Test
    void effectiveRateScheduleEndsOnlyOnTheLastSplitOfTheLastStep() {
        // With a split factor of 4, split indexes run 0 to 3, so only step 11 with index 3 is
        // last; index 2, or step 10, is not.
        assertTrue(eir(11, 4, 3).isLastStep());
        assertFalse(eir(11, 4, 2).isLastStep());
        assertFalse(eir(10, 4, 3).isLastStep());
        // isLastSplitStep looks only at the split, so step 10 with index 3 is a last split even
        // though it is not the last step.
        assertTrue(eir(10, 4, 3).isLastSplitStep());
        // without a split factor each step is its own last split, whatever the index
        assertTrue(eir(11, null, 7).isLastStep());
    }

    @Test
    void aCopyKeepsTheLoanAndRatesAndTakesTheNewSplitting() {
        // The copy moves to step 11 and drops the split factor and index, which makes it the last
        // step.
        EffectiveInterestRateAmortizationCalculatorParameters copy = eir(3, 4, 1).createCopy(11, null, null);
        assertEquals(Integer.valueOf(11), copy.getCurrentStep());
        assertEquals(Integer.valueOf(12), copy.getTotalNumSteps());
        assertEquals(Money.from(1000), copy.getLoanAmount());
        assertEquals(new BigDecimal("12"), copy.getAnnualInterestRate());
        assertFalse(copy.hasSplitFactor());
        assertTrue(copy.isLastStep());
    }

    @Test
    void stepsThatWereNeverSetCannotBeTested() {
        // Parameters built without a current step throw NullPointerException on isLastStep, and a
        // split factor with a null index throws on isLastSplitStep.
        assertThrows(NullPointerException.class,
                () -> new AmortizationCalculatorParameters.Builder().withBase(Money.from(1)).build().isLastStep());
        assertThrows(NullPointerException.class, () -> eir(11, 4, null).isLastSplitStep());
    }
}
