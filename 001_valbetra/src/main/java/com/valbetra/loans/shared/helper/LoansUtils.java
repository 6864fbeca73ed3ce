package com.valbetra.loans.shared.helper;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accountsecurity.shared.helper.InvestorFundsUtils;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LatePaymentRecalculationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.PrepaymentAcceptance;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class that contains static methods related to loans
 */
public final class LoansUtils {

    /**
     * Dummy private constructor
     */
    private LoansUtils() {

    }

    /**
     * New loan accounts can only be created in states
     * PENDING_APPROVAL or PARTIAL_APPLICATION
     * 
     * @return a collection of permitted init states
     */
    public static List<AccountState> getNewAccountInitialStates() {
        // Returns a fixed-size list; adding or removing states throws.
        return Arrays.asList(AccountState.PENDING_APPROVAL, AccountState.PARTIAL_APPLICATION);
    }

    /**
     * An explicit product default wins; a fixed amount product falls back to its minimum;
     * otherwise null.
     */
    public static Money getDefaultLoanAmount(LoanProduct loanProduct) {
        Money defaultLoanAmount = null;

        if (loanProduct.getDefaultLoanAmount() != null) {
            defaultLoanAmount = loanProduct.getDefaultLoanAmount();
        } else if (loanProduct.isLoanAmountIsFixed()) {
            defaultLoanAmount = loanProduct.getMinLoanAmount();
        }
        return defaultLoanAmount;
    }

    /**
     * Method to get the penalties charge frequency. It depends on the penalty calculation method :
     * - When it is OUTSTANDING_PRINCIPAL, the interest charge frequency is used
     * - For the rest of the calculation methods we charge per day.
     * 
     * @return penalties charge frequency
     */
    public static InterestChargeFrequencyMethod getPenaltiesChargeFrequency(
            InterestChargeFrequencyMethod interestChargeFrequency,
            LoanPenaltyCalculationMethod penaltyCalculationMethod) {
        // Only outstanding principal penalties follow the interest charge frequency; every other
        // method, including NONE, is charged daily.
        if (penaltyCalculationMethod == LoanPenaltyCalculationMethod.OUTSTANDING_PRINCIPAL) {
            return interestChargeFrequency;
        } else {
            return InterestChargeFrequencyMethod.EVERY_DAY;
        }
    }

    /**
     * Return the list of available late payment recalculation methods for the given parameters
     * 
     * @param prepaymentAcceptance
     * @param loanProductType
     * @param interestCalculationMethod
     * @param roundingRepaymentScheduleMethod
     * @param elementsRecalculationMethod
     * @param amortizationMethod
     * @return the available late payment recalculation methods
     */
    public static List<LatePaymentRecalculationMethod> getAvailableLatePaymentRecalculationMethods(
            PrepaymentAcceptance prepaymentAcceptance, LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod,
            RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod,
            ElementsRecalculationMethod elementsRecalculationMethod,
            AmortizationMethod amortizationMethod) {

        List<LatePaymentRecalculationMethod> availableMethods = new ArrayList<>();

        // Balloon payments allow only increasing the last installment and skip all other checks.
        if (amortizationMethod.isBalloonPayment()) {
            availableMethods.add(LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT);
            return availableMethods;
        }

        availableMethods.add(LatePaymentRecalculationMethod.INCREASE_OVERDUE_INSTALLMENTS);

        // Fixed total means the rounding remainder goes into the last repayment and the expected
        // total stays fixed.
        boolean hasFixedTotal = roundingRepaymentScheduleMethod == RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT &&
                elementsRecalculationMethod == ElementsRecalculationMethod.FIXED_TOTAL_EXPECTED;

        // Increasing the last installment is offered only for dynamic declining balance discounted
        // products that either reject prepayments or keep a fixed total.
        if (loanProductType.isDynamic() &&
                interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED &&
                (prepaymentAcceptance == PrepaymentAcceptance.NO_PREPAYMENTS || hasFixedTotal)) {
            availableMethods.add(LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT);
        }
        return availableMethods;
    }

