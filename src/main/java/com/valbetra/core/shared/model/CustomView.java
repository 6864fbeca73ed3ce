/*
 * Stores a saved view made of a filter, a column configuration, ownership and sharing data in
 * CustomConfigurationInfo, a list of role keys and a display mode. The no-argument constructor
 * creates all three nested objects. The configuration, filter and column accessors forward to
 * those objects, so they expect them to be non-null. isAccessibleForUser decides visibility from
 * the user's admin flag, the view's owner, the shared flag and the role keys. makeTransient clears
 * the key and the detached state so the same instance can be stored again as a new view.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.CustomViewMode;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.helper.BeanUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * JDO object for custom views
 */
@PersistenceCapable(detachable = "true")
public class CustomView implements Serializable, HasCustomConfigurationInfo, ClonableEntity {
  
    private static final long serialVersionUID = -7762693937122829808L;
    
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length=32) 
    private String encodedKey;

    /**
     * The filter, column configuration and configuration info load with the default fetch group,
     * so a detached view still carries them.
     */
    @Persistent(defaultFetchGroup="true")
    private CustomFilter filter;
   
    @Persistent(defaultFetchGroup="true")
    private ColumnConfiguration columnConfiguration;
    
    @Persistent(defaultFetchGroup="true")
    private CustomConfigurationInfo customConfigurationInfo;

    /**
     * Starts as an empty list; setRoleKeys may replace it with null, which isAccessibleForUser
     * tolerates.
     */
    @Persistent(defaultFetchGroup="true")
    private List<String> roleKeys = new ArrayList<String>();

    /**
     * Persisting with a null mode throws; new views start in LIST mode.
     */
    @Persistent(nullValue=NullValue.EXCEPTION)
    private CustomViewMode viewMode = CustomViewMode.LIST;

    /**
     * The forwarding methods below dereference these three objects without null checks, so they
     * are created here rather than left null.
     */
    public CustomView() {
        customConfigurationInfo = new CustomConfigurationInfo();
        filter = new CustomFilter(null);
        columnConfiguration = new ColumnConfiguration(null);
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public void setConfigurationUserKey(String userKey) {
        customConfigurationInfo.setUserKey(userKey);
    }
    
    @Override
    public String getConfigurationUserKey() {
        return customConfigurationInfo.getUserKey();
    }

    @Override
    public void setConfigurationName(String name) {
        customConfigurationInfo.setName(name);
    }
    
    @Override
    public String getConfigurationName() {
        return customConfigurationInfo.getName();
    }

    @Override
    public void setConfigurationShared(boolean shared) {
        customConfigurationInfo.setShared(shared);
    }
    
    @Override
    public Boolean isConfigurationShared() {
        return customConfigurationInfo.isShared();
    }
    
    @Override
    public void touchConfiguration(Date date) {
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
    public void setConfigurationDataViewType(DataViewType viewType) {
        customConfigurationInfo.setDataViewType(viewType);
    }

    @Override
    public DataViewType getConfigurationDataViewType() {
        return customConfigurationInfo.getDataViewType();
    }
   
    @Override
    public void setConfigurationIndexInList(int index) {
        customConfigurationInfo.setIndexInList(index);
    }

    @Override
    public int getConfigurationIndexInList() {
        return customConfigurationInfo.getIndexInList();
    }
    
    public void setFilter(CustomFilter customFilter) {
        this.filter = customFilter;
    }

    public CustomFilter getFilter() {
        return this.filter;
    }
    
    public void setColumnConfiguration(ColumnConfiguration columnConfiguration) {
        this.columnConfiguration = columnConfiguration;
    }

    /**
     * Writes into the filter held at call time; a later setFilter replaces that object along with
     * its constraints.
     */
    public void setFilterConstraints(List<CustomFilterConstraint> filterConstraints) {
        this.filter.setFilterConstraints(filterConstraints);
    }

    public List<CustomFilterConstraint> getFilterConstraints() {
        return this.filter.getFilterConstraints();
    }

    public ColumnConfiguration getColumnConfiguration() {
        return this.columnConfiguration;
    }
    
    /**
     * Like setIncludeTotals, this writes into the current column configuration, not into the view
     * itself.
     */
    public void setColumns(ArrayList<DataField> columns){
        this.columnConfiguration.setListColumns(columns);
    }

    public ArrayList<DataField> getColumns(){
        return this.columnConfiguration.getListColumns();
    }

    public void setIncludeTotals(Boolean includeTotals) {
        this.columnConfiguration.setIncludeTotals(includeTotals);
    }

    public Boolean getIncludeTotals() {
        return this.columnConfiguration.getIncludeTotals();
    }

    public void setCustomConfigurationInfo(CustomConfigurationInfo customConfigurationInfo) {
        this.customConfigurationInfo = customConfigurationInfo;
    }

    public CustomConfigurationInfo getCustomConfigurationInfo(){
        return customConfigurationInfo;
    }

    public List<String> getRoleKeys(){
        return roleKeys;
    }

    public CustomViewMode getViewMode() {
        return viewMode;
    }

    public void setViewMode(CustomViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setRoleKeys(List<String> roleKeys){
        this.roleKeys = roleKeys;
    }

    /**
     * Returns true if the given user can access this view when working in the UI.
     *
     * @param user - the user to check if has access to this view.
     * @return true if the user has access to this view.
     */
    public boolean isAccessibleForUser(User user) {
        // A missing user never gets access.
        if(user == null) {
            return false;
        }

        // A user without a role yields a null key, which matches only if the role key list holds a
        // null entry.
        String userRoleKey = user.getRole() != null ? user.getRole().getEncodedKey() : null;

        // Any one condition grants access; for example, non-admin user U1 on a view owned by U2,
        // not shared, with role keys [R1], gets access only when U1's role key is R1.
        return (user.isAdministrator() && getConfigurationUserKey() == null)   // an admin user and a view not owned by any user
                || this.isConfigurationShared()                                // it is a shared configuration
                || user.getEncodedKey().equals(this.getConfigurationUserKey()) // belongs to the user that requested
                || (getRoleKeys() != null && getRoleKeys().contains(userRoleKey));            // the user's role is assigned to this view
    }

    @Override
    public ClonableEntity makeTransient() {

        // CustomField is handed to the recursive reset as a class to skip.
        List<Class<?>> skippedClassesForFieldResetValue = new ArrayList<>();
        skippedClassesForFieldResetValue.add(CustomField.class);

        // Clearing the key and the JDO detached state lets the store treat the view as new, so
        // saving it inserts a copy with a fresh key.
        List<String> fieldsToResetToNull = Arrays.asList("jdoDetachedState", "encodedKey");
        for(String fieldToReset : fieldsToResetToNull){
            BeanUtils.setFieldByNameRecursive(this, fieldToReset, null, skippedClassesForFieldResetValue);
        }

        // Returns this same instance, changed in place, not a new object.
        return this;
    }
}
