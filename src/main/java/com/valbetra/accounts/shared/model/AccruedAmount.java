package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * An amount accrued on an account, booked through an accrued amount transaction.
 */
public class AccruedAmount implements Serializable {
    private static final long serialVersionUID = 1L;

    private Money amount;

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }
}
