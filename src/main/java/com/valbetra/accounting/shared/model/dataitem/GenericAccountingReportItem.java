package com.valbetra.accounting.shared.model.dataitem;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * One general ledger account's line in an accounting report (balance sheet, profit and loss): the
 * account and its amount.
 */
public class GenericAccountingReportItem extends BaseAccountingReportItem {

    /**
     * Null until setAmount is called. getMoneyAmount passes it unchanged to Money.from.
     */
    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * A new Money is built on each call.
     */
    public Money getMoneyAmount() {
        return Money.from(amount);
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
