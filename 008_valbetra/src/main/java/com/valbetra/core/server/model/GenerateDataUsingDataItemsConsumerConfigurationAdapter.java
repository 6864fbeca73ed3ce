/*
 * Exposes an export context through the consumer configuration interface, so that code writing
 * data items into a spreadsheet reads all its settings from one object. Each getter forwards to
 * the wrapped context on every call and keeps no copy, so later changes in the context are seen.
 * The adapter holds no other state.
 */
package com.valbetra.core.server.model;

import com.valbetra.background.server.monitor.IsBackgroundTaskProgressMonitor;
import com.valbetra.core.server.data.helper.CellStyleFormatterHelper;
import com.valbetra.core.server.service.helper.ExportToExcelContextProvider;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.Language;

import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.joda.time.DateTimeZone;

public class GenerateDataUsingDataItemsConsumerConfigurationAdapter implements IsGenerateDataUsingDataItemsConsumerConfiguration {

    /**
     * Source of every value returned here. It is set once in the constructor and never replaced.
     */
    private final ExportToExcelContextProvider.ExportContext exportContext;

    public GenerateDataUsingDataItemsConsumerConfigurationAdapter(ExportToExcelContextProvider.ExportContext exportContext) {
        this.exportContext = exportContext;
    }

    @Override
    public List<? extends DataField> getColumns() {
        return exportContext.getDisplayableColumns();
    }

    @Override
    public DataViewType getViewType() {
        return exportContext.getViewType();
    }

    @Override
    public int getNumberOfBatches() {
        return exportContext.getNumberOfBatches();
    }

    @Override
    public int getDigitsAfterDecimal() {
        return exportContext.getDigitsAfterDecimal();
    }

    @Override
    public boolean isIncludeTimestamp() {
        return exportContext.isIncludeTimestamp();
    }

    @Override
    public Language getLanguage() {
        return exportContext.getLanguage();
    }

    @Override
    public DateTimeZone getOrganizationTimeZone() {
        // Maps the interface's time-zone getter onto the context's organization zone, which is
        // returned unchanged.
        return exportContext.getOrganizationDateTimeZone();
    }

    @Override
    public CellStyleFormatterHelper getFormatterHelper() {
        return exportContext.getFormatterHelper();
    }

    @Override
    public Sheet getSheet() {
        return exportContext.getSheet();
    }

    @Override
    public IsBackgroundTaskProgressMonitor getMonitor() {
        return exportContext.getMonitor();
    }
}
