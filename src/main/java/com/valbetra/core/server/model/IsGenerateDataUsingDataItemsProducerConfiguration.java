/*
 * Lists what a data-item producer needs to fetch records in pages: item and fetching info,
 * pagination, view type, list filter and the total number of records expected.
 */
package com.valbetra.core.server.model;

import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.helper.DataPaginationInfo;
import com.valbetra.core.shared.model.ListFilter;

public interface IsGenerateDataUsingDataItemsProducerConfiguration {

    DataItemsInfo getDataItemsInfo();

    ListFetchingInfo getDataFetchingInfo();

    DataPaginationInfo getDataPaginationInfo();

    DataViewType getViewType();

    ListFilter getListFilter();

    int getTotalNumberOfRecords();

}
