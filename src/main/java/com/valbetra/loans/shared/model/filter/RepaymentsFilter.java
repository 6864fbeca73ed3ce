/*
 * Carries repayment search criteria on top of AssignmentsFilter: a due-by window choice, from, to
 * and until dates, paging, and a flag for accounts owing only fees or penalties. The constructor
 * hands the superclass the names of the branch, user and centre key fields. offset and limit are
 * overridden to live in this class's own fields.
 */
package com.valbetra.loans.shared.model.filter;

import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.DateDTO;

/**
 * {@link RepaymentsFilter} defines request filtering criteria applied in search for repayments.
 */
public class RepaymentsFilter extends AssignmentsFilter {

    private static final long serialVersionUID = 982812401355026434L;

    public static enum DueBy {
        TODAY, NEXT_7_DAYS, NEXT_14_DAYS, NEXT_MONTH, PREVIOUS_7_DAYS, PREVIOUS_14_DAYS, PREVIOUS_MONTH, DATE_RANGE
    }

    private DueBy dueByFilter;

    private DateDTO fromDate;

    private DateDTO toDate;

    private Integer offset;

    private Integer limit;

    private DateDTO untilDate;

    /**
     * Boxed, so an unset value stays null and distinct from false.
     */
    private Boolean includeAccountsWithOnlyFeesOrPenaltiesDue;

    public RepaymentsFilter() {
        super("assignedBranchKey", "assignedUserKey", "assignedCentreKey");
    }

    public void setDueByFilter(DueBy filter) {
        dueByFilter = filter;
    }

    public DueBy getDueByFilter() {
        return dueByFilter;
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

    public void setUntilDate(DateDTO untilDate) {
        this.untilDate = untilDate;
    }

    public DateDTO getUntilDate() {
        return untilDate;
    }

    public void setIncludeAccountsWithOnlyFeesOrPenaltiesDue(Boolean includeAccountsWithOnlyFeesOrPenaltiesDue) {
        this.includeAccountsWithOnlyFeesOrPenaltiesDue = includeAccountsWithOnlyFeesOrPenaltiesDue;
    }

    public Boolean getIncludeAccountsWithOnlyFeesOrPenaltiesDue() {
        return includeAccountsWithOnlyFeesOrPenaltiesDue;
    }

    /**
     * These overrides read and write only this class's offset and limit fields, so paging values
     * set on a RepaymentsFilter go through these accessors rather than through any superclass
     * state.
     */
    @Override
    public Integer getOffset() {
        return offset;
    }

    @Override
    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    @Override
    public Integer getLimit() {
        return limit;
    }

    @Override
    public void setLimit(Integer limit) {
        this.limit = limit;

    }

}
