/*
 * A data item fixed to the predefined fee type, whose field keys are always PredefinedFeeDataField
 * constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a predefined fee, keyed by PredefinedFeeDataField.
 */
public class PredefinedFeeDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public PredefinedFeeDataItem() {
        super(DataItemType.PREDEFINED_FEE);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // A field is matched by its string name, so an unknown name makes valueOf throw
        // IllegalArgumentException.
        super.put(PredefinedFeeDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // The value stored under ENCODED_KEY, as a string.
        return getValue(PredefinedFeeDataField.ENCODED_KEY).toString();
    }
}
