package com.valbetra.core.server.helper.dataitem.factory;

import com.valbetra.core.server.helper.dataitem.BaseDataItemsQueryGenerator;
import com.valbetra.core.server.helper.dataitem.BaseQueryStatementBuilder;
import com.valbetra.core.server.helper.dataitem.DataItemsGeneratorInput;
import com.valbetra.core.server.helper.dataitem.QueryType;
import com.valbetra.core.server.helper.dataitem.SimpleDataItemsQueryGenerator;
import com.valbetra.core.server.helper.dataitem.UnionDataItemsQueryGenerator;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Factory class to get a {@link BaseDataItemsQueryGenerator} specific instance for a given {@link DataItemType} or a
 * list of {@link DataItemType}
 */
public class DataItemsQueryGeneratorFactory {

    /**
     * Returns a specific instance for a given {@link DataItemType} or a list of {@link DataItemType} depending on
     * {@link DataItemType#isUnion()} method
     *
     * @param input
     *            the input for the query generators
     * @param queryType
     *            the type of the query to generate
     *
     * @return the {@link BaseDataItemsQueryGenerator} instance
     */
    public static BaseDataItemsQueryGenerator<? extends BaseQueryStatementBuilder> getDataItemsQueryGenerator(
            DataItemsGeneratorInput input,
            QueryType queryType) {
        // A null input, data items info or data item type fails here with a NullPointerException
        // before any generator is chosen.
        final DataItemType baseDataItemType = input.getDataItemsInfo().getDataItemType();
        if (baseDataItemType.isUnion()) {
            // Union types support only row selection and row counting; every other query type is
            // refused rather than silently falling back to the simple generator.
            if (queryType == QueryType.SELECT_DATA || queryType == QueryType.COUNT_DATA) {
                return new UnionDataItemsQueryGenerator(baseDataItemType, input, queryType);
            } else {
                // The message names the refused query type so the failing caller can be traced.
                throw new RuntimeException(String.format("Cannot create union generator for '%s' query type", queryType));
            }
        } else {
            // Any non-union type gets the simple generator, whatever the query type.
            return new SimpleDataItemsQueryGenerator(baseDataItemType, input, queryType);
        }
    }
}
