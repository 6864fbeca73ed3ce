package com.valbetra.organization.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CentreState;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.core.shared.model.HasAddress;
import com.valbetra.core.shared.model.HasBranchAssignment;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * Persistent entity for a centre, which is always assigned to a branch.
 */
@PersistenceCapable(detachable = "true")
@FetchGroup(name = Centre.COMPLETE_GROUP, members = @Persistent(name = "notes"))
public class Centre implements Serializable, Searchable, HasAddress, HasCustomFields, HasBranchAssignment {

    /**
     * generated serial version
     */
    private static final long        serialVersionUID = 3566163391913142425L;

    /**
     * this constant tells the Centre bean should fetch all encapsulated data
     */
    public static final String       COMPLETE_GROUP   = "complete";

    /**
     * The key is generated as a UUID hex string of 32 characters on persist. Until then it is
     * null.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String                   encodedKey;

    /*
     * Id in the context of the organization using the getId/setId methods.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 32)
    @Unique
    private String                   id               = "";

    /**
     * DataNucleus stores the Date as a plain value and does not track changes made inside the Date
     * object. Replace it through the setter or touch() instead.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     lastModifiedDate;

    /**
     * Unlike id, the name has no default value, so a centre with no name set fails on persist.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String                   name;

    /**
     * Notes are loaded only when COMPLETE_GROUP ("complete") is in the fetch plan.
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    private String                   notes;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    @CaptureChanges(field = FieldChangeName.MEETING_DAY)
    private DayOfWeek                meetingDay;

    /**
     * Holds the encoded key of a Branch, as the foreign key on BRANCH.ENCODEDKEY shows, and not
     * the branch's id. The key is required both in the column and on persist.
     */
    @ForeignKey(table = "BRANCH", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32, allowsNull = "false")
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String                   assignedBranchKey;

    /** representation of {@link DataMigrationEvent} to which this entity belongs */
    @ForeignKey(table = "DATAMIGRATIONEVENT", columns = {@Column(name = "ENCODEDKEY")}, deleteAction = ForeignKeyAction.NULL)
    @Column(name = "MIGRATIONEVENTKEY")
    @Persistent
    private DataMigrationEvent       migrationEvent   = null;

    /** the state of the centre: active or inactive */
    @Persistent
    private CentreState              state;

    /**
     * Not persisted with the centre. The address and custom field values are loaded and saved by
     * other means.
     */
    @NotPersistent
    private Address                  address;

    @NotPersistent
    private List<CustomFieldValue>   customFieldValues;

    /**
     * constructors
     */

    /**
     * Default Constructor
     */
    public Centre() {

    }

    /**
     * Constructor that initiates the Centre object
     * 
     * @param name
     *            the name of the centre
     * @param id
     *            the custom ID of the centre
     * @param assignedBranchKey
     *            the branch id
     */
    public Centre(String name, String id, String assignedBranchKey) {
        this.name = name;
        this.id = id;
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * @param name
     * @param id
     * @param assigndeBranchKey
     * @param meetingDay
     * @param notes
     */
    public Centre(String name, String id, String assigndeBranchKey, DayOfWeek meetingDay, String notes) {
        // Chains to the three-argument constructor, so name, id and branch key are set the same
        // way in both constructors.
        this(name, id, assigndeBranchKey);
        this.meetingDay = meetingDay;
        this.notes = notes;
    }

    // methods
    /**
     * sets the dates of creation and last activity upon centre creation/update.
     */
    public void touch(Date date) {
        // The creation date is set only while still null. The last modified date is overwritten on
        // every call.
        if (null == creationDate) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    // getters and setters

    /**
     * @param encodedKey
     *            the unique ID of the entity
     */
    protected void setEncodedKey(String encodedKey) {
        // This setter is protected because the key is normally generated by the store.
        this.encodedKey = encodedKey;
    }

    /**
     * @return the unique ID of the entity
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param id
     *            the custom ID of the centre
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the id of the Centre
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * @param name
     *            the name of the centre
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return name of the centre
     */
    public String getName() {
        return name;
    }

    /**
     * @param assignedBranchKey
     *            the id of the assigned branch
     */
    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * @return the id of the assigned branch
     */
    @Override
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    /**
     * @param meetingDay
     */
    public void setMeetingDay(DayOfWeek meetingDay) {
        this.meetingDay = meetingDay;
    }

    /**
     * @return
     */
    public DayOfWeek getMeetingDay() {
        return meetingDay;
    }

    /**
     * Sets the last creation date for the instance
     * 
     * @param creationDate
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Returns the last creation date for the instance
     * 
     * @return the creation date
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * Sets the last modified date for the instance
     * 
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns the last modified date for the instance
     * 
     * @return the last modified date
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Setter for the Notes for the instance
     * 
     * @param notes
     *            the notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Getter for Notes
     * 
     * @return the notes for the instance
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Method that build the object CentreSummary.
     * 
     * @return the summary for the centre.
     */
    public CentreSummary getCentreSummary() {
        // The summary carries the branch encoded key, not the branch id.
        return new CentreSummary(getEncodedKey(), getName(), getId(), getAssignedBranchKey(), state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.model.HasAddress#getAddresses()
     */
    @Override
    public List<Address> getAddresses() {
        // Returns a new empty list when there is no address, and otherwise a fixed-size list of
        // one element.
        if (getAddress() == null) {
            return new ArrayList<Address>();
        }
        return Arrays.asList(getAddress());
    }

    @Override
    public void setAddresses(List<Address> addresses) {
        // Only the first address is kept. A null or empty list clears it.
        if (addresses != null && !addresses.isEmpty()) {
            setAddress(addresses.get(0));
        } else {
            setAddress(null);
        }
    }

    /**
     * Sets the address of the centre.
     * 
     * @param address
     *            address as DTO object
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Get the address of the centre.
     * 
     * @return the address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * @param migrationEvent to set as instance of class {@link DataMigrationEvent}
     */
    public void setMigrationEvent(DataMigrationEvent migrationEvent) {
        this.migrationEvent = migrationEvent;
    }

    /**
     * @return the migrationEvent
     */
    public DataMigrationEvent getMigrationEvent() {
        return migrationEvent;
    }

    public void setState(CentreState state) {
        this.state = state;
    }

    public CentreState getState() {
        return state;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.model.Searchable#getSearchName()
     */
    @Override
    public String getSearchName() {
        return name;
    }

    /**
     * Implementation of the searchable interface: a centre is no custom field
     */
    @Override
    public boolean isCustomField() {
        return false;
    }
}
