/*
 * Holds what was imported for one loan account: the migration event it came from and two repayment
 * schedules, a working one and an original one. This class only stores and returns values; it
 * checks nothing beyond null and emptiness.
 */
package com.valbetra.admin.server.dataimport.model;

import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.loans.shared.model.Repayment;

import java.util.List;

public class ImportedLoanDetails {

    /** DataMigrationEvent associated with this imported account */
    private DataMigrationEvent dataMigrationEvent;

    /*
     * The imported repayment schedule read from file. Will be null if not set.
     */
    private List<Repayment> importedSchedule;

    /**
     * Set on its own through setOriginalImportedSchedule; nothing here keeps it in step with
     * importedSchedule.
     */
    private List<Repayment> originalImportedSchedule;

    public ImportedLoanDetails(DataMigrationEvent dataMigrationEvent) {
        super();
        this.dataMigrationEvent = dataMigrationEvent;
    }

    public DataMigrationEvent getDataMigrationEvent() {
        return dataMigrationEvent;
    }

    /**
     * True when an event was passed to the constructor. The event has no setter, so the answer
     * never changes after construction.
     */
    public boolean hasImportedEvent() {
        return dataMigrationEvent != null;
    }

    public List<Repayment> getImportedSchedule() {
        return importedSchedule;
    }

    public void setImportedSchedule(List<Repayment> importedSchedule) {
        this.importedSchedule = importedSchedule;
    }

    /**
     * An empty list counts the same as null, so a true result means the list has at least one
     * repayment.
     */
    public boolean hasImportedSchedule() {
        return importedSchedule != null && !importedSchedule.isEmpty();
    }

    public List<Repayment> getOriginalImportedSchedule() {
        return originalImportedSchedule;
    }

    public void setOriginalImportedSchedule(List<Repayment> originalImportedSchedule) {
        this.originalImportedSchedule = originalImportedSchedule;
    }
}
