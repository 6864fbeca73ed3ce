/*
 * Stores a group account holder as a detachable JDO entity: its identity, name, notes, contact
 * details, assigned user, branch and centre, loan cycle, lines of credit and client role. Callers
 * use touch(date) on each save to keep creation and last-modified dates. getGroupSummary copies
 * the keys and name into a GroupSummary for lightweight views. The line-of-credit methods treat
 * the persisted list as holding one entry, read from index 0. Id generation is fixed to the random
 * pattern, and the pattern itself is held only in memory.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.HasLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasClientRole;
import com.valbetra.clients.shared.rpc.validator.HasGroupKey;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.IsAccountHolder;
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
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * This class represents a Group for the Valbetra product.
 */
@PersistenceCapable(detachable = "true")
public class Group implements Serializable, HasAssignedOwners, Searchable, HasLineOfCredit, HasIdGenerator,
		IsAccountHolder, HasGroupKey, HasClientRole {

	private static final long serialVersionUID = 5228353430466670269L;

	/**
	 * The persistence layer fills this with a UUID hex string when the object is stored. On a new
	 * instance it stays null, so getEncodedKey, getGroupKey and getGroupSummary all return null
	 * until then.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/**
	 * Defaults to the empty string rather than null, and must be unique across groups. With no id
	 * set, getGroupNameWithId returns just the name, because "Savers " is trimmed to "Savers".
	 */
	@Persistent
	@Unique
	@Column(jdbcType = "VARCHAR", length = 32)
	@CaptureChanges(field = FieldChangeName.ID)
	private String id = "";

	/**
	 * Set by touch only while still null, so it keeps the date of the first touch.
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	/**
	 * NullValue.EXCEPTION makes persisting fail while the name is null. The no-argument
	 * constructor leaves it null, so setGroupName must be called before the group is stored.
	 */
	@Persistent(nullValue = NullValue.EXCEPTION)
	@CaptureChanges(field = FieldChangeName.NAME)
	private String groupName;

	/**
	 * Kept out of the default fetch group, so it is not loaded with the rest of the group and may
	 * be unavailable on a detached copy unless it was fetched explicitly.
	 */
	@Persistent(defaultFetchGroup = "false")
	@Column(jdbcType = "LONGVARCHAR")
	@CaptureChanges(field = FieldChangeName.DESCRIPTION)
	private String notes;

	/**
	 * With deleteAction NULL, deleting the referenced USER row sets this column to null. Code
	 * reading the key must therefore handle null even after it was assigned.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "USER", columns = { @Column(name = "ENCODEDKEY") })
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedUserKey = null;

	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = { @Column(name = "ENCODEDKEY") })
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedBranchKey = null;

	/**
	 * Starts at 0. Because the type is Integer, setLoanCycle also accepts null.
	 */
	@Persistent
	private Integer loanCycle = 0;

	/**
	 * Like the user and branch keys, this is nulled by the database when the referenced CENTRE row
	 * is deleted.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = { @Column(name = "ENCODEDKEY") })
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedCentreKey = null;

	@Persistent
	@Column(name = "MIGRATIONEVENTKEY")
	private DataMigrationEvent migrationEvent = null;

	/**
	 * Dependent elements are deleted together with the group and loaded with it by default. The
	 * list starts null, which is why getTheLineOfCredit checks for both null and empty.
	 */
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "true")
	private List<LineOfCredit> groupLinesOfCredit = null;

	@Persistent
	@CaptureChanges(field = FieldChangeName.EMAIL_ADDRESS)
	private String emailAddress;

	@Persistent
	@CaptureChanges(field = FieldChangeName.MOBILE_PHONE)
	private String mobilePhone1;

	@Persistent
	@CaptureChanges(field = FieldChangeName.HOME_PHONE)
	private String homePhone;

	/**
	 * Not persisted, so a group reloaded from storage returns null from getIdPattern until the
	 * pattern is set again.
	 */
	@NotPersistent
	private String idPattern;

	/**
	 * With deleteAction RESTRICT, a CLIENTROLE row cannot be deleted while any group still
	 * references it.
	 */
	@ForeignKey(name = "GROUP_ROLE_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "CLIENTROLE", columns = { @Column(name = "ENCODEDKEY") })
	@Persistent(defaultFetchGroup = "true", column = "CLIENTROLEKEY")
	@CaptureChanges(field = FieldChangeName.GROUP_ROLE)
	private ClientRole clientRole;


	/**
	 * Default constructor
	 * 
	 */
	public Group() {
	}


	/**
	 * Constructor that specifies the group's name
	 * 
	 * @param groupName
	 */
	public Group(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Constructor that specifies the group's name and groupId
	 * 
	 * @param groupName
	 */
	public Group(String groupName, String groupId) {
		this.groupName = groupName;
		this.id = groupId;
	}

	/**
	 * Sets the creation date if not yet set and updates the last modified date.
	 */
	public void touch(Date date) {
		// Only the first call sets the creation date. For example, touch(d1) then touch(d2) leaves
		// creationDate at d1 and lastModifiedDate at d2.
		if (this.creationDate == null) {
			this.creationDate = date;
		}
		this.lastModifiedDate = date;
	}

	@Override
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * Protected so callers outside the class hierarchy and package cannot replace the key that the
	 * persistence layer generated.
	 */
	protected void setEncodedKey(String encodedKey) {
		this.encodedKey = encodedKey;
	}

	@Override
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

	@Override
    public String getAssignedUserKey() {
		return assignedUserKey;
	}

	@Override
    public void setAssignedUserKey(String assignedUserKey) {
		this.assignedUserKey = assignedUserKey;
	}

	@Override
    public String getAssignedBranchKey() {
		return assignedBranchKey;
	}

	@Override
    public void setAssignedBranchKey(String assignedBranchKey) {
		this.assignedBranchKey = assignedBranchKey;
	}

	/**
	 * @return the groupName
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @return the groupName with the id appended
	 */
	public String getGroupNameWithId() {
		// in the format: [Name] [Id]
		return (groupName + " " + id).trim();
	}

	/**
	 * @return the groupName with the id in brackets after it
	 */
	public String getGroupNameWithIdBetweenBrackets() {
		// in the format: [Name] [[Id]]
		return groupName + " " + StringUtils.getStringInBrackets(id);
	}

	/**
	 * @param groupName
	 *            the groupName to set
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Override
    public String getSearchName() {
		return getGroupName();
	}

	/**
	 * @return the loanCycle
	 */
	public Integer getLoanCycle() {
		return loanCycle;
	}

	/**
	 * @param loanCycle
	 *            the loanCycle to set
	 */
	public void setLoanCycle(Integer loanCycle) {
		this.loanCycle = loanCycle;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void setAssignedCentreKey(String assignedCentreKey) {
		this.assignedCentreKey = assignedCentreKey;
	}

	@Override
	public String getAssignedCentreKey() {
		return assignedCentreKey;
	}

	/**
	 * @param migrationEvent
	 *            the migrationEvent to set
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

	/**
	 * @param groupLinesOfCredit
	 *            the groupLinesOfCredit to set
	 */
	public void setGroupLinesOfCredit(List<LineOfCredit> groupLinesOfCredit) {
		this.groupLinesOfCredit = groupLinesOfCredit;
	}

	/**
	 * @return the groupLinesOfCredit
	 */
	public List<LineOfCredit> getGroupLinesOfCredit() {
		return groupLinesOfCredit;
	}


	/* (non-Javadoc)
	 * @see com.valbetra.accounts.shared.model.HasLineOfCredit#getTheLineOfCredit()
	 */
	@Override
	public LineOfCredit getTheLineOfCredit() {
		// Returns only the first entry and ignores any others. It returns null both when the list
		// was never set and when it is empty.
		if (groupLinesOfCredit != null && !groupLinesOfCredit.isEmpty()) {
			return this.groupLinesOfCredit.get(0);
		}
		return null;
	}


	/* (non-Javadoc)
	 * @see com.valbetra.accounts.shared.model.HasLineOfCredit#setTheLineOfCredit(com.valbetra.linesofcredit.shared.model.LineOfCredit)
	 */
	@Override
	public void setTheLineOfCredit(LineOfCredit lineOfCredit) {
		// Always replaces the list with a fresh one. Passing null leaves an empty list, not a null
		// one, so getTheLineOfCredit then returns null through the isEmpty check.
		this.groupLinesOfCredit = new ArrayList<LineOfCredit>();
		if (lineOfCredit != null) {
			this.groupLinesOfCredit.add(lineOfCredit);
		}
	}


	/* (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasIdGenerator#getIdGeneratorType()
	 */
	@Override
	public IdGeneratorType getIdGeneratorType() {
		// Fixed regardless of any earlier call, since setIdGeneratorType never changes it.
		return IdGeneratorType.RANDOM_PATTERN;
	}


	/* (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasIdGenerator#setIdGeneratorType(com.valbetra.core.shared.model.IdGeneratorType)
	 */
	@Override
	public void setIdGeneratorType(IdGeneratorType type) {
		// only the random pattern generator is supported for groups
		throw new UnsupportedOperationException();

	}


	/* (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasIdGenerator#getIdPattern()
	 */
	@Override
	public String getIdPattern() {
		return idPattern;
	}


	/* (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasIdGenerator#setIdPattern(java.lang.String)
	 */
	@Override
	public void setIdPattern(String idPattern) {
		this.idPattern = idPattern;
	}


	/* (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasIdGenerator#getIdEntityType()
	 */
	@Override
	public EntityType getIdEntityType() {
		// Identifies groups to the id generator, which pairs this type with the in-memory
		// idPattern.
		return EntityType.GROUP;
	}

	/**
	 * @return the emailAddress
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @param emailAddress
	 *            the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @return the mobilePhone1
	 */
	public String getMobilePhone1() {
		return mobilePhone1;
	}

	/**
	 * @param mobilePhone1
	 *            the mobilePhone1 to set
	 */
	public void setMobilePhone1(String mobilePhone1) {
		this.mobilePhone1 = mobilePhone1;
	}

	/**
	 * @return the homePhone
	 */
	public String getHomePhone() {
		return homePhone;
	}

	/**
	 * @param homePhone
	 *            the homePhone to set
	 */
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}


	/* (non-Javadoc)
	 * @see com.valbetra.core.shared.model.IsAccountHolder#getAccountHolderType()
	 */
	@Override
	public AccountHolderType getAccountHolderType() {
		// Constant, so a group is always reported as a group holder whatever its fields hold.
		return AccountHolderType.GROUP;
	}

	/**
	 * 
	 * @return a summary representation of the group instance
	 */
	public GroupSummary getGroupSummary() {
		// Builds a snapshot, so later changes to this group are not reflected in the returned
		// summary. Before persistence its encoded key is null.
		return new GroupSummary(encodedKey, groupName, assignedBranchKey, assignedCentreKey, assignedUserKey);

	}

	@Override
	public ClientRole getClientRole() {
		return clientRole;
	}

	@Override
	public void setClientRole(ClientRole clientRole) {
		this.clientRole = clientRole;
	}

	/* (non-Javadoc)
	 * @see com.valbetra.clients.shared.rpc.validator.HasGroupKey#getGroupKey()
	 */
	@Override
	public String getGroupKey() {
		// Returns the same encodedKey as getEncodedKey, so validators that ask for a group key
		// receive the group's own primary key.
		return encodedKey;
	}

	/**
	 * Implementation of the searchable interface: a group is no custom field
	 */
	@Override
	public boolean isCustomField() {
		// Constant false, so search code always handles a group as an entity and never as a custom
		// field.
		return false;
	}
}
