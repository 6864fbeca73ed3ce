package com.valbetra.activityfeed.server.helper;

import com.google.inject.Inject;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.tasks.server.service.GetTasksService;
import com.valbetra.tasks.shared.model.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The helper class (for specific {@link KeyType} operations) over an Activity.
 */
public class ActivityFeedHelper {

    /** The {@link GetTasksService} to retrieve the tasks linked to some Activity */
    private final GetTasksService getTasksService;

    /**
     * Default constructor.
     * <p>
     * Services retrieved via DI.
     * {@link GetTasksService} to retrieve the tasks linked to some Activity
     */
    @Inject
    public ActivityFeedHelper(GetTasksService getTasksService) {
        this.getTasksService = getTasksService;
    }

    /**
     * Retrieve all activity related entity's keys from list of {@link Activity}s, and store the keys with their type
     * into a map.
     *
     * @param tenantId the tenant id
     * @param activityList the activity list
     *
     * @return all related entity's keys
     */
    public Map<String, KeyType> getActivityKeysMap(String tenantId, List<Activity> activityList) {

        // Keys from different entity kinds share one map, so when two kinds share a key string the
        // type put last wins, following the order of the checks below.
        Map<String, KeyType> keys = new HashMap<String, KeyType>();

        // A null activity list throws NullPointerException; an empty list returns an empty map.
        for (Activity activity : activityList) {

            // The user key is checked for null and empty text, whereas the keys in the checks
            // below rely only on the activity's own association tests.
            if (activity.getUserKey() != null && !activity.getUserKey().isEmpty()) {
                keys.put(activity.getUserKey(), KeyType.USER);
            }

            if (activity.isAssociatedWithAClient()) {
                keys.put(activity.getClientKey(), KeyType.CLIENT);
            }
            if (activity.isAssociatedWithAGroup()) {
                keys.put(activity.getGroupKey(), KeyType.GROUP);
            }
            if (activity.isAssociatedWithACreditOfficer()) {
                keys.put(activity.getAssignedUserKey(), KeyType.USER);
            }

            if (activity.isAssociatedWithABranch()) {
                keys.put(activity.getBranchKey(), KeyType.BRANCH);
            }
            if (activity.isAssociatedWithALoanProduct()) {
                keys.put(activity.getLoanProductKey(), KeyType.LOAN_PRODUCT);
            }
            if (activity.isAssociatedWithASavingsProduct()) {
                keys.put(activity.getSavingsProductKey(), KeyType.SAVINGS_PRODUCT);
            }

            if (activity.isAssociatedWithASavingsAccount()) {
                keys.put(activity.getSavingsAccountKey(), KeyType.SAVINGS_ACCOUNT);
            }
            if (activity.isAssociatedWithALoanAccount()) {
                keys.put(activity.getLoanAccountKey(), KeyType.LOAN_ACCOUNT);
            }

            if (activity.isAssociatedWithACentre()) {
                keys.put(activity.getCentreKey(), KeyType.CENTRE);
            }
            // Only null is tested here, so an empty assigned centre key is still added as a CENTRE
            // key.
            if (activity.getAssignedCentreKey() != null) {
                keys.put(activity.getAssignedCentreKey(), KeyType.CENTRE);
            }
            if (activity.isAssociatedWithATask()) {

                String taskKey = activity.getTaskKey();

                // One task lookup per task activity; the returned task is used without a null
                // check, so a missing task throws NullPointerException.
                Task task = getTasksService.getTask(tenantId, taskKey);

                keys.put(taskKey, KeyType.TASK);
                // The task's assigned user is stored even when null, which puts a null key in the
                // map.
                keys.put(task.getAssignedUserKey(), KeyType.USER);
            }
            if (activity.isAssociatedWithGLAccount()) {
                keys.put(activity.getGLAccountKey(), KeyType.GL_ACCOUNT);
            }
            if (activity.isAssociatedWithGLAccountsClosure()) {
                keys.put(activity.getGlAccountsClosureKey(), KeyType.GL_ACCOUNTS_CLOSURE);
            }
        }

        return keys;
    }
}
