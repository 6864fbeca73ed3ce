package com.valbetra.core.shared.data;

/**
 * Holds the values of a CURRENCY item, keyed by CurrencyDataField.
 */
public class CurrencyDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public CurrencyDataItem() {
        super(DataItemType.CURRENCY);
    }

    /**
     * A currency is identified by its code.
     */
    @Override
    public String getEncodedKey() {
        return getValue(CurrencyDataField.CODE).toString();
    }

    @Override
    public void put(Object dataField, Object value) {
        // The field is matched by its name, so a CurrencyDataField and its name as a string both
        // work. Any other name makes valueOf throw IllegalArgumentException.
        super.put(CurrencyDataField.valueOf(dataField.toString()), value);
    }
}
