/*
 * Defines the persistable user entity: login identity, contact details, role flags, permissions,
 * access rights, managed branches and failed-login tracking, mapped to the user table through JDO
 * annotations and fetch groups. Every persistent field is read and written through a private
 * static dn accessor. When a DataNucleus StateManager is attached and the flags allow it, the
 * accessor hands the read or write to that manager. When the object is detached, it checks or
 * marks per-field BitSets held in dnDetachedState instead. The Persistable methods near the end
 * move values between the object and the state manager by field number, and that number is the
 * field's position in the alphabetical dnFieldNames array. A static block registers these parallel
 * metadata arrays with a prototype instance when the class loads.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.TransactionLimitType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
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

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * User domain
 */
@PersistenceCapable(detachable = "true", table = "user", cacheable = "true")
@FetchGroups({

	// COMPLETE loads five of the seven fields that are kept out of the default fetch group:
	// permissions, role, password, notes and preferences. The other two, transactionLimits and
	// lastPasswordResetDate, are reached only through their own groups TRANSACTION_LIMIT and
	// PASSWORD_RESET_DATE. EXPANDED adds only notes.
	@FetchGroup(name = User.COMPLETE, members = {
			@Persistent(name = "permissions"),
			@Persistent(name = "role"),
			@Persistent(name = "password"),
			@Persistent(name = "notes"),
			@Persistent(name = "preferences")}),
	@FetchGroup(name = User.EXPANDED, members = @Persistent(name = "notes")),

	@FetchGroup(name = User.PERMISSIONS, members = @Persistent(name = "permissions")),

	@FetchGroup(name = User.ROLE, members = @Persistent(name = "role")),

	@FetchGroup(name = User.TRANSACTION_LIMIT, members = @Persistent(name = "transactionLimits")),

	@FetchGroup(name = User.PASSWORD_RESET_DATE, members = @Persistent(name = "lastPasswordResetDate")),
	})
