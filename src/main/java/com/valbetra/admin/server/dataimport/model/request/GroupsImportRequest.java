package com.valbetra.admin.server.dataimport.model.request;

import com.valbetra.admin.server.dataimport.DataImportErrorCollector;
import com.valbetra.admin.server.dataimport.model.details.GroupImportDetails;
import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.admin.shared.model.DataMigrationEvent;

import java.util.List;

/**
 * Class that represents a groups import request
 */
public class GroupsImportRequest extends BaseImportRequest<GroupImportDetails> {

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
    public GroupsImportRequest(List<GroupImportDetails> entities, DataMigrationEvent event,
            DataImportErrorCollector errorCollector) {
        // All state lives in the base class; this subclass only fixes the entity type.
        super(entities, event, errorCollector);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImportEntityType getEntitiesType() {
        // Fixed for every group request, whatever the list holds.
        return ImportEntityType.GROUP;
    }
}
