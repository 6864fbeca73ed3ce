package com.valbetra.admin.shared.model;

import java.io.Serializable;

/**
 * Provides the information to the Import tool specifying the status.
 * 
 */
public class DataImportStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private ImportReturnCode state;
    /**
     * Both counters start at 0. rowCount is advanced one at a time or reset through setRowCount,
     * while numRows is only ever set as a whole.
     */
    private int rowCount = 0, numRows = 0;

    /**
     * Leaves state null, so callers of getState must not assume a value.
     */
    DataImportStatus() {

    }

    public DataImportStatus(ImportReturnCode status) {
        this.state = status;
    }

    /**
     * @return the state
     */
    public ImportReturnCode getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(ImportReturnCode state) {
        this.state = state;
    }

    /**
     * @return the RowCount
     */
    public int getRowCount() {
        return rowCount;
    }

    /**
     * Increments the row count by one.
     */
    public void incrementRowCount() {
        // Not bounded by numRows; nothing stops rowCount from passing it.
        rowCount++;
    }

    /**
     * @param r the Rowcount to set
     */
    public void setRowCount(int r) {
        rowCount = r;
    }

    /**
     * @param numRows the number of rows to be set
     */
    public void setNumRows(int numRows) {
        this.numRows = numRows;
    }

    /**
     * @return the number of rows
     */
    public int getNumRows() {
        return numRows;
    }
}
