package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents the financial resources, together with the product types they apply to
 */
public enum GLFinancialResource {

    /**
     * Each resource lists the product types it applies to. TAXES_PAYABLE, FEE_INCOME and
     * INTER_BRANCH_TRANSFER apply to both loans and savings.
     */
    PORTFOLIO_CONTROL(ProductType.LOAN), FUND_SOURCE(ProductType.LOAN), WRITE_OFF_EXPENSE(
            ProductType.LOAN), INTEREST_INCOME(ProductType.LOAN), TAXES_PAYABLE(ProductType.LOAN, ProductType.SAVINGS), FEE_INCOME(
                    ProductType.LOAN, ProductType.SAVINGS), DEFERRED_FEE_INCOME(
                            ProductType.LOAN), PENALTY_INCOME(
                                    ProductType.LOAN), INTEREST_RECEIVABLE(
                                            ProductType.LOAN), FEE_RECEIVABLE(
                                                    ProductType.LOAN), PENALTY_RECEIVABLE(
                                                            ProductType.LOAN), TAXES_RECEIVABLE(
                                                                    ProductType.LOAN), DEFERRED_INTERESTS_INCOME(
                                                                            ProductType.LOAN), DEFERRED_TAXES(
                                                                                    ProductType.LOAN), 
    DEPOSIT_REFERENCE(ProductType.SAVINGS), SAVINGS_CONTROL(
            ProductType.SAVINGS), INTEREST_EXPENSE(ProductType.SAVINGS), OVERDRAFT_WRITE_OFF_EXPENSE(
                    ProductType.SAVINGS), OVERDRAFT_PORTFOLIO_CONTROL(ProductType.SAVINGS), OVERDRAFT_INTEREST_INCOME(
                            ProductType.SAVINGS), INTER_BRANCH_TRANSFER(
                                    ProductType.LOAN, ProductType.SAVINGS);

    /**
     * Every constant replaces this initial list in the constructor.
     */
    private List<ProductType> productTypes = new ArrayList<>();

    private GLFinancialResource(ProductType... productTypes) {
        // The array is null only if null is passed explicitly. Every constant here passes at least
        // one type.
        if (productTypes == null) {
            this.productTypes = new ArrayList<>();
        } else {
            // The list is fixed-size and backed by the varargs array, so add and remove throw
            // UnsupportedOperationException.
            this.productTypes = Arrays.asList(productTypes);
        }
    }

    /**
     * Returns the constant's own list, not a copy. It is shared by every caller.
     */
    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    /**
     * @return true if the financial resource is used for the overdraft
     */
    public boolean isOverdraftResource() {
        // Membership is decided by the list below, so a new overdraft resource must be added
        // there.
        return getOverdraftResources().contains(this);
    }

    /**
     * @return all the financial resources used for the overdraft
     */
    public static List<GLFinancialResource> getOverdraftResources() {
        // Builds a new fixed-size list on each call. Only these three resources are treated as
        // overdraft resources.
        return Arrays.asList(OVERDRAFT_INTEREST_INCOME, OVERDRAFT_PORTFOLIO_CONTROL,
                OVERDRAFT_WRITE_OFF_EXPENSE);
    }

    /**
     * @return the possible taxes financial resources
     */
    public static List<GLFinancialResource> getTaxesResources() {
        // Returns a new fixed-size list on each call.
        return Arrays.asList(TAXES_PAYABLE, TAXES_RECEIVABLE, DEFERRED_TAXES);
    }

    /**
     * @return the financial resources that are possible for future payments, at this time there is
     *         only one
     */
    public static List<GLFinancialResource> getFuturePaymentsResources() {
        // Returns a one-element list, so callers can iterate it the same way as the other resource
        // groups.
        return Arrays.asList(DEFERRED_INTERESTS_INCOME);
    }

    /**
     * @return the deferred taxes financial resource
     */
    public static GLFinancialResource getDefferedTaxesResource() {
        return DEFERRED_TAXES;

    }

    /**
     * @return the deferred fee income financial resource
     */
    public static GLFinancialResource getDefferedFeeIncomeResource() {
        return DEFERRED_FEE_INCOME;
    }

    /**
     * @return interest income and interest receivable financial resources
     */
    public static List<GLFinancialResource> getInterestResources() {
        return Arrays.asList(INTEREST_INCOME, INTEREST_RECEIVABLE);
    }

    /**
     * @return true if the financial resource is used for inter branch transfers
     */
    public boolean isInterBranchTransferResource() {
        return this == INTER_BRANCH_TRANSFER;
    }

}
