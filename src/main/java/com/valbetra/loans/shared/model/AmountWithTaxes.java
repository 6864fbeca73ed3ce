package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.helpers.CalculatorParameters;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Entity class that holds an amount together with the tax value on that amount.
 */
public class AmountWithTaxes implements Serializable {

    private static final long   serialVersionUID = 4304623280841891167L;

    /**
     * Neither field is null after the no-arg or BigDecimal setters, but the Money setters store
     * whatever they are given, including null.
     */
    private Money amount;

    private Money taxesOnAmount;

    public AmountWithTaxes() {
        this(Money.zero(), Money.zero());
    }

    public AmountWithTaxes(final Money amount, final Money taxesOnAmount) {
        setAmount(amount);
        setTaxesOnAmount(taxesOnAmount);
    }

    public void setAmount(final Money amount) {
        this.amount = amount;
    }

    /**
     * A null BigDecimal becomes zero rather than null, so getTotalAmount, add and subtract keep
     * working.
     */
    public void setAmount(final BigDecimal amount) {
        if (amount == null) {
            this.amount = Money.zero();
        } else {
            this.amount = Money.from(amount);
        }
    }

    public Money getAmount() {
        return amount;
    }

    public void setTaxesOnAmount(final Money taxesOnAmount) {
        this.taxesOnAmount = taxesOnAmount;
    }

    public void setTaxesOnAmount(final BigDecimal taxesOnAmount) {
        if (taxesOnAmount == null) {
            this.taxesOnAmount = Money.zero();
        } else {
            this.taxesOnAmount = Money.from(taxesOnAmount);
        }
    }

    public Money getTaxesOnAmount() {
        return taxesOnAmount;
    }

    /**
     * This method will return the sum between the amount and the tax on the amount.
     *
     * @return The sum between the amount and the tax on this amount.
     */
    public Money getTotalAmount() {
        // Throws NullPointerException if either part was set to null through a Money setter.
        return this.amount.add(this.taxesOnAmount);
    }

    /**
     * Returns a new object; neither this nor the argument is changed. Example: (100, 10) + (50, 5)
     * gives (150, 15).
     */
    public AmountWithTaxes add(final AmountWithTaxes valueToAdd) {
        return new AmountWithTaxes(amount.add(valueToAdd.amount), taxesOnAmount.add(valueToAdd.taxesOnAmount));
    }

    public AmountWithTaxes subtract(final AmountWithTaxes valueToSubtract) {
        return new AmountWithTaxes(amount.subtract(valueToSubtract.amount),
                taxesOnAmount.subtract(valueToSubtract.taxesOnAmount));
    }

    /**
     * Scale the values according to the settings (operates on this object!)
     *
     * @param numDecimals scale to round to
     * @return the object scaled
     */
    public AmountWithTaxes scaleAmounts(final int numDecimals) {
        // Unlike add and subtract this mutates in place and returns this, so callers sharing the
        // instance see the rounded values.
        amount = amount.setScale(numDecimals, CalculatorParameters.CALC_ROUNDING);
        taxesOnAmount = taxesOnAmount.setScale(numDecimals, CalculatorParameters.CALC_ROUNDING);
        return this;

    }

    @Override
    public String toString() {
        return "Amount: " + amount + "\nTax: " + taxesOnAmount + "\nTotal: " + getTotalAmount();
    }

}
