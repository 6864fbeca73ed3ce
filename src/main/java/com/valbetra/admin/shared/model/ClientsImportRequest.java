package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.clients.shared.model.ClientExpanded;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

/**
 * ClientsImportRequest class contains the details regarding the request for importing clients based
 * on the incoming event type.
 * 
 *
 */
public class ClientsImportRequest extends BaseImportRequest<ClientExpanded> {

    /**
     * Centres the clients may be matched against. It is the caller's list, unchecked and not
     * copied, and only code that holds this subclass can reach it.
     */
    private List<Centre> availableCenters;

    /**
     * Constructor
     * 
     * @param tenantId - tenant ID
     * @param clients - clients to be imported
     * @param userKey - user key
     * @param availableCenters - available centers
     * @param event - DataMigrationEvent
     * @param dataImportStatus - DataImportStatus
     */
    public ClientsImportRequest(final String tenantId, final List<ClientExpanded> clients,
            final String userKey, final List<Centre> availableCenters,
            final DataMigrationEvent event, final DataImportStatus dataImportStatus) {
        // The parameter order differs from the base: availableCenters comes between userKey and
        // event.
        super(tenantId, clients, userKey, event, dataImportStatus);
        this.availableCenters = availableCenters;
    }

    /**
     * Get available centers
     * 
     * @return available centers
     */
    public List<Centre> getAvailableCenters() {
        return availableCenters;
    }

}
