package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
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
import javax.jdo.spi.Detachable;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.StateManager;

/**
 * The full fetch group loads both the guarantees and the funds collections, which are left out of
 * the default load.
 */
@FetchGroups( {
        @FetchGroup( name = LoanAccount.GUARANTEES_FETCH_GROUP, members = {
            @Persistent( name = "guarantees")
        }),
        @FetchGroup( name = LoanAccount.FUNDS_FETCH_GROUP, members = {
            @Persistent( name = "funds")
        }),
        @FetchGroup( name = LoanAccount.FULL_FETCH_GROUP, fetchGroups= {
        LoanAccount.GUARANTEES_FETCH_GROUP, LoanAccount.FUNDS_FETCH_GROUP
    }, members = {})
})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, Detachable,
        javax.jdo.spi.PersistenceCapable {

    /**
     * Default serialization id.
     */
    private static final long serialVersionUID = -3599020556639776419L;

    /** Name of the Guarantees Fetch Group */
    public static final String GUARANTEES_FETCH_GROUP = "guarantees";

    /** Name of the Funds Fetch Group */
    public static final String FUNDS_FETCH_GROUP = "funds";

    /** Name of the Full Fetch Group */
    public static final String FULL_FETCH_GROUP = "full_fetch_group";

    /**
     * The encoded key (UUID) of this account
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The unique id of this account
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    // A null holder key is rejected with an exception when the account is persisted, so the key
    // and type must be set before saving.
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    // Null is rejected on persist, the same as for the holder key.
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    /**
     * The date and time of creation
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date creationDate;

    // Set together with the APPROVED state by setToApproved.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    /**
     * The date and time of the last modification
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date lastModifiedDate;

    /**
     * The actual disbursement date of this loan.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date disbursementDate;

    // When the referenced loan transaction is deleted, the database sets this key to null rather
    // than blocking the delete.
    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.FIRST_REPAYMENT_DATE)
    private Date firstRepaymentDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.DISBURSEMENT_DATE)
    private Date expectedDisbursementDate;

    // Set by setToInArrears.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    // Not stored; it holds only a value computed at runtime and is lost when the object is
    // reloaded.
    @NotPersistent
    private Integer daysInArrears = null;

    // Set by setToClosed and the closing helpers that call it.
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

    /**
     * The account state of the loan account.
     */
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    /**
     * The account sub state of the loan account.
     */
    @Persistent
    private AccountState accountSubState = null;

    // Points to another row of the same LOANACCOUNT table; deleting that account sets this key to
    // null.
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;

    /**
     * The product type key used to define this loan
     */
    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    /**
     * May optionally belong to a line of credit
     */
    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;

    /**
     * The name of the loan
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;

    /*
     * Loan specific values
     */

    /**
     * Principal amount for this loan.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);

    /**
     * The periodic payment
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);


    /***
     * Installment tranches.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private ArrayList<LoanTranche> tranches = null;


    // The amounts below are kept as stored totals with scale 10. Their relationship, such as
    // balance against due and paid, is not enforced in this class.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);


    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);


    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);


    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestBalance = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesBalance = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyBalance = new BigDecimal(0);


    /**
     * Determines the way the repayment due dates are computed. It is set to INTERVAL by default
     */
    @Persistent
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;


    /**
     * Whether this account has a custom repayment schedule
     */
    @Persistent
    private boolean hasCustomSchedule = false;


    // The unit for repaymentPeriodCount; for example a count of 2 with WEEKS means one repayment
    // every two weeks.
    public enum RepaymentPeriodUnit {
        /**
         * Days
         */
        DAYS,
        /**
         * Weeks
         */
        WEEKS,
        /**
         * Months
         */
        MONTHS,
        /**
         * Years
         */
        YEARS
    }

    /** The number of periods between repayments (days, weeks, months, years) */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer repaymentPeriodCount;

    /** The unit type for repayment period (days, weeks, months, years) */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private RepaymentPeriodUnit repaymentPeriodUnit;


    /**
     * if repayment unit is months and we set repayment dates to fixed dates of the month, this field holds these given
     * days
     */
    @Persistent(defaultFetchGroup = "true")
    private ArrayList<Integer> fixedDaysOfMonth = null;


    /**
     * if repayment unit is months and repayment date for that month is not available due to the month being short
     * (e.g. Feb 30), then this represents the way we move that due date, either to the first of the next month (even
     * though that may be in a few days, instead of a month) or move that due date to the last day of that same month
     */
    @Persistent
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;


    /**
     * Number of repayment installments
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private Integer repaymentInstallments = new Integer(0);


    /**
     * Number of grace (interest-only) installments. (Interest-only define how many installments will have only interest)
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD)
    private Integer gracePeriod = new Integer(0);


    /**
     * Grace Period type
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = null;


    /**
     * Interest rate charged (as percentage)
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;


    /**
     * The list of values of custom fields attached to this account.
     */
    @NotPersistent
    List<CustomFieldValue> customFieldValues;


    // ANNUALIZED is returned as the default by getDefaultInterestChargeFrequency; the field itself
    // starts as null and does not get this default on its own.
    public enum InterestChargeFrequency {
        ANNUALIZED, // once a year
        EVERY_MONTH, EVERY_FOUR_WEEKS, EVERY_WEEK, EVERY_DAY;

        /**
         * Returns ANNUALIZED.
         */
        public static InterestChargeFrequency getDefaultInterestChargeFrequency() {
            return ANNUALIZED;
        }
    }

    /**
     * Interest charge frequency
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private InterestChargeFrequency interestChargeFrequency;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;


    /**
     * Repayment Schedule Generation method
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LENDING_METHODOLOGY)
    private RepaymentScheduleMethod repaymentScheduleMethod;

    /**
     * Payment methodology
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod;

    /**
     * Whether interest should be accrued or due at end of period when not paid
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_APPLICATION_METHOD)
    private InterestApplicationMethod interestApplicationMethod;


    /**
     * The key of the {@link User} this {@link LoanAccount} is assigned to
     */
    @ForeignKey(name = "LOANTACCOUNT_FK6", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    /**
     * The key of the {@link Branch} this {@link LoanAccount} is assigned to
     */
    @ForeignKey(name = "LOANTACCOUNT_FK5", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    /**
     * The {@link LoanGroup} referenced by this {@link LoanAccount}
     */
    @Persistent(defaultFetchGroup = "false")
    private LoanGroup loanGroup = null;


    // Stored as long text and loaded with the default fetch group, so every load of the account
    // reads it.
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;


    // Deleting the referenced centre sets this key to null.
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;


    /**
     * The migration event this loan account was created by. Used by Data Migration.
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * The loan account's principal repayment interval, rather than assuming once each period
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer principalRepaymentInterval = 1;


    /**
     * The source of the interest rate of the loan
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;



    /**
     * The unit of time after which the interest rate is reviewed
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit = null;


    /**
     * The number of interestRateReviewUnits after which the interest rate should be reviewed for possible change
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount = null;


    /**
     * Defines the interest spread over an assigned interest rate feed (index rate)
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    private BigDecimal interestSpread;


    /**
     * Defines the interest spread for the part paid by an investor given that some of the amount was provided by one or
     * more investors.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INVESTOR_INTEREST_SPREAD)
    private BigDecimal investorInterestSpread = null;


    /**
     * The last time we reviewed the interest rate
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date lastInterestReviewDate;


    /**
     * Total interest already accrued
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = BigDecimal.ZERO;


    /**
     * The date of the last interest application
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date lastInterestAppliedDate = null;


    /**
     * List of guaranties provided for this loan account
     */
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_GUARANTEES, logFieldsValuesOnCreate = true)
    @Persistent(mappedBy = "loanAccount")
    private ArrayList<Guaranty> guarantees = null;


    /**
     * List of funds provided by investors for this loan account
     */
    @Element(dependent = "true")
    @Persistent(mappedBy = "loanAccount")
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_INVESTOR_FUNDS, logFieldsValuesOnCreate = true)
    private List<InvestorFund> funds = null;


    /**
     * The tax rate of the loan
     */
    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal taxRate = null;


    /**
     * The last time we reviewed the tax rate amount
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastTaxRateReviewDate = null;

    /**
     * Total penalty already accrued
    */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedPenalty = BigDecimal.ZERO;

    /**
     * The penalty rate
    */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    /**
     * The penalty calculation method used for loan accounts.
    */
    @Persistent
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;


    /**
     * Operations on this account that are denied until this account is unlocked
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    // JDO enhancement state: the state manager and flags are transient so they never travel with a
    // serialized copy, while jdoDetachedState is kept so a detached instance can be reattached.
    protected transient StateManager jdoStateManager;
    protected transient byte jdoFlags;
    protected Object[] jdoDetachedState;
    // Per-field metadata arrays indexed in the same order as jdoFieldNames; adding or reordering
    // persistent fields changes these indexes.
    private static final byte[] jdoFieldFlags;
    private static final Class jdoPersistenceCapableSuperclass;
    private static final Class[] jdoFieldTypes;
    private static final String[] jdoFieldNames = __jdoFieldNamesInit();
    private static final int jdoInheritedFieldCount;

    // Registers the persistence metadata of this class with the JDO implementation
    static {
        // The order of these initializers matters only in that all must finish before
        // registerClass below reads them; jdoFieldNames is already set by its own field
        // initializer.
        jdoFieldTypes = __jdoFieldTypesInit();
        jdoFieldFlags = __jdoFieldFlagsInit();
        jdoInheritedFieldCount = __jdoGetInheritedFieldCount();
        jdoPersistenceCapableSuperclass = __jdoPersistenceCapableSuperclassInit();
        // Registers this class's field names, types and flags with the JDO helper so the
        // persistence layer can manage instances without reflection; the four static fields above
        // must be assigned before this call, which is why they come first in this block.
        JDOImplHelper.registerClass(___jdo$loadClass("com.valbetra.loans.shared.model.LoanAccount"), jdoFieldNames,
                jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new LoanAccount());
    }


    // A no-argument constructor is needed by JDO; the static block also creates one instance
    // through it when registering the class.
    public LoanAccount() {}

    // Sets only the id; the encoded key is generated on persist.
    public LoanAccount(String id) {
        this.id = id;
    }


    /**
     * Sets the creation date if not yet set, and the last modified date
     *
     * @param date the date to record
     */
    public void touch(Date date) {
        // Only the first touch records the creation date; later calls leave it alone and update
        // only the last modified date, so calling touch on every save keeps the original creation
        // time.
        if (jdoGetcreationDate(this) == null) {
            jdoSetcreationDate(this, date);
        }
        // The last modified date is always overwritten, even on the first touch, so a new account
        // ends with both dates equal to the given date.
        jdoSetlastModifiedDate(this, date);
    }


    /**
     * Get the encodedKey (UUID for this Entry)
     *
     * @return the encodedKey
     */
    @Override
    public String getEncodedKey() {
        // Reads through the JDO accessor so a lazily loaded or detached value is handled by the
        // persistence layer.
        return jdoGetencodedKey(this);
    }


    /**
     * Set the encodedKey
     *
     * @param encodedKey the encodedKey to set
     */
    public void setEncodedKey(String encodedKey) {
        // Writes through the JDO accessor so the change is tracked.
        jdoSetencodedKey(this, encodedKey);
    }


    /*
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        // Returns an empty string for a new account unless an id is set.
        return jdoGetid(this);
    }


    /**
     * Set the creation date.
     */
    public void setCreationDate(Date creationDate) {
        // Overwrites any existing value, unlike touch.
        jdoSetcreationDate(this, creationDate);
    }


    /**
     * Fetch the creation date
     *
     * @return the creation date
     */
    @Override
    public Date getCreationDate() {
        // Null until the account is touched or a date is set explicitly.
        return jdoGetcreationDate(this);
    }


    /**
     * Fetch the date and time of the last modification
     *
     * @return the last modified date
     */
    public Date getLastModifiedDate() {
        // Null until the account is touched or a date is set explicitly.
        return jdoGetlastModifiedDate(this);
    }


    /**
     * Set the last modified date
     *
     * @param lastModifiedDate the last modified date
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Overwrites the value directly without changing the creation date.
        jdoSetlastModifiedDate(this, lastModifiedDate);
    }


    /**
     * Fetch the disbursement date
     *
     * @return the disbursement date
     */
    public Date getDisbursementDate() {
        // Null until the loan is disbursed; see getDisbursementDateOrExpectedDisbursementDate for
        // a fallback.
        return jdoGetdisbursementDate(this);
    }

    /**
     * returns whichever disbursement date is available
     * (prioritized on disbursement date)
     */
    public Date getDisbursementDateOrExpectedDisbursementDate() {
        // Reads the disbursement date twice through the JDO accessor; when it is null the expected
        // disbursement date is returned instead, which may itself be null.
        return jdoGetdisbursementDate(this) != null ? jdoGetdisbursementDate(this)
                : jdoGetexpectedDisbursementDate(this);
    }

    /**
     * Set the disbursement date
     *
     * @param disbursementDate the disbursement date
     */
    public void setDisbursementDate(Date disbursementDate) {
        // Writes through the JDO accessor so the change is tracked.
        jdoSetdisbursementDate(this, disbursementDate);
    }

    /**
     * @return the account state
     */
    @Override
    public AccountState getAccountState() {
        // Starts as PENDING_APPROVAL for a new account.
        return jdoGetaccountState(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountState getAccountSubState() {
        // Null means unlocked and fully disbursed.
        return jdoGetaccountSubState(this);
    }

    /**
     * @param accountState the account state
     */
    public void setAccountState(AccountState accountState) {
        // No transition is checked here; any state is accepted.
        jdoSetaccountState(this, accountState);
    }

    /**
     * Set the account sub state
     * 
     * @param accountSubState The sub account state
     */
    public void setAccountSubState(AccountState accountSubState) {
        // Null clears locks and disbursement markers.
        jdoSetaccountSubState(this, accountSubState);
    }


    // Sets the main state to ACTIVE and marks the partial disbursement through the sub state, so
    // isPartiallyDisbursed checks the sub state, not the main state.
    public void setToPartiallyDisbursed() {
        this.setToActive();
        this.setAccountSubState(AccountState.PARTIALLY_DISBURSED);
    }

    // Leaves the sub state untouched, so a LOCKED or PARTIALLY_DISBURSED sub state survives this
    // call.
    public void setToActive() {
        this.setAccountState(AccountState.ACTIVE);
    }

    // Records the approval date along with the state; the sub state is not cleared here.
    public void setToApproved(Date approvedDate) {
        this.setAccountState(AccountState.APPROVED);
        this.setApprovedDate(approvedDate);
    }

    // Clears the sub state so no lock or partial disbursement marker carries over into the
    // application state.
    public void setToPartial() {
        this.setAccountState(AccountState.PARTIAL_APPLICATION);
        this.setAccountSubState(null);
    }

    // Like setToPartial, this resets the sub state to null, so a pending account always reports
    // isUnlocked as true.
    public void setToPending() {
        this.setAccountState(AccountState.PENDING_APPROVAL);
        this.setAccountSubState(null);
    }


    public void setToClosed(Date closureDate, AccountState closureReason) {
        // Only these four states are accepted as a closure state; any other value, such as ACTIVE,
        // throws before the state or closed date is changed. A null closureReason throws a
        // NullPointerException from the switch itself.
        switch (closureReason) {
            case CLOSED:
            case CLOSED_REJECTED:
            case WITHDRAWN:
            case CLOSED_WRITTEN_OFF:
                this.setAccountState(closureReason);
                this.setClosedDate(closureDate);
                break;
            default:
                throw new RuntimeException("Invalid closure reason");
        }
    }

    // The main state becomes CLOSED and the sub state records why; the closure reason passed to
    // setToClosed is CLOSED, not WITHDRAWN, so the main state never shows WITHDRAWN on this path.
    public void setToClosedWithdrawn(Date closureDate) {
        this.setToClosed(closureDate, AccountState.CLOSED);
        this.setAccountSubState(AccountState.WITHDRAWN);
    }

    // Refinancing is stored as a CLOSED main state with a REFINANCED sub state and the given
    // closure date.
    public void setToRefinanced(Date closureDate) {
        this.setToClosed(closureDate, AccountState.CLOSED);
        this.setAccountSubState(AccountState.REFINANCED);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPartiallyDisbursed() {
        // The null check is redundant for the comparison but keeps the intent explicit; true only
        // when the sub state is exactly PARTIALLY_DISBURSED.
        return jdoGetaccountSubState(this) != null && jdoGetaccountSubState(this) == AccountState.PARTIALLY_DISBURSED;
    }

    // Rescheduling is stored as a CLOSED main state with a RESCHEDULED sub state and the given
    // closure date.
    public void setToRescheduled(Date closureDate) {
        this.setToClosed(closureDate, AccountState.CLOSED);
        this.setAccountSubState(AccountState.RESCHEDULED);
    }

    // Moves the main state to ACTIVE_IN_ARREARS and records when, leaving the sub state as it was.
    public void setToInArrears(Date dateOfArrears) {
        this.setAccountState(AccountState.ACTIVE_IN_ARREARS);
        this.setLastSetToArrearsDate(dateOfArrears);
    }

    // Locking uses the sub state, so it replaces any PARTIALLY_DISBURSED marker; the main state is
    // left unchanged.
    public void setToLocked(Date lockDate) {
        this.setAccountSubState(AccountState.LOCKED);
        this.setLastLockedDate(lockDate);
    }

    /**
     * Set this account in locked state that has denied certain operations.
     * 
     * @param lockDate the date on which this was locked to record on the account
     * @param lockedOperations a list of operations that are denied for this account
     */
    public void setToLocked(Date lockDate, List<LoanAccountOperationType> lockedOperations) {
        // Sets the lock first, then replaces the list of denied operations; a null list leaves the
        // account locked with no denied operations recorded.
        this.setToLocked(lockDate);
        this.setLockedOperations(lockedOperations);
    }

    // True only for a LOCKED sub state; a PARTIALLY_DISBURSED account is neither locked nor
    // unlocked under these two checks.
    public boolean isLocked() {
        return jdoGetaccountSubState(this) != null && jdoGetaccountSubState(this) == AccountState.LOCKED;
    }

    /**
     * Updates account sub state to be null and removes the list of locked operations.
     */
    public void setToUnlocked() {
        // Clearing the sub state also clears any PARTIALLY_DISBURSED or closure sub state, not
        // just LOCKED.
        this.setAccountSubState(null);
        this.setLockedOperations(null);
        this.setLastLockedDate(null);
    }

    // True whenever no sub state is set, so an account without a lock but with a closure sub
    // state, such as REFINANCED, is not counted as unlocked.
    public boolean isUnlocked() {
         return jdoGetaccountSubState(this) == null;
    }

    /**
     * Gets the key of the product type used to define this loan.
     *
     * @return the productTypeKey
     */
    @Override
    public String getProductTypeKey() {
        // Deleting the referenced product sets this key to null.
        return jdoGetproductTypeKey(this);
    }

    /**
     * Sets the product type key, representing which loan is used to define this loan.
     *
     * @param productTypeKey the productTypeKey to set
     */
    public void setProductTypeKey(String productTypeKey) {
        // Writes through the JDO accessor so the change is tracked.
        jdoSetproductTypeKey(this, productTypeKey);
    }


    /**
     * @return the loanName
     */
    public String getLoanName() {
        // Reads through the JDO accessor.
        return jdoGetloanName(this);
    }


    /**
     * @param loanName the loanName to set
     */
    public void setLoanName(String loanName) {
        // Changes to the name are recorded through the change capture on the field.
        jdoSetloanName(this, loanName);
    }

}
