/*
 * Records how a data import ended. On success it holds only a migration event key. On failure it
 * holds an error file path and the output collector. The error flag is set only by the constructor
 * and has no setter.
 */
package com.valbetra.admin.server.dataimport.model;

import com.valbetra.admin.server.dataimport.service.validator.visitors.core.ImportOutputCollector;

public final class DataImportResult {

    private boolean hasErrors;
    private String errorFilePath;
    private ImportOutputCollector importOutputCollector;

    private String dataMigrationEventKey;

    /**
     * Success case: hasErrors stays false, and the error path and collector stay null.
     */
    public DataImportResult(String dataMigrationEventKey) {
        this.dataMigrationEventKey = dataMigrationEventKey;
    }

    /**
     * Failure case: always sets hasErrors to true and leaves the migration event key null.
     */
    public DataImportResult(String errorFilePath, ImportOutputCollector importOutputCollector) {
        this.errorFilePath = errorFilePath;
        this.importOutputCollector = importOutputCollector;
        this.hasErrors = true;
    }

    public String getErrorFilePath() {
        return errorFilePath;
    }

    public ImportOutputCollector getImportOutputCollector() {
        return importOutputCollector;
    }

    public boolean hasErrors() {
        return hasErrors;
    }

    public String getDataMigrationEventKey() {
        return dataMigrationEventKey;
    }
}
