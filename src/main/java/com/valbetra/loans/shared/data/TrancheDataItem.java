/*
 * Holds the values of one tranche item, stored under TrancheDataField keys and tagged with the
 * TRANCHE item type.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a loan tranche.
 */
public class TrancheDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public TrancheDataItem() {
        super(DataItemType.TRANCHE);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        super.put(TrancheDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // toString on the stored value requires a non-null ENCODED_KEY entry.
        return getValue(TrancheDataField.ENCODED_KEY).toString();
    }
}
