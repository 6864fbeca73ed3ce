/*
 * Data item of a document template whose keys are always stored as DocumentTemplateDataField
 * constants.
 */
package com.valbetra.admin.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Data item of a document template, keyed by DocumentTemplateDataField.
 */
public class DocumentTemplateDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public DocumentTemplateDataItem() {
        super(DataItemType.DOCUMENT_TEMPLATE);
    }

    @Override
    public void put(final Object dataField, final Object value) {
        // The key is matched by its string name, so any object naming a constant works; another
        // name makes valueOf throw IllegalArgumentException.
        super.put(DocumentTemplateDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        return getValue(DocumentTemplateDataField.ENCODED_KEY).toString();
    }
}
