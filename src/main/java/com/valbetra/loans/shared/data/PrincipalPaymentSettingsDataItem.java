/*
 * Holds the values of one principal payment settings item, stored under
 * PrincipalPaymentSettingsDataField keys and tagged with the PRINCIPAL_PAYMENT_SETTINGS item type.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of the principal payment settings of a loan.
 */
public class PrincipalPaymentSettingsDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public PrincipalPaymentSettingsDataItem() {
        super(DataItemType.PRINCIPAL_PAYMENT_SETTINGS);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // A key that is not a field is converted from its string form, so a string such as a
        // field's name works too.
        super.put(PrincipalPaymentSettingsDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        return getValue(PrincipalPaymentSettingsDataField.ENCODED_KEY).toString();
    }
}
