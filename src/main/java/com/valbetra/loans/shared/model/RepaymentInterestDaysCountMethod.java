package com.valbetra.loans.shared.model;

/**
 * The method of calculating the number of days between installments for repayment.
 *
 */
public enum RepaymentInterestDaysCountMethod {

    /**
     * Use the repayment periodicity for calculating the number of days
     */
    USING_REPAYMENT_PERIODICITY,

    /**
     * Use the actual number of days between installment due dates
     */
    USING_ACTUAL_DAYS_COUNT
}
