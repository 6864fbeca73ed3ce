package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.DataFieldUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Column configuration class
 */
@PersistenceCapable(detachable = "true")
public class ColumnConfiguration implements Serializable, HasCustomConfigurationInfo {
	private static final long serialVersionUID = 6701058054015506612L;

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<FieldColumn> fieldColumns = new ArrayList<>();

    /**
     * This tells if the totals section is included or not; false by default.
     */
    @Persistent
    private Boolean includeTotals = false;
    
	@Persistent(defaultFetchGroup = "true", dependent = "true")
	private FieldColumn sortingColumn;

	@Persistent
	private SortingOrder sortingOrder = SortingOrder.DESCENDING;

	@Persistent(defaultFetchGroup = "true")
	private CustomConfigurationInfo customConfigurationInfo;

	/**
	 * The no-argument constructor always creates an empty CustomConfigurationInfo, so
	 * configurations built this way never take the null branches in the configuration accessors
	 * below.
	 */
	ColumnConfiguration() {
		this(new CustomConfigurationInfo());
	}

	/**
	 * The info may be passed as null; every configuration accessor then does nothing on set and
	 * returns null, or -1 for the index, instead of throwing.
	 */
	public ColumnConfiguration(CustomConfigurationInfo customConfigurationInfo) {
		this.customConfigurationInfo = customConfigurationInfo;
	}

	/**
	 * The order matters: this() must create the info first, or setting the view type would be
	 * silently skipped by the null guard.
	 */
	public ColumnConfiguration(ArrayList<DataField> columns, DataViewType viewType) {
		this();
		setListColumns(columns);
		setConfigurationDataViewType(viewType);
	}

	/**
	 * @return the encoded key of the configuration
	 */
	public String getEncodedKey() {
	    return encodedKey;
	}

	/**
	 * @param columns list to set
	 */
	public void setListColumns(ArrayList<DataField> columns) {
		// The current fieldColumns list is handed to the conversion along with the new columns,
		// and whatever it returns replaces the field.
		fieldColumns = DataFieldUtils.convertDataFieldsToFieldColumns(columns, fieldColumns);
	}

	/**
	 * @return a list of data fields
	 */
	public ArrayList<DataField> getListColumns() {
		// A new list of DataField objects is built from the stored columns on every call, so
		// changing the returned list does not change this configuration.
		return DataFieldUtils.convertFieldColumnsToDataFields(fieldColumns);
	}

	/**
	 * Gets custom data fields
	 * 
	 * @return the custom data fields from the list of columns
	 */
	public ArrayList<CustomDataField> getCustomDataFields() {
		ArrayList<CustomDataField> customDataFields = new ArrayList<CustomDataField>();
		// Uses getListColumns, so every call converts all stored columns again; an empty column
		// list gives an empty result, never null.
		for (DataField df : getListColumns()) {
			if (df.getDataFieldType() == DataFieldType.CUSTOM) {
				// The cast relies on every field reporting the CUSTOM type being a
				// CustomDataField.
				customDataFields.add((CustomDataField) df);
			}
		}
		return customDataFields;
	}

	/**
	 * set "fieldColumns"
	 */
	public void setFieldColumns(ArrayList<FieldColumn> fieldColumns) {
		// Replaces the list outright; a null argument makes clearColumns, addColumn and addAll
		// throw NullPointerException.
		this.fieldColumns = fieldColumns;
	}

	/**
	 * get "fieldColumns"
	 */
	public List<FieldColumn> getFieldColumns() {
		// Returns the live persisted list, so changes made through it change this configuration
		// directly.
		return fieldColumns;
	}

	/**
	 * @param includeTotals includes totals or not
	 */
	public void setIncludeTotals(Boolean includeTotals) {
		this.includeTotals = includeTotals;
	}

	/**
	 * @return true if the list config includes a totals section
	 */
	public Boolean getIncludeTotals() {
		return includeTotals;
	}

	/**
	 * Set "sortingOrder"
	 */
	public void setSortingOrder(SortingOrder sortingOrder) {
		this.sortingOrder = sortingOrder;
	}

