package com.valbetra.intelligence.shared.model;

/**
 * The import report type.
 *
 */
public enum ImportReportType {

	/**
	 * A JRXML uploaded file defines a new report.
	 */
	JRXML_FORMAT,

	/**
	 * A compiled Jasper Report, implying either a new report or an existing report requiring an upgrade.
	 */
	JASPER_FORMAT;

}
