/*
 * Stores one client record by column: put sends names starting with "CFV" to the custom-field
 * values and looks up every other name as a ClientsDataField constant, while getEncodedKey returns
 * CLIENT_KEY as text.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

public class ClientDataItem extends DataItem {

    private static final long serialVersionUID = -8828204909973943958L;

    public static final String GROUP_NAMES_SPLIT_TOKEN = ", ";

    /**
     * Default constructor
     */
    public ClientDataItem() {
        super(DataItemType.CLIENT);
    }

    @Override
    public void put(final Object columnVal, final Object value) {
        if (columnVal.toString().startsWith("CFV")) { // it's a custom field values
            // Only a String column can take this branch, because any other type with a "CFV"
            // prefix would throw ClassCastException here.
            putCustomFieldValue((String) columnVal, value);
        } else { // it's a native field
            // A name that matches no constant makes valueOf throw IllegalArgumentException.
            super.put(ClientsDataField.valueOf(columnVal.toString()), value);
        }
    }

    @Override
    public String getEncodedKey() {
        return getValue(ClientsDataField.CLIENT_KEY).toString();
    }
}
