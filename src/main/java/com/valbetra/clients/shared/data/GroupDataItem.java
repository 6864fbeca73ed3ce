/*
 * Holds one group row, keyed by GroupsDataField constants or custom field columns; put routes each
 * incoming column name to one of the two stores, and getEncodedKey reads back the ENCODED_KEY
 * value.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataFieldUtils;

public class GroupDataItem extends DataItem {

	private static final long serialVersionUID = -5191058978672220301L;

	/**
	 * Constructor.
	 */
	public GroupDataItem() {
		super(DataItemType.GROUP);
	}

	@Override
	public void put(final Object columnVal, final Object value) {
		if (DataFieldUtils.isCustomFieldValueColumn(columnVal.toString())) {
			putCustomFieldValue((String) columnVal, value);
		} else {
			// valueOf throws IllegalArgumentException for a name that matches no constant.
			super.put(GroupsDataField.valueOf(columnVal.toString()), value);
		}
	}

	@Override
	public String getEncodedKey() {
		return getValue(GroupsDataField.ENCODED_KEY).toString();
	}

}
