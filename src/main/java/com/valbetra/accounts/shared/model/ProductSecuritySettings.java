package com.valbetra.accounts.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The guarantee and investor fund settings of a loan product.
 */
@PersistenceCapable(detachable = "true")
public class ProductSecuritySettings implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated as a 32-character hex UUID on store; no setter is provided.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The limits of the interest commission an investor (funder) may get
     */
    @Persistent(dependent = "true", defaultFetchGroup = "true")
    private DecimalIntervalConstraints funderInterestCommission;

    /**
     * These flags and the decimal fields below have no setters here; the flags are primitives, so
     * they read false until loaded.
     */
    private boolean collateralEnabled;

    private boolean guarantorsEnabled;

    private boolean investorFundsEnabled;

    /** the guaranties a loan must have, as a percentage of its amount */
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal requiredGuaranties;

    /** the investor funds a loan must have, as a percentage of its amount */
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal requiredInvestorFunds;

    /** the investors' interest commission */
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal interestCommission;

    public ProductSecuritySettings() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * The constraints are dependent and in the default fetch group, so they load with these
     * settings and are deleted with them.
     */
    public DecimalIntervalConstraints getFunderInterestCommission() {
        return funderInterestCommission;
    }

    public void setFunderInterestCommission(DecimalIntervalConstraints funderInterestCommission) {
        this.funderInterestCommission = funderInterestCommission;
    }

    public boolean isCollateralEnabled() {
        return collateralEnabled;
    }

    public boolean isGuarantorsEnabled() {
        return guarantorsEnabled;
    }

    public boolean isInvestorFundsEnabled() {
        return investorFundsEnabled;
    }

    /**
     * May be null; the column keeps 10 decimal places.
     */
    public BigDecimal getRequiredGuaranties() {
        return requiredGuaranties;
    }

    public BigDecimal getRequiredInvestorFunds() {
        return requiredInvestorFunds;
    }

    public BigDecimal getInterestCommission() {
        return interestCommission;
    }
}
