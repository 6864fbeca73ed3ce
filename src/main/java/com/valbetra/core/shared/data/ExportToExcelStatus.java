package com.valbetra.core.shared.data;

/** Enumeration of the modes used when exporting to excel */
public enum ExportToExcelStatus {
    /** Exports all the results */
    ALL_RESULTS,
    /** Exports the results with a limit applied */
    RESULTS_WITH_LIMIT_APPLIED
}
