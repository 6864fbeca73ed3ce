/*
 * Defines the persistent staff user record, mapped through JDO annotations to the user table, with
 * login data, contact fields, state flags, role, permissions, access rights and managed branches.
 * Heavy or sensitive fields are left out of the default fetch group and are loaded only when a
 * caller activates one of the named fetch groups, whose names are exposed as constants. Most
 * methods are plain accessors. The rest derive answers from the stored fields: a display name from
 * the name parts, permission checks from the administrator flag and Permissions, and branch scope
 * from the all-branches permission plus the managed-branch list. The HasAssignedOwners methods
 * keep no state.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.TransactionLimitType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The complete group loads permissions, role, password, notes, preferences and both API fields,
 * but not transactionLimits or lastPasswordResetDate. Those two load only through their own
 * groups, so a caller needing them must add that group as well.
 */
@PersistenceCapable(detachable = "true", table = "user", cacheable = "true")
@FetchGroups({@FetchGroup(name = "complete", members = {@Persistent(name = "permissions"),
		@Persistent(name = "role"), @Persistent(name = "password"), @Persistent(name = "notes"),
		@Persistent(name = "preferences"), @Persistent(name = "apiAppId"), @Persistent(name = "apiAppKey")}),
		@FetchGroup(name = "expanded", members = {@Persistent(name = "notes")}),
		@FetchGroup(name = "permissions", members = { @Persistent(name = "permissions") }),
		@FetchGroup(name = "role", members = { @Persistent(name = "role") }),
		@FetchGroup(name = "transactionLimit", members = { @Persistent(name = "transactionLimits") }),
		@FetchGroup(name = "lastPasswordResetDate", members = { @Persistent(name = "lastPasswordResetDate") }) })
public class User implements Serializable, Searchable, HasAssignedOwners, HasCustomFields, HasPermissions {
	
	private static final long serialVersionUID = 1L;
	// Each constant must equal a FetchGroup name in the class annotation; renaming one side
	// without the other makes the group lookup miss and leaves the fields unloaded.
	public static final String COMPLETE = "complete";
	public static final String EXPANDED = "expanded";
	public static final String PERMISSIONS = "permissions";
	public static final String ROLE = "role";
	public static final String TRANSACTION_LIMIT = "transactionLimit";
	public static final String PASSWORD_RESET_DATE = "lastPasswordResetDate";

	// UUIDHEX yields a 32-character hex string, which is why the column is VARCHAR of length 32.
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	// The store fills this in from an increasing sequence when the object is persisted, so it is
	// null on a freshly constructed user.
	@Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
	private Long id;

	// With is-second-class set to false, DataNucleus does not wrap the Date in a change-tracking
	// proxy, so an update is seen only when a new Date is assigned through the setter, not when
	// the held instance is mutated.
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastLoggedInDate;

	// Starts as an empty Permissions so that can and the branch checks work on a new user;
	// setPermissions may still replace it with null.
	@Persistent(defaultFetchGroup = "false")
	@CaptureChanges(field=FieldChangeName.PERMISSIONS)
	private Permissions permissions = new Permissions();

	@Persistent(defaultFetchGroup = "false")
	private Role role;

	// Keyed by limit type, with no entry for a type that has no limit; this is null until set or
	// loaded through the transactionLimit group.
	@Persistent(defaultFetchGroup = "false")
	private HashMap<TransactionLimitType, Money> transactionLimits;

	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	private String username;

	@Persistent(defaultFetchGroup = "false")
	private String password;

	@Persistent(defaultFetchGroup = "false")
	private Date lastPasswordResetDate;

	@Persistent
	@CaptureChanges(field=FieldChangeName.EMAIL_ADDRESS)
	private String email;

	@Persistent
	@CaptureChanges(field=FieldChangeName.TITLE)
	private String title;

	@Persistent
	@CaptureChanges(field=FieldChangeName.FIRST_NAME)
	private String firstName;

	@Persistent
	@CaptureChanges(field=FieldChangeName.LAST_NAME)
	private String lastName;

	@Persistent
	@CaptureChanges(field=FieldChangeName.HOME_PHONE)
	private String homePhone;

	@Persistent
	@CaptureChanges(field=FieldChangeName.MOBILE_PHONE)
	private String mobilePhone1;

	@Persistent
	@CaptureChanges(field=FieldChangeName.LANGUAGE)
	private Language language = Language.ENGLISH;

	@Persistent
	@CaptureChanges(field=FieldChangeName.USER_STATE)
    private UserState userState = UserState.ACTIVE;

    @Persistent
    private Boolean twoFactorAuthentication = false;
    
