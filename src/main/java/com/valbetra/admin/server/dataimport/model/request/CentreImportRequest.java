package com.valbetra.admin.server.dataimport.model.request;

import com.valbetra.admin.server.dataimport.DataImportErrorCollector;
import com.valbetra.admin.server.dataimport.model.details.CentreImportDetails;
import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.admin.shared.model.DataMigrationEvent;

import java.util.List;

/**
 * Class that represents a centre import request
 */
public class CentreImportRequest extends BaseImportRequest<CentreImportDetails> {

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
    public CentreImportRequest(List<CentreImportDetails> entities, DataMigrationEvent event,
            DataImportErrorCollector errorCollector) {
        // All state lives in the base class; this subclass only fixes the entity type.
        super(entities, event, errorCollector);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImportEntityType getEntitiesType() {
        // Fixed for every centre request, whatever the list holds.
        return ImportEntityType.CENTRE;
    }
}
