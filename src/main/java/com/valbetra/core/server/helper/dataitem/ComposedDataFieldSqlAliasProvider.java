package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.data.ComposedDataField;
import com.valbetra.core.shared.data.DataField;

/**
 * Implementation of 
 * {@link com.valbetra.core.server.helper.dataitem.DataFieldSqlAliasProvider} for composed dataFields.
 * 
 */
public class ComposedDataFieldSqlAliasProvider extends BaseDataFieldSqlAliasProvider {

    /**
     * {@inheritDoc}
     * 
     * Returns the first dataField wrapper of the
     * {@link com.valbetra.core.shared.data.ComposedDataField} as string.
     */
    @Override
    public String getFieldValueAsString(final DataField dataField) {

        // Any other DataField type throws ClassCastException here, and an empty field list makes
        // get(0) throw.
        ComposedDataField composedDataField = (ComposedDataField) dataField;

        return composedDataField.getDataFieldList().get(0).toString();
    }
}
