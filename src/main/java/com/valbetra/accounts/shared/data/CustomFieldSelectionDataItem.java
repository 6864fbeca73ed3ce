/*
 * Data item for a custom field selection, with values keyed by CustomFieldSelectionDataField
 * constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

public class CustomFieldSelectionDataItem extends DataItem {

    private static final long serialVersionUID = -2950883603567661612L;

    public CustomFieldSelectionDataItem() {
        super(DataItemType.CUSTOM_FIELD_SELECTION);
    }

    @Override
    public String getEncodedKey() {
        return getValue(CustomFieldSelectionDataField.ENCODED_KEY).toString();
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // Converts any field object to a constant by its string name, so a name other than
        // ENCODED_KEY makes valueOf throw IllegalArgumentException.
        super.put(CustomFieldSelectionDataField.valueOf(dataField.toString()), value);
    }

}
