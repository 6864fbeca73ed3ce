package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.InterestType;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.ProductArrearsSettings;
import com.valbetra.loans.shared.model.ProductRedrawSettings;

/**
 * Utils class to wrap model specific checks.
 * 
 */
public final class LoanProductUtils {

    /**
     * Private constructor: the class only holds static checks.
     */
    private LoanProductUtils() {
    }

    /**
     * Payment due fee is allowed for fixed and dynamic product type
     * 
     * @param loanProductType type of loan product
     * @return true if payment due fee can be specified
     */
    public static boolean isPaymentDueFeeAllowedForProduct(LoanProductType loanProductType) {
        // loanProductType must not be null.
        return loanProductType.isFixed() || loanProductType.isDynamicTermLoan();

    }

    /**
     * Returns true if the product has an any settlement account
     * 
     * @param loanProduct the loan product
     * @return true if settlement account is any
     */
    public static boolean isAnySettlementAccount(LoanProduct loanProduct) {
        String linkableSavingsProductKey = loanProduct.getLinkableSavingsProductKey();
        // An empty linkable savings product key means any settlement account may be linked.
        return StringUtils.isEmpty(linkableSavingsProductKey);
    }

    /**
     * Check if redraw is enabled for loan product
     *
     * @param loanProduct
     * @return true if redraw is allowed
     */
    public static boolean isRedrawEnabledForProduct(LoanProduct loanProduct) {
        ProductRedrawSettings redrawSettings = loanProduct.getRedrawSettings();

        // The redraw settings are read before the offset check, but they are dereferenced only for
        // offset loans.
        return loanProduct.isOffsetLoan() && redrawSettings.isAllowRedraw();
    }


    /**
     * If the loan product has payment plan amortization method
     *
     * @param product the loan product
     * @return true if has payment plan amortisation method
     */
    public static boolean isPaymentPlan(final LoanProduct product) {
        return product.getAmortizationMethod() == AmortizationMethod.PAYMENT_PLAN;
    }

    /**
     * If the amortization method is payment plan
     *
     * @param amortizationMethod
     *            the amortization method
     * @return true if the amortization method is payment plan
     */
    public static boolean isPaymentPlan(final AmortizationMethod amortizationMethod) {
        // A null method returns false instead of throwing.
        return amortizationMethod == AmortizationMethod.PAYMENT_PLAN;
    }

    /**
     * If the {@link PrincipalPaymentMethod} is TOTAL_BALANCE_PERCENTAGE
     *
     * @param principalPaymentMethod the {@link PrincipalPaymentMethod}
     * @return true if the {@link PrincipalPaymentMethod} is TOTAL_BALANCE_PERCENTAGE
     */
    public static boolean isTotalBalance(PrincipalPaymentMethod principalPaymentMethod){
        return principalPaymentMethod == PrincipalPaymentMethod.TOTAL_BALANCE_PERCENTAGE;
    }

    /**
     * Returns true if the product has a Bullet schedule
     * 
     * @param loanProduct
     * @return true if the product has a Bullet schedule
     */
    public static boolean hasBulletSchedule(LoanProduct loanProduct) {
        return hasBulletSchedule(loanProduct.getLoanProductType(), loanProduct
                .getInterestType());
    }

    /**
     * Returns true if the dynamic loan product has a Bullet schedule
     * 
     * @param loanProductType
     * @param interestType
     * @return true if the product has a Bullet schedule
     */
    public static boolean hasBulletSchedule(LoanProductType loanProductType, InterestType interestType) {
        // With the constant on the left, a null interestType gives false. loanProductType is
        // dereferenced only when the interest is capitalized.
        return InterestType.CAPITALIZED_INTEREST == interestType && loanProductType.isDynamicTermLoan();
    }

    /**
     * Checks if the given loan product type is not an offset loan and has capitalized interest
     * 
     * @param productType a {@link LoanProductType}
     * @param interestType a {@link InterestType}
     * 
     * @return returns true if interest is capitalized and product is not an offset loan
     */
    public static boolean isNonOffsetWithCapitalizedInterest(LoanProductType productType, InterestType interestType) {
        // productType is dereferenced only when the interest is capitalized. A null interestType
        // returns false.
        return InterestType.CAPITALIZED_INTEREST == interestType && !productType.isOffsetLoan();
    }

    /**
     * Checks if the given loan product is not an offset loan and has capitalized interest
     * 
     * @param loanProduct a {@link LoanProduct}
     * @return returns true if interest is capitalized and product is not an offset loan
     */
    public static boolean isNonOffsetWithCapitalizedInterest(LoanProduct loanProduct) {
         
        return isNonOffsetWithCapitalizedInterest(loanProduct.getLoanProductType(), loanProduct.getInterestType()); 
    }
    
    /**
     * Returns true if the product has an arrears default tolerance period
     * 
     * @param loanProduct the loan product
     * @return true if the product has an arrears default tolerance period
     */
    public static boolean hasDefaultArrearsTolerancePeriod(LoanProduct loanProduct) {
        ProductArrearsSettings arrearsSettings = loanProduct.getArrearsSettings();

        return arrearsSettings.getDefaultTolerancePeriod() != null;
    }

    /**
     * Returns true if the product can be used by an account holder of the given type. 
     * @param product the loan product 
     * @param accountHolderType the type of customer
     * @return true if the product can be used by an account holder of the given type
     */
    public static boolean isProductAvailableForAccountHolderType(LoanProduct product,
            AccountHolderType accountHolderType) {

        // A null holder type throws NullPointerException. Any type other than CLIENT or GROUP
        // throws rather than returning false.
        switch (accountHolderType) {
            case CLIENT:
                return product.isForIndividuals();
                
            case GROUP:
                return product.isForPureGroups();

            default:
                throw new RuntimeException("Unknown account holder type: " + accountHolderType);
        }
    }

    /**
     * If loan product has exclusive taxes on interest is enabled
     * @param loanProduct
     * @return true if taxes on interest are enabled and their calculation method is exclusive
     */
    public static boolean hasExclusiveTaxesOnInterest(LoanProduct loanProduct) {
        // The tax calculation method is read only when taxes on interest are enabled.
        return loanProduct.isTaxesOnInterestEnabled() && loanProduct.getTaxCalculationMethod().isExclusive();

    }
}
