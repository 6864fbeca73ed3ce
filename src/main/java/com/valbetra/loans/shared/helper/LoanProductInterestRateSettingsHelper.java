package com.valbetra.loans.shared.helper;

import com.google.common.collect.Lists;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.RepaymentInterestDaysCountMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class to determinate visibility of different Loan Product settings
 *
 */
public class LoanProductInterestRateSettingsHelper {

    /**
     * Private constructor: the class only exposes static methods and is not meant to be
     * instantiated.
     */
    private LoanProductInterestRateSettingsHelper () {
    }

    /**
     * Returns the filtered by list of available {@link InterestCalculationMethod interest calculation methods}
     * based on the {@link LoanProductType}
     *
     * @param loanProductType The type of loan product being created
     * @param enabledFeatures Features that are enabled for the tenant
     * @param hasActiveAccounts True if at least 1 product has active account
     * @return The list of interest methods allowed for the new product
     *
     */
    public static List<InterestCalculationMethod> getInterestCalculationMethods(LoanProductType loanProductType,
            List<ValbetraFeature> enabledFeatures, boolean hasActiveAccounts) {

        final List<InterestCalculationMethod> interestCalculationMethods = new ArrayList<>();

        // Switching on a null product type throws NullPointerException. A type not listed here
        // falls through and gets an empty list.
        switch (loanProductType) {
            case DYNAMIC_TERM_LOAN:
            case TRANCHED_LOAN:
                // Dynamic and tranched products share one helper. The tranched case drops
                // DECLINING_BALANCE_DISCOUNTED inside it.
                interestCalculationMethods.addAll(getInterestCalculationMethodsForDynamic(loanProductType, hasActiveAccounts));
                break;

            case FIXED_TERM_LOAN:
            case INTEREST_FREE_LOAN:
                // Interest free loans get the same list as fixed term loans, so every calculation
                // method is offered to them too.
                interestCalculationMethods.addAll(getInterestCalculationMethodsForFixed(enabledFeatures));
                break;

            case REVOLVING_CREDIT:
                interestCalculationMethods.add(InterestCalculationMethod.DECLINING_BALANCE);
                break;

            case OFFSET_LOAN:
                interestCalculationMethods.add(InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED);
                break;
        }
        return interestCalculationMethods;
    }

    /**
     * Returns the filtered by list of available interest calculation methods based applicable features
     *
     * @param enabledFeatures
     *            Features that are enabled for the tenant
     * @return The list of interest methods allowed for the new product
     *
     */
    private static List<InterestCalculationMethod> getInterestCalculationMethodsForFixed (
            List<ValbetraFeature> enabledFeatures) {
        // Starts from every enum constant, so a new constant is offered to fixed products
        // automatically. The list is a mutable copy, which the remove below needs.
        List<InterestCalculationMethod> fixedCalculationMethods = Lists.newArrayList(InterestCalculationMethod.values());

        // enabledFeatures must not be null. FLAT stays only when the flat interest feature is
        // enabled.
        if (!enabledFeatures.contains(ValbetraFeature.FLAT_INTEREST)) {
            fixedCalculationMethods.remove(InterestCalculationMethod.FLAT);
        }

        return fixedCalculationMethods;
    }

    /**
     * Returns the filtered by list of available interest calculation methods for dynamic term loan
     *
     * @param loanProductType
     * @param hasActiveAccounts
     *            True if at least 1 product has active account
     * @return The list of interest methods allowed for the new product
     *
     */
    private static List<InterestCalculationMethod> getInterestCalculationMethodsForDynamic (
            LoanProductType loanProductType,
            boolean hasActiveAccounts) {
        // The result order is DECLINING_BALANCE, then DECLINING_BALANCE_DISCOUNTED for non
        // tranched types, then FLAT.
        final List<InterestCalculationMethod> interestCalculationMethods = new ArrayList<>();
        interestCalculationMethods.add(InterestCalculationMethod.DECLINING_BALANCE);
        if (!loanProductType.isTranchedLoan()) {
            interestCalculationMethods.add(InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED);
        }
        // flat interest for existing loan products
        if (hasActiveAccounts) {
            // FLAT is offered to dynamic and tranched products only when hasActiveAccounts is
            // true.
            interestCalculationMethods.add(InterestCalculationMethod.FLAT);
        }

        return interestCalculationMethods;
    }

    /**
     * Filters the interest methods based on the provided loan product type
     *
     * @param loanProductType The type of loan product being created
     * @return The list of interest methods allowed for the new product
     *
     */
    public static List<InterestApplicationMethod> getInterestApplicationMethods(LoanProductType loanProductType) {
        final List<InterestApplicationMethod> interestApplicationMethods = new ArrayList<>();

        // ON_DISBURSEMENT is offered only to fixed products and comes first. ON_REPAYMENT is
        // always present.
        if (loanProductType.isFixed()) {
            interestApplicationMethods.add(InterestApplicationMethod.ON_DISBURSEMENT);
        }

        interestApplicationMethods.add(InterestApplicationMethod.ON_REPAYMENT);

        return interestApplicationMethods;
    }

