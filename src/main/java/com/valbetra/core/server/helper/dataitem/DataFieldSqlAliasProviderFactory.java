package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;

/**
 * DataField SQL alias providers factory
 * 
 */
public class DataFieldSqlAliasProviderFactory {

    /**
     * The same two instances are handed to every caller, so providers must not keep per-call
     * state.
     */
    private static ComposedDataFieldSqlAliasProvider composedDataFieldSqlAliasProvider = new ComposedDataFieldSqlAliasProvider();
    private static EnumDataFieldSqlAliasProvider enumDataFieldSqlAliasProvider = new EnumDataFieldSqlAliasProvider();

    private DataFieldSqlAliasProviderFactory() {

    }

    /**
     * This method returns a concrete data filed sql alias provider instance for the given data field. This is either an instance of
     * ComposedDataFieldSqlAliasProvider or EnumDataFieldSqlAliasProvider depending of the data field type
     * 
     * @param dataField , the data filed for which to return the provider
     * @return a data field sql alias provider for the given data field
     */
    public static DataFieldSqlAliasProvider getDataFieldSqlAliasProvider(final DataField dataField) {
        // Composed item types get the composed provider; every other item type gets the enum
        // provider.
        if (dataField.getDataItemType().isComposed()) {
            return composedDataFieldSqlAliasProvider;
        } else {
            return enumDataFieldSqlAliasProvider;
        }
    }
}
