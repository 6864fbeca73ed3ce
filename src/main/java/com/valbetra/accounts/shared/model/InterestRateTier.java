/*
 * Maps one tier row through JDO: the key is generated as a UUID hex string when the object is
 * persisted, the balance and rate are stored as decimals with set scales, and detached copies stay
 * readable.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * One tier of a tiered interest rate: the rate that applies up to the tier's ending balance.
 */
@PersistenceCapable(detachable = "true")
public class InterestRateTier implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Has no setter; it stays null until the persistence layer assigns it.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal endingBalance;

    /**
     * Stored with scale 20, twice the ending balance's scale, so finer fractions of a rate survive
     * storage.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal interestRate;

    public InterestRateTier() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public BigDecimal getEndingBalance() {
        return endingBalance;
    }

    public void setEndingBalance(BigDecimal endingBalance) {
        this.endingBalance = endingBalance;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }
}
