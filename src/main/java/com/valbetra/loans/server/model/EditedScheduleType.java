package com.valbetra.loans.server.model;

import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

/**
 * Enum used to determine the behaviour of edited schedules, based on the schedule method and the
 * interest calculation method.
 */
public enum EditedScheduleType {

    // fixed repayment schedules
    FIXED_ACCOUNTS,
    // dynamic schedules using pure declining balance interest
    DECLINING_BALANCE_DYNAMIC_ACCOUNTS,
    // dynamic schedules using declining balance discounted interest
    DECLINING_BALANCE_DISCOUNTED_DYNAMIC_ACCOUNTS;

    /**
     * Determine the {@link EditedScheduleType} from the given parameters
     * 
     * @param repaymentScheduleMethod the {@link RepaymentScheduleMethod} holding fixed and dynamic
     *            values
     * @param interestCalculationMethod the {@link InterestCalculationMethod} instance used to
     *            compute due interest
     * @return the matching {@link EditedScheduleType}
     */
    public static EditedScheduleType from(final RepaymentScheduleMethod repaymentScheduleMethod,
            final InterestCalculationMethod interestCalculationMethod) {
        // Fixed schedules map to FIXED_ACCOUNTS whatever the interest method, and the interest
        // method is not even read. A null schedule method throws a NullPointerException.
        if (repaymentScheduleMethod.isFixed()) {
            return FIXED_ACCOUNTS;
        } else if (repaymentScheduleMethod.isDynamic()) {
            // Only dynamic schedules look at the interest method; a null one throws here.
            if (interestCalculationMethod.isPureDecliningBalance()) {
                return DECLINING_BALANCE_DYNAMIC_ACCOUNTS;
            } else if (interestCalculationMethod.isDecliningBalanceDiscounted()) {
                return DECLINING_BALANCE_DISCOUNTED_DYNAMIC_ACCOUNTS;
            }
        }

        // Reached when a dynamic schedule uses neither declining-balance method, or when the
        // schedule is neither fixed nor dynamic. The message names only the schedule method.
        throw new IllegalArgumentException(repaymentScheduleMethod + " could not be used to determine a "
                + EditedScheduleType.class.getSimpleName() + " instance");
    }
}
