/*
 * A data item fixed to the index rate source type, whose field keys are always
 * IndexRateSourceDataField constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of an index rate source, keyed by IndexRateSourceDataField.
 */
public class IndexRateSourceDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public IndexRateSourceDataItem() {
        super(DataItemType.INDEX_RATE_SOURCE);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // A field is matched by its string name, so an unknown name makes valueOf throw
        // IllegalArgumentException.
        super.put(IndexRateSourceDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // The value stored under ENCODED_KEY, returned in its string form.
        return getValue(IndexRateSourceDataField.ENCODED_KEY).toString();
    }
}
