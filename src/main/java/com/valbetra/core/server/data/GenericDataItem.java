package com.valbetra.core.server.data;

import com.valbetra.core.server.data.helper.DataFieldHelper;
import com.valbetra.core.server.helper.BytesUtil;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.helper.DataFieldUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A generic purpose DataItem implementation that stores values by column name.
 */
public class GenericDataItem extends DataItem {

    private static final Logger logger = LoggerFactory.getLogger(GenericDataItem.class);

    /**
     * For serialization
     */
    private static final long serialVersionUID = 96268007444604754L;

    public GenericDataItem() {
        // Always built with a null argument, and getEncodedKey() is always null.
        super(null);
    }

    @Override
    public String getEncodedKey() {
        return null;
    }

    @Override
    public void put(Object dataField, Object value) {
        try {
            // Custom field value columns are routed by name. The cast requires dataField to be a
            // String, or a ClassCastException is thrown.
            if (DataFieldUtils.isCustomFieldValueColumn(dataField.toString())) {
                //If the column is for a custom field value
                this.putCustomFieldValue((String) dataField, value);
            } else {
                //Otherwise just treat it like normal data field
                super.put(DataFieldHelper.createDataField(dataField.toString(), getDataItemSeparator()), value);
            }
        } catch (Exception e) {
            // Any failure is logged with its stack trace and rethrown unchecked, wrapping the
            // original.
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }

    }

    /**
     * Splits a column alias into type and field: the data-item queries alias columns as
     * TYPE__FIELD, e.g. LOAN_TRANSACTION__AMOUNT.
     */
    protected String getDataItemSeparator() {
        return DataFieldHelper.DOUBLE_DASH_STRING;
    }

    @Override
    public Object getJavaBlobValue(DataField dataField, Object value) {
        // Assumes value is a byte[]. Any other type fails the cast.
        return BytesUtil.getObjectFromByteContent((byte[]) value);
    }

}
