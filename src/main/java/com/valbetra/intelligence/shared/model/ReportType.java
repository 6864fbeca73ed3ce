package com.valbetra.intelligence.shared.model;

/**
 * The engine an imported report runs on.
 */
public enum ReportType {
    /**
     * Currently the only engine an imported report can run on.
     */
    JASPER
}
