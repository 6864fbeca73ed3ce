package com.valbetra.api.server.helper;

import com.google.common.base.Joiner;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.activityfeed.shared.model.ActivitiesFilter.ActivityFeedTarget;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeType;
import com.valbetra.api.server.handler.activityfeed.model.JSONActivity;
import com.valbetra.core.server.helper.GetActivitiyDataItemsService;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.joda.time.DateTime;

/**
 * Helper class containing methods for enriching the result of the getActivities api call with extra information.
 */
@Singleton
public class GetActivityFeedApiHelper
{

    private final GetActivitiyDataItemsService getActivitiyDataItemsService;

    /**
     * API variables to ActivityFilterTargetMap
     */
    public static final Map<String, ActivityFeedTarget> API_FILTER_TO_ACTIVITY_FILTER_MAPPER = new HashMap<String, ActivityFeedTarget>();;

    /**
     * The static mapping won't change at runtime so it is safe to keep it static
     */
    private static final Map<ActivityDataField, String> DATAFIELDS_TO_BE_RETRIEVED = new HashMap<ActivityDataField, String>();;

    /**
     * Fills both static maps once at class load, before any instance can use them; they are never
     * changed afterwards.
     */
    static
    {
        initFilterToActivityMapper();
        initDataFieldsMapper();
    }

    @Inject
    public GetActivityFeedApiHelper(GetActivitiyDataItemsService getActivitiyDataItemsService)
    {
        this.getActivitiyDataItemsService = getActivitiyDataItemsService;
    }

    /**
     * Processes the {@link Activity} objects (converts timestamp to dates), enriches the {@link Activity} object with extra fields and creates the response objects.
     *
     * @param tenantId Tenant for access
     * @param userKey encoded key of the user requesting the data
     * @param activitiesList the list of {@link Activity} objects returned from the api.
     * @return a list of {@link JSONActivity} objects to be returned
     */
    public List<JSONActivity> processRequest(String tenantId, String userKey, List<Activity> activitiesList) {
      // A null or empty list returns a fresh empty list and makes no lookup call.
      if ((activitiesList == null) || activitiesList.isEmpty()) {
        return new ArrayList<JSONActivity>();
      }

      // convert the timestamp filed to dates
      processActivities(activitiesList);

      // keep a map of encoded key and activity instance, because we lose the references
      Map<String, Activity> keyIndexedActivitiesMap = indexActivities(activitiesList);

      // The date conversion above must run first and only once. It rewrites the Activity objects
      // in place, and a second pass would fail to parse the already converted ISO strings as
      // numbers.
      DataItemsInfo dataItemsInfo = createDataItemsInfo();

      // retrieve extra info
      DataItemsResult<ActivityDataItem> activitiesExtraFields = getActivitiyDataItemsService.createItems(
          new TransactionInfo(tenantId, userKey), new ListFetchingInfo(), dataItemsInfo,
          createListFilter(keyIndexedActivitiesMap.keySet()), DataViewType.ACTIVITIES_LOOKUP);

      // The result follows the order and membership of the lookup items, not of the input list. An
      // activity the lookup does not return gets no JSONActivity.
      return createEnrichedObjectsWithExtraFields(keyIndexedActivitiesMap, activitiesExtraFields);
    }

    /**
     * Process the activities list and converts the timestamps to dates.
     *
     * @param activitiesList the list of {@link Activity} objects to process.
     */
    private void processActivities(List<Activity> activitiesList) {
      // Recurses into nested activity changes, so every level has its DATE field values converted.
      for (Activity activity : activitiesList) {
        // for nested objects
        if ((activity.getActivityChanges() != null) && !activity.getActivityChanges().isEmpty()) {
          processActivities(activity.getActivityChanges());
        }

        // for each field change in the field change list
        if ((activity.getFieldChanges() != null) && !activity.getFieldChanges().isEmpty()) {
          processFieldChangeItemDates(activity);
        }
      }
    }

