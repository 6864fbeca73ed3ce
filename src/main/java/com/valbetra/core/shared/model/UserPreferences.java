package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.CustomViewMode;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.dashboard.shared.model.Dashboard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Representation of user preferences used to store additional attributes.
 *
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class UserPreferences implements Serializable {

    /**
     * The class serial version UID.
     */
    private static final long serialVersionUID = -8450398381654537250L;

    /**
     * The key is generated as a UUID in hex form, which is 32 characters long and matches the
     * VARCHAR length of 32. It stays null until the object is persisted.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * With deleteAction NULL, deleting the referenced COLUMNCONFIGURATION row sets this key column
     * to null instead of blocking the delete or cascading to this row. Every default configuration
     * getter may therefore return null even after it was set. The same rule holds for each foreign
     * key below.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTLOANCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultLoanColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTSAVINGSCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultSavingsColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTCLIENTCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultClientColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTGROUPCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultGroupColumnConfiguration;

    /**
     * The column is named DEFAULTTRANSACTIONSLOOKUP, without LOAN, while the field refers to loan
     * transactions. The savings lookup uses its own separate column.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTTRANSACTIONSLOOKUPCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultLoanTransactionsLookupColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTSAVINGSTRANSACTIONSLOOKUPCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultSavingsTransactionsLookupColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTACTIVITIESLOOKUPCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultActivitiesLookupColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTREPAYMENTSCOLLECTIONCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultRepaymentsCollectionColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTLOANREPAYMENTSCOLLECTIONCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultLoanRepaymentsCollectionColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTDEPOSITSCOLLECTIONCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultDepositsCollectionColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTJOURNALENTRIESCOLUMNCONFIGURATIONKEY")
    private ColumnConfiguration defaultJournalEntriesColumnConfiguration;

    /**
     * The column names for the three organization fields drop the word COLUMN that the field names
     * contain. They must stay as written so they match the existing schema.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTORGANIZATIONBRANCHESCONFIGURATIONKEY")
    private ColumnConfiguration defaultOrganizationBranchesColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTORGANIZATIONCENTRESCONFIGURATIONKEY")
    private ColumnConfiguration defaultOrganizationCentresColumnConfiguration;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTORGANIZATIONUSERSCONFIGURATIONKEY")
    private ColumnConfiguration defaultOrganizationUsersColumnConfiguration;
    
    /**
     * The column name has no KEY suffix, unlike the other foreign key columns. Renaming it to
     * match the others would point the mapping at a different column than the existing table uses.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTTASKSCOLUMNCONFIGURATION")
    private ColumnConfiguration defaultTasksColumnConfiguration;

    /**
     * The dashboard key follows the same rule: deleting the DASHBOARD row nulls this column, so
     * getDefaultDashboard may return null.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "DASHBOARD", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "DEFAULTDASHBOARDKEY")
    private Dashboard defaultDashboard;

    /**
     * New preferences start with help enabled. Rows stored before this default took effect get
     * whatever value the column holds.
     */
    @Persistent
    private boolean helpEnabled = true;

    /**
     * Deprecated but still persisted. New instances default to LIST so that reading this value
     * never finds it unset on an object created in code.
     */
    @Persistent
    @Deprecated
    private CustomViewMode customViewMode = CustomViewMode.LIST;

    /**
     * Each CustomViewPosition is a dependent element, so removing it from this list or replacing
     * the list deletes the position from the datastore. The DataNucleus "index ASC" extension
     * reloads the elements sorted by their index field, so the order seen after a reload follows
     * index, not insertion order.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @Order(extensions = @Extension(vendorName = "datanucleus", key = "list-ordering", value = "index ASC"))
    private List<CustomViewPosition> customViewsPositions = new ArrayList<CustomViewPosition>();

    /**
     * Get the encodedKey.
     * 
     * @return the encodedKey.
     */
    public String getEncodedKey() {
        // Returns null for an instance that has not been persisted yet, because the key is
        // generated only when the object is stored.
        return encodedKey;
    }

    /**
     * Set the default loan column configuration.
     * 
     * @param defaultLoanColumnConfiguration
     *            the loan column configuration.
     */
    public void setDefaultLoanColumnConfiguration(ColumnConfiguration defaultLoanColumnConfiguration) {
        this.defaultLoanColumnConfiguration = defaultLoanColumnConfiguration;
    }

    /**
     * Get the default loan column configuration.
     * 
     * @return the loan column configuration.
     */
    public ColumnConfiguration getDefaultLoanColumnConfiguration() {
        return defaultLoanColumnConfiguration;
    }

    /**
     * Set the default savings column configuration.
     * 
     * @param defaultSavingsColumnConfiguration
     *            the savings column configuration.
     */
    public void setDefaultSavingsColumnConfiguration(ColumnConfiguration defaultSavingsColumnConfiguration) {
        this.defaultSavingsColumnConfiguration = defaultSavingsColumnConfiguration;
    }

    /**
     * Get the default savings column configuration.
     * 
     * @return the savings column configuration.
     */
    public ColumnConfiguration getDefaultSavingsColumnConfiguration() {
        return defaultSavingsColumnConfiguration;
    }

    /**
     * Set the default client column configuration.
     * 
     * @param defaultClientColumnConfiguration
     *            the client column configuration.
     */
    public void setDefaultClientColumnConfiguration(ColumnConfiguration defaultClientColumnConfiguration) {
        this.defaultClientColumnConfiguration = defaultClientColumnConfiguration;
    }

    /**
     * Get the default client column configuration.
     * 
     * @return the client column configuration.
     */
    public ColumnConfiguration getDefaultClientColumnConfiguration() {
        return defaultClientColumnConfiguration;
    }

    /**
     * Set the default group column configuration.
     * 
     * @param defaultGroupColumnConfiguration
     *            the group column configuration.
     */
    public void setDefaultGroupColumnConfiguration(ColumnConfiguration defaultGroupColumnConfiguration) {
        this.defaultGroupColumnConfiguration = defaultGroupColumnConfiguration;
    }

    /**
     * Get the default group column configuration.
     * 
     * @return the group column configuration.
     */
    public ColumnConfiguration getDefaultGroupColumnConfiguration() {
        return defaultGroupColumnConfiguration;
    }

    /**
     * Get the default repayments collection configuration.
     * 
     * @return the default repayments collection configuration.
     */
    public ColumnConfiguration getDefaultRepaymentsCollectionColumnConfiguration() {
        return defaultRepaymentsCollectionColumnConfiguration;
    }

    /**
     * Set the default repayments collection configuration.
     * 
     * @param defaultRepaymentsCollectionColumnConfiguration
     *            the default repayments collection configuration.
     */
    public void setDefaultRepaymentsCollectionColumnConfiguration(
            ColumnConfiguration defaultRepaymentsCollectionColumnConfiguration) {
        this.defaultRepaymentsCollectionColumnConfiguration = defaultRepaymentsCollectionColumnConfiguration;
    }

    /**
     * Get the default loan repayments collection configuration.
     * 
     * @return the default loan repayments collection configuration.
     */
    public ColumnConfiguration getDefaultLoanRepaymentsCollectionColumnConfiguration() {
        return defaultLoanRepaymentsCollectionColumnConfiguration;
    }

    /**
     * Set the default loan repayments collection configuration.
     * 
     * @param defaultLoanRepaymentsCollectionColumnConfiguration
     *            the default loan repayments collection configuration.
     */
    public void setDefaultLoanRepaymentsCollectionColumnConfiguration(
            ColumnConfiguration defaultLoanRepaymentsCollectionColumnConfiguration) {
        this.defaultLoanRepaymentsCollectionColumnConfiguration = defaultLoanRepaymentsCollectionColumnConfiguration;
    }

    /**
     * Get the default deposits collection configuration.
     * 
     * @return the default deposits collection configuration.
     */
    public ColumnConfiguration getDefaultDepositsCollectionColumnConfiguration() {
        return defaultDepositsCollectionColumnConfiguration;
    }

    /**
     * Set the default deposits collection configuration.
     * 
     * @param defaultDepositsCollectionColumnConfiguration
     *            the default deposits collection configuration.
     */
    public void setDefaultDepositsCollectionColumnConfiguration(
            ColumnConfiguration defaultDepositsCollectionColumnConfiguration) {
        this.defaultDepositsCollectionColumnConfiguration = defaultDepositsCollectionColumnConfiguration;
    }

    /**
     * Set the default transactions lookup column configuration.
     * 
     * @param defaultTransactionsLookupColumnConfiguration
     *            the transactions lookup column configuration.
     */
    public void setDefaultLoanTransactionsLookupColumnConfiguration(
            ColumnConfiguration defaultTransactionsLookupColumnConfiguration) {
        this.defaultLoanTransactionsLookupColumnConfiguration = defaultTransactionsLookupColumnConfiguration;
    }

    /**
     * Get the default transactions lookup column configuration.
     * 
     * @return the transactions lookup column configuration.
     */
    public ColumnConfiguration getDefaultLoanTransactionsLookupColumnConfiguration() {
        return defaultLoanTransactionsLookupColumnConfiguration;
    }

    /**
     * Set the default transactions lookup column configuration.
     * 
     * @param defaultSavingsTransactionsLookupColumnConfiguration
     *            the transactions lookup column configuration.
     */
    public void setDefaultSavingsTransactionsLookupColumnConfiguration(
            ColumnConfiguration defaultSavingsTransactionsLookupColumnConfiguration) {
        this.defaultSavingsTransactionsLookupColumnConfiguration = defaultSavingsTransactionsLookupColumnConfiguration;
    }

    /**
     * Get the default transactions lookup column configuration.
     * 
     * @return the transactions lookup column configuration.
     */
    public ColumnConfiguration getDefaultSavingsTransactionsLookupColumnConfiguration() {
        return defaultSavingsTransactionsLookupColumnConfiguration;
    }

    /**
     * Set the default activities lookup column configuration.
     * 
     * @param defaultActivitiesLookupColumnConfiguration
     *            the activities lookup column configuration.
     */
    public void setDefaultActivitiesLookupColumnConfiguration(
            ColumnConfiguration defaultActivitiesLookupColumnConfiguration) {
        this.defaultActivitiesLookupColumnConfiguration = defaultActivitiesLookupColumnConfiguration;
    }

    /**
     * Get the default activities lookup column configuration.
     * 
     * @return the activities lookup column configuration.
     */
    public ColumnConfiguration getDefaultActivitiesLookupColumnConfiguration() {
        return defaultActivitiesLookupColumnConfiguration;
    }

    /**
     * Set the default journal entries column configuration.
     * 
     * @param defaultJournalEntriesColumnConfiguration
     *            the journal entries column configuration.
     */
    public void setDefaultJournalEntriesColumnConfiguration(ColumnConfiguration defaultJournalEntriesColumnConfiguration) {
        this.defaultJournalEntriesColumnConfiguration = defaultJournalEntriesColumnConfiguration;
    }

    /**
     * Get the default journal entries column configuration.
     * 
     * @return the journal entries column configuration.
     */
    public ColumnConfiguration getDefaultJournalEntriesColumnConfiguration() {
        return defaultJournalEntriesColumnConfiguration;
    }

    /**
     * Get the organization branches column configuration.
     * 
     * @return the organization branches column configuration.
     */
    public ColumnConfiguration getDefaultOrganizationBranchesColumnConfiguration() {
        return defaultOrganizationBranchesColumnConfiguration;
    }

    /**
     * Set the default organization branches column configuration.
     * 
     * @param defaultOrganizationBranchesColumnConfiguration
     *            the default organization branches column configuration.
     */
    public void setDefaultOrganizationBranchesColumnConfiguration(
            ColumnConfiguration defaultOrganizationBranchesColumnConfiguration) {
        this.defaultOrganizationBranchesColumnConfiguration = defaultOrganizationBranchesColumnConfiguration;
    }

    /**
     * Set the default organization centres configuration.
     * 
     * @param defaultOrganizationCentresColumnConfiguration
     *            the column configuration for the organization centres.
     */
    public void setDefaultOrganizationCentresColumnConfiguration(
            ColumnConfiguration defaultOrganizationCentresColumnConfiguration) {
        this.defaultOrganizationCentresColumnConfiguration = defaultOrganizationCentresColumnConfiguration;
    }

    /**
     * Get the organization centres configuration.
     * 
     * @return configuration for the organization centres.
     */
    public ColumnConfiguration getDefaultOrganizationCentresColumnConfiguration() {
        return defaultOrganizationCentresColumnConfiguration;
    }

    /**
     * Set the default organization users column configuration.
     * 
     * @param defaultOrganizationUsersColumnConfiguration
     *            the organization users column configuration.
     */
    public void setDefaultOrganizationUsersColumnConfiguration(
            ColumnConfiguration defaultOrganizationUsersColumnConfiguration) {
        this.defaultOrganizationUsersColumnConfiguration = defaultOrganizationUsersColumnConfiguration;
    }

    /**
     * Get the organization users column configuration.
     * 
     * @return the organization users column configuration.
     */
    public ColumnConfiguration getDefaultOrganizationUsersColumnConfiguration() {
        return defaultOrganizationUsersColumnConfiguration;
    }

    /**
     * Set the default dashboard.
     * 
     * @param defaultDashboard
     *            the dashboard.
     */
    public void setDefaultDashboard(Dashboard defaultDashboard) {
        this.defaultDashboard = defaultDashboard;
    }

    /**
     * Get the default dashboard.
     * 
     * @return the default dashboard.
     */
    public Dashboard getDefaultDashboard() {
        return defaultDashboard;
    }

    /**
     * Set the helpEnabled.
     * 
     * @param helpEnabled
     *            the helpEnabled to set.
     */
    public void setHelpEnabled(boolean helpEnabled) {
        this.helpEnabled = helpEnabled;
    }

    /**
     * Get the helpEnabled.
     * 
     * @return the helpEnabled.
     */
    public boolean isHelpEnabled() {
        return helpEnabled;
    }

    /**
     * Get the default column configuration for the given view type.
     * 
     * @param viewType
     *            the data view type.
     * @return the matching column configuration, or null if the view type has none.
     */
    public ColumnConfiguration getDefaultConfiguration(DataViewType viewType) {
        // A null viewType makes the switch throw NullPointerException before any case is tried.
        // Any DataViewType constant not listed here falls to the default branch and yields null,
        // so a newly added view type silently has no default configuration until a case is added
        // for it.
        switch (viewType){
            case CLIENT:
                return defaultClientColumnConfiguration;
            case GROUP:
                return defaultGroupColumnConfiguration;
            case LOANS:
                return defaultLoanColumnConfiguration;
            case SAVINGS:
                return defaultSavingsColumnConfiguration;
            case LOAN_TRANSACTIONS_LOOKUP:
                return defaultLoanTransactionsLookupColumnConfiguration;
            case SAVINGS_TRANSACTIONS_LOOKUP:
                return defaultSavingsTransactionsLookupColumnConfiguration;
            case ACTIVITIES_LOOKUP:
                return defaultActivitiesLookupColumnConfiguration;
            // This case maps REPAYMENT_REPAYMENTS_COLLECTION to the general repayments slot.
            // LOANS_REPAYMENTS_COLLECTION maps to a separate loan slot.
            case REPAYMENT_REPAYMENTS_COLLECTION: 
                return defaultRepaymentsCollectionColumnConfiguration;
            case LOANS_REPAYMENTS_COLLECTION:
                return defaultLoanRepaymentsCollectionColumnConfiguration;
            case DEPOSITS_COLLECTION:
                return defaultDepositsCollectionColumnConfiguration;
            case JOURNAL_ENTRY:
                return defaultJournalEntriesColumnConfiguration;
            case ADMIN_BRANCHES:
                return defaultOrganizationBranchesColumnConfiguration;
            case ADMIN_CENTRES:
                return defaultOrganizationCentresColumnConfiguration;
            case ADMIN_USERS:
                return defaultOrganizationUsersColumnConfiguration;
            // The ALL_TASKS view type maps to the tasks configuration, whose column name breaks
            // the naming pattern of the others.
            case ALL_TASKS:
                return defaultTasksColumnConfiguration;
            // Null here means the view type has no default slot at all; a listed case can also
            // return null when its slot was never set or its configuration row was deleted.
            // Callers cannot tell these two situations apart from the return value.
            default:
                return null;
        }
    }

    /**
     * Get the custom view mode.
     * 
     * @return the currently accepted view mode.
     */
    @Deprecated
    public CustomViewMode getCustomViewMode() {
        return customViewMode;
    }

    /**
     * Set the custom view mode.
     * 
     * @param customViewMode
     *            current view mode
     */
    @Deprecated
    public void setCustomViewMode(CustomViewMode customViewMode) {
        this.customViewMode = customViewMode;
    }

    /**
     * Get the custom views positioning
     * 
     * @return the positions for the custom views
     */
    public List<CustomViewPosition> getCustomViewsPositions() {
        // The live persisted list is returned, not a copy. Adding or removing elements on it
        // changes what is stored, and removed elements are deleted because the elements are
        // dependent.
        return customViewsPositions;
    }

    /**
     * Set the custom views positions
     * 
     * @param customViewsPositions
     *            list with the custom views positions
     */
    public void setCustomViewsPositions(List<CustomViewPosition> customViewsPositions) {
        // The list passed in becomes the persisted, dependent collection, so positions left out of
        // the new list are deleted. Passing null leaves the field null, and callers of the getter
        // must then handle a null list.
        this.customViewsPositions = customViewsPositions;
    }

    /**
     * Get the default tasks page configuration.
     * 
     * @return the default tasks page configuration.
     */
    public ColumnConfiguration getDefaultTasksColumnConfiguration() {
        return defaultTasksColumnConfiguration;
    }

    /**
     * Set the default tasks page configuration.
     * 
     * @param defaultTasksColumnConfiguration
     *            the default tasks page configuration
     */
    public void setDefaultTasksColumnConfiguration(ColumnConfiguration defaultTasksColumnConfiguration) {
        this.defaultTasksColumnConfiguration = defaultTasksColumnConfiguration;
    }
}
