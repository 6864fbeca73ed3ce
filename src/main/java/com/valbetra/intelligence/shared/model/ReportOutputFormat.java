package com.valbetra.intelligence.shared.model;

/**
 * All of the output formats that can be specified when saving a report
 */
public enum ReportOutputFormat {
    /**
     * Output formats offered when a report is saved.
     */
    PDF, DOCX, HTML, EXCEL, XML
}
