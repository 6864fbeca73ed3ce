package com.valbetra.loans.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount a payment puts on one element of the loan, as the caller chose it.
 */
public class CustomPaymentAmount implements Serializable {

    private static final long serialVersionUID = 1L;

    private CustomPaymentAmountType customPaymentAmountType;

    /**
     * No scale, sign or currency is attached or checked, and a null type or amount is kept as
     * given.
     */
    private BigDecimal amount;

    public CustomPaymentAmount() {
    }

    public CustomPaymentAmount(CustomPaymentAmountType customPaymentAmountType, BigDecimal amount) {
        this.customPaymentAmountType = customPaymentAmountType;
        this.amount = amount;
    }

    public CustomPaymentAmountType getCustomPaymentAmountType() {
        return customPaymentAmountType;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
