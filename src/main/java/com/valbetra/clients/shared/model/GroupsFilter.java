/*
 * Filter for group listings that passes Group's branch, user and centre key field names to
 * AssignmentsFilter and adds a sort order that defaults to latest activity.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;

public class GroupsFilter extends AssignmentsFilter {
    
    private static final long serialVersionUID = 982812401355026434L;
    
    public enum SortOrder {
        LATEST_ACTIVITY, GROUPNAME
    }

    private SortOrder sortOrder = SortOrder.LATEST_ACTIVITY;

    public GroupsFilter() {
        // The three strings must match Group's field names exactly, in this order.
        super("assignedBranchKey", "assignedUserKey", "assignedCentreKey");
    }
    
    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }
}
