package com.valbetra.core.server.helper;

import com.google.inject.Singleton;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

/**
 * Helper class used to keep common operations in creating Excel documents.
 */
@Singleton
public class ExcelDocumentsHelper {
    /**
     * Widths are in POI units of 1/256 of a character width, so 4000 is about 15 characters and
     * 16000 about 62.
     */
    public static final int COLUMN_SMALL = 4000;
    public static final int COLUMN_MEDIUM = 6000;
    public static final int COLUMN_LARGE = 8000;
    public static final int COLUMN_VERY_LARGE = 16000;

    private final String FONT_CALIBRI = "Calibri";
    /**
     * Styles are kept per thread because this class is a singleton shared across requests. Each
     * thread must call createExcelDocument before the apply or format methods, or get() returns
     * null.
     */
    private ThreadLocal<CellStyle> decimalFormatThreadLocal = new ThreadLocal<>();
    private ThreadLocal<CellStyle> dateFormatThreadLocal = new ThreadLocal<>();
    private ThreadLocal<HSSFCellStyle> headerStyleThreadLocal = new ThreadLocal<>();
    private ThreadLocal<HSSFCellStyle> normalStyleThreadLocal = new ThreadLocal<>();

    /**
     * Creates a workbook which will be used to keep Excel document sheets, rows and cells values.
     * This document also has styles defined, to be used when creating new cells
     * 
     * @param digitsAfterDecimal
     *            the number of digits which should sit after the decimal point of the values that
     *            will be exported
     * @param organizationDateFormat
     *            the default organization date format, which will be applied to the dates
     */
    public HSSFWorkbook createExcelDocument(int digitsAfterDecimal,
            String organizationDateFormat) {
        // A new workbook per call; its styles replace whatever this thread stored before, so
        // styles from an earlier workbook are not reused here.
        HSSFWorkbook workbook = new HSSFWorkbook();

        // Styles are created once per workbook and shared by all cells, since a workbook can hold
        // only a limited number of distinct cell styles.
        createStyles(workbook, digitsAfterDecimal, organizationDateFormat);

        return workbook;
    }

    /**
     * Creates inner styles for a workbook. This will be done in order to create only the styles
     * that will be used for all cells inside a workbook, instead of creating new styles for each
     * cell/row that needs to have some specific formatting.
     * 
     * @param workbook
     *            the {@link HSSFWorkbook} in which styles are created
     */
    private void createStyles(HSSFWorkbook workbook, int digitsAfterDecimal,
            String organizationDateFormat) {

        HSSFFont headerFont = workbook.createFont();
        headerFont.setFontName(FONT_CALIBRI);
        headerFont.setFontHeightInPoints((short) 11);
        headerFont.setBold(true);

        HSSFFont normalFont = workbook.createFont();
        normalFont.setFontName(FONT_CALIBRI);
        normalFont.setFontHeightInPoints((short) 11);

        // The header style is stored per thread, so createDefaultHeaderCell only works on the
        // thread that built this workbook.
        HSSFCellStyle headerStyle = createHeaderStyle(workbook, headerFont,
                HSSFColor.HSSFColorPredefined.LIGHT_GREEN.getColor());
        headerStyleThreadLocal.set(headerStyle);

        HSSFCellStyle normalStyle = workbook.createCellStyle();
        normalStyle.setFont(normalFont);
        normalStyleThreadLocal.set(normalStyle);

        CreationHelper createHelper = workbook.getCreationHelper();
        CellStyle dateFormatCellStyle = workbook.createCellStyle();
        // The organization pattern is registered as a workbook data format, so dates show in that
        // format instead of the default one.
        dateFormatCellStyle.setDataFormat(
                createHelper.createDataFormat().getFormat(organizationDateFormat));
        dateFormatThreadLocal.set(dateFormatCellStyle);

        //Create pattern for digits after decimal point
        StringBuffer decimalFormat = new StringBuffer("0.");
        // Builds "0." followed by one zero per digit: 2 digits gives "0.00" and 0 digits leaves
        // "0.".
        for (int i = 0; i < digitsAfterDecimal; i++) {
            decimalFormat.append("0");
        }

        DataFormat format = workbook.createDataFormat();
        CellStyle decimalFormatCellStyle = workbook.createCellStyle();
        decimalFormatCellStyle.setDataFormat(format.getFormat(decimalFormat.toString()));
        decimalFormatThreadLocal.set(decimalFormatCellStyle);
    }

