/*
 * Lists the financial actions and the product types each one applies to, passed as constructor
 * arguments: most are loan-only, some savings-only, and INTEREST_POSTING, TAXES_POSTING and
 * FEE_POSTING apply to both. isOverdraft picks out the five overdraft actions by identity.
 */
package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum which represents a financial action, together with the product types it applies to.
 */
public enum FinancialAction {

    LOAN_DISBURSAL(ProductType.LOAN),
    PRINCIPAL_POSTING(ProductType.LOAN),
    INTEREST_POSTING(ProductType.LOAN, ProductType.SAVINGS),
    TAXES_POSTING(ProductType.LOAN, ProductType.SAVINGS),
    INTEREST_DEFERRED_POSTING(ProductType.LOAN),
    TAXES_DEFERRED_POSTING(ProductType.LOAN),
    FEE_POSTING(ProductType.LOAN, ProductType.SAVINGS),
    FEE_AMORTIZED_POSTING(ProductType.LOAN),
    FEE_AMOUNT_AMORTIZED(ProductType.LOAN),
    PENALTY_POSTING(ProductType.LOAN),

    PRINCIPAL_WRITE_OFF(ProductType.LOAN),
    INTEREST_WRITE_OFF(ProductType.LOAN),
    TAXES_WRITE_OFF(ProductType.LOAN),
    FEE_WRITE_OFF(ProductType.LOAN),
    PENALTY_WRITE_OFF(ProductType.LOAN),

    INTEREST_APPLIED(ProductType.LOAN),
    TAXES_APPLIED(ProductType.LOAN),
    INTEREST_DEFERRED_APPLIED(ProductType.LOAN),
    TAXES_DEFERRED_APPLIED(ProductType.LOAN),
    FEE_APPLIED(ProductType.LOAN),
    PENALTY_APPLIED(ProductType.LOAN),

    DEPOSIT(ProductType.SAVINGS),
    WITHDRAWAL(ProductType.SAVINGS),

    OVERDRAFT_WRITE_OFF(ProductType.SAVINGS),
    OVERDRAFT_WITHDRAWAL(ProductType.SAVINGS),
    OVERDRAFT_PRINCIPAL_POSTING(ProductType.SAVINGS),
    OVERDRAFT_INTEREST_POSTING(ProductType.SAVINGS),
    OVERDRAFT_FEE_POSTING(ProductType.SAVINGS),;

    /**
     * Filled once per constant by the constructor, in argument order; for example INTEREST_POSTING
     * holds [LOAN, SAVINGS], while a constant declared with no arguments would keep an empty list.
     */
    List<ProductType> productTypes = new ArrayList<>();

    private FinancialAction(ProductType... productTypes) {

        // Copies the varargs into the field's own list rather than keeping the array.
        for (ProductType productType : productTypes) {
            this.productTypes.add(productType);
        }
    }

    /**
     * @return true if this {@link FinancialAction} is an overdraft FinancialAction
     */
    public boolean isOverdraft() {
        // Compares by identity against exactly the five OVERDRAFT_ constants, without reading
        // names or product types, so a new overdraft action only counts if it is added here;
        // WITHDRAWAL returns false while OVERDRAFT_WITHDRAWAL returns true.
        return this == OVERDRAFT_FEE_POSTING || this == OVERDRAFT_INTEREST_POSTING
                || this == OVERDRAFT_PRINCIPAL_POSTING || this == OVERDRAFT_WITHDRAWAL
                || this == OVERDRAFT_WRITE_OFF;
    }
}