public class User implements Serializable, Searchable, HasAssignedOwners, HasContactDetails, HasCustomFields,
		HasPermissions, CanBeTouched, Detachable, Persistable {

	// Used by Java serialization together with writeObject below, which lets the state manager
	// prepare the object before the default field write.
	private static final long serialVersionUID = 1L;

	// Each fetch group name here must equal the name used in the FetchGroup annotations above,
	// because the annotations refer to these constants.
	public static final String COMPLETE = "complete";
	public static final String EXPANDED = "expanded";
	public static final String PERMISSIONS = "permissions";
	public static final String ROLE = "role";
	public static final String TRANSACTION_LIMIT = "transactionLimit";

	// The group name is spelled exactly like the field it loads, lastPasswordResetDate.
	public static final String PASSWORD_RESET_DATE = "lastPasswordResetDate";

	// Single-field String identity. dnNewObjectIdInstance wraps this value in a StringId, and the
	// UUIDHEX strategy fills it with a 32-character hex value that fits the VARCHAR(32) column.
	// Its field number is 4.
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	// Numeric id assigned by an increment strategy. getId renders it as a decimal string, so an id
	// of 42 becomes "42".
	@Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
	private Long id;

	// Marked not second-class, so the Date is stored as a plain value rather than a wrapper that
	// tracks mutations. touch sets it only while it is still null.
	@Persistent
	@Extension
			(
					vendorName = "datanucleus",
					key = "is-second-class",
					value = "false"
			)
	private Date creationDate;
	// Overwritten on every touch call, unlike creationDate.
	@Persistent
	@Extension
			(
					vendorName = "datanucleus",
					key = "is-second-class",
					value = "false"
			)
	private Date lastModifiedDate;

	// Stored as a plain Date value, like the other timestamps. This class only sets and returns
	// it.
	@Persistent
	@Extension
			(
					vendorName = "datanucleus",
					key = "is-second-class",
					value = "false"
			)
	private Date lastLoggedInDate;

	// Kept out of the default fetch group, so a detached copy can read it only if it was detached
	// with a group that includes permissions, or was set after detaching. The initializer gives a
	// new user an empty Permissions object, so the permission checks have something to read before
	// any assignment.
	@Persistent(defaultFetchGroup = "false")
	@CaptureChanges(field = FieldChangeName.PERMISSIONS)
	private Permissions permissions = new Permissions();

	// Lazily loaded like permissions, and included in both the ROLE and COMPLETE groups.
	@Persistent(defaultFetchGroup = "false")
	private Role role;

	// Has no initializer, so it stays null until setTransactionLimits is called or the state
	// manager loads it. Only the TRANSACTION_LIMIT group fetches it.
	@Persistent(defaultFetchGroup = "false")
	private HashMap<TransactionLimitType, Money> transactionLimits;

	// Limited to 32 characters by the column definition.
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	private String username;

	// Not in the default fetch group, so ordinary loads leave it unfetched. Only COMPLETE brings
	// it in.
	@Persistent(defaultFetchGroup = "false")
	private String password;

	// Loaded only through the PASSWORD_RESET_DATE group, which shares its name with the field.
	@Persistent(defaultFetchGroup = "false")
	private Date lastPasswordResetDate;

	// Also exposed as getEmailAddress. hasEmail treats both null and "" as absent.
	@Persistent
	@CaptureChanges(field = FieldChangeName.EMAIL_ADDRESS)
    private String email;

	@Persistent
	@CaptureChanges(field = FieldChangeName.TITLE)
    private String title;

	@Persistent
	@CaptureChanges(field = FieldChangeName.FIRST_NAME)
    private String firstName;

	@Persistent
	@CaptureChanges(field = FieldChangeName.LAST_NAME)
    private String lastName;

	@Persistent
	@CaptureChanges(field = FieldChangeName.HOME_PHONE)
    private String homePhone;

	@Persistent
	@CaptureChanges(field = FieldChangeName.MOBILE_PHONE)
    private String mobilePhone1;

	// New users default to ENGLISH until a language is set or loaded.
	@Persistent
	@CaptureChanges(field = FieldChangeName.LANGUAGE)
	private Language language = Language.ENGLISH;

	// Defaults to ACTIVE. setToActive, setToInactive and setToLocked all write through
	// setUserState, so the state manager sees the change.
	@Persistent
	@CaptureChanges(field = FieldChangeName.USER_STATE)
	private UserState userState = UserState.ACTIVE;

	// Boxed Boolean with a default of false. usesTwoFactorAuthentication returns whatever is
	// stored, which is null if null was set.
	@Persistent
	private Boolean twoFactorAuthentication = false;

	// When true, can and canAny return true without looking at the permissions list.
	@Persistent
	@CaptureChanges(field = FieldChangeName.IS_ADMINISTRATOR)
    private boolean isAdministrator = false;

	@Persistent
	@CaptureChanges(field = FieldChangeName.IS_TELLER)
    private boolean isTeller = false;

	@Persistent
	@CaptureChanges(field = FieldChangeName.IS_CREDIT_OFFICER)
    private boolean isCreditOfficer = false;

	// Support flag with its own setter and getter. setUserTypeSelected and isUserTypeSelected do
	// not map any UserType to it.
	@Persistent
	private boolean isSupport = false;

	// In the default fetch group, so a normally detached user can read it. hasOnlyAccessRight
	// relies on its size.
	@Persistent(defaultFetchGroup = "true")
	@CaptureChanges(field = FieldChangeName.ACCESS_RIGHTS)
	private List<UserAccessRight> accessRights;

	{
		// Instance initializers run before the body of either constructor, so both constructors
		// leave the object with an empty, non-null access-rights list.
		accessRights = new ArrayList<>();
	}

	// Holds the branch's encoded key as a plain string. The foreign key's NULL delete action
	// clears this column when the referenced BRANCH row is deleted. getUserSummary turns a null
	// value into "".
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedBranchKey;

	// Elements are dependent, so under JDO rules they are deleted together with the user. The list
	// is ordered by the elements' indexInList in ascending order. canManageBranch scans it
	// linearly.
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "true")
	@Order(extensions = @Extension(vendorName = "datanucleus", key = "list-ordering", value = "indexInList ASC"))
	private List<UserManagedBranch> managedBranches;

	{
		// Gives both constructors a non-null empty list, so canManageMultipleBranches can call
		// isEmpty on a new user.
		managedBranches = new ArrayList<>();
	}

	// Long text column outside the default fetch group. The EXPANDED and COMPLETE groups load it.
	@Persistent(defaultFetchGroup = "false")
	@Column(jdbcType = "LONGVARCHAR")
	@CaptureChanges(field = FieldChangeName.DESCRIPTION)
	private String notes;

	// Stored as a reference through the USERPREFERENCESKEY column, which points at
	// USERPREFERENCES.ENCODEDKEY. It is loaded lazily and is part of COMPLETE.
	@ForeignKey(table = "USERPREFERENCES", columns = @Column(name = "ENCODEDKEY"))
	@Column(name = "USERPREFERENCESKEY")
	@Persistent(defaultFetchGroup = "false")
	private UserPreferences preferences;

	/**
	 * Custom field values of the user. Not persisted here.
	 */
	@NotPersistent
	private List<CustomFieldValue> customFields;

	/**
	 * The date when the user last failed to login
	 */
	@Deprecated
	@Persistent
	@Extension
			(
					vendorName = "datanucleus",
					key = "is-second-class",
					value = "false"
			)
	private Date lastFailedLoginDate;

	/**
	 * The dates of the failed login attempts.
	 */
	@Persistent(defaultFetchGroup = "true")
	private List<Date> failedLoginsDates;

	// Starts at 0. increaseFailedLogins unboxes it, so it must be non-null when that method runs.
	@Persistent
	private Integer failedLoginsCount = 0;

	@Deprecated
	public Date getLastFailedLoginDate() {
		return dnGetlastFailedLoginDate(this);
	}

	@Deprecated
	public void setLastFailedLoginDate(Date lastFailedLoginDate) {
		dnSetlastFailedLoginDate(this, lastFailedLoginDate);
	}

	public Integer getFailedLoginsCount() {
		return dnGetfailedLoginsCount(this);
	}

	public void setFailedLoginsCount(Integer failedLoginsCount) {
		dnSetfailedLoginsCount(this, failedLoginsCount);
	}

	// When the stored list is null, this returns a new empty list that is not stored. Changes to
	// that list are lost unless the caller passes it back to setFailedLoginsDates, as
	// increaseFailedLogins does.
	public List<Date> getFailedLoginsDates() {
		if (dnGetfailedLoginsDates(this) == null) {
			return new ArrayList<>();
		}

		return dnGetfailedLoginsDates(this);
	}

	public void setFailedLoginsDates(List<Date> failedLoginsDates) {
		dnSetfailedLoginsDates(this, failedLoginsDates);
	}

	// No-arg constructor used by dnNewInstance and by the registration prototype in the static
	// block.
	public User() {
	}

	// Assigns the fields directly instead of going through the dn setters. This works because a
	// newly constructed object has no state manager and is not detached. The remaining fields keep
	// their declared defaults.
	public User(String firstName, String lastName, String username, String password) {
		this.username = username;
		this.password = password;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	// Stamps creationDate only on the first call. For example, touch(t1) followed by touch(t2)
	// leaves creationDate at t1 and lastModifiedDate at t2.
	@Override
	public void touch(Date date) {
		if (dnGetcreationDate(this) == null) {
			dnSetcreationDate(this, date);
		}
		dnSetlastModifiedDate(this, date);
	}

	// dnGetencodedKey reads the field directly, so this never asks the state manager and never
	// throws for a detached copy.
	@Override
	public String getEncodedKey() {
		return dnGetencodedKey(this);
	}

	// Protected, so code outside the class and its package cannot change the identity key.
	protected void setEncodedKey(String encodedKey) {
		dnSetencodedKey(this, encodedKey);
	}

	public void setCreationDate(Date creationDate)
			{dnSetcreationDate(this, creationDate);}

	public Date getCreationDate()
			{return dnGetcreationDate(this);}

	public Date getLastModifiedDate()
			{return dnGetlastModifiedDate(this);}
	public void setLastModifiedDate(Date lastModifiedDate)
			{dnSetlastModifiedDate(this, lastModifiedDate);}

	public String getUsername()
			{return dnGetusername(this);}

	public void setUsername(String username)
			{dnSetusername(this, username);}

	public String getPassword()
			{return dnGetpassword(this);}

	public void setPassword(String password)
			{dnSetpassword(this, password);}

	public Date getLastPasswordResetDate()
			{return dnGetlastPasswordResetDate(this);}

	public void setLastPasswordResetDate(Date lastPasswordResetDate)
			{dnSetlastPasswordResetDate(this, lastPasswordResetDate);}

	public String getEmail()
			{return dnGetemail(this);}

	public void setEmail(String email)
			{dnSetemail(this, email);}

	public void setLastName(String lastName) {dnSetlastName(this, lastName);}
	public String getLastName() {return dnGetlastName(this);}
	public void setFirstName(String firstName) {dnSetfirstName(this, firstName);}
	public String getFirstName() {return dnGetfirstName(this);}

	// Drops the separating space when either part is null or empty. For example, "Ana" and "Lee"
	// give "Ana Lee", a null first name gives "Lee", and two empty names give "". A name made only
	// of spaces is not treated as empty.
	public String getFullName()
	{
		String returnFirstName = dnGetfirstName(this);
		String returnLastName = dnGetlastName(this);
		String separator = " ";

		if (dnGetfirstName(this) == null || dnGetfirstName(this).isEmpty())
		{
			returnFirstName = "";
			separator = "";
		}

		if (dnGetlastName(this) == null || dnGetlastName(this).isEmpty())
		{
			returnLastName = "";
			separator = "";
		}

		return returnFirstName + separator + returnLastName;
	}

    public void setLastLoggedInDate(Date lastLoggedInDate) {
        dnSetlastLoggedInDate(this, lastLoggedInDate);
    }

    public Date getLastLoggedInDate() {
        return dnGetlastLoggedInDate(this);
    }

    @Override
	public void setPermissions(Permissions permissions) {dnSetpermissions(this, permissions);}

	@Override
	public Permissions getPermissions() {return dnGetpermissions(this);}

	// Administrators get true for any permission. Otherwise the permission must be in the
	// Permissions list. If the Permissions object is null, the answer is false. Each
	// getPermissions call goes through the state manager's read path.
	@Override
	public boolean can(Permissions.Permission permission) {

		List<Permissions.Permission> userPermissions = (getPermissions() != null) ? getPermissions().getPermissions() : null;

		return dnGetisAdministrator(this) || (userPermissions != null && userPermissions.contains(permission));

	}

	/**
	 * Returns whether given user can execute any one of the list of permissions
	 */
	public boolean canAny(List<Permissions.Permission> permissions) {

		if (dnGetisAdministrator(this)) {
			return true;
		} else {
			for (Permissions.Permission permission : permissions) {
				if (can(permission)) {
					return true;
				}
			}
		}

		return false;
	}

	public void setTitle(String title) {
		dnSettitle(this, title);
	}

	public String getTitle() {
		return dnGettitle(this);
	}

	public void setNotes(String notes) {
		dnSetnotes(this, notes);
	}

	public String getNotes() {
        return dnGetnotes(this);
    }

	public void setLanguage(Language language) {
		dnSetlanguage(this, language);
	}

	public Language getLanguage() {
		return dnGetlanguage(this);
	}
	@Override
	public void setAssignedBranchKey(String assignedBranchKey) {dnSetassignedBranchKey(this, assignedBranchKey);}

	@Override
	public String getAssignedBranchKey() {return dnGetassignedBranchKey(this);}

    // Search uses the same display name as getFullName, including its rules for empty parts.
    @Override
    public String getSearchName() {
        return getFullName();
    }

    // Unboxes the Long id and formats it as decimal text.
    @Override
    public String getId() {
        return Long.toString(dnGetid(this).longValue());
    }

    public void setMobilePhone1(String mobilePhone1) {
        dnSetmobilePhone1(this, mobilePhone1);
    }

    @Override
    public String getMobilePhone1() {
        return dnGetmobilePhone1(this);
    }

    public void setHomePhone(String homePhone) {
        dnSethomePhone(this, homePhone);
    }

    public String getHomePhone() {
        return dnGethomePhone(this);
    }

    // The has checks count null and "" as absent but treat whitespace as present.
    public Boolean hasHomePhone(){
    	    return dnGethomePhone(this) != null && !dnGethomePhone(this).isEmpty();
    }

    public Boolean hasMobilePhone(){
    	    return dnGetmobilePhone1(this) != null && !dnGetmobilePhone1(this).isEmpty();
    }

    public Boolean hasEmail(){
    	    return dnGetemail(this) != null && !dnGetemail(this).isEmpty();
    }

    public Boolean hasTitle(){
    	    return dnGettitle(this) != null && !dnGettitle(this).isEmpty();
    }

	// Builds the summary from the current values and substitutes "" for a missing branch key. The
	// API-only flag is computed with hasOnlyAccessRight before the constructor call, and the
	// managed-branch list is passed as the same reference, not as a copy.
	public UserSummary getUserSummary() {
		boolean hasOnlyApiAccessRight = hasOnlyAccessRight(UserAccessRight.APIS);

		return new UserSummary(
				getAssignedBranchKey() == null ? "" : getAssignedBranchKey(),
				getEncodedKey(),
				getFullName(),
				getUserState(),
				isCreditOfficer(),
				hasOnlyApiAccessRight,
				getManagedBranches());
	}

	public void setTransactionLimits(HashMap<TransactionLimitType, Money> transactionLimits) {dnSettransactionLimits(this, transactionLimits);}

	public HashMap<TransactionLimitType, Money> getTransactionLimits() {return dnGettransactionLimits(this);}

	public void setPreferences(UserPreferences userPreferences)
	{
		dnSetpreferences(this, userPreferences);
	}


    public UserPreferences getPreferences() {
		return dnGetpreferences(this);
	}

	// A user keeps only a branch key from the owner interface. User and centre keys always read as
	// null here, and their setters ignore the value.
	@Override
	public String getAssignedUserKey() {
		return null;
	}

	@Override
	public void setAssignedUserKey(String assignedUserKey) {
		// No implementation
	}

	@Override
	public String getAssignedCentreKey() {
		return null;
	}

	@Override
	public void setAssignedCentreKey(String assignedCentreKey) {
		// No implementation
	}

	public void setTwoFactorAuthentication(Boolean twoFactorAuthentication)
	{
		dnSettwoFactorAuthentication(this, twoFactorAuthentication);
	}

	public Boolean usesTwoFactorAuthentication()
	{
		return dnGettwoFactorAuthentication(this);
	}

	// Goes through setUserState so the write follows the same managed or detached path as any
	// other state change.
	public void setToActive()
	{
		this.setUserState(UserState.ACTIVE);
	}

	public void setToInactive()
	{
		this.setUserState(UserState.INACTIVE);
	}

	public void setToLocked()
	{
		this.setUserState(UserState.LOCKED);
	}

	public void setUserState(final UserState userState)
	{
		dnSetuserState(this, userState);
	}

	// Compares with equals, so a null state throws here. isLocked compares with ==, so a null
	// state simply returns false there.
	public boolean isActive()
	{
		return this.getUserState().equals(UserState.ACTIVE);
	}

	public boolean isLocked()
	{
		return this.getUserState() == UserState.LOCKED;
	}

	/**
	 * Return User state
	 *
	 * @return
	 * 		UserState selected
	 */
	public UserState getUserState() {
		return dnGetuserState(this);
	}

	/**
	 * Fill custom value list. Not persisted in USER table
	 */
	@Override
	public void setCustomFieldValues(List<CustomFieldValue> customFields) {
		this.customFields = customFields;
	}

	@Override
	public List<CustomFieldValue> getCustomFieldValues() {
		return customFields;
	}

    // Setting this to true also makes can and canAny return true for every permission.
    public void setIsAdministrator(boolean isAdministrator) {
        dnSetisAdministrator(this, isAdministrator);
    }

	@Override
	public boolean isAdministrator() {
		return dnGetisAdministrator(this);
	}

    public void setIsTeller(boolean isTeller) {
        dnSetisTeller(this, isTeller);
    }

    public boolean isTeller() {
        return dnGetisTeller(this);
    }

    public void setIsCreditOfficer(boolean isCreditOfficer) {
        dnSetisCreditOfficer(this, isCreditOfficer);
    }

    public boolean isCreditOfficer() {
        return dnGetisCreditOfficer(this);
    }

    // Maps ADMIN, TELLER and CREDIT_OFFICER to their boolean flags through the normal setters, so
    // change tracking applies. For example, (TELLER, true) sets isTeller. Any other UserType is
    // ignored.
    public void setUserTypeSelected(final UserType userType, final boolean isUserTypeSelected) {

        switch (userType) {
            case ADMIN :
                this.setIsAdministrator(isUserTypeSelected);
                break;
            case TELLER :
                this.setIsTeller(isUserTypeSelected);
                break;
            case CREDIT_OFFICER :
                this.setIsCreditOfficer(isUserTypeSelected);
                break;
            default :
                // no implementation

        }
    }

    // Mirrors setUserTypeSelected. Any UserType without a flag reads as false.
    public boolean isUserTypeSelected(final UserType userType) {

        switch (userType) {
            case ADMIN :
                return isAdministrator();
            case TELLER :
                return isTeller();
            case CREDIT_OFFICER :
                return isCreditOfficer();
            default :
                return false;
        }
    }

    public void setIsSupport(boolean isSupport)
    {
    	dnSetisSupport(this, isSupport);
	}

	public boolean isSupport()
	{
		return dnGetisSupport(this);
	}

	public void setAccessRights(List<UserAccessRight> accessRights) {
		dnSetaccessRights(this, accessRights);
	}

	public List<UserAccessRight> getAccessRights() {
		return dnGetaccessRights(this);
	}

	// Returns true only if every given right is in the list, checked one at a time. Called with no
	// arguments it returns true.
	public boolean hasAccessRights(UserAccessRight ... accessRights) {
		boolean hasRights = true;
		for (UserAccessRight right : accessRights) {
			if (!this.getAccessRights().contains(right)) {
				return false;
			}
		}
		return hasRights;
	}

	/**
	 * Tells whether the user's access right collection contains a specific access
	 * right and doesn't have any other rights.
	 * 
	 * @param accessRight
	 *            the access right in question
	 * @return true if this user has only the given access right
	 */
	public boolean hasOnlyAccessRight(UserAccessRight accessRight) {
		return getAccessRights().size() == 1 && hasAccessRights(accessRight);
	}

	/**
	 * Tells whether the user is an API-only access user (has only the APIs access
	 * right).
	 * 
	 * @return true if the user can only access the API web service
	 */
	public boolean isApiOnlyUser() {
		// True only when APIS is the user's single access right.
		return hasOnlyAccessRight(UserAccessRight.APIS);
	}

	public Role getRole() {
		return dnGetrole(this);
	}

	public void setRole(Role role) {
		dnSetrole(this, role);
	}

	public List<UserManagedBranch> getManagedBranches() {
		return dnGetmanagedBranches(this);
	}
	public void setManagedBranches(List<UserManagedBranch> managedBranches) {
		dnSetmanagedBranches(this, managedBranches);
	}

	/**
	 * Return true if user can manage this branch
	 */
	public boolean canManageBranch(String branchKey) {

		// check first if we can manage all branches
		if (getPermissions().getCanManageAllBranches()) {
			return true;
		}

		for (UserManagedBranch managedBranch : getManagedBranches()) {
			if (managedBranch.getBranchKey().equals(branchKey)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Return true if the user can change between managed branches, like can manage all or is in some Managed branches list
	 */
	public boolean canManageMultipleBranches() {
		// True with the all-branches permission or with at least one managed branch.
		return getPermissions().getCanManageAllBranches() || !getManagedBranches().isEmpty();
	}

	/**
	 * @return true if can manage all branches
	 */
	public boolean canManageAllBranches() {
		return getPermissions().getCanManageAllBranches();
	}

	/**
	 * Allows viewing and modifying entities assigned to other Credit Officers.
	 *
	 * @return <code>true</code> if user has this permission or is not a credit officer.
	 */
	public boolean canManageEntitiesAssignedToOtherCreditOfficers() {

		if (this.isCreditOfficer()) {
			if (this.getPermissions().getCanManageAllBranches()) {
				return true;
			}

			if (this.getPermissions().getCanManageEntitiesAssignedToOtherOfficers()) {
				return true;
			}
			return false;
		}

		return true;
	}

	// Reads the count first, then appends the date to the list returned by the getter, then writes
	// back both the list and count + 1. Writing the list back matters because the getter may have
	// returned a new list that is not stored. The setter also reports the change to the state
	// manager. For example, a count of 2 becomes 3 and one date is added.
	public void increaseFailedLogins(final Date failedLoginDate) {
		final int currentFailedLoginsCount = this.getFailedLoginsCount();
		List<Date> currentFailedLoginsDates = this.getFailedLoginsDates();
		currentFailedLoginsDates.add(failedLoginDate);

		this.setFailedLoginsDates(currentFailedLoginsDates);
		this.setFailedLoginsCount(currentFailedLoginsCount + 1);
	}

	// Replaces the list with a new empty one instead of clearing the old one, so the old reference
	// is not changed and the setter records a new value.
	public void resetFailedLogins() {
		this.setFailedLoginsCount(0);
		this.setFailedLoginsDates(new ArrayList<>());
	}

	/**
	 * Allows User reuse inside mobile permission engine
	 *
	 * @return the email of the user
	 */
	@Override
	public String getEmailAddress() {
		return dnGetemail(this);
	}

	// Builds the single-field identity from the class and the current encodedKey, which may be
	// null for an object that has not yet been given a key.
	public Object dnNewObjectIdInstance() {
	    return new StringId(this.getClass(), encodedKey);
	}

   	// A null key is rejected with IllegalArgumentException. Otherwise the key is wrapped in a
   	// StringId for this class.
   	public Object dnNewObjectIdInstance(Object key)
   	{
   		if (key == null) {
			throw new IllegalArgumentException("key is null");
		} else if (!(key instanceof String)) {
			return new StringId(this.getClass(), (String) key);
		} else {
			return new StringId(this.getClass(), (String) key);
		}
   	}

    // Field number 4 is encodedKey in dnFieldNames, so the identity's key is handed to the
    // consumer as the value of the primary-key field.
    public void dnCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object oid)
    {
    	if (fc == null) {
			throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
		}
		if (!(oid instanceof StringId)) {
			throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
		}
		StringId o = (StringId) oid;
		fc.storeStringField(4, o.getKey());
    }

    // Writes encodedKey directly instead of going through the setter. dnNewInstance(sm, oid)
    // relies on this to give a new instance its key.
    protected void dnCopyKeyFieldsFromObjectId(Object oid)
    {
		if (!(oid instanceof StringId)) {
			throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
		}
		StringId o = (StringId) oid;
		encodedKey = o.getKey();
    }

	//
	// ----- Fields -----
	//

    private static final byte[] dnFieldFlags = __dnFieldFlagsInit ();
    // Null superclass means User is the root of its persistable hierarchy. The static arrays here
    // must be initialized before the static block at the end of the class, which registers them;
    // their textual order guarantees this.
    private static final Class dnPersistableSuperclass = __dnPersistableSuperclassInit ();
    // Parallel to dnFieldNames: entry i is the declared type of field number i.
    private static final Class[] dnFieldTypes = __dnFieldTypesInit ();

    // Alphabetical list of field names, where a name's position is its field number. dnMakeDirty
    // maps names to numbers by searching this array.
    private static final String[] dnFieldNames = __dnFieldNamesInit ();

    // Always 0 here, so the local field numbers are used without any offset.
    private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount ();

    // Transient, so it is null after deserialization as well as for new, detached or cloned
    // objects. Getters and setters delegate to it only while it is set.
    protected transient StateManager dnStateManager;
    // Transient byte. It is 0 on a new object and set to 1 when a state manager is first attached.
    // The getters delegate only when it is greater than 0, and the setters only when it is
    // non-zero.
    protected transient byte dnFlags;
    // Not transient, so it survives serialization. Slot 0 holds the object id and slot 1 the
    // version. Slot 2 is a BitSet of the fields present in the detached copy, and slot 3 a BitSet
    // of the fields changed while detached.
    protected                Object[] dnDetachedState;

   	// Typical setter. While managed, it passes the field number, the old value and the new value
   	// to the state manager, which can then record the change. Otherwise it assigns the field and,
   	// if the object is detached, sets bit 15 in the changed-fields BitSet.
   	private static void dnSetlastFailedLoginDate(User objPC, Date val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 15, objPC.lastFailedLoginDate, val);
		} else {
			objPC.lastFailedLoginDate = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(15);
			}
		}
	}

	// Typical getter. While managed, an unloaded field is fetched through the state manager and a
	// loaded one is read directly. A detached copy throws unless bit 15 is set in the
	// present-fields BitSet. A transient object just returns the field.
	private static Date dnGetlastFailedLoginDate(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 15)) {
				return (Date) objPC.dnStateManager.getObjectField(objPC, 15, objPC.lastFailedLoginDate);
			} else {
				return objPC.lastFailedLoginDate;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(15)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastFailedLoginDate\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.lastFailedLoginDate;
			}
		} else {
			return objPC.lastFailedLoginDate;
		}
	}

	// Field number 5. Because the field is a boxed Integer, it goes through setObjectField rather
	// than a primitive setter.
	private static void dnSetfailedLoginsCount(User objPC, Integer val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 5, objPC.failedLoginsCount, val);
		} else {
			objPC.failedLoginsCount = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(5);
			}
		}
	}

	// Same read rules for field number 5. A detached copy made without this field throws before
	// increaseFailedLogins can unbox it.
	private static Integer dnGetfailedLoginsCount(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 5)) {
				return (Integer) objPC.dnStateManager.getObjectField(objPC, 5, objPC.failedLoginsCount);
			} else {
				return objPC.failedLoginsCount;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(5)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"failedLoginsCount\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.failedLoginsCount;
			}
		} else {
			return objPC.failedLoginsCount;
		}
	}

	// Field number 6. The list reference itself is stored, not a copy.
	private static void dnSetfailedLoginsDates(User objPC, List val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 6, objPC.failedLoginsDates, val);
		} else {
			objPC.failedLoginsDates = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(6);
			}
		}
	}

	// Can return null. The public getter replaces null with a new empty list.
	private static List dnGetfailedLoginsDates(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 6)) {
				return (List) objPC.dnStateManager.getObjectField(objPC, 6, objPC.failedLoginsDates);
			} else {
				return objPC.failedLoginsDates;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(6)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"failedLoginsDates\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.failedLoginsDates;
			}
		} else {
			return objPC.failedLoginsDates;
		}
	}

	// Field number 0. A list assigned while detached is marked changed in bit 0.
	private static void dnSetaccessRights(User objPC, List val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 0, objPC.accessRights, val);
		} else {
			objPC.accessRights = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(0);
			}
		}
	}

	// accessRights is in the default fetch group, so a normally detached copy has bit 0 set and
	// this read does not throw.
	private static List dnGetaccessRights(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 0)) {
				return (List) objPC.dnStateManager.getObjectField(objPC, 0, objPC.accessRights);
			} else {
				return objPC.accessRights;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(0)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"accessRights\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.accessRights;
			}
		} else {
			return objPC.accessRights;
		}
	}

	// Field number 1. String fields use setStringField instead of setObjectField.
	private static void dnSetassignedBranchKey(User objPC, String val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 1, objPC.assignedBranchKey, val);
		} else {
			objPC.assignedBranchKey = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(1);
			}
		}
	}

	// Read path for field 1, using the string-typed getter on the state manager.
	private static String dnGetassignedBranchKey(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 1)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 1, objPC.assignedBranchKey);
			} else {
				return objPC.assignedBranchKey;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(1)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedBranchKey\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.assignedBranchKey;
			}
		} else {
			return objPC.assignedBranchKey;
		}
	}

	// Field number 2. touch calls this only while the getter still returns null.
	private static void dnSetcreationDate(User objPC, Date val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 2, objPC.creationDate, val);
		} else {
			objPC.creationDate = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(2);
			}
		}
	}

	// touch calls this first, so an unloaded creationDate on a managed object is fetched before it
	// is compared with null.
	private static Date dnGetcreationDate(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 2)) {
				return (Date) objPC.dnStateManager.getObjectField(objPC, 2, objPC.creationDate);
			} else {
				return objPC.creationDate;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(2)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.creationDate;
			}
		} else {
			return objPC.creationDate;
		}
	}

	// Field number 3. getEmail and getEmailAddress both read through the matching getter below.
	private static void dnSetemail(User objPC, String val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 3, objPC.email, val);
		} else {
			objPC.email = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(3);
			}
		}
	}

	// Read path for field 3.
	private static String dnGetemail(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 3)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 3, objPC.email);
			} else {
				return objPC.email;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(3)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"email\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.email;
			}
		} else {
			return objPC.email;
		}
	}

	// Unlike most setters, this ignores dnFlags and delegates whenever a state manager exists. It
	// also sets the changed bit for field 4 outside the else branch; that has effect only when the
	// object is detached.
	private static void dnSetencodedKey(User objPC, String val)
	{
		if ((objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 4, objPC.encodedKey, val);
		} else {
			objPC.encodedKey = val;
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(4);
		}
	}

	// Returns the field with no state-manager or detached checks. The key always lives in the
	// object itself, where dnCopyKeyFieldsFromObjectId writes it.
	private static String dnGetencodedKey(User objPC)
	{
		return objPC.encodedKey;
	}

	// Field number 7. getFullName reads through the matching getter twice.
	private static void dnSetfirstName(User objPC, String val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 7, objPC.firstName, val);
		} else {
			objPC.firstName = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(7);
			}
		}
	}

	// Read path for field 7.
	private static String dnGetfirstName(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 7)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 7, objPC.firstName);
			} else {
				return objPC.firstName;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(7)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"firstName\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.firstName;
			}
		} else {
			return objPC.firstName;
		}
	}

	// Field number 8.
	private static void dnSethomePhone(User objPC, String val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 8, objPC.homePhone, val);
		} else {
			objPC.homePhone = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(8);
			}
		}
	}

	// Read path for field 8, which hasHomePhone calls twice.
	private static String dnGethomePhone(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 8)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 8, objPC.homePhone);
			} else {
				return objPC.homePhone;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(8)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"homePhone\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.homePhone;
			}
		} else {
			return objPC.homePhone;
		}
	}

	// Field number 9. No public setter calls this.
	private static void dnSetid(User objPC, Long val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 9, objPC.id, val);
		} else {
			objPC.id = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(9);
			}
		}
	}

	// getId unboxes this result.
	private static Long dnGetid(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 9)) {
				return (Long) objPC.dnStateManager.getObjectField(objPC, 9, objPC.id);
			} else {
				return objPC.id;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(9)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"id\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.id;
			}
		} else {
			return objPC.id;
		}
	}

	// Field number 10. Primitive booleans use setBooleanField, so no boxing is involved.
	private static void dnSetisAdministrator(User objPC, boolean val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setBooleanField(objPC, 10, objPC.isAdministrator, val);
		} else {
			objPC.isAdministrator = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(10);
			}
		}
	}

	// Read by can, canAny, isAdministrator and isUserTypeSelected.
	private static boolean dnGetisAdministrator(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 10)) {
				return objPC.dnStateManager.getBooleanField(objPC, 10, objPC.isAdministrator);
			} else {
				return objPC.isAdministrator;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(10)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"isAdministrator\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.isAdministrator;
			}
		} else {
			return objPC.isAdministrator;
		}
	}

	// Field number 11.
	private static void dnSetisCreditOfficer(User objPC, boolean val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setBooleanField(objPC, 11, objPC.isCreditOfficer, val);
		} else {
			objPC.isCreditOfficer = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(11);
			}
		}
	}

	// Read path for field 11, used by both the summary and the officer-permission check.
	private static boolean dnGetisCreditOfficer(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 11)) {
				return objPC.dnStateManager.getBooleanField(objPC, 11, objPC.isCreditOfficer);
			} else {
				return objPC.isCreditOfficer;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(11)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"isCreditOfficer\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.isCreditOfficer;
			}
		} else {
			return objPC.isCreditOfficer;
		}
	}

	// Field number 12.
	private static void dnSetisSupport(User objPC, boolean val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setBooleanField(objPC, 12, objPC.isSupport, val);
		} else {
			objPC.isSupport = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(12);
			}
		}
	}

	// Read path for field 12.
	private static boolean dnGetisSupport(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 12)) {
				return objPC.dnStateManager.getBooleanField(objPC, 12, objPC.isSupport);
			} else {
				return objPC.isSupport;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(12)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"isSupport\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.isSupport;
			}
		} else {
			return objPC.isSupport;
		}
	}

	// Field number 13.
	private static void dnSetisTeller(User objPC, boolean val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setBooleanField(objPC, 13, objPC.isTeller, val);
		} else {
			objPC.isTeller = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(13);
			}
		}
	}

	// Read path for field 13.
	private static boolean dnGetisTeller(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 13)) {
				return objPC.dnStateManager.getBooleanField(objPC, 13, objPC.isTeller);
			} else {
				return objPC.isTeller;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(13)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"isTeller\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.isTeller;
			}
		} else {
			return objPC.isTeller;
		}
	}

	// Field number 14.
	private static void dnSetlanguage(User objPC, Language val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 14, objPC.language, val);
		} else {
			objPC.language = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(14);
			}
		}
	}

	// Read path for field 14.
	private static Language dnGetlanguage(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 14)) {
				return (Language) objPC.dnStateManager.getObjectField(objPC, 14, objPC.language);
			} else {
				return objPC.language;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(14)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"language\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.language;
			}
		} else {
			return objPC.language;
		}
	}

	// Field number 16. Field number 15 is the deprecated lastFailedLoginDate above.
	private static void dnSetlastLoggedInDate(User objPC, Date val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 16, objPC.lastLoggedInDate, val);
		} else {
			objPC.lastLoggedInDate = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(16);
			}
		}
	}

	// Read path for field 16.
	private static Date dnGetlastLoggedInDate(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 16)) {
				return (Date) objPC.dnStateManager.getObjectField(objPC, 16, objPC.lastLoggedInDate);
			} else {
				return objPC.lastLoggedInDate;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(16)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastLoggedInDate\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.lastLoggedInDate;
			}
		} else {
			return objPC.lastLoggedInDate;
		}
	}

	// Field number 17. touch writes it on every call.
	private static void dnSetlastModifiedDate(User objPC, Date val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 17, objPC.lastModifiedDate, val);
		} else {
			objPC.lastModifiedDate = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(17);
			}
		}
	}

	// Read path for field 17.
	private static Date dnGetlastModifiedDate(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 17)) {
				return (Date) objPC.dnStateManager.getObjectField(objPC, 17, objPC.lastModifiedDate);
			} else {
				return objPC.lastModifiedDate;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(17)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.lastModifiedDate;
			}
		} else {
			return objPC.lastModifiedDate;
		}
	}

	// Field number 18.
	private static void dnSetlastName(User objPC, String val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 18, objPC.lastName, val);
		} else {
			objPC.lastName = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(18);
			}
		}
	}

	// Read path for field 18.
	private static String dnGetlastName(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 18)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 18, objPC.lastName);
			} else {
				return objPC.lastName;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(18)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastName\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.lastName;
			}
		} else {
			return objPC.lastName;
		}
	}

	// This field is outside the default fetch group, and its setter ignores dnFlags: it delegates
	// whenever a state manager exists, and it marks bit 19 as changed when detached on either
	// path.
	private static void dnSetlastPasswordResetDate(User objPC, Date val)
	{
		if ((objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 19, objPC.lastPasswordResetDate, val);
		} else {
			objPC.lastPasswordResetDate = val;
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(19);
		}
	}

	// The managed branch checks only for a state manager, not dnFlags.
	private static Date dnGetlastPasswordResetDate(User objPC)
	{
		if ((objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 19)) {
				return (Date) objPC.dnStateManager.getObjectField(objPC, 19, objPC.lastPasswordResetDate);
			} else {
				return objPC.lastPasswordResetDate;
			}
		} else if ((objPC).dnIsDetached()) {
			// A detached read is allowed if the field was either detached or set after detaching.
			// For example, a copy detached without the PASSWORD_RESET_DATE group throws here until
			// setLastPasswordResetDate marks bit 19 in slot 3; after that it returns the assigned
			// date.
			if ((!((BitSet) objPC.dnDetachedState[2]).get(19))
					&& !((BitSet) objPC.dnDetachedState[3]).get(19)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastPasswordResetDate\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.lastPasswordResetDate;
			}
		} else {
			return objPC.lastPasswordResetDate;
		}
	}

	// Field number 20. Uses the dnFlags-gated path because managedBranches is in the default fetch
	// group.
	private static void dnSetmanagedBranches(User objPC, List val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 20, objPC.managedBranches, val);
		} else {
			objPC.managedBranches = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(20);
			}
		}
	}

	// Read path for field 20, which canManageBranch and getUserSummary both use.
	private static List dnGetmanagedBranches(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 20)) {
				return (List) objPC.dnStateManager.getObjectField(objPC, 20, objPC.managedBranches);
			} else {
				return objPC.managedBranches;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(20)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"managedBranches\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.managedBranches;
			}
		} else {
			return objPC.managedBranches;
		}
	}

	// Field number 21. The stored field is named mobilePhone1.
	private static void dnSetmobilePhone1(User objPC, String val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 21, objPC.mobilePhone1, val);
		} else {
			objPC.mobilePhone1 = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(21);
			}
		}
	}

	// Read path for field 21.
	private static String dnGetmobilePhone1(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 21)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 21, objPC.mobilePhone1);
			} else {
				return objPC.mobilePhone1;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(21)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"mobilePhone1\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.mobilePhone1;
			}
		} else {
			return objPC.mobilePhone1;
		}
	}

	// Field number 22. Like the other lazily fetched fields, notes uses the form that ignores
	// dnFlags.
	private static void dnSetnotes(User objPC, String val)
	{
		if ((objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 22, objPC.notes, val);
		} else {
			objPC.notes = val;
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(22);
		}
	}

	// A detached copy can return notes if they were part of EXPANDED or COMPLETE when detached, or
	// if they were set after detaching.
	private static String dnGetnotes(User objPC)
	{
		if ((objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 22)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 22, objPC.notes);
			} else {
				return objPC.notes;
			}
		} else if ((objPC).dnIsDetached()) {
			if ((!((BitSet) objPC.dnDetachedState[2]).get(22))
					&& !((BitSet) objPC.dnDetachedState[3]).get(22)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"notes\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.notes;
			}
		} else {
			return objPC.notes;
		}
	}

	// Field number 23, using the lazy-field form.
	private static void dnSetpassword(User objPC, String val)
	{
		if ((objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 23, objPC.password, val);
		} else {
			objPC.password = val;
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(23);
		}
	}

	// A detached copy made without COMPLETE throws here unless setPassword has been called on it
	// since it was detached.
	private static String dnGetpassword(User objPC)
	{
		if ((objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 23)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 23, objPC.password);
			} else {
				return objPC.password;
			}
		} else if ((objPC).dnIsDetached()) {
			if ((!((BitSet) objPC.dnDetachedState[2]).get(23))
					&& !((BitSet) objPC.dnDetachedState[3]).get(23)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"password\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.password;
			}
		} else {
			return objPC.password;
		}
	}

	// Field number 24. Written through setPermissions, which the permission checks then read.
	private static void dnSetpermissions(User objPC, Permissions val)
	{
		if ((objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 24, objPC.permissions, val);
		} else {
			objPC.permissions = val;
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(24);
		}
	}

	// can calls this path twice. On a detached copy without the PERMISSIONS or COMPLETE group it
	// throws, unless permissions were set after detaching.
	private static Permissions dnGetpermissions(User objPC)
	{
		if ((objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 24)) {
				return (Permissions) objPC.dnStateManager.getObjectField(objPC, 24, objPC.permissions);
			} else {
				return objPC.permissions;
			}
		} else if ((objPC).dnIsDetached()) {
			if ((!((BitSet) objPC.dnDetachedState[2]).get(24))
					&& !((BitSet) objPC.dnDetachedState[3]).get(24)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"permissions\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.permissions;
			}
		} else {
			return objPC.permissions;
		}
	}

	// Field number 25.
	private static void dnSetpreferences(User objPC, UserPreferences val)
	{
		if ((objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 25, objPC.preferences, val);
		} else {
			objPC.preferences = val;
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(25);
		}
	}

	// Read path for field 25, which accepts either the present bit or the changed bit when
	// detached.
	private static UserPreferences dnGetpreferences(User objPC)
	{
		if ((objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 25)) {
				return (UserPreferences) objPC.dnStateManager.getObjectField(objPC, 25, objPC.preferences);
			} else {
				return objPC.preferences;
			}
		} else if ((objPC).dnIsDetached()) {
			if ((!((BitSet) objPC.dnDetachedState[2]).get(25))
					&& !((BitSet) objPC.dnDetachedState[3]).get(25)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"preferences\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.preferences;
			}
		} else {
			return objPC.preferences;
		}
	}

	// Field number 26.
	private static void dnSetrole(User objPC, Role val)
	{
		if ((objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 26, objPC.role, val);
		} else {
			objPC.role = val;
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(26);
		}
	}

	// Read path for field 26, available to detached copies made with the ROLE or COMPLETE group.
	private static Role dnGetrole(User objPC)
	{
		if ((objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 26)) {
				return (Role) objPC.dnStateManager.getObjectField(objPC, 26, objPC.role);
			} else {
				return objPC.role;
			}
		} else if ((objPC).dnIsDetached()) {
			if ((!((BitSet) objPC.dnDetachedState[2]).get(26))
					&& !((BitSet) objPC.dnDetachedState[3]).get(26)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"role\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.role;
			}
		} else {
			return objPC.role;
		}
	}

	// Field number 27. Title is in the default fetch group, so it uses the dnFlags-gated form.
	private static void dnSettitle(User objPC, String val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 27, objPC.title, val);
		} else {
			objPC.title = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(27);
			}
		}
	}

	// Read path for field 27.
	private static String dnGettitle(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 27)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 27, objPC.title);
			} else {
				return objPC.title;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(27)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"title\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.title;
			}
		} else {
			return objPC.title;
		}
	}

	// Field number 28. The map reference is stored as given, without a copy.
	private static void dnSettransactionLimits(User objPC, HashMap val)
	{
		if ((objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 28, objPC.transactionLimits, val);
		} else {
			objPC.transactionLimits = val;
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(28);
		}
	}

	// Returns null when no limits were ever set. A detached copy needs the TRANSACTION_LIMIT group
	// or a later setTransactionLimits call.
	private static HashMap dnGettransactionLimits(User objPC)
	{
		if ((objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 28)) {
				return (HashMap) objPC.dnStateManager.getObjectField(objPC, 28, objPC.transactionLimits);
			} else {
				return objPC.transactionLimits;
			}
		} else if ((objPC).dnIsDetached()) {
			if ((!((BitSet) objPC.dnDetachedState[2]).get(28))
					&& !((BitSet) objPC.dnDetachedState[3]).get(28)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"transactionLimits\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.transactionLimits;
			}
		} else {
			return objPC.transactionLimits;
		}
	}

	// Field number 29. The boxed Boolean goes through setObjectField.
	private static void dnSettwoFactorAuthentication(User objPC, Boolean val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 29, objPC.twoFactorAuthentication, val);
		} else {
			objPC.twoFactorAuthentication = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(29);
			}
		}
	}

	// Read path for field 29.
	private static Boolean dnGettwoFactorAuthentication(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 29)) {
				return (Boolean) objPC.dnStateManager.getObjectField(objPC, 29, objPC.twoFactorAuthentication);
			} else {
				return objPC.twoFactorAuthentication;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(29)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"twoFactorAuthentication\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.twoFactorAuthentication;
			}
		} else {
			return objPC.twoFactorAuthentication;
		}
	}

	// Field number 30.
	private static void dnSetuserState(User objPC, UserState val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 30, objPC.userState, val);
		} else {
			objPC.userState = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(30);
			}
		}
	}

	// Read path for field 30.
	private static UserState dnGetuserState(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 30)) {
				return (UserState) objPC.dnStateManager.getObjectField(objPC, 30, objPC.userState);
			} else {
				return objPC.userState;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(30)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"userState\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.userState;
			}
		} else {
			return objPC.userState;
		}
	}

	// Field number 31, the last entry in dnFieldNames.
	private static void dnSetusername(User objPC, String val)
	{
		if ((objPC).dnFlags != 0 && (objPC).dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 31, objPC.username, val);
		} else {
			objPC.username = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(31);
			}
		}
	}

	// Read path for field 31.
	private static String dnGetusername(User objPC)
	{
		if ((objPC).dnFlags > 0 && (objPC).dnStateManager != null) {
			if (!(objPC).dnStateManager.isLoaded(objPC, 31)) {
				return (String) objPC.dnStateManager.getStringField(objPC, 31, objPC.username);
			} else {
				return objPC.username;
			}
		} else if ((objPC).dnIsDetached()) {
			if (!((BitSet) objPC.dnDetachedState[2]).get(31)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"username\""
						+ " yet this field was not detached when you detached the object. Either dont access this field,"
						+ " or detach it when detaching the object.");
			} else {
				return objPC.username;
			}
		} else {
			return objPC.username;
		}
	}

    // Synchronized so that two threads cannot attach different managers at once. If a manager is
    // already attached, it decides what the replacement is. Otherwise the new manager is checked
    // with EnhancementHelper before it is stored, and dnFlags is set to 1 so the accessors start
    // delegating.
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (dnStateManager != null) {
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        } else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    // Lets the state manager install or clear the four-slot detached state. It requires an
    // attached manager.
    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    // With no manager attached, this does nothing and dnFlags keeps its current value.
    public final void dnReplaceFlags() {
        if (dnStateManager != null) {
            dnFlags = dnStateManager.replacingFlags(this);
        }
    }

    // Replaces the given field numbers in ascending array order. An empty array does nothing. An
    // unknown number throws from dnReplaceField after the earlier fields have already been
    // replaced.
    public final void dnReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("argument is null");
        }
        int count = fieldNumbers.length;
        if (count > 0)
        {
            int i = 0;
            do {
                dnReplaceField(fieldNumbers[i]);
            } while (++i < count);
        }
    }

    // Exactly 32 names in alphabetical order. Position i is field number i, and that number is the
    // constant hard-coded in every dn accessor and switch case. Adding a field means renumbering
    // every case that comes after it.
    private static final String[] __dnFieldNamesInit ()
    {
        return new String[]
        {
	            "accessRights",
	            "assignedBranchKey",
	            "creationDate",
	            "email",
	            "encodedKey",
	            "failedLoginsCount",
	            "failedLoginsDates",
	            "firstName",
	            "homePhone",
	            "id",
	            "isAdministrator",
	            "isCreditOfficer",
	            "isSupport",
	            "isTeller",
	            "language",
	            "lastFailedLoginDate",
	            "lastLoggedInDate",
	            "lastModifiedDate",
	            "lastName",
	            "lastPasswordResetDate",
	            "managedBranches",
	            "mobilePhone1",
	            "notes",
	            "password",
	            "permissions",
	            "preferences",
	            "role",
	            "title",
	            "transactionLimits",
	            "twoFactorAuthentication",
	            "userState",
	            "username"
        };
    }

    // Parallel to the names. The four primitive boolean flags at positions 10 to 13 use
    // Boolean.TYPE; every other type is loaded by name.
    private static final Class[] __dnFieldTypesInit ()
    {
        return new Class[]
        {
	        ___dn$loadClass ("java.util.List"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("java.util.Date"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("java.lang.Integer"),
	        ___dn$loadClass ("java.util.List"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("java.lang.Long"),
	        Boolean.TYPE,
	        Boolean.TYPE,
	        Boolean.TYPE,
	        Boolean.TYPE,
	        ___dn$loadClass ("com.valbetra.core.shared.model.Language"),
	        ___dn$loadClass ("java.util.Date"),
	        ___dn$loadClass ("java.util.Date"),
	        ___dn$loadClass ("java.util.Date"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("java.util.Date"),
	        ___dn$loadClass ("java.util.List"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("com.valbetra.core.shared.model.Permissions"),
	        ___dn$loadClass ("com.valbetra.core.shared.model.UserPreferences"),
	        ___dn$loadClass ("com.valbetra.core.shared.model.Role"),
	        ___dn$loadClass ("java.lang.String"),
	        ___dn$loadClass ("java.util.HashMap"),
	        ___dn$loadClass ("java.lang.Boolean"),
	        ___dn$loadClass ("com.valbetra.core.shared.model.UserState"),
	        ___dn$loadClass ("java.lang.String")
        };
    }

    // One flag byte per field number, 32 in all, in the same order as the names. They are passed
    // unchanged to registerClass.
    private static final byte[] __dnFieldFlagsInit ()
    {
        return new byte[]{
	        5,
	        21,
	        21,
	        21,
	        24,
	        21,
	        5,
	        21,
	        21,
	        21,
	        21,
	        21,
	        21,
	        21,
	        21,
	        21,
	        21,
	        21,
	        21,
	        26,
	        5,
	        21,
	        26,
	        26,
	        26,
	        26,
	        26,
	        21,
	        26,
	        21,
	        21,
	        21
        };
    }

    // Returns 0 to match the null persistable superclass, so no field numbers are inherited.
    protected static int __dnGetInheritedFieldCount ()
    {
        return 0;
    }

    // Must equal the length of the three metadata arrays and the highest switch case plus one,
    // which is 32.
    protected static int dnGetManagedFieldCount ()
    {
        return 32;
    }

    // With single-field StringId identity, the key travels inside the id object itself, so copying
    // fields into an id is rejected outright.
    public void dnCopyKeyFieldsToObjectId (Object oid)
    {
    	throw new JDOFatalInternalException ("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // The consumer-based variant is rejected the same way.
    public void dnCopyKeyFieldsToObjectId (ObjectIdFieldSupplier fs, Object oid)
    {
    	throw new JDOFatalInternalException ("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // Builds a fresh instance with the manager and dnFlags set directly. Field initializers still
    // run first, so the lists and permissions start out non-null until the manager replaces them.
    public Persistable dnNewInstance (StateManager sm)
    {
        User result = new User ();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    // Same as the method above, but it also copies the key from the given StringId into
    // encodedKey. Any other id type throws ClassCastException.
    public Persistable dnNewInstance (StateManager sm, Object oid)
    {
        User result = new User ();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId (oid);
        return result;
    }

    // Returns null when no manager is attached, including for detached copies.
    public final ExecutionContextReference dnGetExecutionContext ()
    {
        return dnStateManager != null ? dnStateManager.getExecutionContext (this) : null;
    }

    public final Object dnGetTransactionalObjectId ()
    {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId (this) : null;
    }

    // Comes from the manager when attached, from detached slot 0 when detached, and is null for a
    // plain transient object.
    public final Object dnGetObjectId ()
    {
        if (dnStateManager != null)
        {
            return dnStateManager.getObjectId (this);
        }
        else if (!dnIsDetached())
        {
            return null;
        }
        else
        {
            return dnDetachedState[0];
        }
    }

    // Follows the same three cases as the object id, using detached slot 1.
    public final Object dnGetVersion ()
    {
        if (dnStateManager != null)
        {
            return dnStateManager.getVersion (this);
        }
        else if (!dnIsDetached())
        {
            return null;
        }
        else
        {
            return dnDetachedState[1];
        }
    }

    // Without a state manager an object is never reported as deleted.
    public final boolean dnIsDeleted ()
    {
        return dnStateManager != null ? dnStateManager.isDeleted (this) : false;
    }

    // Detached means no manager is attached but detached state is present. A new object has
    // neither, so it is not detached.
    public boolean dnIsDetached ()
    {
        if (dnStateManager == null && dnDetachedState != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // For a detached copy, BitSet.length() is 0 exactly when no bit is set, so the copy counts as
    // dirty once any field has been marked changed in slot 3.
    public final boolean dnIsDirty ()
    {
        if (dnStateManager != null)
        {
            return dnStateManager.isDirty (this);
        }
        else if (!dnIsDetached())
        {
            return false;
        }
        else
        {
            if (((BitSet) dnDetachedState[3]).length () <= 0)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean dnIsNew ()
    {
        return dnStateManager != null ? dnStateManager.isNew (this) : false;
    }

    public final boolean dnIsPersistent ()
    {
        return dnStateManager != null ? dnStateManager.isPersistent (this) : false;
    }

    public final boolean dnIsTransactional ()
    {
        return dnStateManager != null ? dnStateManager.isTransactional (this) : false;
    }

    // For a detached copy, this strips any qualifier before looking up the name. For example,
    // "com.x.User.email" becomes "email", which is field number 3. The field's changed bit is set
    // only if it was detached; otherwise the method throws. An unknown name is ignored silently.
    public void dnMakeDirty (String fieldName)
    {
        if (dnStateManager != null)
        {
            dnStateManager.makeDirty (this, fieldName);
        }
        if (dnIsDetached())
        {
            String fldName = null;
            if (fieldName != null)
            {
                if (fieldName.indexOf ('.') >= 0)
                {
                    fldName = fieldName.substring (fieldName.lastIndexOf ('.') + 1);
                }
                else
                {
                    fldName = fieldName;
                }
                int i=0;
                while (i < dnFieldNames.length && !(dnFieldNames[i].equals(fldName)))
                {
                    i++;
                }
                if (i < dnFieldNames.length)
                {
                    if (((BitSet) dnDetachedState[2]).get (i + dnInheritedFieldCount))
                    {
                        ((BitSet) dnDetachedState[3]).set (i + dnInheritedFieldCount);
                    }
                    else
                    {
                        throw new JDODetachedFieldAccessException ("You have just attempted to access a field/property that hasn't"
                                + " been detached. Please detach it first before performing this operation");
                    }
                }
            }
        }
    }

    // Walks the array from the end to the start, the opposite of dnReplaceFields. An empty array
    // does nothing.
    public final void dnProvideFields (int[] fieldNumbers)
    {
        if (fieldNumbers == null)
        {
            throw new IllegalArgumentException ("argment is null");
        }
        int i = fieldNumbers.length - 1;
        if (i >= 0)
        {
            do {
                dnProvideField (fieldNumbers[i]);
            } while (--i >= 0);
        }
    }

    // Assigns each field directly from the manager's value without going through the setters, so
    // no changes are recorded while the manager populates the object.
    public void dnReplaceField (int index)
    {
        if (dnStateManager == null)
        {
            throw new IllegalStateException ("state manager is null");
        }
        switch (index)
        {
            case 0:
                accessRights = (List) dnStateManager.replacingObjectField(this, index);
                break;
            case 1:
                assignedBranchKey = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 2:
                creationDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 3:
                email = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 4:
                encodedKey = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 5:
                failedLoginsCount = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 6:
                failedLoginsDates = (List) dnStateManager.replacingObjectField(this, index);
                break;
            case 7:
                firstName = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 8:
                homePhone = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 9:
                id = (Long) dnStateManager.replacingObjectField(this, index);
                break;
            case 10:
                isAdministrator = (boolean) dnStateManager.replacingBooleanField(this, index);
                break;
            case 11:
                isCreditOfficer = (boolean) dnStateManager.replacingBooleanField(this, index);
                break;
            case 12:
                isSupport = (boolean) dnStateManager.replacingBooleanField(this, index);
                break;
            case 13:
                isTeller = (boolean) dnStateManager.replacingBooleanField(this, index);
                break;
            case 14:
                language = (Language) dnStateManager.replacingObjectField(this, index);
                break;
            case 15:
                lastFailedLoginDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 16:
                lastLoggedInDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 17:
                lastModifiedDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 18:
                lastName = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 19:
                lastPasswordResetDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 20:
                managedBranches = (List) dnStateManager.replacingObjectField(this, index);
                break;
            case 21:
                mobilePhone1 = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 22:
                notes = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 23:
                password = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 24:
                permissions = (Permissions) dnStateManager.replacingObjectField(this, index);
                break;
            case 25:
                preferences = (UserPreferences) dnStateManager.replacingObjectField(this, index);
                break;
            case 26:
                role = (Role) dnStateManager.replacingObjectField(this, index);
                break;
            case 27:
                title = (String) dnStateManager.replacingStringField(this, index);
                break;
            case 28:
                transactionLimits = (HashMap) dnStateManager.replacingObjectField(this, index);
                break;
            case 29:
                twoFactorAuthentication = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;
            case 30:
                userState = (UserState) dnStateManager.replacingObjectField(this, index);
                break;
            case 31:
                username = (String) dnStateManager.replacingStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException ("out of field index :" + index);
        }
    }

    // Hands the raw field value to the manager for the given field number. Like the replace
    // switch, it throws for numbers outside 0 to 31.
    public void dnProvideField (int index)
    {
        if (dnStateManager == null)
        {
            throw new IllegalStateException ("state manager is null");
        }
        switch (index)
        {
            case 0:
                dnStateManager.providedObjectField(this, index, accessRights);
                break;
            case 1:
                dnStateManager.providedStringField(this, index, assignedBranchKey);
                break;
            case 2:
                dnStateManager.providedObjectField(this, index, creationDate);
                break;
            case 3:
                dnStateManager.providedStringField(this, index, email);
                break;
            case 4:
                dnStateManager.providedStringField(this, index, encodedKey);
                break;
            case 5:
                dnStateManager.providedObjectField(this, index, failedLoginsCount);
                break;
            case 6:
                dnStateManager.providedObjectField(this, index, failedLoginsDates);
                break;
            case 7:
                dnStateManager.providedStringField(this, index, firstName);
                break;
            case 8:
                dnStateManager.providedStringField(this, index, homePhone);
                break;
            case 9:
                dnStateManager.providedObjectField(this, index, id);
                break;
            case 10:
                dnStateManager.providedBooleanField(this, index, isAdministrator);
                break;
            case 11:
                dnStateManager.providedBooleanField(this, index, isCreditOfficer);
                break;
            case 12:
                dnStateManager.providedBooleanField(this, index, isSupport);
                break;
            case 13:
                dnStateManager.providedBooleanField(this, index, isTeller);
                break;
            case 14:
                dnStateManager.providedObjectField(this, index, language);
                break;
            case 15:
                dnStateManager.providedObjectField(this, index, lastFailedLoginDate);
                break;
            case 16:
                dnStateManager.providedObjectField(this, index, lastLoggedInDate);
                break;
            case 17:
                dnStateManager.providedObjectField(this, index, lastModifiedDate);
                break;
            case 18:
                dnStateManager.providedStringField(this, index, lastName);
                break;
            case 19:
                dnStateManager.providedObjectField(this, index, lastPasswordResetDate);
                break;
            case 20:
                dnStateManager.providedObjectField(this, index, managedBranches);
                break;
            case 21:
                dnStateManager.providedStringField(this, index, mobilePhone1);
                break;
            case 22:
                dnStateManager.providedStringField(this, index, notes);
                break;
            case 23:
                dnStateManager.providedStringField(this, index, password);
                break;
            case 24:
                dnStateManager.providedObjectField(this, index, permissions);
                break;
            case 25:
                dnStateManager.providedObjectField(this, index, preferences);
                break;
            case 26:
                dnStateManager.providedObjectField(this, index, role);
                break;
            case 27:
                dnStateManager.providedStringField(this, index, title);
                break;
            case 28:
                dnStateManager.providedObjectField(this, index, transactionLimits);
                break;
            case 29:
                dnStateManager.providedObjectField(this, index, twoFactorAuthentication);
                break;
            case 30:
                dnStateManager.providedObjectField(this, index, userState);
                break;
            case 31:
                dnStateManager.providedStringField(this, index, username);
                break;
            default:
                throw new IllegalArgumentException ("out of field index :" + index);
        }
    }

    // Copies references only, so lists, maps and other objects end up shared between the two
    // instances.
    protected final void dnCopyField (User obj, int index)
    {
        switch (index)
        {
            case 0:
                accessRights = obj.accessRights;
                break;
            case 1:
                assignedBranchKey = obj.assignedBranchKey;
                break;
            case 2:
                creationDate = obj.creationDate;
                break;
            case 3:
                email = obj.email;
                break;
            case 4:
                encodedKey = obj.encodedKey;
                break;
            case 5:
                failedLoginsCount = obj.failedLoginsCount;
                break;
            case 6:
                failedLoginsDates = obj.failedLoginsDates;
                break;
            case 7:
                firstName = obj.firstName;
                break;
            case 8:
                homePhone = obj.homePhone;
                break;
            case 9:
                id = obj.id;
                break;
            case 10:
                isAdministrator = obj.isAdministrator;
                break;
            case 11:
                isCreditOfficer = obj.isCreditOfficer;
                break;
            case 12:
                isSupport = obj.isSupport;
                break;
            case 13:
                isTeller = obj.isTeller;
                break;
            case 14:
                language = obj.language;
                break;
            case 15:
                lastFailedLoginDate = obj.lastFailedLoginDate;
                break;
            case 16:
                lastLoggedInDate = obj.lastLoggedInDate;
                break;
            case 17:
                lastModifiedDate = obj.lastModifiedDate;
                break;
            case 18:
                lastName = obj.lastName;
                break;
            case 19:
                lastPasswordResetDate = obj.lastPasswordResetDate;
                break;
            case 20:
                managedBranches = obj.managedBranches;
                break;
            case 21:
                mobilePhone1 = obj.mobilePhone1;
                break;
            case 22:
                notes = obj.notes;
                break;
            case 23:
                password = obj.password;
                break;
            case 24:
                permissions = obj.permissions;
                break;
            case 25:
                preferences = obj.preferences;
                break;
            case 26:
                role = obj.role;
                break;
            case 27:
                title = obj.title;
                break;
            case 28:
                transactionLimits = obj.transactionLimits;
                break;
            case 29:
                twoFactorAuthentication = obj.twoFactorAuthentication;
                break;
            case 30:
                userState = obj.userState;
                break;
            case 31:
                username = obj.username;
                break;
            default:
                throw new IllegalArgumentException ("out of field index :" + index);
        }
    }

    // Both objects must be Users attached to the same manager. The fields are then copied in
    // reverse array order.
    public void dnCopyFields (Object obj, int[] fieldNumbers)
    {
        if (dnStateManager == null)
        {
            throw new IllegalStateException ("state manager is null");
        }
        if (fieldNumbers == null)
        {
            throw new IllegalStateException ("fieldNumbers is null");
        }
        if (!(obj instanceof User))
        {
            throw new IllegalArgumentException ("object is not an object of type com.valbetra.core.shared.model.User");
        }
        User other = (User) obj;
        if (dnStateManager != other.dnStateManager)
        {
            throw new IllegalArgumentException ("state managers do not match");
        }
        int i = fieldNumbers.length - 1;
        if (i >= 0)
        {
            do {
                dnCopyField (other, fieldNumbers[i]);
            } while (--i >= 0);
        }
    }

    // Clears dnFlags and the manager on the copy so the copy behaves as unmanaged. super.clone is
    // shallow, so dnDetachedState and the collections stay shared with the original.
    private Object dnSuperClone () throws CloneNotSupportedException
    {
        User o = (User) super.clone ();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    // Lets the manager prepare the object before the default write. The manager and dnFlags are
    // transient and are not written, so a deserialized copy is detached exactly when it carries a
    // non-null dnDetachedState.
    private void writeObject (ObjectOutputStream out) throws IOException
    {
        dnPreSerialize ();
        out.defaultWriteObject ();
    }

    protected final void dnPreSerialize ()
    {
        if (dnStateManager != null)
        {
            dnStateManager.preSerialize (this);
        }
    }

    // Turns a missing class into NoClassDefFoundError, so a failure to load a metadata type stops
    // static initialization of this class.
    public static Class ___dn$loadClass (String className)
    {
        try
        {
            return Class.forName (className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }

    // Supplies the null that dnPersistableSuperclass holds, since this class has no persistable
    // parent.
    private static Class __dnPersistableSuperclassInit ()
    {
        return null;
    }

    // Runs after the static metadata fields above it have been initialized, so registerClass
    // receives non-null arrays. A prototype created with the no-arg constructor goes along with
    // them.
    static
    {
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.core.shared.model.User"), dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new User ());
    }
}
