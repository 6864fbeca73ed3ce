/*
 * Gathers, from a list of feed activities, every entity key they reference into one map from key
 * string to KeyType. Most keys come straight from the activity objects and are gated by their
 * isAssociatedWith predicates. For task activities, the helper also calls GetTasksService to load
 * the task and records the task's assigned user as a USER key.
 */
package com.valbetra.activityfeed.server.helper;

import com.google.inject.Inject;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.tasks.server.service.GetTasksService;
import com.valbetra.tasks.shared.model.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityFeedHelper {

    private final GetTasksService getTasksService;

    @Inject
    public ActivityFeedHelper(GetTasksService getTasksService) {
        this.getTasksService = getTasksService;
    }

    /**
     * Returns a new HashMap on each call, and an empty list gives an empty map. HashMap keeps one
     * entry per key string. When the same string is put twice, the later KeyType wins: within one
     * activity that follows the order of the checks below, and across activities it follows list
     * order.
     */
    public Map<String, KeyType> getActivityKeysMap(String tenantId, List<Activity> activityList) {

        Map<String, KeyType> keys = new HashMap<String,  KeyType>();

        for (Activity activity : activityList) {
            // Only the user key is checked for emptiness. The other keys are added whenever their
            // predicate holds, and the assigned centre key is added whenever it is non-null.
            if(activity.getUserKey() != null && !activity.getUserKey().isEmpty())
            {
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

            if (activity.getAssignedCentreKey() != null) {
                keys.put(activity.getAssignedCentreKey(), KeyType.CENTRE);
            }

            if (activity.isAssociatedWithATask()) {
                String taskKey = activity.getTaskKey();
                // Makes one tenant-scoped service lookup per task activity, so a list with n task
                // activities triggers n getTask calls. The fetched task supplies the assigned user
                // key added on the next lines.
                Task task = getTasksService.getTask(tenantId, taskKey);
                keys.put(taskKey, KeyType.TASK);
                keys.put(task.getAssignedUserKey(), KeyType.USER);
            }
            
            if (activity.isAssociatedWithGLAccount()) {
                keys.put(activity.getGLAccountKey(), KeyType.GL_ACCOUNT);
            }
            
            if (activity.isAssociatedWithGLAccountsClosure()) {
                keys.put(activity.getGlAccountsClosureKey(), KeyType.GL_ACCOUNTS_CLOSURE);
            }
            
            if(activity.isAssociatedWithLineOfCredit()) {
            	keys.put(activity.getLineOfCreditKey(), KeyType.LINE_OF_CREDIT);
            }
        }
        return keys;
    }
}
