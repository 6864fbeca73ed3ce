package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

/**
 * Representation of generic model for Loan account
 * 
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({ @FetchGroup(name = LoanAccount.GUARANTEES_FETCH_GROUP, members = { @Persistent(name = "guarantees") }),
        @FetchGroup(name = LoanAccount.FUNDS_FETCH_GROUP, members = { @Persistent(name = "funds") }),
        @FetchGroup(name = LoanAccount.FULL_FETCH_GROUP, fetchGroups = { LoanAccount.GUARANTEES_FETCH_GROUP,
                LoanAccount.FUNDS_FETCH_GROUP }, members = {}),
        @FetchGroup(name = "migrationEvent", fetchGroups = { LoanAccount.GUARANTEES_FETCH_GROUP,
                LoanAccount.FUNDS_FETCH_GROUP }, members = { @Persistent(name = "migrationEvent") }) })
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    /** Enumeration for repayment period units */
    public static enum RepaymentPeriodUnit implements IsPeriodUnit {
        /**
         * The order of these constants is the ordinal order. Adding or reordering constants can
         * change stored or serialized values if the enum is persisted by ordinal.
         */
        DAYS, WEEKS, MONTHS, YEARS;

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isDays() {
            return this == DAYS;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isWeeks() {
            return this == WEEKS;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isMonths() {
            return this == MONTHS;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isYears() {
            return this == YEARS;
        }
    }

    // This must stay fixed for serialized instances to remain compatible.
    private static final long serialVersionUID = -3599020556639776419L;

    /** marker that schedule is using compounding interest mode */
    public static final String COMPOUNDING = "Compounding";

    /** Constants for fetch groups */
    public static final String GUARANTEES_FETCH_GROUP = "guarantees";
    public static final String FUNDS_FETCH_GROUP = "funds";

    public static final String FULL_FETCH_GROUP = "full_fetch_group";

    // Full loading is built from these two groups. Adding a new lazily loaded collection means
    // adding its group both here and to the full fetch group annotation.
    public static final List<String> ALL_FETCH_GROUPS = Arrays.asList(GUARANTEES_FETCH_GROUP, FUNDS_FETCH_GROUP);

    // Rate columns keep 20 decimal places, while the money amounts in this class use a scale of
    // 10.
    public static final int INTEREST_RATE_SCALE = 20;
    // The column length for rates is the scale plus 30 integer digits. With a scale of 20 this
    // gives a length of 50, matching the length used for the other rate columns.
    public static final int INTEREST_RATE_LENGTH = INTEREST_RATE_SCALE + 30;

    /**
     * {@inheritDoc}
     */
    @Override
    public void touch(final Date transactionDate) {

        // The creation date is set only on the first touch; later touches keep the original value.
        // The last modified date moves on every call, so after the first touch both dates are
        // equal.
        if (dnGetcreationDate(this) == null) {
            dnSetcreationDate(this, transactionDate);
        }
        dnSetlastModifiedDate(this, transactionDate);
    }

    /**
     * unique identifier
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    /**
     * user readable identifier
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        return dnGetid(this);
    }

    /**
     * encoded key of the account holder
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    /**
     * type of the account holder
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    /**
     * date when the account was created
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * date when the account was approved
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    /**
     * @param creationDate the creationDate to set
     */
    public void setCreationDate(final Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    /**
     * date when the account was last modified
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    /**
     * @param lastModifiedDate the lastModifiedDate to set
     */
    public void setLastModifiedDate(final Date lastModifiedDate) {
        dnSetlastModifiedDate(this, lastModifiedDate);
    }

    /**
     * key of the loan transaction that activated the account
     */
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    private String activationTransactionKey = null;

    /**
     * arrears tolerance period of the loan account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_ARREARS_TOLERANCE_PERIOD)
    private Integer arrearsTolerancePeriod = 0;

    /**
     * date when the loan account is set to arrears state last time
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    /**
     * number of days the loan account has arrears; not stored in the DB
     */
    @NotPersistent
    private Integer daysInArrears = null;

    /**
     * the date when the account has been transitioned to Closed
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;

    /**
     * date when the last lock operation was applied for loan account
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null;

    /**
     * date when this account was last reviewed/appraised
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    /**
     * account state - a concrete account can make a transition from one state to another, depending on several events
     */
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountState getAccountState() {
        return dnGetaccountState(this);
    }

    // This is not persisted. The expected disbursement date is read from the disbursement details
    // instead.
    @Deprecated
    @NotPersistent
    private Date expectedDisbursementDate;

    // This is not persisted and is kept only for the serialized form.
    @Deprecated
    @NotPersistent
    private Date firstRepaymentDate;

    /**
     * account sub state
     */
    @Persistent
    private AccountState accountSubState = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountState getAccountSubState() {
        return dnGetaccountSubState(this);
    }

    public void setAccountState(final AccountState accountState) {
        dnSetaccountState(this, accountState);
    }

    public void setAccountSubState(final AccountState subState) {
        dnSetaccountSubState(this, subState);
    }

    /**
     * encoded key for the account which have rescheduled the current account if this product is created by rescheduling
     */
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    private String rescheduledAccountKey = null;

    /**
     * the product type encoded key the loan account is created with
     */
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    private String productTypeKey;

    /**
     * key of line of credit the account relates to
     */
    @Persistent
    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    private String lineOfCreditKey = null;

    /**
     * loan name
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;

    /**
     * amount of this loan
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);

    /**
     * the periodic payment amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    // Tranches are loaded with the account by default and deleted along with it, because the
    // elements are marked dependent.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    /**
     * the principal amount due
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    /**
     * the paid amount from the initial principal of the loan
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    /**
     * the balance to be repaid from the principal amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    /**
     * the interest amount due
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    /**
     * the interest amount that was already paid
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);

    /**
     * the interest balance
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestBalance = new BigDecimal(0);

    /**
     * the fees amount due to be paid
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);

    /**
     * the paid amount of the fees
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = new BigDecimal(0);

    /**
     * the remaining fee amount that needs to be paid
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesBalance = new BigDecimal(0);

    /** Due amount for penalty */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    /** Paid amount for penalty */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = new BigDecimal(0);

    /** Remaining penalty balance */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyBalance = new BigDecimal(0);

    /**
     * repayment period method of the loan account - whether to use the interval method or same day of the month
     */
    @Persistent
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

    /**
     * flag to determine if the schedule (due dates / amounts) are custom
     */
    @Persistent
    private boolean hasCustomSchedule = false;

    /**
     * repayment period count of the loan account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer repaymentPeriodCount;

    /**
     * repayment period unit of the loan account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private RepaymentPeriodUnit repaymentPeriodUnit;

    // The stored days of the month are used with the same-day-of-month due date method. The list
    // is null when it is not set.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    /**
     * short month handling method
     */
    @Persistent
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    /**
     * default offset of the first repayment due date
     */
    @Persistent
    private Integer defaultFirstRepaymentDueDateOffset;

    /**
     * repayment installments count / number
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private Integer repaymentInstallments = new Integer(0);

    /**
     * the grace period count
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD)
    private Integer gracePeriod = new Integer(0);

    /**
     * the grace period type for the account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = null;

    /**
     * the interest rate of the account
     */
    @Persistent
    @Column(length = 50, scale = INTEREST_RATE_SCALE)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    /**
     * Transient custom field values, not persisted with the account
     */
    @NotPersistent
    List<CustomFieldValue> customFieldValues;

    /**
     * the interest charge frequency for the account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private InterestChargeFrequencyMethod interestChargeFrequency;

    /**
     * the interest calculation method for the account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    /**
     * the balance calculation method for interest
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD)
    private InterestBalanceCalculationMethod interestBalanceCalculationMethod = InterestBalanceCalculationMethod.PRINCIPAL_ONLY;

    /**
     * The payment schedule method for the account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LENDING_METHODOLOGY)
    private RepaymentScheduleMethod repaymentScheduleMethod;

    /**
     * The payment method for the account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod;

    /**
     * The interest application method for the account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_APPLICATION_METHOD)
    private InterestApplicationMethod interestApplicationMethod;

    /** Accrue interest after maturity operation for this loan account. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCRUE_INTEREST_AFTER_MATURITY)
    private Boolean accrueInterestAfterMaturity = Boolean.FALSE;

    /**
     * the encoded key of the user that is assigned to this account
     */
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK6", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedUserKey = null;

    /**
     * The encoded key of the branch this account is assigned to
     */
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK5", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedBranchKey = null;

    /**
     * The loan group of this account
     */
    @Persistent(defaultFetchGroup = "false")
    private LoanGroup loanGroup = null;

    /** notes regarding this loan */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    /**
     * The encoded key of the centre this account is assigned to
     */
    @Persistent
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedCentreKey = null;

    /**
     * migration event, may be null
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * The principal repayment interval
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer principalRepaymentInterval = 1;

    /**
     * The source of the interest rate that governs this loan account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    // This is null unless the rate is reviewed periodically. It is read together with the review
    // count below.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit = null;

    /**
     * Defines the interest rate review count
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount = null;

    /**
     * The interest spread
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    private BigDecimal interestSpread;

    /**
     * Defines the interest commission charged for this account
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INVESTOR_FUNDS_INTEREST_COMMISSION)
    private BigDecimal interestCommission = null;

    /**
     * Last date when the interest rate was reviewed
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestReviewDate;

    /**
     * The interest accrued for this loan
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = BigDecimal.ZERO;

    /**
     * The last date interest was applied to this loan
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestAppliedDate = null;

    /**
     * list of investor funds made to this loan account.
     */
    @Element(dependent = "true")
    @Persistent
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_INVESTOR_FUNDS, logFieldsValuesOnCreate = true)
    @Column(target = "FUNDS_ENCODEDKEY_OWN")
    @Order(column = "FUNDS_INTEGER_IDX")
    private List<InvestorFund> funds = null;

    /**
     * list of guarantees for this account.
     */
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_GUARANTEES, logFieldsValuesOnCreate = true)
    @Persistent
    @Column(target = "GUARANTEES_ENCODEDKEY_OWN")
    @Order(column = "GUARANTEES_INTEGER_IDX")
    private List<Guaranty> guarantees = null;

    /**
     * Defines which tax rate is applied for this account.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal taxRate = null;

    /**
     * Last date when the tax rate was reviewed
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastTaxRateReviewDate = null;

    /** The accrued penalty for the loan account */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedPenalty = BigDecimal.ZERO;

    /** the penalty rate for the account */
    @Persistent
    @Column(length = 50, scale = INTEREST_RATE_SCALE)
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    /** The method of calculating penalty rate for account */
    @Persistent
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    // The locked operations are loaded with the default fetch group. Their changes are captured
    // with a field name built from the values, so each entry is logged on its own.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    /** The principal payment settings for this loan accounts */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "FK_LOANACCOUNT_PRINCIPALPAYMENTACCOUNTSETTINGS_SETTINGSKEY", deleteAction = ForeignKeyAction.RESTRICT, table = "PRINCIPALPAYMENTACCOUNTSETTINGS", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32, name = "PRINCIPALPAYMENTSETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.PRINCIPAL_PAYMENT_SETTINGS)
    private PrincipalPaymentAccountSettings principalPaymentSettings = null;

    /** disbursement details */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @Column(name = "DISBURSEMENTDETAILSKEY")
    @CaptureActivity(field = FieldChangeName.DISBURSEMENT_DETAILS)
    private DisbursementDetails disbursementDetails;

    /** persistence enhancement state */
    protected transient StateManager dnStateManager;
    // These enhancement fields are transient or detached-state holders that the persistence
    // runtime manages. They must not be changed by hand.
    protected transient byte dnFlags;
    protected Object[] dnDetachedState;
    private static final byte[] dnFieldFlags;
    private static final Class dnPersistableSuperclass;
    private static final Class[] dnFieldTypes;
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    private static final int dnInheritedFieldCount;

    static {
        // The order of these initialisers matters: registerClass below reads every one of these
        // static arrays and values.
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        // A prototype instance and the field metadata are registered with the enhancement helper
        // when the class loads. The field-name, type and flag arrays must be initialised before
        // this call, which is why they are assigned first.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount"), dnFieldNames,
                dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new LoanAccount());
    }

    public LoanAccount() {
        super();
    }

    /**
     * @param id the id to use for this loan account
     */
    public LoanAccount(final String id) {
        super();
        // The id is written directly to the field, not through an enhanced setter. That is fine
        // here because the object is not yet managed by a state manager.
        this.id = id;
    }

    public Date getDisbursementDate() {
        // The getter reads the details through the enhanced accessor so that the state manager can
        // load them. It never creates the details; it returns null when they are absent.
        if (dnGetdisbursementDetails(this) != null) {
            return dnGetdisbursementDetails(this).getDisbursementDate();
        }
        return null;
    }

    public void setDisbursementDate(final Date disbursementDate) {
        // The details object may not exist yet, so it is created before the date is written. The
        // next line would throw a NullPointerException if this step were skipped.
        createDisbursementDetailsIfRequired();
        dnGetdisbursementDetails(this).setDisbursementDate(disbursementDate);
    }

    /**
     * @return the disbursement date if set, otherwise the expected disbursement date
     */
    public Date getDisbursementDateOrExpectedDisbursementDate() {
        // With no disbursement details there is nothing to fall back to, so null is returned. This
        // method never creates the details object.
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }
        // The actual disbursement date wins when present. Otherwise the expected date is returned,
        // which may itself be null.
        return dnGetdisbursementDetails(this).getDisbursementDate() != null
                ? dnGetdisbursementDetails(this).getDisbursementDate()
                : dnGetdisbursementDetails(this).getExpectedDisbursementDate();
    }

    public void setToPartiallyDisbursed() {
        // A partially disbursed account has ACTIVE as its main state. The sub state carries the
        // partial-disbursement marker that isPartiallyDisbursed checks.
        setToActive();
        setAccountSubState(AccountState.PARTIALLY_DISBURSED);
    }

    public void setToActive() {
        // Only the main state changes here. Any sub state already set, such as
        // PARTIALLY_DISBURSED, stays in place.
        setAccountState(AccountState.ACTIVE);
    }

    public void setToApproved(final Date approvedDate) {
        // The approved date is stored together with the state. wasApproved looks only at that
        // date, so passing null here gives APPROVED while wasApproved still returns false.
        setAccountState(AccountState.APPROVED);
        setApprovedDate(approvedDate);
    }

    public void setToPartial() {
        // The sub state is cleared so that no closing or disbursement marker survives the move
        // back to an application state.
        setAccountState(AccountState.PARTIAL_APPLICATION);
        setAccountSubState(null);
    }

    public void setToPending() {
        // The sub state is cleared for the same reason as in setToPartial. PENDING_APPROVAL is
        // also the state a new account starts in.
        setAccountState(AccountState.PENDING_APPROVAL);
        setAccountSubState(null);
    }

    /**
     * Closes the account; only closing states are accepted as the reason.
     */
    public void setToClosed(final Date closureDate, final AccountState closureReason) {
        // Only the four closing states are accepted; any other reason, including an active or
        // pending state, throws before the state or closed date is changed. A null reason throws a
        // NullPointerException from the enum switch, not the "Invalid closure reason" error.
        switch (closureReason) {
            case CLOSED:
            case CLOSED_REJECTED:
            case WITHDRAWN:
            case CLOSED_WRITTEN_OFF:
                setAccountState(closureReason);
                setClosedDate(closureDate);
                return;
            default:
                throw new RuntimeException("Invalid closure reason");
        }
    }

    public void setToClosedWithdrawn(final Date closureDate) {
        // The main state is CLOSED and WITHDRAWN goes in the sub state. This differs from calling
        // setToClosed with WITHDRAWN directly, which puts WITHDRAWN in the main state and leaves
        // the sub state as it was.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.WITHDRAWN);
    }

    public void setToRefinanced(final Date closureDate) {
        // The account is closed first and the sub state is set afterwards, so the final pair is
        // CLOSED with REFINANCED. setToClosed never touches the sub state, so without the next
        // line an earlier sub state would remain.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.REFINANCED);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPartiallyDisbursed() {
        // The null check is redundant with the identity comparison, but it makes plain that an
        // unset sub state means not partially disbursed.
        return dnGetaccountSubState(this) != null && dnGetaccountSubState(this) == AccountState.PARTIALLY_DISBURSED;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean wasApproved() {
        // Approval is judged by the stored approved date alone, not by the current state. A closed
        // account that once had an approved date still counts as approved.
        return getApprovedDate() != null;
    }

    public void setToRescheduled(final Date closureDate) {
        // Same order as the refinance case. The result is CLOSED with RESCHEDULED, and the closed
        // date comes from the given closure date.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.RESCHEDULED);
    }

    public void setToInArrears(final Date dateOfArrears) {
        // The arrears date is overwritten on every call, so it always holds the most recent move
        // into arrears, not the first one. The sub state is left unchanged.
        setAccountState(AccountState.ACTIVE_IN_ARREARS);
        setLastSetToArrearsDate(dateOfArrears);
    }

}
