package com.valbetra.loans.server.model;

import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.loans.shared.model.Repayment;

import java.util.List;

/**
 * Used when calculating/retrieving the schedule of an imported loan
 * 
 */
public class ImportedLoanDetails {
    /**
     * If available, the {@link DataMigrationEvent} with which the loan was imported
     */
    private DataMigrationEvent dataMigrationEvent;
    
    /**
     * If available, the repayments from the import schedule
     */
    private List<Repayment> importedSchedule;

    /**
     * The schedule is not set here and starts as null, so hasImportedSchedule() is false until
     * setImportedSchedule is called with a non-empty list.
     */
    public ImportedLoanDetails(final DataMigrationEvent dataMigrationEvent) {
        super();
        this.dataMigrationEvent = dataMigrationEvent;
    }

    public DataMigrationEvent getDataMigrationEvent() {
        return dataMigrationEvent;
    }

    public void setDataMigrationEvent(DataMigrationEvent dataMigrationEvent) {
        this.dataMigrationEvent = dataMigrationEvent;
    }

    /**
     * Checks to see if this imported loan has an imported event
     * 
     * @return true if a data migration event is set, false otherwise
     */
    public boolean hasImportedEvent() {
        return dataMigrationEvent != null;
    }

    public List<Repayment> getImportedSchedule() {
        return importedSchedule;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through this
     * object.
     */
    public void setImportedSchedule(List<Repayment> importedSchedule) {
        this.importedSchedule = importedSchedule;
    }
    
    /**
     * Checks to see if this imported loan has an imported schedule
     * 
     * @return true if the imported schedule is set and not empty, false otherwise
     */
    public boolean hasImportedSchedule() {
        // A null list and an empty list both count as having no imported schedule.
        return importedSchedule != null && !importedSchedule.isEmpty();
    }
}
