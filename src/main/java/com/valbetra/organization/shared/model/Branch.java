package com.valbetra.organization.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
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
 * This is an entity class. The objects of this class are saved for every bank branch.
 * 
 */
@PersistenceCapable(detachable = "true", table = "branch", cacheable = "true")
@FetchGroups({@FetchGroup(name = Branch.COMPLETE_FETCH_GROUP, members = @Persistent(name = "notes")),
        @FetchGroup(name = Branch.HOLIDAYS_FETCH_GROUP, members = @Persistent(name = "branchHolidays"))})
public class Branch implements Serializable, Searchable, HasAddress, HasCustomFields {

    private static final long        serialVersionUID       = 1L;

    /** fetches the notes along with the branch */
    public static final String       COMPLETE_FETCH_GROUP   = "notes";

    /** fetches holiday of branch */
    public static final String       HOLIDAYS_FETCH_GROUP   = "holidays";

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String                   encodedKey;

    // The column rejects null on persist, so id starts as "" and an instance from the no-argument
    // constructor can still be stored. Values must be unique across branches and fit in 32
    // characters.
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 32)
    @Unique
    private String                   id                     = "";

    // With is-second-class set to false, DataNucleus stores the Date as a plain value and does not
    // track changes made inside the Date object. To record a new value, assign a new Date through
    // the setter or touch().
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     lastModifiedDate;

    @Persistent
    private String                   name;

    /** landline phone number of branch */
    @Persistent
    private String                   phoneNumber;

    /** email address of the branch */
    @Persistent
    private String                   emailAddress;

    // Notes are left out of the default fetch group. They load only when COMPLETE_FETCH_GROUP
    // ("notes") is active, so add that group before detaching if notes are needed.
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String                   notes;

    // Holidays are dependent elements, so removing one from this list, or deleting the branch,
    // deletes the Holiday rows too. They load only with HOLIDAYS_FETCH_GROUP. The field starts as
    // null, so the getter may return null.
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<Holiday>            branchHolidays         = null;

    // Not stored in the branch table. The address and custom field values must be filled and saved
    // separately from this entity.
    @NotPersistent
    private Address                  address;

    @NotPersistent
    private List<CustomFieldValue>   customFieldValues;

    /**
     * Default constructor
     */
    public Branch() {
    }

    /**
     * @param name
     *            - name of the branch
     * @param id
     *            - identifier of the branch
     */
    public Branch(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * sets the dates of creation and last activity upon branch creation/update.
     */
    public void touch(Date date) {
        // The creation date is set only on the first call, and the last modified date on every
        // call. For example, touch(a) followed by touch(b) leaves creationDate a and
        // lastModifiedDate b.
        if (null == creationDate) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    // getters and setters

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * sets the creation date
     * 
     * @param creationDate
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * returns the creation date
     * 
     * @return
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * returns the last modification date
     * 
     * @return
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * sets the last modified date
     * 
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * sets the notes for the branch
     * 
     * @param notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * gets the notes of the branch
     * 
     * @return
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @return the name of the branch
     */
    public String getName() {
        return name;
    }

    /**
     * sets the branch name
     * 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Implementation of the searchable interface. The returned value is the name of the branch
     */
    @Override
    public String getSearchName() {
        return name;
    }

    /**
     * Implementation of the searchable interface: a branch is no custom field
     */
    @Override
    public boolean isCustomField() {
        return false;
    }

    // Builds a new summary from the current key, name and id (a branch here holds no state). A
    // branch that has not been persisted yet gives a null key here.
    public BranchSummary getBranchSummary() {
        return new BranchSummary(getEncodedKey(), getName(), getId(), null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.model.HasAddress#getAddresses()
     */
    @Override
    public List<Address> getAddresses() {
        // With no address, this returns a new empty list. Otherwise it returns a fixed-size list
        // of one element, where add or remove throws UnsupportedOperationException.
        if (getAddress() == null) {
            return new ArrayList<Address>();
        }
        return Arrays.asList(getAddress());
    }

    @Override
    public void setAddresses(List<Address> addresses) {
        // A branch holds a single address, so only the first element is kept and the rest are
        // dropped. A null or empty list clears the address.
        if (addresses != null && !addresses.isEmpty()) {
            setAddress(addresses.get(0));
        } else {
            setAddress(null);
        }

    }

    /**
     * Getter for the Address object.
     * 
     * @return the address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Setter for the Address object.
     * 
     * @param address
     *            the address
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    /**
     * @return the id
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * getter for branch phone number
     * 
     * @return
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * setter for branch phone number
     * 
     * @param phoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * getter for branch email address
     * 
     * @return
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * setter for branch email address
     * 
     * @param emailAddress
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * @param branchHolidays branchHolidays to set
     */
    public void setBranchHolidays(List<Holiday> branchHolidays) {
        this.branchHolidays = branchHolidays;
    }

    /**
     * @return the holidays
     */
    public List<Holiday> getBranchHolidays() {
        return branchHolidays;
    }
}
