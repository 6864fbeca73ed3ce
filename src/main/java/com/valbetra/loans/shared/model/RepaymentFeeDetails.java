/*
 * Records the amount of one predefined fee on a repayment as its own JDO record, referring to the
 * fee by key rather than holding the fee itself. The values are fixed by the constructor, with no
 * setters.
 */
package com.valbetra.loans.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The amount of one predefined fee due on a repayment.
 */
@PersistenceCapable(detachable = "true")
public class RepaymentFeeDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Hex UUID generated by the persistence layer on store; null before.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String predefinedFeeKey;

    /**
     * Kept as a raw BigDecimal stored with ten decimal places, not wrapped in Money.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal amount;

    public RepaymentFeeDetails() {
    }

    public RepaymentFeeDetails(String predefinedFeeKey, BigDecimal amount) {
        this.predefinedFeeKey = predefinedFeeKey;
        this.amount = amount;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getPredefinedFeeKey() {
        return predefinedFeeKey;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
