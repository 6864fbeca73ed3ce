package com.valbetra.admin.server.dataimport.model.filter;

import com.valbetra.admin.server.dataimport.DataImportErrorCollector;
import com.valbetra.admin.server.dataimport.model.details.EntityImportDetails;

import java.util.List;

/**
 * Class that filters the import data based on existing import statuses of the parent entity
 */
public abstract class ImportEntityValidParentsBaseFilter<T extends EntityImportDetails> {

    /**
     * Subclasses inherit this body unchanged, so any caller must be ready for a null result rather
     * than a filtered list.
     */
    public List<T> filter(List<T> entities, DataImportErrorCollector errorCollector) {
        return null;
    }
}
