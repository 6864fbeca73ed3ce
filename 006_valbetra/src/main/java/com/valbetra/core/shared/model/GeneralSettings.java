package com.valbetra.core.shared.model;

import com.valbetra.admin.shared.model.AssignmentConstraints;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.core.shared.helper.StringUtils;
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
 * Holds general settings.
 * 
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GeneralSettings implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 8967369502871373439L;

    /**
     * Seeded into dateFormats by the instance initializer, so every new instance starts with this
     * pattern for DATE_FORMAT.
     */
    public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";
	/**
	 * Seeded into dateFormats for DATE_TIME_FORMAT; it extends the date pattern with a time of
	 * day.
	 */
	public static final String DEFAULT_DATETIME_FORMAT = "dd-MM-yyyy HH:mm:ss";

    /**
     * JDO fills this with a 32-character hex UUID when the object is first persisted, matching the
     * column length; it stays null until then.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * A nine-character pattern, and groupIDFormat has the same default. Persistent field names
     * also name their columns, since no column name is given, so renaming any field here changes
     * the mapping.
     */
    @Persistent
    private String clientIDFormat = "#########";

    @Persistent
    private String groupIDFormat = "#########";

    /**
     * Lines of credit and tills share the "@@@###" default pattern; the two field names differ in
     * the case of "Id"/"ID", and they stay as they are because they name columns.
     */
    @Persistent
    private String lineOfCreditIdFormat = "@@@###";

    @Persistent
    private String tillIDFormat = "@@@###";

    /**
     * The characters ',' and '.' used for seperating decimals of monetary orders
     */
    public enum DecimalSeperator {
        /**
         * The default, set below, is DECIMAL.
         */
        COMMA, DECIMAL
    }

    @Persistent
    private DecimalSeperator decimalSeperator = DecimalSeperator.DECIMAL;

    /**
     * This field is in the default fetch group, so it is loaded with the object and is present on
     * detached copies.
     */
    @Persistent(defaultFetchGroup = "true")
    private HashMap<DateFormatType, String> dateFormats = new HashMap<DateFormatType, String>();

    {
        // The instance initializer runs on every construction before the constructor body, so a
        // new instance always has both keys. setDateFormats replaces the whole map and does not
        // add them back.
        dateFormats.put(DateFormatType.DATE_FORMAT, DEFAULT_DATE_FORMAT);
        dateFormats.put(DateFormatType.DATE_TIME_FORMAT, DEFAULT_DATETIME_FORMAT);
    }

    /**
     * Starts empty. The getter returns this same list and the setter stores the caller's list, so
     * changes through either reference alter these settings.
     */
    @Persistent(defaultFetchGroup = "true")
    private List<DayOfWeek> nonWorkingWeekDays = new ArrayList<>();

    /*
     * When a repayment deadline is due on a non working day, this methods is used for determining
     * what to do
     */
    @Persistent
    private RepaymentReschedulingMethod repaymentReschedulingMethod = RepaymentReschedulingMethod.NEXT_WORKING_DAY;

    // 0 means non active
    @Persistent
    private Integer arrearsDaysBeforeWriteoOff = 0;

    /**
     * Exposure type
     */
    @Persistent
    private ExposureType exposureType = ExposureType.UNLIMITED;

    /**
     * once reached, a client/group cannot take multiple loans, next amount must fall within the
     * exposure limit of the client/group
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal exposureAmount;

    /**
     * Enum which defines clients/ groups request amount conditions
     */
    @Persistent
    public MultipleLoans multipleLoans = MultipleLoans.UNLIMITED;

    /**
     * If should set date of birth required
     */
    @Persistent
    private DateOfBirthRequirement birthDateRequired = DateOfBirthRequirement.OPTIONAL;

    /**
     * May become null through setAssignmentConstraints; read it through the getter, which hides
     * that case.
     */
    @Persistent(defaultFetchGroup = "true")
    private List<AssignmentConstraints> assignmentConstraints = new ArrayList<>();

    /**
     * Enum which defines limits for e.g. clients in groups assigned to one group
     */
    @Persistent
    public MultipleGroupMemberships multipleGroupMemberships = MultipleGroupMemberships.UNLIMITED;

    /**
     * Components enabled for the current runtime.
     */
    @Persistent(defaultFetchGroup = "true")
    private List<ValbetraComponent> enabledComponents = new ArrayList<>();

    /**
     * With RESTRICT, the TRANSACTIONCHANNEL row this key names cannot be deleted while these
     * settings point at it. The value must be an existing ENCODEDKEY or null.
     */
    @ForeignKey(name = "GENERALSETTINGS_FK1", deleteAction = ForeignKeyAction.RESTRICT, table = "TRANSACTIONCHANNEL", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String defaultTransactionChannelKey;

    /**
     * Client and group defaults both point into CLIENTROLE, each under its own foreign key.
     * RESTRICT blocks deleting a role that is still set as a default here.
     */
    @ForeignKey(name = "GENERALSETTINGS_CLIENT_ROLE_FK1", deleteAction = ForeignKeyAction.RESTRICT, table = "CLIENTROLE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String defaultClientRoleKey;

    @ForeignKey(name = "GENERALSETTINGS_CLIENT_ROLE_FK2", deleteAction = ForeignKeyAction.RESTRICT, table = "CLIENTROLE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String defaultGroupRoleKey;

    /**
     * RESTRICT blocks deleting the referenced GL account. A null or blank key means no
     * inter-branch account; see hasInterBranchTransferGLAccount.
     */
    @ForeignKey(name = "GENERALSETTINGS_GL_ACCOUNT_FK1", deleteAction = ForeignKeyAction.RESTRICT, table = "GLACCOUNT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String interBranchTransferGLAccountKey;

    /**
     * Group size limit enforcement: HARD, WARNING or NONE
     */
    public enum GroupSizeLimitType {
        HARD, WARNING, NONE
    }

    /**
     * NONE is the default, so new settings do not enforce a group size limit.
     */
    @Persistent
    private GroupSizeLimitType groupSizeLimitType = GroupSizeLimitType.NONE;

    /**
     * Null means no minimum is set. The setters accept any pair of values and do not compare min
     * with max.
     */
    @Persistent
    private Integer minGroupSizeLimit = null;

    @Persistent
    private Integer maxGroupSizeLimit = null;

    @Persistent
    private ClientState defaultClientState = ClientState.INACTIVE;

    /**
     * general holidays that apply to the institution
     */
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<Holiday> generalHolidays = null;

    /** Indicates if Approval and Disbursal actions on loan accounts should be handled by different users */
    @Persistent
    private Boolean approvalDisbursalTwoManRuleEnabled = Boolean.FALSE;

    /* 0 means disabled */
    @Persistent
    private Integer automatedAccountingClosuresInterval = 0;

    /**
     * With NullValue.EXCEPTION, persisting this object while the value is null throws. The setter
     * accepts null, so callers must pass a number.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private Integer maxAllowedUndoClosurePeriod = 30;

    /**
     * The same applies here: a null stored through the setter makes persisting throw.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private Integer maxAllowedIdDocumentAttachments = 5;

    @Persistent
    private EODProcessingMethod eodProcessingMethod = EODProcessingMethod.AUTOMATIC;

    /**
     * No-arg constructor used when JDO loads the object and for serialization. Every default comes
     * from the field initializers and the instance initializer.
     */
    public GeneralSettings() {}

    /**
     * @return the encodedKey
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param decimalSeperator the decimalSeperator to set
     */
    public void setDecimalSeperator(DecimalSeperator decimalSeperator) {
        this.decimalSeperator = decimalSeperator;
    }

    /**
     * @return the decimalSeperator
     */
    public DecimalSeperator getDecimalSeperator() {
        return decimalSeperator;
    }


    public void setNonWorkingWeekDays(List<DayOfWeek> nonWorkingWeekDays) {
        this.nonWorkingWeekDays = nonWorkingWeekDays;
    }

    /**
     * @return the nonWorkingWeekDays
     */
    public List<DayOfWeek> getNonWorkingWeekDays() {
        return nonWorkingWeekDays;
    }

    /**
     * @return the clientIDFormat
     */
    public String getClientIDFormat() {
        return clientIDFormat;
    }

    /**
     * @param clientIDFormat the clientIDFormat to set
     */
    public void setClientIDFormat(String clientIDFormat) {
        this.clientIDFormat = clientIDFormat;
    }

    /**
     * @return the groupIDFormat
     */
    public String getGroupIDFormat() {
        return groupIDFormat;
    }

    /**
     * @param groupIDFormat the groupIDFormat to set
     */
    public void setGroupIDFormat(String groupIDFormat) {
        this.groupIDFormat = groupIDFormat;
    }

    /**
     * @return the lineOfCreditIdFormat
     */
    public String getLineOfCreditIdFormat() {
        return lineOfCreditIdFormat;
    }

    /**
     * @param lineOfCreditIdFormat the lineOfCreditIdFormat to set
     */
    public void setLineOfCreditIdFormat(String lineOfCreditIdFormat) {
        this.lineOfCreditIdFormat = lineOfCreditIdFormat;
    }

    /**
     * @return the tillIDFormat
     */
    public String getTillIDFormat() {
        return tillIDFormat;
    }


    /**
     * @param tillIDFormat The tillIDFormat to set.
     */
    public void setTillIDFormat(String tillIDFormat) {
        this.tillIDFormat = tillIDFormat;
    }

    /**
     * Get multiple group membership
     * 
     * @return
     */
    public MultipleGroupMemberships getMultipleGroupMemberships() {
        return multipleGroupMemberships;
    }

    /**
     * Set multiple group membership
     * 
     * @param multipleGroupMemberships
     */
    public void setMultipleGroupMemberships(MultipleGroupMemberships multipleGroupMemberships) {
        this.multipleGroupMemberships = multipleGroupMemberships;
    }

    /**
     * Gets the exposure type
     * 
     * @return the exposureType
     */
    public ExposureType getExposureType() {
        return exposureType;
    }

    /**
     * Sets the exposure type
     * 
     * @param exposureType the exposureType to set
     */
    public void setExposureType(ExposureType exposureType) {
        this.exposureType = exposureType;
    }

    /**
     * @return the exposureAmount related to ExposureType set
     */
    public BigDecimal getExposureAmount() {
        return exposureAmount;
    }

    /**
     * sets the exposure amount related to ExposureType set
     */
    public void setExposureAmount(BigDecimal exposureAmount) {
        this.exposureAmount = exposureAmount;
    }

    /**
     * Sets the MultipleLoans
     * 
     * @param multipleLoans
     */
    public void setMultipleLoans(MultipleLoans multipleLoans) {
        this.multipleLoans = multipleLoans;
    }

    /**
     * Gets the MultipleLoans
     * 
     * @return
     */
    public MultipleLoans getMultipleLoans() {
        return multipleLoans;
    }

    /**
     * Retrieves if date of birth required
     * 
     * @return
     */
    public DateOfBirthRequirement getBirthDateRequired() {
        return birthDateRequired;
    }

    /**
     * Sets if date of birth required
     * 
     * @param dobReq
     */
    public void setBirthDateRequired(DateOfBirthRequirement dobReq) {
        this.birthDateRequired = dobReq;
    }

    /**
     * Sets the arrears days before writeoff. 0 means no writeoff
     * 
     * @param arrearsDaysBeforeWriteoOff
     */
    public void setArrearsDaysBeforeWriteoOff(Integer arrearsDaysBeforeWriteoOff) {
        this.arrearsDaysBeforeWriteoOff = arrearsDaysBeforeWriteoOff;
    }

    /**
     * 0 means no writeoff
     * 
     * @return the number of arrears days before triggering the writoff
     */
    public Integer getArrearsDaysBeforeWriteoOff() {
        return arrearsDaysBeforeWriteoOff;
    }

    /**
     * @param minGroupSizeLimit the minGroupSizeLimit to set
     */
    public void setMinGroupSizeLimit(Integer minGroupSizeLimit) {
        this.minGroupSizeLimit = minGroupSizeLimit;
    }

    /**
     * @return the minGroupSizeLimit
     */
    public Integer getMinGroupSizeLimit() {
        return minGroupSizeLimit;
    }

    /**
     * @param maxGroupSizeLimit the maxGroupSizeLimit to set
     */
    public void setMaxGroupSizeLimit(Integer maxGroupSizeLimit) {
        this.maxGroupSizeLimit = maxGroupSizeLimit;
    }

    /**
     * @return the maxGroupSizeLimit
     */
    public Integer getMaxGroupSizeLimit() {
        return maxGroupSizeLimit;
    }

    /**
     * @param groupSizeLimitType the groupSizeLimitType to set
     */
    public void setGroupSizeLimitType(GroupSizeLimitType groupSizeLimitType) {
        this.groupSizeLimitType = groupSizeLimitType;
    }

    /**
     * @return the groupSizeLimitType
     */
    public GroupSizeLimitType getGroupSizeLimitType() {
        return groupSizeLimitType;
    }

    /**
     * @param defaultClientState The defaultClientState to set.
     */
    public void setDefaultClientState(ClientState defaultClientState) {
        this.defaultClientState = defaultClientState;
    }

    /**
     * @return Returns the defaultClientState.
     */
    public ClientState getDefaultClientState() {
        return defaultClientState;
    }

    /**
     * @param generalHolidays The generalHolidays to set.
     */
    public void setGeneralHolidays(List<Holiday> generalHolidays) {
        this.generalHolidays = generalHolidays;
    }

    /**
     * @return Returns the generalHolidays.
     */
    public List<Holiday> getGeneralHolidays() {
        return generalHolidays;
    }

    /**
     * @param repaymentReschedulingMethod the repaymentReschedulingMethod to set
     */
    public void setRepaymentReschedulingMethod(RepaymentReschedulingMethod repaymentReschedulingMethod) {
        this.repaymentReschedulingMethod = repaymentReschedulingMethod;
    }

    /**
     * @return the repaymentReschedulingMethod
     */
    public RepaymentReschedulingMethod getRepaymentReschedulingMethod() {
        return repaymentReschedulingMethod;
    }

    /**
     * @param dateFormats the dateFormats to set
     */
    public void setDateFormats(HashMap<DateFormatType, String> dateFormats) {
        // Replaces the map wholesale. A map lacking DATE_FORMAT or DATE_TIME_FORMAT leaves those
        // keys unset.
        this.dateFormats = dateFormats;
    }

    /**
     * @return the dateFormats
     */
    public HashMap<DateFormatType, String> getDateFormats() {
        // Returns the live map, so edits made through it change these settings directly.
        return dateFormats;
    }


    /**
     * getter for flag approvalDisbursalTwoManRuleEnabled
     * 
     * @return boolean flag
     */
    public Boolean getApprovalDisbursalTwoManRuleEnabled() {
        return approvalDisbursalTwoManRuleEnabled;
    }

    /**
     * Two man rule setter
     * 
     * @param approvalDisbursalTwoManRuleEnabled
     */
    public void setApprovalDisbursalTwoManRuleEnabled(Boolean approvalDisbursalTwoManRuleEnabled) {
        this.approvalDisbursalTwoManRuleEnabled = approvalDisbursalTwoManRuleEnabled;
    }

    public Integer getAutomatedAccountingClosuresInterval() {
        return automatedAccountingClosuresInterval;
    }

    public void setAutomatedAccountingClosuresInterval(Integer automatedAccountingClosuresInterval) {
        this.automatedAccountingClosuresInterval = automatedAccountingClosuresInterval;
    }

    public void setEnabledComponents(List<ValbetraComponent> enabledComponents) {
        this.enabledComponents = enabledComponents;
    }

    public List<ValbetraComponent> getEnabledComponents() {
        return enabledComponents;
    }

    public Integer getMaxAllowedUndoClosurePeriod() {
        return maxAllowedUndoClosurePeriod;
    }

    public void setMaxAllowedUndoClosurePeriod(Integer maxAllowedUndoClosurePeriod) {
        this.maxAllowedUndoClosurePeriod = maxAllowedUndoClosurePeriod;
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

    public String getDefaultGroupRoleKey() {
        return defaultGroupRoleKey;
    }

    public void setDefaultGroupRoleKey(String defaultGroupRoleKey) {
        this.defaultGroupRoleKey = defaultGroupRoleKey;
    }

    /**
     * @return the eodProcessingMethod
     */
    public EODProcessingMethod getEodProcessingMethod() {
        return eodProcessingMethod;
    }

    /**
     * @param eodProcessingMethod the eodProcessingMethod to set
     */
    public void setEodProcessingMethod(EODProcessingMethod eodProcessingMethod) {
        this.eodProcessingMethod = eodProcessingMethod;
    }

    /**
     * Get the assignment constraints to apply when saving a Valbetra object, e.g. a client.
     * 
     * @return a list with the assignment constraints
     */
    public List<AssignmentConstraints> getAssignmentConstraints() {
        // A null list reads as a fresh empty list. Items added to that returned list are not
        // stored, so use the setter to attach constraints.
        return (assignmentConstraints != null) ? assignmentConstraints : new ArrayList<AssignmentConstraints>();
    }

    /**
     * Set the assignment constraints used when saving a Valbetra object, e.g. a client.
     * 
     * @param assignmentConstraints the list with the assignment constraints
     */
    public void setAssignmentConstraints(List<AssignmentConstraints> assignmentConstraints) {
        this.assignmentConstraints = assignmentConstraints;
    }

    /**
     * Get the maximum allowed id document attachments for a client or a group
     *
     * @return the maximum number of attachments
     */
    public Integer getMaxAllowedIdDocumentAttachments() {
        return maxAllowedIdDocumentAttachments;
    }

    /**
     * Set the maximum allowed id document attachments for a client or a group
     *
     * @param maxAllowedIdDocumentAttachments the maximum number of attachments
     */
    public void setMaxAllowedIdDocumentAttachments(Integer maxAllowedIdDocumentAttachments) {
        this.maxAllowedIdDocumentAttachments = maxAllowedIdDocumentAttachments;
    }

    public String getInterBranchTransferGLAccountKey() {
        return interBranchTransferGLAccountKey;
    }

    public boolean hasInterBranchTransferGLAccount() {
        // Use this rather than a null check on the key, since the test goes through
        // StringUtils.isNotBlank.
        return StringUtils.isNotBlank(getInterBranchTransferGLAccountKey());
    }

    public void setInterBranchTransferGLAccountKey(String interBranchTransferGLAccountKey) {
        this.interBranchTransferGLAccountKey = interBranchTransferGLAccountKey;
    }
}
