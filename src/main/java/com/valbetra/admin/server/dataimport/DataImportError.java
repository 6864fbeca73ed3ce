package com.valbetra.admin.server.dataimport;

/**
 * An error found in one cell of an import sheet: where it is and what kind it is.
 */
public class DataImportError {

    /**
     * The kinds of import errors.
     */
    public enum Type {
    }

    private final int sheetIndex;

    private final int rowIndex;

    private final int cellIndex;

    private final Type type;

    /**
     * Stored as given: neither negative indices nor a null type are rejected.
     */
    public DataImportError(int sheetIndex, int rowIndex, int cellIndex, Type type) {
        this.sheetIndex = sheetIndex;
        this.rowIndex = rowIndex;
        this.cellIndex = cellIndex;
        this.type = type;
    }
}
