/*
 * Factory input that adds the loan account to the two inherited calculator inputs; the account
 * stays null until set.
 */
package com.valbetra.accountsecurity.server.financial.calculator.model;

import com.valbetra.loans.shared.model.LoanAccount;

public class InvestorAmountsCalculatorFactoryInput extends BaseInvestorAmountsCalculatorFactoryInput {
    private LoanAccount account;

    public LoanAccount getAccount() {
        return account;
    }

    public void setAccount(LoanAccount account) {
        this.account = account;
    }
}
