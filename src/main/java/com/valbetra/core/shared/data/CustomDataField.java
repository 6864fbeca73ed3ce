/*
 * Adapts a user-defined CustomField to the DataField interface, reading its item type, key, name
 * and data type from the wrapped field on each call, so changes to that field show through at
 * once. Custom fields are always displayable and filterable, sortable unless their field set is
 * grouped, and have neither a linked nor a separate store field. Equality rests on the encoded
 * key, so instances around different CustomField objects with the same key compare equal.
 */
package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.io.Serializable;
import java.util.List;

/**
 * Custom data field.
 * 
 */
public class CustomDataField implements DataField, Serializable
{
    private static final long serialVersionUID = -5852740216382065578L;

    private CustomField customField;

    private List<ValbetraFeature> dependentFeatures;

    /**
     * Default constructor.
     */
    public CustomDataField()
    {}

    /**
     * Create new custom data field.
     * 
     * @param customField custom field
     */
    public CustomDataField(CustomField customField)
    {
        this.customField = customField;
    }

    @Override
    public DataItemType getDataItemType()
    {
        // Needs a non-null customField; an instance made with the default constructor must get one
        // through setCustomField first.
        return customField.getDataItemType();
    }

    @Override
    public DataFieldType getDataFieldType()
    {
        return DataFieldType.CUSTOM;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities()
    {
        return DisplayingCapabilities.DISPLAYABLE;
    }

    @Override
    public SortingCapabilities getSortingCapabilities()
    {
        // A grouped set holds one value per group index, which DataItem.put stores unconverted;
        // such fields are reported unsortable, while a field with no set or an ungrouped set is
        // sortable.
        CustomFieldSet customFieldSet = customField.getCustomFieldSet();
        if (customFieldSet != null && customFieldSet.isGrouped())
        {
            return SortingCapabilities.UNSORTABLE;
        }
        return SortingCapabilities.SORTABLE;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities()
    {
        return FilteringCapabilities.FILTERABLE;
    }

    @Override
    public DataField getLinkedDataField()
    {
        return null;
    }

    /**
     * The key of the custom field.
     * 
     * @return custom field key
     */
    public String getKey()
    {
        return customField.getEncodedKey();
    }

    public void setKey(String key)
    {
        // Writes through to the wrapped CustomField, so every holder of that object sees the new
        // key.
        customField.setEncodedKey(key);
    }

    /**
     * The name of the custom field.
     * 
     * @return the name of the custom field
     */
    public String getName()
    {
        return customField.getName();
    }

    @Override
    public DataType getDataType()
    {
        return CustomFieldDataType.getCustomFieldType(customField.getDataType());
    }

    public void setCustomField(CustomField customField)
    {
        this.customField = customField;
    }

    public CustomField getCustomField()
    {
        return customField;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((customField == null) ? 0 : customField.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object customDataField)
    {
        // Compares the other field's key with this one's; any object that is not a
        // CustomDataField, including null, is never equal.
        if (customDataField instanceof CustomDataField)
        {
            if (((CustomDataField) customDataField).getKey().equals(customField.getEncodedKey()))
            {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public DataField getDataStoreField()
    {
        // the same data field holds the data
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures()
    {
        return dependentFeatures;
    }
}
