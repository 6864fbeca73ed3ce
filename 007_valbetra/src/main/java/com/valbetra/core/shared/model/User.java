/*
 * Persists an application user through JDO: identity, login name and password, contact details,
 * role flags, access rights, permissions, and links to a branch and to screen preferences. Heavy
 * or sensitive fields are left out of the default fetch group and come only with the named fetch
 * groups, so a detached user may lack them. touch maintains the creation and modification dates,
 * and can() combines the administrator flag with the Permissions set. getUserSummary builds a
 * reduced UserSummary from the full name, branch key, state and access rights. Of the
 * owner-assignment methods, only the branch ones store anything.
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
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Detachable, so a loaded user can still be used after its persistence manager closes. Fields with
 * defaultFetchGroup false are loaded only when the "complete" group is requested: permissions,
 * password, notes, preferences, and the API id and key. The "expanded" group adds just notes, and
 * transactionLimits is in neither group.
 */
@PersistenceCapable(detachable = "true", table = "user")
@FetchGroups({
        @FetchGroup(name = "complete", members = { @Persistent(name = "permissions"),
                @Persistent(name = "password"), @Persistent(name = "notes"),
                @Persistent(name = "preferences"), @Persistent(name = "apiAppId"),
                @Persistent(name = "apiAppKey") }),
        @FetchGroup(name = "expanded", members = { @Persistent(name = "notes") }) })
public class User implements Serializable, Searchable, HasAssignedOwners, HasCustomFields {

    private static final long serialVersionUID = 1L;

    // Primary key, generated as a 32-character hex UUID on persist; its setter is protected, so
    // ordinary callers cannot replace it.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Numeric id from an increment strategy, kept apart from the key; getId needs it to be
    // non-null.
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long id;

    // DataNucleus is told not to wrap these Dates as second-class objects, so change a date by
    // assigning a new value rather than mutating the held instance.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLoggedInDate;

    // Starts as an empty Permissions so that can() works on a new user; setting it to null makes
    // can() throw for non-administrators.
    @Persistent(defaultFetchGroup="false")
    @CaptureChanges(field = FieldChangeName.PERMISSIONS)
    private Permissions permissions = new Permissions();

    // Maps each transaction type to a Money limit; null until setTransactionLimits is called.
    @Persistent(defaultFetchGroup="false")
    private HashMap<TransactionLimitType, Money> transactionLimits;

    @Persistent
    private String username;

    @Persistent(defaultFetchGroup="false")
    private String password;

    @Persistent
    @CaptureChanges(field=FieldChangeName.EMAIL_ADDRESS)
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

    public enum Language {
        ENGLISH, PORTUGESE, SPANISH, RUSSIAN, FRENCH
    }

    @Persistent
    @CaptureChanges(field = FieldChangeName.LANGUAGE)
    private Language language = Language.ENGLISH;

    // New users start ACTIVE; isActive relies on this never being null.
    @Persistent
    @CaptureChanges(field=FieldChangeName.USER_STATE)
    private UserState userState = UserState.ACTIVE;

    @Persistent
    private Boolean twoFactorAuthentication = false;
    
    @Persistent
    @CaptureChanges(field = FieldChangeName.IS_ADMINISTRATOR)
    private boolean isAdministrator = false;
    
    @Persistent
    @CaptureChanges(field = FieldChangeName.IS_CREDIT_OFFICER)
    private boolean isCreditOfficer = false;

    // Loaded by default and starts empty, so the access-right checks need no null check unless
    // setAccessRights passes null.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.ACCESS_RIGHTS)
    private List<UserAccessRight> accessRights = new ArrayList<UserAccessRight>();

    @Persistent 
    @Deprecated
    private Boolean valbetraAccessAllowed = true;

    @Persistent 
    @Deprecated
    private UserType userType = UserType.OTHER;
    
