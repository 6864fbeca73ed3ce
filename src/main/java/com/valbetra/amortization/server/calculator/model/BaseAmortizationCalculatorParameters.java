package com.valbetra.amortization.server.calculator.model;

import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

/**
 * Base class which holds the most common parameters needed by {@link IAmortizationCalculator} implementations.
 */
public abstract class BaseAmortizationCalculatorParameters {

    // The amount which is going to be amortized
    private Money amortizationBase;
    // The current index of the amortization step
    private Integer currentStep;
    // The total number of steps
    private Integer totalNumSteps;
    // The currency used by the amortization
    private Currency currency;

    /**
     * Values are stored as given, with no null or range checks.
     */
    protected BaseAmortizationCalculatorParameters(final Money amortizationBase, final Integer currentStep,
                                                   final Integer totalNumSteps, final Currency currency) {
        this.amortizationBase = amortizationBase;
        this.currentStep = currentStep;
        this.totalNumSteps = totalNumSteps;
        this.currency = currency;
    }

    public Money getAmortizationBase() {
        return amortizationBase;
    }

    public Integer getTotalNumSteps() {
        return totalNumSteps;
    }

    public Integer getCurrentStep() {
        return currentStep;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * True if this object represents the current parameters of the last step which must be amortized
     */
    public boolean isLastStep() {
        // currentStep is zero-based, so with totalNumSteps 12 the last step is index 11; throws
        // NullPointerException if either value was never set on the builder.
        return currentStep.equals(totalNumSteps - 1);
    }

    /**
     * Abstract builder used to construct an object of a type that extends the {@link BaseAmortizationCalculatorParameters} class.
     * 
     * @param <T> the type that extends {@link BaseAmortizationCalculatorParameters}
     */
    public static abstract class BaseBuilder<T> {
        protected Money amortizationBase;
        protected Integer currentStep;
        protected Integer totalNumSteps;
        protected Currency currency;

        /**
         * The setters return BaseBuilder, so subclass-specific setters must be called before these
         * in a chained call.
         */
        public BaseBuilder<T> withBase(final Money base) {
            this.amortizationBase = base;
            return this;
        }

        public BaseBuilder<T> currentStep(final Integer currentStep) {
            this.currentStep = currentStep;
            return this;
        }

        public BaseBuilder<T> totalSteps(final Integer numSteps) {
            this.totalNumSteps = numSteps;
            return this;
        }

        public BaseBuilder<T> currency(final Currency currency) {
            this.currency = currency;
            return this;
        }

        public abstract T build();
    }
}
