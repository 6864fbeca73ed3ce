package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.math.BigDecimal;

/**
 * All the Accrued Amount data are stored in this class
 */
public class InterestAccuredAmountSummary {

    /**
     * Starts at zero so a summary with no amount set reports 0 rather than null.
     */
    private BigDecimal amount = new BigDecimal(0);

    private String branchKey;

    private String productKey;

    private ProductType productType;

    /** Getter for accrued amount */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
       // Accepts null, which replaces the zero default.
       this.amount = amount;
    }

    /** Getter for branch key */
    public String getBranchKey() {
        return branchKey;
    }

    /** Setter for branch key */
    public void setBranchKey(final String branchKey) {
        this.branchKey = branchKey;
    }

    /** Getter for product key */
    public String getProductKey() {
        return productKey;
    }

    /** Setter for product key */
    public void setProductKey(final String productKey) {
        this.productKey = productKey;
    }

    /** Getter for product type */
    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(final ProductType productType) {
        this.productType = productType;
    }
}
