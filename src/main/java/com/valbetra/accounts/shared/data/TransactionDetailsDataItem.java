/*
 * A data item fixed to the transaction details type, whose field keys are always
 * TransactionDetailsDataField constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of the details of a transaction, keyed by TransactionDetailsDataField.
 */
public class TransactionDetailsDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public TransactionDetailsDataItem() {
        super(DataItemType.TRANSACTION_DETAILS);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // A field is matched by its string name, so an unknown name makes valueOf throw
        // IllegalArgumentException.
        super.put(TransactionDetailsDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // The value stored under ENCODED_KEY, in its string form.
        return getValue(TransactionDetailsDataField.ENCODED_KEY).toString();
    }
}