    /**
     * Processes the field change dates.
     *
     * @param activity the activity to process
     */
    private void processFieldChangeItemDates(Activity activity) {
      for (FieldChangeItem item : activity.getFieldChanges()) {
        // DATE values arrive as epoch milliseconds in a string. A non-numeric value throws
        // NumberFormatException, which aborts the whole request. For example, "0" becomes the ISO
        // text of the epoch instant in the JVM default time zone.
        if (item.getField().getType() == FieldChangeType.DATE) {
          String originalValue = item.getOriginalValue();
          String newValue = item.getNewValue();
          // A null original or new value is left null, as for a field set for the first time or
          // cleared.
          if (originalValue != null) {
            item.setOriginalValue(new DateTime(Long.parseLong(originalValue)).toString());
          }
          if (newValue != null) {
            item.setNewValue(new DateTime(Long.parseLong(newValue)).toString());
          }
        }
      }
    }

    /**
     * Enriches the {@link Activity} object with extra fields and creat the response object {@link JSONActivity}
     *
     * @param keyIndexedActivitiesMap Map of (encodedKey, {@link Activity} object pairs).
     * @param extraFieldsItems extra fields {@link DataItemsResult} object to merge the activity info with.
     *
     * @return a list of {@link JSONActivity} objects to be returned
     */
    private List<JSONActivity> createEnrichedObjectsWithExtraFields(Map<String, Activity> keyIndexedActivitiesMap,
        DataItemsResult<ActivityDataItem> extraFieldsItems) {
      List<JSONActivity> activities = new ArrayList<JSONActivity>();
      List<ActivityDataItem> items = extraFieldsItems.getItems();
      for (ActivityDataItem extraFieldsItem : items) {
        // The lookup row carries the activity key as a String. It is used to find the Activity
        // object indexed before the call.
        String encodedKey = (String) extraFieldsItem.getValue(ActivityDataField.ENCODED_KEY);
        Activity activity = keyIndexedActivitiesMap.get(encodedKey);

        JSONActivity jsonActivity = new JSONActivity(activity);
        enrichActivity(jsonActivity, extraFieldsItem);

        activities.add(jsonActivity);
      }
      return activities;
    }

    /**
     * Enrich a {@link JSONActivity} object with a {@link ActivityDataItem} object to be returned to the api client.
     *
     * @param jsonActivity the activity to be enriched.
     * @param extraFieldsItem {@link ActivityDataItem} object to be added to the {@link JSONActivity} object
     */
    private void enrichActivity(JSONActivity jsonActivity, ActivityDataItem extraFieldsItem) {
      Map<DataField, Object> dataFieldValues = extraFieldsItem.getDataFieldValues();
      for (Iterator<Entry<DataField, Object>> it = dataFieldValues.entrySet().iterator(); it.hasNext();) {
        Entry<DataField, Object> dataField = it.next();

        // Only columns listed in DATAFIELDS_TO_BE_RETRIEVED are copied; any other column in the
        // row is ignored.
        String propertyName = DATAFIELDS_TO_BE_RETRIEVED.get(dataField.getKey());
        if (propertyName == null) {
          continue;
        }

        // The map value must match a writable property name on JSONActivity. BeanUtils converts
        // the value to the property's type.
        setBeanProperty(jsonActivity, propertyName, dataField.getValue());
      }
    }

    /**
     * Checked exceptions silently swallowed here
     */
    private void setBeanProperty(Object bean, String propertyName, Object value) {
      // If setting fails with either checked exception, the property is left unset and processing
      // continues with the next field.
      try {
        BeanUtils.setProperty(bean, propertyName, value);
      } catch (IllegalAccessException e) {
        // TODO: this should be logged
      } catch (InvocationTargetException e) {
        // TODO: this should be logged
      }
    }

    /**
     * Creates a {@link DataItemsInfo} object to be used when fetching the extra information for the activities.
     *
     * @return a filled {@link DataItemsInfo} object
     */
    private DataItemsInfo createDataItemsInfo() {
      // The requested columns are exactly the keys of DATAFIELDS_TO_BE_RETRIEVED. Adding an entry
      // there both fetches the column and copies it into the response.
      DataItemsInfo dataItemsInfo = new DataItemsInfo(new ArrayList(
          DATAFIELDS_TO_BE_RETRIEVED.keySet()), false, DataItemType.ACTIVITY);
      // Totals and item counts are switched off because only the per-activity rows are used.
      dataItemsInfo.setIncludeTotals(false);
      dataItemsInfo.setCountTotalNumItems(false);
      return dataItemsInfo;
    }

