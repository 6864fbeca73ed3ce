package com.valbetra.core.shared.model;

import com.valbetra.accounting.shared.column.GLJournalEntryListColumn;
import com.valbetra.clients.shared.column.ClientsListColumn;
import com.valbetra.clients.shared.column.GroupsListColumn;
import com.valbetra.core.shared.column.ListColumn;
import com.valbetra.core.shared.column.ListType;
import com.valbetra.loans.shared.column.LoansListColumn;
import com.valbetra.loans.shared.column.TransactionsLookupListColumn;
import com.valbetra.savings.shared.column.SavingsListColumn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The column (visibility/ordering) persistent configuration and how shall be
 * applied to the Lists of entities
 */
@PersistenceCapable(detachable = "true")
public class ColumnConfiguration implements Serializable {
    private static final long serialVersionUID = 6701058054015506612L;

    /** Auto generated id of the Column Configuration entity */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * List that holds pure string values of the selected Columns in the
     * configuration. The actual enum values kept on this list depends on the
     * List type kept in this configuration
     */
    @Persistent(defaultFetchGroup = "true", nullValue = NullValue.EXCEPTION)
    private List<String> columns;

    /** The type of the list the contents of this configuration will be applied */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private ListType listType;

    /** The name of the configuration. */
    @Column(jdbcType = "VARCHAR", length = 256)
    @Persistent
    private String name;

    /**
     * The user key of the user that created the column configurations(Optional).
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "USER", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent(defaultFetchGroup = "true")
    private String createdByUserKey;

    /**
     * Denotes if this column configuration is shared among users or not.
     * Default is false
     */
    @Persistent
    private Boolean shared = false;

    /**
     * A boolean indicating if totals columns for selected columns should be
     * calculated
     */
    @Persistent
    private Boolean includeTotals = false;

    /**
     * The default constructor for making fields JDO applicable
     */
    ColumnConfiguration() {
    }

    /**
     * Instantiates a new column configuration.
     * 
     * @param columns
     *            the columns
     * @param listType
     *            the list type
     */
    public ColumnConfiguration(List<? extends ListColumn> columns,
	    ListType listType) {
	// Same as the three-argument form with includeTotals false. shared keeps its default of false.
	this(columns, listType, false);
    }

    /**
     * Instantiates a new column configuration.
     * 
     * @param columns
     *            the columns
     * @param listType
     *            the list type
     * @param includeTotals
     *            true if totals should be included in view
     */
    public ColumnConfiguration(List<? extends ListColumn> columns,
	    ListType listType, boolean includeTotals) {
	setListColumns(columns);
	this.listType = listType;
	this.includeTotals = includeTotals;
    }

    /**
     * Instantiates a new {@code ColumnConfiguration}.
     * 
     * @param columns
     *            {@code List<ListColumn>} list columns
     * @param listType
     *            {@code ListType} list type
     * @param createdByUserKey
     *            {@code String} the user key
     */
    public ColumnConfiguration(List<? extends ListColumn> columns,
	    ListType listType, String createdByUserKey) {
	// This form leaves includeTotals and shared at their false defaults.
	setListColumns(columns);
	this.listType = listType;
	this.createdByUserKey = createdByUserKey;
    }

    /**
     * Gets the encoded key.
     * 
     * @return the encodedKey
     */
    public String getEncodedKey() {
	return encodedKey;
    }

    /**
     * Sets the columns configuration
     * 
     * @param columns
     *            the columns configuration to set
     */
    public void setListColumns(List<? extends ListColumn> columns) {
	setColumns(toStringList(columns));
    }

    /**
     * Gets the columns configuration for the list type of this configuration
     * 
     * @return The columns configuration for the list type
     */
    public List<? extends ListColumn> getListColumns() {
	return toListColumns();
    }

    /**
     * Sets the list type.
     * 
     * @param listType
     *            the listType to set
     */
    public void setListType(ListType listType) {
	this.listType = listType;
    }

    /**
     * Gets the list type. It determines what list columns should be kept and
     * applied
     * 
     * @return the listType
     */
    public ListType getListType() {
	return listType;
    }

    /**
     * Converts a list of List Columns to list of strings which Names are same
     * to the Enum's names
     * 
     * @param sortableCols
     *            the list of List columns to convert
     * @return The after conversion list of just strings
     */
    private List<String> toStringList(List<? extends ListColumn> sortableCols) {
	List<String> stringCols = new ArrayList<String>();
	for (ListColumn col : sortableCols) {
	    stringCols.add(col.toString());
	}
	return stringCols;
    }

    /**
     * Converts the stored column names to the List Columns of the list type
     * 
     * @return The after conversion list of List columns
     */
    private List<? extends ListColumn> toListColumns() {
	// listType must be non-null, since a switch on a null enum throws NullPointerException. Each
	// stored name must be a constant of the enum for that list type, otherwise valueOf throws
	// IllegalArgumentException.
	List<ListColumn> cols = new ArrayList<ListColumn>();
	switch (listType) {
	case CLIENT:
	    for (String str : getColumns()) {
		cols.add(ClientsListColumn.valueOf(str));
	    }
	    break;

	case GROUP:
	    for (String str : getColumns()) {
		cols.add(GroupsListColumn.valueOf(str));
	    }
	    break;

	case LOANS:
	    for (String str : getColumns()) {
		cols.add(LoansListColumn.valueOf(str));
	    }
	    break;

	case SAVINGS:
	    for (String str : getColumns()) {
		cols.add(SavingsListColumn.valueOf(str));
	    }
	    break;

	case TRANSACTIONS_LOOKUP:
	    for (String str : getColumns()) {
		cols.add(TransactionsLookupListColumn.valueOf(str));
	    }
	    break;

	case JOURNAL_ENTRY:
		for(String str:getColumns()) {
		cols.add(GLJournalEntryListColumn.valueOf(str));
		}
		break;

	// List types without a case here return an empty list even when names are stored.
	default:
	    break;
	}
	return cols;
    }

    /**
     * @param columns
     *            the columns to set
     */
    public void setColumns(List<String> columns) {
	this.columns = columns;
    }

    /**
     * @return the columns that are being configured for this list type
     */
    public List<String> getColumns() {
	return columns;
    }

    /**
     * Setter for the user key of the user that created the column
     * configurations
     * 
     * @param createdByUserKey
     *            the column configurations creation user key
     */
    public void setCreatedByUserKey(String createdByUserKey) {
	this.createdByUserKey = createdByUserKey;
    }

    /**
     * Getter for the user key of the user that created the column configurations
     * 
     * @return the column configurations creation user key
     */
    public String getCreatedByUserKey() {
	return createdByUserKey;
    }

    /**
     * Setter for the name of the column configuration
     * 
     * @param name
     *            the name to set
     */
    public void setName(String name) {
	this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
	return name;
    }

    /**
     * Setter to define if Column configuration will be shared.
     * 
     * @param shared
     *            true if configuration will be shared. Default : false
     */
    public void setShared(Boolean shared) {
	this.shared = shared;
    }

    /**
     * @return true if the configuration will be shared
     */
    public Boolean getShared() {
	return shared;
    }

    /**
     * @param includeTotals
     *            the includeTotals to set
     */
    public void setIncludeTotals(Boolean includeTotals) {
	this.includeTotals = includeTotals;
    }

    /**
     * @return the includeTotals
     */
    public Boolean getIncludeTotals() {
	return includeTotals;
    }
}
