/*
 * Holds the client's session state in one shared, lazily created instance. This covers the
 * logged-in user and a cached permission map, the selected branch, branch, centre and user
 * summaries, organization settings, and shared handles such as the event bus and dispatcher. Login
 * code fills it through setters, and screens then read it through getters and derived checks such
 * as permission tests, branch and user filters, and formatter lookups. Many derived methods use
 * fields without null checks, so setUser, setOrgCurrency, setValbetraServices,
 * setEnabledValbetraFeatures and the summary setters must run before the methods that read them.
 * invalidate drops the instance, and the next get builds an empty one.
 */
package com.valbetra.core.shared.security;

import com.google.common.collect.Lists;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.admin.shared.model.AssignmentConstraints;
import com.valbetra.clients.shared.model.IdentificationDocumentTemplate;
import com.valbetra.core.client.formatter.MoneyFormatter;
import com.valbetra.core.client.formatter.MoneyShorthandFormatter;
import com.valbetra.core.client.helpers.CustomFieldSetsManager;
import com.valbetra.core.client.helpers.LabelFactory;
import com.valbetra.core.client.security.ValbetraUISecurity;
import com.valbetra.core.shared.data.CurrencyExchangeRate;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.formatter.NumberFormatter;
import com.valbetra.core.shared.formatter.ObjectLabelFormatter;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.BranchState;
import com.valbetra.core.shared.model.CentreState;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.CustomPreference;
import com.valbetra.core.shared.model.GeneralSettings;
import com.valbetra.core.shared.model.ValbetraComponent;
import com.valbetra.core.shared.model.ValbetraEditionName;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.ValbetraServices;
import com.valbetra.core.shared.model.ObjectLabel;
import com.valbetra.core.shared.model.ObjectLabelType;
import com.valbetra.core.shared.model.ObjectLabelValueType;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.SecuritySettings;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.model.UserManagedBranch;
import com.valbetra.core.shared.model.UserPreferences;
import com.valbetra.core.shared.model.UserSummary;
import com.valbetra.core.shared.model.custompreference.CustomPreferenceViewType;
import com.valbetra.dashboard.shared.model.Dashboard;
import com.valbetra.docs.shared.model.DocumentClickAction;
import com.valbetra.extensions.shared.model.ExtensionLocation;
import com.valbetra.extensions.shared.model.ValbetraApp;
import com.valbetra.intelligence.shared.model.ImportedReport;
import com.valbetra.notifications.shared.model.MessageTemplate;
import com.valbetra.notifications.shared.model.TemplateType;
import com.valbetra.organization.shared.model.BranchSummary;
import com.valbetra.organization.shared.model.CentreSummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.customware.gwt.dispatch.client.DispatchAsync;

/**
 * Mutable session state reached through the static get. The constructor is protected, so
 * subclasses can extend the class, including the key lookups near the end that return null here.
 */
public class SessionInfo implements Serializable, IsSessionInfo
{

    private static final long serialVersionUID = 7545954545071780099L;
    /**
     * The shared instance: null before the first get and again after invalidate.
     */
    private static SessionInfo instance = null;

    /**
     * The shared event bus, also handed to the CustomFieldSetsManager when that manager is first
     * built.
     */
    private SimpleEventBus eventBus;
    /**
     * The dispatcher, captured together with eventBus by getCustomFieldSetsManager.
     */
    private DispatchAsync dispatcher;
    /**
     * Read by the formatter getters and getOrgCurrencyCode, which dereference it, so it must be
     * set before they run.
     */
    private Currency orgCurrency = null;
    
    //Organization name
    private String orgName;

    /** the tenant id */
    private String tenantId;

    /** the server on which the dispatch request was processed */
    private String serverName;

    /** The key of the current branch the user has selected */
    private String branchKey = null;

    /** holds information about the exchange rates for foreign currencies used in the Organization */
    private List<CurrencyExchangeRate> foreignCurrencies;

    // user info
    private User user = null;
    /**
     * Filled from the user's permissions in setUser and read by userCan, so it stays null until a
     * user is set.
     */
    private HashMap<Permissions.Permission, Boolean> permissionsMap;
    /**
     * The full branch list. getBranchSummaries narrows it by branchKey, and
     * getActiveBranchSummaries filters it by state.
     */
    private List<BranchSummary> branchSummaries;
    private List<CentreSummary> centreSummaries;
    /**
     * The raw user list. The getUserSummaries family always builds new filtered lists and never
     * changes this one.
     */
    private List<UserSummary> userSummaries;
    private List<ObjectLabel> objectLabels;
    private boolean dataMigrationInProgress = false;
    private boolean sandboxEnvironment = false;
    /**
     * Source of trial and limit data. inTrialMode and the getters that read this throw
     * NullPointerException until setValbetraServices runs.
     */
    private ValbetraServices valbetraServices;
    private List<ValbetraFeature> enabledValbetraFeatures;
    private int serverTimezoneOffset;
    /**
     * Read again on every getNumberFormatter call, so a changed separator reaches the cached
     * formatter without replacing it.
     */
    private GeneralSettings.DecimalSeperator decimalSeperator;
    private List<IdentificationDocumentTemplate> idDocumentTemaplates;
    /**
     * May stay null; getAppsFor checks for that and returns an empty list.
     */
    private List<ValbetraApp> activeApps;
    private boolean isEmailNotificationEnabled;
    private boolean isSMSNotificationEnabled;
    private boolean isWebHookNotificationEnabled;
    private boolean isEventsStreamingNotificationEnabled;
    private SecuritySettings securitySettings;
    private boolean isFederatedAuthentication;
    