    /**
     * Returns the filtered by list of available {@link RepaymentInterestDaysCountMethod repayments interest calculation
     * methods} based on the {@link LoanProductType}
     *
     * @param loanProductType
     * @param amortizationMethod
     * @return The list of repayment interest methods allowed for the new product
     */
    public static List<RepaymentInterestDaysCountMethod> getLoanRepaymentsInterestDaysCountMethods(LoanProductType loanProductType,
            AmortizationMethod amortizationMethod) {
        // A null product type is treated as not fixed and gets only the actual days count method.
        if (loanProductType != null && loanProductType.isFixed()) {
            return getFixedLoanRepaymentsInterestDaysCountMethods(amortizationMethod);
        }
        // Arrays.asList returns a fixed size list, so callers cannot add to it or remove from it.
        return Arrays.asList(RepaymentInterestDaysCountMethod.USING_ACTUAL_DAYS_COUNT);
    }

    /**
     * Returns the filtered by list of available {@link RepaymentInterestDaysCountMethod repayments interest calculation
     * methods} for fixed based on the {@link LoanProductType}
     *
     * @param amortizationMethod
     * @return The list of repayment interest methods allowed for the new product, for fixed loans
     */
    public static List<RepaymentInterestDaysCountMethod> getFixedLoanRepaymentsInterestDaysCountMethods(
            AmortizationMethod amortizationMethod) {
        List<RepaymentInterestDaysCountMethod> repaymentInteresDaysCountMethods = new ArrayList<>();
        // A null amortization method takes this branch and gets both methods, actual days first.
        if (amortizationMethod != AmortizationMethod.PAYMENT_PLAN) {
            repaymentInteresDaysCountMethods.add(RepaymentInterestDaysCountMethod.USING_ACTUAL_DAYS_COUNT);
            repaymentInteresDaysCountMethods.add(RepaymentInterestDaysCountMethod.USING_REPAYMENT_PERIODICITY);
        } else {
            // payment plan amortization allows only the repayment periodicity method
            repaymentInteresDaysCountMethods.add(RepaymentInterestDaysCountMethod.USING_REPAYMENT_PERIODICITY);
        }
        return repaymentInteresDaysCountMethods;
    }

    /**
     * Return the default {@link RepaymentInterestDaysCountMethod repayments interest calculation method} based on the
     * {@link LoanProductType}
     *
     * @param loanProductType
     * @return the default repayment interest accrual and/or calculation method for a product based on its type/lending
     *         method
     */
    public static RepaymentInterestDaysCountMethod getDefaultRepaymentsInterestDaysCountMethod(LoanProductType loanProductType) {
        // Each default is contained in the list that getLoanRepaymentsInterestDaysCountMethods
        // returns for the same type. A null type defaults to actual days count.
        if (loanProductType != null && loanProductType.isFixed()) {
            return RepaymentInterestDaysCountMethod.USING_REPAYMENT_PERIODICITY;
        }
        return RepaymentInterestDaysCountMethod.USING_ACTUAL_DAYS_COUNT;
    }


    /**
     *
     * The index interest rate is not available for
     * <ul>
     * <li>Offset Loans</li>
     * <li>products with payment plan amortization</li>
     * </ul>
     *
     * @param loanProductType the loan product type
     * @param amortizationMethod the loan amortization method
     * @return Filtered list of Interest Rate Source methods
     */
    public static List<InterestRateSource> getInterestRateSourceMethods(LoanProductType loanProductType,
            AmortizationMethod amortizationMethod) {
        final List<InterestRateSource> interestRateSources = new ArrayList<>();
        // The fixed rate is always offered and comes first. The index rate is added only when the
        // product is neither an offset loan nor a payment plan. A null argument compares false
        // here, so the index rate is offered.
        if (loanProductType == LoanProductType.OFFSET_LOAN || amortizationMethod == AmortizationMethod.PAYMENT_PLAN) {
            interestRateSources.add(InterestRateSource.FIXED_INTEREST_RATE);
        } else {
            interestRateSources.add(InterestRateSource.FIXED_INTEREST_RATE);
            interestRateSources.add(InterestRateSource.INDEX_INTEREST_RATE);
        }
        return interestRateSources;
    }

    /**
     * Not visible in for payment plan
     * @param amortizationMethod the amortization method
     * @return if days in year should be visible or not
     */
    public static boolean isDaysInYearsMethodVisible(AmortizationMethod amortizationMethod) {
        boolean canHaveDaysInYearsVisible = true;
        // A null amortization method is not a payment plan, so days in year stays visible.
        if (LoanProductUtils.isPaymentPlan(amortizationMethod)) {
            canHaveDaysInYearsVisible = false;
        }
        return canHaveDaysInYearsVisible;

    }

    /**
     * We hide interest charge frequency col for payment plan
     * @param amortizationMethod the amortization method
     * @return if interest charge frequency method should be visible in ui or not
     */
    public static boolean isInterestChargeFrequencyMethodVisible(AmortizationMethod amortizationMethod) {
        boolean canHaveInterestFrequencyChargeMethodVisible = true;
        // As with days in year, only payment plan hides this setting; null keeps it visible.
        if (LoanProductUtils.isPaymentPlan(amortizationMethod)) {
            canHaveInterestFrequencyChargeMethodVisible = false;
        }
        return canHaveInterestFrequencyChargeMethodVisible;
    }

}
