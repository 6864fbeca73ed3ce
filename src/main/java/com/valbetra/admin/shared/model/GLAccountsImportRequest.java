package com.valbetra.admin.shared.model;

import com.valbetra.admin.server.dataimport.model.details.GLAccountImportDetails;
import com.valbetra.admin.shared.model.importstatus.DataImportStatus;

import java.util.List;

/**
 * GLAccountsImportRequest class contains the details regarding the request for importing GL
 * accounts based on the incoming event type.
 * 
 *
 */
public class GLAccountsImportRequest extends BaseImportRequest<GLAccountImportDetails> {

    /**
     * Constructor
     * 
     * @param entities the entities that are being imported
     * @param tenantId the tenant id
     * @param userKey the user key
     * @param event the event
     * @param dataImportStatus data import status entity
     */
    public GLAccountsImportRequest(final List<GLAccountImportDetails> entities,
            final String tenantId, final String userKey,
            final DataMigrationEvent event,
            final DataImportStatus dataImportStatus) {
        // Entities come first in this constructor, but tenantId comes first in the base call.
        // Because the types differ, a swapped call fails to compile rather than mixing values.
        super(tenantId, entities, userKey, event, dataImportStatus);
    }

}
