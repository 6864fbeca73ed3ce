package com.valbetra.admin.server.dataimport;

/**
 * Gathers the errors found while a data import runs.
 */
public class DataImportErrorCollector {
}
