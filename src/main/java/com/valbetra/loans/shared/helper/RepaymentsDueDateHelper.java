package com.valbetra.loans.shared.helper;

import com.valbetra.loans.shared.model.Repayment;

import java.util.Date;
import java.util.List;

/**
 * Validates the ordering of due dates in a repayment schedule.
 */
public class RepaymentsDueDateHelper {

    /**
     * Checks to see if a list of repayments are in ascending order by due date
     * @param schedule The list of repayments representing a schedule
     * @param allowEqualDates Determines whether it is allowed for adjacent repayments to have the exact same due date
     * @return  true if the repayments are in ascending order, false otherwise.
     */
    public boolean areDueDatesAscending(List<Repayment> schedule, boolean allowEqualDates) {
        // The first repayment has no predecessor to compare with. An empty schedule returns true.
        Date previousDueDate = null;
        for (Repayment repayment : schedule) {
            // A missing due date fails the check even for the first repayment, so it is never
            // treated as "no constraint".
            if (repayment.getDueDate() == null) {
                return false;
            } else if (previousDueDate != null) {
                if (previousDueDate.after(repayment.getDueDate())) {
                    return false;
                }
                else if (previousDueDate.equals(repayment.getDueDate()) && !allowEqualDates) {
                    return false;
                }
            }
            previousDueDate = repayment.getDueDate();
        }
        return true;
    }
}
