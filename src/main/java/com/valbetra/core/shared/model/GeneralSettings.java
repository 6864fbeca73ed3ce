/*
 * Holds organization-wide settings as one JDO persistent entity: ID format patterns, number and
 * date formats, non-working days and holidays, exposure, loan and group-membership limits, default
 * states, role, channel and GL account keys, attachment limits and duplicate-client checks. Every
 * public accessor goes through a static dnGet/dnSet helper. When a DataNucleus StateManager is
 * attached, the helper reads or writes through it and fetches unloaded fields on demand. On a
 * detached copy it instead checks the loaded BitSet and marks the dirty BitSet kept in
 * dnDetachedState. Each persistent field owns one fixed index from 0 to 33, in alphabetical order
 * of field name, and the metadata arrays, switch tables and helpers must all agree on it.
 */
package com.valbetra.core.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.AssignmentConstraints;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.linesofcredit.shared.model.LineOfCreditState;
import com.valbetra.organization.shared.model.Holiday;
import com.valbetra.organization.shared.model.NonWorkingDay;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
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
 * This entity holds some general settings
 */
@PersistenceCapable(
	detachable = "true",
	cacheable = "true"
)
public class GeneralSettings implements Serializable, Detachable, Persistable {

	/**
	 * Fixed stream id for Java serialization. writeObject adds a pre-serialize step but keeps the
	 * default field layout, so the transient dnStateManager and dnFlags are never written to the
	 * stream.
	 */
	private static final long serialVersionUID = 8967369502871373439L;

	/**
	 * Predefined date format pattern as String.
	 */
	public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";


	/**
	 * Predefined date time format pattern as String.
	 */
	public static final String DEFAULT_DATETIME_FORMAT = "dd-MM-yyyy HH:mm:ss";


	/**
	 * Setting for the decimal digit separator. Taking the value COMMA means -> 1.234,00 Taking the value DECIMAL means -> 1,234.00 *
	 */
	public enum DecimalSeperator {
		COMMA, // 1.234,00
		DECIMAL // 1,234.00
	}

	/**
	 * Primary key at index 15. The UUIDHEX strategy fills it with a 32-character hex UUID when the
	 * object is persisted, so a new instance holds null until then. dnNewObjectIdInstance wraps it
	 * in a StringId, and getEncodedKey reads it without any load or detach check.
	 */
	@PrimaryKey
	@Persistent(
		valueStrategy = IdGeneratorStrategy.UUIDHEX
	)
	@Column(
		jdbcType = "VARCHAR",
		length = 32
	)
	private String encodedKey;

	/***
	 * 
     * Format Pattern used by DecimalFormat for the Client ID.
     * Each entity defines its own numbering format, but they are all based on the format pattern described in the DecimalFormat.
     * 
	 * Default format for the client ID pattern.
	 */
	@Persistent
	private String clientIDFormat = "#########";

	/**
	 * Format pattern used by DecimalFormat for the Group ID.
	 * 
	 * Default format for group ID pattern.
	 */
	@Persistent
	private String groupIDFormat = "#########";


	/**
	 * 
	 * Format Pattern used by DecimalFormat for the Line Of Credit ID.
	 * 
	 * Default format for line of credit ID pattern.
	 */
	@Persistent
	private String lineOfCreditIdFormat = "@@@###";

	/**
	 * The pattern for the Till ID
	 */
	@Persistent
	private String tillIDFormat = "@@@###";

	/**
	 * Decimal Seperator (1.234,00 or 1,234.00)
	 */
	@Persistent
	@CaptureChanges(
		field = FieldChangeName.DECIMAL_SEPARATOR
	)
	private DecimalSeperator decimalSeperator = DecimalSeperator.DECIMAL;

	/**
	 * Map of the date formats in use, keyed by date format type.
	 */
	@Persistent(
		defaultFetchGroup = "true"
	)
	@CaptureChanges(
		field = FieldChangeName.DATES_FORMATS
	)
	private Map<DateFormatType, String> dateFormats = new HashMap<DateFormatType, String>();

	/**
	 * No installments scheduled or applied funds gained during the non-working days. These non-working days are either Holidays or Weekends.
	 */
	@Persistent(
		defaultFetchGroup = "true"
	)
	@Element(
		dependent = "true"
	)
	private List<NonWorkingDay> nonWorkingDays = new ArrayList<NonWorkingDay>();

	/**
	 * Index 1. It starts at 0 and has no nullValue rule, so setArrearsDaysBeforeWriteoOff(null) is
	 * stored as null and readers can see either a number or null.
	 */
	@Persistent
	private Integer arrearsDaysBeforeWriteoOff = 0;

	/**
	 * Index 18. It defaults to UNLIMITED while exposureAmount (index 17) starts null, so a fresh
	 * instance carries a type but no amount.
	 */
	@Persistent
	private ExposureType exposureType = ExposureType.UNLIMITED;

	/**
	 * Index 17. The column is sized by length 50 and scale 10, so stored values keep up to ten
	 * fractional digits. With no initializer it stays null until setExposureAmount is called.
	 */
	@Persistent
	@Column(
		length = 50,
		scale = 10
	)
	private BigDecimal exposureAmount;

	/**
	 * Determines the behavior of client/group when applying for a new loan product.
	 */
	@Persistent
	public MultipleLoans multipleLoans = MultipleLoans.UNLIMITED;

	/**
	 * Index 2. It is loaded with the default fetch group and starts as an empty list. It is read
	 * through getAssignmentConstraints, which turns a stored null into a fresh empty list.
	 */
	@Persistent(
		defaultFetchGroup = "true"
	)
	private List<AssignmentConstraints> assignmentConstraints = new ArrayList<AssignmentConstraints>();

	/**
	 * Determines the behavior of client when applying for memebership in a new group.
	 */
	@Persistent
	private MultipleGroupMemberships multipleGroupMemberships = MultipleGroupMemberships.UNLIMITED;

	/**
	 * Index 14. It is loaded with the default fetch group and starts empty, so a new instance has
	 * no component listed until setEnabledComponents supplies a list.
	 */
	@Persistent(
		defaultFetchGroup = "true"
	)
	private List<ValbetraComponent> enabledComponents = new ArrayList<ValbetraComponent>();


	/**
	 * The key of the default transaction channel
	 */
	@ForeignKey(
		name = "GENERALSETTINGS_FK1",
		deleteAction = ForeignKeyAction.RESTRICT,
		table = "TRANSACTIONCHANNEL",
		columns = { @Column(
			name = "ENCODEDKEY"
		) }
	)
	@Column(
		jdbcType = "VARCHAR",
		length = 32
	)
	@Persistent
	private String defaultTransactionChannelKey;

	/**
	 * The key of the default client role.
	 */
	@ForeignKey(
		name = "GENERALSETTINGS_CLIENT_ROLE_FK1",
		deleteAction = ForeignKeyAction.RESTRICT,
		table = "CLIENTROLE",
		columns = { @Column(
			name = "ENCODEDKEY"
		) }
	)
	@Column(
		jdbcType = "VARCHAR",
		length = 32
	)
	@Persistent
	private String defaultClientRoleKey;

	/**
	 * Index 9. Like defaultClientRoleKey it references CLIENTROLE, but under its own constraint
	 * name. RESTRICT blocks deleting a role row while this column still points at it.
	 */
	@ForeignKey(
		name = "GENERALSETTINGS_CLIENT_ROLE_FK2",
		deleteAction = ForeignKeyAction.RESTRICT,
		table = "CLIENTROLE",
		columns = { @Column(
			name = "ENCODEDKEY"
		) }
	)
	@Column(
		jdbcType = "VARCHAR",
		length = 32
	)
	@Persistent
	private String defaultGroupRoleKey;

	/**
	 * 
	 * Possible values: HARD, WARNING, NONE
	 * 
	 * Determines how a group size outside the range given by minGroupSizeLimit and maxGroupSizeLimit is treated.
	 */
	@Persistent
	private GroupSizeLimitType groupSizeLimitType = GroupSizeLimitType.NONE;

	/**
	 * minimum number of clients allowed in group
	 */
	@Persistent
	private Integer minGroupSizeLimit = null;

	/**
	 * maximum number of clients allowed in group
	 */
	@Persistent
	private Integer maxGroupSizeLimit = null;

	/**
	 * Values stored at index 21 through groupSizeLimitType. The default NONE pairs with both size
	 * limits starting null, so a new instance enforces no group size.
	 */
	public enum GroupSizeLimitType {
		HARD, WARNING, NONE
	}

	/**
	 * Index 22. This is a RESTRICT foreign key into GLACCOUNT and is null by default.
	 * hasInterBranchTransferGLAccount gets its answer by passing this value to
	 * StringUtils.isNotBlank.
	 */
	@ForeignKey(
		name = "GENERALSETTINGS_GL_ACCOUNT_FK1",
		deleteAction = ForeignKeyAction.RESTRICT,
		table = "GLACCOUNT",
		columns = { @Column(
			name = "ENCODEDKEY"
		) }
	)
	@Column(
		jdbcType = "VARCHAR",
		length = 32
	)
	@Persistent
	private String interBranchTransferGLAccountKey;

	/**
	 * state in which a client is saved when created
	 */

	@Persistent
	private ClientState defaultClientState = ClientState.INACTIVE;

	/**
	 * state in which a line of credit is saved when created
	 */
	@Persistent
	private LineOfCreditState defaultLineOfCreditState = LineOfCreditState.APPROVED;

	/**
	 * General holidays for this organization
	 */
	@Persistent(
		defaultFetchGroup = "false"
	)
	@Element(
		dependent = "true"
	)
	private List<Holiday> generalHolidays = null;

	/**
	 * If enabled, disbursal transaction should be approved by a different user from the user that creates the disbursal transaction
	 */
	@Persistent
	private Boolean approvalDisbursalTwoManRuleEnabled = false;

	/**
	 * Index 3. It is a nullable Integer, so a null written through
	 * setAutomatedAccountingClosuresInterval is kept as null and is not the same as the 0 default.
	 */
	@Persistent
	private Integer automatedAccountingClosuresInterval = 0; // Automated accounting closures are disabled




	/**
	 * Retention period for closures / backdated automated accounting closures (in days). Only closures that are entered in less than the given period will
	 * be accepted.
	 */
	@Persistent(
		nullValue = NullValue.EXCEPTION
	)
	private Integer maxAllowedUndoClosurePeriod = 30; // Only closures which are entered for the last 30 days will be accepted

	/**
	 * how many files are allowed to be uploaded per person
	 */
	@Persistent(
		nullValue = NullValue.EXCEPTION
	)
	private Integer maxAllowedIdDocumentAttachments = 5;

	/**
	 * how many files are allowed to be uploaded per journal entry
	 */
	@Persistent(
		nullValue = NullValue.EXCEPTION
	)
	private Integer maxAllowedJournalEntryDocumentAttachments = 5;

	/**
	 * The way the EOD will be processed
	 **/
	@Persistent
	private EODProcessingMethod eodProcessingMethod = EODProcessingMethod.AUTOMATIC;

	/**
	 * List of duplicate client checks to run when creating or editing a client
	 */
	@Persistent(
		defaultFetchGroup = "true"
	)
	@Order(
		column = "indexInList"
	)
	private List<DuplicateFieldConstraint> duplicateClientChecks = new ArrayList<DuplicateFieldConstraint>();

