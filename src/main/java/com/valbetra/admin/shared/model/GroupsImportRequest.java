package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

/**
 * GroupsImportRequest class contains the details regarding the request for importing groups based
 * on the incoming event type.
 * 
 *
 */
public class GroupsImportRequest extends BaseImportRequest<GroupExpanded> {

    /**
     * Centres the groups may be matched against. It is the caller's list, kept without a copy or a
     * null check.
     */
    private List<Centre> availableCenters;

    /**
     * Constructor
     * 
     * @param tenantId the tenant id
     * @param entities the entities that are being imported
     * @param userKey the user key
     * @param availableCenters the available centers
     * @param event the event
     * @param dataImportStatus the data import status entity
     */
    public GroupsImportRequest(final String tenantId,
            final List<GroupExpanded> entities,
            final String userKey,
            final List<Centre> availableCenters,
            final DataMigrationEvent event,
            final DataImportStatus dataImportStatus) {
        // Unlike the base, availableCenters is taken between userKey and event, the same order
        // ClientsImportRequest uses.
        super(tenantId, entities, userKey, event, dataImportStatus);
        this.availableCenters = availableCenters;
    }

    /**
     * Get availableCenters
     */
    public List<Centre> getAvailableCenters() {
        return availableCenters;
    }

}
