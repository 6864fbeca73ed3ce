package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAddress;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * Representation of a Branch object.
 */
@PersistenceCapable(detachable = "true", table = "branch")
@FetchGroups({ @FetchGroup(name = "complete", members = @Persistent(name = "notes")),
        @FetchGroup(name = "holidays", members = @Persistent(name = "branchHolidays")) })
public class Branch implements Serializable, Searchable, HasAddress, HasCustomFields {

    // Changing this value makes previously serialized Branch instances fail to deserialize.
    private static final long serialVersionUID = 1L;

    /* encoded key is the object's ID (automatically generated) */
    @PrimaryKey()
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /* the visible customizable ID */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 32)
    @Unique
    private String id = "";

    // With is-second-class set to false, DataNucleus does not wrap this Date, so an in-place
    // change such as setTime is not tracked. Assign a new Date to have the change stored.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    // Same rule as creationDate: replace the Date rather than mutating it.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /** Branch Name */
    @Persistent
    private String name;

    @Persistent
    private String phoneNumber;

    @Persistent
    private String emailAddress;

    // This is outside the default fetch group, so notes is loaded only when the "complete" fetch
    // group is active. A Branch detached without that group does not carry its notes.
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    // Loaded only with the "holidays" fetch group. Elements are dependent, so Holiday rows are
    // deleted with the branch or when they are removed from this list. Starts as null, not as an
    // empty list.
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<Holiday> branchHolidays = null;

    /** Address for the branch */
    @NotPersistent
    private Address address;

    /** Custom Field Values */
    @NotPersistent
    private List<CustomFieldValue> customFieldValues;

    /**
     * Default Branch constructor
     */
    public Branch() {
    }

    /**
     * Branch model constructor
     *
     * @param nameIn
     *        Branch name
     * @param id
     *        any other id the user wants to assign to the branch
     */
    public Branch(final String nameIn, final String id) {
        name = nameIn;
        // Replaces the "" default. A null id here makes persisting throw, because the column
        // rejects nulls with an exception.
        this.id = id;
    }

    /**
     * Updates the creationDate (if null) and/or the modificationDate
     *
     * @param date
     *        date to be set to the properties
     */
    public void touch(final Date date) {
        // creationDate is set only on the first touch, while every call moves lastModifiedDate.
        // Touching with d1 then d2 leaves creationDate at d1 and lastModifiedDate at d2. After the
        // first call both fields hold the same Date instance.
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    /**
     * @return the encodedKey
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param encodedKey
     *        the encodedKey to set
     */
    protected void setEncodedKey(final String encodedKey) {
        // Protected because the key is generated as a UUID hex string when the branch is first
        // persisted.
        this.encodedKey = encodedKey;
    }

    /**
     * @param creationDate
     *        the creationDate to set
     */
    public void setCreationDate(final Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * @return the creationDate
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @param lastModifiedDate
     *        the lastModifiedDate to set
     */
    public void setLastModifiedDate(final Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Set branch notes
     *
     * @param notes
     */
    public void setNotes(final String notes) {
        this.notes = notes;
    }

    /**
     * Get branch notes
     *
     * @return branch notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Get the branch name
     *
     * @return branch name
     */
    public String getName() {
        return name;
    }

    /**
     * Set the branch name
     *
     * @param nameIn
     *        Branch Name
     */
    public void setName(final String nameIn) {
        name = nameIn;
    }

    /**
     * Get the search name for this object.
     *
     * @return search name
     */
    @Override
    public String getSearchName() {
        // Search uses the branch name, so a branch with a null name has a null search name.
        return name;
    }

    /**
     * This method returns the encoded key and the name of this branch
     *
     * @return Branch Summary(branch encoded key and name)
     */
    public BranchSummary getBranchSummary() {
        // Builds a new snapshot, so later changes to this branch do not reach it. The key is null
        // before the branch is persisted.
        return new BranchSummary(getEncodedKey(), getName());
    }

    @Override
    public List<Address> getAddresses() {
        if (getAddress() == null) {
            // Returns a new mutable list on each call. Adding to it does not give the branch an
            // address.
            return new ArrayList<>();
        }

        // Returns a fixed-size list: add and remove throw UnsupportedOperationException, and set
        // changes only the list, not the branch.
        return Arrays.asList(getAddress());
    }

    /**
     * Keeps only the first address of the list, or none if the list is null or empty
     */
    @Override
    public void setAddresses(final List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            setAddress(null);
        } else {
            setAddress(addresses.get(0));
        }
    }

    /**
     * Branch has one address
     *
     * @return address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Set the one and only address
     *
     * @param address
     */
    public void setAddress(final Address address) {
        this.address = address;
    }

    @Override
    public void setCustomFieldValues(final List<CustomFieldValue> customFieldValues) {
        // Not persisted by JDO. The list is kept by reference, not copied, and is null until set.
        this.customFieldValues = customFieldValues;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
    public String getId() {
        // Empty string for a Branch built with the no-arg constructor and never given an id.
        return id;
    }

    /**
     * @param id
     *        the id to set
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     *
     * @return the phone number
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @param phoneNumber
     *        the phone number to set
     */
    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * @return the email address
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @param emailAddress
     *        the emailAddress to set
     */
    public void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * @param branchHolidays the branchHolidays to set
     */
    public void setBranchHolidays(List<Holiday> branchHolidays) {
        this.branchHolidays = branchHolidays;
    }

    /**
     * @return the branchHolidays
     */
    public List<Holiday> getBranchHolidays() {
        return branchHolidays;
    }
}
