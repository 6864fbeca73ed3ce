package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.admin.server.dataimport.model.details.LoanAccountImportDetails;

import java.util.List;

/**
 * LoansImportRequest class contains the details regarding the request for importing loans based on
 * the incoming event type.
 * 
 *
 */
public class LoansImportRequest extends BaseImportRequest<LoanAccountImportDetails> {

    /**
     * Constructor
     * 
     * @param tenantId the tenant id
     * @param entities the entities that are being imported
     * @param userKey the user key
     * @param event the event
     * @param dataImportStatus data import status entity
     */
    public LoansImportRequest(final String tenantId, final List<LoanAccountImportDetails> entities,
            final String userKey, final DataMigrationEvent event,
            final DataImportStatus dataImportStatus) {
        // Passes every argument unchanged to the base. LoansImportRequest adds no state and only
        // fixes the entity type to LoanAccountImportDetails, so nothing here checks for null or
        // empty lists.
        super(tenantId, entities, userKey, event, dataImportStatus);

    }

}