	@Persistent
	@CaptureChanges(field=FieldChangeName.IS_ADMINISTRATOR)
	private boolean isAdministrator = false;

	@Persistent
	@CaptureChanges(field=FieldChangeName.IS_TELLER)
	private boolean isTeller = false;

	@Persistent
	@CaptureChanges(field=FieldChangeName.IS_CREDIT_OFFICER)
	private boolean isCreditOfficer = false;

	@Persistent
	private boolean isSupport = false;
	
	// In the default fetch group, so the access-right checks below work on a detached user without
	// naming an extra fetch group.
	@Persistent(defaultFetchGroup = "true")
	@CaptureChanges(field=FieldChangeName.ACCESS_RIGHTS)
	private List<UserAccessRight> accessRights = new ArrayList<UserAccessRight>();

	// Both API credentials are left out of the default fetch group and load only with the complete
	// group.
	@Persistent(defaultFetchGroup = "false")
	@Column(jdbcType="VARCHAR", length=32)
	private String apiAppId;

	@Persistent(defaultFetchGroup = "false")
	@Column(jdbcType="VARCHAR", length=32)
	private String apiAppKey;


	// Deleting the referenced branch row sets this column to null, which getUserSummary turns into
	// an empty string.
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedBranchKey;
	
	// Dependent elements are removed together with the user, and the list is read back sorted by
	// indexInList in ascending order.
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "true")
	@Order(extensions = @Extension(vendorName = "datanucleus", key = "list-ordering", value = "indexInList ASC"))
	private List<UserManagedBranch> managedBranches = new ArrayList<UserManagedBranch>();

	@Persistent(defaultFetchGroup = "false")
	@Column(jdbcType = "LONGVARCHAR")
	@CaptureChanges(field=FieldChangeName.DESCRIPTION)
	private String notes;
	
	// Stored as a USERPREFERENCESKEY column that points at the USERPREFERENCES row, and fetched
	// only with the complete group.
	@ForeignKey(table = "USERPREFERENCES", columns = @Column(name = "ENCODEDKEY"))
	@Column(name = "USERPREFERENCESKEY")
	@Persistent(defaultFetchGroup = "false")
	private UserPreferences preferences;

	// Never written with the user; it stays null until a caller sets it.
	@NotPersistent
	private List<CustomFieldValue> customFields;

	@Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastFailedLoginDate;

	// Boxed counter that starts at 0; the setter accepts null.
	@Persistent
	private Integer failedLoginsCount = 0;

	public Date getLastFailedLoginDate() {
		return lastFailedLoginDate;
	}

	public void setLastFailedLoginDate(Date lastFailedLoginDate) {
		this.lastFailedLoginDate = lastFailedLoginDate;
	}

	public Integer getFailedLoginsCount() {
		return failedLoginsCount;
	}

	public void setFailedLoginsCount(Integer failedLoginsCount) {
		this.failedLoginsCount = failedLoginsCount;
	}

	public User() {
    }

	// Only the name and login fields are set; every other field keeps its declared default.
	public User(String firstName, String lastName, String username, String password) {
		this.username = username;
		this.password = password;
		this.firstName = firstName;
		this.lastName = lastName;
	}
	
	public String getApiAppId() {
		return apiAppId;
	}

	public void setApiAppId(String apiAppId) {
		this.apiAppId = apiAppId;
	}

	public String getApiAppKey() {
		return apiAppKey;
	}

	public void setApiAppKey(String apiAppKey) {
		this.apiAppKey = apiAppKey;
	}

	// creationDate is written only while it is still null, so repeated calls keep the first date
	// and move only lastModifiedDate. For example, touch(d1) then touch(d2) leaves creation at d1
	// and last modified at d2.
	public void touch(Date date) {
		if (creationDate == null) {
			creationDate = date;
		}
		lastModifiedDate = date;
	}

	@Override
	public String getEncodedKey() {
		return encodedKey;
	}

	protected void setEncodedKey(String encodedKey) {
		this.encodedKey = encodedKey;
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

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Date getLastPasswordResetDate() {
		return lastPasswordResetDate;
	}

	public void setLastPasswordResetDate(Date lastPasswordResetDate) {
		this.lastPasswordResetDate = lastPasswordResetDate;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFirstName() {
		return firstName;
	}

	/**
	 * Getter for the full name (first name and last name); if both were empty -> empty string
	 * 
	 * @return the full name
	 */
	public String getFullName() {
		String returnFirstName = firstName;
		String returnLastName = lastName;
		// The separator is cleared whenever either part is missing, so a lone name never gains a
		// leading or trailing space.
		String separator = " ";

		if (firstName == null || firstName.isEmpty()) {
			returnFirstName = "";
			separator = "";
		}

		if (lastName == null || lastName.isEmpty()) {
			returnLastName = "";
			separator = "";
		}

		// First "A" and last "B" give "A B"; null first and last "B" give "B"; both null or empty
		// give "".
		return returnFirstName + separator + returnLastName;
	}

	public void setLastLoggedInDate(Date lastLoggedInDate) {
		this.lastLoggedInDate = lastLoggedInDate;
	}

	public Date getLastLoggedInDate() {
		return lastLoggedInDate;
	}

	@Override
	public void setPermissions(Permissions permissions) {
		this.permissions = permissions;
	}

	@Override
	public Permissions getPermissions() {
		return permissions;
	}

	@Override
	public boolean can(Permissions.Permission permission) {
		// A null Permissions object counts as holding no permissions, so only the administrator
		// flag can grant access in that case.
		List<Permissions.Permission> userPermissions = getPermissions() != null ? getPermissions().getPermissions() : null;
		// Administrators pass every check, whatever their permission list holds.
		return isAdministrator || (userPermissions != null && userPermissions.contains(permission));
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getNotes() {
		return notes;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}

	public Language getLanguage() {
		return this.language;
	}

	@Override
	public void setAssignedBranchKey(String assignedBranchKey) {
		this.assignedBranchKey = assignedBranchKey;
	}

	@Override
	public String getAssignedBranchKey() {
		return this.assignedBranchKey;
	}

	@Override
	public String getSearchName() {
		return getFullName();
	}

	@Override
	public String getId() {
		// Long.toString takes a primitive, so the boxed id is unboxed; on an unpersisted user the
		// id is null and this throws NullPointerException.
		return Long.toString(this.id);
	}

	public void setMobilePhone1(String mobilePhone1) {
		this.mobilePhone1 = mobilePhone1;
	}

	public String getMobilePhone1() {
		return mobilePhone1;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getHomePhone() {
		return homePhone;
	}

	// Null and empty both count as absent; the same rule holds for the mobile, email and title
	// checks below.
	public Boolean hasHomePhone() {
		return this.homePhone != null && !this.homePhone.isEmpty();
	}

	public Boolean hasMobilePhone() {
		return this.mobilePhone1 != null && !this.mobilePhone1.isEmpty();
	}

	public Boolean hasEmail() {
		return this.email != null && !this.email.isEmpty();
	}

	public Boolean hasTitle() {
		return this.title != null && !this.title.isEmpty();
	}

	public UserSummary getUserSummary() {
		boolean hasOnlyApiAccessRight = hasOnlyAccessRight(UserAccessRight.APIS);
		// A null branch key becomes "", and the summary receives the user's own managed-branch
		// list rather than a copy made here.
		UserSummary us = new UserSummary(getAssignedBranchKey() == null ? "" : getAssignedBranchKey(),
                    getEncodedKey(), getFullName(), getUserState(), isCreditOfficer(), hasOnlyApiAccessRight, getManagedBranches());
		return us;
	}

	public void setTransactionLimits(HashMap<TransactionLimitType, Money> transactionLimits) {
		this.transactionLimits = transactionLimits;
	}

	public HashMap<TransactionLimitType, Money> getTransactionLimits() {
		return transactionLimits;
	}
	
	public void setPreferences(UserPreferences userPreferences) {		
		this.preferences = userPreferences;		
	}

	public UserPreferences getPreferences() {
		return this.preferences;
	}

	// Empty methods + annotation as it is part of HasAssignedOwners
	@Override
	public String getAssignedUserKey() {
		// Code that works through HasAssignedOwners always reads null for the user and centre
		// owners of a user, and any value passed to the setters is dropped.
		return null;
	}

	@Override
	public void setAssignedUserKey(String assignedUserKey) {
	}

	@Override
	public String getAssignedCentreKey() {
		return null;
	}

	@Override
	public void setAssignedCentreKey(String assignedCentreKey) {
	}

    public void setTwoFactorAuthentication(Boolean twoFactorAuthentication) {
        this.twoFactorAuthentication = twoFactorAuthentication;
    }

    // Returns the boxed field as it stands, so it is null if null was set.
    public Boolean usesTwoFactorAuthentication() {
        return this.twoFactorAuthentication;
    }

	public void setToActive() {
		setUserState(UserState.ACTIVE);
	}

	public void setToInactive() {
		setUserState(UserState.INACTIVE);
	}

	public void setUserState(UserState userState) {
		this.userState = userState;
	}

	public boolean isActive() {
		// Needs a non-null userState; it defaults to ACTIVE, but setUserState(null) would make
		// this throw.
		return getUserState().equals(UserState.ACTIVE);
	}

	public UserState getUserState(){
		return userState;
	}

	@Override
	public void setCustomFieldValues(List<CustomFieldValue> customFields) {
		this.customFields = customFields;
	}

	@Override
	public List<CustomFieldValue> getCustomFieldValues() {
		return this.customFields;
	}

    public void setIsAdministrator(boolean isAdministrator) {
        this.isAdministrator = isAdministrator;
    }

    @Override
    public boolean isAdministrator() {
        return isAdministrator;
    }

    public void setIsTeller(boolean isTeller) {
        this.isTeller = isTeller;
    }

    public boolean isTeller() {
        return isTeller;
    }

    public void setIsCreditOfficer(boolean isCreditOfficer) {
        this.isCreditOfficer = isCreditOfficer;
    }

    public boolean isCreditOfficer() {
        return isCreditOfficer;
    }

    // Only ADMIN, TELLER and CREDIT_OFFICER change a flag; any other user type is ignored, and a
    // null type throws when switched on.
    public void setUserTypeSelected(UserType userType, boolean isUserTypeSelected) {

        //depending on the specified user type, set specific attribute we're interested in
        switch(userType) {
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

    public boolean isUserTypeSelected(UserType userType) {

        //depending on the specified user type, check specific attribute we're interested in
        switch(userType) {
            case ADMIN:
                return isAdministrator();
            case TELLER:
                return isTeller();
            case CREDIT_OFFICER:
                return isCreditOfficer();
        }

        // Reached for any user type the switch does not handle, so such types always report false.
        return false;
    }
    public void setIsSupport(boolean isSupport) {
    	this.isSupport = isSupport;
    }
    

    public boolean isSupport() {
		return isSupport;
	}

	public void setAccessRights(List<UserAccessRight> accessRights) {
		this.accessRights = accessRights;
	}

	public List<UserAccessRight> getAccessRights() {
		return accessRights;
	}

	// True when each given right is in the list; with no arguments the loop never runs, so the
	// result is true.
	public boolean hasAccessRights(UserAccessRight...accessRights) {
		boolean hasRights = true;

		for (UserAccessRight right : accessRights) {
			if (! getAccessRights().contains(right)) {
				return false;
			}
		}
		return hasRights;
	}

	public boolean hasOnlyAccessRight(UserAccessRight accessRight) {
		// The size check requires the single stored right to be the one asked for. A list of
		// [APIS] gives true, while APIS plus any other right has size 2 and gives false.
		return (getAccessRights().size() == 1 && hasAccessRights(accessRight));
	}

	/**
	 * Checks if the user has only the APIS access right
	 *
	 * @return true if only APIS access right is present, otherwise false
	 */

	public boolean isApiOnlyUser() {
		return hasOnlyAccessRight(UserAccessRight.APIS);
	}


    public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public List<UserManagedBranch> getManagedBranches() {
		return managedBranches;
	}

	public void setManagedBranches(List<UserManagedBranch> managedBranches) {
		this.managedBranches = managedBranches;
	}

	public boolean canManageBranch(String branchKey) {
	    // The all-branches permission short-circuits the list scan; permissions must be non-null
	    // here.
	    if(getPermissions().getCanManageAllBranches()) {
		    return true;
	    }

	    // Request should include the branch info for user's managed branches because it is configured
		// as part of default fetch group, so only retrieve here
		for(UserManagedBranch managedBranch: this.managedBranches) {
		    // Compares keys by equals, so a branchKey that matches no managed entry, or is null,
		    // falls through to false.
		    if(managedBranch.getBranchKey().equals(branchKey)) {
				return true;
			}
        }
		return false;
    }


	public boolean canManageMultipleBranches() {
    	// True with the all-branches permission or at least one managed branch, even if that is a
    	// single branch.
    	return getPermissions().getCanManageAllBranches() || !getManagedBranches().isEmpty();
	}

	public boolean canManageAllBranches() {
		return getPermissions().getCanManageAllBranches();
	}

	// Only credit officers are restricted: they pass with the all-branches permission or the
	// other-officers permission, and otherwise get false.
	public boolean canManageEntitiesAssignedToOtherCreditOfficers() {
		if (this.isCreditOfficer()) {
			if (getPermissions().getCanManageAllBranches()) {
				return true;
			}

			if (getPermissions().getCanManageEntitiesAssignedToOtherOfficers()) {
				return true;
			}

			return false;
		}
		else {
			return true; //cannot have any assigned loans so no restriction applies
		}
	}
}
