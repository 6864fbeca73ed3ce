/*
 * Concrete calculator input that carries only the five base values. Its private constructor means
 * instances come only from Builder, whose build passes on what the base builder collected, nulls
 * included.
 */
package com.valbetra.accountsecurity.server.financial.calculator.model;

import com.valbetra.accountsecurity.server.financial.calculator.interest.OrganizationInterestCalculator;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

public class InvestorAmountsCalculatorInput extends BaseInvestorAmountsCalculatorInput {

    private InvestorAmountsCalculatorInput(Money totalDisbursedAmount, BigDecimal interestCommission, BigDecimal interestRate, Currency currency, OrganizationInterestCalculator organizationInterestCalculator) {
        super(totalDisbursedAmount, interestCommission, interestRate, currency, organizationInterestCalculator);
    }

    /**
     * Because T is bound here, new Builder().withLoanAmount(m).build() returns an
     * InvestorAmountsCalculatorInput even though the chain is typed as the base builder.
     */
    public static class Builder extends BaseInvestorAmountsCalculatorInput.BaseBuilder<InvestorAmountsCalculatorInput> {
        @Override
        public InvestorAmountsCalculatorInput build() {
            return new InvestorAmountsCalculatorInput(loanAmount, interestCommission, interestRate, currency,organizationInterestCalculator);
        }
    }
}
