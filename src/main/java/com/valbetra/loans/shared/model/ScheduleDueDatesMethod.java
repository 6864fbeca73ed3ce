/*
 * Names which field pair RepaymentScheduleParameters fills for due dates.
 */
package com.valbetra.loans.shared.model;

public enum ScheduleDueDatesMethod {
    
    INTERVAL, FIXED_DAYS_OF_MONTH;
}
