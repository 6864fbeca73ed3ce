/*
 * Holds the inputs for an effective-interest-rate amortization calculation: a loan amount and an
 * annual interest rate, added to the base amortization fields kept by the superclass. The
 * constructor is private, so instances come only from the nested Builder or from
 * createCopyWithCurrentStep. The copy method carries every field over except the current step, so
 * a calculator can move to another step without changing the original instance.
 */
package com.valbetra.amortization.server.calculator.model;

import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

public class EffectiveInterestRateAmortizationCalculatorParameters extends BaseAmortizationCalculatorParameters {

    private Money loanAmount;
    private BigDecimal annualInterestRate;

    private EffectiveInterestRateAmortizationCalculatorParameters(Money amortizationBase, Money loanAmount,
            BigDecimal annualInterestRate, Integer currentStep, Integer totalNumSteps, Currency currency) {
        super(amortizationBase, currentStep, totalNumSteps, currency);
        this.loanAmount = loanAmount;
        this.annualInterestRate = annualInterestRate;
    }

    /**
     * The loan amount that was taken
     * @return the loanAmount
     */
    public Money getLoanAmount() {
        return loanAmount;
    }

    /**
     * (Annualized) Interest rate
     * @return the annualInterestRate
     */
    public BigDecimal getAnnualInterestRate() {
        return annualInterestRate;
    }

    /**
     * Returns a new instance rather than changing this one. For example, copying an instance at
     * step 1 of 12 with currentStep 5 gives step 5 of 12, with the same base, loan amount, rate
     * and currency.
     */
    @Override
    public BaseAmortizationCalculatorParameters createCopyWithCurrentStep(int currentStep) {
        return new EffectiveInterestRateAmortizationCalculatorParameters(getAmortizationBase(), getLoanAmount(),
                getAnnualInterestRate(), currentStep, getTotalNumSteps(), getCurrency());
    }

    public static class Builder extends BaseAmortizationCalculatorParameters.BaseBuilder<EffectiveInterestRateAmortizationCalculatorParameters> {
        
        private Money loanAmount;
        private BigDecimal annualInterestRate;

        public Builder withLoanAmount(Money loanAmount) {
            this.loanAmount = loanAmount;
            return this;
        }
        
        public Builder withAnnualInterestRate(BigDecimal annualInterestRate) {
            this.annualInterestRate = annualInterestRate;
            return this;
        }

        /**
         * Builds from the step, total, base and currency fields inherited from BaseBuilder plus
         * the two fields set here. No checks are made, so a loan amount or rate that was never set
         * is passed on as null.
         */
        @Override
        public EffectiveInterestRateAmortizationCalculatorParameters build() {
             return new EffectiveInterestRateAmortizationCalculatorParameters(amortizationBase, loanAmount,
                     annualInterestRate, currentStep, totalNumSteps, currency);
        }

    }
}
