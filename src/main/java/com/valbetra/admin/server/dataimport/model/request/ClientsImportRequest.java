/*
 * Wraps the client records of an import session with the session's root event and error collector,
 * and tags the request as a client import so code handling any request type can tell which
 * entities it holds.
 */
package com.valbetra.admin.server.dataimport.model.request;

import com.valbetra.admin.server.dataimport.DataImportErrorCollector;
import com.valbetra.admin.server.dataimport.model.details.ClientImportDetails;
import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.admin.shared.model.DataMigrationEvent;

import java.util.List;

/**
 * Class that represents a clients import request
 */
public class ClientsImportRequest extends BaseImportRequest<ClientImportDetails> {

    /**
     * Stores all three arguments in the base request as given, without checking for null.
     */
    public ClientsImportRequest(List<ClientImportDetails> clients, DataMigrationEvent event,
            DataImportErrorCollector errorCollector) {
        super(clients, event, errorCollector);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImportEntityType getEntitiesType() {
        return ImportEntityType.CLIENT;
    }
}
