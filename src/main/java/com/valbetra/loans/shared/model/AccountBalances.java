/*
 * Holds four amounts, principal, interest, fees and penalty, as one serializable value. The values
 * are set only by the four-argument constructor and read back by the getters.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * The principal, interest, fees and penalty amounts of an account (balances or amounts paid).
 */
public class AccountBalances implements Serializable {

    private static final long serialVersionUID = 1L;

    private Money principal;

    private Money interest;

    private Money fees;

    private Money penalty;

    /**
     * Leaves all four amounts null; there are no setters, so such an instance stays empty.
     */
    public AccountBalances() {
    }

    public AccountBalances(Money principal, Money interest, Money fees, Money penalty) {
        this.principal = principal;
        this.interest = interest;
        this.fees = fees;
        this.penalty = penalty;
    }

    public Money getPrincipal() {
        return principal;
    }

    public Money getInterest() {
        return interest;
    }

    public Money getFees() {
        return fees;
    }

    public Money getPenalty() {
        return penalty;
    }
}
