/*
 * Exposes the settings that a data-item producer needs while fetching records for an export. Item
 * info and pagination info are fixed at construction. Fetching info, view type, filter and record
 * count are read from the export context on each call.
 */
package com.valbetra.core.server.model;

import com.valbetra.core.server.service.helper.ExportToExcelContextProvider;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.helper.DataPaginationInfo;
import com.valbetra.core.shared.model.ListFilter;

public class GenerateDataUsingDataItemsProducerConfigurationAdapter implements IsGenerateDataUsingDataItemsProducerConfiguration {

    private final ExportToExcelContextProvider.ExportContext exportContext;
    /**
     * These two are held directly rather than read from the context, so one context can back
     * several adapters that use different item or page settings.
     */
    private final DataItemsInfo dataItemsInfo;
    private final DataPaginationInfo dataPaginationInfo;

    public GenerateDataUsingDataItemsProducerConfigurationAdapter(ExportToExcelContextProvider.ExportContext exportContext, DataItemsInfo dataItemsInfo,
            DataPaginationInfo dataPaginationInfo) {
        this.exportContext = exportContext;
        this.dataItemsInfo = dataItemsInfo;
        this.dataPaginationInfo = dataPaginationInfo;
    }

    @Override
    public DataItemsInfo getDataItemsInfo() {
        return dataItemsInfo;
    }

    @Override
    public ListFetchingInfo getDataFetchingInfo() {
        return exportContext.getDataFetchingInfo();
    }

    @Override
    public DataPaginationInfo getDataPaginationInfo() {
        return dataPaginationInfo;
    }

    @Override
    public DataViewType getViewType() {
        return exportContext.getViewType();
    }

    @Override
    public ListFilter getListFilter() {
        return exportContext.getListFilter();
    }

    @Override
    public int getTotalNumberOfRecords() {
        // The total reported to the producer is the context's number of rows to be extracted.
        return exportContext.getNumberOfRowsToBeExtracted();
    }

}
