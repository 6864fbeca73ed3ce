/*
 * Holds the values of one guaranty item, stored under LoanAccountGuarantyDataField keys and tagged
 * with the LOAN_ACCOUNT_GUARANTY item type.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a guaranty (guarantor or asset) of a loan account.
 */
public class LoanAccountGuarantyDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public LoanAccountGuarantyDataItem() {
        super(DataItemType.LOAN_ACCOUNT_GUARANTY);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // Keys go through toString and valueOf, so a field name given as a string lands under the
        // matching field.
        super.put(LoanAccountGuarantyDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        return getValue(LoanAccountGuarantyDataField.ENCODED_KEY).toString();
    }
}
