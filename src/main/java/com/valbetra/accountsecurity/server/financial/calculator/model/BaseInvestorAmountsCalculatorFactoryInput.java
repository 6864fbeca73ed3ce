/*
 * Abstract holder pairing the regular investor amounts calculator input with the ending one, for
 * subclasses that add what a calculator factory needs. Both start null and are set independently,
 * so code reading either must not assume the other was filled.
 */
package com.valbetra.accountsecurity.server.financial.calculator.model;

public abstract class BaseInvestorAmountsCalculatorFactoryInput {

    private InvestorAmountsCalculatorInput investorAmountsCalculatorInput;
    private EndingInvestorAmountsCalculatorInput endingInvestorAmountsCalculatorInput;

    public InvestorAmountsCalculatorInput getInvestorAmountsCalculatorInput() {
        return investorAmountsCalculatorInput;
    }

    public void setInvestorAmountsCalculatorInput(InvestorAmountsCalculatorInput investorAmountsCalculatorInput) {
        this.investorAmountsCalculatorInput = investorAmountsCalculatorInput;
    }

    public EndingInvestorAmountsCalculatorInput getEndingInvestorAmountsCalculatorInput() {
        return endingInvestorAmountsCalculatorInput;
    }

    public void setEndingInvestorAmountsCalculatorInput(EndingInvestorAmountsCalculatorInput endingInvestorAmountsCalculatorInput) {
        this.endingInvestorAmountsCalculatorInput = endingInvestorAmountsCalculatorInput;
    }
}
