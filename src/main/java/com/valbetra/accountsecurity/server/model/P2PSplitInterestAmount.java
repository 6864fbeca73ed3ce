package com.valbetra.accountsecurity.server.model;

import com.valbetra.core.shared.model.Money;

/**
 * Simple model object for holding the interest amount split
 * between the organisation commission and the funders' interest.
 */
public class P2PSplitInterestAmount {
    //The organisation's commission earned from the fund
    private Money organisationCommission;
    //The interest that should be paid to the fund
    private Money fundersInterest;

    /**
     * Both parts are required: getInterest and add dereference them.
     */
    public P2PSplitInterestAmount(Money organisationCommission, Money fundersInterest) {
        this.organisationCommission = organisationCommission;
        this.fundersInterest = fundersInterest;
    }

    public Money getOrganisationCommission() {
        return organisationCommission;
    }

    public Money getFundersInterest() {
        return fundersInterest;
    }

    /**
     * Total interest is commission plus funders' share, e.g. 2.00 + 8.00 gives 10.00.
     */
    public Money getInterest() {
        return organisationCommission.add(fundersInterest);
    }

    /**
     * Adds each part separately and returns a new instance, leaving this one and augend unchanged.
     */
    public P2PSplitInterestAmount add(P2PSplitInterestAmount augend) {
        Money organisationCommission = this.organisationCommission.add(augend.getOrganisationCommission());
        Money fundersInterest = this.fundersInterest.add(augend.getFundersInterest());
        return new P2PSplitInterestAmount(organisationCommission, fundersInterest);
    }
}
