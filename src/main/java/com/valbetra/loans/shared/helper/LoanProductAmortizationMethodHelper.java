package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.ProductAvailability;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LatePaymentRecalculationMethod;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.PrepaymentRecalculationMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for offering methods for selecting a specific amortization method for a loan product.
 *
 */
public class LoanProductAmortizationMethodHelper {

    /**
     * Checks if a loan product can have balloon payments.
     * 
     * @param product Loan product used for validation
     * @return true if a loan product can have balloon payments
     */
    public boolean productCanHaveBalloonPayments(LoanProduct product) {
        
        // balloon payments not supported for hybrid group loans
        if (product.isForHybridGroups()){
            // Checks run in order and the first failing one returns false; all of them must pass
            // for balloon payments.
            return false;
        }

        // balloon payments are enabled exclusively for declining balance discounted loans
        if (!product.getInterestCalculationMethod().isDecliningBalanceDiscounted()){
            return false;
        }
        
        // we can have balloon payments only if product is not dynamic or the most conservative scenario is selected for that product
        if (product.getPrepaymentAcceptance().acceptPrepayments() && product.getLoanProductType().isDynamic()) {
            PrepaymentRecalculationMethod prepaymentRecalculation = product.getPrepaymentRecalculationMethod();
            // only reducing the number of installments is allowed
            if (!prepaymentRecalculation.isReduceNumberOfInstallments())
                return false;
            // only the fixed total expected recalculation is allowed
            if (product.getElementsRecalculationMethod() != ElementsRecalculationMethod.FIXED_TOTAL_EXPECTED)
                return false;
        }

        // Late payments must go into the last installment and rounding remainders into the last
        // repayment; otherwise balloon payments are refused.
        if (product.getLatePaymentsRecalculationMethod() != LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT)
            return false;
        if (product.getRoundingRepaymentScheduleMethod() != RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT)
            return false;

        return true;
    }
        
    /**
     * A product can have an amortization method only if the interest calculation method is discounted declining balance or the product
     * is interest-free.
     * 
     * @param interestCalculationMethod
     * @param productAvailability
     * @param loanProductType
     * @return true if a product based on given parameters should display an UI component for selecting amortization method
     */
    public boolean productCanHaveAmortizationMethod(InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability, LoanProductType loanProductType) {
        // Interest-free products qualify whatever their calculation method; this method does not
        // read productAvailability.
        if (loanProductType.isInterestFreeLoan()) {
            return true;
        } else {
            return interestCalculationMethod.isDecliningBalanceDiscounted();
        }
    }

    /**
     * Indicates if given product can select an amortization method.
     * <p>
     * Optimized payments are selectable for different settings than balloon payments and therefore we need to make use of
     * {@code canHaveOptimizedPayments} and {@code canHaveBaloonPayments} at the same time.
     * 
     * @param loanProductType the type of the product
     * @param interestCalculationMethod the interest calculation method of product
     * @param productAvailability
     * @return true if optimized or balloon payments can be selected, false otherwise
     */
    public boolean productCanSelectAmortizationMethod(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod, ProductAvailability productAvailability) {

        boolean canHaveOptimizedPayments = canHaveOptimizedPayments(loanProductType, interestCalculationMethod);
        boolean canHaveBalloonPayments =
                canHaveBaloonPayments(loanProductType, interestCalculationMethod, productAvailability);

        return canHaveOptimizedPayments || canHaveBalloonPayments;
    }

    /**
     * Checks if the optimized amortization method selection is selected on the UI
     * <p>
     * Optimized payments are selectable for different settings than balloon payments and therefore we need to make use of
     * {@code canHaveOptimizedPayments} and {@code canHaveBaloonPayments} at the same time.
     * 
     * @param loanProductType
     * @param interestCalculationMethod
     * @param productAvailability
     * @param uiSelectedAmortizationMethod
     * @return true if the current amortization method is optimized payments, false otherwise
     */
    public boolean isOptimizedPaymentsSelected(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability,
            AmortizationMethod uiSelectedAmortizationMethod) {
        AmortizationMethod currentAmortizationMethod = getCurrentSelectedAmortizationMetod(loanProductType,
                interestCalculationMethod,
                productAvailability,
                uiSelectedAmortizationMethod);

        // Throws a NullPointerException if amortization can be selected but the UI passed a null
        // method.
        return currentAmortizationMethod.isOptimizedPayments();
    }

