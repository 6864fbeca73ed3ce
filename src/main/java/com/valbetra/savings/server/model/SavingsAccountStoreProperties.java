package com.valbetra.savings.server.model;

import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.NotificationDetails;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.util.List;

/**
 * Wrapper class to define properties for savings account creation and update.
 */
public class SavingsAccountStoreProperties {

    /**
     * New or updated savings account.
     */
    private SavingsAccount account;

    /**
     * Wrapped old account for an update.
     * Should be old savings account copy that is stored in database and being
     * updated and ONLY in that case.
     */
    private SavingsAccount dbOldAccount;

    /**
     * List of fields that changed on an update.
     * Optional, can be null or empty.
     */
    private List<FieldChangeName> changedFields = null;

    /**
     * Notification details of savings account create or update.
     */
    private NotificationDetails notificationDetails;

    /**
     * Whether activities should be stored.
     */
    private boolean storeActivities;

    /**
     * Optional note for savings account.
     * Can be null or empty.
     */
    private String notes = "";

    /**
     * Savings product of an account (optional).
     */
    private SavingsProduct product;

    /**
     * Loan account linked to the savings account.
     * Optional, can be <code>null</code>.
     */
    private LoanAccount linkedLoanAccount;

    /**
     * Constructor.
     * 
     * @param account the savings account to store
     */
    public SavingsAccountStoreProperties(SavingsAccount account) {
        // Only the account is required at construction. Every other property keeps its field
        // default until set: null, false, or an empty string for notes.
        this.account = account;
    }

    /**
     * @return the account
     */
    public SavingsAccount getAccount() {
        return account;
    }

    /**
     * @param account the account to set
     */
    public void setAccount(SavingsAccount account) {
        this.account = account;
    }

    /**
     * @return the dbOldAccount
     */
    public SavingsAccount getDbOldAccount() {
        // Non-null only for an update, where it holds the stored copy of the account. Leave it
        // null on create so the two cases stay distinguishable.
        return dbOldAccount;
    }

    /**
     * @param dbOldAccount the dbOldAccount to set
     */
    public void setDbOldAccount(SavingsAccount dbOldAccount) {
        this.dbOldAccount = dbOldAccount;
    }

    /**
     * @return the changedFields
     */
    public List<FieldChangeName> getChangedFields() {
        // Defaults to null. Consumers must treat null and empty lists as the same absence of
        // change data.
        return changedFields;
    }

    /**
     * @param changedFields the changedFields to set
     */
    public void setChangedFields(List<FieldChangeName> changedFields) {
        this.changedFields = changedFields;
    }

    /**
     * @return the notificationDetails
     */
    public NotificationDetails getNotificationDetails() {
        return notificationDetails;
    }

    /**
     * @param notificationDetails the notificationDetails to set
     */
    public void setNotificationDetails(NotificationDetails notificationDetails) {
        this.notificationDetails = notificationDetails;
    }

    /**
     * @return the storeActivities
     */
    public boolean isStoreActivities() {
        // Defaults to false, so activities are not stored unless a caller opts in explicitly.
        return storeActivities;
    }

    /**
     * @param storeActivities the storeActivities to set
     */
    public void setStoreActivities(boolean storeActivities) {
        this.storeActivities = storeActivities;
    }

    /**
     * Getter for notes.
     * Can return null.
     */
    public String getNotes() {
        // Starts as an empty string, but setNotes accepts null, so callers must handle both.
        return notes;
    }

    /**
     * Setter for notes.
     * 
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Savings product setter.
     * 
     * @param product value to set
     */
    public void setProduct(SavingsProduct product) {
        this.product = product;
    }

    /**
     * Savings product getter.
     */
    public SavingsProduct getProduct() {
        // Optional and null by default. Consumers needing the product must cope with its absence.
        return product;
    }

    /**
     * @return the linkedLoanAccount
     */
    public LoanAccount getLinkedLoanAccount() {
        // Null when no loan account is linked, which is also the default.
        return linkedLoanAccount;
    }

    /**
     * @param linkedLoanAccount the linkedLoanAccount to set
     */
    public void setLinkedLoanAccount(LoanAccount linkedLoanAccount) {
        this.linkedLoanAccount = linkedLoanAccount;
    }

}
