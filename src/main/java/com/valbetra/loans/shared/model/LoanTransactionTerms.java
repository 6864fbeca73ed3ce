package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Terms a loan transaction changes on its account: the principal paid with each instalment, as an
 * amount or as a percentage.
 */
@PersistenceCapable(detachable = "true")
public class LoanTransactionTerms implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated as a 32-character hex UUID on persist, which matches the column length.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Amount and percentage are independent: either, both or neither may be set, and
     * hasPrincipalPayment is true if either is. Up to 10 decimal places are kept.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaymentAmount;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaymentPercentage;

    public LoanTransactionTerms() {
    }

    public LoanTransactionTerms(BigDecimal principalPaymentAmount, BigDecimal principalPaymentPercentage) {
        this.principalPaymentAmount = principalPaymentAmount;
        this.principalPaymentPercentage = principalPaymentPercentage;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return true when an amount or a percentage of principal payment is set
     */
    public boolean hasPrincipalPayment() {
        return principalPaymentAmount != null || principalPaymentPercentage != null;
    }

    /**
     * @return the amount, or null when none is set
     */
    public Money getPrincipalPaymentAmount() {
        // Converted to Money on each call; the BigDecimal is what is stored.
        return principalPaymentAmount != null ? Money.from(principalPaymentAmount) : null;
    }

    public BigDecimal getPrincipalPaymentPercentage() {
        return principalPaymentPercentage;
    }
}
