/*
 * A data item fixed to the index rate type, whose field keys are always IndexRateDataField
 * constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of an index rate, keyed by IndexRateDataField.
 */
public class IndexRateDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public IndexRateDataItem() {
        super(DataItemType.INDEX_RATE);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // A field is matched by its string name, so an unknown name makes valueOf throw
        // IllegalArgumentException.
        super.put(IndexRateDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // The value stored under ENCODED_KEY, in its string form.
        return getValue(IndexRateDataField.ENCODED_KEY).toString();
    }
}
