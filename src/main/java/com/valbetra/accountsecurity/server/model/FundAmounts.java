/*
 * Fixed pair of principal and interest amounts, set once in the constructor with no setters.
 */
package com.valbetra.accountsecurity.server.model;

import com.valbetra.core.shared.model.Money;

public class FundAmounts {

    private Money principalAmount;
    private Money interestAmount;

    public FundAmounts(Money principalAmount, Money interestAmount) {
        this.principalAmount = principalAmount;
        this.interestAmount = interestAmount;
    }

    public Money getPrincipalAmount() {
        return principalAmount;
    }

    public Money getInterestAmount() {
        return interestAmount;
    }

    @Override
    public String toString() {
        // Prints principal, a tab, then interest; the leading empty string makes this string
        // concatenation, so a null amount prints as null.
        return "" + principalAmount + "\t" + interestAmount;
    }
}
