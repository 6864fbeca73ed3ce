package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LatePaymentRecalculationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanType;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoansUtils {

    private LoansUtils() {
    }

    /**
     * Get possible initial states of an account
     * 
     * @return the list of states
     */
    public static List<AccountState> getNewAccountInitialStates() {
        // Returns a fixed-size list; adding to or removing from it throws.
        return Arrays.asList(AccountState.PENDING_APPROVAL, AccountState.PARTIAL_APPLICATION);
    }

    /**
     * Computes the default amount to be used for a brand new loan account using a provided product.
     * 
     * @param loanProduct product to be used for computing it
     * @return the computed default amount, may be {@code null} in some particular cases if product does not have its fields properly
     *         specified.
     */
    public static Money getDefaultLoanAmount(LoanProduct loanProduct) {
        // An explicit default wins. Otherwise a fixed-amount product uses its minimum amount,
        // since the amount cannot vary; otherwise null.
        if (loanProduct.getDefaultLoanAmount() != null) {
            return loanProduct.getDefaultLoanAmount();
        }
        if (loanProduct.isLoanAmountIsFixed()) {
            return loanProduct.getMinLoanAmount();
        }
        return null;
    }

    /**
     * Get the penalties charge frequency for this product specified by the repayment schedule method and the interest charge frequency
     * 
     * @param interestChargeFrequency the interest charge frequency
     * @param repaymentScheduleMethod the repayment schedule method
     * @param penaltyCalculationMethod
     * @return the type of interest charge frequency for penalties
     */
    public static LoanAccount.InterestChargeFrequency getPenaltiesChargeFrequency(
            LoanAccount.InterestChargeFrequency interestChargeFrequency, RepaymentScheduleMethod repaymentScheduleMethod,
            LoanPenaltyCalculationMethod penaltyCalculationMethod) {

        // Fixed schedules always charge penalties daily. Dynamic schedules follow the interest
        // frequency only when penalties are on outstanding principal.
        if (repaymentScheduleMethod == RepaymentScheduleMethod.FIXED) {
            return LoanAccount.InterestChargeFrequency.EVERY_DAY;
        } else if (penaltyCalculationMethod == LoanPenaltyCalculationMethod.OUTSTANDING_PRINCIPAL) {
            return interestChargeFrequency;
        } else {
            return LoanAccount.InterestChargeFrequency.EVERY_DAY;
        }
    }

    /**
     * Get the possible late payment recalculation methods based on the product, and product parameters.
     *
     * @param repaymentScheduleMethod
     * @param interestCalculationMethod
     * @param roundingRepaymentScheduleMethod
     * @param elementsRecalculationMethod
     * @return the list of {@link LatePaymentRecalculationMethod} as permitted by the product definitions
     */
    public static List<LatePaymentRecalculationMethod> getAvailableLatePaymentRecalculationMethods(
            RepaymentScheduleMethod repaymentScheduleMethod, InterestCalculationMethod interestCalculationMethod,
            RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod, ElementsRecalculationMethod elementsRecalculationMethod) {

        List<LatePaymentRecalculationMethod> availableMethods = new ArrayList<>();

        // Always offered, so the result is never empty.
        availableMethods.add(LatePaymentRecalculationMethod.INCREASE_OVERDUE_INSTALLMENTS);

        // All four settings must match before the last installment may absorb late payments.
        if (repaymentScheduleMethod.isDynamic()
                && interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED
                && roundingRepaymentScheduleMethod == RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT
                && elementsRecalculationMethod == ElementsRecalculationMethod.FIXED_TOTAL_EXPECTED) {
            availableMethods.add(LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT);
        }

        return availableMethods;
    }

    /**
     * Whether penalties are enabled for this product.
     *
     * @return {@code true} if the product supports penalties
     */
    public static boolean hasPenaltiesEnabled(LoanProduct product) {
        // A null penalty method counts as enabled, since only NONE disables penalties.
        return !(product.getLoanPenaltyCalculationMethod() == LoanPenaltyCalculationMethod.NONE);
    }

    /**
     * Whether a product with the given settings can use an amortization method.
     *
     * @return {@code true} if product supports the use of amortization
     */
    public static boolean productCanHaveAmortizationMethod(RepaymentScheduleMethod repaymentScheduleMethod,
            InterestCalculationMethod interestCalculationMethod, LoanType loanType) {
        // Hybrid group loans never qualify, even with a dynamic schedule and declining balance
        // discounted interest.
        return repaymentScheduleMethod.isDynamic()
                && interestCalculationMethod.isDecliningBalanceDiscounted()
                && !loanType.isHybridGroup();
    }

}
