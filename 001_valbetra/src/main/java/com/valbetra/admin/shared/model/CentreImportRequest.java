/*
 * Import request for centres: carries the centres, the migration event and the import status
 * through the shared base constructor and adds nothing else.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

public class CentreImportRequest extends BaseImportRequest<Centre> {

    public CentreImportRequest(List<Centre> entities, DataMigrationEvent event,
                               DataImportStatus dataImportStatus) {
        super(entities, event, dataImportStatus);
    }
}
