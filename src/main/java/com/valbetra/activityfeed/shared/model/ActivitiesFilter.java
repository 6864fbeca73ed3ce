/*
 * Assignments filter for the activity feed that gives its parent the field names for branch, user
 * and centre keys.
 */
package com.valbetra.activityfeed.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.SelectionType;

/**
 * Simple extension to {@link AssignmentsFilter} with specifics for Activity Feed
 * 
 */
public class ActivitiesFilter extends AssignmentsFilter {
    private static final long serialVersionUID = 1412081370466929055L;

    ActivitiesFilter() {
        super("branchKey", "userKey", "assignedCentreKey");
    }

    public ActivitiesFilter(final SelectionType branchSelectionType, final String branchKey) {
        // Runs the no-argument constructor first so the field names are set before the branch
        // selection and key are applied.
        this();
        setBranchSelectionType(branchSelectionType);
        setBranchKey(branchKey);
    }

}
