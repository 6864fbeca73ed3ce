/*
 * Keeps identification document values in the DataItem map, each key converted to an
 * IdentificationDocumentDataField through its string form, and exposes the stored encoded key as
 * text.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of an identification document, keyed by IdentificationDocumentDataField.
 */
public class IdentificationDocumentDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public IdentificationDocumentDataItem() {
        super(DataItemType.IDENTIFICATION_DOCUMENT);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // The key passed in may be any object whose string form names a field.
        super.put(IdentificationDocumentDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        return getValue(IdentificationDocumentDataField.ENCODED_KEY).toString();
    }
}
