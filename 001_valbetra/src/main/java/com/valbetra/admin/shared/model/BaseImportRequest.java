package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;

import java.util.List;

/**
 * Support class for defining data import requests
 * 
 * @param <T> the type of entity that is being imported
 * 
 */
public abstract class BaseImportRequest<T> {

    /**
     * Import entities
     */
    private List<T>                 entities;

    /**
     * The event of the data migration, for which the data is being imported
     */
    private DataMigrationEvent      event;

    /**
     * The {@link DataImportStatus} associated to the import
     */
    private DataImportStatus dataImportStatus;

    /**
     * Stores the given references as they are, with no null checks or copies, so the caller keeps
     * sharing the entity list and the status with this request.
     */
    public BaseImportRequest(List<T> entities, DataMigrationEvent event,
                             DataImportStatus dataImportStatus) {
        this.entities = entities;
        this.event = event;
        this.dataImportStatus = dataImportStatus;
    }

    public List<T> getEntities() {
        return entities;
    }

    public DataMigrationEvent getEvent() {
        return event;
    }

    public DataImportStatus getDataImportStatus() {
        return dataImportStatus;
    }
}