	/**
	 * Get "sortingOrder"
	 */
	public SortingOrder getSortingOrder() {
		return sortingOrder;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public void setConfigurationUserKey(String userKey) {
        if (!hasCustomConfigurationInfo()) {
            return;
        }
        customConfigurationInfo.setUserKey(userKey);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getConfigurationUserKey() {
        if (!hasCustomConfigurationInfo()) {
            return null;
        }
        return customConfigurationInfo.getUserKey();
    }

	/**
	 * Set configuration custom view name
	 */
	@Override
	public void setConfigurationName(String name) {
	    if (!hasCustomConfigurationInfo()) {
            return;
        }
		customConfigurationInfo.setName(name);
	}

	/**
	 * Get configuration custom view name
	 */
	@Override
	public String getConfigurationName() {
	    if (!hasCustomConfigurationInfo()) {
            return null;
        }
		return customConfigurationInfo.getName();
	}

	/**
	 * Set if configuration is shared
	 */
	@Override
	public void setConfigurationShared(boolean shared) {
	    if (!hasCustomConfigurationInfo()) {
            return;
        }
		customConfigurationInfo.setShared(shared);
	}

	/**
	 * Get if configuration is shared
	 */
	@Override
	public Boolean isConfigurationShared() {
	    // Returns a Boolean, not a boolean, so that a missing info can be told apart from an
	    // unshared one.
	    if (!hasCustomConfigurationInfo()) {
            return null;
        }
		return customConfigurationInfo.isShared();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void touchConfiguration(Date now) {
	    if (!hasCustomConfigurationInfo()) {
            return;
        }
		customConfigurationInfo.touch(now);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Date getConfigurationCreationDate() {
	    if (!hasCustomConfigurationInfo()) {
            return null;
        }
		return customConfigurationInfo.getCreationDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Date getConfigurationLastModifiedDate() {
	    if (!hasCustomConfigurationInfo()) {
            return null;
        }
		return customConfigurationInfo.getLastModifiedDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setConfigurationDataViewType(DataViewType viewType) {
	    if (!hasCustomConfigurationInfo()) {
            return;
        }
		customConfigurationInfo.setDataViewType(viewType);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DataViewType getConfigurationDataViewType() {
	    if (!hasCustomConfigurationInfo()) {
            return null;
        }
		return customConfigurationInfo.getDataViewType();
	}

	/**
	 * @param indexInList the indexInList to set
	 */
	@Override
	public void setConfigurationIndexInList(int indexInList) {
	    if (!hasCustomConfigurationInfo()) {
            return;
        }
		customConfigurationInfo.setIndexInList(indexInList);
	}

	/**
	 * @return the indexInList
	 */
	@Override
	public int getConfigurationIndexInList() {
	    // -1 is returned without an info object, the same value a fresh CustomConfigurationInfo
	    // holds before an index is set.
	    if (!hasCustomConfigurationInfo()) {
            return -1;
        }
		return customConfigurationInfo.getIndexInList();
	}
	
	/**
	 * Check whether the customConfigurationInfo is available or not
	 */
	private boolean hasCustomConfigurationInfo(){
	    return customConfigurationInfo != null;
	}

	/**
	 * Set custom configuration info
	 */
	public void setCustomConfigurationInfo(CustomConfigurationInfo customConfigurationInfo) {
		this.customConfigurationInfo = customConfigurationInfo;
	}

	/**
	 * Get custom configuration info
	 */
	public CustomConfigurationInfo getCustomConfigurationInfo() {
		return customConfigurationInfo;
	}

    /**
     * Clears the columns list
     */
    public void clearColumns() {
	    // Clears the list in place rather than replacing it.
	    fieldColumns.clear();
	}

    /**
     * Add a new column
     */
	public void addColumn(DataField dataField) {
        fieldColumns.add(DataFieldUtils.convertDataFieldToFieldColumn(dataField));
	}

    /**
     * Add a list of columns
     */
	public void addAll(List<DataField> dataFields) {
	    // Appends to the existing columns; duplicates are not filtered.
	    fieldColumns.addAll(DataFieldUtils.convertDataFieldsToFieldColumns(dataFields));
	}
	
	/**
	 * Set the configuration's sorting column
	 * @param dataField selected column
	 */
	public void setSortingDataField(DataField dataField) {
	    // Null clears the sorting column; otherwise a new FieldColumn is made from the field each
	    // time.
	    if (dataField != null) {
	        sortingColumn = DataFieldUtils.convertDataFieldToFieldColumn(dataField);
	    } else {
	        sortingColumn = null;
	    }
	}
	
	/**
	 * Get the configuration's sorting dataField
	 * @return selected dataField
	 */
	public DataField getSortingDataField() {
	    // Like getListColumns, this builds a new DataField from the stored column on each call.
	    if (sortingColumn != null) {
	        return DataFieldUtils.convertFieldColumnToDataField(sortingColumn);
	    }
	    return null;
	}
	
	public FieldColumn getSortingColumn() {
	    return sortingColumn;
	}
	
	public void setSortingColumn(FieldColumn sortingColumn) {
	    this.sortingColumn = sortingColumn;
	}
}