    // API credentials, each capped at 32 characters and loaded only with the "complete" fetch
    // group.
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "VARCHAR", length = 32)
    private String apiAppId;
    
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "VARCHAR", length = 32)
    private String apiAppKey;

    // Stored as the branch's key rather than a Branch object; the NULL delete action clears this
    // column when the referenced BRANCH row is deleted.
    @ForeignKey(deleteAction=ForeignKeyAction.NULL, table="BRANCH", columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey;

    // LONGVARCHAR holds long free text; either named fetch group loads it.
    @Persistent(defaultFetchGroup="false")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field=FieldChangeName.DESCRIPTION)
    private String notes;
    
    // Joined through the USERPREFERENCESKEY column to the preferences row's encoded key; not
    // loaded by default, so fetch with "complete" before reading it on a detached user.
    @ForeignKey(table = "USERPREFERENCES", columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "USERPREFERENCESKEY")
    @Persistent(defaultFetchGroup = "false")
    private UserPreferences preferences;
    
    // Not stored with the user: it holds only what setCustomFieldValues last received, and is null
    // until then.
    @NotPersistent
    private List<CustomFieldValue> customFields;
    
    // JDO needs a no-argument constructor to create instances when loading.
    public User() {
        super();
    }

    /**
     * Constructor with required fields
     * @param firstName name of the user
     * @param lastName last name of the user
     * @param username username of the user
     * @param password password for the user
     */
    public User(String firstName, String lastName, String username, String password) {
        // Other fields keep their declared defaults: ENGLISH, ACTIVE, and empty permissions and
        // access rights. The dates stay null until touch or their setters fill them.
        super();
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

    /**
     * Updates the last modified date to the date provided. 
     * @note: Automatically sets the creation date to the date provided if not present.
     * @param date to be used as in the last modified date
     */
    public void touch(Date date) {
        // if creationDate is null, then this user has just been created now
        if (creationDate == null) {
            // Example: touch(d1) on a fresh user sets both dates to d1, and a later touch(d2)
            // keeps creation at d1 while last modified becomes d2.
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

    public String getFullName() {

        // The space is dropped when either part is null or empty. ("Ana","Lee") gives "Ana Lee",
        // (null,"Lee") gives "Lee", ("Ana","") gives "Ana", and both missing gives the empty
        // string. Whitespace-only names are kept as given.
        String returnFirstName = firstName;
        String returnLastName = lastName;
        String separator = " ";

        // handle null or empty names
        if (firstName == null || firstName.isEmpty()) {
            returnFirstName = "";
            separator = "";
        }
        if (lastName == null || lastName.isEmpty()) {
            returnLastName = "";
            separator = "";
        }

        return returnFirstName + separator + returnLastName;
    }

    public void setLastLoggedInDate(Date lastLoggedInDate) {
        this.lastLoggedInDate = lastLoggedInDate;
    }
    public Date getLastLoggedInDate() {
        return lastLoggedInDate;
    }

    public void setValbetraAccessAllowed(Boolean valbetraAccessAllowed) {
        this.valbetraAccessAllowed = valbetraAccessAllowed;
    }
    public Boolean isValbetraAccessAllowed() {
        return valbetraAccessAllowed;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    // Administrators pass every check without consulting the Permissions set; everyone else passes
    // only if that set contains the permission.
    public boolean can(Permissions.Permission permission) {
        return  isAdministrator || getPermissions().getPermissions().contains(permission);
    }

    public Permissions getPermissions() {
        return permissions;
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
        return language;
    }

    @Override
    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }
    @Override
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }
    public UserType getUserType() {
        return userType;
    }

    @Override
    public String getSearchName() {
        // Search uses the same text getFullName builds, so a user with no names has an empty
        // search name.
        return getFullName();
    }

    @Override
    public String getId() {
        // Long.toString unboxes id, so this throws NullPointerException while id is still null.
        return Long.toString(id);
    }

    public void setMobilePhone1(String mobilePhoneNumber) {
        this.mobilePhone1 = mobilePhoneNumber;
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

    /*A few helper methods*/
    public Boolean hasHomePhone() {
        // A value counts as missing only when null or empty; a whitespace-only value counts as
        // present.
        return (homePhone != null && !homePhone.isEmpty());
    }

    public Boolean hasMobilePhone() {
        return (mobilePhone1 != null && !mobilePhone1.isEmpty());
    }

    public Boolean hasEmail() {
        return (email != null && !email.isEmpty());
    }

    public Boolean hasTitle() {
        return (title != null && !title.isEmpty());
    }

    /**
     * Returns a summary of the user that leaves out the username and password, for use wherever
     * the user may be exposed and these must not be.
     *
     * @return a Summary of the User object (excludes username and password)
     */
    public UserSummary getUserSummary() {
        // The API-only flag is true only when the access-right list is exactly [APIS]; a null
        // branch key becomes the empty string.
        boolean hasOnlyApiAccessRight = hasOnlyAccessRight(UserAccessRight.APIS);
        return new UserSummary(getAssignedBranchKey() == null ? "" : getAssignedBranchKey(), getEncodedKey(), getFullName(),
                getUserState(), isCreditOfficer(), hasOnlyApiAccessRight);
    }

    /**
     * Set the amount limits that can be entered in different type of transactions.
     * @param transactionLimits
     */
    public void setTransactionLimits(HashMap<TransactionLimitType, Money> transactionLimits) {
        // Stores the caller's map itself, so later changes to that map show through this user.
        this.transactionLimits = transactionLimits;        
    }

    /**
     * Get defined transaction limits for this user.
     */
    public HashMap<TransactionLimitType, Money> getTransactionLimits() {
        return this.transactionLimits;
    }

    /**
     * Set the default configuration for the screen components of user interface
     * @param userPreferences
     */
    public void setPreferences(UserPreferences userPreferences) {
        this.preferences = userPreferences;
    }

    /**
     * Get the default configuration for the screen components of user interface
     */
    public UserPreferences getPreferences() {
        return this.preferences;
    }
    
    @Override
    public String getAssignedUserKey() {
        // These getters always return null and the matching setters discard their argument, so the
        // branch key is the only owner this user keeps.
        return null;
    }
    
    @Override
    public void setAssignedUserKey(String assignedUserKey) {}

    @Override
    public String getAssignedCentreKey() {
        return null;
    }

    @Override
    public void setAssignedCentreKey(String assignedCentreKey) {}

    /**
     * Enable/disable two factor authentication for current user
     * @param twoFactorAuthentication boolean to enable 2FA or not 
     */
    public void setTwoFactorAuthentication(Boolean twoFactorAuthentication) {
        // Accepts null, in which case usesTwoFactorAuthentication returns null.
        this.twoFactorAuthentication = twoFactorAuthentication;
    }

    /**
     * Is two factor authentication for this user enabled or not?
     * @return usesTwoFactorAuthentication
     */
    public Boolean usesTwoFactorAuthentication() {
        return twoFactorAuthentication;
    }

    /**
     * Set user state to active
     * @see #setUserState(UserState)
     */
    public void setToActive() {
        setUserState(UserState.ACTIVE);
    }

    /**
     * Set user state to inactive  
     * @see #setUserState(UserState)
     */
    public void setToInactive() {
        setUserState(UserState.INACTIVE);
    }

    /**
     * Set user state to specified one
     * @param userState
     */
    public void setUserState(UserState userState) {
        this.userState = userState;
    }

    /**
     * Is this user active or inactive?
     */
    public boolean isActive() {
        // Only ACTIVE counts; INACTIVE and LOCKED both give false, and a null state throws
        // NullPointerException.
        return getUserState().equals(UserState.ACTIVE);
    }

    /**
     * Current state of user
     * @return userState
     */
    public UserState getUserState() {
        return userState;
    }

    /**
     * Set custom field values for the user
     * @param customFields
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFields) {
        this.customFields = customFields;
    }

    /**
     * Get custom field values for the user
     * @return the customFields
     */
    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFields;
    }

    public void setIsAdministrator(boolean isAdministrator) {
        this.isAdministrator = isAdministrator;
    }

    public boolean isAdministrator() {
        return isAdministrator;
    }

    public void setIsCreditOfficer(boolean isCreditOfficer) {
        this.isCreditOfficer = isCreditOfficer;
    }

    public boolean isCreditOfficer() {
        return isCreditOfficer;
    }

    public void setAccessRights(final List<UserAccessRight> accessRights) {
        // Keeps the given list reference; a null list makes hasOnlyAccessRight throw.
        this.accessRights = accessRights;
    }

    public List<UserAccessRight> getAccessRights() {
        return accessRights;
    }

    public boolean hasAccessRights(UserAccessRight... accessRights) {
        boolean hasRights = true;
        // Returns false at the first right not in the list. With no arguments the loop is skipped
        // and the result is true, and a repeated argument is simply checked again.
        for (UserAccessRight right : accessRights) {
            if (!getAccessRights().contains(right)) {
                return false;
            }
        }
        return hasRights;
    }

    public boolean hasOnlyAccessRight(final UserAccessRight accessRight) {
        // Needs a list of exactly one entry equal to the argument. For APIS, [APIS] gives true,
        // [APIS, MOBILE] gives false, and [APIS, APIS] also gives false because its size is 2.
        return getAccessRights().size() == 1 && hasAccessRights(accessRight);
    }
}
