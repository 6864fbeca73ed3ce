package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.helper.BeanUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * This class holds the view records in the database: the filter, the column configuration, the configuration info
 * and the role keys of a custom view.
 */
@javax.jdo.annotations.PersistenceCapable(detachable = "true")
public class CustomView implements Serializable, HasCustomConfigurationInfo, ClonableEntity {

    private static final long serialVersionUID = -7762693937122829808L;

    @javax.jdo.annotations.PrimaryKey
    @javax.jdo.annotations.Persistent(valueStrategy = javax.jdo.annotations.IdGeneratorStrategy.UUIDHEX)
    @javax.jdo.annotations.Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @javax.jdo.annotations.Persistent(defaultFetchGroup = "true")
    /** Filter for critera selection */
    private CustomFilter filter;

    @javax.jdo.annotations.Persistent(defaultFetchGroup = "true")
    /** ColumnConfiguration for customViewGrid column selection */
    private ColumnConfiguration columnConfiguration;

    @javax.jdo.annotations.Persistent(defaultFetchGroup = "true")
    /** CustomConfigurationInfo holding owner, name and sharing details of this view */
    private CustomConfigurationInfo customConfigurationInfo;

    /**
     * Starts empty. setRoleKeys may replace it with null, which isAccessibleForUser treats as
     * having no role grants.
     */
    @javax.jdo.annotations.Persistent(defaultFetchGroup = "true")
    private List<String> roleKeys = new ArrayList<String>();

