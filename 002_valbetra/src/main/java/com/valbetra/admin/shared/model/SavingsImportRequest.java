/*
 * Import request for SavingsAccountImportDetails entries. Alongside the base entity list and
 * tenant ID, it holds the importing user's key, a DataMigrationEvent and a DataImportStatus. Each
 * value is assigned once in the constructor and can then only be read through its getter.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.savings.server.model.SavingsAccountImportDetails;

import java.util.List;

public class SavingsImportRequest extends BaseImportRequest<SavingsAccountImportDetails> {

    private String userKey;
    private DataMigrationEvent event;
    private DataImportStatus dataImportStatus;

    public SavingsImportRequest(List<SavingsAccountImportDetails> entities, String tenantId,
            String userKey, DataMigrationEvent event, DataImportStatus dataImportStatus) {
        super(entities, tenantId);
        this.userKey = userKey;
        this.event = event;
        this.dataImportStatus = dataImportStatus;
    }
    
    public String getUserKey() {
        return userKey;
    }
    
    public DataMigrationEvent getEvent() {
        return event;
    }
    
    public DataImportStatus getDataImportStatus() {
        return dataImportStatus;
    }
}
