package com.valbetra.activityfeed.server.helper;

import com.google.inject.Inject;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.core.server.service.NamesLookupService;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.rpc.MappedResult;
import com.valbetra.tasks.server.service.GetTasksService;
import com.valbetra.tasks.shared.model.Task;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ActivityFeedHelper
{

    private final GetTasksService getTasksService;
    private final NamesLookupService namesLookupService;
    private final CustomFieldsChangeItemsDateFormatHelper customFieldsChangeItemsDateFormatHelper;

    @Inject
    public ActivityFeedHelper(GetTasksService getTasksService, NamesLookupService namesLookupService,
            CustomFieldsChangeItemsDateFormatHelper customFieldsChangeItemsDateFormatHelper)
    {
        this.getTasksService = getTasksService;
        this.namesLookupService = namesLookupService;
        this.customFieldsChangeItemsDateFormatHelper = customFieldsChangeItemsDateFormatHelper;
    }

    /**
     * Finds the names for all the entities on which the activities are associated. Activities which have sub-activities
     * are also taken into consideration.
     * 
     * @param activities The list of activities.
     * @param mappedResult The resulting map.
     */
    public void prepareActivityFeedResult(Collection<Activity> activities, MappedResult mappedResult)
    {
        // Flattening first lets sub-activities add their keys and have their dates formatted as
        // well.
        Collection<Activity> allActivities = getFlatActivitiesCollection(activities);
        Map<String, KeyType> keys = getActivityKeysMap(allActivities);
        // Writes the names found for the keys into mappedResult.
        namesLookupService.getNamesForKeys(keys, mappedResult);
        customFieldsChangeItemsDateFormatHelper.formatDateCustomFieldChangesToOrganizationDateFormat(allActivities);
    }

    /**
     * Retrieves a group of keys from an activity collection. Sub-activities aren't processed.
     * 
     * @param activities The list of activities.
     * @return A map with all the keys found in all the activities. In the map, the key is a string representing the
     *         key of an entity the activity refers to, and the value is a KeyType that is used to make some logic when
     *         for example finding names for respective key
     */
    public Map<String, KeyType> getActivityKeysMap(Collection<Activity> activities)
    {
        // A key seen again with another type replaces the earlier entry, so whichever put runs
        // later wins.
        Map<String, KeyType> keys = new HashMap<String, KeyType>();

        for (Activity activity : activities)
        {
            // Empty user keys are skipped; other keys are added without this check once their
            // association flag is true.
            if (!StringUtils.isEmpty(activity.getUserKey()))
            {
                keys.put(activity.getUserKey(), KeyType.USER);
            }

            if (activity.isAssociatedWithAClient())
            {
                keys.put(activity.getClientKey(), KeyType.CLIENT);
            }

            if (activity.isAssociatedWithAGroup())
            {
                keys.put(activity.getGroupKey(), KeyType.GROUP);
            }

            if (activity.isAssociatedWithACreditOfficer())
            {
                keys.put(activity.getAssignedUserKey(), KeyType.USER);
            }

            if (activity.isAssociatedWithABranch())
            {
                keys.put(activity.getBranchKey(), KeyType.BRANCH);
            }

            if (activity.isAssociatedWithALoanProduct())
            {
                keys.put(activity.getLoanProductKey(), KeyType.LOAN_PRODUCT);
            }

            if (activity.isAssociatedWithASavingsProduct())
            {
                keys.put(activity.getSavingsProductKey(), KeyType.SAVINGS_PRODUCT);
            }

            if (activity.isAssociatedWithASavingsAccount())
            {
                keys.put(activity.getSavingsAccountKey(), KeyType.SAVINGS_ACCOUNT);
            }

            if (activity.isAssociatedWithALoanAccount())
            {
                keys.put(activity.getLoanAccountKey(), KeyType.LOAN_ACCOUNT);
            }

            if (activity.isAssociatedWithACentre())
            {
                keys.put(activity.getCentreKey(), KeyType.CENTRE);
            }

            // The assigned centre is checked only for null, so an empty key would be stored.
            if (activity.getAssignedCentreKey() != null)
            {
                keys.put(activity.getAssignedCentreKey(), KeyType.CENTRE);
            }

            // Calls the task service once for every task activity, so large feeds pay one lookup
            // per task.
            populateTaskKeys(keys, activity);

            if (activity.isAssociatedWithGLAccount())
            {
                keys.put(activity.getGLAccountKey(), KeyType.GL_ACCOUNT);
            }

            if (activity.isAssociatedWithGLAccountsClosure())
            {
                keys.put(activity.getGlAccountsClosureKey(), KeyType.GL_ACCOUNTS_CLOSURE);
            }

            if (activity.isAssociatedWithLineOfCredit())
            {
                keys.put(activity.getLineOfCreditKey(), KeyType.LINE_OF_CREDIT);
            }

            if (activity.isAssociatedWithDocumentTemplate())
            {
                // The four entity-key cases below share getEntityKey, so if more than one flag
                // holds, the last matching type is kept.
                keys.put(activity.getEntityKey(), KeyType.DOCUMENT_TEMPLATE);
            }

            if (activity.isAssociatedWithAGLJournalEntry())
            {
                keys.put(activity.getEntityKey(), KeyType.GL_JOURNAL_ENTRY);
            }
            if (activity.isAssociatedwithLoanTransaction())
            {
                keys.put(activity.getEntityKey(), KeyType.LOAN_TRANSACTION);
            }
            if (activity.isAssociatedWithSavingsTransaction())
            {
                keys.put(activity.getEntityKey(), KeyType.SAVINGS_TRANSACTION);
            }
        }
        return keys;
    }

    /**
     * Adds the task key and its assignee; the task returned by the service must not be null.
     */
    private void populateTaskKeys(Map<String, KeyType> keys, Activity activity)
    {
        if (activity.isAssociatedWithATask())
        {
            final String taskKey = activity.getTaskKey();
            Task task = getTasksService.getTask(taskKey);
            keys.put(taskKey, KeyType.TASK);
            // Adds the assignee even when it is null, which HashMap accepts as a key.
            keys.put(task.getAssignedUserKey(), KeyType.USER);
        }
    }

    /**
     * Builds a "flat" collection of activities and sub-activities, which has no duplicates.
     * 
     * @param activities The list of activities which can contain sub-activities.
     * @return The flat collection of activities and sub-activities.
     */
    public Collection<Activity> getFlatActivitiesCollection(Collection<Activity> activities)
    {
        // Keyed by encoded key, so an activity reached twice, or a cycle of sub-activities, is
        // handled once.
        Map<String, Activity> allActivities = new HashMap<String, Activity>();
        getFlatActivitiesCollection(allActivities, activities);
        // The returned collection is a view of the map values, with no fixed order.
        return allActivities.values();
    }

    /**
     * @param allActivities Map of activities populated in recursive calls.
     * @param activities Nested collection of activities.
     */
    private void getFlatActivitiesCollection(Map<String, Activity> allActivities, Collection<Activity> activities)
    {
        for (Activity activity : activities)
        {
            // Children of an already visited activity are not walked again, which stops the
            // recursion on cycles.
            if (!allActivities.containsKey(activity.getEncodedKey()))
            {
                allActivities.put(activity.getEncodedKey(), activity);
                if (!CollectionUtils.isEmpty(activity.getActivityChanges()))
                {
                    getFlatActivitiesCollection(allActivities, activity.getActivityChanges());
                }
            }
        }
    }
}
