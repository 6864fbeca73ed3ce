package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;

/**
 * Enum data field alias provider that assigns sql alias based on the field's string value.
 */
public class EnumDataFieldSqlAliasProvider extends BaseDataFieldSqlAliasProvider implements
        DataFieldSqlAliasProvider {

    /**
     * The alias is based on the field's string form, which for an enum field is its constant name
     * unless toString is overridden.
     */
    @Override
    protected String getFieldValueAsString(DataField dataField) {
        return dataField.toString();
    }
}
