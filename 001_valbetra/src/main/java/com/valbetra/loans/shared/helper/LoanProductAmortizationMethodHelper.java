package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.ProductAvailability;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LatePaymentRecalculationMethod;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;

/**
 * Loan product helper class to determine if {@link AmortizationMethod} is available during runtime
 * 
 */
public class LoanProductAmortizationMethodHelper {

    /**
     * Checks if a product can have balloon payments or not
     * 
     * @param product to validate
     */
    public boolean productCanHaveBalloonPayments(LoanProduct product) {
        // Each check below is a hard requirement; the first failing one rejects balloon payments.
        if (product.isForHybridGroups()) {
            return false;
        }

        if (!product.getInterestCalculationMethod().isDecliningBalanceDiscounted()) {
            return false;
        }

        // The recalculation rules matter only for dynamic products that accept prepayments; other
        // products skip both checks.
        if (product.getPrepaymentAcceptance().acceptPrepayments()
                && product.getLoanProductType().isDynamic()) {
            if (product.getDecliningBalancePrepaymentRecalculation()
                    != DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS) {
                return false;
            }
            if (product.getElementsRecalculationMethod() != ElementsRecalculationMethod.FIXED_TOTAL_EXPECTED) {
                return false;
            }
        }

        if (product.getLatePaymentsRecalculationMethod() != LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT) {
            return false;
        }

        if (product.getRoundingRepaymentScheduleMethod()
                != RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT) {
            return false;
        }

        return true;
    }

    /**
     * Determines whether a specific amortizationMethod is supported by given product options
     * 
     * @param interestCalculationMethod
     * @param productAvailability
     * @param loanProductType
     * @return true if a specific amortizationMethod is supported by given product options, false
     *         otherwise
     */
    public boolean productCanHaveAmortizationMethod(
            InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability, LoanProductType loanProductType) {
        // Payment plans support any amortization method regardless of interest calculation;
        // productAvailability is not consulted.
        if (loanProductType.isPaymentPlan()) {
            return true;
        }
        return interestCalculationMethod.isDecliningBalanceDiscounted();
    }

    /**
     * Determines whether the amortization method can be selected on the product
     * 
     * @param loanProductType
     * @param interestCalculationMethod
     * @param productAvailability
     * @return true if the amortization method can be selected, false otherwise
     */
    public boolean productCanSelectAmortizationMethod(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability) {
        boolean canHaveOptimizedPayments = canHaveOptimizedPayments(loanProductType,
                interestCalculationMethod);
        boolean canHaveBalloonPayments = canHaveBaloonPayments(loanProductType,
                interestCalculationMethod, productAvailability);

        // Selectable when either optimized or balloon payments are available.
        return canHaveOptimizedPayments || canHaveBalloonPayments;
    }

    /**
     * Detects if the currently selected Amortization Method on the product is
     * optimized payments or not
     * 
     * @param loanProductType of the product
     * @param interestCalculationMethod of the product
     * @param productAvailability of the product
     * @param uiSelectedAmortizationMethod (the currently selected amortization method on
     *            product)
     * @return true if optimized payments is currently selected,
     *         false otherwise
     */
    public boolean isOptimizedPaymentsSelected(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability,
            AmortizationMethod uiSelectedAmortizationMethod) {

        AmortizationMethod currentAmortizationMethod = getCurrentSelectedAmortizationMetod(
                loanProductType,
                interestCalculationMethod,
                productAvailability,
                uiSelectedAmortizationMethod);

        // Throws if the product allows selection but no method was chosen in the UI, since the
        // passed method is used as is.
        return currentAmortizationMethod.isOptimizedPayments();
    }

    /**
     * Returns the current selected amortization method, falling back to standard payments when
     * no amortization method can be selected
     * 
     * @param loanProductType
     * @param interestCalculationMethod
     * @param productAvailability
     * @param uiSelectedAmortizationMethod
     * @return the current selected amortization method on a product
     */
    private AmortizationMethod getCurrentSelectedAmortizationMetod(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability,
            AmortizationMethod uiSelectedAmortizationMethod) {
        boolean canHaveAmortizationMethod = productCanSelectAmortizationMethod(
                loanProductType,
                interestCalculationMethod,
                productAvailability);

        // Falls back to standard payments when nothing can be selected, ignoring the UI choice.
        AmortizationMethod currentAmortizationMethod = canHaveAmortizationMethod ? uiSelectedAmortizationMethod
                : AmortizationMethod.STANDARD_PAYMENTS;

        return currentAmortizationMethod;
    }

    /**
     * Checks if a product can have optimized payments
     * 
     * @param loanProductType type
     * @param interestCalculationMethod - optional - if null, it will be considered another Interest
     *            Calculation Method rather than decliningBalanceDiscounted
     * @return true if optimized payments are
     *         available, false otherwise
     */
    public static boolean canHaveOptimizedPayments(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod) {

        // A null interest method counts as not declining balance discounted instead of throwing.
        boolean isDecliningBalanceDiscounted = interestCalculationMethod != null
                && interestCalculationMethod.isDecliningBalanceDiscounted();

        // Requires both a dynamic term loan and declining balance discounted interest.
        boolean isOptimizedPaymentsVisible = loanProductType.isDynamicTermLoan()
                && isDecliningBalanceDiscounted;
        return isOptimizedPaymentsVisible;
    }

    /**
     * Checks if a product can have balloon payments
     * 
     * @param loanProductType type
     * @param interestCalculationMethod - optional - if null, it will be considered another Interest
     *            Calculation Method rather than decliningBalanceDiscounted
     * @param productAvailability of the product
     * @return true if balloon payments are
     *         available, false otherwise
     */
    public static boolean canHaveBaloonPayments(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability) {

        boolean isDecliningBalanceDiscounted = interestCalculationMethod != null
                && interestCalculationMethod.isDecliningBalanceDiscounted();

        // Payment plans qualify even without declining balance discounted interest; hybrid group
        // products never qualify.
        boolean isBaloonPaymentsVisible = (loanProductType.isPaymentPlan() || isDecliningBalanceDiscounted)
                && !productAvailability.isForHybridGroups();

        return isBaloonPaymentsVisible;
    }

}
