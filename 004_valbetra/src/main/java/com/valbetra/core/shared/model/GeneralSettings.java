package com.valbetra.core.shared.model;

import com.valbetra.admin.shared.model.AssignmentConstraints;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.organization.shared.model.Holiday;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The general settings of the organization.
 * - client and group IDs
 * - a list of nonworking days
 * - loan rescheduling methods
 * - date formats and other.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GeneralSettings implements Serializable {

    /**
     * Once implemented Serializable methods, the serial version UID will help detect whether
     * potential changes performed on the objet between serialization and deserialization will be
     * accepted.
     */
    private static final long serialVersionUID = 8967369502871373439L;

    /*
     * Default date formats
     */
    public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";
    /**
     * The constructor puts this pattern and the date pattern into dateFormats, so a new instance
     * has both entries. For example, 7 March 2015 at 14:05:09 gives "07-03-2015 14:05:09", with
     * the hour on the 24-hour clock.
     */
    public static final String DEFAULT_DATETIME_FORMAT = "dd-MM-yyyy HH:mm:ss";

    /**
     * The encoded key that is auto-generated for this object. All JDO persistence objects need an
     * id field.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /*
     * Decimal separator type.
     */
    public enum DecimalSeperator {
        /**
         * The decimalSeperator field starts at DECIMAL, so a new instance uses it until the setter
         * is called.
         */
        COMMA, DECIMAL
    }

    /*
     * clients ID format.
     */
    @Persistent
    private String clientIDFormat = "#########";

    /*
     * groups ID format.
     */
    @Persistent
    private String groupIDFormat = "#########";

    /*
     * till ID format.
     */
    @Persistent
    private String tillIDFormat = "@@@###";

    /*
     * Currently selected Decimal separator type.
     */
    @Persistent
    private DecimalSeperator decimalSeperator = DecimalSeperator.DECIMAL;

    /*
     * Custom Date Formats, by format type.
     */
    @Persistent(defaultFetchGroup = "true")
    private HashMap<DateFormatType, String> dateFormats = new HashMap<DateFormatType, String>();

    /*
     * The configured weekend days for the organization.
     */
    @Persistent(defaultFetchGroup = "true")
    private List<DayOfWeek> nonWorkingWeekDays = new ArrayList<DayOfWeek>();

    /*
     * The loan repayment rescheduling method.
     */
    @Persistent
    private RepaymentReschedulingMethod repaymentReschedulingMethod = RepaymentReschedulingMethod.NEXT_WORKING_DAY;

    /*
     * The number of days before written off for loans in arrears.
     */
    @Persistent
    private Integer arrearsDaysBeforeWriteoOff = 0;

    /*
     * The exposure type to be enforced when a new loan is booked. This indicates the exposure
     * limit, if any for the organization.
     */
    @Persistent
    private ExposureType exposureType = ExposureType.UNLIMITED;

    /*
     * The exposure limit for the organization.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal exposureAmount;

    /*
     * If a client or group can have multiple loans or not. Default is unlimited
     */
    @Persistent
    public MultipleLoans multipleLoans = MultipleLoans.UNLIMITED;

    /*
     * The date of birth requirement to be enforced on client creation, edit or import.
     */
    @Persistent
    private DateOfBirthRequirement birthDateRequired = DateOfBirthRequirement.OPTIONAL;

    /**
     * The list of constraints that are linked to specific assignment types.
     */
    @Persistent(defaultFetchGroup = "true")
    private List<AssignmentConstraints> assignmentConstraints = new ArrayList<AssignmentConstraints>();

    /*
     * The ID Document requirement to be enforced on client creation, edit or import.
     */
    @Deprecated
    @Persistent
    private DocumentIdRequirement idDocumentRequired = DocumentIdRequirement.OPTIONAL;

    /*
     * If a client can be in multiple groups or not. Default is unlimited
     */
    @Persistent
    public MultipleGroupMemberships multipleGroupMemberships = MultipleGroupMemberships.UNLIMITED;

    /*
     * The list of modules that are available to the current organization.
     */
    @Persistent(defaultFetchGroup = "true")
    private List<ValbetraComponent> enabledComponents = new ArrayList<ValbetraComponent>();

    /**
     * The default transaction channel used to create loan or savings accounts if no transaction
     * channel is provided
     */
    @ForeignKey(name = "GENERALSETTINGS_FK1", deleteAction = ForeignKeyAction.RESTRICT, table = "TRANSACTIONCHANNEL", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String defaultTransactionChannelKey;

    /**
     * A reference to client role that will associated with a client if no role is provided for it
     * when added to a group.
     */
    @ForeignKey(name = "GENERALSETTINGS_CLIENT_ROLE_FK1", deleteAction = ForeignKeyAction.RESTRICT, table = "CLIENTROLE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String defaultClientRoleKey;

    /**
     * A reference to client role that will associated with a created group for the group's loan
     * cycles if no role is provided for it.
     */
    @ForeignKey(name = "GENERALSETTINGS_CLIENT_ROLE_FK2", deleteAction = ForeignKeyAction.RESTRICT, table = "CLIENTROLE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String defaultGroupRoleKey;


    /*
     * The group size limits types to be enforced when a group has more or less clients than the
     * max/min limit.
     */
    public enum GroupSizeLimitType {
        /**
         * Nothing in this class ties the type to the two limits. Either limit may stay null under
         * any type, and the minimum is never compared with the maximum.
         */
        HARD, WARNING, NONE
    }

    /**
     * Starts at NONE, while both size limits start null.
     */
    @Persistent
    private GroupSizeLimitType groupSizeLimitType = GroupSizeLimitType.NONE;

    /*
     * The minimum count of clients to be enforced for a group on creation, edit or import.
     */
    @Persistent
    private Integer minGroupSizeLimit = null;

    /*
     * The maximum count of clients to be enforced for a group on creation, edit or import.
     */
    @Persistent
    private Integer maxGroupSizeLimit = null;

    /**
     * The default client state value to be enforced on create or import.
     */
    @Persistent
    private ClientState defaultClientState = ClientState.INACTIVE;

    /**
     * The end of day processing method.
     */
    @Persistent
    private EODProcessingMethod eodProcessingMethod = EODProcessingMethod.AUTOMATIC;

    /*
     * The general holiday calendar.
     */
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<Holiday> generalHolidays = null;

    /*
     * Indicates whether a 2-Man-Rule must be enforced for approval and disbursal processes for
     * loan accounts.
     */
    @Persistent
    private Boolean approvalDisbursalTwoManRuleEnabled = false;

    /*
     * Defines the interval in which accounting closures are automatically created.
     */
    @Persistent
    private Integer automatedAccountingClosuresInterval = 0;

    /**
     * Defines the maximum period (in days) that an accounting closure can be undone.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private Integer maxAllowedUndoClosurePeriod = 30;
    

    /**
     * The data constructor
     */
    public GeneralSettings() {
        // Seed both format types so that a fresh instance has an entry for each. setDateFormats
        // replaces the whole map, and these defaults go with it.
        dateFormats.put(DateFormatType.DATE_FORMAT, GeneralSettings.DEFAULT_DATE_FORMAT);
        dateFormats.put(DateFormatType.DATE_TIME_FORMAT,
                GeneralSettings.DEFAULT_DATETIME_FORMAT);
    }

    /**
     * Null until the object is first persisted. The UUIDHEX strategy then fills it with a
     * 32-character hex string, which matches the column length.
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param decimalSeperator
     *            {@link DecimalSeperator}'s value to be set
     */
    public void setDecimalSeperator(DecimalSeperator decimalSeperator) {
        this.decimalSeperator = decimalSeperator;
    }

    /**
     * @return {@link DecimalSeperator}'s value
     */
    public DecimalSeperator getDecimalSeperator() {
        return decimalSeperator;
    }

    /**
     * @param nonWorkingDays
     *            the non working week days
     */
    public void setNonWorkingWeekDays(List<DayOfWeek> nonWorkingDays) {
        // The list is stored by reference, so later changes by the caller show up here. Null is
        // accepted and is returned as is by the getter.
        this.nonWorkingWeekDays = nonWorkingDays;
    }

    /**
     * @return the non working week days
     */
    public List<DayOfWeek> getNonWorkingWeekDays() {
        return this.nonWorkingWeekDays;
    }

    public String getClientIDFormat() {
        return clientIDFormat;
    }

    public void setClientIDFormat(String clientIDFormat) {
        this.clientIDFormat = clientIDFormat;
    }

    public String getGroupIDFormat() {
        return groupIDFormat;
    }

    public void setGroupIDFormat(String groupIDFormat) {
        this.groupIDFormat = groupIDFormat;
    }

    public String getTillIDFormat() {
        return tillIDFormat;
    }

    public void setTillIDFormat(String tillIDFormat) {
        this.tillIDFormat = tillIDFormat;
    }

    public MultipleGroupMemberships getMultipleGroupMemberships() {
        return multipleGroupMemberships;
    }

    public void setMultipleGroupMemberships(MultipleGroupMemberships multipleGroupMemberships) {
        this.multipleGroupMemberships = multipleGroupMemberships;
    }

    public ExposureType getExposureType() {
        return exposureType;
    }

    public void setExposureType(ExposureType exposureType) {
        this.exposureType = exposureType;
    }

    /**
     * Starts null, which matches the UNLIMITED default type. Switching the type to a limit does
     * not set an amount. The column keeps 10 digits after the point out of 50 in all.
     */
    public BigDecimal getExposureAmount() {
        return exposureAmount;
    }

    public void setExposureAmount(BigDecimal exposureAmount) {
        this.exposureAmount = exposureAmount;
    }

    public MultipleLoans getMultipleLoans() {
        return multipleLoans;
    }

    public void setMultipleLoans(MultipleLoans multipleLoans) {
        this.multipleLoans = multipleLoans;
    }

    public DateOfBirthRequirement getBirthDateRequired() {
        return birthDateRequired;
    }

    public void setBirthDateRequired(DateOfBirthRequirement dobReq) {
        this.birthDateRequired = dobReq;
    }


    /**
     * Gets the set of defined assignment constraints.
     *
     * @return
     *   the list of assignment constraints <br/><br/>
     *   never {@code null}. If not set an empty list will be returned
     */
    public List<AssignmentConstraints> getAssignmentConstraints() {
      // When the field is null, a new empty list is returned that is not stored. Adding to that
      // list changes nothing here, so call setAssignmentConstraints to keep changes.
      return assignmentConstraints != null ? assignmentConstraints : new ArrayList<AssignmentConstraints>();
    }

    /**
     * Sets the entire set of assignment constraints.
     *
     * @param assignmentConstraints
     *   the set of assignment constraints
     */
    public void setAssignmentConstraints(List<AssignmentConstraints> assignmentConstraints) {
      // Null is accepted. The getter then hands out a fresh empty list on each call.
      this.assignmentConstraints = assignmentConstraints;
    }

    @Deprecated
    public DocumentIdRequirement getIdDocumentRequired() {
        return idDocumentRequired;
    }

    @Deprecated
    public void setIdDocumentRequired(DocumentIdRequirement docIdReq) {
        this.idDocumentRequired = docIdReq;
    }

    /**
     * @param arrearsDaysBeforeWriteoOff
     *            number of arrears days before writing off the loan.
     */
    public void setArrearsDaysBeforeWriteoOff(Integer arrearsDaysBeforeWriteoOff) {
        this.arrearsDaysBeforeWriteoOff = arrearsDaysBeforeWriteoOff;
    }

    /**
     * @return number of arrears days before writing off the loan.
     */
    public Integer getArrearsDaysBeforeWriteoOff() {
        return arrearsDaysBeforeWriteoOff;
    }

    /**
     * @param minGroupSizeLimit
     *            the minimum count of clients in a group
     */
    public void setMinGroupSizeLimit(Integer minGroupSizeLimit) {
        this.minGroupSizeLimit = minGroupSizeLimit;
    }

    /**
     * @return the minimum count of clients in a group
     */
    public Integer getMinGroupSizeLimit() {
        return minGroupSizeLimit;
    }

    /**
     * @param maxGroupSizeLimit
     *            the maximum count of clients in a group
     */
    public void setMaxGroupSizeLimit(Integer maxGroupSizeLimit) {
        this.maxGroupSizeLimit = maxGroupSizeLimit;
    }

    /**
     * @return the maximum count of clients in a group
     */
    public Integer getMaxGroupSizeLimit() {
        return maxGroupSizeLimit;
    }

    /**
     * @param groupSizeLimitType
     *            the group size limit type
     */
    public void setGroupSizeLimitType(GroupSizeLimitType groupSizeLimitType) {
        this.groupSizeLimitType = groupSizeLimitType;
    }

    /**
     * @return the group size limit type
     */
    public GroupSizeLimitType getGroupSizeLimitType() {
        return groupSizeLimitType;
    }

    /**
     * @param defaultClientState
     *            the default client state value
     */
    public void setDefaultClientState(ClientState defaultClientState) {
        this.defaultClientState = defaultClientState;
    }

    /**
     * @return the default client state value
     */
    public ClientState getDefaultClientState() {
        return defaultClientState;
    }

    /**
     * @param generalHolidays holiday for all centres inside the current organization.
     */
    public void setGeneralHolidays(List<Holiday> generalHolidays) {
        // The elements are dependent. A holiday removed from this list, or left in it when the
        // settings are deleted, is deleted from the datastore.
        this.generalHolidays = generalHolidays;
    }

    /**
     * @return the general holiday list for the current organization.
     */
    public List<Holiday> getGeneralHolidays() {
        // Null until set; unlike getAssignmentConstraints, no empty list replaces it. The field is
        // outside the default fetch group, so on a detached instance it is readable only if it was
        // loaded before detaching.
        return generalHolidays;
    }

    public void setRepaymentReschedulingMethod(RepaymentReschedulingMethod repaymentReschedulingMethod) {

        this.repaymentReschedulingMethod = repaymentReschedulingMethod;
    }

    public RepaymentReschedulingMethod getRepaymentReschedulingMethod() {
        return repaymentReschedulingMethod;
    }

    /**
     * Replaces the map that the constructor seeded. A map without DATE_FORMAT or DATE_TIME_FORMAT
     * leaves no entry for that type.
     */
    public void setDateFormats(HashMap<DateFormatType, String> dateFormats) {
        this.dateFormats = dateFormats;
    }

    /**
     * Returns the stored map itself, so a put or remove by the caller changes these settings
     * directly.
     */
    public HashMap<DateFormatType, String> getDateFormats() {
        return dateFormats;
    }

    /**
     * Gets the default 2-Man-Rule activation value.
     *
     * @return the default 2-Man-Rule activation.
     */
    public Boolean getApprovalDisbursalTwoManRuleEnabled() {
        // A boxed value that starts false. The setter accepts null, so unboxing the result throws
        // NullPointerException in that case.
        return approvalDisbursalTwoManRuleEnabled;
    }

    /**
     * Sets the general default 2-Man-Rule.
     *
     * @param approvalDisbursalTwoManRuleEnabled
     *        indicates if a 2-Man-Rule should be activated or not.
     */
    public void setApprovalDisbursalTwoManRuleEnabled(Boolean approvalDisbursalTwoManRuleEnabled) {
        this.approvalDisbursalTwoManRuleEnabled = approvalDisbursalTwoManRuleEnabled;
    }

    /**
     * Gets the interval the accounting closures are automatically created.
     *
     * @return
     *      the interval the accounting closures are automatically created.
     */
    public Integer getAutomatedAccountingClosuresInterval() {
        return automatedAccountingClosuresInterval;
    }

    /**
     * Sets interval the accounting closures are automatically created
     *
     * @param automatedAccountingClosuresInterval
     *        the interval the accounting closures are automatically created
     */
    public void setAutomatedAccountingClosuresInterval(Integer automatedAccountingClosuresInterval) {
        this.automatedAccountingClosuresInterval = automatedAccountingClosuresInterval;
    }

    /**
     * Sets the list of ValbetraComponents that are enabled
     *
     * @param enabledComponents  list of enabled ValbetraComponents
     */
    public void setEnabledComponents(List<ValbetraComponent> enabledComponents) {
        // The list is stored by reference. Null is accepted and is returned as is by the getter.
        this.enabledComponents = enabledComponents;
    }

    /**
     * @return  list of enabled ValbetraComponents
     */
    public List<ValbetraComponent> getEnabledComponents() {
        return this.enabledComponents;
    }

    /**
     * @return Defines the maximum period (in days) that an accounting closure can be undone.
     */
    public Integer getMaxAllowedUndoClosurePeriod() {
        return maxAllowedUndoClosurePeriod;
    }

    /**
     * Defines the maximum period (in days) that an accounting closure can be undone.
     * @param maxAllowedUndoClosurePeriod number of days
     */
    public void setMaxAllowedUndoClosurePeriod(Integer maxAllowedUndoClosurePeriod) {
        // Defaults to 30 days. The setter accepts null, but the mapping rejects a null on write,
        // so persisting after setting null throws.
        this.maxAllowedUndoClosurePeriod = maxAllowedUndoClosurePeriod;
    }

    /**
     * Get default transaction channel key.
     */
    public String getDefaultTransactionChannelKey() {
        // The key references a TRANSACTIONCHANNEL row with RESTRICT on delete. That channel cannot
        // be deleted while this key points to it.
        return defaultTransactionChannelKey;
    }

    /**
     * Set default transaction channel key.
     */
    public void setDefaultTransactionChannelKey(String defaultTransactionChannelKey) {
        this.defaultTransactionChannelKey = defaultTransactionChannelKey;
    }

    /**
     * Get default client role key.
     */
    public String getDefaultClientRoleKey() {
        // References CLIENTROLE with RESTRICT on delete. A role set here cannot be deleted until
        // the key is changed or cleared.
        return defaultClientRoleKey;
    }

    /**
     * Set default client role key.
     */
    public void setDefaultClientRoleKey(String defaultClientRoleKey) {
        this.defaultClientRoleKey = defaultClientRoleKey;
    }

    /**
     * Get default group role key.
     */
    public String getDefaultGroupRoleKey() {
        // Same RESTRICT foreign key to CLIENTROLE as the client role key, under its own constraint
        // name.
        return defaultGroupRoleKey;
    }

    /**
     * Set default group role key
     */
    public void setDefaultGroupRoleKey(String defaultGroupRoleKey) {
        this.defaultGroupRoleKey = defaultGroupRoleKey;
    }

    public EODProcessingMethod getEodProcessingMethod() {
        return eodProcessingMethod;
    }

    public void setEodProcessingMethod(EODProcessingMethod eodProcessingMethod) {
        this.eodProcessingMethod = eodProcessingMethod;
    }
}
