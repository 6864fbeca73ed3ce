package com.valbetra.linesofcredit.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.io.Serializable;

/**
 * The key and product type of an account that draws on a line of credit.
 */
public class LineOfCreditAccountInfo implements Serializable {

    /**
     * Fixed serial version; changing the fields without changing this can break reading instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private String accountKey;

    private ProductType productType;

    /**
     * Both fields stay null with this constructor, since the class has no setters.
     */
    public LineOfCreditAccountInfo() {
    }

    /**
     * Values are stored as given, with no null check.
     */
    public LineOfCreditAccountInfo(String accountKey, ProductType productType) {
        this.accountKey = accountKey;
        this.productType = productType;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public ProductType getProductType() {
        return productType;
    }
}
