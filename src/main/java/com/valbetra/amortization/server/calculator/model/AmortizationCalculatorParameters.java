package com.valbetra.amortization.server.calculator.model;

import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

/**
 * Model class which holds the parameters needed by most {@link IAmortizationCalculator} implementations.
 */
public class AmortizationCalculatorParameters extends BaseAmortizationCalculatorParameters {

    /**
     * Private so instances come only from the Builder or createCopyWithCurrentStep.
     */
    private AmortizationCalculatorParameters(final Money amortizationBase, final Integer currentStep, final Integer totalNumSteps,
                                             final Currency currency) {
        super(amortizationBase, currentStep, totalNumSteps, currency);
    }

    /**
     * Builder pattern used to create a new instance of this object.
     */
    public static class Builder extends BaseBuilder<AmortizationCalculatorParameters> {
        @Override
        public AmortizationCalculatorParameters build() {
            // Unset builder fields pass through as null; isLastStep later fails on null step
            // values.
            return new AmortizationCalculatorParameters(amortizationBase, currentStep, totalNumSteps, currency);
        }
    }

    /**
     * Creates a copy of these parameters with the specified <code>currentStep</code>, keeping all the other values of this object.
     * 
     * @param currentStep the new current step
     * @return a new instance with an updated current step
     */
    public AmortizationCalculatorParameters createCopyWithCurrentStep(final int currentStep) {
        // Only the step changes; base, total steps and currency are carried over, so a calculator
        // can walk steps 0 to totalNumSteps - 1 from one set of parameters.
        return new AmortizationCalculatorParameters(getAmortizationBase(), currentStep, getTotalNumSteps(), getCurrency());
    }
}
