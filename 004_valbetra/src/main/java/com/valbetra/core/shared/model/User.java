/*
 * Models an application user as a detachable, cacheable JDO entity in the user table. It combines
 * login data, contact details, role flags, access rights, permissions and managed branches.
 * Several fields are outside the default fetch group. Of those, the named groups load permissions,
 * role, password, notes, preferences and the API credentials. As a result, the permission and
 * branch checks on a detached copy need the PERMISSIONS or COMPLETE group. Authorization reads
 * three sources: the isAdministrator flag, the Permissions object and the accessRights list. The
 * HasAssignedOwners user and centre methods do nothing, and custom field values are held in memory
 * only.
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

@PersistenceCapable(detachable = "true", table = "user", cacheable = "true")
@FetchGroups({
    // COMPLETE loads every lazily fetched field except transactionLimits, and that includes the
    // password and API credentials. EXPANDED adds only notes, and PERMISSIONS adds only
    // permissions, for reads that need less.
    @FetchGroup(name = User.COMPLETE, members = {
            @Persistent(name = "permissions"),
            @Persistent(name = "role"),
            @Persistent(name = "password"),
            @Persistent(name = "notes"),
            @Persistent(name = "preferences"),
            @Persistent(name = "apiAppId"),
            @Persistent(name = "apiAppKey") }),
    @FetchGroup(name = User.EXPANDED, members = {
            @Persistent(name = "notes") }),
    @FetchGroup(name = User.PERMISSIONS, members = {
            @Persistent(name = "permissions") })
})
public class User implements
    Serializable,
    Searchable,
    HasAssignedOwners,
    HasCustomFields {

    // enable class for serialization
    private static final long serialVersionUID = 1L;

    // These are the names of the fetch groups declared in the annotation above.
    public final static String COMPLETE = "complete";

    public final static String EXPANDED = "expanded";

    public final static String PERMISSIONS = "permissions";

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // The INCREMENT strategy assigns this sequential numeric id when the object is persisted. It
    // is separate from the encodedKey primary key, and getId returns it as a string.
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long id;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLoggedInDate;

    // This field is loaded lazily, and a new instance starts with an empty Permissions object.
    // can, canManageBranch and the branch and officer checks all read it through getPermissions.
    @Persistent(defaultFetchGroup = "false")
    @CaptureChanges(field = FieldChangeName.PERMISSIONS)
    private Permissions permissions = new Permissions();

    /**
     * The {@link Role} assigned to this user
     */
    @Persistent(defaultFetchGroup = "false")
    private Role role;

    // This map is loaded lazily and belongs to no named fetch group; it is null until set.
    @Persistent(defaultFetchGroup = "false")
    private HashMap<TransactionLimitType, Money> transactionLimits;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String username;

    // The password is kept out of the default fetch group, so ordinary loads do not carry it, and
    // only COMPLETE includes it.
    @Persistent(defaultFetchGroup = "false")
    private String password;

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

    /**
     * The user's home phone number
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.HOME_PHONE)
    private String homePhone;

    /**
     * The user's mobile phone number 1
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MOBILE_PHONE)
    private String mobilePhone1;

    /**
     * The user's language
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LANGUAGE)
    private Language language = Language.ENGLISH;

    /**
     * The state of an user
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.USER_STATE)
    private UserState userState = UserState.ACTIVE;

    // The flag is boxed, so after setTwoFactorAuthentication(null), usesTwoFactorAuthentication
    // returns null rather than false.
    @Persistent
    private Boolean twoFactorAuthentication = false;

    // When this flag is true, can returns true for every permission, whatever the Permissions
    // object holds.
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

    // This list is in the default fetch group, so the access-right checks below can run on an
    // ordinarily loaded copy. It starts empty.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.ACCESS_RIGHTS)
    private List<UserAccessRight> accessRights = new ArrayList<UserAccessRight>();

    // The API credential columns are 32 characters wide, and both fields load only with COMPLETE.
    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "VARCHAR", length = 32)
    private String apiAppId;

    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "VARCHAR", length = 32)
    private String apiAppKey;

    /**
     * The branch with highest access rights for this user 
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey;

    // Because the elements are dependent, JDO deletes an entry that is removed from this list or
    // whose user is deleted. On load, the list is ordered by each element's indexInList in
    // ascending order.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @Order(extensions = @Extension(vendorName = "datanucleus", key = "list-ordering", value = "indexInList ASC"))
    private List<UserManagedBranch> managedBranches = new ArrayList<UserManagedBranch>();

    @Persistent(defaultFetchGroup = "false")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    /**
     * The UI preferences of an user
     */

    @ForeignKey(table = "USERPREFERENCES", columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "USERPREFERENCESKEY")
    @Persistent(defaultFetchGroup = "false")
    private UserPreferences preferences;

    // This field is not persisted. Custom field values live only on this instance and stay null
    // until setCustomFieldValues is called.
    @NotPersistent
    private List<CustomFieldValue> customFields;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastFailedLoginDate;

    // The count starts at 0. The accessors hold no increment or reset logic, so keeping it
    // consistent with lastFailedLoginDate is up to the caller.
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

    // Sets only the names and credentials, and stores the password exactly as passed. Every other
    // field keeps its initializer, such as the ACTIVE state, ENGLISH language and empty lists.
    public User(final String firstName, final String lastName, final String username, final String password) {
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

    // creationDate is set only while it is still null, and lastModifiedDate is overwritten on each
    // call.
    public void touch(Date currentDate) {
        // set creation date
        if (this.creationDate == null) {
            this.creationDate = currentDate;
        }

        // update lastModifiedDate
        this.lastModifiedDate = currentDate;
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    // The method is protected, so only subclasses and same-package code can assign the key.
    // Otherwise the UUIDHEX strategy generates it on persist.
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

    // Joins the first and last name with one space, and drops the space when either part is null
    // or empty. Examples: (Ana, Lee) gives "Ana Lee", (Ana, null) gives "Ana", and (null, "")
    // gives an empty string. The result is never null.
    public String getFullName() {
        String returnFirstName = firstName;
        String returnLastName = lastName;
        String separator = " ";

        if ((firstName == null) || firstName.isEmpty()) {
            returnFirstName = "";
            separator = "";
        }

        if ((lastName == null) || lastName.isEmpty()) {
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

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    // Administrators pass for any permission. Anyone else passes only if the permission is in the
    // Permissions list, and a null Permissions object gives false.
    public boolean can(Permissions.Permission permission) {
        List<Permissions.Permission> userPermissions = this.getPermissions() != null
                ? this.getPermissions().getPermissions()
                : null;
        return isAdministrator || (userPermissions != null && userPermissions.contains(permission));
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

    @Override
    public String getSearchName() {
        return getFullName();
    }

    // The numeric id is unboxed here, so this requires an assigned id, which exists once the
    // object has been persisted.
    @Override
    public String getId() {
        return Long.toString(id);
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

    // Each has* check treats null and the empty string alike as absent.
    public Boolean hasHomePhone() {
        return (homePhone != null) && !homePhone.isEmpty();
    }

    public Boolean hasMobilePhone() {
        return (mobilePhone1 != null) && !mobilePhone1.isEmpty();
    }

    public Boolean hasEmail() {
        return (email != null) && !email.isEmpty();
    }

    public Boolean hasTitle() {
        return (title != null) && !title.isEmpty();
    }

    // Builds the summary from the current fields, turning a null branch key into an empty string.
    // The managed branches list is passed as the held reference. The API-only flag is true only
    // when APIS is the sole access right.
    public UserSummary getUserSummary() {

        boolean hasOnlyApiAccessRight = hasOnlyAccessRight(UserAccessRight.APIS);

        return new UserSummary(getAssignedBranchKey() == null
                ? ""
                : getAssignedBranchKey(), getEncodedKey(), getFullName(), getUserState(), isCreditOfficer(),
                hasOnlyApiAccessRight, getManagedBranches());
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
        return preferences;
    }

    // These HasAssignedOwners methods do not apply to users: both getters always return null, and
    // both setters discard their value.
    @Override
    public String getAssignedUserKey() {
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

    public Boolean usesTwoFactorAuthentication() {
        return twoFactorAuthentication;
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

    // Compares the held state with ACTIVE. It requires a non-null userState, which holds unless
    // setUserState(null) was called.
    public boolean isActive() {
        return getUserState().equals(UserState.ACTIVE);
    }

    public UserState getUserState() {
        return userState;
    }

    @Override
    public void setCustomFieldValues(final List<CustomFieldValue> customFields) {
        this.customFields = customFields;
    }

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

    /**
     * Select or unselect the given user type. This is done when dealing with the model object directly.
     * @param userType
     * @param isUserTypeSelected
     */
    public void setUserTypeSelected(final UserType userType, final boolean isUserTypeSelected) {
        // Only ADMIN, TELLER and CREDIT_OFFICER change a flag, and any other UserType value leaves
        // the user unchanged. The support flag is set separately through setIsSupport.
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

    public boolean isUserTypeSelected(final UserType userType) {
        // Mirrors setUserTypeSelected: any type outside the three cases falls through to false.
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

    public void setIsSupport(boolean group) {
        this.isSupport = group;
    }

    public boolean isSupport() {
        return isSupport;
    }

    /**
     * Sets the access rights for this user
     * @param accessRights
     */
    public void setAccessRights(List<UserAccessRight> accessRights) {
        this.accessRights = accessRights;
    }

    /**
     * Gets the access rights for this user
     */
    public List<UserAccessRight> getAccessRights() {
        return accessRights;
    }

    /**
     * Returns true if the users has all of the access rights specified.
     * @param accessRights
     */
    public boolean hasAccessRights(UserAccessRight... accessRights) {

        // Returns false at the first missing right. With no arguments the loop does nothing and
        // the result is true. Example: a list of [APIS] checked for (APIS) gives true.
        boolean hasRights = true;
        for (UserAccessRight right : accessRights) {
            if (!getAccessRights().contains(right)) {
                return false;
            }
        }

        return hasRights;
    }

    /**
     * Returns true if the users has only the access rights specified
     * @param accessRight
     */
    public boolean hasOnlyAccessRight(UserAccessRight accessRight) {

        // True only when the list has exactly one entry and that entry is the given right.
        // Example: [APIS] checked for APIS is true. APIS plus one other right is false, because
        // the size is 2.
        return getAccessRights().size() == 1 && hasAccessRights(accessRight);
    }

    /**
     * Returns true if the user has only the APIS access right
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
    
    // Returns the held list itself, which canManageBranch and getUserSummary also read directly.
    public List<UserManagedBranch> getManagedBranches() {
        return managedBranches;
    }

    /**
     * @param managedBranches
     */
    public void setManagedBranches(List<UserManagedBranch> managedBranches) {
        this.managedBranches = managedBranches;
    }

    /**
     * Checks if the user has management rights for the given branch key.
     * 
     * @param branchKey
     */
    public boolean canManageBranch(final String branchKey) {

        // The all-branches permission is checked first and returns true before the loop. Otherwise
        // the key must equal the branchKey of some managed branch entry. This needs permissions
        // loaded on a detached copy.
        if (this.getPermissions().getCanManageAllBranches()) {
            return true;
        }

        for (UserManagedBranch managedBranch : managedBranches) {
            if (managedBranch.getBranchKey().equals(branchKey)) {
                return true;
            }
        }
        return false;
    }

    /*
     * Checks if the user can manage multiple branches or not. A user can
     * manage multiple branches if he can manage all branches OR if he has
     * at least one managed branch
     */
    public boolean canManageMultipleBranches() {
        // Example: without the all-branches permission, a single managed branch still gives true.
        return getPermissions().getCanManageAllBranches() || !getManagedBranches().isEmpty();
    }

    /*
     * Checks if the user can manage all branches or not.
     */
    public boolean canManageAllBranches() {
        return getPermissions().getCanManageAllBranches();
    }

    /*
     * Checks if the user can manage entities assigned to other Credit Officers.
     * If a user is not a Credit Officer then he is unaffected by these permissions. They only affect Credit Officers
     */
    public boolean canManageEntitiesAssignedToOtherCreditOfficers() {

        // Only credit officers are limited. A credit officer passes with either the all-branches
        // permission or the other-officers permission and fails with neither, while every other
        // user passes.
        if (this.isCreditOfficer()) {
            //can access all branches can access any loan officer
            if (getPermissions().getCanManageAllBranches()) {
                return true;
            //can manage entities of other loan officers at the same branch
            } else if (getPermissions().getCanManageEntitiesAssignedToOtherOfficers()) {
                return true;
            //In all other scenarios this user is limited to managing entities that is assigned to him
            } else {
                return false;
            }

        //the CO permissions restrict functionality if user is a CO and NOT if user is just an admin/teller
        //so if he is not a CO then everything is allowed with respect to CO permissions
        } else {
            return true;
        }

    }

}
