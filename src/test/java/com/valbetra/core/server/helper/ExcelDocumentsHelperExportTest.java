/*
 * Builds a small .xls workbook with ExcelDocumentsHelper and checks the styles it applies. Header
 * cells should be bold with a solid light-green fill, amounts should get a number format with the
 * configured decimals, and dates should get the configured date pattern. The first test writes the
 * workbook to bytes and reads it back, so the formats are checked as stored in the file. The other
 * tests check that zero decimals leave a cell's style alone and that autosized column widths are
 * clamped between two limits.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ExcelDocumentsHelperExportTest {

    private final ExcelDocumentsHelper helper = new ExcelDocumentsHelper();

    /**
     * JUnit makes a new test object, and so a new helper, for every test, but thread-local values
     * belong to the thread, so the helper's thread-local cleanup runs after every test.
     */
    @AfterEach
    void clean() {
        helper.cleanThreadLocals();
    }

    @Test
    void exportsHeaderAndFormattedRowsToASheet() throws Exception {
        // 2 is the number of decimals and dd-MM-yyyy the date pattern that the later apply calls
        // use; the assertions at the end expect 0.00 and this same pattern.
        HSSFWorkbook workbook = helper.createExcelDocument(2, "dd-MM-yyyy");
        HSSFSheet sheet = workbook.createSheet("Loans");
        HSSFRow header = sheet.createRow(0);
        helper.createDefaultHeaderCell(sheet, header, "Amount", 0);
        helper.createDefaultHeaderCell(sheet, header, "Disbursed", 1);
        HSSFRow row = sheet.createRow(1);
        HSSFCell amount = row.createCell(0);
        amount.setCellValue(1250.5);
        // With 2 decimals the stored format string is 0.00, checked after the round trip.
        helper.applyNumericFormatToCell(amount, 2);
        HSSFCell date = row.createCell(1);
        date.setCellValue(new Date(0));
        helper.applyDateFormatToCell(date);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Serialises to the binary .xls format and parses it again, so the assertions see the
        // styles as saved, not only as held in memory.
        workbook.write(out);
        HSSFSheet read = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheet("Loans");

        HSSFCell headerCell = read.getRow(0).getCell(0);
        assertEquals("Amount", headerCell.getStringCellValue());
        assertTrue(headerCell.getCellStyle().getFont(read.getWorkbook()).getBold());
        assertEquals(FillPatternType.SOLID_FOREGROUND, headerCell.getCellStyle().getFillPattern());
        // The fill colour is stored as an index into the workbook palette, here that of the
        // predefined light green.
        assertEquals(HSSFColor.HSSFColorPredefined.LIGHT_GREEN.getIndex(), headerCell.getCellStyle().getFillForegroundColor());
        assertEquals("0.00", read.getRow(1).getCell(0).getCellStyle().getDataFormatString());
        assertEquals("dd-MM-yyyy", read.getRow(1).getCell(1).getCellStyle().getDataFormatString());
    }

    @Test
    void numericFormatIsLeftOutWithoutDecimals() {
        HSSFWorkbook workbook = helper.createExcelDocument(0, "dd-MM-yyyy");
        HSSFCell cell = workbook.createSheet().createRow(0).createCell(0);
        short styleBefore = cell.getCellStyle().getIndex();
        // With 0 decimals no format is applied, so the cell keeps the default style index read
        // just before.
        helper.applyNumericFormatToCell(cell, 0);
        assertEquals(styleBefore, cell.getCellStyle().getIndex());
    }

    @Test
    void autosizedColumnsStayWithinSmallAndVeryLarge() {
        HSSFWorkbook workbook = helper.createExcelDocument(2, "dd-MM-yyyy");
        HSSFSheet sheet = workbook.createSheet();
        HSSFRow row = sheet.createRow(0);
        row.createCell(0).setCellValue("x");
        row.createCell(1).setCellValue("a very long description ".repeat(20));
        // Widths are clamped: the one-letter column is raised to COLUMN_SMALL and the
        // 480-character column (24 characters repeated 20 times) is cut to COLUMN_VERY_LARGE.
        helper.autosizeColumns(sheet, 2);
        assertEquals(ExcelDocumentsHelper.COLUMN_SMALL, sheet.getColumnWidth(0));
        assertEquals(ExcelDocumentsHelper.COLUMN_VERY_LARGE, sheet.getColumnWidth(1));
    }
}
