/*
 * Adapts a CustomField to the DataField contract so a custom field can be used as a column
 * alongside standard fields. Item type, key, name and data type are read from the wrapped
 * CustomField. The field type, displaying, sorting and filtering answers are fixed, and it has no
 * linked or data store field. A CustomField must be set, through the constructor or the setter,
 * before any of the delegating getters or equals are called, or they throw NullPointerException.
 */
package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.CustomField;

import java.io.Serializable;

public class CustomDataField implements DataField, Serializable {

    private static final long serialVersionUID = -5852740216382065578L;

    private CustomField customField;

    public CustomDataField() {
    }

    public CustomDataField(CustomField customField) {
        this.customField = customField;
    }

    @Override
    public DataItemType getDataItemType() {
        return customField.getDataItemType();
    }

    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.CUSTOM;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return DisplayingCapabilities.DISPLAYABLE;
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        return SortingCapabilities.SORTABLE;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return FilteringCapabilities.FILTERABLE;
    }

    @Override
    public DataField getLinkedDataField() {
        // With no linked field, DataItem.getKey returns null for any custom column.
        return null;
    }
    
    @Override
    public DataField getDataStoreField() {
        return null;
    }

    public String getKey() {
        return customField.getEncodedKey();
    }

    public String getName() {
        return customField.getName();
    }

    @Override
    public DataType getDataType() {
        return CustomField.DataType.getCustomFieldType(customField.getDataType());
    }

    public void setCustomField(CustomField customField) {
        this.customField = customField;
    }

    public CustomField getCustomField() {
        return customField;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the wrapped CustomField, or uses 0 when none is set; DataFieldColumn passes its
        // hashCode here when a custom field keys DataItem's value map.
        result = prime * result + ((customField == null) ? 0 : customField.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object customDataField) {
        if (customDataField instanceof CustomDataField) {
            // Equality rests only on the encoded keys, so two wrappers around different
            // CustomField objects with the same key compare equal; a null other key throws
            // NullPointerException.
            if (((CustomDataField) customDataField).getKey().equals(customField.getEncodedKey())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

}
