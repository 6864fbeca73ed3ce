package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
import com.valbetra.accounts.shared.model.PeriodicPayment;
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

/**
 * Fetch groups decide which non-default members are loaded when an account is fetched or detached.
 * FULL_FETCH_GROUP has no members of its own and only adds the payment plan. Two groups load
 * migrationEvent: "migrationEvent" also brings in the payment plan, while
 * MIGRATION_EVENT_FETCH_GROUP loads the migration event alone.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({ @FetchGroup(name = LoanAccount.PAYMENT_PLAN_FETCH_GROUP, members = { @Persistent(name = "paymentPlan") }),
        @FetchGroup(name = LoanAccount.SECURITIES_FETCH_GROUP, members = { @Persistent(name = "funds"), @Persistent(name = "guarantees") }),
        @FetchGroup(name = LoanAccount.FULL_FETCH_GROUP, fetchGroups = LoanAccount.PAYMENT_PLAN_FETCH_GROUP, members = { }),
        @FetchGroup(name = "migrationEvent", fetchGroups = LoanAccount.PAYMENT_PLAN_FETCH_GROUP, members = { @Persistent(name = "migrationEvent") }),
        @FetchGroup(name = LoanAccount.MIGRATION_EVENT_FETCH_GROUP, members = { @Persistent(name = "migrationEvent") }) })
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields,
        HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

    // Period units for repayments. Each constant answers only its own isX() check, so exactly one
    // of the four methods returns true for any value.
    public static enum RepaymentPeriodUnit implements IsPeriodUnit {

        DAYS, WEEKS, MONTHS, YEARS;

        /**
         * @see com.valbetra.accounts.shared.model.IsPeriodUnit#isDays()
         */
        @Override
        public boolean isDays() {
            return this == DAYS;
        }

        /**
         * @see com.valbetra.accounts.shared.model.IsPeriodUnit#isWeeks()
         */
        @Override
        public boolean isWeeks() {
            return this == WEEKS;
        }

        /**
         * @see com.valbetra.accounts.shared.model.IsPeriodUnit#isMonths()
         */
        @Override
        public boolean isMonths() {
            return this == MONTHS;
        }

        /**
         * @see com.valbetra.accounts.shared.model.IsPeriodUnit#isYears()
         */
        @Override
        public boolean isYears() {
            return this == YEARS;
        }
    }

    // Changing this value makes previously serialized LoanAccount instances fail to deserialize.
    private static final long serialVersionUID = -3599020556639776419L;

    /** Fetch groups */
    public static final String PAYMENT_PLAN_FETCH_GROUP = "paymentPlan";
    // Fetch group names must match the names used in @FetchGroups on this class.
    public static final String FULL_FETCH_GROUP = "full_fetch_group";
    // Loads only the migration event, without the payment plan.
    public static final String MIGRATION_EVENT_FETCH_GROUP = "loanAccount_migrationEvent_fetchGroup";
    // Loads funds and guarantees, which are excluded from the default fetch group.
    public static final String SECURITIES_FETCH_GROUP = "loanAccount_securities_fetchGroup";

    // The literal "migrationEvent" must match the group name declared in @FetchGroups above,
    // because it has no constant of its own. Renaming one without the other makes
    // COMPLETE_FETCH_GROUPS refer to a group that does not exist.
    public static final List<String> COMPLETE_FETCH_GROUPS = Arrays.asList("migrationEvent", LoanAccount.PAYMENT_PLAN_FETCH_GROUP);

    /** Interest Rate Scale and Length - used for the column in the Db */
    public static final int INTEREST_RATE_SCALE = 20;
    // Used as the NUMERIC precision together with INTEREST_RATE_SCALE. Precision 50 with scale 20
    // leaves 30 digits before the decimal point and 20 after it. Changing either value changes the
    // column definition.
    public static final int INTEREST_RATE_LENGTH = 50;

    /** Locked operations field name */
    public static final String LOCKED_OPERATIONS_FIELD = "LOCKEDOPERATIONS";

    /** Id field */
    public static final String ID_SQL_COL = "id";

    /** Account holder key field */
    public static final String ACCOUNT_HOLDER_KEY_SQL_COL = "accountHolderKey";

    // UUIDHEX produces a 32-character hex string, which fits the VARCHAR(32) column. Every
    // foreign-key column in this class that points at an ENCODEDKEY uses the same length of 32.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** The user-facing ID of the loan */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    /**
     * key of the account holder
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    /**
     * the type of the account holder
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    // With is-second-class set to false, DataNucleus does not wrap this Date to track changes made
    // in place. Assign a new Date instead of calling setTime() on the current one, or the change
    // may not be persisted. The same applies to every Date field in this class marked this way.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    // Stored as a standalone Date. Replace the whole object rather than changing it in place.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    // date of latest modification made to the account
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    // Deleting the referenced LOANTRANSACTION row sets this key to null rather than blocking the
    // delete. Code that reads this field must allow for null.
    @ForeignKey(name = "LOANTACCOUNT_FK7", table = "LOANTRANSACTION", deleteAction = ForeignKeyAction.NULL, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;

    // last date when the account was set to arrears
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    // holds the days in arrears for this loan account, not persisted
    @NotPersistent
    private Integer daysInArrears = null;

    // date when the account was closed
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;

    // Stored as a standalone Date. Replace the whole object rather than changing it in place.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null;

    // Stored as a standalone Date. Replace the whole object rather than changing it in place.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    /** State of the loan */
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    /** The loan substate */
    @Persistent
    private AccountState accountSubState = null;

    // if this loan has been rescheduled, the key of the rescheduled account is stored here
    @ForeignKey(name = "LOANTACCOUNT_FK4", table = "LOANACCOUNT", deleteAction = ForeignKeyAction.NULL, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;

    /** The product type this loan uses */
    @ForeignKey(name = "LOANTACCOUNT_FK3", table = "LOANPRODUCT", deleteAction = ForeignKeyAction.NULL, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    // RESTRICT means a line of credit cannot be deleted while any loan account still references
    // it. This differs from the other key fields in this class, which are set to null when their
    // target row is deleted.
    @ForeignKey(name = "LOANACCOUNT_FK8", table = "LINEOFCREDIT", deleteAction = ForeignKeyAction.RESTRICT, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;

    /** The descriptive name of this loan account */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;

    /** The amount of the loan */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = LoanConstants.DEFAULT_LOAN_AMOUNT;

    /** Periodic Payment. */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = LoanConstants.DEFAULT_PERIODIC_PAYMENT.getAmount();

    // Tranches are loaded with the account by default. Because the elements are dependent,
    // removing a tranche from the list, or deleting the account, also deletes the tranche rows.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    /** A List of Disbursement Tranches */
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    /** Principal Due */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal principalDue = LoanConstants.DEFAULT_PRINCIPAL_DUE;

    /** Principal Paid */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal principalPaid = LoanConstants.DEFAULT_PRINCIPAL_PAID;

    /** Principal Balance */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal principalBalance = LoanConstants.DEFAULT_PRINCIPAL_BALANCE;

    /** Redraw balance */
    private BigDecimal redrawBalance = LoanConstants.DEFAULT_REDRAW_BALANCE;

    /** Interest Due */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal interestDue = LoanConstants.DEFAULT_INTEREST_DUE;

    /** Interest Paid */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal interestPaid = LoanConstants.DEFAULT_INTEREST_PAID;

    /** Interest from arrears balance */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal interestFromArrearsBalance = LoanConstants.DEFAULT_INTEREST_FROM_ARREARS_BALANCE;

    /** Interest from arrears due */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal interestFromArrearsDue = LoanConstants.DEFAULT_INTEREST_FROM_ARREARS_DUE;

    /** Interest from arrears paid */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal interestFromArrearsPaid = LoanConstants.DEFAULT_INTEREST_FROM_ARREARS_PAID;

    /** Interest Balance (not necessarily due) */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal interestBalance = LoanConstants.DEFAULT_INTEREST_BALANCE;

    /** Fees Due */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal feesDue = LoanConstants.DEFAULT_FEES_DUE;

    /** Fees Paid */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal feesPaid = LoanConstants.DEFAULT_FEES_PAID;

    /** Fees Balance (not necessarily due) */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal feesBalance = LoanConstants.DEFAULT_FEES_BALANCE;

    /** Penalty Due */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal penaltyDue = LoanConstants.DEFAULT_PENALTY_DUE;

    /** Penalty Paid */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal penaltyPaid = LoanConstants.DEFAULT_PENALTY_PAID;

    /** Penalty Balance (not necessarily due) */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal penaltyBalance = LoanConstants.DEFAULT_PENALTY_BALANCE;

    /** Schedule due dates method */
    @Persistent
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

    /** Prepayment and Overpayment Acceptance Method */
    @Persistent
    private PrepaymentAcceptance prepaymentAcceptance = PrepaymentAcceptance.ACCEPT_PREPAYMENTS;

    /** Future payment Acceptance Method */
    @Persistent
    private FuturePaymentsMethod futurePaymentsAcceptance = FuturePaymentsMethod.NO_FUTURE_PAYMENTS;

    /** The schedule is custom, as opposed to standard */
    @Persistent
    private boolean hasCustomSchedule = false;

    /** How many repayment periods per repayment, e.g. 4 weeks */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer repaymentPeriodCount;

    /** The repayment period unit, e.g. weeks */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private RepaymentPeriodUnit repaymentPeriodUnit;

    /** The fixed days of the month on which repayments are due */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    /** The method of handling the payments at month end if a fixed day of the month is set and the month is short */
    @Persistent
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    /** # of repayment instalments */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private Integer repaymentInstallments = LoanConstants.DEFAULT_REPAYMENT_INSTALLMENTS;

    /** The grace period */
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD)
    private Integer gracePeriod = LoanConstants.DEFAULT_GRACE_PERIOD;

    /** The grace period type */
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = null;

    /** The interest rate */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    @Column(length = INTEREST_RATE_LENGTH, scale = INTEREST_RATE_SCALE, jdbcType = "NUMERIC")
    private BigDecimal interestRate;

    /** Custom field values */
    @NotPersistent
    List<CustomFieldValue> customFieldValues;

    /** The loan interest charging method */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private InterestChargeFrequencyMethod interestChargeFrequency;

    /** The interest calculation method */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    /** The interest type */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_TYPE)
    private InterestType interestType;

    /** The Interest Balance Calculation Method */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD)
    private InterestBalanceCalculationMethod interestBalanceCalculationMethod = InterestBalanceCalculationMethod.PRINCIPAL_ONLY;

    /** The Repayment Method */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LENDING_METHODOLOGY)
    private RepaymentScheduleMethod repaymentScheduleMethod;

    /** The Payment Method */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod;

    /** The Interest Application Method */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_APPLICATION_METHOD)
    private InterestApplicationMethod interestApplicationMethod;

    /** Whether interest is accrued after maturity */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCRUE_INTEREST_AFTER_MATURITY)
    private Boolean accrueInterestAfterMaturity = Boolean.FALSE;

    /** The user who has been assigned to this loan */
    @ForeignKey(name = "LOANTACCOUNT_FK6", table = "USER", deleteAction = ForeignKeyAction.NULL, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    /** The branch which has been assigned to this loan */
    @ForeignKey(name = "LOANTACCOUNT_FK5", table = "BRANCH", deleteAction = ForeignKeyAction.NULL, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    /** If the loan is part of a group, then the loan group property will be set */
    @Persistent(defaultFetchGroup = "false")
    private LoanGroup loanGroup = null;

    // Notes are stored as LONGVARCHAR so they are not limited to a short VARCHAR length. They are
    // still loaded with the default fetch group every time the account is fetched.
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    /** The centre this loan is assigned to */
    @ForeignKey(table = "CENTRE", deleteAction = ForeignKeyAction.NULL, columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    /** The migration event used for importing */
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    // The default comes from LoanConstants. Changes to this field are recorded in the activity
    // log.
    @Persistent
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer principalRepaymentInterval = LoanConstants.DEFAULT_PRINCIPAL_REPAYMENT_INTERVAL;

    // how the interest rate is determined
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    /** The periodic review unit used by variation rates */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit = null;

    /** The count of periodic review units used by variation rates */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount = null;

    // interest spread
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal interestSpread;

    // This column has scale 20 and no explicit jdbcType, unlike the monetary amounts in this
    // class, which use scale 10 as NUMERIC.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INVESTOR_FUNDS_INTEREST_COMMISSION)
    @Column(length = 50, scale = 20)
    private BigDecimal interestCommission = null;

    // last time when the interest rate was reviewed for this account
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestReviewDate;

    /** The amount of interest accrued for the loan account */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal accruedInterest = LoanConstants.DEFAULT_ACCRUED_INTEREST;

    // amount of accrued interest from arrears
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal interestFromArrearsAccrued = LoanConstants.DEFAULT_INTEREST_FROM_ARREARS_ACCRUED;

    // last date when the interest was applied
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestAppliedDate = null;

    /** Funding information for this account */
    @Element(dependent = "true")
    @Persistent(defaultFetchGroup = "false")
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_INVESTOR_FUNDS, logFieldsValuesOnCreate = true)
    @Column(target = "FUNDS_ENCODEDKEY_OWN")
    @Order(column = "FUNDS_INTEGER_IDX")
    private List<InvestorFund> funds = null;

    /** The guaranty information for this account */
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_GUARANTEES, logFieldsValuesOnCreate = true)
    @Persistent(defaultFetchGroup = "false")
    @Column(target = "GUARANTEES_ENCODEDKEY_OWN")
    @Order(column = "GUARANTEES_INTEGER_IDX")
    private List<Guaranty> guarantees = null;

    /** The tax rate to be applied on the loan account */
    @Persistent
    @Column(length = 50, scale = 20, jdbcType = "NUMERIC")
    private BigDecimal taxRate = null;

    // last date when the tax rate was reviewed
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastTaxRateReviewDate = null;

    // the accrued penalty
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal accruedPenalty = BigDecimal.ZERO;

    // The penalty rate is stored with scale 20, which gives it more decimal places than the
    // monetary balances, which use scale 10.
    @Persistent
    @Column(length = 50, scale = 20, jdbcType = "NUMERIC")
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    // Defaults to NONE, so no penalty calculation method is set until one is assigned.
    @Persistent
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    // The changes are logged with a dynamic field name, so the name recorded in the activity log
    // depends on the operation rather than being a fixed field label. The list is loaded with the
    // default fetch group.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    // The offset (number of days) of the first repayment due date
    @Persistent
    private Integer defaultFirstRepaymentDueDateOffset;

    // This object is dependent, so it is deleted together with the account. The RESTRICT foreign
    // key stops the settings row from being deleted on its own while the account still points at
    // it. It is loaded with the default fetch group.
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "FK_LOANACCOUNT_PRINCIPALPAYMENTACCOUNTSETTINGS_SETTINGSKEY", table = "PRINCIPALPAYMENTACCOUNTSETTINGS", deleteAction = ForeignKeyAction.RESTRICT, columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "PRINCIPALPAYMENTSETTINGSKEY", jdbcType = "VARCHAR", length = 32)
    @CaptureActivity(field = FieldChangeName.PRINCIPAL_PAYMENT_SETTINGS)
    private PrincipalPaymentAccountSettings principalPaymentSettings = null;

    // the disbursement details of the account
    @Persistent(defaultFetchGroup = "true", dependent = "true", recursionDepth = 3)
    @Column(name = "DISBURSEMENTDETAILSKEY")
    @CaptureActivity(field = FieldChangeName.DISBURSEMENT_DETAILS)
    private DisbursementDetails disbursementDetails;

    /**
     * The old arrears tolerance period storage, kept for compatibility.
     */
    @Deprecated
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_ARREARS_TOLERANCE_PERIOD)
    private Integer arrearsTolerancePeriod = LoanConstants.ARREARS_TOLERANCE_PERIOD;

    // arrears settings applied for the account
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "FK_LOANACCOUNT_ACCOUNTARREARSSETTINGSKEY_SETTINGSKEY", table = "ACCOUNTARREARSSETTINGS", deleteAction = ForeignKeyAction.RESTRICT, columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "ACCOUNTARREARSSETTINGSKEY", jdbcType = "VARCHAR", length = 32)
    @CaptureActivity(field = FieldChangeName.ARREARS_SETTINGS)
    private AccountArrearsSettings accountArrearsSettings = null;

    /** The payment plan. */
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.PAYMENT_PLAN, logFieldsValuesOnCreate = true)
    @Persistent(defaultFetchGroup = "false")
    @Column(target = "PAYMENTPLAN_ENCODEDKEY_OWN")
    @Order(column = "PAYMENTPLAN_INTEGER_IDX")
    private List<PeriodicPayment> paymentPlan;

}
