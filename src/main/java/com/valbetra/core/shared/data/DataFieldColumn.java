/*
 * Wraps a DataField as a key for DataItem's value map, handing hashing and equality to the wrapped
 * field so a fresh wrapper finds values stored under an equal field.
 */
package com.valbetra.core.shared.data;

import java.io.Serializable;

public class DataFieldColumn implements Serializable {

    private static final long serialVersionUID = -4317045448401652447L;

    private DataField dataField;

    public DataFieldColumn() {
    }

    public DataFieldColumn(DataField dataField) {
        this.dataField = dataField;
    }

    public DataField getDataField() {
        return dataField;
    }

    public void setDataField(DataField dataField) {
        this.dataField = dataField;
    }

    public DataType getDataType() {
        return dataField.getDataType();
    }

    @Override
    public int hashCode() {
        return dataField.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The cast is unchecked: a non-DataFieldColumn argument throws ClassCastException.
        DataFieldColumn otherDataFieldColumn = (DataFieldColumn) other;
        return dataField.equals(otherDataFieldColumn.getDataField());
    }

}
