package com.valbetra.organization.shared.model;

import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.core.shared.model.HasAddress;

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
 * Centre Model Object
 */
@PersistenceCapable(detachable = "true")
@FetchGroup(name = "complete", members = @Persistent(name = "notes"))
public class Centre implements Serializable, HasAddress {

    /**
     * Changing this value makes previously serialized Centre instances fail to deserialize.
     */
    private static final long serialVersionUID = 3566163391913142425L;

    /**
     * Generated on first persist as a 32-character UUID hex string, which fits the column length
     * of 32.
     */
    @PrimaryKey()
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Must be unique across centres and never null: a null makes persisting throw. The default is
     * "".
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 32)
    @Unique
    private String id = "";

    /**
     * DataNucleus does not wrap this Date, so in-place changes are not tracked. Assign a new Date
     * instead.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * Same rule as creationDate: replace the Date, do not mutate it.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * Unlike Branch.name, a null name makes persisting throw, so a Centre built with the no-arg
     * constructor needs setName before it is saved.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String name;

    /**
     * Loaded only when the "complete" fetch group is active.
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private DayOfWeek meetingDay;

    /** Whether the Centre may be deleted */
    @NotPersistent
    private boolean canBeDeleted;

    /**
     * Branch Encoded Key
     */
    @ForeignKey(table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32, allowsNull = "false")
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String assignedBranchKey;

    /**
     * Not stored by JDO, so persisting a Centre does not save its address.
     */
    @NotPersistent
    private Address address;

    /**
     * Data migration event linked to this Centre
     */
    @ForeignKey(table = "DATAMIGRATIONEVENT", columns = @Column(name = "ENCODEDKEY"),
            deleteAction = ForeignKeyAction.NULL)
    @Column(name = "MIGRATIONEVENTKEY")
    @Persistent
    private DataMigrationEvent migrationEvent = null;

    /**
     * Default Centre constructor
     */
    public Centre() {
    }

    /**
     * Centre Model Constructor
     *
     * @param name
     *        Centre Name
     * @param id
     *        any other ID the user wants to assign to the Centre
     */
    public Centre(final String name, final String id, final String assignedBranchKey) {
        this.name = name;
        this.id = id;
        // Must be the encoded key of an existing Branch. The column is a non-null foreign key to
        // BRANCH.ENCODEDKEY, and a null throws on persist.
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * Same as the three-argument constructor, plus the meeting day and notes.
     */
    public Centre(final String name, final String id, final String assigndeBranchKey,
            final DayOfWeek meetingDay, final String notes) {
        this(name, id, assigndeBranchKey);
        this.meetingDay = meetingDay;
        this.notes = notes;
    }

    /**
     * Updates the creationDate (if null) and/or the modificationDate
     *
     * @param date
     *        date to be set to the properties
     */
    public void touch(final Date date) {
        // creationDate is set only on the first call, while each call moves lastModifiedDate.
        // Calling with d1 then d2 gives creation d1 and modification d2.
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    /**
     * @param encodedKey
     *        the encodedKey to set
     */
    protected void setEncodedKey(final String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * @return the encodedKey
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param id
     *        the id to set
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param name
     *        the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param assignedBranchKey
     *        the assignedBranchKey to set
     */
    public void setAssignedBranchKey(final String assignedBranchKey) {
        // Nothing is checked here. A null or unknown branch key fails only when the centre is
        // persisted.
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * @return the assignedBranchKey
     */
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    /**
     * @param meetingDay
     *        the meetingDay to set
     */
    public void setMeetingDay(final DayOfWeek meetingDay) {
        this.meetingDay = meetingDay;
    }

    /**
     * @return the meetingDay
     */
    public DayOfWeek getMeetingDay() {
        return meetingDay;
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
     * @param lastModifiedDate
     *        the lastModifiedDate to set
     */
    public void setLastModifiedDate(final Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Set Centre notes
     *
     * @param notes
     */
    public void setNotes(final String notes) {
        this.notes = notes;
    }

    /**
     * Get Centre notes
     *
     * @return Centre notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Returns the Centre encoded key, name and assigned branch key for a certain Centre object
     *
     * @return a centre summary object(encoded key, name and assigned branch key)
     */
    public CentreSummary getCentreSummary() {
        // Builds a new snapshot, so later changes to this centre do not reach it. The key is null
        // before the centre is persisted.
        return new CentreSummary(getEncodedKey(), getName(), getAssignedBranchKey());
    }

    /**
     * @param canBeDeleted
     *        the canBeDeleted to set
     */
    public void setCanBeDeleted(final boolean canBeDeleted) {
        // Not persisted, so a loaded Centre reports false until this is set.
        this.canBeDeleted = canBeDeleted;
    }

    /**
     * @return the canBeDeleted
     */
    public boolean canBeDeleted() {
        return canBeDeleted;
    }

    @Override
    public List<Address> getAddresses() {
        if (getAddress() == null) {
            // Returns a new mutable list on each call. Adding to it does not give the centre an
            // address.
            return new ArrayList<Address>();
        }

        // Returns a fixed-size list: add and remove throw UnsupportedOperationException.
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
     * @return the address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * @param address
     *        the address to set
     */
    public void setAddress(final Address address) {
        this.address = address;
    }

    /**
     * @param migrationEvent
     *        the migrationEvent to set
     */
    public void setMigrationEvent(final DataMigrationEvent migrationEvent) {
        // The database sets this link to null when the referenced DataMigrationEvent row is
        // deleted, so a loaded centre may have no event.
        this.migrationEvent = migrationEvent;
    }

    /**
     * @return the migrationEvent
     */
    public DataMigrationEvent getMigrationEvent() {
        return migrationEvent;
    }
}
