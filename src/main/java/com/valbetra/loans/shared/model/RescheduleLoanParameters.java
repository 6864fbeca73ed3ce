package com.valbetra.loans.shared.model;

import java.io.Serializable;

/**
 * 
 * Data required by activity when executing re-scheduling logic
 * 
 */
public class RescheduleLoanParameters implements Serializable {

    public static enum RescheduleType {
        RESCHEDULE,
        RESCHEDULE_WRITE_OFF,
        REFINANCE
    };

    /**
     * Keep this value unchanged unless serialized forms are meant to become incompatible.
     */
    private static final long serialVersionUID = 6435877247312450094L;

    private RescheduleType type;
    private String oldAccountKey;
    private LoanAccount newLoanAccount;

    /**
     * Package-private no-argument constructor; every field stays null.
     */
    RescheduleLoanParameters() {
    }

    /**
     * Will be used to configure reschedule process. Old account key will be assigned automatically during processing.
     * Allowed reschedule types: <b>RESCHEDULE, RESCHEDULE_WRITE_OFF<b>
     */
    public RescheduleLoanParameters(RescheduleType type) {
        // oldAccountKey and newLoanAccount remain null here and must be set before they are read.
        this.type = type;
    }

    /**
     * If reschedule or reschedule/write off is used -> newLoanAccount should have values for only these fields:<br>
     * <b>
     * partialApplication<br>
     * scheduleSettings<br>
     * purpose<br>
     * fundingSources<br>
     * assignedBranchKey<br>
     * assignedUserKey<br>
     * scheduleSettings<br>
     * performanceCycle<br>
     * </b>
     * 
     * If refinance is used - newLoanAccount should have values for all
     * 
     */
    public RescheduleLoanParameters(String oldAccountKey, LoanAccount newLoanAccount, RescheduleType type) {
        this.oldAccountKey = oldAccountKey;
        this.newLoanAccount = newLoanAccount;
        // This constructor does not check that the fields filled in on newLoanAccount match the
        // type.
        this.type = type;
    }

    /**
     * Will return one of the reschedule types: <b>RESCHEDULE, RESCHEDULE_WRITE_OFF, REFINANCE</b>
     */
    public RescheduleType getType() {
        return type;
    }

    /**
     * Type can be one of: <b>RESCHEDULE, RESCHEDULE_WRITE_OFF, REFINANCE</b>
     */
    public void setType(RescheduleType type) {
        // Nothing ties type to the contents of newLoanAccount after construction; changing it may
        // leave the pair inconsistent.
        this.type = type;
    }

    /**
     * Will return key of the loan to be rescheduled
     */
    public String getOldAccountKey() {
        return oldAccountKey;
    }

    /**
     * @param oldAccountKey the key of the loan to be rescheduled
     */
    public void setOldAccountKey(String oldAccountKey) {
        this.oldAccountKey = oldAccountKey;
    }

    /**
     * If reschedule or reschedule/write off is used -> newLoanAccount should have values for only these fields:<br>
     * <b>
     * partialApplication<br>
     * scheduleSettings<br>
     * purpose<br>
     * fundingSources<br>
     * assignedBranchKey<br>
     * assignedUserKey<br>
     * scheduleSettings<br>
     * performanceCycle<br>
     * </b>
     * 
     * If refinance is used - newLoanAccount should have values for all
     * 
     */
    public LoanAccount getNewLoanAccount() {
        return newLoanAccount;
    }

    /**
     * @param newLoanAccount the new loan account to set
     */
    public void setNewLoanAccount(LoanAccount newLoanAccount) {
        this.newLoanAccount = newLoanAccount;
    }

}
