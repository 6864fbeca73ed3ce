package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A value given either as an amount or as a percentage (such as a principal payment).
 */
public class AmountOrPercentageValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private Money amount;

    private BigDecimal percentage;

    public AmountOrPercentageValue() {}

    public Money getAmount() {
        return amount;
    }

    /**
     * Setting the amount does not clear the percentage, nor the other way round. Callers decide
     * which applies when both are set.
     */
    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }
}
