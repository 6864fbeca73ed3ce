/*
 * Input for the ending investor amounts calculation: the five base values plus the investor
 * available amounts, both fixed when the builder builds the object. Investor collected amounts are
 * not set by the builder and stay null until setInvestorCollectedAmounts is called. The
 * constructor is private, so instances come only from Builder.
 */
package com.valbetra.accountsecurity.server.financial.calculator.model;

import com.valbetra.accountsecurity.server.financial.calculator.interest.OrganizationInterestCalculator;
import com.valbetra.accountsecurity.server.model.InvestorAvailableAmounts;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.List;

public class EndingInvestorAmountsCalculatorInput extends BaseInvestorAmountsCalculatorInput {
    /**
     * The only field that can change after construction, because it is not part of the
     * constructor.
     */
    private List<InvestorAvailableAmounts> investorCollectedAmounts;
    private List<InvestorAvailableAmounts> investorAvailableAmounts;



    /**
     * Private so that Builder is the only way to create an instance.
     */
    private EndingInvestorAmountsCalculatorInput(Money totalDisbursedAmount, BigDecimal interestCommission, BigDecimal interestRate, Currency currency, OrganizationInterestCalculator organizationInterestCalculator, List<InvestorAvailableAmounts> investorAvailableAmounts) {
        super(totalDisbursedAmount, interestCommission, interestRate, currency, organizationInterestCalculator);
        this.investorAvailableAmounts = investorAvailableAmounts;
    }

    public List<InvestorAvailableAmounts> getInvestorCollectedAmounts() {
        return investorCollectedAmounts;
    }

    public void setInvestorCollectedAmounts(List<InvestorAvailableAmounts> investorCollectedAmounts) {
        this.investorCollectedAmounts = investorCollectedAmounts;
    }

    public List<InvestorAvailableAmounts> getInvestorAvailableAmounts() {
        return investorAvailableAmounts;
    }



    public static class Builder extends BaseInvestorAmountsCalculatorInput.BaseBuilder<EndingInvestorAmountsCalculatorInput> {

        private List<InvestorAvailableAmounts> investorAvailableAmounts;

        /**
         * Stores the list as investorAvailableAmounts; the reference is kept as is, so later
         * changes the caller makes to that list show through the built input. Call this before any
         * inherited method, which returns the base builder type.
         */
        public Builder withInterestAvailableAmounts(List<InvestorAvailableAmounts> investorAvailableAmounts) {
            this.investorAvailableAmounts = investorAvailableAmounts;
            return this;
        }

        /**
         * Collected values pass straight through, for example new
         * Builder().withInterestAvailableAmounts(list).withLoanAmount(m).build() gives an input
         * whose getLoanAmount returns m and whose other base values are null.
         */
        @Override
        public EndingInvestorAmountsCalculatorInput build() {
            return new EndingInvestorAmountsCalculatorInput(loanAmount, interestCommission, interestRate, currency, organizationInterestCalculator, investorAvailableAmounts);
        }
    }
}
