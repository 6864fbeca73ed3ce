/*
 * Import request for clients: besides the clients, migration event and import status kept by the
 * base class, it holds the list of available centres that the client import needs and returns it
 * unchanged.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.clients.shared.model.ClientExpanded;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

public class ClientsImportRequest extends BaseImportRequest<ClientExpanded> {

    /**
     * The list of all centers, required for client import
     */
    private List<Centre> availableCenters;

    public ClientsImportRequest(List<ClientExpanded> clients, List<Centre> availableCenters, DataMigrationEvent event,
                                DataImportStatus dataImportStatus) {
        super(clients, event, dataImportStatus);
        this.availableCenters = availableCenters;
    }

    public List<Centre> getAvailableCenters() {
        return availableCenters;
    }
}
