/*
 * Groups a principal and an interest FundDetailedAmount and answers totals by delegating to them.
 * The no-argument constructor supplies two fresh all-zero amounts, so every getter works at once;
 * the other constructor stores what it is given unchecked.
 */
package com.valbetra.accountsecurity.server.model;

import com.valbetra.core.shared.model.Money;

public class FundDetailedAmounts {

    private FundDetailedAmount principal;

    private FundDetailedAmount interest;

    public FundDetailedAmounts (FundDetailedAmount principal, FundDetailedAmount interest) {
        this.principal = principal;
        this.interest = interest;
    }

    public FundDetailedAmounts () {
        this(new FundDetailedAmount(), new FundDetailedAmount());
    }

    public Money getPrincipalTotalRoundedAmount() {
        return principal.getTotalRoundedAmount();
    }

    public Money getInterestTotalRoundedAmount() {
        return interest.getTotalRoundedAmount();
    }

    public Money getInterestTotalPreciseAmount() {
        return interest.getTotalPreciseAmount();
    }

    /**
     * Sums both adjusted rounded totals, for example principal 10.00 with adjustment 0.01 and
     * interest 2.00 give 12.01.
     */
    public Money getTotalRoundedAmount() {
        return principal.getTotalRoundedAmount().add(interest.getTotalRoundedAmount());
    }

    public FundDetailedAmount getPrincipal () {
        return principal;
    }

    public FundDetailedAmount getInterest () {
        return interest;
    }

    /**
     * Returns the raw precise amount without the adjustment, unlike getInterestTotalPreciseAmount.
     */
    public Money getPrecisePrincipalAmount() {
        return principal.getPreciseAmount();
    }

    public Money getPreciseInterestAmount() {
        return interest.getPreciseAmount();
    }

    @Override
    public String toString() {
        return ""+ principal.getTotalRoundedAmount().toPlainString() + " \t " + interest.getTotalRoundedAmount().toPlainString();
    }
}
