package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.TransactionLimitType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.security.IsCreditOfficer;
import com.valbetra.core.shared.model.security.IsEntityWithSecurityAccessRights;
import com.valbetra.loans.shared.model.HasBranchAvailability;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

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
 * cacheable enables the level-two cache for this class, so a user may be served from the cache
 * rather than the table.
 */
@PersistenceCapable(detachable = "true", table = "user", cacheable = "true")
@FetchGroups({
        // Fields left out of the default fetch group (permissions, role, password, notes,
        // preferences, transactionLimits, lastPasswordResetDate) are loaded only when one of these
        // named groups is active, so a detached copy fetched without COMPLETE or the matching
        // group is not guaranteed to hold their stored values. Each group name must equal the
        // constant it references, and each member name must equal a field name.
        @FetchGroup(name = User.COMPLETE, members = {@Persistent(name = "permissions"),
                @Persistent(name = "role"), @Persistent(name = "password"),
                @Persistent(name = "notes"), @Persistent(name = "preferences"),
                @Persistent(name = "transactionLimits")}),
        @FetchGroup(name = User.EXPANDED, members = @Persistent(name = "notes")),
        @FetchGroup(name = User.PERMISSIONS, members = @Persistent(name = "permissions")),
        @FetchGroup(name = User.ROLE, members = @Persistent(name = "role")),
        @FetchGroup(name = User.TRANSACTION_LIMIT, members = @Persistent(
                name = "transactionLimits")),
        @FetchGroup(name = User.PASSWORD_RESET_DATE, members = @Persistent(
                name = "lastPasswordResetDate"))})
