/*
 * Base for investor calculator inputs: the constructor stores the disbursed loan amount, interest
 * commission, interest rate, currency and organization interest calculator, and the class offers
 * only getters, with no setters for these fields. Subclasses are created through a generic
 * BaseBuilder whose fluent methods collect the same five values and whose abstract build passes
 * them to the subclass's private constructor.
 */
package com.valbetra.accountsecurity.server.financial.calculator.model;

import com.valbetra.accountsecurity.server.financial.calculator.interest.OrganizationInterestCalculator;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

public abstract class BaseInvestorAmountsCalculatorInput {
    private Money totalDisbursedAmount;
    private BigDecimal interestCommission;
    private BigDecimal interestRate;
    private Currency currency;
    private OrganizationInterestCalculator organizationInterestCalculator;


    /**
     * Protected so that instances come only through subclasses and their builders; no argument is
     * checked, so nulls are stored as given.
     */
    protected BaseInvestorAmountsCalculatorInput(Money totalDisbursedAmount, BigDecimal interestCommission, BigDecimal interestRate, Currency currency, OrganizationInterestCalculator organizationInterestCalculator) {
        this.totalDisbursedAmount = totalDisbursedAmount;
        this.interestCommission = interestCommission;
        this.interestRate = interestRate;
        this.currency = currency;
        this.organizationInterestCalculator = organizationInterestCalculator;
    }

    /**
     * Returns the value stored as totalDisbursedAmount, which builders fill from withLoanAmount.
     */
    public Money getLoanAmount() {
        return totalDisbursedAmount;
    }

    public BigDecimal getInterestCommission() {
        return interestCommission;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public Currency getCurrency() {
        return currency;
    }

    public OrganizationInterestCalculator getOrganizationInterestCalculator() {
        return organizationInterestCalculator;
    }

    /**
     * Fields are protected so that subclass builders can read them in build; any value never
     * supplied stays null. Every method here returns the base builder type, so in a chain a
     * subclass-only method must come before the first base method, or the result must be cast.
     */
    public static abstract class BaseBuilder<T extends BaseInvestorAmountsCalculatorInput> {
        protected Money loanAmount;
        protected BigDecimal interestCommission;
        protected BigDecimal interestRate;
        protected Currency currency;
        protected OrganizationInterestCalculator organizationInterestCalculator;

        public BaseInvestorAmountsCalculatorInput.BaseBuilder<T> withLoanAmount(Money loanAmount) {
            this.loanAmount = loanAmount;
            return this;
        }

        public BaseInvestorAmountsCalculatorInput.BaseBuilder<T> withInterestCommision(BigDecimal interestCommission) {
            this.interestCommission = interestCommission;
            return this;
        }

        public BaseInvestorAmountsCalculatorInput.BaseBuilder<T> withInterestRate(BigDecimal interestRate) {
            this.interestRate = interestRate;
            return this;
        }

        public BaseInvestorAmountsCalculatorInput.BaseBuilder<T> currency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public BaseInvestorAmountsCalculatorInput.BaseBuilder<T> withOrganizationInterestCalculator(OrganizationInterestCalculator organizationInterestCalculator) {
            this.organizationInterestCalculator = organizationInterestCalculator;
            return this;
        }

        /**
         * Each subclass builder implements this by handing the collected fields to its own private
         * constructor.
         */
        public abstract T build();
    }
}
