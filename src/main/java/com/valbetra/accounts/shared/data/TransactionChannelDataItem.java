/*
 * A data item fixed to the transaction channel type, whose field keys are always
 * TransactionChannelDataField constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a transaction channel, keyed by TransactionChannelDataField.
 */
public class TransactionChannelDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public TransactionChannelDataItem() {
        super(DataItemType.TRANSACTION_CHANNEL);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // A field is matched by its string name, so an unknown name makes valueOf throw
        // IllegalArgumentException.
        super.put(TransactionChannelDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // The value stored under ENCODED_KEY, in its string form.
        return getValue(TransactionChannelDataField.ENCODED_KEY).toString();
    }
}
