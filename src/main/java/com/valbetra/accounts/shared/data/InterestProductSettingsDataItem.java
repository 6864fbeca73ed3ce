/*
 * A data item fixed to the interest product settings type, whose field keys are always
 * InterestProductSettingsDataField constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of the interest settings of a product, keyed by InterestProductSettingsDataField.
 */
public class InterestProductSettingsDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public InterestProductSettingsDataItem() {
        super(DataItemType.INTEREST_PRODUCT_SETTINGS);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // A field is matched by its string name, so an unknown name makes valueOf throw
        // IllegalArgumentException before anything is stored.
        super.put(InterestProductSettingsDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // The value stored under ENCODED_KEY, in its string form.
        return getValue(InterestProductSettingsDataField.ENCODED_KEY).toString();
    }
}
