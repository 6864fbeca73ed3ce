package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

/**
 * CentreImportRequest class contains the details regarding the request for importing centres based
 * on the incoming event type.
 * 
 *
 */
public class CentreImportRequest extends BaseImportRequest<Centre> {

    /**
     * Constructor
     * 
     * @param tenantId the tenant id
     * @param entities the entities that are being imported
     * @param userKey the user key
     * @param event the event
     * @param dataImportStatus data import status entity
     */
    public CentreImportRequest(final String tenantId, final List<Centre> entities,
            final String userKey, final DataMigrationEvent event,
            final DataImportStatus dataImportStatus) {
        // Passes every argument straight to the base. This subclass only fixes the entity type to
        // Centre and adds no state of its own.
        super(tenantId, entities, userKey, event, dataImportStatus);
    }

}
