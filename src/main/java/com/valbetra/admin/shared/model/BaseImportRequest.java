package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;

import java.util.List;

/**
 * Class that acts as a base to all possible import requests that can be received
 * 
 *
 * @param <T> The importable entity type
 */
public abstract class BaseImportRequest<T> {

    /**
     * Holds the caller's list itself, since the constructor takes no copy. Later changes to that
     * list show through getEntities.
     */
    private List<T> entities;

    private String tenantId;

    private String userKey;

    private DataMigrationEvent event;

    private DataImportStatus dataImportStatus;

    /**
     * Constructor
     * 
     * @param tenantId the tenant id
     * @param entities the entities that are being imported
     * @param userKey the user key
     * @param event the event
     * @param dataImportStatus data import status entity
     */
    public BaseImportRequest(final String tenantId,
            final List<T> entities,
            final String userKey,
            final DataMigrationEvent event,
            final DataImportStatus dataImportStatus) {
        // No argument is checked, so any value, null included, is stored as given. There are no
        // setters, so these values stay fixed after construction.
        this.tenantId = tenantId;
        this.entities = entities;
        this.userKey = userKey;
        this.event = event;
        this.dataImportStatus = dataImportStatus;
    }

    /**
     * @return the entities
     */
    public List<T> getEntities() {
        return entities;
    }

    /**
     * @return the tenantId
     */
    public String getTenantId() {
        return tenantId;
    }

    /**
     * @return the userKey
     */
    public String getUserKey() {
        return userKey;
    }

    /**
     * @return the event
     */
    public DataMigrationEvent getEvent() {
        return event;
    }

    public DataImportStatus getDataImportStatus() {
        return dataImportStatus;
    }

}
