/*
 * Import request for GLAccountImportDetails entries. It adds the importing user's key, a
 * DataMigrationEvent and a DataImportStatus to the base entity list and tenant ID. All values are
 * fixed in the constructor, and no setters exist to change them afterwards.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.accounting.server.model.GLAccountImportDetails;
import com.valbetra.admin.shared.model.importstatus.DataImportStatus;

import java.util.List;

public class GLAccountsImportRequest extends BaseImportRequest<GLAccountImportDetails> {

    private String userKey;
    private DataMigrationEvent event;
    private DataImportStatus dataImportStatus;
    
    public GLAccountsImportRequest(List<GLAccountImportDetails> entities, String tenantId,
            String userKey, DataMigrationEvent event, DataImportStatus dataImportStatus) {
        super(entities, tenantId);
        this.userKey = userKey;
        this.event = event;
        this.dataImportStatus = dataImportStatus;
    }

    public DataMigrationEvent getEvent() {
        return event;
    }

    public DataImportStatus getDataImportStatus() {
        return dataImportStatus;
    }

    public String getUserKey() {
        return userKey;
    }
}
