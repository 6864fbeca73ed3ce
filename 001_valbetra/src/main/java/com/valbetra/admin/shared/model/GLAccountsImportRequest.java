/*
 * Import request for general ledger account import details; it passes the entities, migration
 * event and import status to the base class and adds no fields or behaviour.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.accounting.server.model.GLAccountImportDetails;
import com.valbetra.admin.shared.model.importstatus.DataImportStatus;

import java.util.List;

public class GLAccountsImportRequest extends BaseImportRequest<GLAccountImportDetails> {

    public GLAccountsImportRequest(List<GLAccountImportDetails> entities, DataMigrationEvent event,
                                   DataImportStatus dataImportStatus) {
        super(entities, event, dataImportStatus);
    }
}
