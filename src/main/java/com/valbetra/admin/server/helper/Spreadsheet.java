package com.valbetra.admin.server.helper;

/**
 * One sheet of an uploaded import workbook.
 */
public class Spreadsheet {
}
