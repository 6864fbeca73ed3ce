package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * One step of a payment plan: the amount (PMT) paid on each instalment up to and including the
 * ending instalment position, from the end of the previous step; index is the step's place in
 * the plan.
 */
@PersistenceCapable(detachable = "true")
public class PeriodicPayment implements Serializable, HasEncodedKey {

    private static final long serialVersionUID = 1L;

    /**
     * Generated on store as a 32-character hex UUID; there is no setter, so a new payment has a
     * null key.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Boxed Integer, so index and endingInstallmentPosition stay null until set and callers
     * comparing them must allow for null.
     */
    @Persistent
    private Integer index;

    @Persistent
    private Integer endingInstallmentPosition;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal pmt;

    public PeriodicPayment() {
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getEndingInstallmentPosition() {
        return endingInstallmentPosition;
    }

    public void setEndingInstallmentPosition(Integer endingInstallmentPosition) {
        this.endingInstallmentPosition = endingInstallmentPosition;
    }

    public BigDecimal getPmt() {
        return pmt;
    }

    public void setPmt(BigDecimal pmt) {
        this.pmt = pmt;
    }

    /**
     * Only the BigDecimal from Money.toBigDecimal is kept, so getPmt returns that value rather
     * than the Money given.
     */
    public void setPmt(Money pmt) {
        this.pmt = Money.toBigDecimal(pmt);
    }
}
