package com.valbetra.amortization.server.calculator.model;

import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * Model class which holds the parameters needed by the {@link IAmortizationCalculator} calculator used by effective interest rate
 * amortization profile.
 */
public class EffectiveInterestRateAmortizationCalculatorParameters extends BaseAmortizationCalculatorParameters {

    // The loan amount
    private Money loanAmount;
    // The annual interest rate of the loan
    private BigDecimal annualInterestRate;
    // The periodic interest rate of the loan
    private BigDecimal periodicRate;
    // The number of split steps into which each amortization step is divided
    private Integer splitFactor;
    // The current index of the split factor which is used in order to perform the amortization calculations
    private Integer splitIndex;
    // The predefined fee trigger
    private PredefinedFee.Trigger predefinedFeeTrigger;

    /**
     * Private so instances are made only through the Builder or createCopy.
     */
    private EffectiveInterestRateAmortizationCalculatorParameters(final Money amortizationBase, final Money loanAmount,
                                                                  final BigDecimal annualInterestRate,
                                                                  final BigDecimal periodicRate, final Integer currentStep,
                                                                  final Integer totalNumSteps, final Currency currency,
                                                                  final Integer splitFactor, final Integer splitIndex,
                                                                  final PredefinedFee.Trigger predefinedFeeTrigger) {
        super(amortizationBase, currentStep, totalNumSteps, currency);
        this.loanAmount = loanAmount;
        this.annualInterestRate = annualInterestRate;
        this.periodicRate = periodicRate;
        this.splitFactor = splitFactor;
        this.splitIndex = splitIndex;
        this.predefinedFeeTrigger = predefinedFeeTrigger;
    }

    public Money getLoanAmount() {
        return loanAmount;
    }

    public BigDecimal getAnnualInterestRate() {
        return annualInterestRate;
    }

    public BigDecimal getPeriodicRate() {
        return periodicRate;
    }

    public Integer getSplitFactor() {
        return splitFactor;
    }

    /**
     * A null split factor means amortization steps are not subdivided; split index is then ignored
     * by isLastSplitStep.
     */
    public Boolean hasSplitFactor() {
        return splitFactor != null;
    }

    public Integer getSplitIndex() {
        return splitIndex;
    }

    public PredefinedFee.Trigger getPredefinedFeeTrigger() {
        return predefinedFeeTrigger;
    }

    @Override
    public boolean isLastStep() {
        // Both levels must be at their end: with 12 steps and split factor 4, only step 11 with
        // split index 3 is the final one.
        final boolean isLastAmortizationStep = super.isLastStep();

        // Split index also needs to be checked for a loan to be considered "last step".
        return isLastAmortizationStep && isLastSplitStep();
    }

    public boolean isLastSplitStep() {
        if (hasSplitFactor()) {

            // Split index is zero-based within the split factor, so a factor of 4 makes index 3
            // the last split; a null splitIndex with a non-null factor throws
            // NullPointerException.
            return splitIndex.equals(splitFactor - 1);
        } else {
            // Without a split factor each amortization step counts as a single split, so it is
            // always its own last split.
            return true;
        }
    }

    /**
     * Creates a copy of these parameters with the specified <code>currentStep, splitFactor</code> and <code>splitIndex</code>, keeping all
     * the other values of this object
     * 
     * @param currentStep the new current step
     * @param splitFactor the new split factor
     * @param splitIndex the new split index
     * @return a new instance with updated values
     */
    public EffectiveInterestRateAmortizationCalculatorParameters createCopy(final Integer currentStep, final Integer splitFactor,
                                                                            final Integer splitIndex) {
        // Keeps base, loan amount, rates, total steps, currency and fee trigger; the split factor
        // is taken from the argument, so passing null drops splitting for the copy.
        return new EffectiveInterestRateAmortizationCalculatorParameters(getAmortizationBase(), getLoanAmount(),
                getAnnualInterestRate(), getPeriodicRate(), currentStep, getTotalNumSteps(), getCurrency(), splitFactor, splitIndex,
                predefinedFeeTrigger);
    }

    /**
     * Builder pattern used to create a new instance of this object.
     */
    public static class Builder extends BaseBuilder<EffectiveInterestRateAmortizationCalculatorParameters> {
        private Money loanAmount;
        private BigDecimal annualInterestRate;
        private BigDecimal periodicRate;
        private Integer splitFactor;
        private Integer splitIndex;
        private PredefinedFee.Trigger predefinedFeeTrigger;

        public Builder withLoanAmount(final Money loanAmount) {
            this.loanAmount = loanAmount;
            return this;
        }

        public Builder withAnnualInterestRate(final BigDecimal annualInterestRate) {
            this.annualInterestRate = annualInterestRate;
            return this;
        }

        public Builder withPeriodicRate(final BigDecimal periodicRate) {
            this.periodicRate = periodicRate;
            return this;
        }

        public Builder withSplitFactor(final Integer splitFactor) {
            this.splitFactor = splitFactor;
            return this;
        }

        public Builder withSplitIndex(final Integer splitIndex) {
            this.splitIndex = splitIndex;
            return this;
        }

        public Builder withPredefinedFeeTrigger(final PredefinedFee.Trigger predefinedFeeTrigger) {
            this.predefinedFeeTrigger = predefinedFeeTrigger;
            return this;
        }

        @Override
        public EffectiveInterestRateAmortizationCalculatorParameters build() {
            // Fields never set on the builder stay null; nothing here checks that step values are
            // present before build.
            return new EffectiveInterestRateAmortizationCalculatorParameters(amortizationBase, loanAmount, annualInterestRate,
                    periodicRate, currentStep, totalNumSteps, currency, splitFactor, splitIndex, predefinedFeeTrigger);
        }
    }
}
