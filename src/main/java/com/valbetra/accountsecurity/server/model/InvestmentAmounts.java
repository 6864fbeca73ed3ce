/*
 * Mutable holder linking an investment's info to its detailed principal and interest amounts; both
 * start null until their setters are called.
 */
package com.valbetra.accountsecurity.server.model;

public class InvestmentAmounts {

    private InvestmentInfo investmentInfo;

    private FundDetailedAmounts amounts;

    public InvestmentInfo getInvestmentInfo() {
        return investmentInfo;
    }

    public void setInvestmentInfo(InvestmentInfo investmentInfo) {
        this.investmentInfo = investmentInfo;
    }

    public FundDetailedAmounts getAmounts() {
        return amounts;
    }

    public void setAmounts(FundDetailedAmounts amounts) {
        this.amounts = amounts;
    }
}
