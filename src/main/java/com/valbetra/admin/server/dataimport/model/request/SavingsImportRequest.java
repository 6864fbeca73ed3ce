package com.valbetra.admin.server.dataimport.model.request;

import com.valbetra.admin.server.dataimport.DataImportErrorCollector;
import com.valbetra.admin.server.dataimport.model.details.SavingsAccountImportDetails;
import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.admin.shared.model.DataMigrationEvent;

import java.util.List;

/**
 * Class that represents a savings accounts import request
 */
public class SavingsImportRequest extends BaseImportRequest<SavingsAccountImportDetails> {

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
    public SavingsImportRequest(List<SavingsAccountImportDetails> entities, DataMigrationEvent event,
            DataImportErrorCollector errorCollector) {
        // All state lives in the base class; this subclass only fixes the entity type.
        super(entities, event, errorCollector);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImportEntityType getEntitiesType() {
        // Fixed for every savings account request, whatever the list holds.
        return ImportEntityType.SAVINGS_ACCOUNT;
    }
}
