/*
 * Lists everything a data-item consumer needs to write rows into a spreadsheet: columns and view
 * type, batch count, decimal digits, timestamp flag, language and zone for rendering, the style
 * helper, the target sheet and a progress monitor.
 */
package com.valbetra.core.server.model;

import com.valbetra.background.server.monitor.IsBackgroundTaskProgressMonitor;
import com.valbetra.core.server.data.helper.CellStyleFormatterHelper;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.Language;

import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.joda.time.DateTimeZone;

public interface IsGenerateDataUsingDataItemsConsumerConfiguration {

    List<? extends DataField> getColumns();

    DataViewType getViewType();

    int getNumberOfBatches();

    int getDigitsAfterDecimal();

    boolean isIncludeTimestamp();

    Language getLanguage();

    DateTimeZone getOrganizationTimeZone();

    CellStyleFormatterHelper getFormatterHelper();

    Sheet getSheet();

    IsBackgroundTaskProgressMonitor getMonitor();

}
