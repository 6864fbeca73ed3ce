package com.valbetra.core.client.view.formatter;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataViewType;

/**
 * The data field whose value is formatted and the view it is shown in.
 */
public class DataFieldValueFormatterParameters {

    private final DataField dataField;

    private final DataViewType dataViewType;

    /**
     * Both values are final and held as given, with no null check.
     */
    public DataFieldValueFormatterParameters(DataField dataField, DataViewType dataViewType) {
        this.dataField = dataField;
        this.dataViewType = dataViewType;
    }

    public DataField getDataField() {
        return dataField;
    }

    public DataViewType getDataViewType() {
        return dataViewType;
    }
}
