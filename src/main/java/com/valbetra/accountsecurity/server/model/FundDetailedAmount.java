/*
 * Holds one amount in rounded and precise form plus a rounding adjustment; all three start at
 * zero, so the totals can be read before any setter runs.
 */
package com.valbetra.accountsecurity.server.model;

import com.valbetra.core.shared.model.Money;

public class FundDetailedAmount {

    private Money roundedAmount = Money.zero();

    private Money preciseAmount = Money.zero();

    private Money roundedAdjustment = Money.zero();

    public Money getRoundedAmount () {
        return roundedAmount;
    }

    public void setRoundedAmount (Money roundedAmount) {
        this.roundedAmount = roundedAmount;
    }

    public Money getPreciseAmount () {
        return preciseAmount;
    }

    public void setPreciseAmount (Money preciseAmount) {
        this.preciseAmount = preciseAmount;
    }

    public Money getRoundedAdjustment() {
        return roundedAdjustment;
    }

    public void setRoundedAdjustment(Money roundedAdjustment) {
        this.roundedAdjustment = roundedAdjustment;
    }

    /**
     * Adds the adjustment to the rounded amount, for example 10.00 plus an adjustment of 0.01
     * gives 10.01.
     */
    public Money getTotalRoundedAmount() {
        return roundedAmount.add(roundedAdjustment);
    }

    /**
     * The same adjustment is added to the precise amount.
     */
    public Money getTotalPreciseAmount() {
        return preciseAmount.add(roundedAdjustment);
    }
}
