package com.valbetra.admin.server.dataimport.service.validator.visitors.core;

/**
 * Gathers what a data import run produced, for its result.
 */
public class ImportOutputCollector {
}