	/**
	 * Built lazily by getNumberFormatter and then reused, with its separator refreshed on each
	 * call.
	 */
	private NumberFormatter numberFormatter;
    private MoneyShorthandFormatter moneyShorthandFormatter;
    /**
     * Created on the first getMoneyFormatter call from the organization currency code, then
     * updated in place on later calls.
     */
    private MoneyFormatter moneyFormatter;
    private String portalDomain;

    private String UUID;
    //list of components that need to be activated
    private List<ValbetraComponent> enabledComponents=new ArrayList<ValbetraComponent>();
    
    //map holding imported reports grouped by their item types
    private LinkedHashMap<DataItemType, ArrayList<ImportedReport>> importedReportsMap = new LinkedHashMap<DataItemType, ArrayList<ImportedReport>>();

    /**
     * Starts as an empty list, not null, until a setter replaces it.
     */
    private List<String> importedReportsAllowedFileTypes = Lists.newArrayList();
    
    /**
     * Starts as an empty set, so callers reading it before the setter runs see no entries rather
     * than null.
     */
    private Set<String> documentPreviewExtensionsBlackList = new HashSet<String>();
    
    /**
     * Built on demand from the dispatcher and event bus. Clearing it with
     * removeCustomFieldSetsManager makes the next getter call build a new one.
     */
    private CustomFieldSetsManager customFieldSetsManager;
    
    //list of custom channels that can be used for making Transactions
    private List<TransactionChannel> transactionChannels = new ArrayList<TransactionChannel>();

    /**
     * Compared against each channel's encoded key by getDefaultTransactionChannel; null means no
     * default channel.
     */
    private String defaultTransactionChannelKey;
    
    private String defaultClientRoleKey;
    
    //list of client roles 
    private List<ClientRole> clientRoles = new ArrayList<ClientRole>();
    
    private String defaultGroupRoleKey;
    
    //The group's roles
    private List<ClientRole> groupRoles = new ArrayList<ClientRole>();
    
    //assignment constraint options
    private List<AssignmentConstraints> assignmentConstraints = new ArrayList<AssignmentConstraints>();

    /**
     * Keyed first by template type and then by encoded key. searchMessageTemplate reads both
     * levels.
     */
    private Map<TemplateType, Map<String, MessageTemplate>> messageTemplateNames = new LinkedHashMap<TemplateType, Map<String, MessageTemplate>>();
    
    /** The maximum size of 1 document  **/
	private long documentsMaxSize; 
	
	/**
	 * These patterns are turned into a DateTimeFormat on each getDateFormat or getDateTimeFormat
	 * call, so changing them takes effect at once.
	 */
	private String datePattern;
	private String dateTimePattern;
	private String organizationTimezone;
	private boolean isPortalEnabled;
	private boolean showTraceInFeedbackFormSumissionDialog;
	
    //The interval between two consecutive requests from client to server to execute scheduled tasks.
    private Integer backgroundWorkerPollingInterval;
    
    //the action performed when an attachment is clicked
    private DocumentClickAction attachmentClickAction;
    
    private Long documentPreviewMaxSize;

    private Integer calendarActiveDatesRange;
    private Integer defaultNumberOfCustomFieldSuggestions;

	/**
	 * Kept apart from isFederatedAuthentication. Each flag has its own setter and getter, and
	 * neither is derived from the other.
	 */
	private boolean federatedSession;

    // Get single instance of the session
    protected SessionInfo() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, until
     * invalidate. A new instance has only the field initializers applied, so every other field is
     * null, false or zero.
     */
    public static SessionInfo get() {
        if (instance == null) {
            instance = new SessionInfo();
        }

        return instance;
    }

    /**
     * Drops the shared instance. Code still holding the old object keeps using it, but the next
     * get starts an empty one.
     */
    public static void invalidate() {
        instance = null;
    }

    //refreshes the decimal separator so the formatters follow changes to it
    public com.valbetra.core.shared.formatter.NumberFormatter getNumberFormatter() {
        // Both branches leave the formatter holding the current decimalSeperator, which is null if
        // setDecimalSeperator was never called.
        if (numberFormatter == null) {
            this.numberFormatter = new com.valbetra.core.shared.formatter.NumberFormatter(decimalSeperator);
        } else {
            this.numberFormatter.setDecimalSeperator(decimalSeperator);
        }
        return numberFormatter;
    }

    /**
     * Built once and reused. It takes no session settings, so unlike the other formatters it is
     * not refreshed.
     */
    public MoneyShorthandFormatter getMoneyShorthandFormatter() {
        if (moneyShorthandFormatter == null) {
            moneyShorthandFormatter = new MoneyShorthandFormatter();
        }
        return moneyShorthandFormatter;
    }

