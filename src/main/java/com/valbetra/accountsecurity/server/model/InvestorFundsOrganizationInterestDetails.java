package com.valbetra.accountsecurity.server.model;

import com.valbetra.core.shared.model.Money;

/**
 * The organization's share of the interest of a loan funded by investors: the commission it keeps
 * and the interest that goes to the funders.
 */
public class InvestorFundsOrganizationInterestDetails {

    private Money organizationInterest;

    private Money fundersInterest;

    /**
     * This leaves both amounts null, and with no setters such an instance keeps them null.
     */
    public InvestorFundsOrganizationInterestDetails() {
    }

    public InvestorFundsOrganizationInterestDetails(Money organizationInterest, Money fundersInterest) {
        this.organizationInterest = organizationInterest;
        this.fundersInterest = fundersInterest;
    }

    public Money getOrganizationInterest() {
        return organizationInterest;
    }

    public Money getFundersInterest() {
        return fundersInterest;
    }
}