    /**
     * Creates a simple {@link HSSFCell} object in a {@link HSSFRow} and applies a given style to it
     * 
     * @param sheet
     *            the {@link HSSFSheet} inside which we're creating a {@link HSSFCell} object
     * @param row
     *            the {@link HSSFRow} in which we're creating a {@link HSSFCell} object
     * @param columnHeader
     *            the header value which should be written in the created cell
     * @param columnIndex
     *            the index at which the cell will be created
     */
    public void createDefaultHeaderCell(HSSFSheet sheet, HSSFRow row, String columnHeader,
            int columnIndex) {
        HSSFCell headerCell = row.createCell(columnIndex);
        formatHeaderCell(headerCell, headerStyleThreadLocal.get());
        headerCell.setCellValue(columnHeader);
    }

    /**
     * Formats a cell so that number values are printed with the given amount of decimals after
     * point, even when no decimals are entered
     * 
     * @param cell
     *            the {@link HSSFCell} to which the format is applied
     * @param digitsAfterDecimal
     *            the number of digits that should be printed after decimal point, for all the cells
     *            in the pseudo-row
     */
    public void applyNumericFormatToCell(HSSFCell cell, int digitsAfterDecimal) {

        // With zero or negative digits the cell keeps its current style, so the bare "0." pattern
        // is never applied.
        if (digitsAfterDecimal > 0) {
            cell.setCellStyle(decimalFormatThreadLocal.get());
        }
    }

    /**
     * Applies Date format to cell. This should be done when creating dates, in order to show up in
     * Excel according to current organization date format rather than default US format
     * 
     * @param cell
     *            the {@link HSSFCell} to which the format will be applied
     */
    public void applyDateFormatToCell(HSSFCell cell) {
        cell.setCellStyle(dateFormatThreadLocal.get());
    }

    /**
     * Autosizes all columns to have the best possible size, while staying between COLUMN_SMALL and
     * COLUMN_VERY_LARGE limits. This should be done when all the cells have been added to the document.
     *
     * @param columnsNumber
     *            the number of columns which were added to the document
     */
    public void autosizeColumns(HSSFSheet sheet, int columnsNumber) {
        // Autosizing must run after all cells are filled, because it measures the contents present
        // at that moment.
        for (int i = 0; i < columnsNumber; i++) {
            sheet.autoSizeColumn(i);
            // Clamps each column to the range COLUMN_SMALL to COLUMN_VERY_LARGE. The second check
            // reads the width again, after any increase.
            if (sheet.getColumnWidth(i) < COLUMN_SMALL) {
                sheet.setColumnWidth(i, COLUMN_SMALL);
            }
            if (sheet.getColumnWidth(i) > COLUMN_VERY_LARGE) {
                sheet.setColumnWidth(i, COLUMN_VERY_LARGE);
            }
        }
    }

    /**
     * Formats the cells that are not yet added to the Excel sheet
     * 
     * @param sheet
     *            the Excel sheet
     * @param column
     *            the column index
     * @param digitsAfterDecimal
     *            the number of decimals
     */
    public void formatDefaultColumn(HSSFSheet sheet, int column, int digitsAfterDecimal) {
        // digitsAfterDecimal is not used here; every column gets only the normal Calibri style.
        sheet.setDefaultColumnStyle(column, normalStyleThreadLocal.get());
    }

    /**
     * Formats a {@link HSSFCell} which will be a header of a table, giving it a style
     * 
     * @param cell
     *            the {@link HSSFCell} which is be formatted
     * @param style
     *            the {@link HSSFCellStyle} object, containing style information for this cell
     */
    private void formatHeaderCell(HSSFCell cell, HSSFCellStyle style) {
        cell.setCellStyle(style);
    }

    /**
     * Creates and returns a {@link HSSFCellStyle} object which will represent the style for header
     * cells, with given font and given background color
     * 
     * @param workbook
     *            the {@link HSSFWorkbook} object to which the style should be added
     * @param font
     *            the desired {@link HSSFFont} object which will be applied to the font of cells
     *            which will share the new style
     * @param color
     *            the desired {@link HSSFColor} for the background of cells that will share the new
     *            style
     */
    public HSSFCellStyle createHeaderStyle(HSSFWorkbook workbook, HSSFFont font, HSSFColor color) {
        HSSFCellStyle style = workbook.createCellStyle();
        style.setFillForegroundColor(color.getIndex());
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFont(font);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBottomBorderColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());

        return style;
    }

    /**
     * Must be called when the thread is done with the workbook, so pooled threads don't keep
     * styles from earlier workbooks.
     */
    public void cleanThreadLocals() {
        decimalFormatThreadLocal.remove();
        dateFormatThreadLocal.remove();
        headerStyleThreadLocal.remove();
        normalStyleThreadLocal.remove();
    }
}
