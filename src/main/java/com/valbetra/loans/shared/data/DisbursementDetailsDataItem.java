/*
 * Holds the values of one disbursement-details item, stored under DisbursementDetailsDataField
 * keys and tagged with the DISBURSEMENT_DETAILS item type.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of the disbursement details of a loan account.
 */
public class DisbursementDetailsDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public DisbursementDetailsDataItem() {
        super(DataItemType.DISBURSEMENT_DETAILS);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // Each key is resolved through its string form with valueOf, so a plain name string is
        // accepted as well as a field.
        super.put(DisbursementDetailsDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        return getValue(DisbursementDetailsDataField.ENCODED_KEY).toString();
    }
}
