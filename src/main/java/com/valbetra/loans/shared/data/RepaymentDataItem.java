/*
 * Holds the values of one repayment item, stored under RepaymentDataField keys and tagged with the
 * REPAYMENT item type.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a loan repayment.
 */
public class RepaymentDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public RepaymentDataItem() {
        super(DataItemType.REPAYMENT);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // Converts each key through toString and valueOf, so string names are accepted alongside
        // fields.
        super.put(RepaymentDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        return getValue(RepaymentDataField.ENCODED_KEY).toString();
    }
}