	/**
	 * Action to take if duplicate client constraints are broken
	 * <li>Possible values:</li>
	 * <ul>
	 * <li>WARNING - client creation and edit is allowed, but warning messages are displayed.</li>
	 * <li>BLOCK - client creation or edit is denied.</li>
	 * 
	 * @see DuplicateFieldConstraintAction enum (for more information)
	 */
	@Persistent
	private DuplicateFieldConstraintAction duplicateClientConstraintAction = DuplicateFieldConstraintAction.WARNING;


	/**
	 * This field specifies if validation, uploading and possible listing of secondary ID documents shall be enabled or disabled. Possible values:
	 * <ul>
	 * <li>true - documents validation is enabled, all organization currencies should be valid,secondary ID document upload is enabled. For the clients,
	 * validation shall be performed on both account currency and secondary ID document currency. For the clients summary, secondary ID document shall be shown (if
	 * any). Client import, from API call or from the import functionality, shall be able to set secondary ID documents.</li>
	 * <li>false - documents validation is disabled, all organization currencies shall be allowed, secondary ID document upload is disabled. For the clients,
	 * validation shall be performed only on account currency. For the client summary, secondary ID document shall always be hidden. Client import, from API call or
	 * from the import functionality shall exclude any setting of secondary ID document fields.</li>
	 * </>
	 */
	@Persistent
	private Boolean otherIdDocumentsEnabled = Boolean.TRUE;

	/**
	 * The attached DataNucleus manager. It is null while the object is transient or detached.
	 * Being transient, it is dropped by Java serialization, so a deserialized copy that carries
	 * dnDetachedState reads as detached.
	 */
	protected transient StateManager dnStateManager;
	/**
	 * Access-mode byte read by every helper. Getters go through the manager only while it is above
	 * 0, and setters only while it is not 0. dnReplaceStateManager and dnNewInstance set it to 1,
	 * and dnSuperClone resets it to 0.
	 */
	protected transient byte dnFlags;

	/**
	 * Returns the attached manager, or null when the object is transient or detached; dnIsDetached
	 * relies on that same null.
	 */
	public StateManager dnGetStateManager() {
		return dnStateManager;
	}
	/**
	 * Detached bookkeeping with four slots, as this class uses them. Slot [0] holds the object id
	 * and [1] the version, read by dnGetObjectId and dnGetVersion. Slot [2] is a BitSet of field
	 * indices fetched at detach time, and [3] a BitSet of indices changed since. It is null unless
	 * the object was detached, and it is not transient, so it survives serialization.
	 */
	protected Object[] dnDetachedState;

	public String getEncodedKey() {
		// Reads encodedKey through dnGetencodedKey, which never fetches and never checks detach
		// state, so it returns null before the first persist and works on any detached copy.
		return dnGetencodedKey(this);
	}

	/**
	 * 
	 * The Decimal separator for decimal digits mostly 1,234.00 or 1.234,00 are used.
	 * 
	 * @param decimalSeperator the decimalSeperator to set
	 */
	public void setDecimalSeperator(DecimalSeperator decimalSeperator) {
		// Routes through dnSetdecimalSeperator at index 6. With a manager attached the write goes
		// through setObjectField; otherwise the field is assigned directly, and on a detached copy
		// bit 6 of the dirty BitSet is set.
		dnSetdecimalSeperator(this, decimalSeperator);
	}

	public DecimalSeperator getDecimalSeperator() {
		// Index 6, defaulting to DECIMAL. On a detached copy this throws
		// JDODetachedFieldAccessException unless the separator was fetched before detaching.
		return dnGetdecimalSeperator(this);
	}

	/**
	 * @param nonWorkingDays the non working days to set
	 */
	public void setNonWorkingDays(List<NonWorkingDay> nonWorkingDays) {
		// Index 31. The list passed in replaces the field as a whole. Because its elements are
		// declared dependent, JDO deletes NonWorkingDay rows that drop out of the list.
		dnSetnonWorkingDays(this, nonWorkingDays);
	}

	/**
	 * Get the non working days (weekends).
	 * 
	 * @return the non working days
	 */
	public List<NonWorkingDay> getNonWorkingDays() {
		// Index 31. It is part of the default fetch group and is an empty list on a new instance,
		// so callers get an empty list rather than null unless null was explicitly set.
		return dnGetnonWorkingDays(this);
	}

	public String getClientIDFormat() {
		// Index 4, read with getStringField rather than getObjectField because the field is a
		// String. A new instance starts with the pattern of nine '#' characters.
		return dnGetclientIDFormat(this);
	}

	public void setClientIDFormat(String clientIDFormat) {
		// Index 4. Any String is accepted, null included, since no pattern check runs on this
		// path.
		dnSetclientIDFormat(this, clientIDFormat);
	}

	public String getGroupIDFormat() {
		// Index 20, read with getStringField. A new instance starts with the same nine-'#' pattern
		// as the client ID.
		return dnGetgroupIDFormat(this);
	}

	public void setGroupIDFormat(String groupIDFormat) {
		// Index 20. Like the other format setters it stores the pattern as given, with no
		// validation.
		dnSetgroupIDFormat(this, groupIDFormat);
	}

	public String getLineOfCreditIdFormat() {
		// Index 23. On a detached copy it throws unless the pattern was fetched at detach time.
		return dnGetlineOfCreditIdFormat(this);
	}

	public void setLineOfCreditIdFormat(String lineOfCreditIdFormat) {
		// Index 23. The value is stored as given; null is accepted.
		dnSetlineOfCreditIdFormat(this, lineOfCreditIdFormat);
	}

	public String getTillIDFormat() {
		// Index 33, the highest field index, which is why dnGetManagedFieldCount returns 34.
		return dnGettillIDFormat(this);
	}

	public void setTillIDFormat(String tillIDFormat) {
		// Index 33. The value is stored as given, with no pattern check.
		dnSettillIDFormat(this, tillIDFormat);
	}

	/**
	 * @return the multipleGroupMemberships
	 */
	public MultipleGroupMemberships getMultipleGroupMemberships() {
		// Index 29, defaulting to UNLIMITED. A detached copy without this field throws on read.
		return dnGetmultipleGroupMemberships(this);
	}

	/**
	 * @param multipleGroupMemberships the multipleGroupMemberships to set
	 */
	public void setMultipleGroupMemberships(MultipleGroupMemberships multipleGroupMemberships) {
		// Index 29. With a manager attached, the manager performs the write; otherwise the field
		// is assigned and, if detached, marked dirty.
		dnSetmultipleGroupMemberships(this, multipleGroupMemberships);
	}

	/**
	 * @return the exposureType
	 */
	public ExposureType getExposureType() {
		// Index 18. It defaults to UNLIMITED independently of the amount at index 17.
		return dnGetexposureType(this);
	}

	/**
	 * @param exposureType the exposureType to set
	 */
	public void setExposureType(ExposureType exposureType) {
		// Index 18. No cross-check against exposureAmount runs here; the two fields are set
		// separately.
		dnSetexposureType(this, exposureType);
	}

	/**
	 * @return the exposureAmount
	 */
	public BigDecimal getExposureAmount() {
		// Index 17. It is null on a new instance because the field has no initializer.
		return dnGetexposureAmount(this);
	}

	/**
	 * @param exposureAmount the exposureAmount to set
	 */
	public void setExposureAmount(BigDecimal exposureAmount) {
		// Index 17. Any BigDecimal is accepted; the column scale of 10 limits what the database
		// keeps.
		dnSetexposureAmount(this, exposureAmount);
	}

	/**
	 * @return the multipleLoans
	 */
	public MultipleLoans getMultipleLoans() {
		// Uses the public static dnGetmultipleLoans at index 30. Because the field itself is
		// public, code that reads it directly skips the fetch and detach checks made here.
		return dnGetmultipleLoans(this);
	}

	/**
	 * @param multipleLoans the multipleLoans to set
	 */
	public void setMultipleLoans(MultipleLoans multipleLoans) {
		// Index 30. Writing the public field directly instead of calling this setter bypasses the
		// manager and the detached dirty bit.
		dnSetmultipleLoans(this, multipleLoans);
	}

	public void setArrearsDaysBeforeWriteoOff(Integer arrearsDaysBeforeWriteoOff) {
		// Index 1. Null is accepted and stored, since this field has no nullValue rule.
		dnSetarrearsDaysBeforeWriteoOff(this, arrearsDaysBeforeWriteoOff);
	}

	public Integer getArrearsDaysBeforeWriteoOff() {
		// Index 1. It returns the initial 0 on a new instance, or whatever was last set.
		return dnGetarrearsDaysBeforeWriteoOff(this);
	}

	public void setMinGroupSizeLimit(Integer minGroupSizeLimit) {
		// Index 28. The setter does not compare the value with maxGroupSizeLimit, and either bound
		// may be null.
		dnSetminGroupSizeLimit(this, minGroupSizeLimit);
	}

	public Integer getMinGroupSizeLimit() {
		// Index 28. It is null until set, so callers must handle a missing lower bound.
		return dnGetminGroupSizeLimit(this);
	}

	public void setMaxGroupSizeLimit(Integer maxGroupSizeLimit) {
		// Index 27. As with the minimum, no ordering between the two bounds is enforced here.
		dnSetmaxGroupSizeLimit(this, maxGroupSizeLimit);
	}

	public Integer getMaxGroupSizeLimit() {
		// Index 27. It is null until set, matching the NONE default of groupSizeLimitType.
		return dnGetmaxGroupSizeLimit(this);
	}

	public void setGroupSizeLimitType(GroupSizeLimitType groupSizeLimitType) {
		// Index 21. This changes how the two bounds are applied, not the bounds themselves.
		dnSetgroupSizeLimitType(this, groupSizeLimitType);
	}

	public GroupSizeLimitType getGroupSizeLimitType() {
		// Index 21. It defaults to NONE.
		return dnGetgroupSizeLimitType(this);
	}


	/**
	 * @param defaultClientState the defaultClientState to set
	 */
	public void setDefaultClientState(ClientState defaultClientState) {
		// Index 8. This state replaces the INACTIVE default for clients created afterwards.
		dnSetdefaultClientState(this, defaultClientState);
	}

	/**
	 * @return the defaultClientState
	 */
	public ClientState getDefaultClientState() {
		// Index 8, defaulting to INACTIVE. A detached copy without it throws.
		return dnGetdefaultClientState(this);
	}

	public void setDefaultLineOfCreditState(LineOfCreditState defaultLineOfCreditState) {
		// Index 10. The value is stored as given; null is accepted.
		dnSetdefaultLineOfCreditState(this, defaultLineOfCreditState);
	}

	public LineOfCreditState getDefaultLineOfCreditState() {
		// Index 10, defaulting to APPROVED.
		return dnGetdefaultLineOfCreditState(this);
	}

	/**
	 * @param generalHolidays the generalHolidays to set
	 */
	public void setGeneralHolidays(List<Holiday> generalHolidays) {
		// dnSetgeneralHolidays does not follow the shared setter pattern. It writes through the
		// manager whenever one is attached, and on a detached copy it sets dirty bit 19. That bit
		// is what lets the getter read the list afterwards.
		dnSetgeneralHolidays(this, generalHolidays);
	}

