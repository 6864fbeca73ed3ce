/*
 * A product data item: it converts every field key to a ProductDataField by its text before
 * storing it, and it takes its encoded key from the PRODUCT_KEY value.
 */
package com.valbetra.intelligence.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a product's indicators, keyed by ProductDataField.
 */
public class ProductDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public ProductDataItem() {
        super(DataItemType.PRODUCT);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // A key whose text is not the name of a ProductDataField constant throws
        // IllegalArgumentException, and a null key throws NullPointerException.
        super.put(ProductDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException if getValue returns null for PRODUCT_KEY.
        return getValue(ProductDataField.PRODUCT_KEY).toString();
    }
}
