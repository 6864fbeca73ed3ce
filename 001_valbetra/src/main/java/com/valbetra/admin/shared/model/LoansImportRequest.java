/*
 * Import request for loan account import details; the entities, migration event and import status
 * are passed to the base class, which stores them.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.loans.server.model.LoanAccountImportDetails;

import java.util.List;

public class LoansImportRequest extends BaseImportRequest<LoanAccountImportDetails> {

    public LoansImportRequest(List<LoanAccountImportDetails> entities, DataMigrationEvent event,
                              DataImportStatus dataImportStatus) {
        super(entities, event, dataImportStatus);
    }
}
