/*
 * Import request for savings account import details that only forwards the entities, migration
 * event and import status to the base class constructor.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.savings.server.model.SavingsAccountImportDetails;

import java.util.List;

public class SavingsImportRequest extends BaseImportRequest<SavingsAccountImportDetails> {

    public SavingsImportRequest(List<SavingsAccountImportDetails> entities, DataMigrationEvent event,
                                DataImportStatus dataImportStatus) {
        super(entities, event, dataImportStatus);
    }
}