    /**
     * Creates a {@link ListFilter} object to be used when fetching the extra information for the activities.
     *
     * @param activitiesEncodedKeysSet the encoded keys of the activities to be used in the filter.
     */
    private ListFilter createListFilter(Set<String> activitiesEncodedKeysSet)
    {
        ListFilter listFilter = new ListFilter(DataViewType.ACTIVITIES_LOOKUP);
        // Keys are joined for the IN constraint; for example, keys a and b give "a,b".
        String activitiesKeysCSV = Joiner.on(',').join(activitiesEncodedKeysSet);

        FilterConstraintParameter constraint1 = new FilterConstraintParameter(
            ActivityDataField.ENCODED_KEY, FilterElement.IN, activitiesKeysCSV, DataFieldType.NATIVE);
        listFilter.addConstraint(constraint1);

        // Matching a null parent key limits the lookup to top-level activities. Nested activity
        // changes therefore get no row of their own.
        FilterConstraintParameter constraint2 = new FilterConstraintParameter(
            ActivityDataField.PARENT_ACTIVITY_KEY, FilterElement.EQUALS, null, DataFieldType.NATIVE);
        listFilter.addConstraint(constraint2);

        return listFilter;
    }

    /**
     * Shortcut method to index a list of activities based on their encoded keys.
     *
     * @param activities the list of activities to index.
     *
     * @return a Map of (encodedKey, {@link Activity} objects
     */
    private Map<String, Activity> indexActivities(List<Activity> activities) {
      // If two activities share an encoded key, the later one replaces the earlier, so only one
      // response object can be built for that key.
      Map<String, Activity> indexedActivities = new HashMap<String, Activity>();
      for (Activity activity : activities) {
        indexedActivities.put(activity.getEncodedKey(), activity);
      }
      return indexedActivities;
    }

    /**
     * Fills in mapping between the filter parameter names in the api and the actual filter parameters.
     */
    private static void initFilterToActivityMapper()
    {
        // Keys are the API request parameter names from SharedAPIParams. Each value is the
        // activity feed target that parameter filters on.
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put(SharedAPIParams.BRANCH_ID, ActivityFeedTarget.BRANCH);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put(SharedAPIParams.CLIENT_ID, ActivityFeedTarget.CLIENT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put(SharedAPIParams.GROUP_ID, ActivityFeedTarget.GROUP);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put(SharedAPIParams.CENTRE_ID, ActivityFeedTarget.CENTRE);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put(SharedAPIParams.LOAN_PRODUCT_ID, ActivityFeedTarget.LOAN_PRODUCT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put(SharedAPIParams.SAVINGS_PRODUCT_ID, ActivityFeedTarget.SAVINGS_PRODUCT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put(SharedAPIParams.LOAN_ACCOUNT_ID, ActivityFeedTarget.LOAN_ACCOUNT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put(SharedAPIParams.SAVINGS_ACCOUNT_ID,
            ActivityFeedTarget.SAVINGS_ACCOUNT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put(SharedAPIParams.USER_ID, ActivityFeedTarget.USER);
    }

    /**
     * Creates and fills in the DATAFIELDS_TO_BE_RETRIEVED map with the fields that will be retrieved for the activities and the json properties for the enriched objects
     */
    private static void initDataFieldsMapper()
    {
        // Each value is the JSONActivity property that receives the looked-up name for that target
        // column.
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_BRANCH_NAME, "branchName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_CLIENT_NAME, "clientName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_CENTRE_NAME, "centreName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_LOAN_PRODUCT_NAME, "loanProductName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_SAVINGS_PRODUCT_NAME, "savingsProductName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_LOAN_ACCOUNT_NAME, "loanAccountName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_SAVINGS_ACCOUNT_NAME, "savingsAccountName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_USER_NAME, "userName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_GL_ACCOUNT_NAME, "glAccountName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_TASK_NAME, "taskName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_GROUP_NAME, "groupName");
    }
}
