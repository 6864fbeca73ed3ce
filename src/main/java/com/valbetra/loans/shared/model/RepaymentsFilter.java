/*
 * Holds the settings of a repayment query: a DueBy choice and optional from and to dates, on top
 * of the assignment filtering inherited from AssignmentsFilter. The constructor passes the parent
 * the branch, user and centre key field names, which match Repayment's assigned key fields.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.DateDTO;

/**
 * Filter for repayments by due date and assignment.
 */
public class RepaymentsFilter extends AssignmentsFilter {

    private static final long serialVersionUID = 982812401355026434L;

    public static enum DueBy {
        TODAY, NEXT_7_DAYS, NEXT_14_DAYS, NEXT_MONTH, PREVIOUS_7_DAYS, PREVIOUS_14_DAYS, PREVIOUS_MONTH, DATE_RANGE
    }

    private DueBy dueByFilter;
    /**
     * Plain holders with no checks here: neither date is required to be set, and their order is
     * not enforced.
     */
    private DateDTO fromDate;
    private DateDTO toDate;


    public RepaymentsFilter() {
        super("assignedBranchKey", "assignedUserKey", "assignedCentreKey");
    }

    public void setDueByFilter(DueBy filter) {
        this.dueByFilter = filter;
    }

    public DueBy getDueByFilter() {
        return this.dueByFilter;
    }

    public void setFromDate(DateDTO fromDate) {
        this.fromDate = fromDate;
    }

    public DateDTO getFromDate() {
        return this.fromDate;
    }

    public void setToDate(DateDTO toDate) {
        this.toDate = toDate;
    }

    public DateDTO getToDate() {
        return this.toDate;
    }
}
