/*
 * Persists a filter as a list of constraints plus a CustomConfigurationInfo that holds its user
 * key, name, sharing flag, view type, list position and dates. Every HasCustomConfigurationInfo
 * method forwards to that info object after checking hasCustomConfigurationInfo. If the info is
 * null, setters and touch do nothing and getters return null, or -1 for the list index. Both
 * fields are in the default fetch group, so they are loaded with the filter. The constraints are
 * dependent elements, so they are deleted along with the filter.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Holds the information of the list of constraints for a given filter.
 */
@PersistenceCapable(detachable = "true")
public class CustomFilter implements Serializable, HasCustomConfigurationInfo {

    /**
     * The serial version UID for this class
     */
    private static final long serialVersionUID = -9093553662376492492L;

    /**
     * The encodedKey of this filter
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The ArrayList of filter constraints, every filter constraint includes a Valbetra type of data and a value
     */
    @Persistent(nullValue = NullValue.EXCEPTION, defaultFetchGroup = "true")
    @Element(dependent = "true")
    private ArrayList<CustomFilterConstraint> filterConstraints = new ArrayList<CustomFilterConstraint>();

    /**
     * The custom configuration information used to describe this filter
     */
    @Persistent(defaultFetchGroup = "true")
    private CustomConfigurationInfo customConfigurationInfo;

    /**
     * Constructor
     */
    public CustomFilter() {
        // Gives every filter built this way an empty info object, so the forwarding accessors act
        // on it instead of taking their null branch.
        this(new CustomConfigurationInfo());
    }

    /**
     * Constructor
     */
    public CustomFilter(CustomConfigurationInfo customConfigurationInfo) {
        // A null argument is accepted and kept; the configuration accessors then do nothing or
        // return null until an info object is set.
        this.customConfigurationInfo = customConfigurationInfo;
    }

    /**
     * @return the encodedKey
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setConfigurationUserKey(String userKey) {
        // With no info object the user key is dropped; no info object is created to hold it.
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
     * {@inheritDoc}
     */
    @Override
    public void setConfigurationName(String name) {
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        customConfigurationInfo.setName(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getConfigurationName() {
        if (!hasCustomConfigurationInfo()) {
            return null;
        }

        return customConfigurationInfo.getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setConfigurationShared(boolean shared) {
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        customConfigurationInfo.setShared(shared);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean isConfigurationShared() {
        // Returns a Boolean rather than a boolean, so a missing info object (null) can be told
        // apart from a filter that is simply not shared (false).
        if (!hasCustomConfigurationInfo()) {
            return null;
        }

        return customConfigurationInfo.isShared();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void touchConfiguration(Date date) {
        // Without an info object the date is not recorded, so the last modified date stays null.
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        customConfigurationInfo.touch(date);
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
     * {@inheritDoc}
     */
    @Override
    public void setConfigurationIndexInList(int index) {
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        customConfigurationInfo.setIndexInList(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getConfigurationIndexInList() {
        // Returns -1 when there is no info object, because the int return type cannot carry null.
        if (!hasCustomConfigurationInfo()) {
            return -1;
        }

        return customConfigurationInfo.getIndexInList();
    }

    /**
     * Convenience method used to avoid null pointer exceptions
     * 
     * @return this.customConfigurationInfo != null
     */
    private boolean hasCustomConfigurationInfo() {
        return this.customConfigurationInfo != null;
    }

    /**
     * Keeps the given list itself, so later changes made through the caller's reference show up in
     * this filter. The field is declared with NullValue.EXCEPTION, so storing null here makes
     * persisting the filter fail.
     */
    public void setFilterConstraints(ArrayList<CustomFilterConstraint> filterConstraints) {
        this.filterConstraints = filterConstraints;
    }

    public ArrayList<CustomFilterConstraint> getFilterConstraints() {
        return filterConstraints;
    }

    /**
     * Setting null here sends every configuration accessor into its branch that does nothing or
     * returns null.
     */
    public void setCustomConfigurationInfo(CustomConfigurationInfo customConfigurationInfo) {
        this.customConfigurationInfo = customConfigurationInfo;
    }

    public CustomConfigurationInfo getCustomConfigurationInfo() {
        return customConfigurationInfo;
    }

}
