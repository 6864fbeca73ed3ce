/*
 * Holds the values of one loan product item, stored under LoanProductDataField keys and tagged
 * with the LOAN_PRODUCT item type.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a loan product.
 */
public class LoanProductDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public LoanProductDataItem() {
        super(DataItemType.LOAN_PRODUCT);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        super.put(LoanProductDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // Calls toString on the ENCODED_KEY value, which therefore has to be non-null.
        return getValue(LoanProductDataField.ENCODED_KEY).toString();
    }
}
