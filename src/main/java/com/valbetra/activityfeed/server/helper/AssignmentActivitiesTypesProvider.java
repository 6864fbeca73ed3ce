/*
 * Picks the activity type recorded when an entity is assigned to, or removed from, a branch,
 * centre or user. A static table maps each entity/assignee pair to an assignment and an
 * unassignment ActivityType. getActivityAssignmentType builds the pair's constant name from two
 * target types and reads one side of the matching entry.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.util.HashMap;
import java.util.Map;

public class AssignmentActivitiesTypesProvider
{

    public enum AssignmentTargetType
    {
        LOAN_ACCOUNT_BRANCH, LOAN_ACCOUNT_CENTRE, LOAN_ACCOUNT_USER, CLIENT_BRANCH, CLIENT_CENTRE, CLIENT_USER,
        GROUP_BRANCH, GROUP_CENTRE, GROUP_USER, USER_BRANCH;

    }

    /**
     * Only the two private put methods write to this map, and they are called from the static
     * initializer alone.
     */
    private final static Map<AssignmentTargetType, AssignmentType> assignmentActivitiesMap = new HashMap<AssignmentTargetType, AssignmentType>();
    static
    {
        // ASSIGNMENT, UNASSIGNMENT activity types
        put(AssignmentTargetType.LOAN_ACCOUNT_BRANCH, ActivityType.LOAN_ACCOUNT_BRANCH_ASSIGNMENT,
                ActivityType.LOAN_ACCOUNT_BRANCH_UNASSIGNMENT);
        put(AssignmentTargetType.LOAN_ACCOUNT_CENTRE, ActivityType.LOAN_ACCOUNT_CENTRE_ASSIGNMENT,
                ActivityType.LOAN_ACCOUNT_CENTRE_UNASSIGNMENT);
        put(AssignmentTargetType.LOAN_ACCOUNT_USER, ActivityType.LOAN_ACCOUNT_CREDIT_OFFICER_ASSIGNMENT,
                ActivityType.LOAN_ACCOUNT_CREDIT_OFFICER_UNASSIGNMENT);
        put(AssignmentTargetType.CLIENT_BRANCH, ActivityType.CLIENT_BRANCH_ASSIGNMENT,
                ActivityType.CLIENT_BRANCH_UNASSIGNMENT);
        put(AssignmentTargetType.CLIENT_CENTRE, ActivityType.CLIENT_CENTRE_ASSIGNMENT,
                ActivityType.CLIENT_CENTRE_UNASSIGNMENT);
        put(AssignmentTargetType.CLIENT_USER, ActivityType.CLIENT_CREDIT_OFFICER_ASSIGNMENT,
                ActivityType.CLIENT_CREDIT_OFFICER_UNASSIGNMENT);
        put(AssignmentTargetType.GROUP_BRANCH, ActivityType.GROUP_BRANCH_ASSIGNMENT,
                ActivityType.GROUP_BRANCH_UNASSIGNMENT);
        put(AssignmentTargetType.GROUP_CENTRE, ActivityType.GROUP_CENTRE_ASSIGNMENT,
                ActivityType.GROUP_CENTRE_UNASSIGNMENT);
        put(AssignmentTargetType.GROUP_USER, ActivityType.GROUP_CREDIT_OFFICER_ASSIGNMENT,
                ActivityType.GROUP_CREDIT_OFFICER_UNASSIGNMENT);
        put(AssignmentTargetType.USER_BRANCH, ActivityType.USER_BRANCH_ASSIGNMENT,
                ActivityType.USER_BRANCH_UNASSIGNMENT);
    }

    /**
     * The two target types' string forms are joined with an underscore, e.g. CLIENT and USER give
     * CLIENT_USER, which yields CLIENT_CREDIT_OFFICER_UNASSIGNMENT when isAssignment is false. A
     * combination with no matching AssignmentTargetType constant makes valueOf throw
     * IllegalArgumentException.
     */
    public static ActivityType getActivityAssignmentType(GenericTransactionTarget.TargetType targetType,
            GenericTransactionTarget.TargetType forAssignmentType, boolean isAssignment)
    {
        ActivityType activityType = null;

        // evaluate activity type
        AssignmentTargetType assignmentTargetType = AssignmentTargetType.valueOf(targetType + "_" + forAssignmentType);
        AssignmentType assignmentType = assignmentActivitiesMap.get(assignmentTargetType);

        // All ten constants have table entries with both sides set, so a valid pair never reaches
        // the null result.
        if (assignmentType != null)
        {
            if (isAssignment)
            {
                activityType = assignmentType.assignment;
            }
            else
            {
                activityType = assignmentType.unassignment;
            }
        }

        return activityType;
    }

    static private void put(AssignmentTargetType targetType, ActivityType assignment, ActivityType unassignment)
    {
        assignmentActivitiesMap.put(targetType, new AssignmentType(assignment, unassignment));
    }

    /**
     * Registers a pair with no unassignment type, so an unassignment lookup for that pair returns
     * null.
     */
    static private void put(AssignmentTargetType targetType, ActivityType assignment)
    {
        assignmentActivitiesMap.put(targetType, new AssignmentType(assignment, null));
    }

    /**
     * Pairs the assignment and unassignment activity types for one target pair.
     */
    static class AssignmentType
    {
        ActivityType assignment;
        ActivityType unassignment;

        AssignmentType(ActivityType assignment, ActivityType unassignment)
        {
            super();
            this.assignment = assignment;
            this.unassignment = unassignment;
        }
    }

}
