/*
 * Stores attachment values in the DataItem map under AttachmentDataField keys, converting each key
 * on the way in, and reads the stored encoded key back as text.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of an attachment, keyed by AttachmentDataField.
 */
public class AttachmentDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public AttachmentDataItem() {
        super(DataItemType.ATTACHMENT);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // The key passed in may be any object whose string form names a field.
        super.put(AttachmentDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        return getValue(AttachmentDataField.ENCODED_KEY).toString();
    }
}
