package com.valbetra.core.shared.model;

import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.organization.shared.model.Holiday;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Settings entity persisted through JDO and detachable, so a loaded copy can be changed outside
 * its persistence manager and attached again later. Every field starts with a default value, so a
 * new instance already holds a complete settings set.
 */
@PersistenceCapable(detachable = "true")
public class GeneralSettings implements Serializable {

	/**
	 * Fixed so that serialized copies stay readable across builds; changing it makes existing
	 * serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 8967369502871373439L;

	/**
	 * Keeps the spelling "Seperator"; the constant names are stored as the persisted value, so
	 * renaming a constant breaks the rows already saved.
	 */
	public static enum DecimalSeperator {
		COMMA, DECIMAL
	}

	/** First Unique ID of the entity */

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/** Format of ID shown on client details */
	@Persistent
	private String clientIDFormat = "#########";

	/** Format of ID shown on group details */
	@Persistent
	private String groupIDFormat = "#########";

	/** Format of ID shown on loan details */
	@Persistent
	private String loanIDFormat = "@@@@###";

	/** Format of ID shown on saving details */
	@Persistent
	private String savingsIDFormat = "@@@@###";

	/**
	 * Starts as DECIMAL, so an instance that was never set still has a separator and not null.
	 */
	@Persistent
	private GeneralSettings.DecimalSeperator decimalSeperator = DecimalSeperator.DECIMAL;

	/** List of non-working week days, e.g. Saturday, Sunday */
	@Persistent(defaultFetchGroup = "true")
	private List<DayOfWeek> nonWorkingWeekDays = new ArrayList<DayOfWeek>();

	/** Strategy used for rescheduling repayments */
	@Persistent
	private RepaymentReschedulingMethod repaymentReschedulingMethod = RepaymentReschedulingMethod.NONE;

	/**
	 * Starts at 0 rather than null, so readers can unbox the value without a null check unless a
	 * setter has stored null.
	 */
	@Persistent
	private Integer arrearsDaysBeforeWriteoOff = 0;

	/** The Exposure Type of the organization */
	@Persistent
	private ExposureType exposureType = ExposureType.UNLIMITED;

	/** The Exposure Amount of the organization */
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal exposureAmount;

	/** Organization is allowed to have Multiple Loans */
	@Persistent
	public MultipleLoans multipleLoans = MultipleLoans.UNLIMITED;

	/** Date of birth requirement */
	@Persistent
	private DateOfBirthRequirement birthDateRequired = DateOfBirthRequirement.OPTIONAL;

	/** Identification document requirement */
	@Persistent
	private DocumentIdRequirement idDocumentRequired = DocumentIdRequirement.OPTIONAL;

	/** Organization is allowed to have Multiple Group Memberships */
	@Persistent
	public MultipleGroupMemberships multipleGroupMemberships = MultipleGroupMemberships.UNLIMITED;

	/**
	 * How is the minimum group size and maximum group size limits applied.
	 */
	public static enum GroupSizeLimitType {
		/** will stop the user from adding or removing clients. */
		HARD,
		/** will not stop the user from adding or removing clients, but will show warnings. */
		WARNING,
		/** does not apply any constraints on group members. */
		NONE;
	}

	/** how is the minimum group size and maximum group size limits applied */
	@Persistent
	private GroupSizeLimitType groupSizeLimitType = GroupSizeLimitType.NONE;

	/** The minimum group size for this group. All group size bounds are relevant only if enabled */
	@Persistent
	private Integer minGroupSizeLimit = null;

	/** The maximum group size for the customer. All group size bounds are relevant only if enabled */
	@Persistent
	private Integer maxGroupSizeLimit = null;

	/** The value of the default state of new clients */
	@Persistent
	private ClientState defaultClientState = ClientState.INACTIVE;

	/**
	 * General Holidays
	 */
	@Persistent(defaultFetchGroup = "false")
	@Element(dependent = "true")
	private List<Holiday> generalHolidays = null;

	/**
	 * The key is null until the instance has been persisted, because it is generated as a UUID hex
	 * string on save; there is no setter.
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * No check is made on the value, so null is stored as given.
	 */
	public void setDecimalSeperator(GeneralSettings.DecimalSeperator decimalSeperator) {
		this.decimalSeperator = decimalSeperator;
	}

	public GeneralSettings.DecimalSeperator getDecimalSeperator() {
		return decimalSeperator;
	}

	/**
	 * Keeps the passed list itself, not a copy, so later changes to that list show through here;
	 * passing null replaces the empty default list.
	 */
	public void setNonWorkingWeekDays(List<DayOfWeek> nonWorkingWeekDays) {
		this.nonWorkingWeekDays = nonWorkingWeekDays;
	}

	/**
	 * Returns the live list, so callers that change it change this settings object.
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
	 * @param clientIDFormat
	 *            the clientIDFormat to set
	 */
	public void setClientIDFormat(final String clientIDFormat) {
		this.clientIDFormat = clientIDFormat;
	}

	public String getGroupIDFormat() {
		return groupIDFormat;
	}

	public void setGroupIDFormat(final String groupIDFormat) {
		this.groupIDFormat = groupIDFormat;
	}

	public String getLoanIDFormat() {
		return loanIDFormat;
	}

