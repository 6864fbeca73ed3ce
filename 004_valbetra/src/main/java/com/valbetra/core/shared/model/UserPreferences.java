/*
 * Persistent per-user store of interface defaults: one saved column configuration per data view, a
 * default dashboard, a help flag, a custom view display mode and an ordered list of custom view
 * positions. getDefaultConfiguration maps a DataViewType to the matching configuration field, so
 * callers can look up a view's default without naming its getter. Every configuration and
 * dashboard reference is in the default fetch group, so it loads with the preferences. Each
 * reference's foreign key sets the column to null when the referenced row is deleted, so any of
 * these getters may return null.
 */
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
 * User preferences for various parts of the application.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class UserPreferences implements Serializable {

	/**
	 * Detached copies of this object are serialized, so changing this value makes copies
	 * serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -8450398381654537250L;

	/**
	 * UUIDHEX makes the persistence layer assign a 32-character hex string when the object is
	 * first stored, which fits the VARCHAR(32) column; until then the key is null.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/**
	 * Deleting the referenced COLUMNCONFIGURATION row sets this key column to null rather than
	 * blocking the delete, so the loan view then has no default; the configuration fields below
	 * follow the same rule.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTLOANCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultLoanColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTSAVINGSCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultSavingsColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTCLIENTCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultClientColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTGROUPCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultGroupColumnConfiguration;

	/**
	 * The stored column name is set here and differs from the field name, so renaming the field
	 * leaves the data in DEFAULTTRANSACTIONSLOOKUPCOLUMNCONFIGURATIONKEY, while changing the name
	 * here moves it to another column.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTTRANSACTIONSLOOKUPCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultLoanTransactionsLookupColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTSAVINGSTRANSACTIONSLOOKUPCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultSavingsTransactionsLookupColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTACTIVITIESLOOKUPCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultActivitiesLookupColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTREPAYMENTSCOLLECTIONCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultRepaymentsCollectionColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTLOANREPAYMENTSCOLLECTIONCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultLoanRepaymentsCollectionColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTDEPOSITSCOLLECTIONCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultDepositsCollectionColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTJOURNALENTRIESCOLUMNCONFIGURATIONKEY")
	private ColumnConfiguration defaultJournalEntriesColumnConfiguration;

	/**
	 * The three organization columns omit the word COLUMN from their names; the annotation, not
	 * the field name, decides where the value is stored.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTORGANIZATIONBRANCHESCONFIGURATIONKEY")
	private ColumnConfiguration defaultOrganizationBranchesColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTORGANIZATIONCENTRESCONFIGURATIONKEY")
	private ColumnConfiguration defaultOrganizationCentresColumnConfiguration;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTORGANIZATIONUSERSCONFIGURATIONKEY")
	private ColumnConfiguration defaultOrganizationUsersColumnConfiguration;

	/**
	 * Points at the DASHBOARD table; deleting that dashboard clears this reference to null in the
	 * same way as the configuration keys.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "DASHBOARD", columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Column(name = "DEFAULTDASHBOARDKEY")
	private Dashboard defaultDashboard;

	/**
	 * This initializer only affects new objects; a loaded object takes the stored value.
	 */
	@Persistent
	private boolean helpEnabled = true;

	/**
	 * New preferences start in LIST mode; a loaded object uses the stored mode instead.
	 */
	@Persistent
	private CustomViewMode customViewMode = CustomViewMode.LIST;

	/**
	 * Elements are dependent, so an element removed from this list or left behind when the owner
	 * is deleted is deleted too; on load the list is ordered by each element's index field in
	 * ascending order, so that field, not insertion order, decides the sequence.
	 */
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "true")
	@Order(extensions = @Extension(vendorName = "datanucleus", key = "list-ordering", value = "index ASC"))
	private List<CustomViewPosition> customViewsPositions = new ArrayList<>();

	/**
	 * There is no setter, because the key is generated when the object is stored.
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

	public void setDefaultLoanColumnConfiguration(ColumnConfiguration defaultLoanColumnConfiguration) {
		this.defaultLoanColumnConfiguration = defaultLoanColumnConfiguration;
	}

	public ColumnConfiguration getDefaultLoanColumnConfiguration() {
		return defaultLoanColumnConfiguration;
	}

	public void setDefaultSavingsColumnConfiguration(ColumnConfiguration defaultSavingsColumnConfiguration) {
		this.defaultSavingsColumnConfiguration = defaultSavingsColumnConfiguration;
	}

	public ColumnConfiguration getDefaultSavingsColumnConfiguration() {
		return defaultSavingsColumnConfiguration;
	}

	public void setDefaultClientColumnConfiguration(ColumnConfiguration defaultClientColumnConfiguration) {
		this.defaultClientColumnConfiguration = defaultClientColumnConfiguration;
	}

	public ColumnConfiguration getDefaultClientColumnConfiguration() {
		return defaultClientColumnConfiguration;
	}

	public void setDefaultGroupColumnConfiguration(ColumnConfiguration defaultGroupColumnConfiguration) {
		this.defaultGroupColumnConfiguration = defaultGroupColumnConfiguration;
	}

	public ColumnConfiguration getDefaultGroupColumnConfiguration() {
		return defaultGroupColumnConfiguration;
	}

	public ColumnConfiguration getDefaultRepaymentsCollectionColumnConfiguration() {
		return defaultRepaymentsCollectionColumnConfiguration;
	}

	public void setDefaultRepaymentsCollectionColumnConfiguration(
			ColumnConfiguration defaultRepaymentsCollectionColumnConfiguration) {
		this.defaultRepaymentsCollectionColumnConfiguration = defaultRepaymentsCollectionColumnConfiguration;
	}

	public ColumnConfiguration getDefaultLoanRepaymentsCollectionColumnConfiguration() {
		return defaultLoanRepaymentsCollectionColumnConfiguration;
	}

	public void setDefaultLoanRepaymentsCollectionColumnConfiguration(
			ColumnConfiguration defaultLoanRepaymentsCollectionColumnConfiguration) {
		this.defaultLoanRepaymentsCollectionColumnConfiguration = defaultLoanRepaymentsCollectionColumnConfiguration;
	}

	public ColumnConfiguration getDefaultDepositsCollectionColumnConfiguration() {
		return defaultDepositsCollectionColumnConfiguration;
	}

	public void setDefaultDepositsCollectionColumnConfiguration(
			ColumnConfiguration defaultDepositsCollectionColumnConfiguration) {
		this.defaultDepositsCollectionColumnConfiguration = defaultDepositsCollectionColumnConfiguration;
	}

	/**
	 * Writes the loan transactions lookup field even though the parameter name omits the word
	 * loan.
	 */
	public void setDefaultLoanTransactionsLookupColumnConfiguration(
			ColumnConfiguration defaultTransactionsLookupColumnConfiguration) {
		this.defaultLoanTransactionsLookupColumnConfiguration = defaultTransactionsLookupColumnConfiguration;
	}

	public ColumnConfiguration getDefaultLoanTransactionsLookupColumnConfiguration() {
		return defaultLoanTransactionsLookupColumnConfiguration;
	}

	public void setDefaultSavingsTransactionsLookupColumnConfiguration(
			ColumnConfiguration defaultSavingsTransactionsLookupColumnConfiguration) {
		this.defaultSavingsTransactionsLookupColumnConfiguration = defaultSavingsTransactionsLookupColumnConfiguration;
	}

	public ColumnConfiguration getDefaultSavingsTransactionsLookupColumnConfiguration() {
		return defaultSavingsTransactionsLookupColumnConfiguration;
	}

	public void setDefaultActivitiesLookupColumnConfiguration(
			ColumnConfiguration defaultActivitiesLookupColumnConfiguration) {
		this.defaultActivitiesLookupColumnConfiguration = defaultActivitiesLookupColumnConfiguration;
	}

	public ColumnConfiguration getDefaultActivitiesLookupColumnConfiguration() {
		return defaultActivitiesLookupColumnConfiguration;
	}

	public void setDefaultJournalEntriesColumnConfiguration(
			ColumnConfiguration defaultJournalEntriesColumnConfiguration) {
		this.defaultJournalEntriesColumnConfiguration = defaultJournalEntriesColumnConfiguration;
	}

	public ColumnConfiguration getDefaultJournalEntriesColumnConfiguration() {
		return defaultJournalEntriesColumnConfiguration;
	}

	public ColumnConfiguration getDefaultOrganizationBranchesColumnConfiguration() {
		return defaultOrganizationBranchesColumnConfiguration;
	}

	public void setDefaultOrganizationBranchesColumnConfiguration(
			ColumnConfiguration defaultOrganizationBranchesColumnConfiguration) {
		this.defaultOrganizationBranchesColumnConfiguration = defaultOrganizationBranchesColumnConfiguration;
	}

	public void setDefaultOrganizationCentresColumnConfiguration(
			ColumnConfiguration defaultOrganizationCentresColumnConfiguration) {
		this.defaultOrganizationCentresColumnConfiguration = defaultOrganizationCentresColumnConfiguration;
	}

	public ColumnConfiguration getDefaultOrganizationCentresColumnConfiguration() {
		return defaultOrganizationCentresColumnConfiguration;
	}

	public void setDefaultOrganizationUsersColumnConfiguration(
			ColumnConfiguration defaultOrganizationUsersColumnConfiguration) {
		this.defaultOrganizationUsersColumnConfiguration = defaultOrganizationUsersColumnConfiguration;
	}

	public ColumnConfiguration getDefaultOrganizationUsersColumnConfiguration() {
		return defaultOrganizationUsersColumnConfiguration;
	}

	public void setDefaultDashboard(Dashboard defaultDashboard) {
		this.defaultDashboard = defaultDashboard;
	}

	public Dashboard getDefaultDashboard() {
		return defaultDashboard;
	}

	public void setHelpEnabled(boolean helpEnabled) {
		this.helpEnabled = helpEnabled;
	}

	public boolean isHelpEnabled() {
		return helpEnabled;
	}

	/**
	 * Short hand method to get the default column configuration for a given {@link DataViewType}. For unsupported
	 * types it returns null
	 * 
	 * @param viewType
	 * @return
	 */
	public ColumnConfiguration getDefaultConfiguration(DataViewType viewType) {
		// A null viewType makes this switch throw NullPointerException before any case is chosen.
		// Example: LOANS returns defaultLoanColumnConfiguration, which is itself null if never set
		// or if its row was deleted.
		switch (viewType) {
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
			// REPAYMENT_REPAYMENTS_COLLECTION maps to the general repayments collection field, and
			// LOANS_REPAYMENTS_COLLECTION maps to the loan one.
			case REPAYMENT_REPAYMENTS_COLLECTION:
				return defaultRepaymentsCollectionColumnConfiguration;
			case LOANS_REPAYMENTS_COLLECTION:
				return defaultLoanRepaymentsCollectionColumnConfiguration;
			case DEPOSITS_COLLECTION:
				return defaultDepositsCollectionColumnConfiguration;
			case JOURNAL_ENTRY:
				return defaultJournalEntriesColumnConfiguration;
			case ORGANIZATION_BRANCHES:
				return defaultOrganizationBranchesColumnConfiguration;
			case ORGANIZATION_CENTRES:
				return defaultOrganizationCentresColumnConfiguration;
			case ORGANIZATION_USERS:
				return defaultOrganizationUsersColumnConfiguration;

			// Any DataViewType without a field here, including constants added later, returns
			// null, so a caller cannot tell an unsupported type from a supported one with no
			// default.
			default:
				return null;
		}
	}

	public CustomViewMode getCustomViewMode() {
		return customViewMode;
	}

	public void setCustomViewMode(CustomViewMode customViewMode) {
		this.customViewMode = customViewMode;
	}

	/**
	 * Returns the live persisted list, so adding, removing or reordering through it changes what
	 * is stored, and removed elements are deleted as dependents.
	 */
	public List<CustomViewPosition> getCustomViewsPositions() {
		return customViewsPositions;
	}

	/**
	 * Replaces the whole list; the elements of the old list are no longer in it and count as
	 * removed dependents.
	 */
	public void setCustomViewsPositions(List<CustomViewPosition> customViewsPositions) {
		this.customViewsPositions = customViewsPositions;
	}

}
