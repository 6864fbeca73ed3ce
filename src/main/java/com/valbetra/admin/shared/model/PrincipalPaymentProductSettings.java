package com.valbetra.admin.shared.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.PrincipalPaymentBaseSettings;

import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

/**
 * Product settings of the principal payment: the method and its limits, the flat amount range and
 * the percentage range an account of the product may use.
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class PrincipalPaymentProductSettings extends PrincipalPaymentBaseSettings {

    private static final long serialVersionUID = 1L;

    /**
     * Amounts keep 10 decimal places in the column, while percentages keep 20.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal minAmount;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal maxAmount;

    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal minPercentage;

    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal maxPercentage;

    /**
     * @return the lowest flat amount, or null when there is no lower limit
     */
    public Money getMinAmount() {
        // The column stays a plain BigDecimal and is wrapped through Money.from on each read.
        return Money.from(minAmount);
    }

    /**
     * @return the highest flat amount, or null when there is no upper limit
     */
    public Money getMaxAmount() {
        return Money.from(maxAmount);
    }

    /**
     * Unlike the amounts, percentages are returned as stored, not wrapped in Money.
     */
    public BigDecimal getMinPercentage() {
        return minPercentage;
    }

    public BigDecimal getMaxPercentage() {
        return maxPercentage;
    }
}
