/*
 * Stores one group record by column: put sends names beginning with "CFV" to the custom-field
 * values and looks up every other name in GroupsDataField by valueOf, while getEncodedKey returns
 * the stored GROUP_KEY value as a string.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

public class GroupDataItem extends DataItem {

    private static final long serialVersionUID = -5191058978672220301L;

    /**
     * Default constructor
     */
    public GroupDataItem() {
        super(DataItemType.GROUP);
    }

    @Override
    public void put(final Object columnVal, final Object value) {
        if (columnVal.toString().startsWith("CFV")) { // it's a custom field values
            putCustomFieldValue((String) columnVal, value);
        } else { // it's a native field
            super.put(GroupsDataField.valueOf(columnVal.toString()), value);
        }
    }

    @Override
    public String getEncodedKey() {
        return getValue(GroupsDataField.GROUP_KEY).toString();
    }
}
