package com.valbetra.activityfeed.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.server.security.customfields.cache.CustomFieldCacheService;
import com.valbetra.core.server.service.GetGeneralSettingsService;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.GeneralSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A helper class used for formatting the date-typed custom fields from change items that populate activity sections
 * as specified by user date format.
 */
@Singleton
public class CustomFieldsChangeItemsDateFormatHelper
{
    /**
     * Raw custom field dates are stored in this pattern; SimpleDateFormat is not thread safe, so
     * this shared instance parses only while holding its own lock.
     */
    private static final SimpleDateFormat CUSTOM_FIELD_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private final CustomFieldCacheService customFieldCacheService;
    private final GetGeneralSettingsService generalSettingsService;

    @Inject
    public CustomFieldsChangeItemsDateFormatHelper(CustomFieldCacheService customFieldCacheService,
            GetGeneralSettingsService generalSettingsService)
    {
        this.customFieldCacheService = customFieldCacheService;
        this.generalSettingsService = generalSettingsService;
    }


    /**
     * Formats the values of the date custom field changes of the activities in the organization date format.
     * 
     * @param activities - collection of activities
     */
    public void formatDateCustomFieldChangesToOrganizationDateFormat(Collection<Activity> activities)
    {
        List<String> customFieldKeys = getCustomFieldKeysFromActivities(activities);
        Map<String, CustomField> customFields = customFieldCacheService.getCustomFieldMapByKeys(customFieldKeys);

        GeneralSettings generalSettings = generalSettingsService.getSettingsDetached();
        SimpleDateFormat organizationDateFormat = new SimpleDateFormat(generalSettings.getDateFormat());
        for (Activity activity : activities)
        {
            for (FieldChangeItem item : getFieldChanges(activity))
            {
                if (isDateCustomFieldChange(item, customFields))
                {
                    formatValuesToOrganizationDateFormat(item, organizationDateFormat);
                }
            }
        }
    }

    /**
     * Checks whether the change item is a custom field of type date.
     * 
     * @param item - fieldChangeItem
     * @param customFields - pre-fetched custom fields
     * @return true if the field change item is a date type custom field
     */
    private boolean isDateCustomFieldChange(FieldChangeItem item, Map<String, CustomField> customFields)
    {
        // Only custom field value changes with a known field key can count as dates.
        if (item.getField() == FieldChangeName.CUSTOM_FIELD_VALUE
                && !StringUtils.isEmpty(item.getFieldDetailKey()) && customFields.containsKey(item.getFieldDetailKey()))
        {
            return customFields.get(item.getFieldDetailKey()).getDataType() == CustomFieldDataType.DATE;
        }
        return false;
    }

    /**
     * Converts new/original values in a change item custom field to organization date format.
     * 
     * @param item - fieldChangeItem
     * @param organizationDateFormat - the used date format
     */
    private void formatValuesToOrganizationDateFormat(FieldChangeItem item, SimpleDateFormat organizationDateFormat)
    {
        // Empty values are left as they are; each value is converted on its own.
        if (!StringUtils.isEmpty(item.getNewValue()))
        {
            item.setNewValue(formatToOrganizationDateFormat(item.getNewValue(), organizationDateFormat));
        }

        if (!StringUtils.isEmpty(item.getOriginalValue()))
        {
            item.setOriginalValue(formatToOrganizationDateFormat(item.getOriginalValue(), organizationDateFormat));
        }
    }


    /**
     * Converts a value of a custom field to organization date format.
     * 
     * @param rawValue - the raw value obtained from change item
     * @param organizationDateFormat - organization date format e.g. 'dd-MM-yy', 'MM/dd/yyyy'
     * @return the converted date into organization date format in case parse exception occurs, returns the raw value
     */
    private String formatToOrganizationDateFormat(String rawValue, SimpleDateFormat organizationDateFormat)
    {
        // For example "2020-03-15" with "dd-MM-yy" becomes "15-03-20".
        try
        {
            Date date;
            synchronized (CUSTOM_FIELD_DATE_FORMAT)
            {
                date = CUSTOM_FIELD_DATE_FORMAT.parse(rawValue);
            }
            return organizationDateFormat.format(date);
        }
        catch(Exception e)
        {
            // A value that does not parse is returned unchanged.
            return rawValue;
        }
    }

    /**
     * Returns the keys of custom fields changed in the activities.
     * 
     * @param activities - collection of activities
     * @return the keys of the changed custom fields
     */
    private List<String> getCustomFieldKeysFromActivities(Collection<Activity> activities)
    {
        List<String> customFieldKeys = new ArrayList<String>();
        for (Activity activity : activities)
        {
            for (FieldChangeItem item : getFieldChanges(activity))
            {
                if (item.getField() == FieldChangeName.CUSTOM_FIELD_VALUE && !StringUtils.isEmpty(item.getFieldDetailKey()))
                {
                    customFieldKeys.add(item.getFieldDetailKey());
                }
            }
        }
        return customFieldKeys;
    }

    private static List<FieldChangeItem> getFieldChanges(Activity activity)
    {
        return activity.getFieldChanges() == null ? new ArrayList<FieldChangeItem>() : activity.getFieldChanges();
    }

}