    /**
     * @return formatter for organization currency
     */
    public MoneyFormatter getMoneyFormatter() {
        // The first call builds the formatter from the currency code alone. Later calls replace
        // its number formatter and currency, so the cached object follows changes to the separator
        // or the organization currency. Throws NullPointerException while orgCurrency is unset.
        if (moneyFormatter == null) {
            moneyFormatter = MoneyFormatter.newInstance(getOrgCurrency().getCode());
        } else {
            moneyFormatter.setNumberFormatter(getNumberFormatter());
            moneyFormatter.setCurrency(getOrgCurrency());
        }
        return moneyFormatter;
    }

    /**
     * @param customCurrency
     * @return formatter to use for the customCurrency
     */
    public MoneyFormatter getMoneyFormatter(Currency customCurrency) {
        // equals is called on the argument, so a null currency throws. A currency equal to the
        // organization one reuses the cached formatter. Any other currency gets a new formatter on
        // each call, sharing the session's number and shorthand formatters.
        if (customCurrency.equals(getOrgCurrency())) {
            return getMoneyFormatter();
        } else {
            return new MoneyFormatter(getNumberFormatter(), getMoneyShorthandFormatter(), customCurrency);
        }
    }

    public Currency getOrgCurrency() {
        return orgCurrency;
    }

    public String getOrgCurrencyCode() {
        // Throws NullPointerException if setOrgCurrency has not been called.
        return orgCurrency.getCode();
    }

    public void setOrgCurrency(Currency orgCurrency) {
        this.orgCurrency = orgCurrency;
    }

    public boolean getIsPortalEnabled() {
        return isPortalEnabled;
    }
    