public class User implements Serializable, Searchable, HasAssignedOwners, HasContactDetails,
        HasCustomFields, HasPermissions, IsCreditOfficer, CanBeTouched, HasLastModifiedDate,
        IsEntityWithSecurityAccessRights, HasBranchAvailability<UserManagedBranch>, IsCacheable {

    /** serialversion UID */
    private static final long serialVersionUID = 1L;
    /**
     * The string constant that matches the username attribute of object User with the
     * corresponding field in the database
     */
    public static final String USERNAME_SQL_COL = "username";
    /**
     * The string constant that matches the firstname attribute of object User with the
     * corresponding field in the database
     */
    public static final String FIRST_NAME_SQL_COL = "firstName";
    /**
     * The string constant that matches the lastname attribute of object User with the
     * corresponding field in the database
     */
    public static final String LAST_NAME_SQL_COL = "lastName";
    /**
     * The string constant that matches the last logged in date attribute of object User with
     * the corresponding field in the database
     */
    public static final String LAST_LOGGED_IN_DATE_SQL_COL = "lastLoggedInDate";
    /**
     * The string constant that matches the state of the user with the corresponding field in
     * the database
     */
    public final static String STATE_SQL_COLUMN = "userState";
    /**
     * The string constant that matches the credit officer state of the user with the
     * corresponding field in the database
     */
    public final static String IS_CREDIT_OFFICER_SQL_COLUMN = "isCreditOfficer";
    /**
     * The string constant that matches the support officer state of the user with the
     * corresponding field in the database
     */
    public final static String IS_SUPPORT_OFFICER_SQL_COLUMN = "isSupport";

    /** The string constant that is used to identify the administrator attribute for this user */
    public final static String IS_ADMINISTRATOR = "isAdministrator";

    /** The string constant that is used to identify the support attribute for this user */
    public final static String IS_SUPPORT = "isSupport";

    // These values are JDO fetch group names used in the annotation above; renaming one here
    // changes which group callers ask for.
    public final static String COMPLETE = "complete";
    public final static String EXPANDED = "expanded";
    public final static String PERMISSIONS = "permissions";
    public final static String ROLE = "role";
    public final static String TRANSACTION_LIMIT = "transactionLimit";
    public final static String PASSWORD_RESET_DATE = "lastPasswordResetDate";
    // Both values equal the Permissions property names they refer to.
    public final static String CAN_MANAGE_ALL_BRANCHES_FIELD_NAME = "canManageAllBranches";
    public final static String CAN_MANAGE_ENTITIES_ASSIGNED_TO_OTHER_OFFICERS_FIELD_NAME = "canManageEntitiesAssignedToOtherOfficers";

    // UUIDHEX produces a 32-character hex string, which is why the column length is 32. The key is
    // generated on first persist.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long id; // Unique user ID

    // With is-second-class set to false, DataNucleus does not wrap this Date to track changes, so
    // changing it in place (setTime) is not detected. Assign a new Date to persist a change; the
    // same holds for lastModifiedDate and lastLoggedInDate.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLoggedInDate;

    // Starts as an empty Permissions so that the branch checks below can read flags on a new user
    // without a null check.
    @Persistent(defaultFetchGroup = "false")
    @CaptureChanges(field = FieldChangeName.PERMISSIONS)
    private Permissions permissions = new Permissions();

    @Persistent(defaultFetchGroup = "false")
    private Role role;

    @Persistent(defaultFetchGroup = "false")
    private HashMap<TransactionLimitType, Money> transactionLimits;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String username;

    // Kept out of the default fetch group, so loading a user does not read the password unless a
    // group that includes it is requested.
    @Persistent(defaultFetchGroup = "false")
    private String password;

    @Persistent(defaultFetchGroup = "false")
    private Date lastPasswordResetDate;

    @Persistent
    @CaptureChanges(field = FieldChangeName.EMAIL_ADDRESS)
    private String email;

    @Persistent
    @CaptureChanges(field = FieldChangeName.TITLE)
    private String title;

    @Persistent
    @CaptureChanges(field = FieldChangeName.FIRST_NAME)
    private String firstName; // first name

    @Persistent
    @CaptureChanges(field = FieldChangeName.LAST_NAME)
    private String lastName; // last name

    @Persistent
    @CaptureChanges(field = FieldChangeName.HOME_PHONE)
    private String homePhone;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MOBILE_PHONE)
    private String mobilePhone1;

    @Persistent
    @CaptureChanges(field = FieldChangeName.LANGUAGE)
    private Language language = Language.ENGLISH;

    @Persistent
    @CaptureChanges(field = FieldChangeName.USER_STATE)
    private UserState userState = UserState.ACTIVE;

    // A Boolean, not a boolean, so setters can store null, and usesTwoFactorAuthentication then
    // returns null; callers that unbox it would throw. The same applies to
    // provisionedThroughFederation.
    @Persistent
    private Boolean twoFactorAuthentication = false;

    // establish whether this is an admin user (all rights)
    @Persistent
    @CaptureChanges(field = FieldChangeName.IS_ADMINISTRATOR)
    private boolean isAdministrator = false;

    @Persistent
    @CaptureChanges(field = FieldChangeName.IS_TELLER)
    private boolean isTeller = false;

    @Persistent
    @CaptureChanges(field = FieldChangeName.IS_CREDIT_OFFICER)
    private boolean isCreditOfficer = false;

    @Persistent
    private boolean isSupport = false;

    // Unlike permissions and role, access rights are always fetched, because the access checks
    // below read them on every loaded user.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.ACCESS_RIGHTS)
    private List<UserAccessRight> accessRights = new ArrayList<UserAccessRight>();

    // Deleting the referenced BRANCH row sets this column to null rather than blocking the delete,
    // so code reading the key must allow for null.
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey;

    // Elements are dependent, so removing a UserManagedBranch from this list, or deleting the
    // user, deletes that row as well. Reads return the list sorted by indexInList ascending.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @Order(extensions = @Extension(vendorName = "datanucleus", key = "list-ordering", value = "indexInList ASC"))
    private List<UserManagedBranch> managedBranches = new ArrayList<>();

    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    @ForeignKey(table = "USERPREFERENCES", columns = @Column(
            name = "ENCODEDKEY"))
    @Column(name = "USERPREFERENCESKEY")
    @Persistent(defaultFetchGroup = "false")
    private UserPreferences preferences;

    /**
     * The custom field values associated with this user.
     */
    @NotPersistent
    private List<CustomFieldValue> customFields;

    /**
     * Holds login failure count
     */
    @Deprecated
    @NotPersistent
    private int failedLoginsCount;

    /**
     * Holds the dates of each incorrect login attempt
     */
    @Deprecated
    @NotPersistent
    private List<Date> failedLoginsDates;

    @Persistent
    private Boolean provisionedThroughFederation = false;

    /**
     * Default constructor
     */
    public User() {
        // public empty constructor
    }

    /**
     * Constructor
     *
     * @param firstName
     * @param lastName
     * @param username
     * @param password
     */
    public User(String firstName, String lastName, String username, String password) {
        // Other fields keep their defaults: ACTIVE state, ENGLISH language, empty permissions,
        // access rights and managed branches, and all role flags false.
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    // The creation date is written only on the first touch and kept afterwards; the last modified
    // date is overwritten on every call, so both hold the same instant after the first touch.
    @Override
    public void touch(Date now) {
        if (getCreationDate() == null) {
            setCreationDate(now);
        }
        setLastModifiedDate(now);
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Set the encoded key of this user.<br/>
     * NOTE: do not call this always in your API, call it only when updating. For new entities
     * is automatically generated and user cannot specify or change it.
     *
     * @param encodedKey
     */
    protected void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * Set the creation date of this user. This is the date when the user was created on the
     * server.
     *
     * @param creationDate
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Get the creation date of this user. This is the date when the user was created on the
     * server.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * Get the last modified date for this user
     *
     * @return the last modified date
     */
    @Override
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Set the last modified date for this user
     *
     * @param lastModifiedDate the last modified date
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Get the user's login name
     *
     * @return the login name of the user
     */
    public String getUsername() {
        return username;
    }

    /**
     * Set the user's login name
     *
     * @param username the login name of the user
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Get the user's password
     *
     * @return the work password of the user
     */
    public String getPassword() {
        return password;
    }

    /**
     * Set the user's password
     *
     * @param password the work password of the user
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Get the last password reset date
     */
    public Date getLastPasswordResetDate() {
        return lastPasswordResetDate;
    }

    /**
     * Set the last password reset date
     */
    public void setLastPasswordResetDate(Date lastPasswordResetDate) {
        this.lastPasswordResetDate = lastPasswordResetDate;
    }

    /**
     * Get the user's email address
     *
     * @return the email address of the user
     */
    public String getEmail() {
        return email;
    }

    /**
     * Set the user's email address
     *
     * @param email the email address of the user
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets the last name of the user
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Gets the last name of the user
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the first name of the user
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Get the first name of the user
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Get the user's full name, also usually user to identify the user. If first name or last
     * name is not filled in then the white space is trimmed.
     *
     * @return the user's full name
     */
    public String getFullName() {
        // Examples: ("Ana", "Li") gives "Ana Li"; ("Ana", null) gives "Ana"; ("", "Li") gives
        // "Li"; both null gives "". Names that are only whitespace count as filled in and are not
        // trimmed.
        String returnFirstName = firstName;
        String returnLastName = lastName;
        String separator = " ";

        // Check for null or empty first name. Don't add white space of first or last name is
        // empty.
        if (firstName == null || firstName.isEmpty()) {
            separator = "";
            returnFirstName = "";
        }

        // Check for null or empty last name.
        if (lastName == null || lastName.isEmpty()) {
            separator = "";
            returnLastName = "";
        }

        // Return the first and last name as one string separated with a white space.
        return returnFirstName + separator + returnLastName;
    }

    /**
     * Set the last logged in date
     */
    public void setLastLoggedInDate(Date lastLoggedInDate) {
        this.lastLoggedInDate = lastLoggedInDate;
    }

    /**
     * Get the last logged in date
     */
    public Date getLastLoggedInDate() {
        return lastLoggedInDate;
    }

    /**
     * Set user's permissions
     */
    @Override
    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    /**
     * Get user's permissions
     */
    @Override
    public Permissions getPermissions() {
        return permissions;
    }

    /**
     * Check if this user can access a certain security object
     *
     * @param permission - the for which ones to check if the user has access to
     * @return true if the user can access the security object, false otherwise
     */
    @Override
    public boolean can(Permissions.Permission permission) {
        // A null Permissions object counts as holding no permissions. Administrators get true for
        // every permission, whatever the list holds.
        List<Permissions.Permission> userPermissions =
                (getPermissions() != null) ? getPermissions().getPermissions() : null;
        return isAdministrator || (userPermissions != null && userPermissions.contains(permission));
    }

    /**
     * Check if this user can access any of the given security objects
     *
     * @param permissions - the for which ones to check if the user has access to
     * @return true if the user can access any of the given security objects, false otherwise
     */
    public boolean canAny(List<Permissions.Permission> permissions) {
        // The administrator check comes before the loop, so an administrator gets true even for a
        // null or empty list. For anyone else an empty list gives false and a null list throws.
        if (isAdministrator) {
            return true;
        }

        for (Permissions.Permission permission : permissions) {
            if (can(permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if this user can access all of the given security objects
     *
     * @param permissions - the for which ones to check if the user has access to
     * @return true if the user can access all of the given security objects, false otherwise
     */
    public boolean canAll(List<Permissions.Permission> permissions) {
        if (isAdministrator) {
            return true;
        }

        // For a non-administrator an empty list gives true, since there is nothing to fail, and a
        // null list throws. Administrators return before the list is read.
        for (Permissions.Permission permission : permissions) {
            if (!can(permission)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Set the title of the user (e.g. Mr., Dr., Ms., Miss, future values using localised
     * string)
     *
     * @param title the title of the user (e.g. Mr., Dr., Ms., Miss, future values using
     *        localised string)
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Get the title of the user (e.g. Mr., Dr., Ms., Miss, future values using localised
     * string)
     */
    public String getTitle() {
        return title;
    }

    /**
     * Set the notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Get the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Set the user's preferred language
     */
    public void setLanguage(Language language) {
        this.language = language;
    }

    /**
     * Get the user's preferred language
     */
    public Language getLanguage() {
        return language;
    }

    /**
     * Set the assigned branch ID
     * <p>
     *
     * @param assignedBranchKey - ID can be an alphanumeric id or a random string representing
     *        the key
     */
    @Override
    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * Get the assigned branch ID
     */
    @Override
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    /**
     * Implements getSearchName method from {@link Searchable} interface
     */
    @Override
    public String getSearchName() {
        // Searchable name for USER is the full name of that user
        return this.getFullName();
    }

    /**
     * Implements isCustomField method from {@link Searchable} interface
     */
    @Override
    public boolean isCustomField() {
        return false;
    }

    /**
     * Implements getId method from {@link Searchable} interface
     */
    @Override
    public String getId() {
        // The id is assigned by the INCREMENT strategy when the object is persisted. Until then it
        // is null, and the unboxing inside Long.toString throws, so this needs a persisted user.
        // getUserSummary calls it too.
        return Long.toString(id);
    }

    /**
     * Set the mobile phone number of the user
     */
    public void setMobilePhone1(String mobilePhone1) {
        this.mobilePhone1 = mobilePhone1;
    }

    /**
     * Get the mobile phone number of the user
     */
    @Override
    public String getMobilePhone1() {
        return mobilePhone1;
    }

    /**
     * Set home phone number of the user
     */
    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    /**
     * Get home phone number of the user
     */
    public String getHomePhone() {
        return homePhone;
    }

    /**
     * Checks if the user has a home phone
     */
    public Boolean hasHomePhone() {
        // Null and "" count as absent. A string holding only spaces counts as present. The other
        // has* checks below follow the same rule.
        return getHomePhone() != null && !getHomePhone().isEmpty();
    }

    /**
     * Checks if the user has a mobile phone
     */
    public Boolean hasMobilePhone() {
        return getMobilePhone1() != null && !getMobilePhone1().isEmpty();
    }

    /**
     * Checks if the user has e-mail
     */
    public Boolean hasEmail() {
        return getEmail() != null && !getEmail().isEmpty();
    }

    /**
     * Checks if the user has a title
     */
    public Boolean hasTitle() {
        return getTitle() != null && !getTitle().isEmpty();
    }

    /**
     * Returns summary of the User object
     *
     * @return a reference for a user object that contains only summary information
     */
    public UserSummary getUserSummary() {
        boolean hasOnlyApiAccessRight = hasOnlyAccessRight(UserAccessRight.APIS);
        // A null assigned branch key is passed on as "", so the summary never holds null for it.
        // The managed branch list is passed as the same list this user holds.
        return new UserSummary(
                this.getAssignedBranchKey() == null ? "" : this.getAssignedBranchKey(),
                this.getEncodedKey(), this.getFullName(), this.getId(), this.getUserState(),
                this.isCreditOfficer(), hasOnlyApiAccessRight, this.getManagedBranches());
    }

    public void setTransactionLimits(HashMap<TransactionLimitType, Money> transactionLimits) {
        this.transactionLimits = transactionLimits;
    }

    public HashMap<TransactionLimitType, Money> getTransactionLimits() {
        return transactionLimits;
    }

    /**
     * Set the user's preferences
     */
    public void setPreferences(UserPreferences userPreferences) {
        this.preferences = userPreferences;
    }

    /**
     * Get the user's preferences
     */
    public UserPreferences getPreferences() {
        return preferences;
    }

    /**
     * Users are never assigned
     */
    @Override
    public String getAssignedUserKey() {
        // Always null; the matching setter ignores its argument, so a value set there is never
        // stored.
        return null;
    }

    /**
     * Users are never assigned. Does nothing
     *
     * @param assignedUserKey
     */
    @Override
    public void setAssignedUserKey(String assignedUserKey) {}

    /**
     * Users are never assigned to anything
     */
    @Override
    public String getAssignedCentreKey() {
        return null;
    }

    /**
     * Does nothing
     *
     * @param assignedCentreKey
     */
    @Override
    public void setAssignedCentreKey(String assignedCentreKey) {}

    /**
     * Sets boolean value whether user is marked for two factor authentication.
     *
     * @param twoFactorAuthentication boolean value
     */
    public void setTwoFactorAuthentication(Boolean twoFactorAuthentication) {
        this.twoFactorAuthentication = twoFactorAuthentication;
    }

    /**
     * Returns boolean value whether user is marked for two factor authentication
     *
     * @return boolean value for two factor authentication
     */
    public Boolean usesTwoFactorAuthentication() {
        return this.twoFactorAuthentication;
    }

    /**
     * Sets the {@link User} to active state
     */
    public void setToActive() {
        setUserState(UserState.ACTIVE);
    }

    /**
     * Sets the {@link User} to inactive state
     */
    public void setToInactive() {
        setUserState(UserState.INACTIVE);
    }

    /**
     * Sets the {@link User} to locked state
     */
    public void setToLocked() {
        setUserState(UserState.LOCKED);
    }

    /**
     * Sets the state of the user
     */
    public void setUserState(UserState userState) {
        this.userState = userState;
    }

    /**
     * Returns true if the {@link User} state is active
     */
    public boolean isActive() {
        // This calls equals on the state, so it throws if the state was set to null, while
        // isLocked and isInactive compare with == and return false in that case.
        return getUserState().equals(UserState.ACTIVE);
    }

    /**
     * Returns true if the {@link User} state is locked
     */
    public boolean isLocked() {
        return userState == UserState.LOCKED;
    }

    /**
     * @return true if the {@link User} state is inactive
     */
    public boolean isInactive() {
        return userState == UserState.INACTIVE;
    }

    /**
     * Gets the state of the user
     *
     * @return the state of the user
     */
    public UserState getUserState() {
        return userState;
    }

    /**
     * Set the custom field values specified against a user.
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFields) {
        this.customFields = customFields;
    }

    /**
     * Get the custom field values specified against a user.
     */
    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFields;
    }

    /**
     * Set the value for attribute isAdministrator
     */
    public void setIsAdministrator(boolean isAdministrator) {
        this.isAdministrator = isAdministrator;
    }

    /**
     * Returns the value of the isAdministrator attribute for the user
     */
    @Override
    public boolean isAdministrator() {
        return isAdministrator;
    }

    /**
     * Sets the value of the isTeller attribute for the user
     */
    public void setIsTeller(boolean isTeller) {
        this.isTeller = isTeller;
    }

    /**
     * Returns the value of the isTeller attribute for the user
     */
    public boolean isTeller() {
        return isTeller;
    }

    /**
     * Set the value for the isCreditOfficer attribute
     */
    public void setIsCreditOfficer(boolean isCreditOfficer) {
        this.isCreditOfficer = isCreditOfficer;
    }

    /**
     * Returns the value of the isCreditOfficer attribute
     */
    @Override
    public boolean isCreditOfficer() {
        return isCreditOfficer;
    }

    /**
     * Check if the user type is selected.
     *
     * @param userType - the type of user to be checked.
     * @return true if the user type is selected false otherwise.
     */
    public boolean isUserTypeSelected(UserType userType) {
        // A null userType throws on the switch. Any UserType without a case here gives false.
        switch (userType) {
            case ADMIN:
                return isAdministrator();
            case TELLER:
                return isTeller();
            case CREDIT_OFFICER:
                return isCreditOfficer();
        }

        return false;
    }

    /**
     * Set the isSupport flag
     *
     * @param isSupport if true then the current user is a Support User
     */
    public void setIsSupport(boolean isSupport) {
        this.isSupport = isSupport;
    }

    /**
     * Get the isSupport flag
     *
     * @return true if the current user is a Support User
     */
    @Override
    public boolean isSupport() {
        return isSupport;
    }

    /**
     * Set the access rights for this user
     */
    public void setAccessRights(List<UserAccessRight> accessRights) {
        this.accessRights = accessRights;
    }

    /**
     * Reset access rights for this user.
     */
    public void resetAccessRights() {
        // Replaces the list with a new empty one instead of clearing it, so a list handed out
        // earlier by getAccessRights keeps its old contents.
        this.accessRights = new ArrayList<UserAccessRight>();
    }

    /**
     * Add access rights for this user.
     */
    public void addAccessRights(List<UserAccessRight> accessRights) {
        // Appends without removing duplicates, so a right can appear twice; that makes
        // hasOnlyAccessRight false, because the size is then above one. Needs the current list to
        // be non-null, which setAccessRights(null) would break.
        this.accessRights.addAll(accessRights);
    }

    /**
     * Get the access rights for this user
     */
    @Override
    public List<UserAccessRight> getAccessRights() {
        return accessRights;
    }

    /**
     * Returns true if this user has access rights for all of the parameters
     */
    public boolean hasAccessRights(UserAccessRight... accessRights) {
        // Passing no arguments gives true. Every listed right must be present, and the order of
        // the arguments does not matter.
        for (UserAccessRight right : accessRights) {
            if (!getAccessRights().contains(right)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if the {@link User} has only the given {@link UserAccessRight}.
     *
     * @param accessRight the access right to be checked
     * @return true if the {@link User} has only the given {@link UserAccessRight}
     */
    public boolean hasOnlyAccessRight(UserAccessRight accessRight) {
        // The size check makes sure nothing else is present: [APIS] gives true, and [APIS, VALBETRA]
        // gives false even though APIS is held.
        return getAccessRights().size() == 1 && hasAccessRights(accessRight);
    }

    /**
     * Find out if the user has access to the APIs only.
     * 
     * @return true if the user has access to the APIs only
     */
    public boolean isApiOnlyUser() {
        return hasOnlyAccessRight(UserAccessRight.APIS);
    }

    /**
     * Get user's role
     */
    public Role getRole() {
        return role;
    }

    /**
     * Set user's role
     *
     * @param role - the Role which to set
     */
    public void setRole(Role role) {
        this.role = role;
    }

    /**
     * Returns the managed branches
     */
    public List<UserManagedBranch> getManagedBranches() {
        return this.managedBranches;
    }

    /**
     * Sets the managed branches
     *
     * @param managedBranches
     */
    public void setManagedBranches(List<UserManagedBranch> managedBranches) {
        this.managedBranches = managedBranches;
    }

    /**
     * Checks if the user can manage the branch with the given key
     *
     * @param branchKey the key for the branch to be checked
     * @return true if the user can manage the branch
     */
    public boolean canManageBranch(String branchKey) {
        // Requires permissions to be non-null. The field starts as an empty Permissions, but
        // setPermissions can replace it with null, and then this throws. The all-branches flag
        // wins over the managed branch list, and the user's assigned branch is not checked here.
        if (getPermissions().getCanManageAllBranches()) {
            return true;
        }

        for (UserManagedBranch managedBranch : managedBranches) {
            if (managedBranch.getBranchKey().equals(branchKey)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if the user can manage more than one branch
     *
     * @return true if the user can manage more than one branch
     */
    public boolean canManageMultipleBranches() {
        // True when the all-branches flag is set or when at least one managed branch is listed.
        return (getPermissions().getCanManageAllBranches() || !getManagedBranches().isEmpty());
    }

    /**
     * Find out if the user can manage all existing branches, including ones that may be
     * created later.
     *
     * @return true if the user can manage all existing branches, including ones that may be
     *         created later
     */
    public boolean canManageAllBranches() {
        return getPermissions().getCanManageAllBranches();
    }

    /**
     * Find out if the user can manage at least one branch: directly assigned to the branch or
     * managed branch(es).
     *
     * @return true if the {@link User} can manage at least on branch
     */
    public boolean canManageAtLeastOneBranch() {
        // Any one of three sources is enough: a non-blank assigned branch, the all-branches flag,
        // or a non-empty managed branch list.
        return StringUtils.isNotBlank(getAssignedBranchKey()) || getPermissions().getCanManageAllBranches()
                || !getManagedBranches().isEmpty();
    }

    /**
     * Returns true if the user can manage any entity assigned to other credit officers,
     * regardless of the branch that they are assigned to, or if the user does not have the
     * credit officer access right
     */
    public boolean canManageEntitiesAssignedToOtherCreditOfficers() {
        // Users who are not credit officers always get true. For a credit officer, either the
        // all-branches flag or the other-officers flag is enough.
        if (isCreditOfficer()) {
            /*
             * If the user can manage all branches or if the user has permission to manage
             * entities assigned to other officers, then no restrictions should be applied
             */
            if (getPermissions().getCanManageAllBranches()) {
                return true;
            }

            if (getPermissions().getCanManageEntitiesAssignedToOtherOfficers()) {
                return true;
            }

            return false;
        }

        return true;
    }

    /**
     * Returns true if the user's role is a support role
     */
    public boolean hasSupportRole() {
        // A user without a role gives false instead of throwing.
        return role != null && role.isSupport();
    }


    /** implement has contact details interface method */
    @Override
    public String getEmailAddress() {
        return getEmail();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.loans.shared.model.HasBranchAvailability#isForAllBranches()
     */
    @Override
    public Boolean isForAllBranches() {
        // Returns the same list object as getManagedBranches, so changes made through one are seen
        // through the other.
        return canManageAllBranches();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.valbetra.loans.shared.model.HasBranchAvailability#setForAllBranches(java.lang.Boolean)
     */
    @Override
    public void setForAllBranches(Boolean isForAllBranches) {
        // This writes the same flag that canManageAllBranches reads, so branch availability and
        // the all-branches permission are one value and cannot differ.
        getPermissions().setCanManageAllBranches(isForAllBranches);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.loans.shared.model.HasBranchAvailability#getAvailableBranches()
     */
    @Override
    public List<UserManagedBranch> getAvailableBranches() {
        return getManagedBranches();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.valbetra.loans.shared.model.HasBranchAvailability#setAvailableBranches(java.util.List)
     */
    @Override
    public void setAvailableBranches(List<UserManagedBranch> managedBranches) {
        setManagedBranches(managedBranches);
    }

    /**
     * @return failed logins count
     */
    public int getFailedLoginsCount() {
        return failedLoginsCount;
    }

    /**
     * Set failed logins count
     */
    public void setFailedLoginsCount(int failedLoginsCount) {
        this.failedLoginsCount = failedLoginsCount;
    }

    /**
     * @return failed logins dates
     */
    public List<Date> getFailedLoginsDates() {
        return failedLoginsDates;
    }

    /**
     * Set failed logins dates
     */
    public void setFailedLoginsDates(List<Date> failedLoginsDates) {
        this.failedLoginsDates = failedLoginsDates;
    }

    /**
     * @return if this instance represents a Regular or a Support User, but not an Administrator
     *         or an API user.
     */
    public boolean isRegularOrSupportUser() {
        // Unlike isApiOnlyUser, holding APIS together with other rights still excludes the user
        // here.
        return !isAdministrator() && !hasAccessRights(UserAccessRight.APIS);
    }

    public Boolean isProvisionedThroughFederation() {
        return provisionedThroughFederation;
    }

    public void setProvisionedThroughFederation(Boolean flag) {
        this.provisionedThroughFederation = flag;
    }

    public boolean hasPassword() {
        // Both a null and an empty password give false.
        return StringUtils.isNotEmpty(password);
    }

    /**
     * @return the keys of the branches the user manages and the key of the branch the user is
     *         assigned to, each key once
     */
    public List<String> managedBranchesEncodedKeysAndAssignedBranchEncodedKey() {
        Set<String> branchKeys = new LinkedHashSet<>();
        for (UserManagedBranch managedBranch : getManagedBranches()) {
            branchKeys.add(managedBranch.getBranchKey());
        }
        if (getAssignedBranchKey() != null) {
            branchKeys.add(getAssignedBranchKey());
        }
        return new ArrayList<>(branchKeys);
    }

}
