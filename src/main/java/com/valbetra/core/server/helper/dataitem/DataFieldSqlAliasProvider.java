package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;

/**
 * Interface for all dataField SQL alias providers which inject a concrete DataFieldSqlAliasProvider
 * based on DataField instance
 * 
 */
public interface DataFieldSqlAliasProvider {

    /**
     * Returns the sql alias of the data field
     * 
     * @param dataField
     *            , is the dataField of which sql alias is returned
     * @return sql alias of dataField as string
     */
    String getFieldAlias(DataField dataField);
}
