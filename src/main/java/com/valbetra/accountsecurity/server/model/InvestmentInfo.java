package com.valbetra.accountsecurity.server.model;

/**
 * Which investment some amounts belong to: the investor fund and the savings account funding it.
 */
public class InvestmentInfo {

    private final String investorFundKey;

    private final String savingsAccountKey;

    /**
     * Both keys are kept as given, without null checks. The fields are final, so the object cannot
     * change after construction.
     */
    public InvestmentInfo(String investorFundKey, String savingsAccountKey) {
        this.investorFundKey = investorFundKey;
        this.savingsAccountKey = savingsAccountKey;
    }

    public String getInvestorFundKey() {
        return investorFundKey;
    }

    public String getSavingsAccountKey() {
        return savingsAccountKey;
    }
}