    public void setIsPortalEnabled(boolean isPortalEnabled) {
        this.isPortalEnabled = isPortalEnabled;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setUser(User user) {
        this.user = user;
        // The user must be non-null. Setting a new user also replaces the cached permission map
        // that userCan reads.
        this.permissionsMap = user.getPermissions().getPermissionsMap();
    }

    public User getUser() {
        return user;
    }

    public String getUserKey() {
        // Null-safe, unlike most user-based checks in this class, which throw when no user is set.
        if (this.user != null) {
            return this.user.getEncodedKey();
        }
        return null;
    }

    public boolean userBelongsToBranch() {
        // A null or empty assigned branch key both count as not belonging to a branch. The user
        // must already be set.
        if (user.getAssignedBranchKey() == null || user.getAssignedBranchKey().isEmpty()) {
            return false;
        }

        return true;
    }

    public HashMap<Permissions.Permission, Boolean> getPermissions() {
        return permissionsMap;
    }

    public boolean userCan(Permissions.Permission permission) {
        /* Administrator users return true even when they don't have permission for some reason */
        if (user.isAdministrator()) {
            return true;
        }
        // Boolean.TRUE.equals makes a missing entry, a null value and false all count as denied.
        return Boolean.TRUE.equals(permissionsMap.get(permission));
    }

    public boolean userCanEither(Permissions.Permission... permissions) {
        // Wraps the varargs in a list and defers to the list form.
        return userCanEither(Lists.newArrayList(permissions));
    }

    public boolean userCanEither(List<Permissions.Permission> permissions) {
        // Defers to the user object rather than to permissionsMap, and does not add userCan's
        // administrator shortcut itself.
        return user.canAny(permissions);
    }

    public boolean userCanAll(Permissions.Permission... permissions) {
        // Counts the granted permissions and compares the count with the array length. An empty
        // array therefore returns true. For example, three permissions with two granted gives 2
        // against 3, which is false.
        int count = 0;

        for (Permissions.Permission permission : permissions) {
            if (userCan(permission)) {
                count++;
            }
        }

        return count == permissions.length;
    }

    /**
     * Requires setEnabledValbetraFeatures to have been called with a non-null list, otherwise the
     * lookup fails.
     */
    public boolean isFeatureEnabled(ValbetraFeature valbetraFeature) {
        return enabledValbetraFeatures.contains(valbetraFeature);
    }

    /**
     * @return List of the enabled Valbetra features for this organization
     */
    public List<ValbetraFeature> getEnabledValbetraFeatures() {
        return enabledValbetraFeatures;
    }

    public boolean isComponentEnabled(ValbetraComponent valbetraComponent) {
        // enabledComponents starts as an empty list, so this returns false until
        // setEnabledComponents runs. Setting null makes it throw.
        return getEnabledComponents().contains(valbetraComponent);
    }

    /**
     * Any non-null expiry date means trial mode. Requires valbetraServices to be set, as do the other
     * service-limit getters below.
     */
    public boolean inTrialMode() {
        return (valbetraServices.getTrialExpiryDate() != null) ? true : false;
    }

    public Date getTrialExpiryDate() {
        return valbetraServices.getTrialExpiryDate();
    }

    public Integer getMaxNumClients() {
        return valbetraServices.getMaxClients();
    }

    public Integer getMaxNumUsers() {
        return valbetraServices.getMaxUsers();
    }

    public void setServerTimezoneOffset(int serverTimezoneOffset) {
        this.serverTimezoneOffset = serverTimezoneOffset;
    }

    public int getServerTimezoneOffset() {
        return serverTimezoneOffset;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setValbetraServices(ValbetraServices valbetraServices) {
        this.valbetraServices = valbetraServices;
    }

    public void setEnabledValbetraFeatures(List<ValbetraFeature> valbetraFeatures) {
        this.enabledValbetraFeatures = valbetraFeatures;
    }

    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    public String getBranchKey() {
        return branchKey;
    }

    public boolean userCanViewOnlyOwnBranch() {
        // True only when the user has neither all-branch rights nor any managed branches. isEmpty
        // is called directly here, so getManagedBranches must not return null, unlike in
        // userCanManageBranch, which wraps it with emptyIfNull.
        return !userCanViewAllBranches() && user.getManagedBranches().isEmpty();
    }

    public boolean userCanViewAllBranches() {
        // Administrators count as seeing all branches even without the manage-all permission.
        return user.isAdministrator() || user.getPermissions().getCanManageAllBranches();
    }

    public boolean userCanManageBranch(String branchKey) {
        // Unlike userCanViewAllBranches, administrator status is not checked here. Access comes
        // only from the manage-all permission, a matching managed branch, or the assigned branch.
        boolean canManageBranch = user.getPermissions().getCanManageAllBranches();
        if (canManageBranch) {
            return true; // user can manage all branches
        }

        // check if user can manage the given branch key
        for (UserManagedBranch userManagedBranch : CollectionUtils.emptyIfNull(user.getManagedBranches())) {
            // equals is called on the stored key, so a null argument simply fails to match instead
            // of throwing.
            if (userManagedBranch.getBranchKey().equals(branchKey)) {
                return true;
            }
        }

        // check if branch is assigned to the logged user
        if (!StringUtils.isEmpty(user.getAssignedBranchKey()) && user.getAssignedBranchKey().equals(branchKey)) {
            return true;
        }

        return false; // user cannot manage the given branch key
    }

    public boolean userIsAdmin() {
        // With no user set, this returns false instead of throwing.
        if (user != null) {
            return user.isAdministrator();
        }
        return false;
    }

    /**
     * @return true if administrator or has one of the admin permissions
     */
    public boolean userHasAdminRights() {
        // Unlike userIsAdmin, this throws when no user is set.
        return user.isAdministrator() || userCanEither(Permissions.ADMIN_PERMISSIONS);
    }

    public void setBranchSummaries(List<BranchSummary> branchSummaries) {
        this.branchSummaries = branchSummaries;
    }

    public List<BranchSummary> getBranchSummaries(boolean ignoreBranchKey) {
        // The all-branches view (null key) or ignoreBranchKey returns the stored list itself.
        // Otherwise the result holds at most the selected branch.
        if (branchKey == null || ignoreBranchKey) {
            return branchSummaries;
        } else {
            // find the selected branch in the branch summaries
            for (BranchSummary summary : branchSummaries) {
                if (summary.getEncodedKey().equals(branchKey)) {
                    // Example: with branchKey "B2" and summaries B1 and B2, this returns a
                    // fixed-size list holding only B2.
                    return Arrays.asList(summary);
                }
            }

            // A selected key missing from the summaries yields an empty list rather than null.
            return new ArrayList<BranchSummary>();
        }
    }

    public List<BranchSummary> getActiveBranchSummaries() {
        // A new list is returned, so callers can change it without touching branchSummaries.
        List<BranchSummary> activeBranches = new ArrayList<BranchSummary>();
        for (BranchSummary summary : branchSummaries) {
            if (summary.getBranchState() == BranchState.ACTIVE) {
                activeBranches.add(summary);
            }
        }
        return activeBranches;
    }

    public void setUserSummaries(List<UserSummary> userSummaries) {
        this.userSummaries = userSummaries;
    }

    public List<UserSummary> getUserSummaries(boolean active) {
        List<UserSummary> summaries = new ArrayList<UserSummary>();

        for (UserSummary summary : userSummaries) {

            // Users with only API access are always dropped, whatever the active flag.
            if (summary.hasOnlyApiAccessRight()) {
                continue;
            }

            // With active true, only users whose state is active are kept. With false, every
            // remaining user is kept.
            if (active) {
                if (summary.getUserState().isActive()) {
                    summaries.add(summary);
                }
            } else {
                summaries.add(summary);
            }
        }
        return summaries;
    }

    public List<UserSummary> getUserSummariesForBranch(String alternateBranchKey, boolean active) {
        List<UserSummary> summaries = new ArrayList<UserSummary>();
        for (UserSummary summary : userSummaries) {

            // A user is kept when assigned to the branch or able to manage it.
            // getAssignedBranchKey is dereferenced, so it must not be null for any summary.
            if (!summary.getAssignedBranchKey().equals(alternateBranchKey) && !summary.canManageBranch(alternateBranchKey)) {
                continue;
            }

            if (summary.hasOnlyApiAccessRight()) {
                continue;
            }

            if (active) {
                if (summary.getUserState().isActive()) {
                    summaries.add(summary);
                }
            } else {
                summaries.add(summary);
            }
        }
        return summaries;
    }

    public List<UserSummary> getUserSummariesForAllBranchesThatTheLoggedUserCanManage(boolean active) {
        // The LinkedHashSet drops users matched through several branches and keeps first-seen
        // order, relying on UserSummary equality.
        Set<UserSummary> uniqueUsers = new LinkedHashSet<>();

        // getBranchSummaries(true) returns every stored branch regardless of the selected branch.
        // No rights check on the logged user is applied here.
        for (BranchSummary branchSummary : getBranchSummaries(true)) {
            uniqueUsers.addAll(getUserSummariesForBranch(branchSummary.getEncodedKey(), active));
        }

        return new ArrayList<UserSummary>(uniqueUsers);
    }

    public List<UserSummary> getCreditOfficersSummariesForBranch(String alternateBranchKey, boolean active) {
        List<UserSummary> summaries = new ArrayList<UserSummary>();
        for (UserSummary summary : userSummaries) {
            // Only credit officers whose assigned key equals the argument are kept. Unlike
            // getUserSummariesForBranch, managed branches and the API-only filter play no part.
            if (summary.isCreditOfficer() && summary.getAssignedBranchKey().equals(alternateBranchKey)) {
                if (active) {
                    if (summary.getUserState().isActive()) {
                        summaries.add(summary);
                    }
                } else {
                    summaries.add(summary);
                }
            }
        }
        return summaries;
    }

    public List<UserSummary> getUnassignedOfficers(boolean active) {
        // Unassigned means an assigned branch key equal to the empty string.
        return getCreditOfficersSummariesForBranch("", active);
    }

    public boolean creditOfficerLoggedInWithAssignedBranchSelected() {

        // The null check comes first, so the all-branches view always gives false. getUser must be
        // non-null.
        boolean hasItsBranchSelected = getBranchKey() != null && getBranchKey().equals(getUser().getAssignedBranchKey());

        return getUser().isCreditOfficer() && hasItsBranchSelected;

    }

    public boolean isAllBranchesViewSelected() {
        // A null branch key stands for the all-branches view.
        return branchKey == null;
    }

    public boolean isBranchComponentEnabled() {
        // Needs both the all-branches view and the BRANCHES component check from
        // ValbetraUISecurity.
        return isAllBranchesViewSelected() && ValbetraUISecurity.checkComponents(ValbetraComponent.BRANCHES);
    }

    public void setDecimalSeperator(GeneralSettings.DecimalSeperator decimalSeperator) {
        this.decimalSeperator = decimalSeperator;
    }

    public GeneralSettings.DecimalSeperator getDecimalSeperator() {
        return decimalSeperator;
    }

    public void setCentreSummaries(List<CentreSummary> centreSummaries) {
        this.centreSummaries = centreSummaries;
    }

    public List<CentreSummary> getCentreSummaries() {
        return centreSummaries;
    }

    public CentreSummary findCentreByKey(String centreKey) {
        // Linear search returning the first centre with the key, or null. centreSummaries must be
        // set or this throws.
        for (CentreSummary summary : centreSummaries) {
            if (summary.getEncodedKey().equals(centreKey)) {
                return summary;
            }
        }
        return null;
    }

    public List<CentreSummary> getActiveCentreSummariesForBranch(String alternateBranchKey) {
        return getCentreSummariesForBranch(alternateBranchKey, true);
    }

    public List<CentreSummary> getCentreSummariesForBranch(String alternateBranchKey) {
        return getCentreSummariesForBranch(alternateBranchKey, false);
    }

    /**
     * @param alternateBranchKey
     * @param activeFilter
     * @return list of active/all centres that belong to branch
     */
    private List<CentreSummary> getCentreSummariesForBranch(String alternateBranchKey, boolean activeFilter) {
        final List<CentreSummary> summaries = new ArrayList<CentreSummary>();
        // A null or empty key, or unset centres, gives a new empty list rather than null.
        if (alternateBranchKey == null || alternateBranchKey.isEmpty() || centreSummaries == null) {
            return summaries;
        }

        for (CentreSummary summary : centreSummaries) {
            final String assignedBranchKey = summary.getAssignedBranchKey();
            final CentreState centreState = summary.getCentreState();

            // Each centre's assigned branch key is dereferenced, so it must not be null.
            if (assignedBranchKey.equals(alternateBranchKey)) {
                // With activeFilter false, every centre of the branch is kept. With true, only
                // active centres are kept.
                if (!activeFilter || centreState.isActive()) {
                    summaries.add(summary);
                }
            }
        }

        return summaries;
    }

    public CentreSummary searchDeactivatedCentre(String alternateCentreKey) {
        if (CollectionUtils.isNotEmpty(centreSummaries)) {
            for (CentreSummary summary : centreSummaries) {
                final String encodedKey = summary.getEncodedKey();
                final CentreState centreState = summary.getCentreState();

                // Both conditions must hold, so an active centre with a matching key gives null
                // just like a missing one.
                if (encodedKey.equals(alternateCentreKey) && centreState.isInactive()) {
                    return summary;
                }
            }
        }
        return null;
    }

    public BranchSummary searchDeactivatedBranch(String alternateBranchKey) {
        // getBranchByKey returns null in this class, so this returns null unless a subclass
        // overrides that lookup.
        final BranchSummary summary = getBranchByKey(alternateBranchKey);
        if (summary != null) {
            final BranchState branchState = summary.getBranchState();
            if (branchState == BranchState.INACTIVE) {
                return summary;
            }

        }
        return null;
    }

    /**
     * Whether there's a data migration in progress
     */
    public void setDataMigrationInProgress(boolean dataMigrationInProgress) {
        this.dataMigrationInProgress = dataMigrationInProgress;
    }

    public boolean isDataMigrationInProgress() {
        return dataMigrationInProgress;
    }

    /**
     * The Global Event Bus
     */
    public void setEventBus(SimpleEventBus eventBus) {
        this.eventBus = eventBus;
    }

    public SimpleEventBus getEventBus() {
        return eventBus;
    }

    public DispatchAsync getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(DispatchAsync dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setSandboxEnvironment(boolean sandboxEnvironment) {
        this.sandboxEnvironment = sandboxEnvironment;
    }

    public boolean isSandboxEnvironment() {
        return sandboxEnvironment;
    }

    public UserPreferences getUserPreferences() {
        // Throws when no user is set. getDefaultDashboard and setDefaultDashboard also need
        // non-null preferences.
        return user.getPreferences();
    }

    public List<CustomPreference> getUserCustomPreferences(CustomPreferenceViewType viewType) {
        return null;
    }

    public Dashboard getDefaultDashboard() {
        return getUserPreferences().getDefaultDashboard();
    }

    public void setDefaultDashboard(Dashboard defaultDashboard) {
        getUserPreferences().setDefaultDashboard(defaultDashboard);
    }

    public void setIdDocumentTemaplates(List<IdentificationDocumentTemplate> idDocumentTemaplates) {
        this.idDocumentTemaplates = idDocumentTemaplates;
    }

    public List<IdentificationDocumentTemplate> getIdDocumentTemaplates() {
        return idDocumentTemaplates;
    }

    public void setObjectLabels(List<ObjectLabel> objectLabels) {
        this.objectLabels = objectLabels;
    }

    public String getObjectLabelValue(ObjectLabelType labelType, ObjectLabelValueType valueType) {
        // The first label of the requested type decides the result. objectLabels must be set, or
        // the loop throws.
        for (ObjectLabel objectLabel : objectLabels) {
            if (objectLabel.getType().equals(labelType)) {
                // A value type other than these two falls out of the switch, so the loop goes on
                // to later labels and may end with the empty string.
                switch (valueType) {
                    case SINGULAR:
                        return objectLabel.getSingularValue();
                    case PLURAL:
                        return objectLabel.getPluralValue();
                }
            }
        }
        return "";
    }

    public List<ValbetraApp> getAppsFor(ExtensionLocation location) {
        List<ValbetraApp> appsForLocation = new ArrayList<ValbetraApp>();
        // Null activeApps gives an empty list. An app is included when its extension points map
        // has the location as a key.
        if (activeApps != null) {
            for (ValbetraApp app : activeApps) {
                if (app.getExtensionPoints().containsKey(location)) {
                    appsForLocation.add(app);
                }
            }
        }

        return appsForLocation;
    }

    public void setActiveApps(List<ValbetraApp> activeApps) {
        this.activeApps = activeApps;
    }

    public List<ValbetraApp> getActiveApps() {
        return activeApps;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return the tenant id
     */
    public String getTenantId() {
        return tenantId;
    }

    /**
     * Set the {@link SecuritySettings}.
     * 
     * @param securitySettings
     */
    public void setSecuritySettings(SecuritySettings securitySettings) {
        this.securitySettings = securitySettings;
    }

    /**
     * @return the {@link SecuritySettings}.
     */
    public SecuritySettings getSecuritySettings() {
        return securitySettings;
    }

    @Override
    public ObjectLabelFormatter getObjectLabelFormatter() {
        // Taken from LabelFactory, not built from the objectLabels held here.
        return LabelFactory.getObjectLabelFormatter();
    }

    public void setPortalDomain(String portalDomain) {
        this.portalDomain = portalDomain;
    }

    public String getPortalDomain() {
        return portalDomain;
    }

    public boolean isHelpEnabled() {

        // Missing preferences mean help is on. A user must still be set, since getUserPreferences
        // dereferences it.
        return getUserPreferences() == null || getUserPreferences().isHelpEnabled();

    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String uUID) {
        UUID = uUID;
    }

    /**
     * Sets the foreign currencies used in this Organization
     * 
     * @param nonBaseCurrencies - the non base currencies in the organization
     */
    public void setForeignCurrenciesExchangeRates(List<CurrencyExchangeRate> nonBaseCurrencies) {
        this.foreignCurrencies = nonBaseCurrencies;
    }

    /**
     * Gets the Foreign Currencies used in the Organization
     */
    public List<CurrencyExchangeRate> getForeignCurrenciesExchangeRates() {
        return foreignCurrencies;
    }

    /**
     * Get the enabled components for this organization.
     *
     * @return A list with the enabled components.
     */
    public List<ValbetraComponent> getEnabledComponents() {
        return enabledComponents;
    }

    /**
     * Set the enabled components for this organization.
     *
     * @param enabledComponents The list with the enabled components.
     */
    public void setEnabledComponents(List<ValbetraComponent> enabledComponents) {
        this.enabledComponents = enabledComponents;
    }

    public LinkedHashMap<DataItemType, ArrayList<ImportedReport>> getImportedReportsMap() {
        return importedReportsMap;
    }

    public void setImportedReportsMap(LinkedHashMap<DataItemType, ArrayList<ImportedReport>> importedReportsMap) {
        this.importedReportsMap = importedReportsMap;
    }
    public List<String> getImportedReportsAllowedFileTypes() {
        return importedReportsAllowedFileTypes;
    }

    public void setImportedReportsAllowedFileTypes(List<String> importedReportsAllowedFileTypes) {
        this.importedReportsAllowedFileTypes = importedReportsAllowedFileTypes;
    }
    public Set<String> getDocumentPreviewExtensionsBlackList() {
        return documentPreviewExtensionsBlackList;
    }

    public void setDocumentPreviewExtensionsBlackList(Set<String> documentPreviewExtensionsBlackList) {
        this.documentPreviewExtensionsBlackList = documentPreviewExtensionsBlackList;
    }
    
    public CustomFieldSetsManager getCustomFieldSetsManager() {
        // dispatcher and eventBus are captured on the first call, so they should be set first.
        // Later setter calls do not reach an existing manager until removeCustomFieldSetsManager
        // clears it.
        if (this.customFieldSetsManager == null) {
            this.customFieldSetsManager = new CustomFieldSetsManager(this.dispatcher, this.eventBus);
        }
        return customFieldSetsManager;
    }

    public void removeCustomFieldSetsManager() {
        this.customFieldSetsManager = null;
    }


	public List<TransactionChannel> getTransactionChannels() {
		return this.transactionChannels;
	}
	
	public List<TransactionChannel> getActivatedTransactionChannels() {

		List<TransactionChannel> activeChannels = new ArrayList<TransactionChannel>();

		// Builds a new list of the activated channels in their stored order. transactionChannels
		// must not be null.
		for (TransactionChannel channel : transactionChannels) {
			if (channel.isActivated())
				activeChannels.add(channel);
		}

		return activeChannels;

	}

	public void setTransacionChannels(List<TransactionChannel> transacionChannels) {
		this.transactionChannels = transacionChannels;
	}
	
    public TransactionChannel getDefaultTransactionChannel() {
		
		//No default channel defined
		if(defaultTransactionChannelKey == null) {
			return null;
		}
		
		for(TransactionChannel channel : transactionChannels) {
			
			String channelKey = channel.getEncodedKey();
			
			// Channels with null keys are skipped. The first match wins, and no match returns
			// null.
			if(channelKey != null && channelKey.equals(defaultTransactionChannelKey)) {
				return channel;
			}
		}
		
		return null;
	}
	
	public TransactionChannel getDefaultTelleringTransactionChannel() {
		// Gives the same result as getDefaultTransactionChannel; no separate tellering key is
		// kept.
		return getDefaultTransactionChannel();
	}

	public String getDefaultTransactionChannelKey() {
		return defaultTransactionChannelKey;
	}

	public void setDefaultTransactionChannelKey(String defaultTransactionChannelKey) {
		this.defaultTransactionChannelKey = defaultTransactionChannelKey;
	}

	public String getDefaultClientRoleKey() {
        return defaultClientRoleKey;
    }

    public void setDefaultClientRoleKey(String defaultClientRoleKey) {
        this.defaultClientRoleKey = defaultClientRoleKey;
    }

    public List<ClientRole> getClientRoles() {
        return clientRoles;
    }

    public void setClientRoles(List<ClientRole> clientRoles) {
        this.clientRoles = clientRoles;
    }

    public String getDefaultGroupRoleKey() {
        return defaultGroupRoleKey;
    }

    public void setDefaultGroupRoleKey(String defaultGroupRoleKey) {
        this.defaultGroupRoleKey = defaultGroupRoleKey;
    }

    public List<ClientRole> getGroupRoles() {
        return groupRoles;
    }

    public void setGroupRoles(List<ClientRole> groupRoles) {
        this.groupRoles = groupRoles;
    }

    public List<AssignmentConstraints> getAssignmentConstraints() {
        return assignmentConstraints;
    }

    public void setAssignmentConstraints(List<AssignmentConstraints> assignmentConstraints) {
        this.assignmentConstraints = assignmentConstraints;
    }

    public Map<TemplateType, Map<String, MessageTemplate>> getMessageTemplatesNames() {
        return this.messageTemplateNames;
    }

    public void setMessageTemplateNames(Map<TemplateType, Map<String, MessageTemplate>> messageTemplateNames) {
        this.messageTemplateNames = messageTemplateNames;
    }


    public MessageTemplate searchMessageTemplate(TemplateType templateType, String encodedKey) {
        // Throws NullPointerException when no inner map exists for the template type. A key
        // missing from an existing inner map returns null.
        return messageTemplateNames.get(templateType).get(encodedKey);
    }

    // Dummy methods to be overridden:

    public BranchSummary getBranchByOfficerKey(String officerKey) {
        return null;
    }

    public BranchSummary getBranchByKey(String branchKey) {
        return null;
    }

    public UserSummary getUserByKey(String userKey) {
        return null;
    }

    public CentreSummary getCentreByKey(String centreKey) {
        return null;
    }

    public ClientRole getClientRole(final String clientRoleKey) {
        // Each role's encoded key is dereferenced. The first match is returned, or null if none
        // matches.
        for (ClientRole role : clientRoles) {
            if (role.getEncodedKey().equals(clientRoleKey)) return role;
        }
        return null;
    }

    public ClientRole getGrouptRole(final String clientRoleKey) {
        // Searches groupRoles, not clientRoles, with the same first-match rule.
        for (ClientRole role : groupRoles) {
            if (role.getEncodedKey().equals(clientRoleKey)) return role;
        }
        return null;
    }

    public boolean isEmailNotificationEnabled() {
        return isEmailNotificationEnabled;
    }

    public void setEmailNotificationEnabled(boolean emailNotificationEnabled) {
        isEmailNotificationEnabled = emailNotificationEnabled;
    }

    public boolean isSMSNotificationEnabled() {
        return isSMSNotificationEnabled;
    }

    public void setSMSNotificationEnabled(boolean isSMSNotificationEnabled) {
        this.isSMSNotificationEnabled = isSMSNotificationEnabled;
    }

    public boolean isWebHookNotificationEnabled() {
        return isWebHookNotificationEnabled;
    }

    public void setWebHookNotificationEnabled(boolean isWebHookNotificationEnabled) {
        this.isWebHookNotificationEnabled = isWebHookNotificationEnabled;
    }

    public boolean isEventsStreamingNotificationEnabled() {
        return isEventsStreamingNotificationEnabled;
    }

    public void setEventsStreamingNotificationEnabled(boolean eventsStreamingNotificationEnabled) {
        isEventsStreamingNotificationEnabled = eventsStreamingNotificationEnabled;
    }

    public void setDocumentsMaxSize(long documentsMaxSize) {
        this.documentsMaxSize = documentsMaxSize;
    }

    public long getDocumentsMaxSize() {
        return documentsMaxSize;
    }

	public String getDatePattern() {
		return datePattern;
	}

	public void setDatePattern(String datePattern) {
		this.datePattern = datePattern;
	}

	public String getDateTimePattern() {
		return dateTimePattern;
	}

	public void setDateTimePattern(String dateTimePattern) {
		this.dateTimePattern = dateTimePattern;
	}

	public DateTimeFormat getDateFormat() {
		// A null pattern gives a null format rather than a default one, so callers must handle
		// null.
		return (datePattern == null) ? null : DateTimeFormat.getFormat(datePattern);
	}
	
	public DateTimeFormat getDateTimeFormat() {
		// Same rule as getDateFormat, applied to the date-time pattern.
		return (dateTimePattern == null) ? null : DateTimeFormat.getFormat(dateTimePattern);
	}

	public String getOrganizationTimezone() {
		return organizationTimezone;
	}

	public void setOrganizationTimezone(String organizationTimezone) {
		this.organizationTimezone = organizationTimezone;
	}
	
	public boolean isShowTraceInFeedbackFormSumissionDialog() {
		return showTraceInFeedbackFormSumissionDialog;
	}

	public void setShowTraceInFeedbackFormSumissionDialog(boolean showTraceInFeedbackFormSumissionDialog) {
		this.showTraceInFeedbackFormSumissionDialog = showTraceInFeedbackFormSumissionDialog;
	}

    public Integer getBackgroundWorkerPollingInterval() {
        return backgroundWorkerPollingInterval;
    }

    public void setBackgroundWorkerPollingInterval(Integer backgroundWorkerPollingInterval) {
        this.backgroundWorkerPollingInterval = backgroundWorkerPollingInterval;
    }

    public DocumentClickAction getAttachmentClickAction() {
        return attachmentClickAction;
    }

    public void setAttachmentClickAction(DocumentClickAction attachmentClickAction) {
        this.attachmentClickAction = attachmentClickAction;
    }

    public Integer getCalendarActiveDatesRange() {
        return calendarActiveDatesRange;
    }

    public void setCalendarActiveDatesRange(Integer calendarActiveDatesRange) {
        this.calendarActiveDatesRange = calendarActiveDatesRange;
    }
    
    public Integer getDefaultNumberOfCustomFieldSuggestions() {
        return defaultNumberOfCustomFieldSuggestions;
    }

    public void setDefaultNumberOfCustomFieldSuggestions(Integer defaultNumberOfCustomFieldSuggestions) {
        this.defaultNumberOfCustomFieldSuggestions = defaultNumberOfCustomFieldSuggestions;
    }

    public Long getDocumentPreviewMaxSize() {
        return documentPreviewMaxSize;
    }

    public void setDocumentPreviewMaxSize(Long documentPreviewMaxSize) {
        this.documentPreviewMaxSize = documentPreviewMaxSize;
    }

    public void setFederatedSession(boolean federatedSession) {
        this.federatedSession = federatedSession;
    }

    public boolean isFederatedSession() {
        return federatedSession;
    }

	/**
	 * @return true if federated authentication is supported in this organization.
	 */
	public boolean isFederatedAuthenticationEnabled() {
		return isFederatedAuthentication;
	}

	/**
	 * @param federatedAuthentication the value to set to federated authentication enabled.
	 */
	public void setFederatedAuthentication(boolean federatedAuthentication) {
		isFederatedAuthentication = federatedAuthentication;
	}

    /**
     * @return the {@link ValbetraEditionName}.
     */
    public ValbetraEditionName getValbetraEditionName() {
        // Throws NullPointerException until setValbetraServices has run.
        return valbetraServices.getValbetraEdition();
    }
}
