/*
 * Holds how a repayment schedule's due dates are set, in one of two shapes picked by constructor.
 * The interval constructor fills the period count and unit, and the fixed-days constructor fills
 * the day list and short-month handling. Fields of the other shape stay null, and there are no
 * setters.
 */
package com.valbetra.loans.shared.model;

import java.util.ArrayList;

/**
 * Class providing configuration for repayment schedule
 */
public class RepaymentScheduleParameters {

    /**
     * Set only by the public constructors; it tells which field pair is filled.
     */
    private ScheduleDueDatesMethod scheduleDueDatesMethod;

    // interval
    private Integer repaymentPeriodCount;
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;

    // fixed days of month
    private ArrayList<Integer> fixedDaysOfMonth;

    private ShortMonthHandlingMethod shortMonthHandling;

    /**
     * Leaves every field null, including the due-dates method.
     */
    RepaymentScheduleParameters() {
    }

    public RepaymentScheduleParameters(Integer repaymentPeriodCount,
            LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit) {
        this.scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;
        this.repaymentPeriodCount = repaymentPeriodCount;
        this.repaymentPeriodUnit = repaymentPeriodUnit;
    }

    /**
     * The list is kept by reference, so later caller changes show here.
     */
    public RepaymentScheduleParameters(ArrayList<Integer> fixedDaysOfMonth,
            ShortMonthHandlingMethod shortMonthHandling) {
        this.scheduleDueDatesMethod = ScheduleDueDatesMethod.FIXED_DAYS_OF_MONTH;
        this.fixedDaysOfMonth = fixedDaysOfMonth;
        this.shortMonthHandling = shortMonthHandling;
    }

    /**
     * @return the scheduleDueDatesMethod
     */
    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        return scheduleDueDatesMethod;
    }

    /**
     * @return the repaymentPeriodCount
     */
    public Integer getRepaymentPeriodCount() {
        return repaymentPeriodCount;
    }

    /**
     * @return the repaymentPeriodUnit
     */
    public LoanAccount.RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return repaymentPeriodUnit;
    }

    /**
     * @return the fixedDaysOfMonth
     */
    public ArrayList<Integer> getFixedDaysOfMonth() {
        return fixedDaysOfMonth;
    }

    /**
     * @return the shortMonthHandling
     */
    public ShortMonthHandlingMethod getShortMonthHandling() {
        return shortMonthHandling;
    }

}
