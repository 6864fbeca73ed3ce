/*
 * Holds the values of one investor fund item, stored under InvestorFundDataField keys from the
 * account security module and tagged with the INVESTOR_FUND item type.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of an investor fund of a loan account.
 */
public class InvestorFundDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public InvestorFundDataItem() {
        super(DataItemType.INVESTOR_FUND);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        super.put(InvestorFundDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        // toString is called on the stored value, so the ENCODED_KEY entry must be present and
        // non-null.
        return getValue(InvestorFundDataField.ENCODED_KEY).toString();
    }
}
