package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * This class holds accrued (non-paid) interest information per branch (via branch key) and per
 * product (via product key) for both deposits and revolving credit products
 */
public class InterestAccruedAmountSummary {

    /**
     * The summed accrued (non-paid) interest amount for the particular product
     */
    private BigDecimal interestAmount = BigDecimal.ZERO;

    /**
     * The summed accrued (non-paid) interest amount for rest overdraft principal amount for the particular product
     */
    private BigDecimal overdraftInterestAmount = BigDecimal.ZERO;

    /**
     * The summed accrued (non-paid) interest amount for unused principal amount for the particular product
     */
    private BigDecimal technicalOverdraftInterestAmount = BigDecimal.ZERO;

    /**
     * The branch key
     */
    private String branchKey;

    /**
     * The product key
     */
    private String productKey;

    /**
     * The product type
     */
    private ProductType productType;

    public Money getInterestAmount() {
        // Each getter wraps the stored BigDecimal in a Money at call time; the fields default to
        // zero, so an unset amount reads as zero money, not null.
        return Money.from(interestAmount);
    }

    public void setInterestAmount(BigDecimal interestAmount) {
        // A null passed here replaces the zero default, and that null then reaches Money.from on
        // the next get.
        this.interestAmount = interestAmount;
    }

    public Money getOverdraftInterestAmount() {
        // Overdraft interest is kept apart from regular interest so each can be posted to its own
        // overdraft GL resources.
        return Money.from(overdraftInterestAmount);
    }

    public void setOverdraftInterestAmount(BigDecimal overdraftInterestAmount) {
        this.overdraftInterestAmount = overdraftInterestAmount;
    }

    public Money getTechnicalOverdraftInterestAmount() {
        // Technical overdraft interest is a third, separate total and is not included in
        // getInterestAmount.
        return Money.from(technicalOverdraftInterestAmount);
    }

    public void setTechnicalOverdraftInterestAmount(BigDecimal technicalOverdraftInterestAmount) {
        this.technicalOverdraftInterestAmount = technicalOverdraftInterestAmount;
    }

    public String getBranchKey() {
        return branchKey;
    }

    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }
}
