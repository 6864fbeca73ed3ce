/*
 * Decides which repayment schedule edit options a loan product offers.
 * productCanHaveRepaymentsScheduleEdited decides whether schedule editing is allowed at all.
 * getValues returns the selectable options by product type, and hands dynamic-term products to a
 * helper that branches on amortization, interest calculation, prepayment recalculation,
 * paid-installment status and interest type. getDependentOptions returns the options that a chosen
 * option relies on. The only shared state is static lists that results are copied from or, in one
 * case, returned as they are.
 */
package com.valbetra.loans.shared.helper;

import com.google.common.collect.Lists;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.InterestType;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.PrepaymentRecalculationMethod;
import com.valbetra.loans.shared.model.PrincipalPaidInstallmentStatus;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static members; the private constructor below keeps it from being instantiated.
 */
public final class RepaymentScheduleEditOptionHelper {

    /**
     * Prepayment recalculation methods that let a pure declining balance product edit its schedule
     * with no further condition; productCanHaveRepaymentsScheduleEdited checks membership with
     * contains.
     */
    private static final List<PrepaymentRecalculationMethod> FULLY_ALLOWED_DECLINING_BALANCE_PREPAYMENT_RECALCULATIONS = Collections.unmodifiableList(Lists.newArrayList(PrepaymentRecalculationMethod.NO_RECALCULATION, PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_NUMBER_OF_TERMS));

