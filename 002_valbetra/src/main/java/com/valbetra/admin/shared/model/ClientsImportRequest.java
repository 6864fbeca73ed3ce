/*
 * Import request for ClientExpanded entities. Besides the base entity list and tenant ID, it
 * carries the importing user's key, a list of Centre objects available to the import, a
 * DataMigrationEvent and a DataImportStatus. All of these are set in the constructor and exposed
 * only through getters.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.clients.shared.model.ClientExpanded;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

public class ClientsImportRequest extends BaseImportRequest<ClientExpanded> {
    
    private String userKey;
    /**
     * Stored as the reference passed in, so later changes to the caller's list show through
     * getAvailableCenters.
     */
    private List<Centre> availableCenters;
    private DataMigrationEvent event;
    private DataImportStatus dataImportStatus;
    
    public ClientsImportRequest(List<ClientExpanded> entities, String tenantId, String userKey, List<Centre> availableCenters,
            DataMigrationEvent  event, DataImportStatus dataImportStatus) {
        super(entities, tenantId);
        this.userKey = userKey;
        this.availableCenters = availableCenters;
        this.event = event;
        this.dataImportStatus = dataImportStatus;
    }

    public String getUserKey() {
        return userKey;
    }

    public List<Centre> getAvailableCenters() {
        return availableCenters;
    }

    public DataMigrationEvent getEvent() {
        return event;
    }
    
    public DataImportStatus getDataImportStatus() {
        return dataImportStatus;
    }
}
