/*
 * Holds group role values in the DataItem map under GroupRoleDataField keys, converting every
 * incoming key, and returns the stored encoded key as a string.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a group role, keyed by GroupRoleDataField.
 */
public class GroupRoleDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public GroupRoleDataItem() {
        super(DataItemType.GROUP_ROLE);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        super.put(GroupRoleDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // Needs an ENCODED_KEY value to have been put first.
        return getValue(GroupRoleDataField.ENCODED_KEY).toString();
    }
}