    private AmortizationMethod getCurrentSelectedAmortizationMetod(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability,
            AmortizationMethod uiSelectedAmortizationMethod) {

        boolean canHaveAmortizationMethod =
                productCanSelectAmortizationMethod(loanProductType, interestCalculationMethod, productAvailability);

        AmortizationMethod currentAmortizationMethod;
        // When no amortization choice is possible, the UI value is ignored and standard payments
        // are used.
        if (canHaveAmortizationMethod) {
            currentAmortizationMethod = uiSelectedAmortizationMethod;
        } else {
            currentAmortizationMethod = AmortizationMethod.STANDARD_PAYMENTS;
        }

        return currentAmortizationMethod;
    }

    /**
     * Convenient method for getting list of amortization method by product type.
     * 
     * @param loanProductType
     *            the product type for which we need to return the list of amortization methods.
     * @param interestCalculationMethod
     *            the product interes calculation method
     * @param productAvailability
     *            the product availability
     * @return list of AmortizationMethod based on the loan product type
     */
    public static List<AmortizationMethod> getAmortizationMethodsForProductType(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod, ProductAvailability productAvailability) {
        List<AmortizationMethod> amortizationMethods = new ArrayList<AmortizationMethod>();

        // Standard payments are always offered, so the list is never empty.
        amortizationMethods.add(AmortizationMethod.STANDARD_PAYMENTS);

        if (canHaveBaloonPayments(loanProductType, interestCalculationMethod, productAvailability)) {
            amortizationMethods.add(AmortizationMethod.BALLOON_PAYMENTS);
        }

        if (canHaveOptimizedPayments(loanProductType, interestCalculationMethod)) {
            amortizationMethods.add(AmortizationMethod.OPTIMIZED_PAYMENTS);
        }

        if (canHavePaymentPlan(loanProductType, interestCalculationMethod)) {
            amortizationMethods.add(AmortizationMethod.PAYMENT_PLAN);
        }

        return amortizationMethods;
    }

    /**
     * Optimized payments selection is available only for dynamic term loans with declining balance discounted interest calculation
     * 
     * @param loanProductType
     *            , the loan product type used for validations.
     * @param interestCalculationMethod
     *            , the product interest calculation method
     * @return true if optimized payments selection is available, false otherwise based on given parameters
     */
    public static boolean canHaveOptimizedPayments(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod) {
        // A null calculation method is treated as not discounted declining balance.
        boolean isDecliningBalanceDiscounted =
                interestCalculationMethod != null && interestCalculationMethod.isDecliningBalanceDiscounted();

        boolean isOptimizedPaymentsVisible = loanProductType.isDynamicTermLoan() && isDecliningBalanceDiscounted;
        return isOptimizedPaymentsVisible;
    }

    /**
     * Payment plan selection is available only for fixed term loans with discounted declining balance interest calculation method
     * 
     * @param loanProductType the loan product type used for validations.
     * @param interestCalculationMethod the product interest calculation method
     * @return true if the payment plan is available, false otherwise based
     *         on given parameters   
     */
    public static boolean canHavePaymentPlan(LoanProductType loanProductType,
                              InterestCalculationMethod interestCalculationMethod){
        // Compares against exact constants, so only fixed term loans qualify, unlike the
        // isDynamicTermLoan check for optimized payments.
        return loanProductType == LoanProductType.FIXED_TERM_LOAN && interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED;
    }


    /**
     * Balloon payments are available for interest free loans or for discounted declining balance interest calculation, unless any of
     * the following statements is true:
     * <ul>
     * <li>hybrid group</li>
     * <li>offset loan</li>
     * </ul>
     * 
     * @param loanProductType
     * @param interestCalculationMethod
     * @param productAvailability
     * @return true if balloon payments are available, false otherwise
     */
    public static boolean canHaveBaloonPayments(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod, ProductAvailability productAvailability) {
        boolean isDecliningBalanceDiscounted =
                interestCalculationMethod != null && interestCalculationMethod.isDecliningBalanceDiscounted();

        // Hybrid groups and offset loans exclude balloon payments even for interest-free loans.
        boolean isBaloonPaymentsVisible = (loanProductType.isInterestFreeLoan() || isDecliningBalanceDiscounted)
                && !productAvailability.isForHybridGroups()
                && !loanProductType.isOffsetLoan();
        return isBaloonPaymentsVisible;
    }

}