    /**
     * Every option constant except ADJUST_NUMBER_OF_INSTALLMENTS, in enum declaration order
     * because that is the EnumSet iteration order. The list is not wrapped as unmodifiable, but
     * getValues only copies it with addAll, so changes callers make to their result do not reach
     * it.
     */
    private static final List<RepaymentScheduleEditOption>
            FIXED_SCHEDULE_EDIT_OPTIONS =
            new ArrayList<>(EnumSet.complementOf(EnumSet.of(RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS)));
    /**
     * Payment dates, principal schedule and number of installments; used for non-capitalized
     * declining balance and for several declining balance discounted cases in the dynamic-product
     * helper.
     */
    private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS
            =
            Collections.unmodifiableList(Lists.newArrayList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES, RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE,
                                                            RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS));
    /**
     * Capitalized interest on a dynamic declining balance product allows only payment date
     * editing.
     */
    private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DYNAMIC_CAPITALIZED_INTEREST_SCHEDULE_EDIT_OPTIONS =
            Collections.unmodifiableList(Lists.newArrayList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES));

    /**
     * Used only by the default branch of the discounted prepayment switch, so prepayment methods
     * not named there get installment count editing but no principal schedule editing.
     */
    private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_EDIT_OPTIONS
            =
            Collections.unmodifiableList(Lists.newArrayList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES, RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS));

    /**
     * Applies when the discounted method uses NO_RECALCULATION and the principal-paid installment
     * status is PAID.
     */
    private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_PAID_INSTALLMENT_STATUS_EDIT_OPTIONS =
            Collections.unmodifiableList(Lists.newArrayList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES));

    /**
     * Returned directly, not copied, whenever the amortization method reports optimized payments.
     */
    private static final List<RepaymentScheduleEditOption> OPTIMIZED_PAYMENTS_OPTIONS =
            Collections.unmodifiableList(Lists.newArrayList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES));

    private static final List<RepaymentScheduleEditOption> REDUCE_NUMBER_OF_INSTALLMENTS_EDIT_OPTIONS =
            Collections.unmodifiableList(Lists.newArrayList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES));

    private static final List<RepaymentScheduleEditOption> REDUCE_AMOUNT_PER_INSTALLMENT_EDIT_OPTIONS =
            Collections.unmodifiableList(Lists.newArrayList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES));

    /**
     * Private so the class cannot be instantiated.
     */
    private RepaymentScheduleEditOptionHelper() {
    }

    /**
     * Get the options that the given repayment schedule edit option depends on
     *
     * @param repaymentScheduleEditOption the option to search for
     * @param interestCalculationMethod the method the options depend on
     * @param prepaymentRecalculationMethod the prepayment recalculation method of the product
     * @param amortizationMethod the amortization method of the product
     * @param loanProductType  The type of the loan product
     * @return the set of options
     */
    public static Set<RepaymentScheduleEditOption> getDependentOptions(RepaymentScheduleEditOption repaymentScheduleEditOption, InterestCalculationMethod interestCalculationMethod,
                                                                       PrepaymentRecalculationMethod prepaymentRecalculationMethod, AmortizationMethod amortizationMethod,
                                                                       LoanProductType loanProductType) {
        //in this set we will add up all the options
        Set<RepaymentScheduleEditOption> setOfDependentOptions = new HashSet<>();

        // Only ADJUST_NUMBER_OF_INSTALLMENTS has dependencies; any other option reaches the final
        // return with an empty set. A null option makes the switch throw NullPointerException.
        switch (repaymentScheduleEditOption) {
            case ADJUST_NUMBER_OF_INSTALLMENTS:
                switch (interestCalculationMethod) {
                    case DECLINING_BALANCE:
                        // For declining balance, revolving credit depends only on payment dates,
                        // while every other product type also depends on the principal schedule.
                        if (loanProductType == LoanProductType.REVOLVING_CREDIT) {
                            Collections.addAll(setOfDependentOptions, RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES);
                            return Collections.unmodifiableSet(setOfDependentOptions);
                        } else {
                            Collections.addAll(setOfDependentOptions, RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES, RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
                            return Collections.unmodifiableSet(setOfDependentOptions);
                        }
                    // Payment dates are always a dependency here; the principal schedule is added
                    // only when canHavePrincipalAdjusted passes. For example, an
                    // optimized-payments amortization gives just {ADJUST_PAYMENT_DATES}.
                    case DECLINING_BALANCE_DISCOUNTED:
                        setOfDependentOptions.add(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES);

                        if (canHavePrincipalAdjusted(prepaymentRecalculationMethod, amortizationMethod)) {
                            setOfDependentOptions.add(RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
                        }

                        return Collections.unmodifiableSet(setOfDependentOptions);
                    default:
                        break;
                }
            // The inner default falls through to this label and breaks, so other interest
            // calculation methods also end at the empty-set return.
            default:
                break;
        }

        // Reached for every option and method combination with no dependencies, and returns an
        // empty unmodifiable set.
        return Collections.unmodifiableSet(setOfDependentOptions);
    }

    /**
     * Called only on the discounted path. amortizationMethod must be non-null because a method is
     * called on it, while a null prepayment method just fails the equality check.
     */
    private static boolean canHavePrincipalAdjusted(PrepaymentRecalculationMethod prepaymentRecalculationMethod, AmortizationMethod amortizationMethod) {
        // Principal adjustment is refused for optimized payments or for
        // RESCHEDULE_REMAINING_REPAYMENTS; any other combination allows it.
        return !amortizationMethod.isOptimizedPayments() && !(prepaymentRecalculationMethod == PrepaymentRecalculationMethod.RESCHEDULE_REMAINING_REPAYMENTS);
    }

    /**
     * A list containing the possible repayment schedule edit options that can be selected
     * based on interest calculation, product type and prepayment recalculation method configuration
     *
     * @return the list of options
     */
    public static List<RepaymentScheduleEditOption> getValues(LoanProductType loanProductType, InterestCalculationMethod interestCalculationMethod,
                                                              AmortizationMethod amortizationMethod, PrepaymentRecalculationMethod prepaymentRecalculationMethod,
                                                              PrincipalPaidInstallmentStatus principalPaidInstallmentStatus, InterestType interestType) {

        // Product types matched by no case fall to the default branch and get this empty list.
        List<RepaymentScheduleEditOption> options = new ArrayList<>();

        switch (loanProductType) {

            case FIXED_TERM_LOAN:
                // Fixed-term loans can edit everything except the number of installments.
                options.addAll(FIXED_SCHEDULE_EDIT_OPTIONS);
                break;
            case INTEREST_FREE_LOAN:
                //do not provide interest payment schedule editing - not relevant
                options.addAll(FIXED_SCHEDULE_EDIT_OPTIONS);
                // Removes by value from the fresh copy, leaving the shared constant unchanged.
                options.remove(RepaymentScheduleEditOption.ADJUST_INTEREST_PAYMENT_SCHEDULE);
                break;
            case DYNAMIC_TERM_LOAN:
                // Replaces the list rather than adding to it. In the optimized-payments case the
                // caller receives the shared unmodifiable constant, otherwise a fresh ArrayList.
                options = getRepaymentScheduleEditOptionForDynamicProduct(interestCalculationMethod, amortizationMethod, prepaymentRecalculationMethod,
                                                                                                principalPaidInstallmentStatus, interestType);
                break;
            case OFFSET_LOAN:
                options.add(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES);
                options.add(RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
                options.add(RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS);
                break;
            case REVOLVING_CREDIT:
                options.add(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES);
                options.add(RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS);
                break;
            default:
                break;
        }


        return options;
    }

    private static List<RepaymentScheduleEditOption> getRepaymentScheduleEditOptionForDynamicProduct(InterestCalculationMethod interestCalculationMethod,
            AmortizationMethod amortizationMethod, PrepaymentRecalculationMethod prepaymentRecalculationMethod, PrincipalPaidInstallmentStatus principalPaidInstallmentStatus,
            InterestType interestType) {

        List<RepaymentScheduleEditOption> options = new ArrayList<>();
        // Checked before the interest calculation method, so optimized payments yields only
        // payment date editing, whatever the other inputs are.
        if (amortizationMethod.isOptimizedPayments()) {
            return OPTIMIZED_PAYMENTS_OPTIONS;
        }

        switch (interestCalculationMethod) {
            case DECLINING_BALANCE:
                // Only CAPITALIZED_INTEREST narrows the options; any other interest type, null
                // included, gets all three dynamic options.
                if (interestType == InterestType.CAPITALIZED_INTEREST) {
                    options.addAll(DECLINING_BALANCE_DYNAMIC_CAPITALIZED_INTEREST_SCHEDULE_EDIT_OPTIONS);
                } else {
                    options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                }
                break;
            case DECLINING_BALANCE_DISCOUNTED:
                // Example: with REDUCE_AMOUNT_PER_INSTALLMENT and status PAID the result is just
                // ADJUST_PAYMENT_DATES. With any other status it is payment dates, principal
                // schedule and number of installments.
                switch (prepaymentRecalculationMethod) {
                    case RECALCULATE_SCHEDULE_KEEP_SAME_TOTAL_REPAYMENT_AMOUNT:
                    case RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT:
                        options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                        break;
                    case REDUCE_NUMBER_OF_INSTALLMENTS:
                    case REDUCE_NUMBER_OF_INSTALLMENTS_NEW:
                        options.addAll(REDUCE_NUMBER_OF_INSTALLMENTS_EDIT_OPTIONS);
                        break;
                    case REDUCE_AMOUNT_PER_INSTALLMENT:
                        if (principalPaidInstallmentStatus == PrincipalPaidInstallmentStatus.PAID) {
                            options.addAll(REDUCE_AMOUNT_PER_INSTALLMENT_EDIT_OPTIONS);
                        } else {
                            options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                        }
                        break;
                    case NO_RECALCULATION:
                        if (principalPaidInstallmentStatus == PrincipalPaidInstallmentStatus.PAID) {
                            options.addAll(DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_PAID_INSTALLMENT_STATUS_EDIT_OPTIONS);
                        } else {
                            options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                        }
                        break;
                    default:
                        options.addAll(DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                        break;
                }

                break;

            // Interest calculation methods other than the two declining balance variants give an
            // empty list for dynamic products.
            default:
                break;
        }
        return options;
    }

    public static boolean productCanHaveRepaymentsScheduleEdited(LoanProductType loanProductType,
                                                                 boolean hasMultipleTranches,
                                                                 InterestCalculationMethod interestCalculationMethod,
                                                                 PrepaymentRecalculationMethod prepaymentRecalculation,
                                                                 ElementsRecalculationMethod elementsRecalculationMethod,
                                                                 final boolean isRevolvingCreditWithDoubleScheduleComputation) {

        // Checked first, so it overrides every other input, product type included.
        if (isRevolvingCreditWithDoubleScheduleComputation) {
            return false;
        }

        // Fixed, revolving credit and offset products are always editable, even with multiple
        // tranches, because this return comes before the tranche check.
        if (loanProductType.isFixed() || loanProductType.isRevolvingCredit() || loanProductType.isOffsetLoan()) {
            return true;
        }

        // For the remaining product types, multiple tranches rule out schedule editing.
        if (hasMultipleTranches) {
            return false;
        }

        boolean isPureDecliningBalance = interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE;

        if (isPureDecliningBalance) {
            // Example: KEEP_SAME_PRINCIPAL_AMOUNT with FIXED_PRINCIPAL_EXPECTED gives true. The
            // same prepayment method with any other elements recalculation method gives false,
            // unless it is in the fully allowed list, which it is not.
            boolean isFixedPrincipalExpected =
                    (PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT == prepaymentRecalculation) && (elementsRecalculationMethod == ElementsRecalculationMethod.FIXED_PRINCIPAL_EXPECTED);
            // NO_RECALCULATION or KEEP_SAME_NUMBER_OF_TERMS allow editing whatever the elements
            // recalculation method is.
            boolean canEditRepaymentsSchedule = FULLY_ALLOWED_DECLINING_BALANCE_PREPAYMENT_RECALCULATIONS.contains(prepaymentRecalculation) || isFixedPrincipalExpected;
            return canEditRepaymentsSchedule;
        }

        // A single-tranche product whose interest method is not pure declining balance, such as
        // declining balance discounted, is always editable.
        return true;
    }

}
