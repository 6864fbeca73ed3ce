package com.valbetra.core.shared.helper;

import com.valbetra.loans.shared.model.HasProductAvailability;
import com.valbetra.loans.shared.model.LoanProductType;

/**
 * Hold product availability matrix logic to update a product based on
 * {@link ProductAvailability} class
 */
public final class ProductAvailabilityUtils {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private ProductAvailabilityUtils() {}

    /**
     * Set product availability in product
     * 
     * @param product the product to be updated
     * @param productAvailability the product availability settings
     */
    public static void updateProductWithSettings(HasProductAvailability product, ProductAvailability productAvailability) {
        // Copies the three flags one to one, so this and getProductAvailability are inverses over
        // individuals, pure groups and hybrid groups.
        product.setForIndividuals(productAvailability.isForIndividuals());
        product.setForPureGroups(productAvailability.isForPureGroups());
        product.setForHybridGroups(productAvailability.isForHybridGroups());
    }

    /**
     * Returns the productAvailability for the given product
     * 
     * @param product the input product
     * @return a {@link ProductAvailability}
     */
    public static ProductAvailability getProductAvailability(HasProductAvailability product) {
        // Builds a new value from the product's current flags; later changes to the product do not
        // alter it.
        ProductAvailability.Builder builder = new ProductAvailability.Builder();
        return builder.forIndividuals(product.isForIndividuals())
                .forPureGroups(product.isForPureGroups()).forHybridGroups(product.isForHybridGroups()).build();
    }

    /**
     * @param loanProductType the loan product type
     * @return true if the hybrid product should be visible for the loan type, based on the hybrid
     *         product usage implementation
     */
    public static boolean getHybridGroupVisibilityForLoanProductType(LoanProductType loanProductType) {
        // Hybrid groups are hidden for tranched and offset loan types; every other loan product
        // type shows them.
        return !loanProductType.isTranchedLoan() && !loanProductType.isOffsetLoan();
    }

}
