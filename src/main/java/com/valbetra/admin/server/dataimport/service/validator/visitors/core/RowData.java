package com.valbetra.admin.server.dataimport.service.validator.visitors.core;

/**
 * The spreadsheet row a validator is visiting.
 */
public class RowData {

    /**
     * The index of the row in its sheet.
     */
    private final int rowIndex;

    /**
     * Stored unchecked, so any int, negatives included, is kept.
     */
    public RowData(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }
}
