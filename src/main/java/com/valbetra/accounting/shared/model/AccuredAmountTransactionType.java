package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;

/**
 * Holds data of Accrued Amounts transaction types
 */
@SuppressWarnings("serial")
public class AccuredAmountTransactionType implements TransactionType {

    /** accrued amount type */
    private AccuredAmountType accuredAmountType;

    /** product type where is applied */
    private ProductType productType;

    /** enum for accrued amount types */
    public enum AccuredAmountType {
        ACCRUED_TRANSACTION, // accrued amounts regular transaction
        ACCRUED_TRANSACTION_ADJUSTMENT; // reversed accrued amount

        /** check if reversal accrued amount */
        public boolean isReversal() {
            // Only the adjustment counts as a reversal; a regular accrual is never one.
            return this == ACCRUED_TRANSACTION_ADJUSTMENT;
        }
    }

    @Override
    public ProductType getType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public AccuredAmountType getAccuredAmountType() {
        return accuredAmountType;
    }

    public void setAccuredAmountType(AccuredAmountType accuredAmountType) {
        this.accuredAmountType = accuredAmountType;
    }

    @Override
    public boolean isReversal() {
        // Throws NullPointerException if no accrued amount type has been set.
        return accuredAmountType.isReversal();
    }

    @Override
    public Scope getScope() {
        // Always the accrued amount scope, whatever the product type.
        return Scope.ACCRUED_AMOUNT;
    }
}
