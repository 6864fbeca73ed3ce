package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;

/**
 * Base class for all dataField SQL alias providers.
 * 
 */
public abstract class BaseDataFieldSqlAliasProvider implements DataFieldSqlAliasProvider {

    /**
     * This method gets the sql alias of the given data field. This is formed using :
     * data field type + "__" + value of data field
     * 
     * @param dataField , the datafield for which sql alias should be returned
     * @return sql alias of data field
     */
    @Override
    public String getFieldAlias(final DataField dataField) {
        // Joins the item type and the field value with a double underscore, e.g. type X and value
        // y give "X__y". The result is used as an SQL alias, so getFieldValueAsString must return
        // text valid in one.
        return dataField.getDataItemType().toString() + "__" + getFieldValueAsString(dataField);
    }

    /**
     * This method gets the value of the given data field
     * 
     * @param dataField , data field of which the value should be returned
     * @return value of data field
     */
    protected abstract String getFieldValueAsString(DataField dataField);

}