    /**
     * Determine whether the product has any penalties or not
     */
    public static boolean hasPenaltiesEnabled(LoanProduct product) {
        // Any method other than NONE counts as having penalties, including a null method.
        return !(product.getLoanPenaltyCalculationMethod() == LoanPenaltyCalculationMethod.NONE);
    }

    /**
     * The repayment schedule is dynamic for dynamic products, fixed for fixed term loans and none
     * for payment plans. Any other product type is rejected
     */
    public static RepaymentScheduleMethod getRepaymentScheduleMethodForLoanProductType(
            LoanProductType loanProductType) {

        // Checked in this order, so a type reporting both dynamic and fixed term resolves to
        // DYNAMIC.
        if (loanProductType.isDynamic()) {
            return RepaymentScheduleMethod.DYNAMIC;
        } else if (loanProductType.isFixedTermLoan()) {
            return RepaymentScheduleMethod.FIXED;
        } else if (loanProductType.isPaymentPlan()) {
            return RepaymentScheduleMethod.NONE;
        }
        // Thrown for any product type matching none of the three checks above.
        throw new RuntimeException("Unable to detect the RepaymentScheduleMethod for LoanProductType: "
                + loanProductType);
    }

    /**
     * The interest accrued is available for loans products with accrual accounting and interest
     * application method on repayment, which are not payment plans
     */
    public static boolean isInterestAccruedMethodAvailable(AccountingMethod accountingMethod,
            InterestApplicationMethod interestApplicationMethod, LoanProductType loanProductType) {
        boolean isAccrualAccounting = accountingMethod.isAccrual();
        boolean isOnRepaymentApplication = interestApplicationMethod.isOnRepayment();
        boolean hasInterest = !loanProductType.isPaymentPlan();

        return isAccrualAccounting && isOnRepaymentApplication && hasInterest;
    }

    /**
     * Determine whether product supports principal payments
     * 
     * @param product
     * @return true if the product is a revolving credit, false otherwise
     */
    public static boolean canHavePrincipalPaymentSettings(LoanProduct product) {
        //Principal payments only for revolving credit products
        return product.isRevolvingCredit();
    }

    /** Probes the LoanProduct to determine if its loans allows adjusting the number of installments */
    public static boolean isNumberOfInstallmentAdjustable(LoanProduct loanProduct) {
        List<RepaymentScheduleEditOption> repaymentScheduleEditOptions = loanProduct.getRepaymentScheduleEditOptions();
        // Throws if the product returns a null edit option list.
        boolean numberOfInstallmentsAdjustable = repaymentScheduleEditOptions
                .contains(RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS);
        return numberOfInstallmentsAdjustable;
    }

    /**
     * Detects if the interest rate should be set on the account depending on the fixed funder
     * interest commission of the product
     * 
     * @param product
     * @param account
     * @return true if :
     *         <ul>
     *         <li>the product does not have a fixed funder interest commission or<br>
     *         <li>the product has a fixed funder interest commission and all the
     *         amount is covered with investors funds
     *         </ul>
     */
    public static boolean shouldBeInterestRatePopulated(LoanProduct product, LoanAccount account) {
        if (!product.isFixedFunderInterestCommission()) {
            return true;
        }
        // With a fixed funder interest commission, the rate is populated only once investor funds
        // cover the whole loan amount.
        boolean isAllAmountCoveredByInvestors = InvestorFundsUtils.isAllAmountCovered(
                account.getLoanAmount(), account.getFunds());

        return isAllAmountCoveredByInvestors;
    }

    /**
     * Determinate if we can edit interest rate on loan account. Interest rate can be edited only if
     * the product is a revolving credit and if the loan account has a fixed interest rate source
     * 
     * @param product
     * @param loanAccount
     * @return true if the interest rate can be edited, false otherwise
     */
    public static boolean canEditInterestRateOnLoanAccount(LoanProduct product,
            LoanAccount loanAccount) {

        boolean isRevolvingCredit = product.isRevolvingCredit();
        // Throws if the account has no interest rate source.
        boolean isFixedInterestRate = loanAccount.getInterestRateSource().isFixed();

        return isRevolvingCredit && isFixedInterestRate;
    }
}
