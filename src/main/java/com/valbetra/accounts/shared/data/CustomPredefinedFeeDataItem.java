/*
 * A data item fixed to the custom predefined fee type, whose field keys are always
 * CustomPredefinedFeeDataField constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a custom predefined fee, keyed by CustomPredefinedFeeDataField.
 */
public class CustomPredefinedFeeDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public CustomPredefinedFeeDataItem() {
        super(DataItemType.CUSTOM_PREDEFINED_FEE);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // Converts a field given in any form to the enum constant with that name. An unknown name
        // makes valueOf throw IllegalArgumentException.
        super.put(CustomPredefinedFeeDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // The value stored under ENCODED_KEY, in its string form.
        return getValue(CustomPredefinedFeeDataField.ENCODED_KEY).toString();
    }
}