	/**
	 * @return the generalHolidays
	 */
	public List<Holiday> getGeneralHolidays() {
		// Index 19. It is outside the default fetch group and starts null, so the first read on a
		// managed object may trigger a fetch, and a new instance returns null.
		return dnGetgeneralHolidays(this);
	}

	/**
	 * Set a map of date formats.
	 * 
	 * @param dateFormats the date formats map to set
	 */
	public void setDateFormats(Map<DateFormatType, String> dateFormats) {
		// Index 5. This replaces the whole map. A map without a DATE_FORMAT or DATE_TIME_FORMAT
		// key makes the matching getter return null.
		dnSetdateFormats(this, dateFormats);
	}

	/**
	 * Gets the date formats map.
	 * 
	 * @return The map with the date formats
	 */
	public Map<DateFormatType, String> getDateFormats() {
		// Index 5. The helper returns a raw Map, narrowed here to the declared key and value
		// types.
		return dnGetdateFormats(this);
	}

	/**
	 * Set the date format. This shall be used for displaying dates which don't contain time values.
	 * 
	 * @param dateFormat the date format pattern
	 */
	public void setDateFormat(String dateFormat) {
		// Puts into the map returned by the getter instead of calling dnSetdateFormats, so it
		// changes the held map in place. On a detached copy it sets no dirty bit, and it throws if
		// field 5 was not fetched.
		dnGetdateFormats(this).put(DateFormatType.DATE_FORMAT, dateFormat);
	}

	/**
	 * Gets the date format.
	 * 
	 * @return The Date format pattern
	 */
	public String getDateFormat() {
		// The cast is needed because dnGetdateFormats returns a raw Map. It returns null when the
		// key is missing, for example after setDateFormats with a map lacking DATE_FORMAT.
		return (String) dnGetdateFormats(this).get(DateFormatType.DATE_FORMAT);
	}

	/**
	 * Gets the date time format.
	 * 
	 * @return The Date time format pattern
	 */
	public String getDateTimeFormat() {
		// There is no matching single-key setter. The date-time pattern changes only through
		// setDateFormats or by putting into the map from getDateFormats.
		return (String) dnGetdateFormats(this).get(DateFormatType.DATE_TIME_FORMAT);
	}

	/**
	 * Runs for every instance, including those made by dnNewInstance and the one passed to
	 * registerClass in the static initializer.
	 */
	public GeneralSettings() {
		// Writes the field directly, not through dnSetdateFormats, since no manager exists yet. A
		// later dnReplaceField(5) swaps in the stored map, which carries whatever keys were saved.
		dateFormats.put(DateFormatType.DATE_FORMAT, DEFAULT_DATE_FORMAT);
		dateFormats.put(DateFormatType.DATE_TIME_FORMAT, DEFAULT_DATETIME_FORMAT);
	}

	/**
	 * @return the approvalDisbursalTwoManRuleEnabled
	 */
	public Boolean getApprovalDisbursalTwoManRuleEnabled() {
		// Index 0. It is a Boolean that may hold null if null was set, so unboxing the result to
		// boolean would then throw NullPointerException.
		return dnGetapprovalDisbursalTwoManRuleEnabled(this);
	}

	/**
	 * @param approvalDisbursalTwoManRuleEnabled the approvalDisbursalTwoManRuleEnabled to set
	 */
	public void setApprovalDisbursalTwoManRuleEnabled(Boolean approvalDisbursalTwoManRuleEnabled) {
		// Index 0. Null is accepted and stored, since this field has no nullValue rule.
		dnSetapprovalDisbursalTwoManRuleEnabled(this, approvalDisbursalTwoManRuleEnabled);
	}

	/**
	 * Get the automated accounting closures interval
	 */
	public Integer getAutomatedAccountingClosuresInterval() {
		// Index 3. It returns 0 on a new instance, or the stored interval.
		return dnGetautomatedAccountingClosuresInterval(this);
	}

	/**
	 * Set the automated accounting closures interval
	 * 
	 * @param automatedAccountingClosuresInterval the new automatedAccountingClosuresInterval
	 */
	public void setAutomatedAccountingClosuresInterval(Integer automatedAccountingClosuresInterval) {
		// Index 3. The value is stored as given; no range check runs.
		dnSetautomatedAccountingClosuresInterval(this, automatedAccountingClosuresInterval);
	}


	public void setEnabledComponents(List<ValbetraComponent> enabledComponents) {
		// Index 14. The list replaces the field as a whole; null is accepted.
		dnSetenabledComponents(this, enabledComponents);
	}

	/**
	 * Get the components that are enabled in this organization
	 * 
	 * @return the enabledComponents
	 */
	public List<ValbetraComponent> getEnabledComponents() {
		// Index 14. It is empty on a new instance, so nothing is listed until a list is set.
		return dnGetenabledComponents(this);
	}

	/**
	 * @return the maxAllowedUndoClosurePeriod
	 */
	public Integer getMaxAllowedUndoClosurePeriod() {
		// Index 26, defaulting to 30.
		return dnGetmaxAllowedUndoClosurePeriod(this);
	}

	/**
	 * @param maxAllowedUndoClosurePeriod the maxAllowedUndoClosurePeriod to set
	 */
	public void setMaxAllowedUndoClosurePeriod(Integer maxAllowedUndoClosurePeriod) {
		// Index 26. Null is accepted here, but nullValue EXCEPTION makes JDO throw when an object
		// holding null is persisted.
		dnSetmaxAllowedUndoClosurePeriod(this, maxAllowedUndoClosurePeriod);
	}

	/**
	 * @return the defaultTransactionChannelKey
	 */
	public String getDefaultTransactionChannelKey() {
		// Index 11. It holds a TRANSACTIONCHANNEL key and is null by default.
		return dnGetdefaultTransactionChannelKey(this);
	}

	/**
	 * @param defaultTransactionChannelKey the defaultTransactionChannelKey to set
	 */
	public void setDefaultTransactionChannelKey(String defaultTransactionChannelKey) {
		// Index 11. The RESTRICT foreign key means the referenced channel row must exist when this
		// is stored, and cannot be deleted while referenced.
		dnSetdefaultTransactionChannelKey(this, defaultTransactionChannelKey);
	}

	/**
	 * @return the defaultClientRoleKey
	 */
	public String getDefaultClientRoleKey() {
		// Index 7, null by default.
		return dnGetdefaultClientRoleKey(this);
	}

	/**
	 * @param defaultClientRoleKey the defaultClientRoleKey to set
	 */
	public void setDefaultClientRoleKey(String defaultClientRoleKey) {
		// Index 7. The value must be an existing CLIENTROLE key when stored, or null.
		dnSetdefaultClientRoleKey(this, defaultClientRoleKey);
	}

	/**
	 * @return the defaultGroupRoleKey
	 */
	public String getDefaultGroupRoleKey() {
		// Index 9, null by default. It points into the same CLIENTROLE table as the client role
		// key.
		return dnGetdefaultGroupRoleKey(this);
	}

	/**
	 * @param defaultGroupRoleKey the defaultGroupRoleKey to set
	 */
	public void setDefaultGroupRoleKey(String defaultGroupRoleKey) {
		// Index 9. It is stored as given and checked only by the foreign key on write.
		dnSetdefaultGroupRoleKey(this, defaultGroupRoleKey);
	}


	/**
	 * @return the eodProcessingMethod
	 */
	public EODProcessingMethod getEodProcessingMethod() {
		// Index 16, defaulting to AUTOMATIC.
		return dnGeteodProcessingMethod(this);
	}

	/**
	 * @param eodProcessingMethod the eodProcessingMethod to set
	 */
	public void setEodProcessingMethod(EODProcessingMethod eodProcessingMethod) {
		// Index 16. The value is stored as given; null is accepted.
		dnSeteodProcessingMethod(this, eodProcessingMethod);
	}

	/**
	 * Return the list of assignment constraints configured for the organization.
	 * 
	 * @return the assignmentConstraints
	 */
	public List<AssignmentConstraints> getAssignmentConstraints() {
		// Calls the helper twice; on a managed object with the field unloaded, the first call may
		// fetch it. A stored null yields a new empty list that is not put back on the entity, so
		// additions to that list are not kept.
		return dnGetassignmentConstraints(this) != null ? dnGetassignmentConstraints(this) : new ArrayList<>();
	}

	/**
	 * Set the assignment constraints to be applied on this organization.
	 * 
	 * @param assignmentConstraints the assignmentConstraints to set
	 */
	public void setAssignmentConstraints(List<AssignmentConstraints> assignmentConstraints) {
		// Index 2. Null is accepted and stored, and getAssignmentConstraints hides it behind an
		// empty list.
		dnSetassignmentConstraints(this, assignmentConstraints);
	}

	/**
	 * @return the maxAllowedIdDocumentAttachments
	 */
	public Integer getMaxAllowedIdDocumentAttachments() {
		// Index 24, defaulting to 5.
		return dnGetmaxAllowedIdDocumentAttachments(this);
	}

	/**
	 * @param maxAllowedIdDocumentAttachments the maxAllowedIdDocumentAttachments to set
	 */
	public void setMaxAllowedIdDocumentAttachments(Integer maxAllowedIdDocumentAttachments) {
		// Index 24. Null passes here but fails when persisted, because of nullValue EXCEPTION.
		dnSetmaxAllowedIdDocumentAttachments(this, maxAllowedIdDocumentAttachments);
	}

	/**
	 * @return the maxAllowedJournalEntryDocumentAttachments
	 */
	public Integer getMaxAllowedJournalEntryDocumentAttachments() {
		// Index 25, defaulting to 5.
		return dnGetmaxAllowedJournalEntryDocumentAttachments(this);
	}

	/**
	 * @param maxAllowedJournalEntryDocumentAttachments the maxAllowedJournalEntryDocumentAttachments to set
	 */
	public void setMaxAllowedJournalEntryDocumentAttachments(Integer maxAllowedJournalEntryDocumentAttachments) {
		// Index 25. Null passes here but fails when persisted, because of nullValue EXCEPTION.
		dnSetmaxAllowedJournalEntryDocumentAttachments(this, maxAllowedJournalEntryDocumentAttachments);
	}

	/**
	 * Get the inter-branch transfer GLAccount key
	 * 
	 * @return the interBranchTransferGLAccountKey
	 */
	public String getInterBranchTransferGLAccountKey() {
		// Index 22. It is null by default, which makes hasInterBranchTransferGLAccount decide on a
		// null value.
		return dnGetinterBranchTransferGLAccountKey(this);
	}

	/**
	 * In case that the interBranchTransferGLAccount is set, then inter-branch transfer is allowed. No inter-branch transfers are allowed if
	 * 'interBranchTransferGLAccount' is not set.
	 * 
	 */
	public boolean hasInterBranchTransferGLAccount() {
		// Goes through the public getter, so on a detached copy that did not fetch field 22 this
		// throws instead of returning false.
		return StringUtils.isNotBlank(getInterBranchTransferGLAccountKey());
	}