    /**
     * A new view gets its own info, filter and column configuration, so the delegating accessors
     * below work before any setter is called. Filter and column configuration are built with a
     * null argument.
     */
    public CustomView() {
        customConfigurationInfo = new CustomConfigurationInfo();
        filter = new CustomFilter(null);
        columnConfiguration = new ColumnConfiguration(null);
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * The configuration accessors all delegate to customConfigurationInfo, so they throw a
     * NullPointerException after setCustomConfigurationInfo(null).
     */
    @Override
    public void setConfigurationUserKey(final String userKey) {
        customConfigurationInfo.setUserKey(userKey);
    }

    @Override
    public String getConfigurationUserKey() {
        return customConfigurationInfo.getUserKey();
    }

    @Override
    public void setConfigurationName(final String name) {
        customConfigurationInfo.setName(name);
    }

    @Override
    public String getConfigurationName() {
        return customConfigurationInfo.getName();
    }

    @Override
    public void setConfigurationShared(final boolean shared) {
        customConfigurationInfo.setShared(shared);
    }

    @Override
    public Boolean isConfigurationShared() {
        return customConfigurationInfo.isShared();
    }

    @Override
    public void touchConfiguration(final Date date) {
        customConfigurationInfo.touch(date);
    }

    @Override
    public Date getConfigurationCreationDate() {
        return customConfigurationInfo.getCreationDate();
    }

    @Override
    public Date getConfigurationLastModifiedDate() {
        return customConfigurationInfo.getLastModifiedDate();
    }

    @Override
    public void setConfigurationDataViewType(final DataViewType viewType) {
        customConfigurationInfo.setDataViewType(viewType);
    }

    @Override
    public DataViewType getConfigurationDataViewType() {
        return customConfigurationInfo.getDataViewType();
    }

    @Override
    public void setConfigurationIndexInList(final int index) {
        customConfigurationInfo.setIndexInList(index);
    }

    @Override
    public int getConfigurationIndexInList() {
        return customConfigurationInfo.getIndexInList();
    }

    /**
     * Setter for filter saved to database.
     * 
     * @param customFilter the filter to save.
     */
    public void setFilter(final CustomFilter customFilter) {
        filter = customFilter;
    }

    /**
     * Getter for filter saved to database.
     * 
     * @return fiter the filter to save.
     */
    public CustomFilter getFilter() {
        return filter;
    }

    /**
     * Setter for column configuration saved to database.
     * 
     * @param columnConfiguration the columnConfiguration to save.
     */

    public void setColumnConfiguration(final ColumnConfiguration columnConfiguration) {
        this.columnConfiguration = columnConfiguration;
    }

    /**
     * access filterConstraints from custom filter
     * 
     * @param filterConstraints
     */

    public void setFilterConstraints(final ArrayList<CustomFilterConstraint> filterConstraints) {
        // Delegates to the current filter, so it throws a NullPointerException after
        // setFilter(null).
        filter.setFilterConstraints(filterConstraints);
    }

    public ArrayList<CustomFilterConstraint> getFilterConstraints() {
        return filter.getFilterConstraints();
    }

    /**
     * Getter for column configuration saved to database.
     * 
     * @return columnConfiguration the configuration of the colums to save.
     */
    public ColumnConfiguration getColumnConfiguration() {
        return columnConfiguration;
    }

    /**
     * set columns to custom configuration to save to database
     * 
     * @param columns the list of columns from the viewPage.
     */
    public void setColumns(final ArrayList<DataField> columns) {
        // Delegates to the current column configuration, so it throws a NullPointerException after
        // setColumnConfiguration(null).
        columnConfiguration.setListColumns(columns);
    }

    /**
     * access columns from columnConfiguration
     * 
     * @return columns from the columnConfiguration object of this customview
     */
    public ArrayList<DataField> getColumns() {
        return columnConfiguration.getListColumns();
    }

    /**
     * Set the includeTotals value on the column configuration
     * 
     * @param includeTotals the value to add to the columnConfiguration
     */
    public void setIncludeTotals(final Boolean includeTotals) {
        columnConfiguration.setIncludeTotals(includeTotals);
    }

    /**
     * Get the includeTotals boolean from the column configuration
     * 
     * @return includeTotals boolean value
     */
    public Boolean getIncludeTotals() {
        return columnConfiguration.getIncludeTotals();
    }

    /**
     * save configInfo
     * 
     * @param customConfigurationInfo pass the configurationInfo to save it
     */
    public void setCustomConfigurationInfo(final CustomConfigurationInfo customConfigurationInfo) {
        this.customConfigurationInfo = customConfigurationInfo;
    }

    /**
     * @return CustomConfigurationInfo object
     */
    public CustomConfigurationInfo getCustomConfigurationInfo() {
        return customConfigurationInfo;
    }

    public List<String> getRoleKeys() {
        return roleKeys;
    }

    public void setRoleKeys(List<String> roleKeys) {
        this.roleKeys = roleKeys;
    }

    /**
     * @param user
     * @return true if entity access is allowed for the given user, false otherwise
     */
    public boolean isAccessibleForUser(User user) {

        // A null user never gets access.
        if (user == null) {
            return false;
        }

        // check user's role key
        String userRoleKey = user.getRole() != null ? user.getRole().getEncodedKey() : null;

        // Access is granted if any one rule holds: an administrator and a view with no owner, a
        // shared view, the user owns the view, or the user's role key is listed.
        // isConfigurationShared() is unboxed here and must not return null, and the user's
        // encodedKey must be non-null. A user without a role only matches a roleKeys list that
        // holds null.
        return (user.isAdministrator() && getConfigurationUserKey() == null) || isConfigurationShared()
                || user.getEncodedKey().equals(getConfigurationUserKey())
                || (getRoleKeys() != null && getRoleKeys().contains(userRoleKey));
    }

    /**
     * Clears jdoDetachedState and encodedKey so that persisting this object stores a new row with
     * a freshly generated key. Fields of class CustomField are skipped, so the custom fields it
     * refers to keep their keys. Returns this same instance.
     */
    @Override
    public ClonableEntity makeTransient() {

        // Skip resetting CustomField fields to null.
        List<Class<?>> skippedClassesForFieldResetValue = new ArrayList<Class<?>>();
        skippedClassesForFieldResetValue.add(CustomField.class);

        for (String fieldToReset : Arrays.asList( //
                "jdoDetachedState", "encodedKey")) {
            BeanUtils.setFieldByNameRecursive(this, fieldToReset, null, skippedClassesForFieldResetValue);
        }
        return this;
    }

}
