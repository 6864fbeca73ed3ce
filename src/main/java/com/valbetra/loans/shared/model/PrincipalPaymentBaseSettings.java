/*
 * Holds the principal payment settings that a product and an account share: a
 * PrincipalPaymentMethod, an optional ceiling and floor, and two flags on what counts toward the
 * floor amount. Being abstract, it is persisted only through subclasses, and the NEW_TABLE
 * strategy puts these fields in a table of their own. Every field has a plain getter and setter,
 * which store the value as given, null included.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * How the principal of each instalment is worked out (flat amount or percentage), with the
 * ceiling and floor it is kept between; shared by the product settings and the account settings.
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public abstract class PrincipalPaymentBaseSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated as a hex UUID by the persistence layer on store, and exposed with no setter.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private PrincipalPaymentMethod principalPaymentMethod;

    /**
     * Stored in a column with ten decimal places, like the floor below; both bounds may be null.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalCeilingValue;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalFloorValue;

    /**
     * Primitive booleans: an instance never given a value reports false for both include flags.
     */
    @Persistent
    private boolean includeInterestInFloorAmount;

    @Persistent
    private boolean includeFeesInFloorAmount;

    public String getEncodedKey() {
        return encodedKey;
    }

    public PrincipalPaymentMethod getPrincipalPaymentMethod() {
        return principalPaymentMethod;
    }

    public void setPrincipalPaymentMethod(PrincipalPaymentMethod principalPaymentMethod) {
        this.principalPaymentMethod = principalPaymentMethod;
    }

    public BigDecimal getPrincipalCeilingValue() {
        return principalCeilingValue;
    }

    public void setPrincipalCeilingValue(BigDecimal principalCeilingValue) {
        this.principalCeilingValue = principalCeilingValue;
    }

    public BigDecimal getPrincipalFloorValue() {
        return principalFloorValue;
    }

    public void setPrincipalFloorValue(BigDecimal principalFloorValue) {
        this.principalFloorValue = principalFloorValue;
    }

    public boolean isIncludeInterestInFloorAmount() {
        return includeInterestInFloorAmount;
    }

    public void setIncludeInterestInFloorAmount(boolean includeInterestInFloorAmount) {
        this.includeInterestInFloorAmount = includeInterestInFloorAmount;
    }

    public boolean isIncludeFeesInFloorAmount() {
        return includeFeesInFloorAmount;
    }

    public void setIncludeFeesInFloorAmount(boolean includeFeesInFloorAmount) {
        this.includeFeesInFloorAmount = includeFeesInFloorAmount;
    }
}