	/**
	 * Inter-branch transfer GLAccount is used in the inter-branch transfer in order to distribute the original amount from the deposit/GL transaction between the
	 * account that transfers the funds and the one that receives them.
	 * 
	 * Pass null in case that you want to disable inter-branch transfers
	 * 
	 * @param interBranchTransferGLAccountKey the interBranchTransferGLAccountKey to set
	 */
	public void setInterBranchTransferGLAccountKey(String interBranchTransferGLAccountKey) {
		// Index 22. It is stored as given; whether the value counts as set is decided later by
		// hasInterBranchTransferGLAccount.
		dnSetinterBranchTransferGLAccountKey(this, interBranchTransferGLAccountKey);
	}

	/**
	 * @return the duplicateClientChecks
	 */
	public List<DuplicateFieldConstraint> getDuplicateClientChecks() {
		// Index 12. The @Order column indexInList stores each element's list position, so the
		// checks come back in the order they were saved.
		return dnGetduplicateClientChecks(this);
	}

	/**
	 * @param duplicateClientChecks the duplicateClientChecks to set
	 */
	public void setDuplicateClientChecks(List<DuplicateFieldConstraint> duplicateClientChecks) {
		// Index 12. The list replaces the field as a whole, and its order becomes the persisted
		// order.
		dnSetduplicateClientChecks(this, duplicateClientChecks);
	}

	/**
	 * @return the duplicateClientConstraintAction
	 */
	public DuplicateFieldConstraintAction getDuplicateClientConstraintAction() {
		// Index 13, defaulting to WARNING.
		return dnGetduplicateClientConstraintAction(this);
	}

	/**
	 * @param duplicateClientConstraintAction the duplicateClientConstraintAction to set
	 */
	public void setDuplicateClientConstraintAction(DuplicateFieldConstraintAction duplicateClientConstraintAction) {
		// Index 13. The value is stored as given; null is accepted.
		dnSetduplicateClientConstraintAction(this, duplicateClientConstraintAction);
	}

	/**
	 * @return the otherIdDocumentsEnabled
	 */
	public Boolean getOtherIdDocumentsEnabled() {
		// Index 32, defaulting to TRUE. A stored null would make unboxing to boolean throw.
		return dnGetotherIdDocumentsEnabled(this);
	}

	/**
	 * @param otherIdDocumentsEnabled the otherIdDocumentsEnabled to set
	 */
	public void setOtherIdDocumentsEnabled(Boolean otherIdDocumentsEnabled) {
		// Index 32. Null is accepted and stored, since this field has no nullValue rule.
		dnSetotherIdDocumentsEnabled(this, otherIdDocumentsEnabled);
	}

