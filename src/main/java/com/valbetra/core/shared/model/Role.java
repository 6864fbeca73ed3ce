package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A role that can be selected for a User. This role applies certain
 * permissions to the User, which dictate what actions they can take in the
 * system.
 * 
 */
@PersistenceCapable(detachable = "true")
public class Role implements Serializable, HasPermissions {
	private static final long serialVersionUID = 1L;

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	@Persistent
	private String name;

	@Persistent
	private boolean isAdministrator = false;
	@Persistent
	private boolean isTeller = false;
	@Persistent
	private boolean isCreditOfficer = false;
	@Persistent
	private boolean isSupport = false;

	/**
	 * Starts non-null so that can() checks the list on a new role.
	 */
	@Persistent(defaultFetchGroup = "true")
	private Permissions permissions = new Permissions();

	@Persistent(defaultFetchGroup = "true")
	private List<UserAccessRight> accessRights = new ArrayList<UserAccessRight>();

	@Persistent
	@Column(jdbcType = "LONGVARCHAR")
	private String notes;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	public Role() {
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	public void setEncodedKey(String encodedKey) {
		this.encodedKey = encodedKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Permissions getPermissions() {
		return permissions;
	}

	@Override
	public void setPermissions(Permissions permissions) {
		this.permissions = permissions;
	}

	@Override
	public boolean isAdministrator() {
		return isAdministrator;
	}

	/**
	 * When true, can() returns true for every permission regardless of the Permissions list.
	 */
	public void setIsAdministrator(boolean isAdministrator) {
		this.isAdministrator = isAdministrator;
	}

	public boolean isTeller() {
		return isTeller;
	}

	public void setIsTeller(boolean isTeller) {
		this.isTeller = isTeller;
	}

	public boolean isCreditOfficer() {
		return isCreditOfficer;
	}

	public boolean isSupport() {
		return isSupport;
	}

	public void setIsCreditOfficer(boolean isCreditOfficer) {
		this.isCreditOfficer = isCreditOfficer;
	}

	/**
	 * Flags that the given user type is selected
	 * 
	 * @param userType
	 *            the user type to check
	 * @param isUserTypeSelected
	 *            true for selected, false for unselected
	 */
	public void setUserTypeSelected(UserType userType, boolean isUserTypeSelected) {
		// User types other than these three are ignored. A null userType throws
		// NullPointerException from the switch.
		switch (userType) {
		case ADMIN:
			setIsAdministrator(isUserTypeSelected);
			break;
		case TELLER:
			setIsTeller(isUserTypeSelected);
			break;
		case CREDIT_OFFICER:
			setIsCreditOfficer(isUserTypeSelected);
			break;
		}
	}

	/**
	 * Checks if the given user type is selected
	 * 
	 * @param userType
	 *            the user type to check
	 * 
	 * @return true if selected, false otherwise
	 */
	public boolean isUserTypeSelected(UserType userType) {
		switch (userType) {
		case ADMIN:
			return isAdministrator();
		case TELLER:
			return isTeller();
		case CREDIT_OFFICER:
			return isCreditOfficer();
		}
		// Reached for any other user type.
		return false;
	}

	public List<UserAccessRight> getAccessRights() {
		return accessRights;
	}

	public void setAccessRights(List<UserAccessRight> accessRights) {
		this.accessRights = accessRights;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * Initializes the creation date if required and updates the last
	 * modification date
	 * 
	 * @param date
	 *            the date to set
	 */
	public void touch(Date date) {
		// The creation date is filled only while it is still null, so later calls move just the
		// last modified date. The Date passed in is stored as is, not copied.
		if (creationDate == null) {
			creationDate = date;
		}
		lastModifiedDate = date;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * The date that this object was created
	 * 
	 * @return
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * The date that this object was last modified
	 * 
	 * @return
	 */
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * Checks if the role has all provided access rights
	 * 
	 * @param accessRights
	 *            the access rights to check at the same time
	 * 
	 * @return true if all the access rights are available, false if not
	 */
	public boolean hasAccessRights(UserAccessRight... accessRights) {
		// With no arguments this returns true. Each right is matched with contains, so the result
		// relies on UserAccessRight equality.
		for (UserAccessRight right : accessRights) {
			if (!getAccessRights().contains(right)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks whether the User with the role provided can UsePermission. Since
	 * administrators must be able to perform all functions in the application,
	 * this method always returns true if the User is in the administrators
	 * group.
	 */
	@Override
	public boolean can(Permissions.Permission permission) {
		List<Permissions.Permission> permissions = getPermissions() != null ? getPermissions().getPermissions() : null;
		// Administrators pass every check, even when no Permissions object or list is set. For
		// everyone else the permission must appear in the list, which is found by a linear search.
		return isAdministrator || (permissions != null && permissions.contains(permission));
	}
}
