/*
 * Holds the values of one row of the repayments collection, stored under
 * RepaymentCollectionDataField keys and tagged with the REPAYMENT_COLLECTION item type.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a repayment in the repayments collection view.
 */
public class RepaymentCollectionDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public RepaymentCollectionDataItem() {
        super(DataItemType.REPAYMENT_COLLECTION);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        super.put(RepaymentCollectionDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // The key is read through toString, so the ENCODED_KEY value must have been put and must
        // be non-null.
        return getValue(RepaymentCollectionDataField.ENCODED_KEY).toString();
    }
}
