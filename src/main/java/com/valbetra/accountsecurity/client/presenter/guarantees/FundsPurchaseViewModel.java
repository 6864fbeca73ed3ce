package com.valbetra.accountsecurity.client.presenter.guarantees;

import com.valbetra.accountsecurity.shared.model.BaseSecurity;

import java.math.BigDecimal;

/**
 * What the screen for buying a fraction of a funded loan holds: the security bought (the buyer's
 * savings account and the amount) and the price asked.
 */
public class FundsPurchaseViewModel {

    private BaseSecurity security;

    /**
     * Kept apart from the security's amount and never checked against it. Both fields are null
     * until set.
     */
    private BigDecimal price;

    public BaseSecurity getSecurity() {
        return security;
    }

    public void setSecurity(BaseSecurity security) {
        this.security = security;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
