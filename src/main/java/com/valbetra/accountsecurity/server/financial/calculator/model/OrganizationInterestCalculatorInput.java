/*
 * Calculator input holding the base amount, commission, rate and currency, with the organization
 * interest calculator always null because the constructor passes null for it.
 */
package com.valbetra.accountsecurity.server.financial.calculator.model;

import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

public class OrganizationInterestCalculatorInput extends BaseInvestorAmountsCalculatorInput {
    private OrganizationInterestCalculatorInput(Money totalDisbursedAmount,
                                                BigDecimal interestCommission,
                                                BigDecimal interestRate,
                                                Currency currency) {
        super(totalDisbursedAmount, interestCommission, interestRate, currency, null);
    }

    /**
     * withOrganizationInterestCalculator is still inherited, but build ignores the collected
     * calculator, so getOrganizationInterestCalculator returns null whatever was supplied.
     */
    public static class Builder extends BaseInvestorAmountsCalculatorInput.BaseBuilder<OrganizationInterestCalculatorInput> {
        @Override
        public OrganizationInterestCalculatorInput build() {
            return new OrganizationInterestCalculatorInput(loanAmount, interestCommission, interestRate, currency);
        }
    }
}
