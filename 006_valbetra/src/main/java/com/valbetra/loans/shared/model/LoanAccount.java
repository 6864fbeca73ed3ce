/*
 * Stores a loan account as a JDO entity and keeps the state rules that move it through approval,
 * disbursement, arrears, locking and closure. Money amounts live in BigDecimal columns and are
 * returned as Money by the getters. Accessors keyed by RepaymentAllocationElement send principal,
 * interest, fee and penalty reads and writes to the matching due or balance field. The
 * disbursement checks combine the main state, the sub-state and the tranche list, and the first
 * undisbursed tranche decides both the next amount to disburse and the expected disbursement date.
 * Loan terms are copied to and from a LoanParameters bundle, and the due-date settings become
 * RepaymentScheduleParameters according to the due-dates method.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditAccountInfo;
import com.valbetra.loans.shared.helper.LoanTrancheHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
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
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * Two named fetch groups are declared. The guarantees group loads the guarantees collection. The
 * full group includes the guarantees group by name and adds no members of its own, so fetching
 * with either group brings in the guarantees.
 */
@FetchGroups({ 
    @FetchGroup(name = LoanAccount.GUARANTEES_FETCH_GROUP, members = { 
            @Persistent(name = "guarantees")
            }),
    @FetchGroup(name = LoanAccount.FULL_FETCH_GROUP, fetchGroups = { LoanAccount.GUARANTEES_FETCH_GROUP }, members = {})
})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan,
        Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit,
        HasDisbursementCapabilities {

    // Fixed serial version for Java serialization. Changing it stops earlier serialized instances
    // from deserializing.
    private static final long serialVersionUID = -3599020556639776419L;

    // Used as a group name in the fetch group annotations above, so the string added to a fetch
    // plan must match this constant exactly.
    public static final String GUARANTEES_FETCH_GROUP = "guarantees";
    // Name of the group that includes the guarantees group. Keeping it as a constant lets the
    // annotation and the callers share a single string.
    public static final String FULL_FETCH_GROUP = "full_fetch_group";

    // Primary key generated by the store on persist with the UUIDHEX strategy. Its 32 hex
    // characters fit the 32-character column, and it stays null until the account is first stored.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Readable account identifier, unique at the database level. It starts as the empty string and
    // is set through the String constructor or setId.
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    // With NullValue.EXCEPTION, JDO refuses to persist the account while this key is null, so a
    // holder must be assigned before the account is stored.
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    // Follows the same null rule as the key. setClientAccountHolderKey and
    // setGroupAccountHolderKey write both fields together, which keeps the key and the type in
    // step.
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    // touch fills this only on its first call with a null value. After that, only setCreationDate
    // changes it.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    // Overwritten on every call to touch, so it holds the date passed to the most recent touch.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    // Actual disbursement date. getStartDate prefers it over the expected date whenever it is set.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date disbursementDate;

    // Key of the loan transaction that activated the account. wasActivated checks only whether it
    // is non-null. The NULL delete action clears this column if the referenced transaction row is
    // deleted.
    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;

    // Tagged with CaptureChanges, so edits are captured under the FIRST_REPAYMENT_DATE change
    // name.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.FIRST_REPAYMENT_DATE)
    private Date firstRepaymentDate;

    /**
     * The date when the Account was expected to be disbursed by.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.DISBURSEMENT_DATE)
    private Date expectedDisbursementDate;

    // Written by setToInArrears with the date the account entered arrears. No method here clears
    // it, so it keeps the most recent such date.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    // Not stored. It is null after loading until setDaysInArrears supplies a value.
    @NotPersistent
    private Integer daysInArrears = null;

    // Set through setToClosed and the wrappers that call it, and reset to null by reActivate.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;
    
    // Set by setToLocked and cleared by setToUnlocked.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    // Main lifecycle state. New accounts start as PENDING_APPROVAL, the same value that
    // setToPending restores.
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    // Qualifier on top of the main state. In this class it is PARTIALLY_DISBURSED, LOCKED,
    // WITHDRAWN, REFINANCED or RESCHEDULED, and null means none. The field holds only one value,
    // so locking a partially disbursed account replaces PARTIALLY_DISBURSED with LOCKED.
    @Persistent
    private AccountState accountSubState = null;

    // Points at another row of the loan account table. The setter's parameter calls it the
    // original account key. The column is nulled if that account row is deleted.
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;

    // Reference to the loan product. The column is nulled if the product row is deleted.
    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    // RESTRICT delete action: the database refuses to delete a line of credit while any loan
    // account still references it. The other references in this class are nulled on delete
    // instead.
    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;

    // Returned by both getLoanName and getName. getSearchName also builds on it.
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;

    // Total amount of the loan, stored with ten decimal places. The Money setter stores null when
    // given null. getConsumedLineOfCreditAmount reports this full amount regardless of how much
    // has been disbursed.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);

    // Stored instalment amount. Each overloaded setter accepts null and stores it as null.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    // Loaded with the account by default. Because the elements are dependent, JDO deletes a
    // tranche when it leaves the list or when the account is deleted. List order decides which
    // tranche is disbursed next.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private ArrayList<LoanTranche> tranches = null;

    /**
     * The total amount of outstanding principal that is due but not yet paid.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    // Added to principalBalance in getDisbursedAmount. Changing how either field is updated
    // therefore changes the amount treated as already disbursed.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    /**
     * The principal remaining to be repaid, over and above the principalDue.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    // One of the four due amounts summed by getTotalDue. getDueAmount and setDueAmount reach it
    // with the INTEREST element.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    // Part of the paid total from getTotalPaid and of the bundle returned by getAmountsPaid.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);

    /**
     * The interest remaining to be repaid, over and above the interestDue.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestBalance = new BigDecimal(0);

    /**
     * Certain fees may be deemed to be late or may become due automatically and this field keeps
     * track of these feesDue.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);

    // Part of getTotalPaid and getAmountsPaid. It can be set from either Money or BigDecimal.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = new BigDecimal(0);

    /**
     * The fees remaining to be repaid, over and above the feesDue.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesBalance = new BigDecimal(0);

    /**
     * The amount of penalty/late fees that is due but not yet paid.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    // Written only through the Money setter. Like the other paid fields, it is summed by
    // getTotalPaid.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = new BigDecimal(0);

    /**
     * The penalty remaining to be repaid, over and above the penaltyDue.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyBalance = new BigDecimal(0);

    /**
     * This property governs how the due dates of repayments are calculated for the loan.
     */
    @Persistent
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

    /**
     * Whether this loan's schedule has been edited.
     */
    @Persistent
    private boolean hasCustomSchedule = false;

    /**
     * How often the repayments are due. Only applicable when scheduleDueDatesMethod==INTERVAL.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer repaymentPeriodCount;

    // Combined with repaymentPeriodCount to build the schedule parameters for the INTERVAL method.
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private RepaymentPeriodUnit repaymentPeriodUnit;

    /**
     * The actual repayment dates of the loan. Only applicable when
     * scheduleDueDatesMethod==FIXED_DAYS_OF_MONTH
     */
    @Persistent(defaultFetchGroup = "true")
    private ArrayList<Integer> fixedDaysOfMonth = null;

    /**
     * Specifies how the days of month should be altered for short months. Only applicable when
     * scheduleDueDatesMethod==FIXED_DAYS_OF_MONTH
     */
    @Persistent
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    /**
     * The total number of repayments to be made against the loan.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private Integer repaymentInstallments = new Integer(0);

    /**
     * The initial number of repayments to be made. Treat this number of repayments as grace
     * periods.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD)
    private Integer gracePeriod = new Integer(0);

    // Null by default. getLoanParameters passes it to the grace type of LoanParameters, and
    // setLoanParameters copies it back.
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = null;

    /**
     * The rate of interest charged on this loan.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    // Not stored and package-private. The HasCustomFields methods fill and read it, and it is null
    // until setCustomFieldValues runs.
    @NotPersistent
    List<CustomFieldValue> customFieldValues;

    // This field and the four that follow are the calculation settings that getLoanParameters
    // copies into LoanParameters and setLoanParameters copies back.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private InterestChargeFrequency interestChargeFrequency;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.LENDING_METHODOLOGY)
    private RepaymentScheduleMethod repaymentScheduleMethod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_APPLICATION_METHOD)
    private InterestApplicationMethod interestApplicationMethod;

    // Frequencies at which interest may be charged. ANNUALIZED is the one offered as the default.
    public static enum InterestChargeFrequency {
        ANNUALIZED, EVERY_MONTH, EVERY_FOUR_WEEKS, EVERY_WEEK, EVERY_DAY;

        /**
         * Returns a constant rather than reading any account, so every caller gets ANNUALIZED.
         */
        public static InterestChargeFrequency getDefaultInterestChargeFrequency() {
            return ANNUALIZED;
        }
    }

    // Units for repaymentPeriodCount. For example, a count of 2 with WEEKS gives repayments due
    // every two weeks under the INTERVAL method.
    public static enum RepaymentPeriodUnit {
        DAYS, WEEKS, MONTHS, YEARS
    };

    // Reference to the assigned user. The column is nulled when that user row is deleted.
    @ForeignKey(name = "LOANTACCOUNT_FK6", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    // Reference to the assigned branch. The column is nulled when that branch row is deleted.
    @ForeignKey(name = "LOANTACCOUNT_FK5", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    // Not in the default fetch group, so it is loaded only on access while attached or through a
    // fetch plan that names it. belongsToLoanGroup tests it for null.
    @Persistent(defaultFetchGroup = "false")
    private LoanGroup loanGroup = null;

    // Stored as long text and fetched by default. hasNotes treats both null and the empty string
    // as no notes.
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    // Reference to the assigned centre through an unnamed foreign key. The column is nulled on
    // delete like the user and branch references.
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    // Stored in the MIGRATIONEVENTKEY column and left out of the default fetch group.
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    // Defaults to 1 for new accounts and is not part of LoanParameters.
    @Persistent
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer principalRepaymentInterval = 1;

    // Defaults to a fixed rate. hasFixedInterestSource compares against this same constant.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    // Null unless set. This field and the review count below are not copied by the LoanParameters
    // methods.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount = null;

    // Passed into LoanParameters alongside the rate source and copied back from it.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    private BigDecimal interestSpread;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestReviewDate;

    /**
     * The accrued interest that is to be deducted from the next repayment
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = BigDecimal.ZERO;

    // Has a getter and a setter only. No other method in this class reads it.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestAppliedDate = null;

    // Loaded through the guarantees fetch group rather than by default. As dependent elements,
    // guarantees are deleted along with their removal from the list or with the account.
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_GUARANTEES, logFieldsValuesOnCreate = true)
    private ArrayList<Guaranty> guarantees = null;

    /**
     * The tax rate
     */
    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal taxRate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastTaxRateReviewDate = null;

    /**
     * The accrued penalty that is to be deducted from the next repayment
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedPenalty = BigDecimal.ZERO;

    /**
     * The rate of penalty charged on this loan.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    /**
     * The method of applying the penalty rate to due amounts
     */
    @Persistent
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    /**
     * The set of operations that have been locked.
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)    
    private List<LoanAccountOperationType> lockedOperations;
    
    // No-argument constructor, which JDO needs to create instances when it loads rows.
    public LoanAccount() {
    }
    
    // Sets only the readable id. The encoded key is still generated on persist.
    public LoanAccount(String id) {
        this.id = id;
    }

    // A creation date that is already set is never overwritten. For example, touch(d1) then
    // touch(d2) leaves creation at d1 and last modified at d2.
    public void touch(Date date) {
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }


    @Override
    public String getEncodedKey() {
        return this.encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public Date getCreationDate() {
        return this.creationDate;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getDisbursementDate() {
        return this.disbursementDate;
    }

    public void setDisbursementDate(Date disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    @Override
    public AccountState getAccountState() {
        return this.accountState;
    }

    @Override
    public AccountState getAccountSubState() {
        return this.accountSubState;
    }

    // Changes only the main state and leaves any sub-state in place.
    public void setAccountState(AccountState accountState) {
        this.accountState = accountState;
    }

    public void setAccountSubState(AccountState accountSubState) {
        this.accountSubState = accountSubState;
    }

    /**
     * Marks this account as active and partially disbursed
     */
    public void setToPartiallyDisbursed() {
        // Sets ACTIVE first, then puts PARTIALLY_DISBURSED into the single sub-state slot,
        // replacing whatever sub-state was there, LOCKED included.
        setToActive();
        setAccountSubState(AccountState.PARTIALLY_DISBURSED);
    }

    /**
     * Marks this account as active
     */
    public void setToActive() {
        // Leaves the sub-state untouched, so a LOCKED or PARTIALLY_DISBURSED sub-state survives
        // activation.
        setAccountState(AccountState.ACTIVE);
    }

    /**
     * Marks this account as approved and sets its approved date
     */
    public void setToApproved(Date approvedDate) {
        // Sets both the state and the approved date, and keeps any sub-state.
        setAccountState(AccountState.APPROVED);
        setApprovedDate(approvedDate);
    }

    /**
     * Marks this account as partially created, when an error occurs during creation
     */
    public void setToPartial() {
        // Clears the sub-state together with the state change, so no lock or disbursement marker
        // is carried into a partial application.
        setAccountState(AccountState.PARTIAL_APPLICATION);
        setAccountSubState(null);
    }

    /**
     * Marks this account as pending approval, when account is first created.
     */
    public void setToPending() {
        // Also clears the sub-state, leaving a new application with no qualifier.
        setAccountState(AccountState.PENDING_APPROVAL);
        setAccountSubState(null);
    }

    /**
     * Marks this account's state to whichever state is passed in.
     */
    public void setToClosed(Date closureDate, AccountState closureReason) {
        // Accepts four reasons only: CLOSED, CLOSED_REJECTED, WITHDRAWN and CLOSED_WRITTEN_OFF.
        // Any other state throws a RuntimeException before anything changes. The chosen reason
        // becomes the main state, and the sub-state is left as it was.
        switch (closureReason) {
            case CLOSED:
            case CLOSED_REJECTED:
            case WITHDRAWN:
            case CLOSED_WRITTEN_OFF:
                setAccountState(closureReason);
                setClosedDate(closureDate);
                break;
            default:
                throw new RuntimeException("Invalid closure reason");
        }
    }

    /**
     * Marks this account's state to closed withdrawn and sets its closed date
     */
    public void setToClosedWithdrawn(Date closureDate) {
        // Closes with state CLOSED and then sets the WITHDRAWN sub-state, the form that
        // isClosedWithdrawn checks. Passing WITHDRAWN to setToClosed instead stores WITHDRAWN as
        // the main state and does not satisfy that check.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.WITHDRAWN);
    }

    /**
     * Marks this account's state to closed refinanced and sets its closed date
     */
    public void setToRefinanced(Date closureDate) {
        // Produces CLOSED plus REFINANCED, the exact pair that wasRefinanced tests.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.REFINANCED);
    }

    @Override
    public boolean isPartiallyDisbursed() {
        // True only when the sub-state is PARTIALLY_DISBURSED. A partially disbursed account that
        // is then locked reads false, because LOCKED has replaced the marker.
        return (accountSubState != null && accountSubState == AccountState.PARTIALLY_DISBURSED);
    }

    /**
     * Marks this account's state to closed rescheduled and sets its closed date
     */
    public void setToRescheduled(Date closureDate) {
        // Produces CLOSED plus RESCHEDULED, the exact pair that wasRescheduled tests.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.RESCHEDULED);
    }

    /**
     * Marks this account as active and overdue
     */
    public void setToInArrears(Date dateOfArrears) {
        // The arrears state still counts as active in isActive. The sub-state is not changed.
        setAccountState(AccountState.ACTIVE_IN_ARREARS);
        setLastSetToArrearsDate(dateOfArrears);
        
    }

    // Marks the lock through the sub-state only and keeps the main state, so an ACTIVE account
    // stays ACTIVE. This overload leaves lockedOperations as they were.
    public void setToLocked(Date lockDate) {
        setAccountSubState(AccountState.LOCKED);
        setLastLockedDate(lockDate);
    }

    /**
     * Sets the account to LOCKED and the corresponding list of locked account operations
     * 
     * @param lockDate
     * @param lockedOperations
     */
    public void setToLocked(final Date lockDate, final List<LoanAccountOperationType> lockedOperations) {
        // Sets the sub-state and date first, then replaces the locked operations list with the one
        // given.
        setToLocked(lockDate);
        setLockedOperations(lockedOperations);
    }

    public boolean isLocked() {
        // Checks only the sub-state, so locking does not depend on the main state.
        return accountSubState != null && accountSubState == AccountState.LOCKED;
    }
    
    public void setToUnlocked() {
        // Resets all three lock-related fields. A sub-state that LOCKED replaced earlier, such as
        // PARTIALLY_DISBURSED, is not restored.
        setAccountSubState(null);
        setLockedOperations(null);
        setLastLockedDate(null);
    }
    
    public boolean isUnlocked() {
        // True whenever there is no sub-state at all. For example, a CLOSED account with the
        // REFINANCED sub-state is neither locked nor unlocked here.
        return accountSubState == null;
    }
    

    @Override
    public String getProductTypeKey() {
        return this.productTypeKey;
    }

    public void setProductTypeKey(String loanProductTypeKey) {
        this.productTypeKey = loanProductTypeKey;
    }

    public String getLoanName() {
        return this.loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public Money getLoanAmount() {
        // Wraps the stored BigDecimal in a new Money on each call.
        return Money.from(loanAmount);
    }

    /**
     * @return the cumulative amount that will be disbursed with top-ups
     */
    public Money getTopUpAmount() {
        // Loan amount minus the current principal balance. For example, 1000 minus a principal
        // balance of 600 gives 400.
        return getLoanAmount().subtract(getPrincipalBalance());
    }

    // Applies the checks in order: a lock always refuses, approval always allows, a partially
    // disbursed active account allows, and otherwise an active account needs room left under the
    // loan amount. With tranches, that room also needs an undisbursed tranche.
    public boolean canBeDisbursed(Money capitalizedFeesAmount) {
        // consecutive disbursements cannot be created anymore for locked account
        if (isLocked()) {
            return false;
        }

        // first disbursement
        if (isApproved()) {
            return true;
        }

        // partial disbursement
        if (isActive() && isPartiallyDisbursed()) {
            return true;
        }

        // no partial disbursement, but still some amount available for disbursement
        if (isActive() && hasAvailableAmountForDisbursement(capitalizedFeesAmount)) {

            // no tranches
            if (!hasTranches()) {
                return true;
            }

            // there are tranches to disburse
            return getFirstTrancheToDisburse() != null;
        }

        return false;
    }

    /**
     * Returns true if the loan account is not partially disbursed and its total disbursed amount,
     * taking into account capitalized fees, is still less than the desired loan amount
     * 
     * @param capitalizedFeesAmount
     *            the amount of capitalized fees(which should be already included in the desired
     *            amount)
     */
    public boolean hasAvailableAmountForDisbursement(Money capitalizedFeesAmount) {
        // Capitalized fees are taken out of the disbursed total before it is compared. For
        // example, a disbursed amount of 1050 with fees of 50 counts as 1000, which is not less
        // than a loan amount of 1000, so the result is false.
        Money disbursedAmount = getDisbursedAmount().subtract(capitalizedFeesAmount);
        return (!isPartiallyDisbursed() && disbursedAmount.isLessThan(getLoanAmount()));
    }

    // Returns the next tranche's amount when one is left. Otherwise it returns the rest of the
    // loan amount, which also covers tranched loans whose tranches are all disbursed.
    public Money getAmountToDisburse() {
        // we have tranches
        if (hasTranches()) {
            LoanTranche tranche = getFirstTrancheToDisburse();
            if (tranche != null) {
                return tranche.getMoneyAmount();
            }
        }

        // return nontranched amount
        return getLoanAmount().subtract(getDisbursedAmount());
    }

    // Principal still owed plus principal repaid, which is all principal handed out so far. For
    // example, a balance of 700 and 300 paid give 1000.
    public Money getDisbursedAmount() {
        return getPrincipalBalance().add(getPrincipalPaid());
    }

    public void setLoanAmount(Money loanAmount) {
        // A null Money is stored as a null amount rather than as zero.
        this.loanAmount = loanAmount != null ? loanAmount.getAmount() : null;
    }

    /**
     * Sets the loan amount, keeping in mind that this can be <code>null</code>.
     * 
     * @param loanAmount
     *            The new loan amount
     */
    public void setLoanAmount(BigDecimal loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Money getPeriodicPayment() {
        return Money.from(periodicPayment);
    }

    public void setPeriodicPayment(BigDecimal newPeriodicPayment) {
        periodicPayment = newPeriodicPayment;
    }

    public void setPeriodicPayment(Money pmt) {
        periodicPayment = pmt != null ? pmt.getAmount() : null;
    }

    // Returns the live list held by the account, so changes to it change the account's tranches.
    public ArrayList<LoanTranche> getTranches() {
        return tranches;
    }

    /**
     * Returns the tranches that have not yet been disbursed
     * 
     */
    public List<LoanTranche> getNonDisbursedTranches() {
        // Delegates the filtering to LoanTrancheHelper, passing the field as it is, even when it
        // is null.
        return LoanTrancheHelper.getNonDisbursedTranches(this.tranches);
    }

    /**
     * Returns the tranches that have already been disbursed
     */
    public List<LoanTranche> getDisbursedTranches() {
        return LoanTrancheHelper.getDisbursedTranches(this.tranches);
    }

    /**
     * Get the first tranche that has not yet been disbursed, or null if all tranches have been
     * disbursed or if no tranches exist.
     * 
     * @return The first tranche that has not yet been disbursed, else null
     */
    public LoanTranche getFirstTrancheToDisburse() {

        // A null list and an empty list are treated the same.
        if (!hasTranches()) {
            return null;
        }

        // Walks the list in stored order and returns the first tranche not yet marked disbursed.
        for (LoanTranche tranche : tranches) {
            if (!tranche.isDisbursed()) {
                return tranche;
            }
        }
        return null;
    }

    public void setTranches(ArrayList<LoanTranche> tranches) {
        this.tranches = tranches;
    }

    public boolean hasTranches() {
        // True only for a non-null list with at least one element.
        return this.tranches != null && !this.tranches.isEmpty();
    }

    @Override
    public Money getPrincipalDue() {
        return Money.from(principalDue);
    }

    /**
     * Sets the principal due
     * 
     * @param m
     *            The amount which should be set as principal due
     */
    public void setPrincipalDue(BigDecimal m) {
        this.principalDue = m;
    }

    /**
     * Sets the principal due
     * 
     * @param m
     *            The amount which should be set as principal due
     */
    public void setPrincipalDue(Money m) {
        this.principalDue = m != null ? m.getAmount() : null;
    }

    @Override
    public Money getPrincipalBalance() {
        return Money.from(principalBalance);
    }

    public void setPrincipalBalance(Money amount) {
        this.principalBalance = amount != null ? amount.getAmount() : null;
    }

    public void setPrincipalBalance(BigDecimal amount) {
        this.principalBalance = amount;
    }

    @Override
    public Money getTotalDue() {
        // Adds the four raw due fields before wrapping the result. For example, principal 100,
        // interest 10, fees 5 and penalty 2 give a total due of 117.
        return Money.from(principalDue.add(interestDue).add(feesDue).add(penaltyDue));
    }

    public Money getTotalBalance() {
        // Produces the same sum as getBalance, but adds the raw fields before wrapping instead of
        // adding Money values.
        return Money.from(principalBalance.add(interestBalance).add(feesBalance).add(penaltyBalance));
    }

    @Override
    public Money getTotalPaid() {
        // Sums the four paid fields in the same way that getTotalDue sums the due fields.
        return Money.from(principalPaid.add(interestPaid).add(feesPaid).add(penaltyPaid));
    }

    public LoanParameters getLoanParameters() {

        // Unboxes repaymentInstallments with intValue, so that field must be non-null. The grace,
        // rate source and spread values are set after construction.
        LoanParameters loanParameters = new LoanParameters(getLoanAmount(), interestRate,
                repaymentInstallments.intValue(), repaymentPeriodCount, repaymentPeriodUnit,
                interestChargeFrequency, interestCalculationMethod, repaymentScheduleMethod,
                interestApplicationMethod, paymentMethod);
        loanParameters.setGraceType(gracePeriodType);
        loanParameters.setNumGraceInstallments(gracePeriod);
        loanParameters.setInterestRateSource(interestRateSource);
        loanParameters.setInterestSpread(interestSpread);

        return loanParameters;
    }

    // Copies the terms back one setter at a time. Fields that LoanParameters does not carry, such
    // as the due-dates method, the fixed days and the penalty settings, are left unchanged.
    public void setLoanParameters(LoanParameters loanParams) {

        setLoanAmount(loanParams.getLoanAmount());
        setInterestRate(loanParams.getInterestRate());
        setRepaymentPeriodCount(loanParams.getRepaymentPeriodCount());
        setRepaymentPeriodUnit(loanParams.getRepaymentPeriodUnit());
        setInterestChargeFrequency(loanParams.getInterestChargeFrequency());
        setRepaymentInstallments(loanParams.getNumInstallments());
        setGracePeriodType(loanParams.getGraceType());
        setGracePeriod(loanParams.getGraceLength());
        setInterestCalculationMethod(loanParams.getInterestCalculationMethod());
        setInterestRateSource(loanParams.getInterestRateSource());
        setInterestSpread(loanParams.getInterestSpread());
        setRepaymentScheduleMethod(loanParams.getRepaymentScheduleMethod());
        setInterestApplicationMethod(loanParams.getInterestApplicationMethod());
        setPaymentMethod(loanParams.getPaymentMethod());
    }

    @Override
    public Money getInterestBalance() {
        return Money.from(interestBalance);
    }

    public void setInterestBalance(Money amount) {
        this.interestBalance = amount != null ? amount.getAmount() : null;
    }

    @Override
    public Money getInterestDue() {
        return Money.from(interestDue);
    }

    public void setInterestDue(Money amount) {
        this.interestDue = amount != null ? amount.getAmount() : null;
    }

    public void setInterestDue(BigDecimal amount) {
        this.interestDue = amount;
    }

    @Override
    public Money getInterestPaid() {
        return Money.from(interestPaid);
    }

    public void setInterestPaid(Money amount) {
        this.interestPaid = amount != null ? amount.getAmount() : null;
    }

    public Money getFeesDue() {
        return Money.from(feesDue);
    }

    public void setFeesDue(Money amount) {
        this.feesDue = amount != null ? amount.getAmount() : null;
    }

    public void setFeesDue(BigDecimal amount) {
        this.feesDue = amount;
    }

    public Money getFeesPaid() {
        return Money.from(feesPaid);
    }

    public void setFeesPaid(Money amount) {
        this.feesPaid = amount != null ? amount.getAmount() : null;
    }

    public void setFeesPaid(BigDecimal amount) {
        this.feesPaid = amount;
    }

    public Money getPenaltyDue() {
        return Money.from(penaltyDue);
    }

    public void setPenaltyDue(Money amount) {
        this.penaltyDue = amount != null ? amount.getAmount() : null;
    }

    public void setPenaltyDue(BigDecimal amount) {
        this.penaltyDue = amount;
    }

    public Money getPenaltyPaid() {
        return Money.from(penaltyPaid);
    }

    public void setPenaltyPaid(Money amount) {
        this.penaltyPaid = amount != null ? amount.getAmount() : null;
    }

    public void setPrincipalPaid(Money newPrincipalPaid) {
        this.principalPaid = newPrincipalPaid != null ? newPrincipalPaid.getAmount() : null;
    }

    /**
     * Returns the total principal paid.
     * 
     * @return the principal paid
     */
    @Override
    public Money getPrincipalPaid() {
        return Money.from(principalPaid);
    }

    public LoanAccountBalances getBalances() {
        return new LoanAccountBalances(getPrincipalBalance(), getInterestBalance(),
                getFeesBalance(), getPenaltyBalance());
    }

    public LoanAccountBalances getAmountsPaid() {
        return new LoanAccountBalances(getPrincipalPaid(), getInterestPaid(), getFeesPaid(),
                getPenaltyPaid());
    }

    public Integer getRepaymentPeriodCount() {
        return this.repaymentPeriodCount;
    }

    public void setRepaymentPeriodCount(Integer repaymentPeriodCount) {
        this.repaymentPeriodCount = repaymentPeriodCount;
    }

    public RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return repaymentPeriodUnit;
    }

    public void setRepaymentPeriodUnit(RepaymentPeriodUnit repaymentPeriodUnit) {
        this.repaymentPeriodUnit = repaymentPeriodUnit;
    }

    public Integer getRepaymentInstallments() {
        return this.repaymentInstallments;
    }

    public void setRepaymentInstallments(Integer repaymentInstallments) {
        this.repaymentInstallments = repaymentInstallments;
    }

    public Integer getGracePeriod() {
        return this.gracePeriod;
    }

    public void setGracePeriod(Integer gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public BigDecimal getInterestRate() {
        return this.interestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    public InterestCalculationMethod getInterestCalculationMethod() {
        return this.interestCalculationMethod;
    }

    public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) {
        this.interestCalculationMethod = interestCalculationMethod;
    }

    public void setPaymentMethod(PaymentMethod method) {
        this.paymentMethod = method;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * @param interestApplicationMethod
     *            the interestApplicationMethod to set
     */
    public void setInterestApplicationMethod(InterestApplicationMethod interestApplicationMethod) {
        this.interestApplicationMethod = interestApplicationMethod;
    }

    /**
     * @return the interestApplicationMethod
     */
    public InterestApplicationMethod getInterestApplicationMethod() {
        return interestApplicationMethod;
    }

    public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
        this.repaymentScheduleMethod = repaymentScheduleMethod;
    }

    public RepaymentScheduleMethod getRepaymentScheduleMethod() {
        return repaymentScheduleMethod;
    }

    @Override
    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setInterestChargeFrequency(InterestChargeFrequency interestChargeFrequency) {
        this.interestChargeFrequency = interestChargeFrequency;
    }

    public InterestChargeFrequency getInterestChargeFrequency() {
        return interestChargeFrequency;
    }

    public void setGracePeriodType(GracePeriodType gracePeriodType) {
        this.gracePeriodType = gracePeriodType;
    }

    public GracePeriodType getGracePeriodType() {
        return this.gracePeriodType;
    }

    @Override
    public boolean isActive() {
        // Active includes the arrears state, so an account in arrears still passes the isActive
        // checks in canBeDisbursed.
        return this.accountState == AccountState.ACTIVE_IN_ARREARS
                || this.accountState == AccountState.ACTIVE;
    }

    public Boolean hasDisbursementDate() {
        // Returns a boxed Boolean that is never null.
        return getDisbursementDate() != null;
    }

    public Boolean hasNotes() {
        // A notes value made only of spaces counts as present, because only the empty string is
        // rejected.
        return getNotes() != null && !getNotes().isEmpty();
    }

    @Override
    public boolean isClosed() {
        // The closed rule belongs to AccountState.isClosedLoan, so which states count as closed is
        // decided there.
        return accountState.isClosedLoan();
    }

    public boolean isClosedObligationsMet() {
        // True only for CLOSED with no sub-state or with LOCKED. A closed account marked
        // withdrawn, refinanced or rescheduled returns false.
        return accountState == AccountState.CLOSED
                && (accountSubState == null || accountSubState == AccountState.LOCKED);
    }

    /**
     * @return <code>true</code> if the account was closed with an "withdrawn" account sub-state
     */
    @Override
    public boolean isClosedWithdrawn() {
        // Recognises only CLOSED with the WITHDRAWN sub-state, the pair set by
        // setToClosedWithdrawn.
        return accountState == AccountState.CLOSED && accountSubState != null
                && accountSubState == AccountState.WITHDRAWN;
    }

    /**
     * Whether this object has an expected disbursement date.
     */
    public boolean hasExpectedDisbursementDate() {
        // Goes through the getter, so for a tranched loan the answer depends on the tranche dates
        // rather than on the stored field.
        return getExpectedDisbursementDate() != null;
    }

    /**
     * Set the closedDate of this Account to the given date.
     * 
     * @param closedDate
     */
    protected void setClosedDate(Date closedDate) {
        // Protected, so public callers close accounts through setToClosed, which checks the
        // closure reason.
        this.closedDate = closedDate;
    }

    public void reActivate() {
        // Restores ACTIVE and clears the closed date. Any sub-state, such as REFINANCED, is left
        // in place.
        this.accountState = AccountState.ACTIVE;
        this.closedDate = null;
    }

    public Date getClosedDate() {
        return closedDate;
    }
    
    public void setLastLockedDate(Date lastLockedDate) {
        this.lastLockedDate = lastLockedDate;
    }

    public Date getLastLockedDate() {
        return this.lastLockedDate;
    }


    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        this.expectedDisbursementDate = expectedDisbursementDate;
    }

    public Date getExpectedDisbursementDate() {
        // Without tranches the stored field is returned. With tranches the field is ignored and
        // the date of the first undisbursed tranche is used, or null once every tranche is
        // disbursed.
        if (!hasTranches()) {
            return expectedDisbursementDate;
        }

        for (LoanTranche tranche : this.tranches) {
            if (!tranche.isDisbursed()) {
                return tranche.getExpectedDisbursementDate();
            }
        }

        // the entire loan has been disbursed
        return null;
    }

    /**
     * The date on which the loan's payments were set to bad standing due to non-payment.
     */
    public void setLastSetToArrearsDate(Date lastSetToBadStandingDate) {
        this.lastSetToArrearsDate = lastSetToBadStandingDate;
    }

    public Date getLastSetToArrearsDate() {
        return lastSetToArrearsDate;
    }

    @Override
    public void setClientAccountHolderKey(String encodedKey) {
        // Sets the key and the CLIENT type together, so the holder type matches the key.
        this.accountHolderKey = encodedKey;
        this.accountHolderType = AccountHolderType.CLIENT;
    }

    @Override
    public void setGroupAccountHolderKey(String encodedKey) {
        // Sets the key and the GROUP type together.
        this.accountHolderKey = encodedKey;
        this.accountHolderType = AccountHolderType.GROUP;
    }

    @Override
    public AccountHolder getAccountHolder() {
        // Builds a new AccountHolder from the two fields on each call.
        return new AccountHolder(this.accountHolderKey, this.accountHolderType);
    }

    // Changes only the key. The type must be set separately to stay consistent.
    public void setAccountHolderKey(String accountHolderKey) {
        this.accountHolderKey = accountHolderKey;
    }

    @Override
    public String getAccountHolderKey() {
        return this.accountHolderKey;
    }

    @Override
    public AccountHolderType getAccountHolderType() {
        return this.accountHolderType;
    }

    public void setAccountHolderType(AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    @Override
    public Boolean isInArrears() {
        // Compares only the main state, so a locked account in arrears still reports true.
        return this.accountState == AccountState.ACTIVE_IN_ARREARS;
    }

    @Override
    public String getAssignedUserKey() {
        return this.assignedUserKey;
    }

    @Override
    public void setAssignedUserKey(String assignedUserKey) {
        this.assignedUserKey = assignedUserKey;
    }

    @Override
    public String getAssignedBranchKey() {
        return this.assignedBranchKey;
    }

    @Override
    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    @Override
    public String getSearchName() {
        // Joins the name, a space and the id. For example, name "Home" with id "AB12" gives "Home
        // AB12".
        String searchName = "";
        searchName += getLoanName();
        searchName += " ";
        searchName += getId();

        return searchName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LoanGroup getLoanGroup() {
        return loanGroup;
    }

    public void setLoanGroup(LoanGroup loanGroup) {
        this.loanGroup = loanGroup;
    }

    public boolean belongsToLoanGroup() {
        return loanGroup != null;
    }

    public Money getPrincipalBalanceOutstanding() {
        // A closed account reports zero whatever balance is still stored. The other per-element
        // outstanding getters below follow the same rule.
        return isClosed() ? Money.zero() : getPrincipalBalance();
    }

    public Money getInterestBalanceOutstanding() {
        return isClosed() ? Money.zero() : getInterestBalance();
    }

    public Money getFeesBalanceOutstanding() {
        return isClosed() ? Money.zero() : getFeesBalance();
    }

    public Money getPenaltyBalanceOutstanding() {
        return isClosed() ? Money.zero() : getPenaltyBalance();
    }

    @Override
    public Money getTotalBalanceOutstanding() {
        // Closed accounts report zero. Otherwise the four balances are summed through getBalance.
        return isClosed() ? Money.zero() : getBalance();
    }

    public void setRescheduledAccountKey(String originalAccountKey) {
        this.rescheduledAccountKey = originalAccountKey;
    }

    public String getRescheduledAccountKey() {
        return this.rescheduledAccountKey;
    }

    public boolean wasRefinanced() {
        // True only for the CLOSED and REFINANCED pair that setToRefinanced writes.
        return this.accountState == AccountState.CLOSED
                && this.accountSubState != null
                && this.accountSubState == AccountState.REFINANCED;
    }

    public boolean wasRescheduled() {
        return this.accountState == AccountState.CLOSED
                && this.accountSubState != null
                && this.accountSubState == AccountState.RESCHEDULED;
    }

    /**
     * @return true if account has an activation transaction set
     */
    public boolean wasActivated() {
        // Depends only on the activation transaction key, not on the account state.
        return this.activationTransactionKey != null;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        this.approvedDate = approvedDate;
    }

    @Override
    public void setAssignedCentreKey(String centerKey) {
        this.assignedCentreKey = centerKey;
    }

    @Override
    public String getAssignedCentreKey() {
        return this.assignedCentreKey;
    }

    public void setMigrationEvent(DataMigrationEvent event) {
        this.migrationEvent = event;
    }

    public DataMigrationEvent getMigrationEvent() {
        return migrationEvent;
    }

    @Override
    public String getName() {
        return loanName;
    }

    @Override
    public Money getBalance() {
        // Sum of the four balances without any accrued amounts. For example, principal 400,
        // interest 50, fees 10 and penalty 5 give 465.
        return getPrincipalBalance().add(getInterestBalance()).add(getFeesBalance()).add(
                getPenaltyBalance());
    }
    
    public Money getBalanceWithAccruedAmounts() {
        // Adds accrued interest and accrued penalty to the balance. For example, a balance of 500
        // with 12 accrued interest and 3 accrued penalty gives 515.
        return getBalance().add(getAccruedInterest()).add(getAccruedPenalty());
    }

    public Money getBalance(RepaymentAllocationElement element) {
        // Maps each of the four allocation elements to its balance getter. Any other element value
        // returns null.
        switch (element) {
            case PRINCIPAL: {
                return getPrincipalBalance();
            }
            case INTEREST: {
                return getInterestBalance();
            }
            case FEE: {
                return getFeesBalance();
            }
            case PENALTY: {
                return getPenaltyBalance();
            }
            default:
                return null;
        }
    }

    public Money getBalanceWithAccruedAmount(RepaymentAllocationElement element) {
        // Only interest and penalty have accrued amounts added. Principal and fee balances are
        // returned as stored.
        switch (element) {
            case PRINCIPAL: {
                return getPrincipalBalance();
            }
            case INTEREST: {
                return getInterestBalance().add(getAccruedInterest());
            }
            case FEE: {
                return getFeesBalance();
            }
            case PENALTY: {
                return getPenaltyBalance().add(getAccruedPenalty());
            }
            default:
                return null;
        }
    }

    // Any element other than the four listed is ignored, and nothing is written.
    public void setBalance(RepaymentAllocationElement element, Money newBalance) {
        switch (element) {
            case PRINCIPAL: {
                setPrincipalBalance(newBalance);
                break;
            }
            case INTEREST: {
                setInterestBalance(newBalance);
                break;
            }
            case FEE: {
                setFeesBalance(newBalance);
                break;
            }
            case PENALTY: {
                setPenaltyBalance(newBalance);
                break;
            }
            default:
                break;
        }
    }

    // Returns null for elements other than principal, interest, fee and penalty.
    public Money getDueAmount(RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL: {
                return getPrincipalDue();
            }
            case INTEREST: {
                return getInterestDue();
            }
            case FEE: {
                return getFeesDue();
            }
            case PENALTY: {
                return getPenaltyDue();
            }
            default:
                return null;
        }
    }

    public void setDueAmount(RepaymentAllocationElement element, Money amount) {
        // Unlike the Money setters, a null amount here is stored as zero.
        setDueAmount(element, amount == null ? BigDecimal.ZERO : amount.getAmount());
    }

    // Sends the amount to the matching due setter and ignores unknown elements.
    public void setDueAmount(RepaymentAllocationElement element, BigDecimal amount) {
        switch (element) {
            case PRINCIPAL: {
                setPrincipalDue(amount);
                break;
            }
            case INTEREST: {
                setInterestDue(amount);
                break;
            }
            case FEE: {
                setFeesDue(amount);
                break;
            }
            case PENALTY: {
                setPenaltyDue(amount);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
    public Boolean isPendingApproval() {
        return this.accountState == AccountState.PENDING_APPROVAL;
    }

    @Override
    public Boolean isApproved() {
        return this.accountState == AccountState.APPROVED;
    }

    public Boolean isPartialApplication() {
        return this.accountState == AccountState.PARTIAL_APPLICATION;
    }

    // Written with the full interface name so that it reaches the Type nested in the Account
    // interface.
    @Override
    public com.valbetra.accounts.shared.model.Account.Type getBaseType() {
        return com.valbetra.accounts.shared.model.Account.Type.LOAN;
    }

    @Override
    public ProductType getProductType() {
        return ProductType.LOAN;
    }

    public void setFirstRepaymentDate(Date firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    public Date getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    // Fills the non-stored arrears day count, which lasts only as long as this instance.
    public void setDaysInArrears(Integer daysInBadStanding) {
        this.daysInArrears = daysInBadStanding;
    }

    public Integer getDaysInArrears() {
        return daysInArrears;
    }

    public void setLastAccountAppraisalDate(Date lastAccountAppraisalDate) {
        this.lastAccountAppraisalDate = lastAccountAppraisalDate;
    }

    public Date getLastAccountAppraisalDate() {
        return lastAccountAppraisalDate;
    }

    public void setPrincipalRepaymentInterval(Integer principalRepaymentInterval) {
        this.principalRepaymentInterval = principalRepaymentInterval;
    }

    public Integer getPrincipalRepaymentInterval() {
        return principalRepaymentInterval;
    }

    @Override
    public AccountState getState() {
        return getAccountState();
    }

    public void setInterestRateSource(InterestRateSource interestRateSource) {
        this.interestRateSource = interestRateSource;
    }

    public InterestRateSource getInterestRateSource() {
        return interestRateSource;
    }

    public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
        this.interestRateReviewUnit = interestRateReviewUnit;
    }

    public InterestRateReviewUnit getInterestRateReviewUnit() {
        return interestRateReviewUnit;
    }

    public void setInterestRateReviewCount(Integer interestRateReviewCount) {
        this.interestRateReviewCount = interestRateReviewCount;
    }

    public Integer getInterestRateReviewCount() {
        return interestRateReviewCount;
    }

    public void setInterestSpread(BigDecimal interestSpread) {
        this.interestSpread = interestSpread;
    }

    public BigDecimal getInterestSpread() {
        return interestSpread;
    }

    public void setLastInterestReviewDate(Date lastInterestRateChangedDate) {
        this.lastInterestReviewDate = lastInterestRateChangedDate;
    }

    public Date getLastInterestReviewDate() {
        return lastInterestReviewDate;
    }

    /**
     * Indicates whether the source of the interest rate is fixed for the entire length of the
     * account lifetime.
     * 
     * @return the boolean value indicating whether the account has a fixed interest source
     */
    public boolean hasFixedInterestSource() {
        return this.interestRateSource == InterestRateSource.FIXED_INTEREST_RATE;
    }

    /**
     * Whether the account has a balance owed for any element
     */
    public boolean hasPositiveBalance() {
        // True if any one of the four balances is positive. Accrued amounts are not considered.
        return this.getPrincipalBalance().isPositive() || this.getInterestBalance().isPositive()
                || this.getPenaltyBalance().isPositive() || this.getFeesBalance().isPositive();
    }

    public Money getAccruedInterest() {
        return Money.from(accruedInterest);
    }

    public void setAccruedInterest(Money accruedInterest) {
        this.accruedInterest = accruedInterest != null ? accruedInterest.getAmount() : null;
    }

    public void setLastInterestAppliedDate(Date lastInterestAppliedDate) {
        this.lastInterestAppliedDate = lastInterestAppliedDate;
    }

    public Date getLastInterestAppliedDate() {
        return lastInterestAppliedDate;
    }

    public Money getFeesBalance() {
        return Money.from(feesBalance);
    }

    public void setFeesBalance(Money feesBalance) {
        this.feesBalance = feesBalance != null ? feesBalance.getAmount() : null;
    }

    public void setFeesBalance(BigDecimal feesBalance) {
        this.feesBalance = feesBalance;
    }

    public Money getPenaltyBalance() {
        return Money.from(penaltyBalance);
    }

    public void setPenaltyBalance(Money penaltyBalance) {
        this.penaltyBalance = penaltyBalance != null ? penaltyBalance.getAmount() : null;
    }

    public boolean isDynamic() {
        // Compares with ==, so a null schedule method makes this method and isFixed both false.
        return getRepaymentScheduleMethod() == RepaymentScheduleMethod.DYNAMIC;
    }

    public boolean isFixed() {
        return getRepaymentScheduleMethod() == RepaymentScheduleMethod.FIXED;
    }

    public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
        this.scheduleDueDatesMethod = scheduleDueDatesMethod;
    }

    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        return scheduleDueDatesMethod;
    }

    public boolean hasCustomSchedule() {
        return hasCustomSchedule;
    }

    public void setHasCustomSchedule(boolean hasCustomSchedule) {
        this.hasCustomSchedule = hasCustomSchedule;
    }

    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        this.fixedDaysOfMonth = fixedDaysOfMonth;
    }

    public ArrayList<Integer> getFixedDaysOfMonth() {
        return fixedDaysOfMonth;
    }

    public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
        this.shortMonthHandlingMethod = shortMonthHandlingMethod;
    }

    public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
        return shortMonthHandlingMethod;
    }

    public RepaymentScheduleParameters getRepaymentScheduleParameters() {
        RepaymentScheduleParameters repaymentScheduleParameters = null;
        // Builds parameters only for the FIXED_DAYS_OF_MONTH and INTERVAL methods. Any other
        // method leaves the result null.
        switch (scheduleDueDatesMethod) {
            case FIXED_DAYS_OF_MONTH:
                repaymentScheduleParameters = new RepaymentScheduleParameters(this.fixedDaysOfMonth,
                        this.shortMonthHandlingMethod);
                break;
            case INTERVAL:
                repaymentScheduleParameters = new RepaymentScheduleParameters(
                        this.repaymentPeriodCount, this.repaymentPeriodUnit);
                break;
            default:
                break;
        }

        return repaymentScheduleParameters;

    }

    public void setGuarantees(ArrayList<Guaranty> guarantees) {
        this.guarantees = guarantees;
    }

    public ArrayList<Guaranty> getGuarantees() {
        // Never returns null. When the field is null, a new empty list is returned that is not
        // attached to the account, so additions to it are kept only after passing it to
        // setGuarantees.
        return guarantees == null ? new ArrayList<Guaranty>() : guarantees;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setLastTaxRateReviewDate(Date lastTaxRateChangedDate) {
        this.lastTaxRateReviewDate = lastTaxRateChangedDate;
    }

    public Date getLastTaxRateReviewDate() {
        return lastTaxRateReviewDate;
    }

    public boolean hasInterestAppliedOnRepayment() {
        // Relies on interestApplicationMethod being set. The method object itself decides whether
        // interest is applied on repayment.
        return this.getInterestApplicationMethod().isOnRepayment();
    }

    public boolean hasInterestAppliedOnDisbursement() {
        // Same precondition as the repayment check. The decision is made by the method object's
        // disbursement test.
        return this.getInterestApplicationMethod().isOnDisbursement();
    }

    public BigDecimal getPenaltyRate() {
        return this.penaltyRate;
    }

    public void setPenaltyRate(BigDecimal penaltyRate) {
        this.penaltyRate = penaltyRate;
    }

    /**
     * @return the loanPenaltyCalculationMethod
     */
    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        return loanPenaltyCalculationMethod;
    }

    /**
     * @param loanPenaltyCalculationMethod
     *            the loanPenaltyCalculationMethod to set
     */
    public void setLoanPenaltyCalculationMethod(
            LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        this.loanPenaltyCalculationMethod = loanPenaltyCalculationMethod;
    }

    public Money getAccruedPenalty() {
        return Money.from(accruedPenalty);
    }

    public void setAccruedPenalty(Money accruedPenalty) {
        this.accruedPenalty = accruedPenalty != null ? accruedPenalty.getAmount() : null;
    }


    public String getActivationTransactionKey() {
        return activationTransactionKey;
    }


    public void setActivationTransactionKey(String activationTransactionKey) {
        this.activationTransactionKey = activationTransactionKey;
    }

    @Override
    public AccountState getSubState() {
        return getAccountSubState();
    }
    
    @Override
    public String getOwnerKey() {
        // The owner is the account holder, so the owner and holder accessors read the same two
        // fields.
        return this.accountHolderKey;
    }

    @Override
    public AccountHolderType getOwnerType() {
        return this.accountHolderType;
    }

    @Override
    public boolean isDormant() {
        //not supported for Loan Accounts
        return false;
    }

    @Override
    public LoanType getLoanType() {
        // Only the CLIENT holder type gives INDVIDUAL. Every other value, GROUP or null, gives
        // PURE_GROUP.
        if (accountHolderType == AccountHolderType.CLIENT) {
            return LoanType.INDVIDUAL;
        } else {
            return LoanType.PURE_GROUP;
        }
    }

    @Override
    public String getLineOfCreditKey() {
        return lineOfCreditKey;
    }

    @Override
    public void setLineOfCreditKey(String lineOfCreditKey) {
        this.lineOfCreditKey = lineOfCreditKey;
    }

    @Override
    public Money getConsumedLineOfCreditAmount() {
        // The whole loan amount counts against the line of credit, not just the part disbursed so
        // far.
        return getLoanAmount();
    }

    @Override
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
        // Identifies the account to the line of credit by its encoded key, which is null until the
        // account is stored.
        return new LineOfCreditAccountInfo(getEncodedKey(), ProductType.LOAN);
    }

    @Override
    public Date getStartDate() {
        // Reads the stored expected date directly, not through getExpectedDisbursementDate, so
        // tranche dates are not used here.
        return this.disbursementDate != null ? this.disbursementDate : this.expectedDisbursementDate;
    }

    @Override
    public boolean hasLineOfCredit() {
        // Delegates the emptiness test on the key to StringUtils.isEmpty.
        return !StringUtils.isEmpty(getLineOfCreditKey());
    }

    /**
     * @return the lockedOperations
     */
    public List<LoanAccountOperationType> getLockedOperations() {
        return lockedOperations;
    }

    /**
     * @param lockedOperations the lockedOperations to set
     */
    public void setLockedOperations(List<LoanAccountOperationType> lockedOperations) {
        // Replaces the list reference without copying it. setToUnlocked passes null here.
        this.lockedOperations = lockedOperations;
    }

}
