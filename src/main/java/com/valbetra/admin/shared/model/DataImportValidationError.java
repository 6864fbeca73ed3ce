package com.valbetra.admin.shared.model;

import java.io.Serializable;

/**
 * Serializable so validation errors can be returned across the client/server boundary; keep
 * serialVersionUID stable.
 */
public class DataImportValidationError implements Serializable {

    private static final long serialVersionUID = 4806267565547180391L;

    // the sheet to which the error is related
    private String sheet;

    // the row where this error appeared
    private int row;

    // the column where the error appeared
    private Column column;

    // which rule was not respected, or some other validation reason
    private String reason;

    /**
     * No-argument constructor needed for serialization frameworks; leaves all fields null and row
     * zero.
     */
    public DataImportValidationError() {}

    public DataImportValidationError(final String sheet, final int row, final Column column, final String reason) {
        this.sheet = sheet;
        this.row = row;
        this.column = column;
        this.reason = reason;
    }

    public String getSheet() {
        return sheet;
    }

    public int getRow() {
        return row;
    }

    public Column getColumn() {
        return column;
    }

    public String getReason() {
        return reason;
    }

}
