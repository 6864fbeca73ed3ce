package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Holds the client role mapped data columns for dynamic reports.
 * 
 */
public class ClientRoleDataItem extends DataItem {

    private static final long serialVersionUID = -8828204909973943958L;

    /**
     * {@inheritDoc}
     */
    public ClientRoleDataItem() {
        super(DataItemType.CLIENT_ROLE);
    }

    @Override
    public void put(Object columnVal, Object attr) {
        // There is no custom field interception here. Every column name must match a
        // ClientRoleDataField constant exactly, or valueOf throws IllegalArgumentException.
        super.put(ClientRoleDataField.valueOf(columnVal.toString()), attr);
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public String getEncodedKey() {
        // Reads the key through ClientRoleDataField.ENCODED_KEY, using getStringValue rather than
        // calling toString on the raw value.
        return getStringValue(ClientRoleDataField.ENCODED_KEY);
    }
}
