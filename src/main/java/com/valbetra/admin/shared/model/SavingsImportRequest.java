/*
 * Binds the generic import request to savings account import details. It adds no state or behavior
 * and passes tenant, entities, user key, migration event and import status straight to
 * BaseImportRequest.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.savings.server.model.SavingsAccountImportDetails;

import java.util.List;

/**
 * DTO for incoming requests for import create/update savings.
 */
public class SavingsImportRequest extends BaseImportRequest<SavingsAccountImportDetails> {

    public SavingsImportRequest(String tenantId, List<SavingsAccountImportDetails> entities, String userKey, DataMigrationEvent migrationEvent, DataImportStatus dataImportStatus) {
        super(tenantId, entities, userKey, migrationEvent, dataImportStatus);
    }

}