	/**
	 * Feeds the key of a StringId identity to the consumer as field 15, the index of encodedKey. A
	 * null consumer is rejected first, and any oid that is not a StringId, null included, fails
	 * with ClassCastException.
	 */
	@Override
	public void dnCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object oid) {
		if (fc == null) {
			throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
		}
		if (!(oid instanceof StringId)) {
			throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
		}

		StringId o = (StringId) oid;
		fc.storeStringField(15, o.getKey());
	}

	/**
	 * Copies the identity's key straight into encodedKey without involving any manager.
	 * dnNewInstance(sm, obj) uses it to give a fresh instance a known key. A null oid also throws,
	 * because instanceof is false for null.
	 */
	protected void dnCopyKeyFieldsFromObjectId(Object oid) {
		if (!(oid instanceof StringId)) {
			throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
		}

		final StringId o = (StringId) oid;

		this.encodedKey = o.getKey();
	}

	/**
	 * Always throws. With a single String key, the identity is built from encodedKey by
	 * dnNewObjectIdInstance instead of being filled field by field.
	 */
	@Override
	public void dnCopyKeyFieldsToObjectId(Object oid) {
		throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");

	}

	/**
	 * The supplier overload refuses in the same way, so neither overload ever writes into an oid.
	 */
	@Override
	public void dnCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fs, Object paramObject) {
		throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");

	}

	/**
	 * Takes the identity from the first available source: the attached manager, then slot 0 of
	 * dnDetachedState on a detached copy. A transient object has neither and gets null.
	 */
	@Override
	public final Object dnGetObjectId() {
		if (this.dnStateManager != null) {
			return this.dnStateManager.getObjectId(this);
		}
		if (!dnIsDetached()) {
			return null;
		}
		return this.dnDetachedState[0];
	}

	/**
	 * Mirrors dnGetObjectId but uses slot 1 of dnDetachedState. A transient object gets null.
	 */
	@Override
	public final Object dnGetVersion() {
		if (this.dnStateManager != null) {
			return this.dnStateManager.getVersion(this);
		}
		if (!dnIsDetached()) {
			return null;
		}
		return this.dnDetachedState[1];
	}

	/**
	 * Called from writeObject before default serialization so the manager can act first. A
	 * transient or detached object has no manager and skips it.
	 */
	protected final void dnPreSerialize() {
		if (this.dnStateManager != null) {
			this.dnStateManager.preSerialize(this);
		}
	}

	/**
	 * Without a manager there is no execution context to report, so transient and detached objects
	 * both give null.
	 */
	@Override
	public final ExecutionContextReference dnGetExecutionContext() {
		return this.dnStateManager != null ? this.dnStateManager.getExecutionContext(this) : null;
	}

	/**
	 * Asks the manager when attached; otherwise returns null.
	 */
	@Override
	public final Object dnGetTransactionalObjectId() {
		return this.dnStateManager != null ? this.dnStateManager.getTransactionalObjectId(this) : null;
	}

	/**
	 * Without a manager this reports false, so a detached copy never reads as deleted.
	 */
	@Override
	public final boolean dnIsDeleted() {
		return this.dnStateManager != null ? this.dnStateManager.isDeleted(this) : false;
	}

	/**
	 * Asks the manager when attached; otherwise only a detached copy can be dirty. BitSet.length()
	 * is 0 when no bit is set. Example: after setClientIDFormat on a detached copy, bit 4 of slot
	 * [3] is set, length() is 5, and this returns true.
	 */
	@Override
	public final boolean dnIsDirty() {
		if (this.dnStateManager != null) {
			return this.dnStateManager.isDirty(this);
		}

		if (!dnIsDetached()) {
			return false;
		}

		// Detached object
		if (((BitSet) this.dnDetachedState[3]).length() <= 0) {
			return false;
		}

		return true;
	}

	@Override
	public final boolean dnIsNew() {
		return this.dnStateManager != null ? this.dnStateManager.isNew(this) : false;
	}

	/**
	 * Asks the manager; a transient or detached object reports false.
	 */
	@Override
	public final boolean dnIsPersistent() {
		return this.dnStateManager != null ? this.dnStateManager.isPersistent(this) : false;
	}

	/**
	 * Asks the manager; without one the object is never part of a transaction.
	 */
	@Override
	public final boolean dnIsTransactional() {
		return this.dnStateManager != null ? this.dnStateManager.isTransactional(this) : false;
	}

	/**
	 * Notifies any attached manager, then handles the detached case by name. dnIsDetached needs a
	 * null manager, so only one of the two branches acts. A null fieldName is ignored in the
	 * detached branch.
	 */
	@Override
	public void dnMakeDirty(String fieldName) {
		if (this.dnStateManager != null) {
			this.dnStateManager.makeDirty(this, fieldName);
		}

		// Detached object
		if (dnIsDetached() && fieldName != null) {
			String fldName = null;

			// Strip any class qualifier from the field name
			if (fieldName.indexOf('.') >= 0) {
				// Example: "com.valbetra.core.shared.model.GeneralSettings.tillIDFormat" becomes
				// "tillIDFormat" after the last dot, which matches index 33.
				fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
			} else {
				fldName = fieldName;
			}

			// A linear scan of the 34 names. A name with no match leaves the state unchanged and
			// throws nothing.
			for (int i = 0; i < dnFieldNames.length; i++) {
				if (dnFieldNames[i].equals(fldName)) {
					// Detach state starts with 1st field of this class, so add on offset
					if (((BitSet) this.dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
						// Field was retrieved when field detached, and so we MUST be allowed to modify it
						((BitSet) this.dnDetachedState[3]).set(i + dnInheritedFieldCount);
					} else {
						// A field missing from the loaded BitSet cannot be marked dirty, so the
						// call throws rather than setting its bit in slot [3].
						throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't" + " been detached. Please detach it first before performing this operation");
					}

					// Names are unique, so the scan stops at the first match.
					break;
				}
			}
		}
	}

	/**
	 * Passes the current encodedKey, which is null before the first persist, together with this
	 * class.
	 */
	@Override
	public Object dnNewObjectIdInstance() {
		return new StringId(this.getClass(), this.encodedKey);
	}

	/**
	 * A null key throws IllegalArgumentException. Both remaining branches cast to String, so a key
	 * of any other type fails at the cast with ClassCastException.
	 */
	@Override
	public Object dnNewObjectIdInstance(Object key) {
		if (key == null) {
			throw new IllegalArgumentException("key is null");
		}

		if (!(key instanceof String)) {
			return new StringId(this.getClass(), (String) key);
		}

		return new StringId(this.getClass(), (String) key);
	}

	/**
	 * Pushes each listed field to the manager, walking the array from last to first. Example: {4,
	 * 15} provides encodedKey, then clientIDFormat. An empty array does nothing.
	 */
	@Override
	public final void dnProvideFields(int[] indices) {
		if (indices == null) {
			throw new IllegalArgumentException("argment is null");
		} else {
			for (int i = indices.length - 1; i >= 0; i--) {
				dnProvideField(indices[i]);
			}
		}
	}

	/**
	 * Walks the indices from first to last, opposite to dnProvideFields. The length check keeps
	 * the do-while from reading index 0 of an empty array.
	 */
	@Override
	public final void dnReplaceFields(int[] indices) {
		if (indices == null) {
			throw new IllegalArgumentException("argument is null");
		}

		int length = indices.length;
		if (length > 0) {
			int i = 0;
			do {
				dnReplaceField(indices[i]);
			} while (++i < length);
		}
	}

	/**
	 * Takes a fresh flags byte from the manager, which changes how every getter and setter routes.
	 * It does nothing when no manager is attached.
	 */
	@Override
	public final void dnReplaceFlags() {
		if (this.dnStateManager != null) {
			this.dnFlags = this.dnStateManager.replacingFlags(this);
		}
	}

	/**
	 * Synchronized so two threads cannot install managers at once. An existing manager decides its
	 * own replacement. A first manager is checked by EnhancementHelper, and dnFlags becomes 1, so
	 * getters and setters start routing through it.
	 */
	@Override
	public final synchronized void dnReplaceStateManager(StateManager sm) {
		if (this.dnStateManager != null) {
			this.dnStateManager = this.dnStateManager.replacingStateManager(this, sm);
		} else {
			EnhancementHelper.checkAuthorizedStateManager(sm);
			this.dnStateManager = sm;
			this.dnFlags = 1;
		}
	}

	/**
	 * Requires a manager and lets it exchange the whole detached-state array; passing back null is
	 * how a copy stops reading as detached.
	 */
	@Override
	public final synchronized void dnReplaceDetachedState() {
		if (this.dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		this.dnDetachedState = this.dnStateManager.replacingDetachedState(this, this.dnDetachedState);
	}

	/**
	 * Detached means both no manager and a detached-state array. A fresh object has neither and is
	 * transient, not detached.
	 */
	@Override
	public boolean dnIsDetached() {
		if ((this.dnStateManager == null) && (this.dnDetachedState != null)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds through the public constructor, so the new instance starts with the default date
	 * formats before any field is replaced. dnFlags is set to 1 so access routes through the
	 * manager.
	 */
	@Override
	public Persistable dnNewInstance(StateManager sm) {
		GeneralSettings result = new GeneralSettings();
		result.dnFlags = 1;
		result.dnStateManager = sm;
		return result;
	}

	/**
	 * Same as the one-argument form, plus copying the key from the given identity into encodedKey.
	 * A non-StringId identity throws ClassCastException.
	 */
	@Override
	public Persistable dnNewInstance(StateManager sm, Object obj) {
		GeneralSettings result = new GeneralSettings();
		result.dnFlags = 1;
		result.dnStateManager = sm;
		result.dnCopyKeyFieldsFromObjectId(obj);
		return result;
	}

	/**
	 * Pulls one field's value from the manager by index, and requires a manager. String fields use
	 * replacingStringField; all others use replacingObjectField with a cast to the field's type,
	 * so the cases must stay aligned with dnFieldTypes.
	 */
	@Override
	public void dnReplaceField(int index) {
		if (this.dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}

		// Case numbers are positions in dnFieldNames, alphabetical by field name, from 0
		// approvalDisbursalTwoManRuleEnabled to 33 tillIDFormat.
		switch (index) {
			case 0:
				this.approvalDisbursalTwoManRuleEnabled = (java.lang.Boolean) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 1:
				this.arrearsDaysBeforeWriteoOff = (java.lang.Integer) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 2:
				this.assignmentConstraints = (List) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 3:
				this.automatedAccountingClosuresInterval = (java.lang.Integer) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 4:
				this.clientIDFormat = this.dnStateManager.replacingStringField(this, index);
				break;
			case 5:
				// The stored map replaces the one the constructor seeded, so the defaults survive
				// only if they were saved.
				this.dateFormats = (Map<DateFormatType, String>) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 6:
				this.decimalSeperator = (GeneralSettings.DecimalSeperator) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 7:
				this.defaultClientRoleKey = this.dnStateManager.replacingStringField(this, index);
				break;
			case 8:
				this.defaultClientState = (ClientState) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 9:
				this.defaultGroupRoleKey = this.dnStateManager.replacingStringField(this, index);
				break;
			case 10:
				this.defaultLineOfCreditState = (LineOfCreditState) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 11:
				this.defaultTransactionChannelKey = this.dnStateManager.replacingStringField(this, index);
				break;
			case 12:
				this.duplicateClientChecks = (List) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 13:
				this.duplicateClientConstraintAction = (DuplicateFieldConstraintAction) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 14:
				this.enabledComponents = (List<ValbetraComponent>) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 15:
				// The key is replaced through the same path as any other field, at index 15.
				this.encodedKey = this.dnStateManager.replacingStringField(this, index);
				break;
			case 16:
				this.eodProcessingMethod = (EODProcessingMethod) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 17:
				this.exposureAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 18:
				this.exposureType = (ExposureType) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 19:
				this.generalHolidays = (List<Holiday>) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 20:
				this.groupIDFormat = this.dnStateManager.replacingStringField(this, index);
				break;
			case 21:
				this.groupSizeLimitType = (GeneralSettings.GroupSizeLimitType) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 22:
				this.interBranchTransferGLAccountKey = this.dnStateManager.replacingStringField(this, index);
				break;
			case 23:
				this.lineOfCreditIdFormat = this.dnStateManager.replacingStringField(this, index);
				break;
			case 24:
				this.maxAllowedIdDocumentAttachments = (java.lang.Integer) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 25:
				this.maxAllowedJournalEntryDocumentAttachments = (java.lang.Integer) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 26:
				this.maxAllowedUndoClosurePeriod = (java.lang.Integer) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 27:
				this.maxGroupSizeLimit = (java.lang.Integer) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 28:
				this.minGroupSizeLimit = (java.lang.Integer) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 29:
				this.multipleGroupMemberships = (MultipleGroupMemberships) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 30:
				this.multipleLoans = (MultipleLoans) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 31:
				this.nonWorkingDays = (List) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 32:
				this.otherIdDocumentsEnabled = (java.lang.Boolean) this.dnStateManager.replacingObjectField(this, index);
				break;
			case 33:
				this.tillIDFormat = this.dnStateManager.replacingStringField(this, index);
				break;
			default:
				// Any index outside 0..33 ends here, for example 34 or -1.
				throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
		}
	}

	/**
	 * The counterpart of dnReplaceField. It hands the current value of one field to the manager,
	 * using providedStringField for Strings and providedObjectField otherwise, with the same index
	 * mapping.
	 */
	@Override
	public void dnProvideField(int index) {
		if (this.dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}

		// The index mapping must match dnReplaceField case for case, or a field would be written
		// out under another field's index.
		switch (index) {
			case 0:
				this.dnStateManager.providedObjectField(this, index, this.approvalDisbursalTwoManRuleEnabled);
				break;
			case 1:
				this.dnStateManager.providedObjectField(this, index, this.arrearsDaysBeforeWriteoOff);
				break;
			case 2:
				this.dnStateManager.providedObjectField(this, index, this.assignmentConstraints);
				break;
			case 3:
				this.dnStateManager.providedObjectField(this, index, this.automatedAccountingClosuresInterval);
				break;
			case 4:
				this.dnStateManager.providedStringField(this, index, this.clientIDFormat);
				break;
			case 5:
				this.dnStateManager.providedObjectField(this, index, this.dateFormats);
				break;
			case 6:
				this.dnStateManager.providedObjectField(this, index, this.decimalSeperator);
				break;
			case 7:
				this.dnStateManager.providedStringField(this, index, this.defaultClientRoleKey);
				break;
			case 8:
				this.dnStateManager.providedObjectField(this, index, this.defaultClientState);
				break;
			case 9:
				this.dnStateManager.providedStringField(this, index, this.defaultGroupRoleKey);
				break;
			case 10:
				this.dnStateManager.providedObjectField(this, index, this.defaultLineOfCreditState);
				break;
			case 11:
				this.dnStateManager.providedStringField(this, index, this.defaultTransactionChannelKey);
				break;
			case 12:
				this.dnStateManager.providedObjectField(this, index, this.duplicateClientChecks);
				break;
			case 13:
				this.dnStateManager.providedObjectField(this, index, this.duplicateClientConstraintAction);
				break;
			case 14:
				this.dnStateManager.providedObjectField(this, index, this.enabledComponents);
				break;
			case 15:
				this.dnStateManager.providedStringField(this, index, this.encodedKey);
				break;
			case 16:
				this.dnStateManager.providedObjectField(this, index, this.eodProcessingMethod);
				break;
			case 17:
				this.dnStateManager.providedObjectField(this, index, this.exposureAmount);
				break;
			case 18:
				this.dnStateManager.providedObjectField(this, index, this.exposureType);
				break;
			case 19:
				this.dnStateManager.providedObjectField(this, index, this.generalHolidays);
				break;
			case 20:
				this.dnStateManager.providedStringField(this, index, this.groupIDFormat);
				break;
			case 21:
				this.dnStateManager.providedObjectField(this, index, this.groupSizeLimitType);
				break;
			case 22:
				this.dnStateManager.providedStringField(this, index, this.interBranchTransferGLAccountKey);
				break;
			case 23:
				this.dnStateManager.providedStringField(this, index, this.lineOfCreditIdFormat);
				break;
			case 24:
				this.dnStateManager.providedObjectField(this, index, this.maxAllowedIdDocumentAttachments);
				break;
			case 25:
				this.dnStateManager.providedObjectField(this, index, this.maxAllowedJournalEntryDocumentAttachments);
				break;
			case 26:
				this.dnStateManager.providedObjectField(this, index, this.maxAllowedUndoClosurePeriod);
				break;
			case 27:
				this.dnStateManager.providedObjectField(this, index, this.maxGroupSizeLimit);
				break;
			case 28:
				this.dnStateManager.providedObjectField(this, index, this.minGroupSizeLimit);
				break;
			case 29:
				this.dnStateManager.providedObjectField(this, index, this.multipleGroupMemberships);
				break;
			case 30:
				this.dnStateManager.providedObjectField(this, index, this.multipleLoans);
				break;
			case 31:
				this.dnStateManager.providedObjectField(this, index, this.nonWorkingDays);
				break;
			case 32:
				this.dnStateManager.providedObjectField(this, index, this.otherIdDocumentsEnabled);
				break;
			case 33:
				this.dnStateManager.providedStringField(this, index, this.tillIDFormat);
				break;
			default:
				// Indices outside 0..33 are rejected, just as in dnReplaceField.
				throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
		}

	}

	/**
	 * Assigns the other object's reference for one field without touching any manager or dirty
	 * bit. Lists and the date-format map end up shared between the two objects rather than
	 * duplicated.
	 */
	protected final void dnCopyField(GeneralSettings obj, int index) {
		switch (index) {
			case 0:
				this.approvalDisbursalTwoManRuleEnabled = obj.approvalDisbursalTwoManRuleEnabled;
				break;
			case 1:
				this.arrearsDaysBeforeWriteoOff = obj.arrearsDaysBeforeWriteoOff;
				break;
			case 2:
				this.assignmentConstraints = obj.assignmentConstraints;
				break;
			case 3:
				this.automatedAccountingClosuresInterval = obj.automatedAccountingClosuresInterval;
				break;
			case 4:
				this.clientIDFormat = obj.clientIDFormat;
				break;
			case 5:
				this.dateFormats = obj.dateFormats;
				break;
			case 6:
				this.decimalSeperator = obj.decimalSeperator;
				break;
			case 7:
				this.defaultClientRoleKey = obj.defaultClientRoleKey;
				break;
			case 8:
				this.defaultClientState = obj.defaultClientState;
				break;
			case 9:
				this.defaultGroupRoleKey = obj.defaultGroupRoleKey;
				break;
			case 10:
				this.defaultLineOfCreditState = obj.defaultLineOfCreditState;
				break;
			case 11:
				this.defaultTransactionChannelKey = obj.defaultTransactionChannelKey;
				break;
			case 12:
				this.duplicateClientChecks = obj.duplicateClientChecks;
				break;
			case 13:
				this.duplicateClientConstraintAction = obj.duplicateClientConstraintAction;
				break;
			case 14:
				this.enabledComponents = obj.enabledComponents;
				break;
			case 15:
				this.encodedKey = obj.encodedKey;
				break;
			case 16:
				this.eodProcessingMethod = obj.eodProcessingMethod;
				break;
			case 17:
				this.exposureAmount = obj.exposureAmount;
				break;
			case 18:
				this.exposureType = obj.exposureType;
				break;
			case 19:
				this.generalHolidays = obj.generalHolidays;
				break;
			case 20:
				this.groupIDFormat = obj.groupIDFormat;
				break;
			case 21:
				this.groupSizeLimitType = obj.groupSizeLimitType;
				break;
			case 22:
				this.interBranchTransferGLAccountKey = obj.interBranchTransferGLAccountKey;
				break;
			case 23:
				this.lineOfCreditIdFormat = obj.lineOfCreditIdFormat;
				break;
			case 24:
				this.maxAllowedIdDocumentAttachments = obj.maxAllowedIdDocumentAttachments;
				break;
			case 25:
				this.maxAllowedJournalEntryDocumentAttachments = obj.maxAllowedJournalEntryDocumentAttachments;
				break;
			case 26:
				this.maxAllowedUndoClosurePeriod = obj.maxAllowedUndoClosurePeriod;
				break;
			case 27:
				this.maxGroupSizeLimit = obj.maxGroupSizeLimit;
				break;
			case 28:
				this.minGroupSizeLimit = obj.minGroupSizeLimit;
				break;
			case 29:
				this.multipleGroupMemberships = obj.multipleGroupMemberships;
				break;
			case 30:
				this.multipleLoans = obj.multipleLoans;
				break;
			case 31:
				this.nonWorkingDays = obj.nonWorkingDays;
				break;
			case 32:
				this.otherIdDocumentsEnabled = obj.otherIdDocumentsEnabled;
				break;
			case 33:
				this.tillIDFormat = obj.tillIDFormat;
				break;
			default:
				throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
		}
	}

	/**
	 * Copies the listed fields from another GeneralSettings, from the last index to the first.
	 * Both objects must already be under the same manager.
	 */
	@Override
	public void dnCopyFields(Object obj, int[] indices) {
		if (this.dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		if (indices == null) {
			// A null index array is reported as IllegalStateException here, unlike the
			// IllegalArgumentException raised by dnProvideFields and dnReplaceFields.
			throw new IllegalStateException("fieldNumbers is null");
		}

		if (!(obj instanceof GeneralSettings)) {
			throw new IllegalArgumentException("object is not an object of type com.valbetra.core.shared.model.GeneralSettings");
		}

		final GeneralSettings other = (GeneralSettings) obj;

		// Identity of the manager object is compared, so two distinct managers are rejected even
		// if they serve the same store.
		if (this.dnStateManager != other.dnStateManager) {
			throw new IllegalArgumentException("state managers do not match");
		}

		for (int i = indices.length - 1; i >= 0; i--) {
			dnCopyField(other, indices[i]);
		}
	}

	/**
	 * It must equal the length of the name, type and flag arrays and the number of switch cases, 0
	 * through 33.
	 */
	protected static int dnGetManagedFieldCount() {
		return 34;
	}


	/**
	 * Field names by index. Besides registration, dnMakeDirty searches this array to turn a name
	 * into an index.
	 */
	private static final String[] dnFieldNames;
	/**
	 * One flag byte per field index, passed unchanged to EnhancementHelper.registerClass and not
	 * read anywhere else in this class.
	 */
	private static final byte[] dnFieldFlags;
	/**
	 * Null, since this class has no persistable superclass.
	 */
	private static final Class dnPersistableSuperclass;
	/**
	 * Declared type of each field by index, registered with the names.
	 */
	private static final Class[] dnFieldTypes;
	/**
	 * Always 0 here. dnMakeDirty adds it to a name's position to get the bit index in the detached
	 * BitSets.
	 */
	private static final int dnInheritedFieldCount;

	// Registers the field metadata of this class with the enhancement helper
	static {
		// The arrays are built before registerClass reads them. A class that cannot be loaded in
		// __dnFieldTypesInit fails this initializer with NoClassDefFoundError.
		dnFieldFlags = __dnFieldFlagsInit();
		dnPersistableSuperclass = __dnPersistableSuperclassInit();
		dnFieldTypes = __dnFieldTypesInit();
		dnFieldNames = __dnFieldNamesInit();
		dnInheritedFieldCount = __dnGetInheritedFieldCount();
		// Registration passes a fresh instance from the public constructor, so loading this class
		// runs the constructor once.
		EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.core.shared.model.GeneralSettings"), dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new com.valbetra.core.shared.model.GeneralSettings());
	}

	/**
	 * Positions here are the field indices used by every switch and helper. Inserting a name
	 * shifts all later indices, so the type array, flag array, the three switches, each helper's
	 * literal index and dnGetManagedFieldCount must move with it.
	 */
	private static final String[] __dnFieldNamesInit() {
		return new String[] {
			"approvalDisbursalTwoManRuleEnabled",
			"arrearsDaysBeforeWriteoOff",
			"assignmentConstraints",
			"automatedAccountingClosuresInterval",
			"clientIDFormat",
			"dateFormats",
			"decimalSeperator",
			"defaultClientRoleKey",
			"defaultClientState",
			"defaultGroupRoleKey",
			"defaultLineOfCreditState",
			"defaultTransactionChannelKey",
			"duplicateClientChecks",
			"duplicateClientConstraintAction",
			"enabledComponents",
			"encodedKey",
			"eodProcessingMethod",
			"exposureAmount",
			"exposureType",
			"generalHolidays",
			"groupIDFormat",
			"groupSizeLimitType",
			"interBranchTransferGLAccountKey",
			"lineOfCreditIdFormat",
			"maxAllowedIdDocumentAttachments",
			"maxAllowedJournalEntryDocumentAttachments",
			"maxAllowedUndoClosurePeriod",
			"maxGroupSizeLimit",
			"minGroupSizeLimit",
			"multipleGroupMemberships",
			"multipleLoans",
			"nonWorkingDays",
			"otherIdDocumentsEnabled",
			"tillIDFormat"
		};
	}

	/**
	 * Types follow the same order as the names. Collections and the map are registered by
	 * interface, List or Map, and nested enums by their binary name with '$'.
	 */
	private static final Class[] __dnFieldTypesInit() {
		return new Class[] {
			___dn$loadClass("java.lang.Boolean"),
			___dn$loadClass("java.lang.Integer"),
			___dn$loadClass("java.util.List"),
			___dn$loadClass("java.lang.Integer"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.util.Map"),
			___dn$loadClass("com.valbetra.core.shared.model.GeneralSettings$DecimalSeperator"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("com.valbetra.clients.shared.model.ClientState"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("com.valbetra.linesofcredit.shared.model.LineOfCreditState"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.util.List"),
			___dn$loadClass("com.valbetra.core.shared.model.DuplicateFieldConstraintAction"),
			___dn$loadClass("java.util.List"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("com.valbetra.core.shared.model.EODProcessingMethod"),
			___dn$loadClass("java.math.BigDecimal"),
			___dn$loadClass("com.valbetra.core.shared.model.ExposureType"),
			___dn$loadClass("java.util.List"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("com.valbetra.core.shared.model.GeneralSettings$GroupSizeLimitType"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.lang.Integer"),
			___dn$loadClass("java.lang.Integer"),
			___dn$loadClass("java.lang.Integer"),
			___dn$loadClass("java.lang.Integer"),
			___dn$loadClass("java.lang.Integer"),
			___dn$loadClass("com.valbetra.core.shared.model.MultipleGroupMemberships"),
			___dn$loadClass("com.valbetra.core.shared.model.MultipleLoans"),
			___dn$loadClass("java.util.List"),
			___dn$loadClass("java.lang.Boolean"),
			___dn$loadClass("java.lang.String")
		};
	}

	/**
	 * Flag bytes follow the same order as the names. The values differ between groups of fields,
	 * such as encodedKey, generalHolidays and the collection and map fields, and are passed on as
	 * they are.
	 */
	private static final byte[] __dnFieldFlagsInit() {
		return new byte[] {
			21,
			21,
			5,
			21,
			21,
			5,
			21,
			21,
			21,
			21,
			21,
			21,
			5,
			21,
			5,
			24,
			21,
			21,
			21,
			10,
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
			5,
			21,
			21
		};
	}

	/**
	 * Zero inherited fields, so indices start at 0 with no offset.
	 */
	protected static int __dnGetInheritedFieldCount() {
		return 0;
	}

	/**
	 * Null marks the class as a root with no persistable superclass, matching the inherited count
	 * of 0.
	 */
	private static Class __dnPersistableSuperclassInit() {
		return null;
	}

	/**
	 * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError. That is
	 * an Error, so catch blocks for Exception do not swallow a failure during static
	 * initialization.
	 */
	public static Class ___dn$loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Makes a shallow copy through Object.clone, then clears dnFlags and the manager so the copy
	 * starts unmanaged. Fields such as dnDetachedState and the lists keep the same references as
	 * the original.
	 */
	private Object dnSuperClone() throws CloneNotSupportedException {
		GeneralSettings result = (GeneralSettings) super.clone();
		result.dnFlags = 0;
		result.dnStateManager = null;
		return result;

	}

	/**
	 * Runs dnPreSerialize before the default write. Because dnStateManager and dnFlags are
	 * transient, the stream carries only the fields and dnDetachedState.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		dnPreSerialize();
		out.defaultWriteObject();
	}

	/**
	 * Shared getter pattern, used for every field except encodedKey and generalHolidays. If the
	 * object is managed (dnFlags above 0 and a manager set) and field 0 is not loaded, the manager
	 * supplies the value and is given the current one. If the object is detached, bit 0 of the
	 * loaded BitSet must be set or the read throws. In all other cases the field is returned as
	 * held.
	 */
	private static Boolean dnGetapprovalDisbursalTwoManRuleEnabled(
			GeneralSettings objPC) {
		// A managed object whose field is already loaded falls through this test, fails the detach
		// test and returns the field directly.
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 0)) {
			return (java.lang.Boolean) objPC.dnStateManager.getObjectField(objPC, 0, objPC.approvalDisbursalTwoManRuleEnabled);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(0)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"approvalDisbursalTwoManRuleEnabled\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.approvalDisbursalTwoManRuleEnabled;
	}

	/**
	 * Shared setter pattern, used for every field except encodedKey and generalHolidays. When
	 * dnFlags is non-zero and a manager is set, the manager receives the old and new value at
	 * index 0 and performs the write. Otherwise the field is assigned directly, and only on a
	 * detached copy bit 0 of dnDetachedState[3] is set.
	 */
	private static void dnSetapprovalDisbursalTwoManRuleEnabled(
			GeneralSettings objPC, Boolean val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 0, objPC.approvalDisbursalTwoManRuleEnabled, val);
		} else {
			objPC.approvalDisbursalTwoManRuleEnabled = val;
			// Without this bit a detached copy changed here would keep reporting dnIsDirty false.
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(0);
			}
		}
	}

	/**
	 * Index 1, read for getArrearsDaysBeforeWriteoOff. A transient instance returns the field as
	 * held, initially 0.
	 */
	private static Integer dnGetarrearsDaysBeforeWriteoOff(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 1)) {
			return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 1, objPC.arrearsDaysBeforeWriteoOff);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(1)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"arrearsDaysBeforeWriteoOff\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.arrearsDaysBeforeWriteoOff;
	}

	/**
	 * Index 1. On a transient instance it is a plain assignment with no dirty tracking.
	 */
	private static void dnSetarrearsDaysBeforeWriteoOff(GeneralSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 1, objPC.arrearsDaysBeforeWriteoOff, val);
		} else {
			objPC.arrearsDaysBeforeWriteoOff = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(1);
			}
		}
	}

	/**
	 * Index 2. The returned list may be null if null was set; getAssignmentConstraints masks that
	 * case.
	 */
	private static List dnGetassignmentConstraints(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 2)) {
			return (List) objPC.dnStateManager.getObjectField(objPC, 2, objPC.assignmentConstraints);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(2)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"assignmentConstraints\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.assignmentConstraints;
	}

	/**
	 * Index 2. A detached copy gets dirty bit 2 even when the new list is null.
	 */
	private static void dnSetassignmentConstraints(GeneralSettings objPC, List val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 2, objPC.assignmentConstraints, val);
		} else {
			objPC.assignmentConstraints = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(2);
			}
		}
	}

	/**
	 * Index 3, shared by getAutomatedAccountingClosuresInterval and nothing else in this class.
	 */
	private static Integer dnGetautomatedAccountingClosuresInterval(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 3)) {
			return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 3, objPC.automatedAccountingClosuresInterval);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(3)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"automatedAccountingClosuresInterval\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.automatedAccountingClosuresInterval;
	}

	/**
	 * Index 3. The manager receives the old value along with the new one.
	 */
	private static void dnSetautomatedAccountingClosuresInterval(GeneralSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 3, objPC.automatedAccountingClosuresInterval, val);
		} else {
			objPC.automatedAccountingClosuresInterval = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(3);
			}
		}
	}

	/**
	 * Index 4. The String path uses getStringField instead of getObjectField, so no cast is
	 * needed.
	 */
	private static String dnGetclientIDFormat(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 4)) {
			return objPC.dnStateManager.getStringField(objPC, 4, objPC.clientIDFormat);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(4)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"clientIDFormat\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.clientIDFormat;
	}

	/**
	 * Index 4. It calls setStringField for the same reason the getter calls getStringField.
	 */
	private static void dnSetclientIDFormat(GeneralSettings objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 4, objPC.clientIDFormat, val);
		} else {
			objPC.clientIDFormat = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(4);
			}
		}
	}

	/**
	 * Index 5, returning a raw Map. setDateFormat, getDateFormat and getDateTimeFormat all go
	 * through here, so each of them throws on a detached copy that lacks this field.
	 */
	private static Map dnGetdateFormats(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 5)) {
			return (Map) objPC.dnStateManager.getObjectField(objPC, 5, objPC.dateFormats);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(5)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"dateFormats\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.dateFormats;
	}

	/**
	 * Index 5. It is called only by setDateFormats; single-key changes bypass it.
	 */
	private static void dnSetdateFormats(GeneralSettings objPC, Map val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 5, objPC.dateFormats, val);
		} else {
			objPC.dateFormats = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(5);
			}
		}
	}

	/**
	 * Index 6. A detached copy fetched without the separator throws here.
	 */
	private static com.valbetra.core.shared.model.GeneralSettings.DecimalSeperator dnGetdecimalSeperator(
			GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 6)) {
			return (GeneralSettings.DecimalSeperator) objPC.dnStateManager.getObjectField(objPC, 6, objPC.decimalSeperator);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(6)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"decimalSeperator\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.decimalSeperator;
	}

	/**
	 * Index 6. A detached write sets bit 6 of the dirty BitSet.
	 */
	private static void dnSetdecimalSeperator(GeneralSettings objPC,
			com.valbetra.core.shared.model.GeneralSettings.DecimalSeperator val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 6, objPC.decimalSeperator, val);
		} else {
			objPC.decimalSeperator = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(6);
			}
		}
	}

	/**
	 * Index 7, read as a String.
	 */
	private static String dnGetdefaultClientRoleKey(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 7)) {
			return objPC.dnStateManager.getStringField(objPC, 7, objPC.defaultClientRoleKey);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(7)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"defaultClientRoleKey\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.defaultClientRoleKey;
	}

	/**
	 * Index 7. Null is passed through to the manager or stored directly.
	 */
	private static void dnSetdefaultClientRoleKey(GeneralSettings objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 7, objPC.defaultClientRoleKey, val);
		} else {
			objPC.defaultClientRoleKey = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(7);
			}
		}
	}

	/**
	 * Index 8. It returns INACTIVE on a new instance.
	 */
	private static com.valbetra.clients.shared.model.ClientState dnGetdefaultClientState(
			GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 8)) {
			return (ClientState) objPC.dnStateManager.getObjectField(objPC, 8, objPC.defaultClientState);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(8)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"defaultClientState\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.defaultClientState;
	}

	/**
	 * Index 8. A detached write marks bit 8.
	 */
	private static void dnSetdefaultClientState(GeneralSettings objPC,
			com.valbetra.clients.shared.model.ClientState val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 8, objPC.defaultClientState, val);
		} else {
			objPC.defaultClientState = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(8);
			}
		}
	}

	/**
	 * Index 9, read as a String.
	 */
	private static String dnGetdefaultGroupRoleKey(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 9)) {
			return objPC.dnStateManager.getStringField(objPC, 9, objPC.defaultGroupRoleKey);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(9)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"defaultGroupRoleKey\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.defaultGroupRoleKey;
	}

	/**
	 * Index 9. A detached write marks bit 9.
	 */
	private static void dnSetdefaultGroupRoleKey(GeneralSettings objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 9, objPC.defaultGroupRoleKey, val);
		} else {
			objPC.defaultGroupRoleKey = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(9);
			}
		}
	}

	/**
	 * Index 10. It returns APPROVED on a new instance.
	 */
	private static com.valbetra.linesofcredit.shared.model.LineOfCreditState dnGetdefaultLineOfCreditState(
			GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 10)) {
			return (LineOfCreditState) objPC.dnStateManager.getObjectField(objPC, 10, objPC.defaultLineOfCreditState);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(10)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"defaultLineOfCreditState\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.defaultLineOfCreditState;
	}

	/**
	 * Index 10. A detached write marks bit 10.
	 */
	private static void dnSetdefaultLineOfCreditState(GeneralSettings objPC,
			com.valbetra.linesofcredit.shared.model.LineOfCreditState val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 10, objPC.defaultLineOfCreditState, val);
		} else {
			objPC.defaultLineOfCreditState = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(10);
			}
		}
	}

	/**
	 * Index 11, read as a String.
	 */
	private static String dnGetdefaultTransactionChannelKey(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 11)) {
			return objPC.dnStateManager.getStringField(objPC, 11, objPC.defaultTransactionChannelKey);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(11)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"defaultTransactionChannelKey\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.defaultTransactionChannelKey;
	}

	/**
	 * Index 11. A detached write marks bit 11.
	 */
	private static void dnSetdefaultTransactionChannelKey(GeneralSettings objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 11, objPC.defaultTransactionChannelKey, val);
		} else {
			objPC.defaultTransactionChannelKey = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(11);
			}
		}
	}

	/**
	 * Index 12. The list comes back in the order kept by the indexInList column.
	 */
	private static List dnGetduplicateClientChecks(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 12)) {
			return (List) objPC.dnStateManager.getObjectField(objPC, 12, objPC.duplicateClientChecks);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(12)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"duplicateClientChecks\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.duplicateClientChecks;
	}

	/**
	 * Index 12. A detached write marks bit 12.
	 */
	private static void dnSetduplicateClientChecks(GeneralSettings objPC, List val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 12, objPC.duplicateClientChecks, val);
		} else {
			objPC.duplicateClientChecks = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(12);
			}
		}
	}

	/**
	 * Index 13. It returns WARNING on a new instance.
	 */
	private static com.valbetra.core.shared.model.DuplicateFieldConstraintAction dnGetduplicateClientConstraintAction(
			GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 13)) {
			return (DuplicateFieldConstraintAction) objPC.dnStateManager.getObjectField(objPC, 13, objPC.duplicateClientConstraintAction);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(13)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"duplicateClientConstraintAction\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.duplicateClientConstraintAction;
	}

	/**
	 * Index 13. A detached write marks bit 13.
	 */
	private static void dnSetduplicateClientConstraintAction(GeneralSettings objPC,
			com.valbetra.core.shared.model.DuplicateFieldConstraintAction val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 13, objPC.duplicateClientConstraintAction, val);
		} else {
			objPC.duplicateClientConstraintAction = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(13);
			}
		}
	}

	/**
	 * Index 14, shared by getEnabledComponents only.
	 */
	private static List dnGetenabledComponents(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 14)) {
			return (List) objPC.dnStateManager.getObjectField(objPC, 14, objPC.enabledComponents);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(14)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"enabledComponents\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.enabledComponents;
	}

	/**
	 * Index 14. A detached write marks bit 14.
	 */
	private static void dnSetenabledComponents(GeneralSettings objPC, List val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 14, objPC.enabledComponents, val);
		} else {
			objPC.enabledComponents = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(14);
			}
		}
	}

	/**
	 * Unlike the other getters, it makes no manager call and no detach check, so the key is
	 * readable on any copy, including one detached with no other fields.
	 */
	private static String dnGetencodedKey(GeneralSettings objPC) {
		return objPC.encodedKey;
	}

	/**
	 * Differs from the shared setter pattern. It writes through the manager whenever one is
	 * attached, ignoring dnFlags, and marks bit 15 dirty on a detached copy.
	 */
	private static void dnSetencodedKey(GeneralSettings objPC, String val) {
		if (objPC.dnStateManager == null) {
			objPC.encodedKey = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 15, objPC.encodedKey, val);
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(15);
		}
	}

	/**
	 * Index 16. It returns AUTOMATIC on a new instance.
	 */
	private static com.valbetra.core.shared.model.EODProcessingMethod dnGeteodProcessingMethod(
			GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 16)) {
			return (EODProcessingMethod) objPC.dnStateManager.getObjectField(objPC, 16, objPC.eodProcessingMethod);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(16)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"eodProcessingMethod\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.eodProcessingMethod;
	}

	/**
	 * Index 16. A detached write marks bit 16.
	 */
	private static void dnSeteodProcessingMethod(GeneralSettings objPC,
			com.valbetra.core.shared.model.EODProcessingMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 16, objPC.eodProcessingMethod, val);
		} else {
			objPC.eodProcessingMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(16);
			}
		}
	}

	/**
	 * Index 17. It is null on a new instance.
	 */
	private static BigDecimal dnGetexposureAmount(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 17)) {
			return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 17, objPC.exposureAmount);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(17)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"exposureAmount\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.exposureAmount;
	}

	/**
	 * Index 17. A detached write marks bit 17.
	 */
	private static void dnSetexposureAmount(GeneralSettings objPC, BigDecimal val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 17, objPC.exposureAmount, val);
		} else {
			objPC.exposureAmount = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(17);
			}
		}
	}

	/**
	 * Index 18. It returns UNLIMITED on a new instance.
	 */
	private static com.valbetra.core.shared.model.ExposureType dnGetexposureType(
			GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 18)) {
			return (ExposureType) objPC.dnStateManager.getObjectField(objPC, 18, objPC.exposureType);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(18)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"exposureType\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.exposureType;
	}

	/**
	 * Index 18. A detached write marks bit 18.
	 */
	private static void dnSetexposureType(GeneralSettings objPC,
			com.valbetra.core.shared.model.ExposureType val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 18, objPC.exposureType, val);
		} else {
			objPC.exposureType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(18);
			}
		}
	}

	/**
	 * Differs from the shared getter pattern in two ways. It fetches through any attached manager
	 * without checking dnFlags, and on a detached copy it also accepts a field whose dirty bit is
	 * set. Trace: a copy detached without holidays throws on read; after setGeneralHolidays(list)
	 * sets bit 19 in slot [3], the same read returns that list.
	 */
	private static List dnGetgeneralHolidays(GeneralSettings objPC) {
		if ((objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 19)) {
			return (List) objPC.dnStateManager.getObjectField(objPC, 19, objPC.generalHolidays);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			// Field may have become dirty so handle that
			if (!((BitSet) objPC.dnDetachedState[2]).get(19) && !((BitSet) objPC.dnDetachedState[3]).get(19)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"generalHolidays\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.generalHolidays;
	}

	/**
	 * Writes through the manager whenever one is attached, whatever dnFlags holds. When detached
	 * it sets dirty bit 19, the bit dnGetgeneralHolidays checks to allow reading a list that was
	 * never fetched.
	 */
	private static void dnSetgeneralHolidays(GeneralSettings objPC, List val) {
		if (objPC.dnStateManager == null) {
			objPC.generalHolidays = val;
		} else {
			objPC.dnStateManager.setObjectField(objPC, 19, objPC.generalHolidays, val);
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(19);
		}
	}

	/**
	 * Index 20, read with getStringField.
	 */
	private static String dnGetgroupIDFormat(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 20)) {
			return objPC.dnStateManager.getStringField(objPC, 20, objPC.groupIDFormat);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(20)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"groupIDFormat\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.groupIDFormat;
	}

	/**
	 * Index 20. A detached write marks bit 20.
	 */
	private static void dnSetgroupIDFormat(GeneralSettings objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 20, objPC.groupIDFormat, val);
		} else {
			objPC.groupIDFormat = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(20);
			}
		}
	}

	/**
	 * Index 21. It returns NONE on a new instance.
	 */
	private static com.valbetra.core.shared.model.GeneralSettings.GroupSizeLimitType dnGetgroupSizeLimitType(
			GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 21)) {
			return (GroupSizeLimitType) objPC.dnStateManager.getObjectField(objPC, 21, objPC.groupSizeLimitType);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(21)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"groupSizeLimitType\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.groupSizeLimitType;
	}

	/**
	 * Index 21. A detached write marks bit 21.
	 */
	private static void dnSetgroupSizeLimitType(GeneralSettings objPC,
			com.valbetra.core.shared.model.GeneralSettings.GroupSizeLimitType val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 21, objPC.groupSizeLimitType, val);
		} else {
			objPC.groupSizeLimitType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(21);
			}
		}
	}

	/**
	 * Index 22. Reached through getInterBranchTransferGLAccountKey and, from there,
	 * hasInterBranchTransferGLAccount.
	 */
	private static String dnGetinterBranchTransferGLAccountKey(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 22)) {
			return objPC.dnStateManager.getStringField(objPC, 22, objPC.interBranchTransferGLAccountKey);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(22)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"interBranchTransferGLAccountKey\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.interBranchTransferGLAccountKey;
	}

	/**
	 * Index 22. Passing null stores null, which hasInterBranchTransferGLAccount then evaluates
	 * through StringUtils.isNotBlank.
	 */
	private static void dnSetinterBranchTransferGLAccountKey(GeneralSettings objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 22, objPC.interBranchTransferGLAccountKey, val);
		} else {
			objPC.interBranchTransferGLAccountKey = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(22);
			}
		}
	}

	/**
	 * Index 23, read with getStringField.
	 */
	private static String dnGetlineOfCreditIdFormat(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 23)) {
			return objPC.dnStateManager.getStringField(objPC, 23, objPC.lineOfCreditIdFormat);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(23)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"lineOfCreditIdFormat\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.lineOfCreditIdFormat;
	}

	/**
	 * Index 23. A detached write marks bit 23.
	 */
	private static void dnSetlineOfCreditIdFormat(GeneralSettings objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 23, objPC.lineOfCreditIdFormat, val);
		} else {
			objPC.lineOfCreditIdFormat = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(23);
			}
		}
	}

	/**
	 * Index 24. It returns 5 on a new instance.
	 */
	private static Integer dnGetmaxAllowedIdDocumentAttachments(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 24)) {
			return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 24, objPC.maxAllowedIdDocumentAttachments);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(24)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"maxAllowedIdDocumentAttachments\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.maxAllowedIdDocumentAttachments;
	}

	/**
	 * Index 24. Null is stored here without complaint; the nullValue rule applies only when
	 * persisting.
	 */
	private static void dnSetmaxAllowedIdDocumentAttachments(GeneralSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 24, objPC.maxAllowedIdDocumentAttachments, val);
		} else {
			objPC.maxAllowedIdDocumentAttachments = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(24);
			}
		}
	}

	/**
	 * Index 25. It returns 5 on a new instance.
	 */
	private static Integer dnGetmaxAllowedJournalEntryDocumentAttachments(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 25)) {
			return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 25, objPC.maxAllowedJournalEntryDocumentAttachments);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(25)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"maxAllowedJournalEntryDocumentAttachments\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.maxAllowedJournalEntryDocumentAttachments;
	}

	/**
	 * Index 25. As with index 24, null is stored here and fails only when persisted.
	 */
	private static void dnSetmaxAllowedJournalEntryDocumentAttachments(GeneralSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 25, objPC.maxAllowedJournalEntryDocumentAttachments, val);
		} else {
			objPC.maxAllowedJournalEntryDocumentAttachments = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(25);
			}
		}
	}

	/**
	 * Index 26. It returns 30 on a new instance.
	 */
	private static Integer dnGetmaxAllowedUndoClosurePeriod(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 26)) {
			return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 26, objPC.maxAllowedUndoClosurePeriod);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(26)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"maxAllowedUndoClosurePeriod\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.maxAllowedUndoClosurePeriod;
	}

	/**
	 * Index 26. Null is stored here and rejected by JDO on persist.
	 */
	private static void dnSetmaxAllowedUndoClosurePeriod(GeneralSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 26, objPC.maxAllowedUndoClosurePeriod, val);
		} else {
			objPC.maxAllowedUndoClosurePeriod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(26);
			}
		}
	}

	/**
	 * Index 27. It is null until a maximum is set.
	 */
	private static Integer dnGetmaxGroupSizeLimit(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 27)) {
			return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 27, objPC.maxGroupSizeLimit);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(27)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"maxGroupSizeLimit\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.maxGroupSizeLimit;
	}

	/**
	 * Index 27. A detached write marks bit 27; the minimum at index 28 is unaffected.
	 */
	private static void dnSetmaxGroupSizeLimit(GeneralSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 27, objPC.maxGroupSizeLimit, val);
		} else {
			objPC.maxGroupSizeLimit = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(27);
			}
		}
	}

	/**
	 * Index 28. It is null until a minimum is set.
	 */
	private static Integer dnGetminGroupSizeLimit(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 28)) {
			return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 28, objPC.minGroupSizeLimit);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(28)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"minGroupSizeLimit\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.minGroupSizeLimit;
	}

	/**
	 * Index 28. A detached write marks bit 28.
	 */
	private static void dnSetminGroupSizeLimit(GeneralSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 28, objPC.minGroupSizeLimit, val);
		} else {
			objPC.minGroupSizeLimit = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(28);
			}
		}
	}

	/**
	 * Index 29. It returns UNLIMITED on a new instance.
	 */
	private static com.valbetra.core.shared.model.MultipleGroupMemberships dnGetmultipleGroupMemberships(
			GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 29)) {
			return (MultipleGroupMemberships) objPC.dnStateManager.getObjectField(objPC, 29, objPC.multipleGroupMemberships);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(29)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"multipleGroupMemberships\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.multipleGroupMemberships;
	}

	/**
	 * Index 29. A detached write marks bit 29.
	 */
	private static void dnSetmultipleGroupMemberships(GeneralSettings objPC,
			com.valbetra.core.shared.model.MultipleGroupMemberships val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 29, objPC.multipleGroupMemberships, val);
		} else {
			objPC.multipleGroupMemberships = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(29);
			}
		}
	}

	/**
	 * Index 30. Unlike the other helpers it is public, so code outside this class can read
	 * multipleLoans of any instance through the same fetch and detach checks.
	 */
	public static com.valbetra.core.shared.model.MultipleLoans dnGetmultipleLoans(
			GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 30)) {
			return (MultipleLoans) objPC.dnStateManager.getObjectField(objPC, 30, objPC.multipleLoans);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(30)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"multipleLoans\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.multipleLoans;
	}

	/**
	 * Index 30, and public like its getter. It is the tracked way to change the public
	 * multipleLoans field from outside.
	 */
	public static void dnSetmultipleLoans(GeneralSettings objPC,
			com.valbetra.core.shared.model.MultipleLoans val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 30, objPC.multipleLoans, val);
		} else {
			objPC.multipleLoans = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(30);
			}
		}
	}

	/**
	 * Index 31. It is in the default fetch group, so a managed object usually has it loaded
	 * already.
	 */
	private static List dnGetnonWorkingDays(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 31)) {
			return (List) objPC.dnStateManager.getObjectField(objPC, 31, objPC.nonWorkingDays);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(31)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"nonWorkingDays\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.nonWorkingDays;
	}

	/**
	 * Index 31. A detached write marks bit 31.
	 */
	private static void dnSetnonWorkingDays(GeneralSettings objPC, List val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 31, objPC.nonWorkingDays, val);
		} else {
			objPC.nonWorkingDays = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(31);
			}
		}
	}

	/**
	 * Index 32. It returns TRUE on a new instance.
	 */
	private static Boolean dnGetotherIdDocumentsEnabled(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 32)) {
			return (java.lang.Boolean) objPC.dnStateManager.getObjectField(objPC, 32, objPC.otherIdDocumentsEnabled);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(32)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"otherIdDocumentsEnabled\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.otherIdDocumentsEnabled;
	}

	/**
	 * Index 32. A detached write marks bit 32.
	 */
	private static void dnSetotherIdDocumentsEnabled(GeneralSettings objPC, Boolean val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 32, objPC.otherIdDocumentsEnabled, val);
		} else {
			objPC.otherIdDocumentsEnabled = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(32);
			}
		}
	}

	/**
	 * Index 33, the last managed field.
	 */
	private static String dnGettillIDFormat(GeneralSettings objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 33)) {
			return objPC.dnStateManager.getStringField(objPC, 33, objPC.tillIDFormat);
		}

		if (objPC.dnIsDetached()) {
			// Object is detached, hence check for whether it can be retrieved
			if (!((BitSet) objPC.dnDetachedState[2]).get(33)) {
				throw new JDODetachedFieldAccessException("You have just attempted to access field " + "\"tillIDFormat\" yet this field was not detached when you" + " detached the object. Either dont access this field, or detach it when detaching the object.");
			}
		}
		return objPC.tillIDFormat;
	}

	/**
	 * Index 33. A detached write marks bit 33, the highest bit either BitSet uses.
	 */
	private static void dnSettillIDFormat(GeneralSettings objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 33, objPC.tillIDFormat, val);
		} else {
			objPC.tillIDFormat = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(33);
			}
		}
	}

}
