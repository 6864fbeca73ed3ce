/*
 * Creates four cell styles on one workbook for exported sheets so that all cells can share them;
 * the styles belong to that workbook.
 */
package com.valbetra.core.server.data;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The cell styles of an exported spreadsheet, made once per workbook: bold headers, plain cells,
 * decimals with two digits and dates.
 */
public class FormatterCellStyles {

    private final CellStyle header;

    private final CellStyle normal;

    private final CellStyle decimal;

    private final CellStyle dateFormat;

    public FormatterCellStyles(Workbook workbook) {
        // One bold font, used by the header style only.
        Font boldFont = workbook.createFont();
        boldFont.setBold(true);
        header = workbook.createCellStyle();
        header.setFont(boldFont);

        normal = workbook.createCellStyle();

        decimal = workbook.createCellStyle();
        // Thousands separators and two decimals, e.g. 1234.5 shows as 1,234.50.
        decimal.setDataFormat(workbook.createDataFormat().getFormat("#,##0.00"));

        dateFormat = workbook.createCellStyle();
        // After the year, "mm" is read as the month, giving a zero-padded year-month-day date.
        dateFormat.setDataFormat(workbook.createDataFormat().getFormat("yyyy-mm-dd"));
    }

    public CellStyle getHeader() {
        return header;
    }

    public CellStyle getNormal() {
        return normal;
    }

    public CellStyle getDecimal() {
        return decimal;
    }

    public CellStyle getDateFormat() {
        return dateFormat;
    }
}