	public void setLoanIDFormat(final String loanIDFormat) {
		this.loanIDFormat = loanIDFormat;
	}

	public String getSavingsIDFormat() {
		return savingsIDFormat;
	}

	public void setSavingsIDFormat(final String savingsIDFormat) {
		this.savingsIDFormat = savingsIDFormat;
	}

	public MultipleGroupMemberships getMultipleGroupMemberships() {
		return multipleGroupMemberships;
	}

	public void setMultipleGroupMemberships(MultipleGroupMemberships multipleGroupMemberships) {
		this.multipleGroupMemberships = multipleGroupMemberships;
	}

	/**
	 * @return the exposureType
	 */
	public ExposureType getExposureType() {
		return exposureType;
	}

	/**
	 * @param exposureType
	 *            the exposureType to set
	 */
	public void setExposureType(final ExposureType exposureType) {
		this.exposureType = exposureType;
	}

	/**
	 * @return the exposureAmount
	 */
	public BigDecimal getExposureAmount() {
		return exposureAmount;
	}

	/**
	 * @param exposureAmount
	 *            the exposureAmount to set
	 */
	public void setExposureAmount(final BigDecimal exposureAmount) {
		this.exposureAmount = exposureAmount;
	}

	/**
	 * @return the multipleLoans
	 */
	public MultipleLoans getMultipleLoans() {
		return multipleLoans;
	}

	/**
	 * @param multipleLoans
	 *            the multipleLoans to set
	 */
	public void setMultipleLoans(final MultipleLoans multipleLoans) {
		this.multipleLoans = multipleLoans;
	}

	/**
	 * @return the dob requirement.
	 */
	public DateOfBirthRequirement getBirthDateRequired() {
		return birthDateRequired;
	}

	/**
	 * @param dobReq
	 *            the dob requirement to set.
	 */
	public void setBirthDateRequired(DateOfBirthRequirement dobReq) {
		this.birthDateRequired = dobReq;
	}

	/**
	 * @return the id document requirement.
	 */
	public DocumentIdRequirement getIdDocumentRequired() {
		return idDocumentRequired;
	}

	/**
	 * @param docIdReq
	 *            the id document requirement to set.
	 */
	public void setIdDocumentRequired(DocumentIdRequirement docIdReq) {
		this.idDocumentRequired = docIdReq;
	}

	/**
	 * Accepts null, which replaces the 0 default, so getter callers that unbox can then fail.
	 */
	public void setArrearsDaysBeforeWriteoOff(Integer arrearsDaysBeforeWriteoOff) {
		this.arrearsDaysBeforeWriteoOff = arrearsDaysBeforeWriteoOff;
	}

	public Integer getArrearsDaysBeforeWriteoOff() {
		return arrearsDaysBeforeWriteoOff;
	}

	/**
	 * @param minGroupSizeLimit
	 *            the minGroupSizeLimit to set
	 */
	public void setMinGroupSizeLimit(Integer minGroupSizeLimit) {
		// Not checked against the maximum; min greater than max is accepted here.
		this.minGroupSizeLimit = minGroupSizeLimit;
	}

	/**
	 * @return the minGroupSizeLimit
	 */
	public Integer getMinGroupSizeLimit() {
		return minGroupSizeLimit;
	}

	/**
	 * @param maxGroupSizeLimit
	 *            the maxGroupSizeLimit to set
	 */
	public void setMaxGroupSizeLimit(Integer maxGroupSizeLimit) {
		// Null is the starting value and means no limit has been set.
		this.maxGroupSizeLimit = maxGroupSizeLimit;
	}

	/**
	 * @return the maxGroupSizeLimit
	 */
	public Integer getMaxGroupSizeLimit() {
		return maxGroupSizeLimit;
	}

	/**
	 * Used for setting up group size limit type.
	 * 
	 * @param groupSizeLimitType
	 *            the groupSizeLimitType to set.
	 */
	public void setGroupSizeLimitType(final GroupSizeLimitType groupSizeLimitType) {
		this.groupSizeLimitType = groupSizeLimitType;
	}

	/**
	 * @return the groupSizeLimitType
	 */
	public GroupSizeLimitType getGroupSizeLimitType() {
		return groupSizeLimitType;
	}

	/**
	 * @param defaultClientState
	 *            the defaultClientState to set
	 */
	public void setDefaultClientState(ClientState defaultClientState) {
		this.defaultClientState = defaultClientState;
	}

	/**
	 * @return the defaultClientState
	 */
	public ClientState getDefaultClientState() {
		return defaultClientState;
	}

	/**
	 * @param generalHolidays
	 *            the generalHolidays to set
	 */
	public void setGeneralHolidays(List<Holiday> generalHolidays) {
		// The holidays are a dependent element, so holidays taken out of this list can be deleted
		// along with it when the change is persisted. The list is kept by reference.
		this.generalHolidays = generalHolidays;
	}

	/**
	 * @return the generalHolidays
	 */
	public List<Holiday> getGeneralHolidays() {
		// Can be null, because the field starts as null, and it is not in the default fetch group,
		// so it is loaded only when the field is accessed.
		return generalHolidays;
	}

	/**
	 * @param repaymentReschedulingMethod
	 *            the repaymentReschedulingMethod to set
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

}
