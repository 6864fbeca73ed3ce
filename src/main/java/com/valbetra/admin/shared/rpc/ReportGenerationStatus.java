package com.valbetra.admin.shared.rpc;

/**
 * The state of a report generation.
 */
public enum ReportGenerationStatus {
    /**
     * COMPLETED and FAILED are the two outcomes; IN_PROGRESS comes before either.
     */
    IN_PROGRESS, COMPLETED, FAILED
}
