/*
 * Persistent entity for a group of clients. It holds the group's name, notes, business id, keys
 * for an assigned user, branch and centre, a loan cycle count, an optional migration event and a
 * line of credit. touch() maintains the two timestamps, and getClientSummary() copies the key,
 * name, last-modified date, centre key and id into a new ClientSummary. The line of credit is
 * stored as a list, which getTheLineOfCredit and setTheLineOfCredit expose as a single value.
 * Going through that setter keeps the list at zero or one entry, but setGroupLinesOfCredit stores
 * whatever list it is given.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.accounts.shared.model.HasLineOfCredit;
import com.valbetra.accounts.shared.model.LineOfCredit;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.Searchable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class Group implements Serializable, HasClientSummary, HasAssignedOwners, Searchable,
        HasLineOfCredit {

    private static final long serialVersionUID = 5228353430466670269L;

    /**
     * Generated by JDO as a UUID hex string when the object is first persisted, so it is null on a
     * new instance; 32 hex characters fill the VARCHAR(32) column exactly.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Starts as the empty string rather than null, which lets getGroupNameWithId trim away the
     * trailing space when no id is set.
     */
    @Persistent
    private String id = "";

    /**
     * The DataNucleus extension turns off second-class (wrapped, change-tracked) handling for this
     * Date.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * JDO throws on persist if this is null; the no-argument constructor leaves it null, so
     * setGroupName must run before the group is stored.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @CaptureChanges(field = FieldChangeName.NAME)
    private String groupName;

    /**
     * Left out of the default fetch group, so the long text is loaded only when accessed; a
     * detached copy holds it only if it was fetched first.
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    /**
     * The key is a plain string column; deleting the referenced USER row sets it to null instead
     * of blocking the delete.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "USER", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    /**
     * Starts at 0; being an Integer, the setter can also store null.
     */
    @Persistent
    private Integer loanCycle = 0;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    /**
     * Persisted as a reference to a DataMigrationEvent, kept in the MIGRATIONEVENTKEY column; null
     * when the group was not created by a migration.
     */
    @Persistent
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * In the default fetch group, so it loads with the group; dependent elements are deleted with
     * their owner. Null until one of the two setters runs.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<LineOfCredit> groupLinesOfCredit = null; // this is empty or has at most one loc

    public Group() {
    }

    public Group(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Builds a new summary on every call; the assigned user and branch keys are not copied into
     * it.
     */
    public ClientSummary getClientSummary() {
        ClientSummary cs = new ClientSummary();
        cs.setKey(getEncodedKey());
        cs.setFullName(getGroupName());
        cs.setLastModified(this.getLastModifiedDate());
        cs.setCenterKey(this.getAssignedCentreKey());
        cs.setId(this.getId());
        return cs;
    }

    /**
     * Record that the object of this class has been updated
     * 
     * @param date -date to advance it to
     */
    public void touch(Date date) {
        // Creation date is set only on the first touch; touch(d1) then touch(d2) leaves
        // creationDate d1 and lastModifiedDate d2.
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    protected void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public String getId() {
        return id;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    public String getAssignedUserKey() {
        return assignedUserKey;
    }

    public void setAssignedUserKey(String assignedUserKey) {
        this.assignedUserKey = assignedUserKey;
    }

    public String getAssignedBranchKey() {
        return this.assignedBranchKey;
    }

    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNameWithId() {
        // The name and id are joined with a space and trimmed, so "Alpha" with id "" gives "Alpha"
        // and with id "G7" gives "Alpha G7"; a null name becomes the text "null" by string
        // concatenation.
        return (groupName + " " + this.id).trim();
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSearchName() {
        // Search uses only the group name, without the id.
        return getGroupName();
    }

    public Integer getLoanCycle() {
        return loanCycle;
    }

    public void setLoanCycle(Integer loanCycle) {
        this.loanCycle = loanCycle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAssignedCentreKey(String assignedCentreKey) {
        this.assignedCentreKey = assignedCentreKey;
    }

    public String getAssignedCentreKey() {
        return assignedCentreKey;
    }

    public void setMigrationEvent(DataMigrationEvent migrationEvent) {
        this.migrationEvent = migrationEvent;
    }

    public DataMigrationEvent getMigrationEvent() {
        return migrationEvent;
    }

    public void setGroupLinesOfCredit(List<LineOfCredit> groupLinesOfCredit) {
        this.groupLinesOfCredit = groupLinesOfCredit;
    }

    public List<LineOfCredit> getGroupLinesOfCredit() {
        return groupLinesOfCredit;
    }

    /**
     * Gets the line of credit of this group, if any.
     * 
     */
    @Override
    public LineOfCredit getTheLineOfCredit() {
        // Returns the first element, or null when the list is null or empty.
        return groupLinesOfCredit != null && !groupLinesOfCredit.isEmpty() ? groupLinesOfCredit
                .get(0) : null;
    }

    /**
     * Sets the line of credit for this group.
     */
    @Override
    public void setTheLineOfCredit(LineOfCredit lineOfCredit) {
        // Always installs a fresh list, so after a null argument the field is an empty list rather
        // than null and getTheLineOfCredit returns null.
        groupLinesOfCredit = new ArrayList<LineOfCredit>();
        if (lineOfCredit != null) {
            groupLinesOfCredit.add(lineOfCredit);
        }
    }

}
