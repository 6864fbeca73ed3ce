/*
 * Report row for a client that resolves incoming column names to ClientsDataField keys and diverts
 * custom field value columns to separate storage. It reads its encoded key back from the
 * ENCODED_KEY column.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataFieldUtils;

/**
 * Holds the clients mapped data columns for dynamic reports.
 * 
 */
public class ClientDataItem extends DataItem {

    private static final long serialVersionUID = -8828204909973943958L;

    /**
     * {@inheritDoc}
     */
    public ClientDataItem() {
        super(DataItemType.CLIENT);
    }

    /**
     * Override to intercept custom field values
     */
    @Override
    public void put(Object columnVal, Object value) {
        // A null columnVal throws here. A custom-field name must be a String or the cast throws
        // ClassCastException, and any other name that doesn't match a ClientsDataField constant
        // makes valueOf throw IllegalArgumentException.
        if (DataFieldUtils.isCustomFieldValueColumn(columnVal.toString())) {
            putCustomFieldValue((String) columnVal, value);
        } else {
            super.put(ClientsDataField.valueOf(columnVal.toString()), value);
        }
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public String getEncodedKey() {
        // toString is called directly on the stored value, so ENCODED_KEY must have been put with
        // a non-null value first.
        return getValue(ClientsDataField.ENCODED_KEY).toString();
    }
}
