/*
 * Savings product data item whose entries are stored under SavingsProductDataField constants.
 */
package com.valbetra.savings.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a savings product, keyed by SavingsProductDataField.
 */
public class SavingsProductDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public SavingsProductDataItem() {
        super(DataItemType.SAVINGS_PRODUCT);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // Keys are normalised by name: any object whose toString matches a constant name is stored
        // under that constant; any other name makes valueOf throw IllegalArgumentException.
        super.put(SavingsProductDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // Needs an ENCODED_KEY entry to be present.
        return getValue(SavingsProductDataField.ENCODED_KEY).toString();
    }
}
