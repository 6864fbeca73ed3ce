/*
 * Holds an investor's funded amount and interest commission. Both come from the constructor and
 * can be replaced later through the setters.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

public class InvestorDetails {

    private Money fundedAmount;

    /**
     * Kept as a BigDecimal, so its scale and precision are whatever the caller passed.
     */
    private BigDecimal interestCommission;

    public InvestorDetails(Money fundedAmount, BigDecimal interestCommission) {
        this.fundedAmount = fundedAmount;
        this.interestCommission = interestCommission;
    }

    public Money getFundedAmount() {
        return fundedAmount;
    }

    public void setFundedAmount(Money fundedAmount) {
        this.fundedAmount = fundedAmount;
    }

    public BigDecimal getInterestCommission() {
        return interestCommission;
    }

    /**
     * Replaces interestCommission, the value that getInterestCommission returns.
     */
    public void setInterestRate(BigDecimal interestCommission) {
        this.interestCommission = interestCommission;
    }

}
