package com.valbetra.loans.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Possible ways in which repayment schedule of existing loan account can be edited
 */
public enum RepaymentScheduleEditOption {
    /**
     * Enum order matters: FIXED_SCHEDULE_EDIT_OPTIONS is built from values(), so declaration order
     * is the order callers receive.
     */
    ADJUST_PAYMENT_DATES,
    ADJUST_PRINCIPAL_PAYMENT_SCHEDULE,
    ADJUST_INTEREST_PAYMENT_SCHEDULE,
    ADJUST_FEE_PAYMENT_SCHEDULE,
    ADJUST_PENALTY_PAYMENT_SCHEDULE;

    /**
     * Edit options available for fixed schedule (all of them), read-only
     */
    private static final List<RepaymentScheduleEditOption> FIXED_SCHEDULE_EDIT_OPTIONS =
            Arrays.asList(RepaymentScheduleEditOption.values());

    /**
     * Edit options only available for dynamic schedule, read-only
     */
    private static final List<RepaymentScheduleEditOption> DYNAMIC_SCHEDULE_EDIT_OPTIONS = Arrays
            .asList(new RepaymentScheduleEditOption[] { ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE });

    /**
     * Return available edit options based on schedule type
     */
    public static List<RepaymentScheduleEditOption> getValues(final RepaymentScheduleMethod scheduleMethod) {
        // A null scheduleMethod throws NullPointerException at this switch rather than reaching
        // the default branch.
        switch (scheduleMethod) {
            case FIXED:
                // This is the shared Arrays.asList view, so callers must not modify it; set()
                // would change the result for every later caller.
                return FIXED_SCHEDULE_EDIT_OPTIONS;
            case DYNAMIC:
                // Shared fixed-size list as well; add or remove throws
                // UnsupportedOperationException.
                return DYNAMIC_SCHEDULE_EDIT_OPTIONS;
            case NONE:
                // Only "Adjust interest payment schedule" is not available. Otherwise fixed options.
                List<RepaymentScheduleEditOption> noneOptions = new ArrayList<RepaymentScheduleEditOption>(
                        FIXED_SCHEDULE_EDIT_OPTIONS);
                // This copy is freshly built on each call, so unlike the other branches the caller
                // may modify it. Example: five options minus interest leaves four, in declaration
                // order.
                noneOptions.remove(RepaymentScheduleEditOption.ADJUST_INTEREST_PAYMENT_SCHEDULE);
                return noneOptions;
            default:
                // This is only reached for a RepaymentScheduleMethod constant not handled above,
                // so callers must handle null.
                return null;
        }
    }

    /**
     * <b>Fixed schedule</b>:<br>
     * <ul>
     * <li>- can always be edited</li>
     * </ul>
     * <b>Other schedules</b>:<br>
     * <ul>
     * <li>- can be edited if pure Declining Balance calculation is in use, without interest recalculation on
     * prepayments or recalculation is reducing installments, but with fixed principal installments (to
     * maintain same amount of installments)</li>
     * <li>- can be edited if hybrid mode is not enabled</li>
     * <li>- can be edited if multiple tranche disbursements are not allowed</li>
     * </ul>
     */
    public static boolean productCanHaveRepaymentsScheduleEdited(final RepaymentScheduleMethod scheduleMethod,
            LoanType loanType, final boolean hasMultipleTranches,
            InterestCalculationMethod interestCalculationMethod,
            DecliningBalancePrepaymentRecalculation prepaymentRecalculation,
            ElementsRecalculationMethod elementsRecalculationMethod) {

        // Fixed schedule - should be edited without any restrictions
        if (scheduleMethod.isFixed()) {
            // A fixed schedule returns before loanType or any other argument is read, so those may
            // be null in that case.
            return true;
        }

        // for hybrid and group products schedule should never be edited
        if (loanType.isHybridGroup()) {
            // loanType must be non-null once the schedule is not fixed.
            return false;
        }

        // If mutliple tranche disbursements are allowed -> is not possible to edit
        if (hasMultipleTranches) {
            return false;
        }

        // Only the exact DECLINING_BALANCE method passes; every other method, and null, falls
        // through to false.
        final boolean isPureDecliningBalance = interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE;

        // If not only declining balance, we cannot edit
        if (!isPureDecliningBalance) {
            return false;
        }

        final boolean isNoRecalculation = prepaymentRecalculation == DecliningBalancePrepaymentRecalculation.NO_RECALCULATION;
        // REDUCE_NUMBER_OF_INSTALLMENTS counts only with FIXED_PRINCIPAL_EXPECTED; any other
        // elements method is rejected.
        final boolean isFixedPrincipalExpected = prepaymentRecalculation == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS
                && elementsRecalculationMethod == ElementsRecalculationMethod.FIXED_PRINCIPAL_EXPECTED;
        // Example: REDUCE_NUMBER_OF_INSTALLMENTS with a different elements method, or any other
        // recalculation value, gives false.
        final boolean noPrincipalChangeOnPrepayment = isNoRecalculation || isFixedPrincipalExpected;
        if (!noPrincipalChangeOnPrepayment) {
            return false;
        }

        return true;
    }
}
