package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.List;
import java.util.Objects;

/**
 * A wrapper for dataItem to handle queries for custom fields.
 */
public class CustomFieldDataItemWrapper
{
    private DataItem customFieldDataItem;

    /**
     * @param customFieldDataItem data item to wrap
     */
    public CustomFieldDataItemWrapper(DataItem customFieldDataItem)
    {
        this.customFieldDataItem = customFieldDataItem;
    }

    /**
     * Get parent encoded key in case of linked custom fields.
     * 
     * @param parentCustomField the parent custom field.
     * @param customFieldSetGroupIndex the custom field set group index
     * 
     * @return parent encoded key of child field
     */
    public String getParentSelectionKey(CustomField parentCustomField, Integer customFieldSetGroupIndex)
    {
        // The lookup goes through a new wrapper, so it relies on CustomDataField equality by
        // encoded key.
        Object obj = customFieldDataItem.getValue(new CustomDataField(parentCustomField));
        if (obj == null)
        {
            return null;
        }

        // A single selection is stored either as a value holding a selection key or as the
        // selection itself.
        if (obj instanceof CustomFieldValue)
        {
            return ((CustomFieldValue) obj).getSelectionKey();
        }
        else
        {
            if (obj instanceof CustomFieldSelection)
            {
                return ((CustomFieldSelection) obj).getEncodedKey();
            }
            else
            {
                // any other value is expected to be the list of values of a grouped set: the one of
                // the requested group gives the selection key
                @SuppressWarnings("unchecked")
                List<CustomFieldValue> customFieldValues = (List<CustomFieldValue>) obj;
                for (CustomFieldValue customFieldValue : customFieldValues)
                {
                    if (Objects.equals(customFieldValue.getCustomFieldSetGroupIndex(), customFieldSetGroupIndex))
                    {
                        return customFieldValue.getSelectionKey();
                    }
                }
            }
        }
        // Reached when no value of the requested group is stored.
        return null;
    }
}
