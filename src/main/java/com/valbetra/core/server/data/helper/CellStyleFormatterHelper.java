/*
 * Wraps a set of preconfigured cell styles and assigns them to header cells, numeric cells, date
 * cells and whole columns. It never builds a style itself; it only picks one from the styles
 * object passed in.
 */
package com.valbetra.core.server.data.helper;

import com.valbetra.core.server.data.FormatterCellStyles;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Applies the configured cell styles to spreadsheet cells and columns.
 */
public class CellStyleFormatterHelper {

    private FormatterCellStyles cellStyles;

    public CellStyleFormatterHelper(FormatterCellStyles cellStyles) {
        this.cellStyles = cellStyles;
    }

    public void createDefaultHeaderCell(Row row, String columnHeader, int columnIndex) {
        Cell headerCell = row.createCell(columnIndex);
        formatHeaderCell(headerCell, cellStyles.getHeader());
        headerCell.setCellValue(columnHeader);
    }

    private void formatHeaderCell(Cell cell, CellStyle headerCellstyle) {
        cell.setCellStyle(headerCellstyle);
    }

    public void applyNumericFormatToCell(Cell cell, int digitsAfterDecimal) {
        // With zero or negative digits the cell keeps whatever style it already had.
        if (digitsAfterDecimal > 0)
            cell.setCellStyle(cellStyles.getDecimal());
    }

    public void applyDateFormatToCell(Cell cell) {
        cell.setCellStyle(cellStyles.getDateFormat());
    }

    public void formatDefaultColumn(Sheet sheet, int column) {
        // Sets the sheet's default style for this column index instead of styling a single cell.
        sheet.setDefaultColumnStyle(column, cellStyles.getNormal());
    }

}
