package com.valbetra.linesofcredit.shared.model.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataFieldUtils;

/**
 * A data item whose native columns are keyed by LineOfCreditDataField constants.
 */
public class LineOfCreditDataItem extends DataItem {

    private static final long serialVersionUID = 7972370671506506522L;

    public LineOfCreditDataItem() {
        super(DataItemType.LINE_OF_CREDIT);
    }

    /**
     * A custom field column name is stored as its raw string. Any other column must match a
     * LineOfCreditDataField constant name, or valueOf throws IllegalArgumentException. A null
     * column throws NullPointerException.
     */
    @Override
    public void put(Object column, Object value) {
        /*
         * if the column is a custom field value column key e.g. "custom_field_SEO_id_5_selection",
         * we have a different approach when persisting data item value
         */
        if (DataFieldUtils.isCustomFieldValueColumn(column.toString())) {
            // The cast assumes a custom field column is passed as a String. Other types fail with
            // ClassCastException.
            putCustomFieldValue((String) column, value);
        } else { // otherwise we simply put the value in the map using its column
            super.put(LineOfCreditDataField.valueOf(column.toString()), value);
        }
    }

    /**
     * Gets the encoded key stored in this data item
     *
     * @return the encoded key
     */
    @Override
    public String getEncodedKey() {
        // Throws NullPointerException if no ENCODED_KEY value has been put.
        return getValue(LineOfCreditDataField.ENCODED_KEY).toString();
    }
}
