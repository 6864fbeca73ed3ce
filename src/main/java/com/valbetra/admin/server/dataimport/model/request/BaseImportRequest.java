package com.valbetra.admin.server.dataimport.model.request;

import com.valbetra.admin.server.dataimport.DataImportErrorCollector;
import com.valbetra.admin.server.dataimport.model.details.EntityImportDetails;
import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.admin.shared.model.DataMigrationEvent;

import java.util.List;

/**
 * Abstract class for import entities requests
 *
 * @param <T>
 *            the type of the entities
 */
public abstract class BaseImportRequest<T extends EntityImportDetails> {

    /**
     * The entities on which the import process is done
     */
    private List<T> entities;

    /**
     * The root event of the import session
     */
    private DataMigrationEvent event;

    /**
     * Utility class for error collecting
     */
    protected DataImportErrorCollector errorCollector;

    /**
     * Constructor
     * 
     * @param entities
     *            the entities
     * @param event
     *            the import session root event
     * @param errorCollector
     *            the error collector
     */
    public BaseImportRequest(List<T> entities, DataMigrationEvent event, DataImportErrorCollector errorCollector) {
        // The list is kept by reference, not copied.
        this.entities = entities;
        this.event = event;
        this.errorCollector = errorCollector;
    }

    public List<T> getEntities() {
        return entities;
    }

    public DataMigrationEvent getEvent() {
        return event;
    }

    public DataImportErrorCollector getErrorCollector() {
        return errorCollector;
    }

    /**
     * Each subclass ties its request to one fixed entity type, used to tell requests apart.
     */
    public abstract ImportEntityType getEntitiesType();
}
