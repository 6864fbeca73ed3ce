/*
 * Represents one loan account as a JDO entity stored by DataNucleus. It holds identity and holder
 * keys, a main AccountState with an optional sub-state, schedule and interest settings, and
 * principal, interest, fee and penalty amounts kept as BigDecimal and returned as Money. Domain
 * methods change state through small transition helpers and read most values through private
 * static per-field accessors. Each accessor hands the access to an attached StateManager, records
 * it in a detached copy's bit sets, or touches the field directly. All 94 managed fields are
 * numbered by their position in the alphabetical dnFieldNames array, and every switch, type table
 * and flag table follows that order.
 */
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
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.helper.LoanTrancheHelper;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.google.common.base.Objects;
import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.linesofcredit.shared.model.LineOfCreditAccountInfo;
import java.util.BitSet;
import javax.jdo.JDOFatalInternalException;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldConsumer;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldSupplier;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.identity.StringId;
import javax.jdo.JDODetachedFieldAccessException;
import org.datanucleus.enhancer.EnhancementHelper;
import java.io.IOException;
import java.io.ObjectOutputStream;
import org.datanucleus.enhancement.Persistable;

/**
 * Detachable lets a copy leave the persistence context and still record which fields it carries
 * and which it changed. The fetch groups widen loading for fields kept out of the default group:
 * paymentPlan alone; funds and guarantees together; migrationEvent alone; and a group literally
 * named "migrationEvent" that also pulls in the payment plan. FULL_FETCH_GROUP adds no members of
 * its own, so it loads only what the payment plan group adds.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({ @FetchGroup(name = LoanAccount.PAYMENT_PLAN_FETCH_GROUP, members = { @Persistent(name = "paymentPlan") }),
        @FetchGroup(name = LoanAccount.SECURITIES_FETCH_GROUP, members = { @Persistent(name = "funds"), @Persistent(name = "guarantees") }),
        @FetchGroup(name = LoanAccount.FULL_FETCH_GROUP, fetchGroups = LoanAccount.PAYMENT_PLAN_FETCH_GROUP, members = { }),
        @FetchGroup(name = "migrationEvent", fetchGroups = LoanAccount.PAYMENT_PLAN_FETCH_GROUP, members = { @Persistent(name = "migrationEvent") }),
        @FetchGroup(name = LoanAccount.MIGRATION_EVENT_FETCH_GROUP, members = { @Persistent(name = "migrationEvent") }) })
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields,
        HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

    // Unit of the repayment interval. getRepaymentScheduleParameters pairs it with
    // repaymentPeriodCount when the schedule due dates method is INTERVAL. Each isX method is a
    // plain identity comparison, so exactly one of the four returns true for any constant.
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

    // Fixed so that serialized LoanAccount instances stay readable across builds; Java
    // serialization rejects a stream whose recorded version id differs from this value.
    private static final long serialVersionUID = -3599020556639776419L;

    /** Fetch groups */
    public static final String PAYMENT_PLAN_FETCH_GROUP = "paymentPlan";
    // Names a group whose only content is the payment plan group, so funds, guarantees and the
    // migration event still load lazily under it.
    public static final String FULL_FETCH_GROUP = "full_fetch_group";
    // Loads migrationEvent alone. It is distinct from the group literally named "migrationEvent",
    // which also includes the payment plan group.
    public static final String MIGRATION_EVENT_FETCH_GROUP = "loanAccount_migrationEvent_fetchGroup";
    // Brings in the funds and guarantees lists, both declared with defaultFetchGroup false.
    public static final String SECURITIES_FETCH_GROUP = "loanAccount_securities_fetchGroup";

    // Group names to add to a fetch plan together. The first entry is the literal group
    // "migrationEvent", not MIGRATION_EVENT_FETCH_GROUP, so it also covers the payment plan; funds
    // and guarantees are not included. Arrays.asList returns a fixed-size list, so add or remove
    // throws UnsupportedOperationException.
    public static final List<String> COMPLETE_FETCH_GROUPS = Arrays.asList("migrationEvent", LoanAccount.PAYMENT_PLAN_FETCH_GROUP);

    /** Interest Rate Scale and Length - used for the column in the Db */
    public static final int INTEREST_RATE_SCALE = 20;
    // Column precision for interestRate: up to 50 digits in all, 20 of them after the decimal
    // point. Money columns in this class use scale 10 instead.
    public static final int INTEREST_RATE_LENGTH = 50;

    /** Locked operations field name */
    public static final String LOCKED_OPERATIONS_FIELD = "LOCKEDOPERATIONS";

    /** Id field */
    public static final String ID_SQL_COL = "id";

    /** Account holder key field */
    public static final String ACCOUNT_HOLDER_KEY_SQL_COL = "accountHolderKey";

    // Primary key, generated as a 32-character hex UUID when the object is persisted, so it is
    // null on a new unsaved instance. It is managed field 21; dnNewObjectIdInstance wraps it in a
    // StringId to form the JDO identity.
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

    // The DataNucleus extension stops the Date from being treated as a tracked second-class
    // object, so a change must be made by setting a new Date through the setter rather than by
    // mutating the existing one in place. touch fills this once.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    // Written by setToApproved together with the APPROVED state. wasApproved tests this date, not
    // the state, so it stays true after the account moves on to active or closed.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    // date of latest modification made to the account
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    // Foreign key into LOANTRANSACTION with delete action NULL: if the referenced transaction row
    // is deleted, the key becomes null and wasActivated starts returning false.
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

    // Stamped by both setToLocked variants and both setToLockedCapping variants; setToUnlocked
    // clears it back to null.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null;

    // Only changed through setLastAccountAppraisalDate; no state transition in this class touches
    // it.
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

    // The RESTRICT delete action means a LINEOFCREDIT row cannot be deleted while any loan account
    // still refers to it. hasLineOfCredit tests this key.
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

    // Dependent elements, so tranches removed from the list or left behind when the account is
    // deleted are deleted too. It starts null; hasTranches treats null and empty alike, and
    // getExpectedDisbursementDate switches to tranche dates as soon as the list is non-empty.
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
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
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

    // Stored as LONGVARCHAR for long text and loaded with the default fetch group; hasNotes treats
    // both null and empty as having no notes.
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

    // Starts at LoanConstants.DEFAULT_PRINCIPAL_REPAYMENT_INTERVAL; only the plain getter and
    // setter read or write it here.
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

    // Null unless set. getLoanParametersForV2 forwards it to the parameters object;
    // setLoanParameters does not copy it back.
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

    // Null until set; scale 20 matches taxRate. Forwarded by getLoanParametersForV2 only.
    @Persistent
    @Column(length = 50, scale = 20, jdbcType = "NUMERIC")
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    // Defaults to NONE for a new account.
    @Persistent
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    // Operations listed here are restricted while the account is locked. The list is written by
    // the two-argument setToLocked and setToLockedCapping and cleared to null by setToUnlocked.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    // The offset (number of days) of the first repayment due date
    @Persistent
    private Integer defaultFirstRepaymentDueDateOffset;

    // Dependent one-to-one settings row; the RESTRICT key keeps the settings row from being
    // deleted while referenced. isRevolvingCreditWithDoubleScheduleComputation returns false when
    // it is null.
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

    // New accounts start on VERSION_2, so hasNewInterestRoundingVersion is true until this is
    // changed.
    @Persistent
    private InterestRoundingVersion interestRoundingVersion = InterestRoundingVersion.VERSION_2;

    /**
     * The method that is used for calculations performed after a prepayment of the loan has been
     * made
     */
    @Persistent
    private PrepaymentRecalculationMethod prepaymentRecalculationMethod;

    // No default: it is null until set.
    @Persistent
    private PrincipalPaidInstallmentStatus principalPaidInstallmentStatus;

    /**
     * The method that is used for calculations performed after a late payment of
     * the loan has been made
     */
    @Persistent
    private LatePaymentRecalculationMethod latePaymentsRecalculationMethod;

    /**
     * The method that is used for calculations performed for the elements (e.g. custom schedule
     * items) that affect this loan account at the day after the loan disbursement.
     */
    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;

    /**
     * The method that is used for deciding whether the interest should be applied
     * for a prepayment or not
     */
    @Persistent
    private ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod;

    /** Whether offset is allowed on this loan account. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ALLOW_OFFSET)
    private boolean allowOffset = false;

    // Needed by JDO and used by dnNewInstance and by the static registration, which builds a
    // prototype through it; field initializers give a new account PENDING_APPROVAL state and the
    // LoanConstants default amounts.
    public LoanAccount() {}

    // Sets only the user-facing id; the encoded key is still null until the object is persisted.
    public LoanAccount(String id) {
        this.id = id;
    }

    // Stamps audit dates from the caller's notion of the current date rather than the system
    // clock.
    @Override
    public void touch(Date loggedInEntityCurrentDate) {
        // The creation date is written only on the first touch, or whenever it is still null.
        if (creationDate == null) {
            dnSetcreationDate(this, loggedInEntityCurrentDate);
        }
        // Every touch moves the last-modified date, including the first, so on a brand-new account
        // both dates end up equal.
        dnSetlastModifiedDate(this, loggedInEntityCurrentDate);
    }

    /**
     * @return the encodedKey
     */
    @Override
    public String getEncodedKey() {
        // Null until the UUIDHEX strategy assigns the key at persistence time.
        return this.encodedKey;
    }

    @Override
    public String getId() {
        // The user-facing id; it is the empty string for an account built with the no-argument
        // constructor.
        return this.id;
    }

    public void setCreationDate(Date creationDate) {
        // Overrides whatever touch set; touch only fills a null creation date, so a value set here
        // survives later touches.
        dnSetcreationDate(this, creationDate);
    }

    @Override
    public Date getCreationDate() {
        return this.creationDate;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        dnSetlastModifiedDate(this, lastModifiedDate);
    }

    // Null both when no disbursement details exist and when they exist without an actual date.
    public Date getDisbursementDate() {
        return disbursementDetails != null ? disbursementDetails.getDisbursementDate() : null;
    }

    public void setDisbursementDate(Date disbursementDate) {
        // Creates the details holder first so that setting a date on a fresh account does not
        // dereference a null disbursementDetails.
        createDisbursementDetailsIfRequired();
        disbursementDetails.setDisbursementDate(disbursementDate);
    }

    /**
     * @return the disbursementDate if not null, otherwise I will return the
     *         expectedDisbursementDate
     */
    public Date getDisbursementDateOrExpectedDisbursementDate() {
        // Without a details object neither date is known.
        if (disbursementDetails == null) {
            return null;
        }

        // The actual date wins and the expected date is only the fallback. Unlike
        // getExpectedDisbursementDate, tranche dates are not consulted here, so for a tranched
        // loan this returns the details' expected date.
        return disbursementDetails.getDisbursementDate() != null ? disbursementDetails
                .getDisbursementDate() : disbursementDetails.getExpectedDisbursementDate();
    }

    @Override
    public AccountState getAccountState() {
        // Returns the main state, PENDING_APPROVAL for a new account; the sub-state is read
        // separately.
        return accountState;
    }

    @Override
    public AccountState getAccountSubState() {
        return accountSubState;
    }

    /**
     * @param accountState the accountState to set
     */
    public void setAccountState(AccountState accountState) {
        // Changes the main state only; every transition helper below funnels through this setter
        // or the sub-state setter.
        dnSetaccountState(this, accountState);
    }

    /**
     * @param accountSubState the accountSubState to set
     */
    public void setAccountSubState(AccountState accountSubState) {
        dnSetaccountSubState(this, accountSubState);
    }

    // Order matters: ACTIVE is set first and the sub-state second. setToActive leaves the
    // sub-state untouched, so it is the second call that records the partial disbursement.
    public void setToPartiallyDisbursed() {
        setToActive();
        setAccountSubState(AccountState.PARTIALLY_DISBURSED);
    }

    // Only the main state changes; an existing sub-state such as a lock is kept.
    public void setToActive() {
        setAccountState(AccountState.ACTIVE);
    }

    public void setToApproved(final Date approvedDate) {
        // Sets state and date together; wasApproved relies on the date alone.
        setAccountState(AccountState.APPROVED);
        setApprovedDate(approvedDate);
    }

    public void setToPartial() {
        // Clears the sub-state as well, so a lock or partial-disbursement marker does not survive
        // the move back to a partial application.
        setAccountState(AccountState.PARTIAL_APPLICATION);
        setAccountSubState(null);
    }

    public void setToPending() {
        // Like setToPartial, this also drops any sub-state.
        setAccountState(AccountState.PENDING_APPROVAL);
        setAccountSubState(null);
    }

    /**
     * @param closureDate
     * @param closureReason
     */
    public void setToClosed(Date closureDate, AccountState closureReason) {
        // Closure reason can be CLOSED, REJECTED, WITHDRAWN or WRITTEN_OFF
        switch (closureReason) {
            // Only these four reasons are accepted, and the reason itself becomes the main state.
            // The sub-state is not touched, which the closed-withdrawn, refinanced and rescheduled
            // helpers rely on when they set it straight after.
            case CLOSED:
            case CLOSED_REJECTED:
            case WITHDRAWN:
            case CLOSED_WRITTEN_OFF:
                setAccountState(closureReason);
                setClosedDate(closureDate);
                break;

            // Any other state, for example ACTIVE, is rejected with a RuntimeException before
            // anything is written. A null reason fails even earlier with a NullPointerException
            // from the switch.
            default:
                throw new RuntimeException("Invalid closure reason");
        }
    }

    /**
     * Set the loan account to CLOSED_WITHDRAWN
     * 
     * @param closureDate the date the loan account was closed
     */
    public void setToClosedWithdrawn(final Date closureDate) {
        // Closes with CLOSED and records the withdrawal in the sub-state, which is the pair
        // isClosedWithdrawn checks. Passing WITHDRAWN straight to setToClosed would instead make
        // WITHDRAWN the main state, which isClosedWithdrawn does not recognise.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.WITHDRAWN);
    }

    /**
     * Set the loan account to CLOSED REFINANCED
     * 
     * @param closureDate the date the loan account was closed
     */
    public void setToRefinanced(final Date closureDate) {
        // Same two-step pattern as setToClosedWithdrawn; wasRefinanced checks the CLOSED and
        // REFINANCED pair.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.REFINANCED);
    }

    @Override
    public boolean isPartiallyDisbursed() {
        // True only while the sub-state is PARTIALLY_DISBURSED. Locking replaces the sub-state, so
        // a locked, partly disbursed account reports false here.
        return accountSubState != null && accountSubState == AccountState.PARTIALLY_DISBURSED;
    }

    public boolean wasApproved() {
        // Based only on the approved date, so it can be true even though isApproved is false once
        // the state has moved past APPROVED.
        return getApprovedDate() != null;
    }

    /**
     * Set the loan account to CLOSED RESCHEDULED
     * 
     * @param closureDate the date the loan account was closed
     */
    public void setToRescheduled(final Date closureDate) {
        // Same pattern as setToRefinanced; wasRescheduled checks the CLOSED and RESCHEDULED pair.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.RESCHEDULED);
    }

    /**
     * Sets LoanAccount state to ACTIVE_IN_ARREARS
     * 
     * @param dateOfArrears
     */
    public void setToInArrears(final Date dateOfArrears) {
        // Replaces the main state and stamps the arrears date; the sub-state is left as it was.
        // isInArrears reads this state.
        setAccountState(AccountState.ACTIVE_IN_ARREARS);
        setLastSetToArrearsDate(dateOfArrears);
    }

    /**
     * 
     * @param lockDate the date the account is being locked
     */
    public void setToLocked(final Date lockDate) {
        // A lock lives only in the sub-state, so the main state, for example ACTIVE_IN_ARREARS, is
        // kept; any earlier sub-state such as PARTIALLY_DISBURSED is overwritten.
        setAccountSubState(AccountState.LOCKED);
        setLastLockedDate(lockDate);
    }

    /**
     * setToLockedCapping
     * 
     * @param lockDate the date the account is being locked
     */
    public void setToLockedCapping(final Date lockDate) {
        // Records the capping lock in the sub-state and stamps the same lock date field as a plain
        // lock.
        setAccountSubState(AccountState.LOCKED_CAPPING);
        setLastLockedDate(lockDate);
    }

    /**
     * Lock an account with a group of locked operations
     * 
     * @param lockDate the date the account is being locked
     * @param lockedOperations The list of operations to be restricted.
     */
    public void setToLocked(final Date lockDate, final List<LoanAccountOperationType> lockedOperations) {
        // Locks first and then stores the restricted operations; setToUnlocked clears both.
        setToLocked(lockDate);
        setLockedOperations(lockedOperations);
    }

    /**
     * Locked capping an account with a group of locked operations
     * 
     * @param lockDate the date the account is being locked
     * @param lockedOperations The list of operations to be restricted.
     */
    public void setToLockedCapping(final Date lockDate, final List<LoanAccountOperationType> lockedOperations) {
        // Same as the two-argument setToLocked but with the LOCKED_CAPPING sub-state.
        setToLockedCapping(lockDate);
        setLockedOperations(lockedOperations);
    }

    /**
     * Returns true if the loan account (and its sub state) can be characterized as LOCKED.
     *
     * @return true if the loan account sub state is one of the locked sub states
     */
    public boolean isLocked() {
        // Delegates to AccountState.isLocked on the sub-state; with no sub-state the account is
        // not locked.
        return (accountSubState != null && accountSubState.isLocked());
    }

    /**
     * @return true if the loan account sub state is LOCKED_CAPPING
     */
    public boolean isLockedCapping() {
        // A direct comparison, so a null sub-state gives false without a null check.
        return accountSubState == AccountState.LOCKED_CAPPING;
    }

    /**
     * Set the loan account to UNLOCKED
     */
    public void setToUnlocked() {
        // Clears the sub-state completely, so any non-lock sub-state goes too, and resets the
        // locked operations and lock date to null.
        setAccountSubState(null);
        setLockedOperations(null);
        setLastLockedDate(null);
    }

    /**
     * Returns true if the loan account (and its sub state) can be characterized as UNLOCKED.
     *
     * @return true if the loan account (and its sub state) can be characterized as UNLOCKED
     */
    public boolean isUnlocked() {
        // Any non-null sub-state, lock or not, makes this false; a partially disbursed account,
        // for instance, is not unlocked by this test.
        return accountSubState == null;
    }

    /**
     * @return the productTypeKey
     */
    @Override
    public String getProductTypeKey() {
        return productTypeKey;
    }

    /**
     * @param productTypeKey the productTypeKey to set
     */
    public void setProductTypeKey(String productTypeKey) {
        dnSetproductTypeKey(this, productTypeKey);
    }

    /**
     * @return the loan name
     */
    public String getLoanName() {
        return loanName;
    }

    /**
     * @param loanName the name of loan
     */
    public void setLoanName(String loanName) {
        dnSetloanName(this, loanName);
    }

    /**
     * Wrap the {@link #loanAmount} into a {@link Money} object.
     * 
     * @return the wrapped loan amount.
     */
    public Money getLoanAmount() {
        // Wraps the stored BigDecimal; a new account holds LoanConstants.DEFAULT_LOAN_AMOUNT.
        return Money.from(loanAmount);
    }

    /**
     * Returns the amount of money that was topped up on this loan account so far.
     */
    public Money getTopUpAmount() {
        // Loan amount minus principal balance. For example, a loan amount of 1000 with a principal
        // balance of 800 gives 200.
        return getLoanAmount().subtract(getPrincipalBalance());
    }

    public void setLoanAmount(Money loanAmount) {
        // A null Money stores null, not zero.
        dnSetloanAmount(this, loanAmount != null ? loanAmount.getAmount() : null);
    }

    public void setLoanAmount(BigDecimal loanAmount) {
        dnSetloanAmount(this, loanAmount);
    }

    /**
     * Wrap the {@link #periodicPayment} into a {@link Money} object.
     *
     * @return the wrapped periodic payment.
     */
    public Money getPeriodicPayment() {
        // A new account holds the amount of LoanConstants.DEFAULT_PERIODIC_PAYMENT.
        return Money.from(periodicPayment);
    }

    /**
     * @param periodicPayment the instalment size required
     */
    public void setPeriodicPayment(BigDecimal periodicPayment) {
        dnSetperiodicPayment(this, periodicPayment);
    }

    /**
     * @param periodicPayment the instalment size required
     */
    public void setPeriodicPayment(Money periodicPayment) {
        // A null Money stores null, the same as the BigDecimal overload given null.
        dnSetperiodicPayment(this, periodicPayment != null ? periodicPayment.getAmount() : null);
    }

    /**
     * @return the tranches
     */
    public List<LoanTranche> getTranches() {
        // Returns the account's own list, possibly null, so changes made to it change the
        // account's tranches.
        return tranches;
    }

    /**
     * Returns all the non-disbursed tranches of the loan account.
     *
     * @return a list of the non-disbursed tranches belonging to the account
     */
    public List<LoanTranche> getNonDisbursedTranches() {
        // The helper receives the field as it is, which may be null for an account without
        // tranches.
        return LoanTrancheHelper.getNonDisbursedTranches(tranches);
    }

    /**
     * Returns all the disbursed tranches of the loan account.
     *
     * @return a list of the disbursed tranches belonging to the account
     */
    public List<LoanTranche> getDisbursedTranches() {
        // Like getNonDisbursedTranches, this passes the possibly null list straight to the helper.
        return LoanTrancheHelper.getDisbursedTranches(tranches);
    }

    /**
     * Returns the first (by index) tranche to be disbursed.
     *
     * @return the first tranche that has not been disbursed yet, or null if there is none.
     */
    public LoanTranche getFirstTrancheToDisburse() {
        // A null or empty list yields null without iterating.
        if (!hasTranches()) {
            return null;
        }

        // Walks in list order and returns the first tranche not yet disbursed. With tranches
        // [disbursed, pending, pending] it returns the second; when all are disbursed the loop
        // ends and null is returned.
        for (LoanTranche tranche : tranches) {
            if (!tranche.isDisbursed()) {
                return tranche;
            }
        }
        return null;
    }

    /**
     * @param tranches the tranches to set
     */
    public void setTranches(List<LoanTranche> tranches) {
        // Replaces the whole list; because the elements are dependent, tranches left out of the
        // new list can be deleted when the change is stored.
        dnSettranches(this, tranches);
    }

    /**
     * Whether the loan account has any tranches.
     *
     * @return true if the tranches list is not null and not empty.
     */
    public boolean hasTranches() {
        // The single test used by getFirstTrancheToDisburse and getExpectedDisbursementDate to
        // decide whether tranches apply.
        return tranches != null && !tranches.isEmpty();
    }

    public boolean hasPaymentPlan() {
        // Reads the field directly; CollectionUtils.isNotEmpty decides what counts as having a
        // plan.
        return CollectionUtils.isNotEmpty(paymentPlan);
    }

    @Override
    public Money getPrincipalDue() {
        // Part of the due set that getTotalDue and getDueAmount read.
        return Money.from(this.principalDue);
    }

    /**
     * Sets the principal due to the given value.
     *
     * @param principalDue
     *            The value as a simple big decimal.
     */
    public void setPrincipalDue(BigDecimal principalDue) {
        dnSetprincipalDue(this, principalDue);
    }

    /**
     * Sets the principal due to the given value.
     *
     * @param principalDue
     *            The value as a money wrapper object.
     */
    public void setPrincipalDue(Money principalDue) {
        // A null Money stores null rather than zero; setDueAmount(element, Money) turns null into
        // zero before it reaches here.
        dnSetprincipalDue(this, principalDue != null ? principalDue.getAmount() : null);
    }

    @Override
    public Money getPrincipalBalance() {
        // The balance used by getBalance, getTopUpAmount, getPrincipalBalanceOutstanding and
        // hasPositivePrincipalBalance.
        return Money.from(principalBalance);
    }

    public void setPrincipalBalance(Money principalBalance) {
        // A null Money stores null.
        dnSetprincipalBalance(this, principalBalance != null ? principalBalance.getAmount() : null);
    }

    public Money getRedrawBalance() {
        // Wraps the redraw balance; LoanConstants.DEFAULT_REDRAW_BALANCE for a new account.
        return Money.from(redrawBalance);
    }

    public void setRedrawBalance(Money redrawBalance) {
        // Expects a non-null Money, since getAmount is called on it directly.
        dnSetredrawBalance(this, redrawBalance.getAmount());
    }

    public void setPrincipalBalance(BigDecimal principalBalance) {
        dnSetprincipalBalance(this, principalBalance);
    }

    @Override
    public Money getTotalDue() {
        // Sums the four due amounts. For example, principal 100, interest 20, fees 5 and penalty 2
        // give 127.
        return Money.from(principalDue.add(interestDue).add(feesDue).add(penaltyDue));
    }

    /**
     * Returns the total balance in money
     */
    public Money getTotalBalance() {
        // The same value as getBalance, without accrued amounts; getBalanceWithAccruedAmounts adds
        // those.
        return getBalance();
    }

    @Override
    public Money getTotalPaid() {
        // Sums the four paid amounts; principal 300 and interest 40 with no fees or penalty paid
        // give 340.
        return Money.from(principalPaid.add(interestPaid).add(feesPaid).add(penaltyPaid));
    }

    /**
     * @return the loanParameters
     */
    public LoanParameters getLoanParameters() {
        // Unboxes repaymentInstallments with intValue, so a null instalment count throws
        // NullPointerException.
        LoanParameters loanParameters = new LoanParameters(getLoanAmount(), interestRate, repaymentInstallments.intValue(), repaymentPeriodCount, repaymentPeriodUnit, interestChargeFrequency, interestCalculationMethod, repaymentScheduleMethod, interestApplicationMethod, paymentMethod);
        // Grace, rate source and spread are not among the constructor's arguments, so they are
        // applied afterwards.
        loanParameters.setGraceType(gracePeriodType);
        loanParameters.setNumGraceInstallments(gracePeriod);
        loanParameters.setInterestRateSource(interestRateSource);
        loanParameters.setInterestSpread(interestSpread);


        return loanParameters;
    }

    /**
     * @return the loanParameters
     */
    public LoanParameters getLoanParametersForV2() {
        // Same constructor call as getLoanParameters, so a null instalment count also fails here.
        LoanParameters loanParameters = new LoanParameters(getLoanAmount(), interestRate, repaymentInstallments.intValue(), repaymentPeriodCount, repaymentPeriodUnit, interestChargeFrequency, interestCalculationMethod, repaymentScheduleMethod, interestApplicationMethod, paymentMethod);
        loanParameters.setGraceType(gracePeriodType);
        loanParameters.setNumGraceInstallments(gracePeriod);
        loanParameters.setInterestRateSource(interestRateSource);
        loanParameters.setInterestSpread(interestSpread);
        // Beyond getLoanParameters, this variant adds the periodic payment, fixed days,
        // commission, penalty rate, arrears tolerance and the three collections. The collections
        // are passed as the account's own list references.
        loanParameters.setPeriodicPayment(periodicPayment);
        loanParameters.setFixedDaysOfMonth(fixedDaysOfMonth);
        // gracePeriod is passed twice: above as the number of grace instalments and here as the
        // grace period.
        loanParameters.setGracePeriod(gracePeriod);
        loanParameters.setInterestCommission(interestCommission);

        loanParameters.setPenaltyRate(penaltyRate);
        loanParameters.setArrearsTolerancePeriod(arrearsTolerancePeriod);
        loanParameters.setTranches(tranches);
        loanParameters.setFunds(funds);
        loanParameters.setPaymentPlan(paymentPlan);


        return loanParameters;
    }

    /**
     * @param loanParameters the loanParameters to set
     */
    public void setLoanParameters(LoanParameters loanParameters) {
        // Copies the core settings back from the parameters. Periodic payment, fixed days,
        // commission, penalty rate, tolerance, tranches and funds are not copied, so a round trip
        // through getLoanParametersForV2 does not restore them.
        setLoanAmount(loanParameters.getLoanAmount());
        setInterestRate(loanParameters.getInterestRate());
        setRepaymentPeriodCount(loanParameters.getRepaymentPeriodCount());
        setRepaymentPeriodUnit(loanParameters.getRepaymentPeriodUnit());
        setInterestChargeFrequency(loanParameters.getInterestChargeFrequency());
        setRepaymentInstallments(loanParameters.getNumInstallments());
        setGracePeriodType(loanParameters.getGraceType());
        // The grace period comes from getGraceLength, while the outbound methods set it through
        // setNumGraceInstallments and setGracePeriod.
        setGracePeriod(loanParameters.getGraceLength());
        setInterestCalculationMethod(loanParameters.getInterestCalculationMethod());
        setInterestRateSource(loanParameters.getInterestRateSource());
        setInterestSpread(loanParameters.getInterestSpread());
        setRepaymentScheduleMethod(loanParameters.getRepaymentScheduleMethod());
        setInterestApplicationMethod(loanParameters.getInterestApplicationMethod());
        setPaymentMethod(loanParameters.getPaymentMethod());
        // The payment plan is replaced by the parameters' list, even when that list is null.
        setPaymentPlan(loanParameters.getPaymentPlan());

    }

    @Override
    public Money getInterestBalance() {
        // Interest balance, which is not necessarily due yet; getBalance and the accrued variants
        // build on it.
        return Money.from(interestBalance);
    }

    /**
     * Sets the interest balance to the given value.
     *
     * @param interestBalance
     *            The interest balance to set.
     */
    public void setInterestBalance(Money interestBalance) {
        // A null Money stores null.
        dnSetinterestBalance(this, interestBalance != null ? interestBalance.getAmount() : null);
    }

    @Override
    public Money getInterestDue() {
        return Money.from(interestDue);
    }

    /**
     * Sets the interest amount which is currently due on this account to
     * the given value.
     *
     * @param interestDue
     *            The value to set.
     */
    public void setInterestDue(Money interestDue) {
        // A null Money stores null.
        dnSetinterestDue(this, interestDue != null ? interestDue.getAmount() : null);
    }

    /**
     * Sets the interest amount which is currently due on this account to
     * the given value.
     *
     * @param interestDue
     *            The value to set.
     */
    public void setInterestDue(BigDecimal interestDue) {
        dnSetinterestDue(this, interestDue);
    }

    @Override
    public Money getInterestPaid() {
        return Money.from(interestPaid);
    }

    /**
     * Sets the interestPaid to the given value to set.
     *
     * @param interestPaid
     *            The interest paid to set/initialize the account with.
     */
    public void setInterestPaid(Money interestPaid) {
        // A null Money stores null.
        dnSetinterestPaid(this, interestPaid != null ? interestPaid.getAmount() : null);
    }

    /**
     * Returns the interest balance from arrears in money.
     */
    public Money getInterestFromArrearsBalance() {
        // The arrears interest balance is tracked separately and is not part of getBalance.
        return Money.from(interestFromArrearsBalance);
    }

    public void setInterestFromArrearsBalance(BigDecimal interestFromArrearsBalance) {
        dnSetinterestFromArrearsBalance(this, interestFromArrearsBalance);
    }

    public void setInterestFromArrearsBalance(Money interestFromArrearsBalance) {
        // A null Money stores null.
        dnSetinterestFromArrearsBalance(this, interestFromArrearsBalance != null ? interestFromArrearsBalance.getAmount() : null);
    }

    /**
     * Returns the interest due from arrears in money.
     */
    public Money getInterestFromArrearsDue() {
        return Money.from(interestFromArrearsDue);
    }

    public void setInterestFromArrearsDue(Money interestFromArrearsDue) {
        // A null Money stores null.
        dnSetinterestFromArrearsDue(this, interestFromArrearsDue != null ? interestFromArrearsDue.getAmount() : null);
    }

    public void setInterestFromArrearsDue(BigDecimal interestFromArrearsDue) {
        dnSetinterestFromArrearsDue(this, interestFromArrearsDue);
    }

    /**
     * Returns the interest paid from arrears in money.
     *
     * @return the wrapped interestFromArrearsPaid.
     */
    public Money getInterestFromArrearsPaid() {
        return Money.from(interestFromArrearsPaid);
    }

    /**
     * Sets the interestFromArrearsPaid to the given value.
     */
    public void setInterestFromArrearsPaid(Money interestFromArrearsPaid) {
        // A null Money stores null.
        dnSetinterestFromArrearsPaid(this, interestFromArrearsPaid != null ? interestFromArrearsPaid.getAmount() : null);
    }

    public void setinterestFromArrearsPaid(BigDecimal interestFromArrearsPaid) {
        dnSetinterestFromArrearsPaid(this, interestFromArrearsPaid);
    }

    /**
     * @return the feesDue
     */
    public Money getFeesDue() {
        return Money.from(feesDue);
    }

    /**
     * Sets the fees amount which is currently due on this account to
     * the given value.
     *
     * @param feesDue
     *            The value to set.
     */
    public void setFeesDue(Money feesDue) {
        // A null Money stores null.
        dnSetfeesDue(this, feesDue != null ? feesDue.getAmount() : null);
    }

    /**
     * Sets the fees amount which is currently due on this account to
     * the given value.
     *
     * @param feesDue
     *            The value to set.
     */
    public void setFeesDue(BigDecimal feesDue) {
        dnSetfeesDue(this, feesDue);
    }

    /**
     * @return the feesPaid
     */
    public Money getFeesPaid() {
        return Money.from(feesPaid);
    }

    /**
     * Sets the feesPaid to the given value to set.
     *
     * @param feesPaid
     *            The fees paid to set/initialize the account with.
     */
    public void setFeesPaid(Money feesPaid) {
        // A null Money stores null.
        dnSetfeesPaid(this, feesPaid != null ? feesPaid.getAmount() : null);
    }

    /**
     * Sets the feesPaid to the given value to set.
     *
     * @param feesPaid
     *            The fees paid to set/initialize the account with.
     */
    public void setFeesPaid(BigDecimal feesPaid) {
        dnSetfeesPaid(this, feesPaid);
    }

    /**
     * @return the penaltyDue
     */
    public Money getPenaltyDue() {
        return Money.from(penaltyDue);
    }

    /**
     * Sets the penalty amount which is currently due on this account to
     * the given value.
     *
     * @param penaltyDue
     *            The value to set.
     */
    public void setPenaltyDue(Money penaltyDue) {
        // A null Money stores null.
        dnSetpenaltyDue(this, penaltyDue != null ? penaltyDue.getAmount() : null);
    }

    /**
     * Sets the penalty amount which is currently due on this account to
     * the given value.
     *
     * @param penaltyDue
     *            The value to set.
     */
    public void setPenaltyDue(BigDecimal penaltyDue) {
        dnSetpenaltyDue(this, penaltyDue);
    }

    /**
     * @return the penaltyPaid
     */
    public Money getPenaltyPaid() {
        return Money.from(penaltyPaid);
    }

    /**
     * Sets the penaltyPaid to the given value to set.
     *
     * @param penaltyPaid
     *            The penalty paid to set/initialize the account with.
     */
    public void setPenaltyPaid(Money penaltyPaid) {
        // A null Money stores null.
        dnSetpenaltyPaid(this, penaltyPaid != null ? penaltyPaid.getAmount() : null);
    }

    /**
     * Sets the principal paid to the given value.
     *
     * @param principalPaid
     *            The principal paid to set.
     */
    public void setPrincipalPaid(Money principalPaid) {
        // A null Money stores null.
        dnSetprincipalPaid(this, principalPaid != null ? principalPaid.getAmount() : null);
    }

    /**
     * @return the principalPaid
     */
    @Override
    public Money getPrincipalPaid() {
        return Money.from(principalPaid);
    }


    /**
     * Produces a balances-object from this account.
     *
     * @return an AccountBalances instance containing the currect balances of loan account
     */
    public AccountBalances getBalances() {
        // Argument order is principal, interest, fees, penalty; each value is wrapped through its
        // own getter.
        return new AccountBalances(getPrincipalBalance(), getInterestBalance(), getFeesBalance(), getPenaltyBalance());
    }

    /**
     * Produces an account balances-object from what is declared paid on this account.
     *
     * @return an AccountBalances instance containing the amounts paid on the loan account
     */
    public AccountBalances getAmountsPaid() {
        // Same order as getBalances, built from the paid amounts.
        return new AccountBalances(getPrincipalPaid(), getInterestPaid(), getFeesPaid(), getPenaltyPaid());
    }

    /**
     * @return the repaymentPeriodCount
     */
    public Integer getRepaymentPeriodCount() {
        return repaymentPeriodCount;
    }

    /**
     * @param repaymentPeriodCount the repaymentPeriodCount to set
     */
    public void setRepaymentPeriodCount(Integer repaymentPeriodCount) {
        dnSetrepaymentPeriodCount(this, repaymentPeriodCount);
    }

    /**
     * @return the repaymentPeriodUnit
     */
    public RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return repaymentPeriodUnit;
    }

    /**
     * @param repaymentPeriodUnit the repaymentPeriodUnit to set
     */
    public void setRepaymentPeriodUnit(RepaymentPeriodUnit repaymentPeriodUnit) {
        dnSetrepaymentPeriodUnit(this, repaymentPeriodUnit);
    }

	/**
	 * Gets the number of repayment instalments
	 */
	public Integer getRepaymentInstallments() {
		// Goes through the persistence accessor, so a managed instance can load the field on
		// demand, and a detached copy without it throws JDODetachedFieldAccessException.
		return dnGetrepaymentInstallments(this);
	}

	/**
	 * Sets the number of repayment instalments
	 */
	public void setRepaymentInstallments(Integer repaymentInstallments) {
		dnSetrepaymentInstallments(this, repaymentInstallments);
	}

	/**
	 * Gets the grace period
	 */
	public Integer getGracePeriod() {
		return dnGetgracePeriod(this);
	}

	/**
	 * Sets the grace period
	 */
	public void setGracePeriod(Integer gracePeriod) {
		dnSetgracePeriod(this, gracePeriod);
	}

	/**
	 * Gets the interest rate
	 */
	public BigDecimal getInterestRate() {
		// Read through the persistence accessor; getLoanParameters reads the field directly
		// instead.
		return dnGetinterestRate(this);
	}

	/**
	 * Sets the interest rate
	 */
	public void setInterestRate(BigDecimal interestRate) {
		dnSetinterestRate(this, interestRate);
	}

	/**
	 * Gets the interest calculation method
	 */
	public InterestCalculationMethod getInterestCalculationMethod() {
		return dnGetinterestCalculationMethod(this);
	}

	/**
	 * Sets the interest calculation method
	 */
	public void setInterestCalculationMethod(
			InterestCalculationMethod interestCalculationMethod) {
		dnSetinterestCalculationMethod(this, interestCalculationMethod);
	}

	/**
	 * @return {@link InterestType}
	 */
	public InterestType getInterestType() {
		return dnGetinterestType(this);
	}

	/**
	 * @param interestType the {@link InterestType} to set
	 */
	public void setInterestType(InterestType interestType) {
		dnSetinterestType(this, interestType);
	}

	public boolean hasCapitalizedInterest() {
		// The only test here for capitalized interest; canHaveInterestFromArrears excludes such
		// loans.
		return dnGetinterestType(this) == InterestType.CAPITALIZED_INTEREST;
	}

	/**
	 * @return true if the loan account could have interest from arrears
	 */
	public boolean canHaveInterestFromArrears() {
		// All three conditions must hold: a DYNAMIC schedule, interest that is not capitalized,
		// and interest applied on repayment. A FIXED schedule returns false whatever the other two
		// settings are.
		return this.isDynamic() && !hasCapitalizedInterest() && hasInterestAppliedOnRepayment();
	}

	/**
	 * Gets the interest balance calculation method
	 */
	public InterestBalanceCalculationMethod getInterestBalanceCalculationMethod() {
		return dnGetinterestBalanceCalculationMethod(this);
	}

	/**
	 * Sets the interest balance calculation method
	 */
	public void setInterestBalanceCalculationMethod(
			InterestBalanceCalculationMethod interestBalanceCalculationMethod) {
		dnSetinterestBalanceCalculationMethod(this, interestBalanceCalculationMethod);
	}

	/**
	 * Sets the payment method.
	 */
	public void setPaymentMethod(PaymentMethod paymentMethod) {
		dnSetpaymentMethod(this, paymentMethod);
	}

	/**
	 * Gets the payment method for this loan account.
	 */
	public PaymentMethod getPaymentMethod() {
		return dnGetpaymentMethod(this);
	}

	/**
	 * Sets the interest application method
	 */
	public void setInterestApplicationMethod(
			InterestApplicationMethod interestApplicationMethod) {
		dnSetinterestApplicationMethod(this, interestApplicationMethod);
	}

	/**
	 * Gets the interest application method
	 */
	public InterestApplicationMethod getInterestApplicationMethod() {
		return dnGetinterestApplicationMethod(this);
	}

	/**
	 * Gets the interest accrual method
	 */
	public Boolean isAccrueInterestAfterMaturity() {
		// Returns the wrapper, so it is null if a null was set; a new account holds Boolean.FALSE.
		return dnGetaccrueInterestAfterMaturity(this);
	}

	/**
	 * Sets the interest accrual method after maturity true to accrue interests
	 * for past due installments, else false;
	 */
	public void setAccrueInterestAfterMaturity(
			Boolean accrueInterestAfterMaturity) {
		dnSetaccrueInterestAfterMaturity(this, accrueInterestAfterMaturity);
	}

	/**
	 * Sets the repayment schedule method
	 */
	public void setRepaymentScheduleMethod(
			RepaymentScheduleMethod repaymentScheduleMethod) {
		dnSetrepaymentScheduleMethod(this, repaymentScheduleMethod);
	}

	/**
	 * Gets the repayment schedule method
	 */
	public RepaymentScheduleMethod getRepaymentScheduleMethod() {
		return dnGetrepaymentScheduleMethod(this);
	}

	/**
	 * Gets the notes written on this loan account
	 */
	@Override
	public String getNotes() {
		return dnGetnotes(this);
	}

	/**
	 * Sets the notes of this loan account
	 */
	public void setNotes(String notes) {
		dnSetnotes(this, notes);
	}

	/**
	 * Sets the interest charge frequency for this loan account
	 */
	public void setInterestChargeFrequency(
			InterestChargeFrequencyMethod interestChargeFrequency) {
		dnSetinterestChargeFrequency(this, interestChargeFrequency);
	}

	/**
	 * Gets the interest charge frequency for this loan account
	 */
	public InterestChargeFrequencyMethod getInterestChargeFrequency() {
		return dnGetinterestChargeFrequency(this);
	}

	/**
	 * Get interest charge frequency settings (method and every)
	 */
	public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
		// The "every" count is always 1; only the method comes from the account.
		return new InterestChargeFrequencySettings(getInterestChargeFrequency(), 1);
	}

	/**
	 * Sets the grace period type for this loan account
	 */
	public void setGracePeriodType(GracePeriodType gracePeriodType) {
		dnSetgracePeriodType(this, gracePeriodType);
	}

	/**
	 * Gets the grace period type for this loan account
	 */
	public GracePeriodType getGracePeriodType() {
		return dnGetgracePeriodType(this);
	}

	/**
	 * @see Account#isActive()
	 */
	@Override
	public boolean isActive() {
		// Membership test on the account state against
		// AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES.
		return AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES.contains(dnGetaccountState(this));
	}

    /**
     * Return true if the disbursement date of a loan account is different from null.
     * @return true if the disbursement date of a loan account is different from null, false otherwise.
     */
    public Boolean hasDisbursementDate() {
        // Actual disbursement date only; the expected date does not count.
        return (getDisbursementDate() != null);
    }

    /**
     *
     * @return true if the notes of a loan account is different from null and has a not empty value.
     */
    public Boolean hasNotes() {
    	// Null and the empty string both count as having no notes.
    	return (getNotes() != null) && (!getNotes().isEmpty());
    }

	/**
	 * @see Account#isClosed()
	 */
	@Override
	public boolean isClosed() {
		// Delegates to AccountState.isClosedLoan on the main state; the sub-state is ignored.
		return dnGetaccountState(this).isClosedLoan();
	}

	/**
	 * @return true if the State is CLOSED and its SubState is null or locked,
	 *         False otherwise
	 */
	public boolean isClosedObligationsMet() {
		// CLOSED with no sub-state or a locked one; withdrawn, refinanced or rescheduled closures
		// fail the test.
		return dnGetaccountState(this) == AccountState.CLOSED
				&& (dnGetaccountSubState(this) == null || dnGetaccountSubState(this).isLocked());
	}

	/**
	 * @see Loan#isClosedWithdrawn
	 */
	@Override
	public boolean isClosedWithdrawn() {
		// Needs both CLOSED and the WITHDRAWN sub-state; a main state of WITHDRAWN set through
		// setToClosed does not match.
		return dnGetaccountState(this) == AccountState.CLOSED
				&& dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.WITHDRAWN;
	}

	/**
	 * @return true if the loan account has an expected disbursement date different from null
	 *         False otherwise
	 */
	public boolean hasExpectedDisbursementDate() {
		// Uses the tranche-aware getExpectedDisbursementDate, so with tranches the result depends
		// on the first undisbursed tranche.
		return getExpectedDisbursementDate() != null;
	}

	/**
	 * Sets the closed date of this loan account
	 * @param closedDate the date to be set
	 */
	public void setClosedDate(Date closedDate) {
		dnSetclosedDate(this, closedDate);
	}

	/**
	 * Reactivate loan account
	 */
	public void reActivate() {
		// Sets ACTIVE and clears the closed date, but leaves the sub-state as it is, so a
		// reactivated refinanced account keeps its REFINANCED sub-state.
		dnSetaccountState(this, AccountState.ACTIVE);
		dnSetclosedDate(this, null);
	}
	/**
	 * Gets the closed date of this loan account
	 */
	public Date getClosedDate() {
		return dnGetclosedDate(this);
	}

	/**
	 * Sets the lastLockedDate
	 */
	public void setLastLockedDate(Date lastLockedDate) {
		dnSetlastLockedDate(this, lastLockedDate);
	}

	/**
	 * Gets the lastLockedDate Date
	 */
	public Date getLastLockedDate() {
		return dnGetlastLockedDate(this);
	}

    /**
     * Sets the expected loan disbursement date
     */
    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        createDisbursementDetailsIfRequired();
        // Always writes to the disbursement details. When tranches exist,
        // getExpectedDisbursementDate reads from them instead, so the date set here is not what
        // that getter returns.
        dnGetdisbursementDetails(this).setExpectedDisbursementDate(expectedDisbursementDate);
    }

	/**
	 * Creates an instance of {@link DisbursementDetails} if required
	 */
	private void createDisbursementDetailsIfRequired() {
		// Only creates a holder when there is none, so existing details and their other dates are
		// kept.
		if (dnGetdisbursementDetails(this) == null) {
			dnSetdisbursementDetails(this, new DisbursementDetails());
		}
	}

	/**
	 * Gets the expected loan disbursement date
	 */
	public Date getExpectedDisbursementDate() {
		// With any tranches, the first undisbursed tranche decides; otherwise the disbursement
		// details do.
		return !hasTranches() ? getExpectedDisbursementFromDisbursementDetails() : getExpectedDisbursementFromTranches();
	}

	/**
	 * Retrieves expected disbursement from first loan tranche which is not disbursed
	 */
	private Date getExpectedDisbursementFromTranches() {
		// Returns the expected date of the first undisbursed tranche in list order, or null when
		// every tranche has been disbursed.
		for (LoanTranche tranche : dnGettranches(this)) {
			if (!tranche.isDisbursed()) {
				return tranche.getExpectedDisbursementDate();
			}
		}
		return null;
	}

	/**
	 * Retrieves expected disbursement date from disbursement details if present
	 */
	private Date getExpectedDisbursementFromDisbursementDetails() {
		// No details means no expected date.
		if (dnGetdisbursementDetails(this) == null) {
			return null;
		}
		return dnGetdisbursementDetails(this).getExpectedDisbursementDate();
	}

	/**
	 * Sets the lastSetToArrearsDate of this loan account
	 */
	public void setLastSetToArrearsDate(Date lastSetToArrearsDate) {
		dnSetlastSetToArrearsDate(this, lastSetToArrearsDate);
	}

	/**
	 * Gets the lastSetToArrearsDate of this loan account.
	 */
	public Date getLastSetToArrearsDate() {
		return dnGetlastSetToArrearsDate(this);
	}

	@Override
	public void setClientAccountHolderKey(final String clientKey) {
		// Key and type are set together so the holder is consistent; both columns reject null at
		// persistence.
		dnSetaccountHolderKey(this, clientKey);
		dnSetaccountHolderType(this, AccountHolderType.CLIENT);
	}

	@Override
	public void setGroupAccountHolderKey(final String groupKey) {
		// Same as setClientAccountHolderKey but marks the holder as a GROUP.
		dnSetaccountHolderKey(this, groupKey);
		dnSetaccountHolderType(this, AccountHolderType.GROUP);
	}

	@Override
	public AccountHolder getAccountHolder() {
		// A new AccountHolder is built on every call from the current key and type.
		return new AccountHolder(dnGetaccountHolderKey(this), dnGetaccountHolderType(this));
	}

	public void setAccountHolderKey(String accountHolderKey) {
		// Changes only the key; the holder type stays as it was, so use the typed setters when
		// both must change.
		dnSetaccountHolderKey(this, accountHolderKey);
	}

	/**
	 * @see Account#getAccountHolderKey()
	 */
	@Override
	public String getAccountHolderKey() {
		return dnGetaccountHolderKey(this);
	}

    /**
     * @see Account#getAccountHolderType()
     */
    @Override
    public AccountHolderType getAccountHolderType() {
        return dnGetaccountHolderType(this);
    }

	public void setAccountHolderType(AccountHolderType accountHolderType) {
		dnSetaccountHolderType(this, accountHolderType);
	}

	@Override
	public Boolean isInArrears() {
		// Only ACTIVE_IN_ARREARS counts; a closed account that was once in arrears returns false.
		return dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasAssignedOwners#getAssignedUserKey()
	 */
	@Override
	public String getAssignedUserKey() {
		return dnGetassignedUserKey(this);
	}

	/*
	 * (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasAssignedOwners#setAssignedUserKey(java.lang.String)
	 */
	@Override
	public void setAssignedUserKey(String assignedUserKey) {
		dnSetassignedUserKey(this, assignedUserKey);
	}

	@Override
	public String getAssignedBranchKey() {
		return dnGetassignedBranchKey(this);
	}

	@Override
	public void setAssignedBranchKey(String assignedBranchKey) {
		dnSetassignedBranchKey(this, assignedBranchKey);
	}

	/*
	 * (non-Javadoc)
	 * @see com.valbetra.core.shared.model.Searchable#getSearchName()
	 */
	@Override
	public String getSearchName() {
		// Joins the loan name and id with one space; "Car loan" and "ABC1" give "Car loan ABC1". A
		// null name or id appears as the text null because of string concatenation.
		String searchName = "";
		searchName += this.getLoanName();
		searchName += " ";
		searchName += this.getId();

		return searchName;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valbetra.core.shared.model.Searchable#isCustomField()
	 */
	@Override
	public boolean isCustomField() {
		// Loan accounts are always searched as themselves, never as a custom field.
		return false;
	}

	/**
	 * Sets the id of this object.
	 */
	public void setId(String id) {
		dnSetid(this, id);
	}

	/**
	 * @return the {@link LoanGroup} this {@link LoanAccount} is part of.
	 */
	public LoanGroup getLoanGroup() {
		return dnGetloanGroup(this);
	}

	/**
	 * Sets the {@link LoanGroup}
	 */
	public void setLoanGroup(LoanGroup loanGroup) {
		dnSetloanGroup(this, loanGroup);
	}

	/**
	 * @return true if this {@link LoanAccount} is part of a {@link LoanGroup}
	 */
	public boolean belongsToLoanGroup() {
		// loanGroup is outside the default fetch group, so on a managed instance this read can
		// load the field.
		return dnGetloanGroup(this) != null;
	}

	/**
	 * Get the total principal outstanding balance.
	 * 
	 * @return the outstanding principal balance of this loan. If the loan account is closed, then it returns 0.
	 */
	public Money getPrincipalBalanceOutstanding() {
		// A closed account reports zero even if a principal balance is still stored.
		return isClosed() ? Money.zero() : getPrincipalBalance();
	}

	/**
	 * Get the total outstanding balance.
	 * 
	 * @return the total outstanding balance of this loan. If the loan account is closed, then it returns 0.
	 */
	@Override
	public Money getTotalBalanceOutstanding() {
		// Like getPrincipalBalanceOutstanding, but for the sum of all four balances.
		return isClosed() ? Money.zero() : getBalance();
	}

	/**
	 * Sets the rescheduled account key (rescheduled loans)
	 */
	public void setRescheduledAccountKey(String rescheduledAccountKey) {
		dnSetrescheduledAccountKey(this, rescheduledAccountKey);
	}

    /**
     * Gets the rescheduled account key.
     */
    public String getRescheduledAccountKey() {
        return dnGetrescheduledAccountKey(this);
    }

    /**
     * @return true if this loan was refinanced
     */
    public boolean wasRefinanced() {
        // Needs both CLOSED and the REFINANCED sub-state, as set by setToRefinanced.
        return dnGetaccountState(this) == AccountState.CLOSED
                && dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.REFINANCED;
    }

    /**
     * @return true if this loan was rescheduled
     */
    public boolean wasRescheduled() {
        // Needs both CLOSED and the RESCHEDULED sub-state, as set by setToRescheduled.
        return dnGetaccountState(this) == AccountState.CLOSED
                && dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.RESCHEDULED;
    }

    /**
     * @return if the loan was activated
     */
    public boolean wasActivated() {
        // Activation is known only by the presence of the activation transaction key.
        return dnGetactivationTransactionKey(this) != null;
    }

    /**
     * Get the approved date
     */
    public Date getApprovedDate() {
        return dnGetapprovedDate(this);
    }

    /**
     * Set the approved date
     */
    public void setApprovedDate(Date approvedDate) {
        dnSetapprovedDate(this, approvedDate);
    }

	/**
	 * @see com.valbetra.core.shared.model.HasAssignedOwners#setAssignedCentreKey(String)
	 */
	@Override
	public void setAssignedCentreKey(String assignedCentreKey) {
		dnSetassignedCentreKey(this, assignedCentreKey);
	}

	/**
	 * @see com.valbetra.core.shared.model.HasAssignedOwners#getAssignedCentreKey()
	 */
	@Override
	public String getAssignedCentreKey() {
		return dnGetassignedCentreKey(this);
	}

	/**
	 * Sets migrationEvent
	 */
	public void setMigrationEvent(DataMigrationEvent migrationEvent) {
		dnSetmigrationEvent(this, migrationEvent);
	}

	/**
	 * Gets migrationEvent
	 */
	public DataMigrationEvent getMigrationEvent() {
		return dnGetmigrationEvent(this);
	}
	
	@Override
	public String getName() {
		// The same value as getLoanName.
		return dnGetloanName(this);
	}

	@Override
	public Money getBalance() {
		// Sums the four balances without accrued amounts. For example, principal 800, interest 50,
		// fees 10 and penalty 5 give 865.
		return getPrincipalBalance().add(getInterestBalance()).add(
				getFeesBalance()).add(getPenaltyBalance());
	}

    public Money getBalanceWithAccruedAmounts() {
        // Adds accrued interest and penalty to getBalance; with the figures above plus 3 accrued
        // interest and 1 accrued penalty the result is 869.
        return getBalance().add(getAccruedInterest()).add(getAccruedPenalty());
    }

    public Money getBalance(final RepaymentAllocationElement element) {

        // A null element throws NullPointerException from the switch; any element other than the
        // four handled returns null.
        switch (element) {
            case PRINCIPAL:
                return getPrincipalBalance();
            case INTEREST:
                return getInterestBalance();
            case FEE:
                return getFeesBalance();
            case PENALTY:
                return getPenaltyBalance();
            default:
                return null;
        }
    }

    // Only interest and penalty gain their accrued parts. An interest balance of 50 with 3 accrued
    // gives 53, while principal and fees are returned as stored.
    public Money getBalanceWithAccruedAmount(final RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return getPrincipalBalance();
            case INTEREST:
                return getInterestBalance().add(getAccruedInterest());
            case FEE:
                return getFeesBalance();
            case PENALTY:
                return getPenaltyBalance().add(getAccruedPenalty());
            default:
                return null;
        }
    }

    /**
     * Set the balance for a specific given element.
     *
     * @param element
     *           the element for which it will set the balance.
     *
     * @param newBalance
     *           the new balance.
     */
    public void setBalance(final RepaymentAllocationElement element, final Money newBalance) {
        // Elements other than the four handled are silently ignored.
        switch (element) {
            case PRINCIPAL:
                setPrincipalBalance(newBalance);
                break;
             case INTEREST:
                 setInterestBalance(newBalance);
                 break;
             case FEE:
                 setFeesBalance(newBalance);
                 break;
             case PENALTY:
                 setPenaltyBalance(newBalance);
                 break;
             default: break;
        }
    }

    /**
     * Obtains the due amount for the given repayment allocation element.
     *
     * @param element to get due amount for
     * @return the due amount, or null if repayment allocation element does not have a due field in account.
     */
    public Money getDueAmount(final RepaymentAllocationElement element) {
        // Returns null for elements without a due field.
        switch (element) {
            case PRINCIPAL:
                return getPrincipalDue();
            case INTEREST:
                return getInterestDue();
            case FEE:
                return getFeesDue();
            case PENALTY:
                return getPenaltyDue();
            default:
                return null;
        }
    }

    /**
     * Sets the due amount for the given repayment allocation element.
     *
     * @param element to set due amount for
     * @param amount - the new due amount value
     */
    public void setDueAmount(final RepaymentAllocationElement element,
                             final Money amount) {
        // A null Money becomes zero here, unlike the typed setters such as setPrincipalDue(Money),
        // which store null.
        setDueAmount(element, amount == null ? BigDecimal.ZERO : amount.getAmount());
    }

    /**
     * Sets the due amount for the given repayment allocation element.
     *
     * @param element to set due amount for
     * @param amount - the new due amount value
     */
    public void setDueAmount(final RepaymentAllocationElement element,
                             final BigDecimal amount) {
        // Elements other than the four handled leave every due amount unchanged.
        switch (element) {
            case PRINCIPAL:
                setPrincipalDue(amount);
                break;
            case INTEREST:
                setInterestDue(amount);
                break;
            case FEE:
                setFeesDue(amount);
                break;
            case PENALTY:
                setPenaltyDue(amount);
                break;
            default:
                break;
        }
    }

    /**
     * Obtains the paid amount for the given repayment allocation element.
     *
     * @param element to get paid amount for
     * @return the paid amount, or null if repayment allocation element does not have a paid field in account.
     */

    public Money getPaidAmount(final RepaymentAllocationElement element) {
        // Returns null for elements without a paid field.
        switch (element) {
            case PRINCIPAL:
                return getPrincipalPaid();
            case INTEREST:
                return getInterestPaid();
            case FEE:
                return getFeesPaid();
            case PENALTY:
                return getPenaltyPaid();
            default:
                return null;
        }
    }

    /**
     * Sets the paid amount for the given repayment allocation element.
     *
     * @param element to set paid amount for
     * @param amount - the new paid amount value
     */

    public void setPaidAmount(final RepaymentAllocationElement element,
                             final Money amount) {
        // A null amount is stored as zero, so the paid fields never become null through this
        // method.
        final Money paidAmount = (amount != null ? amount : Money.zero());
        switch (element) {
            case PRINCIPAL:
                setPrincipalPaid(paidAmount);
                break;
            case INTEREST:
                setInterestPaid(paidAmount);
                break;
            case FEE:
                setFeesPaid(paidAmount);
                break;
            case PENALTY:
                setPenaltyPaid(paidAmount);
                break;
            default:
                break;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.model.HasCustomFields#setCustomFieldValues(java.util.List)
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        // Not persisted: the values exist only on this instance and are not reloaded with the
        // account.
        this.customFieldValues = customFieldValues;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.model.HasCustomFields#getCustomFieldValues()
     */
    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
	public Boolean isPendingApproval() {
		// Compares the main state only.
		return dnGetaccountState(this) == AccountState.PENDING_APPROVAL;
	}

    /**
     * Loan is considered approved when it has the approved state. This is a convenience method.
     */
	@Override
	public Boolean isApproved() {
		// False once the account has moved past APPROVED; wasApproved tests the approved date
		// instead.
		return dnGetaccountState(this) == AccountState.APPROVED;
	}

	public Boolean isPartialApplication() {
		// Compares the main state only.
		return dnGetaccountState(this) == AccountState.PARTIAL_APPLICATION;
	}

	@Override
	public Account.Type getBaseType() {
		// Fixed for this class.
		return Account.Type.LOAN;
	}

    @Override
    public ProductType getProductType() {
        // Fixed for this class.
        return ProductType.LOAN;
    }

    public void setFirstRepaymentDate(Date firstRepaymentDate) {
        // Creates the disbursement details first if needed, so the date can be set before any
        // disbursement data exists.
        createDisbursementDetailsIfRequired();
        dnGetdisbursementDetails(this).setFirstRepaymentDate(firstRepaymentDate);
    }

    public Date getFirstRepaymentDate() {
        // Null when there are no disbursement details.
        return (dnGetdisbursementDetails(this) == null) ? null : dnGetdisbursementDetails(this).getFirstRepaymentDate();
    }

    /**
     * Set days in arrears by the repayment.
     *
     * @param daysInArrears
     *            days in arrears
     */
    public void setDaysInArrears(Integer daysInArrears) {
		// Not persisted and absent from the managed field list, so it is null after every load
		// until a caller sets it.
		this.daysInArrears = daysInArrears;
	}

    /**
     * Get days in arrears by the repayment.
     *
     * @return days in arrears
     */
    public Integer getDaysInArrears() {
		return daysInArrears;
	}

    /**
     * Sets the lastAccountAppraisalDate
     */
	public void setLastAccountAppraisalDate(Date lastAccountAppraisalDate) {
		dnSetlastAccountAppraisalDate(this, lastAccountAppraisalDate);
	}

	/**
	 * Gets the lastAccountAppraisalDate
	 */
	public Date getLastAccountAppraisalDate() {
		return dnGetlastAccountAppraisalDate(this);
	}

	/**
	 * Sets the principalRepaymentInterval
	 */
	public void setPrincipalRepaymentInterval(Integer principalRepaymentInterval) {
		dnSetprincipalRepaymentInterval(this, principalRepaymentInterval);
	}

	/**
	 * Gets the principalRepaymentInterval
	 */
	public Integer getPrincipalRepaymentInterval() {
		return dnGetprincipalRepaymentInterval(this);
	}

	/**
	 * @return the current state of the loan.
	 */
	@Override
	public AccountState getState() {
		// The same as getAccountState.
		return getAccountState();
	}

	/**
	 * @return full account state of the loan (main state + sub-state)
	 */
	public AccountState.FullAccountState getFullAccountState() {
		// Bundles the main state and sub-state as they are at the time of the call.
		return new AccountState.FullAccountState(getAccountState(), getAccountSubState());
	}

	/**
	 * Sets the interestRateSource
	 */
	public void setInterestRateSource(InterestRateSource interestRateSource) {
		dnSetinterestRateSource(this, interestRateSource);
	}

	/**
	 * Gets the interestRateSource
	 */
	public InterestRateSource getInterestRateSource() {
		return dnGetinterestRateSource(this);
	}

	/**
	 * Set the interest rate review unit
	 */
	public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
		dnSetinterestRateReviewUnit(this, interestRateReviewUnit);
	}

	/**
	 * Get the interest rate review unit
	 */
	public InterestRateReviewUnit getInterestRateReviewUnit() {
		return dnGetinterestRateReviewUnit(this);
	}

	/**
	 * Sets the interestRateReviewCount
	 */
	public void setInterestRateReviewCount(Integer interestRateReviewCount) {
		dnSetinterestRateReviewCount(this, interestRateReviewCount);
	}

	/**
	 * Gets the interestRateReviewCount.
	 */
	public Integer getInterestRateReviewCount() {
		return dnGetinterestRateReviewCount(this);
	}

	/**
	 * Sets the interestSpread
	 */
	public void setInterestSpread(BigDecimal interestSpread) {
		dnSetinterestSpread(this, interestSpread);
	}

	/**
	 * Gets the interestSpread
	 */
	public BigDecimal getInterestSpread() {
		return dnGetinterestSpread(this);
	}

	/**
	 * @return the interest commission
	 */
	public BigDecimal getInterestCommission() {
		return dnGetinterestCommission(this);
	}

	/**
	 * Sets interest rate commission
	 */
	public void setInterestCommission(BigDecimal interestCommission) {
		dnSetinterestCommission(this, interestCommission);
	}

	/**
	 * Sets the date when interest rate was last changed
	 */
	public void setLastInterestReviewDate(Date lastInterestReviewDate) {
		dnSetlastInterestReviewDate(this, lastInterestReviewDate);
	}

	/**
	 * Gets the date when interest rate was last changed
	 */
	public Date getLastInterestReviewDate() {
		return dnGetlastInterestReviewDate(this);
	}

	/**
	 * checks if the loan account has FIXED_INTEREST_RATE interest source
	 */
	public boolean hasFixedInterestSource() {
		// Compares against FIXED_INTEREST_RATE, the default source of a new account.
		return dnGetinterestRateSource(this) == InterestRateSource.FIXED_INTEREST_RATE;
	}

	/**
	 * Checks if the loan account has any positive balance
	 */
	public boolean hasPositiveBalance() {
		// Principal is tested first and the remaining balances are checked only if it is not
		// positive; any positive element makes the result true.
		return hasPositivePrincipalBalance() ||
				getInterestBalance().isPositive() ||
				getPenaltyBalance().isPositive() ||
				getFeesBalance().isPositive();
	}

	public boolean hasPositivePrincipalBalance() {
		// Principal balance alone, with no accrued amounts.
		return getPrincipalBalance().isPositive();
	}

    /**
     * Get the accrued interest value.
     *
     * @return a Money instance representing the accrued interest value.
     */
    public Money getAccruedInterest() {
        // Wraps the accrued interest; a new account starts from
        // LoanConstants.DEFAULT_ACCRUED_INTEREST.
        return Money.from(dnGetaccruedInterest(this));
    }

    /**
     * Set the accrued interest value.
     *
     * @param accruedInterest the accrued interest to set.
     */
    public void setAccruedInterest(Money accruedInterest) {
        // A null Money stores null.
        dnSetaccruedInterest(this, accruedInterest != null ? accruedInterest.getAmount() : null);
    }

    /**
     * Get the interest from arrears accrued Money value.
     *
     * @return an instance of Money containing the interest from arrears accrued amount.
     */
    public Money getInterestFromArrearsAccrued() {
        // Wraps the arrears interest accrued amount read through its persistence accessor.
        return Money.from(dnGetinterestFromArrearsAccrued(this));
    }

    /**
     * Sets the interest from arrears accrued amount.
     *
     * @param interestFromArrearsAccrued
     *            - the interest from arrears accrued value
     */
    public void setInterestFromArrearsAccrued(Money interestFromArrearsAccrued) {
        // A null Money stores null.
        dnSetinterestFromArrearsAccrued(this,
                interestFromArrearsAccrued != null ? interestFromArrearsAccrued.getAmount() : null);
    }

    /**
     * Sets the last interest application date.
     *
     * @param lastInterestAppliedDate
     *            - the last applied interest date
     */
    public void setLastInterestAppliedDate(Date lastInterestAppliedDate) {
        dnSetlastInterestAppliedDate(this, lastInterestAppliedDate);
    }

    /**
     * Gets the last interest applied date.
     *
     * @return the last interest applied date
     */
    public Date getLastInterestAppliedDate() {
        return dnGetlastInterestAppliedDate(this);
    }

    public Money getFeesBalance() {
        // Read through the persistence accessor, unlike getFeesDue and getFeesPaid, which read
        // their fields directly.
        return Money.from(dnGetfeesBalance(this));
    }

    public void setFeesBalance(Money feesBalance) {
        // A null Money stores null.
        dnSetfeesBalance(this, feesBalance != null ? feesBalance.getAmount() : null);
    }

    /**
     * @param feesBalance the feesBalance to set
     */
    public void setFeesBalance(BigDecimal feesBalance) {
        dnSetfeesBalance(this, feesBalance);
    }

    public Money getPenaltyBalance() {
        // Read through the persistence accessor.
        return Money.from(dnGetpenaltyBalance(this));
    }

    /**
     * Convenience setter for balances
     */
    public void setPenaltyBalance(Money penaltyBalance) {
        // A null Money stores null.
        dnSetpenaltyBalance(this, penaltyBalance != null ? penaltyBalance.getAmount() : null);
    }

	/**
	 * Determine if the loan account has Dynamic Repayment Schedule Method.
	 *
	 * @return true if dynamic, else false.
	 */
	public boolean isDynamic() { return getRepaymentScheduleMethod() == RepaymentScheduleMethod.DYNAMIC; }

	/**
	 * Determine if the loan account has Fixed Repayment Schedule Method.
	 *
	 * @return true if fixed, else false.
	 */
	public boolean isFixed() { return getRepaymentScheduleMethod() == RepaymentScheduleMethod.FIXED; }

    // Requires both a FIXED repayment schedule method and the custom-schedule flag.
    public boolean isFixedWithCustomSchedule() {
        return isFixed() && hasCustomSchedule();
    }

    public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
        dnSetscheduleDueDatesMethod(this, scheduleDueDatesMethod);
    }

    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        return dnGetscheduleDueDatesMethod(this);
    }

    public void setPrepaymentAcceptance(PrepaymentAcceptance prepaymentAcceptance) {
        dnSetprepaymentAcceptance(this, prepaymentAcceptance);
    }

    public PrepaymentAcceptance getPrepaymentAcceptance() {
        return dnGetprepaymentAcceptance(this);
    }

    public FuturePaymentsMethod getFuturePaymentsAcceptance() {
        return dnGetfuturePaymentsAcceptance(this);
    }

    public void setFuturePaymentsAcceptance(FuturePaymentsMethod futurePaymentsAcceptance) {
        dnSetfuturePaymentsAcceptance(this, futurePaymentsAcceptance);
    }

    public boolean hasCustomSchedule() {
        // A primitive flag, false for a new account.
        return dnGethasCustomSchedule(this);
    }

    public void setHasCustomSchedule(boolean hasCustomSchedule) {
        dnSethasCustomSchedule(this, hasCustomSchedule);
    }

    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        dnSetfixedDaysOfMonth(this, fixedDaysOfMonth);
    }

    public ArrayList<Integer> getFixedDaysOfMonth() {
        // Returns the account's own list, possibly null.
        return dnGetfixedDaysOfMonth(this);
    }

    /**
     * When the repayment installment day for a loan is set to one of {28, 29, 30, 31, 32}, then certain months may not have that day in them. For example,
     * if we set the repayment installment day to 30, then we need some way of specifying how to handle the month of February which does not have 30 days.
     * @param shortMonthHandlingMethod One of {@link ShortMonthHandlingMethod},null if not applicable
     */
    public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
        dnSetshortMonthHandlingMethod(this, shortMonthHandlingMethod);
    }

    /**
     * When the repayment installment day for a loan is set to one of {28, 29, 30, 31, 32}, then certain months may not have that day in them. For example,
     * if we set the repayment installment day to 30, then we need some way of specifying how to handle the month of February which does not have 30 days.
     * @return {@link ShortMonthHandlingMethod}
     */
    public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
        return dnGetshortMonthHandlingMethod(this);
    }

    public RepaymentScheduleParameters getRepaymentScheduleParameters() {
        // The due-dates method picks which parameters are used: fixed days plus short-month
        // handling, or interval count plus unit. Any other method returns null, and a null method
        // throws NullPointerException from the switch.
        switch (dnGetscheduleDueDatesMethod(this)) {
            case FIXED_DAYS_OF_MONTH:
                return new RepaymentScheduleParameters(dnGetfixedDaysOfMonth(this), dnGetshortMonthHandlingMethod(this));
            case INTERVAL:
                return new RepaymentScheduleParameters(dnGetrepaymentPeriodCount(this), dnGetrepaymentPeriodUnit(this));
            default:
                    return null;
        }
    }

    public void setGuarantees(List<Guaranty> guarantees) {
        dnSetguarantees(this, guarantees);
    }

    public List<Guaranty> getGuarantees() {
        // A null list yields a new empty list on each call, so adding to that list does not attach
        // guarantees to the account; use setGuarantees instead.
        return dnGetguarantees(this) == null ? new ArrayList<>() : dnGetguarantees(this);
    }

    public void setTaxRate(BigDecimal taxRate) {
        dnSettaxRate(this, taxRate);
    }

    public BigDecimal getTaxRate() {
        return dnGettaxRate(this);
    }

    public void setLastTaxRateReviewDate(Date lastTaxRateChangedDate) {
        dnSetlastTaxRateReviewDate(this, lastTaxRateChangedDate);
    }

    public Date getLastTaxRateReviewDate() {
        return dnGetlastTaxRateReviewDate(this);
    }

    public boolean hasInterestAppliedOnRepayment() {
        if (hasInterestAppliedMethod()) {
            // Without an application method, the result is false.
            return getInterestApplicationMethod().isOnRepayment();
        }
        return false;
    }

    public boolean hasInterestAppliedOnDisbursement() {
        if (hasInterestAppliedMethod()) {
            // Same guard as hasInterestAppliedOnRepayment.
            return getInterestApplicationMethod().isOnDisbursement();
        }
        return false;
    }

    private boolean hasInterestAppliedMethod() {
        // Shared null guard for the two application-method checks above.
        return (getInterestApplicationMethod() != null);
    }

    public BigDecimal getPenaltyRate() {
        return dnGetpenaltyRate(this);
    }

    public void setPenaltyRate(BigDecimal penaltyRate) {
        dnSetpenaltyRate(this, penaltyRate);
    }

    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        return dnGetloanPenaltyCalculationMethod(this);
    }

    public void setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        dnSetloanPenaltyCalculationMethod(this, loanPenaltyCalculationMethod);
    }

    public Money getAccruedPenalty() {
        return Money.from(dnGetaccruedPenalty(this));
    }

    public void setAccruedPenalty(Money accruedPenalty) {
        dnSetaccruedPenalty(this, accruedPenalty != null ? accruedPenalty.getAmount() : null);
    }

    public String getActivationTransactionKey() {
        return dnGetactivationTransactionKey(this);
    }

    public void setActivationTransactionKey(String activationTransactionKey) {
        dnSetactivationTransactionKey(this, activationTransactionKey);
    }

    @Override
    public AccountState getSubState() {
        return getAccountSubState();
    }

    @Override
    public String getOwnerKey() {
        return dnGetaccountHolderKey(this);
    }

    @Override
    public AccountHolderType getOwnerType() {
        return dnGetaccountHolderType(this);
    }

    @Override
    public boolean isDormant() {
        return false;
    }

    @Override
    public LoanType getLoanType() {
        // CLIENT holders give an individual loan; every other type, including null, gives a pure
        // group loan.
        if (dnGetaccountHolderType(this) == AccountHolderType.CLIENT) {
            return LoanType.INDVIDUAL;
        }
        // Any other holder type is treated as a group loan
        return LoanType.PURE_GROUP;
    }

    @Override
    public String getLineOfCreditKey() {
        return dnGetlineOfCreditKey(this);
    }

    @Override
    public void setLineOfCreditKey(String lineOfCreditKey) {
        dnSetlineOfCreditKey(this, lineOfCreditKey);
    }

    @Override
    public Money getOriginalLineOfCreditAmount() {
        // For line-of-credit purposes the original amount is the loan amount.
        return Money.from(dnGetloanAmount(this));
    }

    @Override
    public Money getOutstandingLineOfCreditAmount() {
        // The outstanding line-of-credit amount is the principal balance, read even when the
        // account is closed.
        return Money.from(dnGetprincipalBalance(this));
    }

    @Override
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
        // Identified by the encoded key, which is null before the account is persisted.
        return new LineOfCreditAccountInfo(getEncodedKey(), ProductType.LOAN);
    }

    @Override
    public Date getStartDate() {
        // The actual disbursement date, or else the expected one from the disbursement details.
        return getDisbursementDateOrExpectedDisbursementDate();
    }

    @Override
    public boolean hasLineOfCredit() {
        // Decided only by StringUtils.isEmpty on the key.
        return !StringUtils.isEmpty(getLineOfCreditKey());
    }

    public List<LoanAccountOperationType> getLockedOperations() {
        return dnGetlockedOperations(this);
    }

    public void setLockedOperations(List<LoanAccountOperationType> lockedOperations) {
        dnSetlockedOperations(this, lockedOperations);
    }

    public List<InvestorFund> getFunds() {
        return dnGetfunds(this);
    }

    public void setFunds(List<InvestorFund> funds) {
        dnSetfunds(this, funds);
    }

    public boolean hasFunds() {
        // CollectionUtils.isEmpty decides whether the funds list counts as empty.
        return !CollectionUtils.isEmpty(getFunds());
    }

    public Money getPrincipalAmount() {
        // Before activation (approved, pending or partial) the principal is the requested loan
        // amount; in any other state it is the outstanding principal, which is zero for a closed
        // account.
        switch (dnGetaccountState(this)) {
            case APPROVED:
            case PENDING_APPROVAL:
            case PARTIAL_APPLICATION:
                return getLoanAmount();
            default:
                return getPrincipalBalanceOutstanding();
        }
    }

    public Integer getDefaultFirstRepaymentDueDateOffset() {
        return dnGetdefaultFirstRepaymentDueDateOffset(this);
    }

    public void setDefaultFirstRepaymentDueDateOffset(Integer defaultFirstRepaymentDueDateOffset) {
        dnSetdefaultFirstRepaymentDueDateOffset(this, defaultFirstRepaymentDueDateOffset);
    }

    public PrincipalPaymentAccountSettings getPrincipalPaymentSettings() {
        return dnGetprincipalPaymentSettings(this);
    }

    public void setPrincipalPaymentSettings(final PrincipalPaymentAccountSettings principalPaymentSettings) {
        dnSetprincipalPaymentSettings(this, principalPaymentSettings);
    }

    public boolean hasCompoundingInterest() {
        // Dereferences the method, so a null interest balance calculation method throws
        // NullPointerException; a new account holds PRINCIPAL_ONLY.
        return dnGetinterestBalanceCalculationMethod(this).isPrincipalAndInterest();
    }

    public DisbursementDetails getDisbursementDetails() {
        return dnGetdisbursementDetails(this);
    }

    public void setDisbursementDetails(DisbursementDetails disbursementDetails) {
        dnSetdisbursementDetails(this, disbursementDetails);
    }

    public TransactionDetails getTransactionDetails() {
        // Null when there are no disbursement details.
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }
        return dnGetdisbursementDetails(this).getTransactionDetails();
    }

    public List<CustomFieldValue> getDisbursementCustomFieldValues() {
        // Null when there are no disbursement details.
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }
        return dnGetdisbursementDetails(this).getCustomFieldValues();
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal accounts share a hash code.
        // The dates and state are mutable, so the hash changes when they do.
        return Objects.hashCode(dnGetencodedKey(this), dnGetid(this), dnGetaccountHolderKey(this), dnGetaccountState(this),
                                dnGetactivationTransactionKey(this), dnGetassignedUserKey(this), dnGetcreationDate(this),
                                dnGetlastModifiedDate(this), dnGetlineOfCreditKey(this), dnGetdefaultFirstRepaymentDueDateOffset(this));
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut before any field reads.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // A subclass instance can compare equal, because the test is instanceof rather than an
        // exact class match.
        if (!(obj instanceof LoanAccount)) {
            return false;
        }
        LoanAccount other = (LoanAccount) obj;
        // Ten fields must all match; balances, amounts and settings are ignored. Two unsaved
        // accounts with the same id and equal remaining fields compare equal despite their null
        // keys.
        return Objects.equal(dnGetencodedKey(this), dnGetencodedKey(other))
               && Objects.equal(dnGetid(this), dnGetid(other))
               && Objects.equal(dnGetaccountHolderKey(this), dnGetaccountHolderKey(other))
               && Objects.equal(dnGetaccountState(this), dnGetaccountState(other))
               && Objects.equal(dnGetactivationTransactionKey(this), dnGetactivationTransactionKey(other))
               && Objects.equal(dnGetassignedUserKey(this), dnGetassignedUserKey(other))
               && Objects.equal(dnGetcreationDate(this), dnGetcreationDate(other))
               && Objects.equal(dnGetlastModifiedDate(this), dnGetlastModifiedDate(other))
               && Objects.equal(dnGetlineOfCreditKey(this), dnGetlineOfCreditKey(other))
               && Objects.equal(dnGetdefaultFirstRepaymentDueDateOffset(this), dnGetdefaultFirstRepaymentDueDateOffset(other));
    }

    // Always null for this class.
    @Override
    public String getCurrencyCode() {
        // multi currencies is not implemented yet
        return null;
    }

    public Integer getArrearsTolerancePeriod() {
        // Read through the persistence accessor; getLoanParametersForV2 forwards this value.
        return dnGetarrearsTolerancePeriod(this);
    }

    public void setArrearsTolerancePeriod(Integer arrearsTolerancePeriod) {
        dnSetarrearsTolerancePeriod(this, arrearsTolerancePeriod);
    }

    public List<PeriodicPayment> getPaymentPlan() {
        return dnGetpaymentPlan(this);
    }

    public void setPaymentPlan(List<PeriodicPayment> paymentPlan) {
        dnSetpaymentPlan(this, paymentPlan);
    }

    public LatePaymentRecalculationMethod getLatePaymentsRecalculationMethod() {
        return dnGetlatePaymentsRecalculationMethod(this);
    }

    public void setLatePaymentsRecalculationMethod(LatePaymentRecalculationMethod latePaymentRecalculationMethod) {
        dnSetlatePaymentsRecalculationMethod(this, latePaymentRecalculationMethod);
    }

    public boolean hasRecalculateInterestOnLatePaymentForDecliningBalance() {
        // True only for INCREASE_LAST_INSTALLMENT; null or any other method gives false.
        return dnGetlatePaymentsRecalculationMethod(this) == LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT;
    }

    public ElementsRecalculationMethod getElementsRecalculationMethod() {
        return dnGetelementsRecalculationMethod(this);
    }

    public void setElementsRecalculationMethod(ElementsRecalculationMethod elementsRecalculationMethod) {
        dnSetelementsRecalculationMethod(this, elementsRecalculationMethod);
    }

    public ApplyInterestOnPrepaymentMethod getApplyInterestOnPrepaymentMethod() {
        return dnGetapplyInterestOnPrepaymentMethod(this);
    }

    public void setApplyInterestOnPrepaymentMethod(ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod) {
        dnSetapplyInterestOnPrepaymentMethod(this, applyInterestOnPrepaymentMethod);
    }

    public boolean isRecalculateScheduleKeepSamePrincipalOrTotalRepaymentAmount() {
        // True for either of the two recalculate-schedule methods.
        return dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_TOTAL_REPAYMENT_AMOUNT
               || dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT;
    }

    /**
     * Returns <code>true</code> if the {@link LoanAccount} is configured to reduce
     * the number of Installments on prepayment, with either
     * REDUCE_NUMBER_OF_INSTALLMENTS or REDUCE_NUMBER_OF_INSTALLMENTS_NEW.
     */
    public boolean isReduceNumberOfInstallments() {
        // Either the old or the new reduce-number-of-installments method qualifies.
        return dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS_NEW
                || dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS;
    }

    /**
     * Returns <code>true</code> if the {@link LoanAccount} is configured
     * with the REDUCE_AMOUNT_PER_INSTALLMENT method.
     */
    public boolean isReduceAmountPerInstallment() {
        // A single-method check; null gives false.
        return dnGetprepaymentRecalculationMethod(this) == PrepaymentRecalculationMethod.REDUCE_AMOUNT_PER_INSTALLMENT;
    }

    public PrincipalPaidInstallmentStatus getPrincipalPaidInstallmentStatus() {
        return dnGetprincipalPaidInstallmentStatus(this);
    }

    public void setPrincipalPaidInstallmentStatus(final PrincipalPaidInstallmentStatus principalPaidInstallmentStatus) {
        dnSetprincipalPaidInstallmentStatus(this, principalPaidInstallmentStatus);
    }

    public PrepaymentRecalculationMethod getPrepaymentRecalculationMethod() {
        return dnGetprepaymentRecalculationMethod(this);
    }

    public void setPrepaymentRecalculationMethod(final PrepaymentRecalculationMethod prepaymentRecalculationMethod) {
        dnSetprepaymentRecalculationMethod(this, prepaymentRecalculationMethod);
    }

    public boolean isAllowOffset() {
        // A primitive flag, false for a new account.
        return dnGetallowOffset(this);
    }

    public void setAllowOffset(boolean allowOffset) {
        dnSetallowOffset(this, allowOffset);
    }

    public InterestRoundingVersion getInterestRoundingVersion() {
        return dnGetinterestRoundingVersion(this);
    }

    public void setInterestRoundingVersion(InterestRoundingVersion interestRoundingVersion) {
        dnSetinterestRoundingVersion(this, interestRoundingVersion);
    }

    public boolean hasNewInterestRoundingVersion() {
        // True for new accounts, since VERSION_2 is the default.
        return dnGetinterestRoundingVersion(this) == InterestRoundingVersion.VERSION_2;
    }

    public boolean isRevolvingCreditWithDoubleScheduleComputation() {
        // False without principal payment settings; otherwise true if fees are included in the
        // floor amount or the principal payment method is TOTAL_BALANCE_PERCENTAGE.
        return dnGetprincipalPaymentSettings(this) != null && (dnGetprincipalPaymentSettings(this).isIncludeFeesInFloorAmount()
                || dnGetprincipalPaymentSettings(this).getPrincipalPaymentMethod() == PrincipalPaymentMethod.TOTAL_BALANCE_PERCENTAGE);
    }

    public AccountArrearsSettings getAccountArrearsSettings() {
        return dnGetaccountArrearsSettings(this);
    }

    public void setAccountArrearsSettings(final AccountArrearsSettings accountArrearsSettings) {
        dnSetaccountArrearsSettings(this, accountArrearsSettings);
    }

    // Transient, so it is never serialized; a deserialized copy starts with no manager attached.
    protected transient StateManager dnStateManager;

    public StateManager dnGetStateManager() {
        // Null when the instance is transient or detached.
        return dnStateManager;
    }

    // Slot 0 holds the object id, slot 1 the version, slot 2 a BitSet of the fields carried by the
    // detached copy, and slot 3 a BitSet of fields changed since detaching.
    protected Object[] dnDetachedState;

    // Rejects a null consumer and any identity other than StringId before reading the key.
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId o = (StringId) oid;
        // Field 21 is encodedKey in the alphabetical field list.
        fc.storeStringField(21, o.getKey());
    }

    // Used by dnNewInstance(StateManager, Object) to seed the key of a new instance.
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId) oid;
        // Assigns the key field directly, bypassing the per-field accessors.
        encodedKey = o.getKey();
    }

    public void dnCopyKeyFieldsToObjectId(Object oid) {
        // Identity is the single encodedKey string held in an immutable StringId, so there are no
        // key fields to write into an existing id.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object paramObject) {
        // Same refusal as the other overload.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // A managed instance asks its manager, a detached copy answers from slot 0, and a transient
    // one returns null.
    public final Object dnGetObjectId() {
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[0];
    }

    // Mirrors dnGetObjectId but uses slot 1.
    public final Object dnGetVersion() {
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[1];
    }

    // Called by writeObject before the default serialization so the manager can prepare the fields
    // first.
    protected final void dnPreSerialize() {
        if (dnStateManager != null) {
            dnStateManager.preSerialize(this);
        }
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        // Null whenever no manager is attached.
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        // Null whenever no manager is attached.
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }

    public final boolean dnIsDeleted() {
        // Only a managed instance can be deleted; otherwise false.
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }

    public final boolean dnIsDirty() {
        // A managed instance asks its manager; a detached copy checks its change bits; a transient
        // instance is never dirty.
        if (dnStateManager != null) {
            return dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        // detached state slot 3 holds the bit set of modified fields
        if (((BitSet) dnDetachedState[3]).length() <= 0) {
            // An empty change set has length 0; after setLoanName on a detached copy, bit 63 is
            // set, the length is 64, and the copy is dirty.
            return false;
        }
        return true;
    }

    public final boolean dnIsNew() {
        // False whenever no manager is attached.
        return dnStateManager != null ? dnStateManager.isNew(this) : false;
    }

    public final boolean dnIsPersistent() {
        // False whenever no manager is attached.
        return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
    }
    /**
     * Persistence flags
     */
    protected transient byte dnFlags;
    /**
     * Field names
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    /**
     * Number of inherited fields
     */
    private static final int      dnInheritedFieldCount;
    // One flag byte per managed field, in the dnFieldNames order, handed to registerClass.
    private static final byte[] dnFieldFlags;
    private static final Class dnPersistableSuperclass;
    private static final Class[] dnFieldTypes;

    static {
        // These four static fields must all be assigned before registerClass reads them.
        dnFieldTypes = __dnFieldTypesInit();
        // The flags must exist before registration reads them.
        dnFieldFlags = __dnFieldFlagsInit();
        // Zero, because no persistable superclass contributes fields.
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        // Registers the metadata with a prototype built by the no-argument constructor, which
        // DataNucleus uses for new instances.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount"), dnFieldNames,
                dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new LoanAccount());
    }

    // False whenever no manager is attached.
    public final boolean dnIsTransactional() { return dnStateManager != null ? dnStateManager.isTransactional(this) : false; }
    
    public void dnMakeDirty(String fieldName)
    {
	// For a managed instance the manager records the change, and the detached branch below never
	// runs, because dnIsDetached requires no manager.
	if(dnStateManager != null)
	    dnStateManager.makeDirty(this,fieldName);
	
	// On detached instances we manually mark the field named by <code>fieldName</code> 
	// (e.g. "com.valbetra.tasks.server.model.Task.taskLevel") as dirty in the detached state
	if(dnIsDetached() && fieldName != null){
	    // A name that matches no field leaves the loop without effect.
	    String fldName = null;
	    // A qualified name such as "com.valbetra.tasks.server.model.Task.taskLevel" is cut to
	    // "taskLevel", since dnFieldNames holds bare names only.
	    if(fieldName.indexOf('.') >= 0){
		// We keep the actual field name only.
		fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
	    }else fldName = fieldName;
		
		// Linear search by bare name. "com.valbetra.loans.shared.model.LoanAccount.loanName"
		// becomes "loanName", found at index 63, so bit 63 plus the inherited count of 0 is
		// checked.
		for (int i = 0; i < dnFieldNames.length; ++i) {
		    if (dnFieldNames[i].equals(fldName)) { 
			
			// A field can be marked changed in slot 3 only if the copy carries it in slot 2;
			// otherwise the exception is thrown.
			if(((BitSet)dnDetachedState[2]).get(i + dnInheritedFieldCount))
			    ((BitSet)dnDetachedState[3]).set(i + dnInheritedFieldCount);
			else throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't" +
			    	" been detached. Please detach it first before performing this operation");
			break;
		    }
		}
		
	    }
	
    }
    
    @SuppressWarnings("deprecation")
    public Object dnNewObjectIdInstance()
    { 
	// Built from the current key, which is null before the key is generated.
	return new StringId(getClass(), encodedKey);
    }
    
    @SuppressWarnings("deprecation")
    public Object dnNewObjectIdInstance(Object key)
    {
	// A null key is rejected before any identity is built.
	if(key == null){
	    throw new IllegalArgumentException("key is null");
	}
	// Both branches cast to String, so a key that is not a String fails with ClassCastException.
	if(!(key instanceof String)){
	  return new StringId(getClass(),(String)key);
	}
	return new StringId(getClass(),(String)key);
    }
    
    public final void dnProvideFields(int[] indices)
    {
        // Null is rejected; an empty array provides nothing.
        if(indices == null) throw new IllegalArgumentException("argment is null");
        // Provides the fields from the last index to the first; the loop body is the
        // dnProvideField call in the update clause.
        for(int i = indices.length - 1; i >= 0; dnProvideField(indices[i--])) ;
    }

    public final void dnReplaceFields(int[] indices)
    {
	// Null is rejected before iterating.
	if(indices == null) throw new IllegalArgumentException("argument is null");
	// Fields are replaced in array order, first to last, and an empty array does nothing.
	int i = indices.length;
	if(i > 0){
	    int j = 0;
	    do
		dnReplaceField(indices[j]);
	    while(++j < i);
	}
    }

    public final void dnReplaceFlags()
    {
	// Without a manager the flags are left as they are.
	if(dnStateManager != null)
	    dnFlags = dnStateManager.replacingFlags(this);
    }

    // Synchronized so two threads cannot attach managers at once.
    public final synchronized void dnReplaceStateManager(StateManager sm)
    {
	// An existing manager decides what replaces it.
	if(dnStateManager != null){
	    dnStateManager = dnStateManager.replacingStateManager(this, sm);
	}else{
	    // A first manager must pass the authorization check before it is stored.
	    EnhancementHelper.checkAuthorizedStateManager(sm);
	    dnStateManager = sm;
	    // Flags become 1, which makes the accessors consult the manager for unloaded fields.
	    dnFlags = 1;
	}
    }

    public final synchronized void dnReplaceDetachedState()
    {
	// Only an attached manager can supply the detached state.
	if(dnStateManager == null) throw new IllegalStateException("state manager is null");
	// The manager receives the current array and returns the one to keep.
	dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    public boolean dnIsDetached()
    {
	// Detached means no manager but a detached-state array present; a transient new instance has
	// neither.
	return dnStateManager == null && dnDetachedState != null;
    }

    public Persistable dnNewInstance(StateManager sm)
    {
	// The constructor runs, so field defaults apply until the manager replaces them.
	LoanAccount result = new LoanAccount();
	// Set directly to 1, without going through dnReplaceStateManager's authorization.
	result.dnFlags = 1;
	result.dnStateManager = sm;
	return result;
    }

    public Persistable dnNewInstance(StateManager sm, Object obj)
    {
	// Same start as the single-argument form.
	LoanAccount result = new LoanAccount();
	result.dnFlags = 1;
	result.dnStateManager = sm;
	// Seeds the key from the identity, which must be a StringId or a ClassCastException is thrown.
	result.dnCopyKeyFieldsFromObjectId(obj);
	return result;
    }

    public void dnReplaceField(int index){
	// Values come only from a manager, so a detached or transient instance throws.
	if (dnStateManager == null) throw new IllegalStateException("state manager is null");
	switch (index){
	// Cases run in the dnFieldNames order; index 0 is accountArrearsSettings.
	case 0: 
	    accountArrearsSettings = (AccountArrearsSettings)dnStateManager.replacingObjectField(this, index);
	    break;
	case 1: 
	    accountHolderKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 2: 
	    accountHolderType = (AccountHolderType)dnStateManager.replacingObjectField(this, index);
	    break;
	case 3: 
	    accountState = (AccountState)dnStateManager.replacingObjectField(this, index);
	    break;
	case 4: 
	    accountSubState = (AccountState)dnStateManager.replacingObjectField(this, index);
	    break;
	case 5: 
	    accrueInterestAfterMaturity = (Boolean)dnStateManager.replacingObjectField(this, index);
	    break;
	case 6: 
	    accruedInterest = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 7: 
	    accruedPenalty = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 8: 
	    activationTransactionKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 9: 
	    // Primitive booleans use the boolean replacement call, as does hasCustomSchedule at index
	    // 31.
	    allowOffset = dnStateManager.replacingBooleanField(this, index);
	    break;
	case 10: 
	    applyInterestOnPrepaymentMethod = (ApplyInterestOnPrepaymentMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 11: 
	    approvedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 12: 
	    arrearsTolerancePeriod = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 13: 
	    assignedBranchKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 14: 
	    assignedCentreKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 15: 
	    assignedUserKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 16: 
	    closedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 17: 
	    creationDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 18: 
	    defaultFirstRepaymentDueDateOffset = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 19: 
	    disbursementDetails = (DisbursementDetails)dnStateManager.replacingObjectField(this, index);
	    break;
	case 20: 
	    elementsRecalculationMethod = (ElementsRecalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 21: 
	    // Index 21 is the primary key, the same index dnCopyKeyFieldsFromObjectId writes.
	    encodedKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 22: 
	    feesBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 23: 
	    feesDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 24: 
	    feesPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 25: 
	    // Cast to ArrayList to match the declared field type rather than List.
	    fixedDaysOfMonth = (ArrayList)dnStateManager.replacingObjectField(this, index);
	    break;
	case 26: 
	    // The other list fields are cast to raw List; their element types are not checked here.
	    funds = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	case 27: 
	    futurePaymentsAcceptance = (FuturePaymentsMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 28: 
	    gracePeriod = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 29: 
	    gracePeriodType = (GracePeriodType)dnStateManager.replacingObjectField(this, index);
	    break;
	case 30: 
	    guarantees = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	case 31: 
	    hasCustomSchedule = dnStateManager.replacingBooleanField(this, index);
	    break;
	case 32: 
	    id = dnStateManager.replacingStringField(this, index);
	    break;
	case 33: 
	    interestApplicationMethod = (InterestApplicationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 34: 
	    interestBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 35: 
	    interestBalanceCalculationMethod = (InterestBalanceCalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 36: 
	    interestCalculationMethod = (InterestCalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 37: 
	    interestChargeFrequency = (InterestChargeFrequencyMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 38: 
	    interestCommission = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 39: 
	    interestDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 40: 
	    interestFromArrearsAccrued = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 41: 
	    interestFromArrearsBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 42: 
	    interestFromArrearsDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 43: 
	    interestFromArrearsPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 44: 
	    interestPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 45: 
	    interestRate = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 46: 
	    interestRateReviewCount = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 47: 
	    interestRateReviewUnit = (InterestRateReviewUnit)dnStateManager.replacingObjectField(this, index);
	    break;
	case 48: 
	    interestRateSource = (InterestRateSource)dnStateManager.replacingObjectField(this, index);
	    break;
	case 49: 
	    interestRoundingVersion = (InterestRoundingVersion)dnStateManager.replacingObjectField(this, index);
	    break;
	case 50: 
	    interestSpread = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 51: 
	    interestType = (InterestType)dnStateManager.replacingObjectField(this, index);
	    break;
	case 52: 
	    lastAccountAppraisalDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 53: 
	    lastInterestAppliedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 54: 
	    lastInterestReviewDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 55: 
	    lastLockedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 56: 
	    lastModifiedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 57: 
	    lastSetToArrearsDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 58: 
	    lastTaxRateReviewDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 59: 
	    latePaymentsRecalculationMethod = (LatePaymentRecalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 60: 
	    lineOfCreditKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 61: 
	    loanAmount = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 62: 
	    loanGroup = (LoanGroup)dnStateManager.replacingObjectField(this, index);
	    break;
	case 63: 
	    loanName = dnStateManager.replacingStringField(this, index);
	    break;
	case 64: 
	    loanPenaltyCalculationMethod = (LoanPenaltyCalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 65: 
	    lockedOperations = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	case 66: 
	    migrationEvent = (DataMigrationEvent)dnStateManager.replacingObjectField(this, index);
	    break;
	case 67: 
	    notes = dnStateManager.replacingStringField(this, index);
	    break;
	case 68: 
	    paymentMethod = (PaymentMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 69: 
	    paymentPlan = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	case 70: 
	    penaltyBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 71: 
	    penaltyDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 72: 
	    penaltyPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 73: 
	    penaltyRate = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
		case 74:
			periodicPayment = (BigDecimal) dnStateManager.replacingObjectField(this, index);
			break;

	case 75: 
	    prepaymentAcceptance = (PrepaymentAcceptance)dnStateManager.replacingObjectField(this, index);
	    break;
	case 76: 
	    prepaymentRecalculationMethod = (PrepaymentRecalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 77: 
	    principalBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 78: 
	    principalDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 79: 
	    principalPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 80: 
	    principalPaidInstallmentStatus = (PrincipalPaidInstallmentStatus)dnStateManager.replacingObjectField(this, index);
	    break;
	case 81: 
	    principalPaymentSettings = (PrincipalPaymentAccountSettings)dnStateManager.replacingObjectField(this, index);
	    break;
	case 82: 
	    principalRepaymentInterval = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 83: 
	    productTypeKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 84: 
	    redrawBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 85: 
	    repaymentInstallments = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 86: 
	    repaymentPeriodCount = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 87: 
	    repaymentPeriodUnit = (RepaymentPeriodUnit)dnStateManager.replacingObjectField(this, index);
	    break;
	case 88: 
	    repaymentScheduleMethod = (RepaymentScheduleMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 89: 
	    rescheduledAccountKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 90: 
	    scheduleDueDatesMethod = (ScheduleDueDatesMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 91: 
	    shortMonthHandlingMethod = (ShortMonthHandlingMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 92: 
	    taxRate = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 93: 
	    tranches = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	// Indices above 93 or below 0 are rejected with the index in the message.
	default: throw new IllegalArgumentException((new StringBuffer("out of field index :")).append(index).toString());
	}
    }

	public void dnProvideField(int fieldNo) {
		// Provides values only to an attached manager.
		if (this.dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		switch (fieldNo) {
		case 0:
			// Each case hands over the current field value under its index; the order matches
			// dnReplaceField.
			this.dnStateManager.providedObjectField(this, 0, this.accountArrearsSettings);
			break;
		case 1:
			this.dnStateManager.providedStringField(this, 1, this.accountHolderKey);
			break;
		case 2:
			this.dnStateManager.providedObjectField(this, 2, this.accountHolderType);
			break;
		case 3:
			this.dnStateManager.providedObjectField(this, 3, this.accountState);
			break;
		case 4:
			this.dnStateManager.providedObjectField(this, 4, this.accountSubState);
			break;
		case 5:
			this.dnStateManager.providedObjectField(this, 5, this.accrueInterestAfterMaturity);
			break;
		case 6:
			this.dnStateManager.providedObjectField(this, 6, this.accruedInterest);
			break;
		case 7:
			this.dnStateManager.providedObjectField(this, 7, this.accruedPenalty);
			break;
		case 8:
			this.dnStateManager.providedStringField(this, 8, this.activationTransactionKey);
			break;
		case 9:
			// Booleans use the boolean provide call, as at index 31.
			this.dnStateManager.providedBooleanField(this, 9, this.allowOffset);
			break;
		case 10:
			this.dnStateManager.providedObjectField(this, 10, this.applyInterestOnPrepaymentMethod);
			break;
		case 11:
			this.dnStateManager.providedObjectField(this, 11, this.approvedDate);
			break;
		case 12:
			this.dnStateManager.providedObjectField(this, 12, this.arrearsTolerancePeriod);
			break;
		case 13:
			this.dnStateManager.providedStringField(this, 13, this.assignedBranchKey);
			break;
		case 14:
			this.dnStateManager.providedStringField(this, 14, this.assignedCentreKey);
			break;
		case 15:
			this.dnStateManager.providedStringField(this, 15, this.assignedUserKey);
			break;
		case 16:
			this.dnStateManager.providedObjectField(this, 16, this.closedDate);
			break;
		case 17:
			this.dnStateManager.providedObjectField(this, 17, this.creationDate);
			break;
		case 18:
			this.dnStateManager.providedObjectField(this, 18, this.defaultFirstRepaymentDueDateOffset);
			break;
		case 19:
			this.dnStateManager.providedObjectField(this, 19, this.disbursementDetails);
			break;
		case 20:
			this.dnStateManager.providedObjectField(this, 20, this.elementsRecalculationMethod);
			break;
		case 21:
			// The primary key is provided at index 21 like any other field.
			this.dnStateManager.providedStringField(this, 21, this.encodedKey);
			break;
		case 22:
			this.dnStateManager.providedObjectField(this, 22, this.feesBalance);
			break;
		case 23:
			this.dnStateManager.providedObjectField(this, 23, this.feesDue);
			break;
		case 24:
			this.dnStateManager.providedObjectField(this, 24, this.feesPaid);
			break;
		case 25:
			this.dnStateManager.providedObjectField(this, 25, this.fixedDaysOfMonth);
			break;
		case 26:
			this.dnStateManager.providedObjectField(this, 26, this.funds);
			break;
		case 27:
			this.dnStateManager.providedObjectField(this, 27, this.futurePaymentsAcceptance);
			break;
		case 28:
			this.dnStateManager.providedObjectField(this, 28, this.gracePeriod);
			break;
		case 29:
			this.dnStateManager.providedObjectField(this, 29, this.gracePeriodType);
			break;
		case 30:
			this.dnStateManager.providedObjectField(this, 30, this.guarantees);
			break;
		case 31:
			this.dnStateManager.providedBooleanField(this, 31, this.hasCustomSchedule);
			break;
		case 32:
			this.dnStateManager.providedStringField(this, 32, this.id);
			break;
		case 33:
			this.dnStateManager.providedObjectField(this, 33, this.interestApplicationMethod);
			break;
		case 34:
			this.dnStateManager.providedObjectField(this, 34, this.interestBalance);
			break;
		case 35:
			this.dnStateManager.providedObjectField(this, 35, this.interestBalanceCalculationMethod);
			break;
		case 36:
			this.dnStateManager.providedObjectField(this, 36, this.interestCalculationMethod);
			break;
		case 37:
			this.dnStateManager.providedObjectField(this, 37, this.interestChargeFrequency);
			break;
		case 38:
			this.dnStateManager.providedObjectField(this, 38, this.interestCommission);
			break;
		case 39:
			this.dnStateManager.providedObjectField(this, 39, this.interestDue);
			break;
		case 40:
			this.dnStateManager.providedObjectField(this, 40, this.interestFromArrearsAccrued);
			break;
		case 41:
			this.dnStateManager.providedObjectField(this, 41, this.interestFromArrearsBalance);
			break;
		case 42:
			this.dnStateManager.providedObjectField(this, 42, this.interestFromArrearsDue);
			break;
		case 43:
			this.dnStateManager.providedObjectField(this, 43, this.interestFromArrearsPaid);
			break;
		case 44:
			this.dnStateManager.providedObjectField(this, 44, this.interestPaid);
			break;
		case 45:
			this.dnStateManager.providedObjectField(this, 45, this.interestRate);
			break;
		case 46:
			this.dnStateManager.providedObjectField(this, 46, this.interestRateReviewCount);
			break;
		case 47:
			this.dnStateManager.providedObjectField(this, 47, this.interestRateReviewUnit);
			break;
		case 48:
			this.dnStateManager.providedObjectField(this, 48, this.interestRateSource);
			break;
		case 49:
			this.dnStateManager.providedObjectField(this, 49, this.interestRoundingVersion);
			break;
		case 50:
			this.dnStateManager.providedObjectField(this, 50, this.interestSpread);
			break;
		case 51:
			this.dnStateManager.providedObjectField(this, 51, this.interestType);
			break;
		case 52:
			this.dnStateManager.providedObjectField(this, 52, this.lastAccountAppraisalDate);
			break;
		case 53:
			this.dnStateManager.providedObjectField(this, 53, this.lastInterestAppliedDate);
			break;
		case 54:
			this.dnStateManager.providedObjectField(this, 54, this.lastInterestReviewDate);
			break;
		case 55:
			this.dnStateManager.providedObjectField(this, 55, this.lastLockedDate);
			break;
		case 56:
			this.dnStateManager.providedObjectField(this, 56, this.lastModifiedDate);
			break;
		case 57:
			this.dnStateManager.providedObjectField(this, 57, this.lastSetToArrearsDate);
			break;
		case 58:
			this.dnStateManager.providedObjectField(this, 58, this.lastTaxRateReviewDate);
			break;
		case 59:
			this.dnStateManager.providedObjectField(this, 59, this.latePaymentsRecalculationMethod);
			break;
		case 60:
			this.dnStateManager.providedStringField(this, 60, this.lineOfCreditKey);
			break;
		case 61:
			this.dnStateManager.providedObjectField(this, 61, this.loanAmount);
			break;
		case 62:
			this.dnStateManager.providedObjectField(this, 62, this.loanGroup);
			break;
		case 63:
			this.dnStateManager.providedStringField(this, 63, this.loanName);
			break;
		case 64:
			this.dnStateManager.providedObjectField(this, 64, this.loanPenaltyCalculationMethod);
			break;
		case 65:
			this.dnStateManager.providedObjectField(this, 65, this.lockedOperations);
			break;
		case 66:
			this.dnStateManager.providedObjectField(this, 66, this.migrationEvent);
			break;
		case 67:
			this.dnStateManager.providedStringField(this, 67, this.notes);
			break;
		case 68:
			this.dnStateManager.providedObjectField(this, 68, this.paymentMethod);
			break;
		case 69:
			this.dnStateManager.providedObjectField(this, 69, this.paymentPlan);
			break;
		case 70:
			this.dnStateManager.providedObjectField(this, 70, this.penaltyBalance);
			break;
		case 71:
			this.dnStateManager.providedObjectField(this, 71, this.penaltyDue);
			break;
		case 72:
			this.dnStateManager.providedObjectField(this, 72, this.penaltyPaid);
			break;
		case 73:
			this.dnStateManager.providedObjectField(this, 73, this.penaltyRate);
			break;
		case 74:
			this.dnStateManager.providedObjectField(this, 74, this.periodicPayment);
			break;
		case 75:
			this.dnStateManager.providedObjectField(this, 75, this.prepaymentAcceptance);
			break;
		case 76:
			this.dnStateManager.providedObjectField(this, 76, this.prepaymentRecalculationMethod);
			break;
		case 77:
			this.dnStateManager.providedObjectField(this, 77, this.principalBalance);
			break;
		case 78:
			this.dnStateManager.providedObjectField(this, 78, this.principalDue);
			break;
		case 79:
			this.dnStateManager.providedObjectField(this, 79, this.principalPaid);
			break;
		case 80:
			this.dnStateManager.providedObjectField(this, 80, this.principalPaidInstallmentStatus);
			break;
		case 81:
			this.dnStateManager.providedObjectField(this, 81, this.principalPaymentSettings);
			break;
		case 82:
			this.dnStateManager.providedObjectField(this, 82, this.principalRepaymentInterval);
			break;
		case 83:
			this.dnStateManager.providedStringField(this, 83, this.productTypeKey);
			break;
		case 84:
			this.dnStateManager.providedObjectField(this, 84, this.redrawBalance);
			break;
		case 85:
			this.dnStateManager.providedObjectField(this, 85, this.repaymentInstallments);
			break;
		case 86:
			this.dnStateManager.providedObjectField(this, 86, this.repaymentPeriodCount);
			break;
		case 87:
			this.dnStateManager.providedObjectField(this, 87, this.repaymentPeriodUnit);
			break;
		case 88:
			this.dnStateManager.providedObjectField(this, 88, this.repaymentScheduleMethod);
			break;
		case 89:
			this.dnStateManager.providedStringField(this, 89, this.rescheduledAccountKey);
			break;
		case 90:
			this.dnStateManager.providedObjectField(this, 90, this.scheduleDueDatesMethod);
			break;
		case 91:
			this.dnStateManager.providedObjectField(this, 91, this.shortMonthHandlingMethod);
			break;
		case 92:
			this.dnStateManager.providedObjectField(this, 92, this.taxRate);
			break;
		case 93:
			this.dnStateManager.providedObjectField(this, 93, this.tranches);
			break;
		default:
			// Any index outside 0 to 93 is rejected.
			throw new IllegalArgumentException(new StringBuffer().append("out of field index :").append(fieldNo).toString());
		}
	}

    /**
     * Copies a single field, selected by its field index, from the given instance.
     */
    protected final void dnCopyField(LoanAccount obj, int index)
    {
        // Copies references, not contents, so collections and embedded objects end up shared
        // between the two instances.
        switch (index) {
            case 0:
                this.accountArrearsSettings = obj.accountArrearsSettings;
                break;
            case 1:
                this.accountHolderKey = obj.accountHolderKey;
                break;
            case 2:
                this.accountHolderType = obj.accountHolderType;
                break;
            case 3:
                this.accountState = obj.accountState;
                break;
            case 4:
                this.accountSubState = obj.accountSubState;
                break;
            case 5:
                this.accrueInterestAfterMaturity = obj.accrueInterestAfterMaturity;
                break;
            case 6:
                this.accruedInterest = obj.accruedInterest;
                break;
            case 7:
                this.accruedPenalty = obj.accruedPenalty;
                break;
            case 8:
                this.activationTransactionKey = obj.activationTransactionKey;
                break;
            case 9:
                this.allowOffset = obj.allowOffset;
                break;
            case 10:
                this.applyInterestOnPrepaymentMethod = obj.applyInterestOnPrepaymentMethod;
                break;
            case 11:
                this.approvedDate = obj.approvedDate;
                break;
            case 12:
                this.arrearsTolerancePeriod = obj.arrearsTolerancePeriod;
                break;
            case 13:
                this.assignedBranchKey = obj.assignedBranchKey;
                break;
            case 14:
                this.assignedCentreKey = obj.assignedCentreKey;
                break;
            case 15:
                this.assignedUserKey = obj.assignedUserKey;
                break;
            case 16:
                this.closedDate = obj.closedDate;
                break;
            case 17:
                this.creationDate = obj.creationDate;
                break;
            case 18:
                this.defaultFirstRepaymentDueDateOffset = obj.defaultFirstRepaymentDueDateOffset;
                break;
            case 19:
                this.disbursementDetails = obj.disbursementDetails;
                break;
            case 20:
                this.elementsRecalculationMethod = obj.elementsRecalculationMethod;
                break;
            case 21:
                // Copying index 21 gives this instance the other's primary key.
                this.encodedKey = obj.encodedKey;
                break;
            case 22:
                this.feesBalance = obj.feesBalance;
                break;
            case 23:
                this.feesDue = obj.feesDue;
                break;
            case 24:
                this.feesPaid = obj.feesPaid;
                break;
            case 25:
                this.fixedDaysOfMonth = obj.fixedDaysOfMonth;
                break;
            case 26:
                this.funds = obj.funds;
                break;
            case 27:
                this.futurePaymentsAcceptance = obj.futurePaymentsAcceptance;
                break;
            case 28:
                this.gracePeriod = obj.gracePeriod;
                break;
            case 29:
                this.gracePeriodType = obj.gracePeriodType;
                break;
            case 30:
                this.guarantees = obj.guarantees;
                break;
            case 31:
                this.hasCustomSchedule = obj.hasCustomSchedule;
                break;
            case 32:
                this.id = obj.id;
                break;
            case 33:
                this.interestApplicationMethod = obj.interestApplicationMethod;
                break;
            case 34:
                this.interestBalance = obj.interestBalance;
                break;
            case 35:
                this.interestBalanceCalculationMethod = obj.interestBalanceCalculationMethod;
                break;
            case 36:
                this.interestCalculationMethod = obj.interestCalculationMethod;
                break;
            case 37:
                this.interestChargeFrequency = obj.interestChargeFrequency;
                break;
            case 38:
                this.interestCommission = obj.interestCommission;
                break;
            case 39:
                this.interestDue = obj.interestDue;
                break;
            case 40:
                this.interestFromArrearsAccrued = obj.interestFromArrearsAccrued;
                break;
            case 41:
                this.interestFromArrearsBalance = obj.interestFromArrearsBalance;
                break;
            case 42:
                this.interestFromArrearsDue = obj.interestFromArrearsDue;
                break;
            case 43:
                this.interestFromArrearsPaid = obj.interestFromArrearsPaid;
                break;
            case 44:
                this.interestPaid = obj.interestPaid;
                break;
            case 45:
                this.interestRate = obj.interestRate;
                break;
            case 46:
                this.interestRateReviewCount = obj.interestRateReviewCount;
                break;
            case 47:
                this.interestRateReviewUnit = obj.interestRateReviewUnit;
                break;
            case 48:
                this.interestRateSource = obj.interestRateSource;
                break;
            case 49:
                this.interestRoundingVersion = obj.interestRoundingVersion;
                break;
            case 50:
                this.interestSpread = obj.interestSpread;
                break;
            case 51:
                this.interestType = obj.interestType;
                break;
            case 52:
                this.lastAccountAppraisalDate = obj.lastAccountAppraisalDate;
                break;
            case 53:
                this.lastInterestAppliedDate = obj.lastInterestAppliedDate;
                break;
            case 54:
                this.lastInterestReviewDate = obj.lastInterestReviewDate;
                break;
            case 55:
                this.lastLockedDate = obj.lastLockedDate;
                break;
            case 56:
                this.lastModifiedDate = obj.lastModifiedDate;
                break;
            case 57:
                this.lastSetToArrearsDate = obj.lastSetToArrearsDate;
                break;
            case 58:
                this.lastTaxRateReviewDate = obj.lastTaxRateReviewDate;
                break;
            case 59:
                this.latePaymentsRecalculationMethod = obj.latePaymentsRecalculationMethod;
                break;
            case 60:
                this.lineOfCreditKey = obj.lineOfCreditKey;
                break;
            case 61:
                this.loanAmount = obj.loanAmount;
                break;
            case 62:
                this.loanGroup = obj.loanGroup;
                break;
            case 63:
                this.loanName = obj.loanName;
                break;
            case 64:
                this.loanPenaltyCalculationMethod = obj.loanPenaltyCalculationMethod;
                break;
            case 65:
                this.lockedOperations = obj.lockedOperations;
                break;
            case 66:
                this.migrationEvent = obj.migrationEvent;
                break;
            case 67:
                this.notes = obj.notes;
                break;
            case 68:
                this.paymentMethod = obj.paymentMethod;
                break;
            case 69:
                this.paymentPlan = obj.paymentPlan;
                break;
            case 70:
                this.penaltyBalance = obj.penaltyBalance;
                break;
            case 71:
                this.penaltyDue = obj.penaltyDue;
                break;
            case 72:
                this.penaltyPaid = obj.penaltyPaid;
                break;
            case 73:
                this.penaltyRate = obj.penaltyRate;
                break;
            case 74:
                this.periodicPayment = obj.periodicPayment;
                break;
            case 75:
                this.prepaymentAcceptance = obj.prepaymentAcceptance;
                break;
            case 76:
                this.prepaymentRecalculationMethod = obj.prepaymentRecalculationMethod;
                break;
            case 77:
                this.principalBalance = obj.principalBalance;
                break;
            case 78:
                this.principalDue = obj.principalDue;
                break;
            case 79:
                this.principalPaid = obj.principalPaid;
                break;
            case 80:
                this.principalPaidInstallmentStatus = obj.principalPaidInstallmentStatus;
                break;
            case 81:
                this.principalPaymentSettings = obj.principalPaymentSettings;
                break;
            case 82:
                this.principalRepaymentInterval = obj.principalRepaymentInterval;
                break;
            case 83:
                this.productTypeKey = obj.productTypeKey;
                break;
            case 84:
                this.redrawBalance = obj.redrawBalance;
                break;
            case 85:
                this.repaymentInstallments = obj.repaymentInstallments;
                break;
            case 86:
                this.repaymentPeriodCount = obj.repaymentPeriodCount;
                break;
            case 87:
                this.repaymentPeriodUnit = obj.repaymentPeriodUnit;
                break;
            case 88:
                this.repaymentScheduleMethod = obj.repaymentScheduleMethod;
                break;
            case 89:
                this.rescheduledAccountKey = obj.rescheduledAccountKey;
                break;
            case 90:
                this.scheduleDueDatesMethod = obj.scheduleDueDatesMethod;
                break;
            case 91:
                this.shortMonthHandlingMethod = obj.shortMonthHandlingMethod;
                break;
            case 92:
                this.taxRate = obj.taxRate;
                break;
            case 93:
                this.tranches = obj.tranches;
                // Returning here has the same effect as the break statements of the other cases.
                return;
            default:
                // Any index outside 0 to 93 is rejected.
                throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
        }
    }

    public void dnCopyFields(Object obj, int[] indices) {
        // Field copying is allowed only on a managed instance.
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (indices == null) {
            // A null index array is reported as an IllegalStateException rather than an
            // IllegalArgumentException.
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(obj instanceof LoanAccount)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.LoanAccount");
        }
        LoanAccount other = (LoanAccount)obj;
        // Both instances must share one manager, so fields never move between contexts.
        if (this.dnStateManager != other.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        // Copies from the last index to the first, like dnProvideFields.
        int i = indices.length - 1;
        if (i >= 0)
            do this.dnCopyField(other, indices[i]);
            while (--i >= 0);
    }

    private static final String[] __dnFieldNamesInit()
    {
        // Alphabetical, 94 names, where each position is the field number used everywhere else,
        // for example 21 for encodedKey and 93 for tranches. Non-persistent fields such as
        // daysInArrears and customFieldValues are absent.
        return new String[] { "accountArrearsSettings", "accountHolderKey", "accountHolderType", "accountState", "accountSubState", "accrueInterestAfterMaturity", "accruedInterest", "accruedPenalty", "activationTransactionKey", "allowOffset", "applyInterestOnPrepaymentMethod", "approvedDate", "arrearsTolerancePeriod", "assignedBranchKey", "assignedCentreKey", "assignedUserKey", "closedDate", "creationDate", "defaultFirstRepaymentDueDateOffset", "disbursementDetails", "elementsRecalculationMethod", "encodedKey", "feesBalance", "feesDue", "feesPaid", "fixedDaysOfMonth", "funds", "futurePaymentsAcceptance", "gracePeriod", "gracePeriodType", "guarantees", "hasCustomSchedule", "id", "interestApplicationMethod", "interestBalance", "interestBalanceCalculationMethod", "interestCalculationMethod", "interestChargeFrequency", "interestCommission", "interestDue", "interestFromArrearsAccrued", "interestFromArrearsBalance", "interestFromArrearsDue", "interestFromArrearsPaid", "interestPaid", "interestRate", "interestRateReviewCount", "interestRateReviewUnit", "interestRateSource", "interestRoundingVersion", "interestSpread", "interestType", "lastAccountAppraisalDate", "lastInterestAppliedDate", "lastInterestReviewDate", "lastLockedDate", "lastModifiedDate", "lastSetToArrearsDate", "lastTaxRateReviewDate", "latePaymentsRecalculationMethod", "lineOfCreditKey", "loanAmount", "loanGroup", "loanName", "loanPenaltyCalculationMethod", "lockedOperations", "migrationEvent", "notes", "paymentMethod", "paymentPlan", "penaltyBalance", "penaltyDue", "penaltyPaid", "penaltyRate", "periodicPayment", "prepaymentAcceptance", "prepaymentRecalculationMethod", "principalBalance", "principalDue", "principalPaid", "principalPaidInstallmentStatus", "principalPaymentSettings", "principalRepaymentInterval", "productTypeKey", "redrawBalance", "repaymentInstallments", "repaymentPeriodCount", "repaymentPeriodUnit", "repaymentScheduleMethod", "rescheduledAccountKey", "scheduleDueDatesMethod", "shortMonthHandlingMethod", "taxRate", "tranches" };
    }

	// Cloning
	private Object dnSuperClone() throws CloneNotSupportedException {
		// Clones through Object.clone, so every field is copied shallowly.
		LoanAccount result;

		// Cloneable is implemented, so Object.clone succeeds.
		result = (LoanAccount) super.clone();

		// Reset the fields the JDO object state manager was introduced when copying fields from this one
		result.dnStateManager = null;
		// The clone is detached from the manager and its flags are reset, so its accessors read
		// its own fields.
		result.dnFlags = 0;

		return result;
	}	

	// Serialization
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Lets the manager prepare fields before default serialization writes them; the manager
		// itself is transient.
		this.dnPreSerialize();
		out.defaultWriteObject();
	}

	protected static int __dnGetInheritedFieldCount() {
		// No persistable superclass, so field numbers start at 0.
		return 0;
	}
	
	private static Class __dnPersistableSuperclassInit() {
		// Null marks the class as the root of its persistence hierarchy.
		return null;
	}
	
	public static java.lang.Class ___dn$loadClass(String clsName) {
		try {
			// Loads with the caller's default class loading.
			return java.lang.Class.forName(clsName);
		} catch (ClassNotFoundException e) {
			// A missing class becomes a NoClassDefFoundError, which is not a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	protected static int dnGetManagedFieldCount() {
		// Matches the 94 entries in dnFieldNames, dnFieldTypes and dnFieldFlags and the 0 to 93
		// switch cases.
		return 94;
	}

	
	 // Field 0. Used by getAccountArrearsSettings.
	 private static AccountArrearsSettings dnGetaccountArrearsSettings(LoanAccount objPC) {
        // With positive flags and an attached manager, an unloaded field is read through the
        // manager, which is given the current value.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 0)) {
            return (AccountArrearsSettings) objPC.dnStateManager.getObjectField(objPC, 0, objPC.accountArrearsSettings);
        }

        // A detached copy that did not bring this field (bit 0 clear in slot 2) throws rather than
        // returning a stale value.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(0)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountArrearsSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountArrearsSettings;
    }

	 // Field 0. A managed instance with non-zero flags sends the write to the manager; otherwise
	 // the field is assigned directly.
	 private static void dnSetaccountArrearsSettings(LoanAccount objPC, AccountArrearsSettings val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 0, objPC.accountArrearsSettings, val);
        } else {
            objPC.accountArrearsSettings = val;

            // On a detached copy the write is recorded in slot 3, so dnIsDirty reports the copy as
            // changed.
            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(0);
			}
        }
    }

	 // Field 1. Feeds getAccountHolder, getAccountHolderKey, getOwnerKey, hashCode and equals.
	 private static String dnGetaccountHolderKey(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 1)) {
            return objPC.dnStateManager.getStringField(objPC, 1, objPC.accountHolderKey);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(1)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountHolderKey;
    }

	 // Field 1. Written by both typed holder setters and by setAccountHolderKey.
	 private static void dnSetaccountHolderKey(LoanAccount objPC, String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setStringField(objPC, 1, objPC.accountHolderKey, val);
        } else {
            objPC.accountHolderKey = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(1);
			}
        }
    }

	 // Field 2. Feeds getLoanType, getOwnerType, getAccountHolder and getAccountHolderType.
	 private static AccountHolderType dnGetaccountHolderType(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 2)) {
            return (AccountHolderType) objPC.dnStateManager.getObjectField(objPC, 2, objPC.accountHolderType);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(2)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountHolderType;
    }

	 // Field 2. Changed by setClientAccountHolderKey, setGroupAccountHolderKey and
	 // setAccountHolderType.
	 private static void dnSetaccountHolderType(LoanAccount objPC, AccountHolderType val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 2, objPC.accountHolderType, val);
        } else {
            objPC.accountHolderType = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(2);
			}
        }
    }

	 // Field 3. The state checks such as isActive, isClosed and getPrincipalAmount, as well as
	 // hashCode and equals, read the main state through here.
	 private static AccountState dnGetaccountState(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 3)) {
            return (AccountState) objPC.dnStateManager.getObjectField(objPC, 3, objPC.accountState);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(3)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountState;
    }

	 // Field 3. Every state transition ends up here through setAccountState or reActivate.
	 private static void dnSetaccountState(LoanAccount objPC, AccountState val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 3, objPC.accountState, val);
        } else {
            objPC.accountState = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(3);
			}
        }
    }

	 // Field 4. Read by the closed-state checks that combine the main state with a sub-state.
	 private static AccountState dnGetaccountSubState(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 4)) {
            return (AccountState) objPC.dnStateManager.getObjectField(objPC, 4, objPC.accountSubState);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(4)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountSubState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountSubState;
    }

	 // Field 4. Written by setAccountSubState, which the lock, unlock and closure helpers use.
	 private static void dnSetaccountSubState(LoanAccount objPC, AccountState val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 4, objPC.accountSubState, val);
        } else {
            objPC.accountSubState = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(4);
			}
        }
    }

	 // Field 5. Returns the Boolean wrapper, possibly null.
	 private static Boolean dnGetaccrueInterestAfterMaturity(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 5)) {
            return (Boolean) objPC.dnStateManager.getObjectField(objPC, 5, objPC.accrueInterestAfterMaturity);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(5)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accrueInterestAfterMaturity\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accrueInterestAfterMaturity;
    }

	 // Field 5. Written by setAccrueInterestAfterMaturity.
	 private static void dnSetaccrueInterestAfterMaturity(LoanAccount objPC, Boolean val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 5, objPC.accrueInterestAfterMaturity, val);
        } else {
            objPC.accrueInterestAfterMaturity = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(5);
			}
        }
    }

	 // Field 6. getAccruedInterest wraps this value for the accrued balance methods.
	 private static BigDecimal dnGetaccruedInterest(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 6)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 6, objPC.accruedInterest);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(6)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accruedInterest\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accruedInterest;
    }

	 // Field 6. Receives null when setAccruedInterest is given a null Money.
	 private static void dnSetaccruedInterest(LoanAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 6, objPC.accruedInterest, val);
        } else {
            objPC.accruedInterest = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(6);
			}
        }
    }

	 // Field 7. The accrued penalty read by getBalanceWithAccruedAmounts and the PENALTY case of
	 // getBalanceWithAccruedAmount.
	 private static BigDecimal dnGetaccruedPenalty(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 7)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 7, objPC.accruedPenalty);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(7)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accruedPenalty\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accruedPenalty;
    }

	 // Field 7. Written by setAccruedPenalty.
	 private static void dnSetaccruedPenalty(LoanAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 7, objPC.accruedPenalty, val);
        } else {
            objPC.accruedPenalty = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(7);
			}
        }
    }

	 // Field 8. wasActivated, hashCode and equals depend on this value.
	 private static String dnGetactivationTransactionKey(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 8)) {
            return objPC.dnStateManager.getStringField(objPC, 8, objPC.activationTransactionKey);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(8)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"activationTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.activationTransactionKey;
    }

	 // Field 8. Written by setActivationTransactionKey.
	 private static void dnSetactivationTransactionKey(LoanAccount objPC, String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setStringField(objPC, 8, objPC.activationTransactionKey, val);
        } else {
            objPC.activationTransactionKey = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(8);
			}
        }
    }

	 // Field 9. Booleans are read through the manager's boolean call.
	 private static boolean dnGetallowOffset(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 9)) {
            return objPC.dnStateManager.getBooleanField(objPC, 9, objPC.allowOffset);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(9)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"allowOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.allowOffset;
    }

	private static final byte[] __dnFieldFlagsInit() {
		// One byte per field in the dnFieldNames order; registration reads them by position.
		return new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 10, 21, 21, 21, 10, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26, 21, 21, 5, 26, 21, 21, 10, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 5};
	}
	
	private static final Class[] __dnFieldTypesInit() {
		// One class per field in the dnFieldNames order; primitive booleans at indices 9 and 31
		// use Boolean.TYPE, and the nested enum is loaded by its binary name
		// LoanAccount$RepaymentPeriodUnit at index 87.
		return new Class[] {___dn$loadClass("com.valbetra.loans.shared.model.AccountArrearsSettings"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounts.shared.model.AccountHolderType"), ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"), ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), Boolean.TYPE, ___dn$loadClass("com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.DisbursementDetails"), ___dn$loadClass("com.valbetra.loans.shared.model.ElementsRecalculationMethod"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.ArrayList"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.loans.shared.model.FuturePaymentsMethod"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.GracePeriodType"), ___dn$loadClass("java.util.List"), Boolean.TYPE, ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestApplicationMethod"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestBalanceCalculationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestCalculationMethod"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateReviewUnit"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateSource"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestRoundingVersion"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestType"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("com.valbetra.loans.shared.model.LatePaymentRecalculationMethod"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanGroup"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.core.shared.model.LoanPenaltyCalculationMethod"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.loans.shared.model.PaymentMethod"), ___dn$loadClass("java.util.List"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.PrepaymentAcceptance"), ___dn$loadClass("com.valbetra.loans.shared.model.PrepaymentRecalculationMethod"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.PrincipalPaidInstallmentStatus"), ___dn$loadClass("com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount$RepaymentPeriodUnit"), ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentScheduleMethod"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.loans.shared.model.ScheduleDueDatesMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.ShortMonthHandlingMethod"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.List")};
	}

    // Field 85. getRepaymentInstallments reads through here.
    private static Integer dnGetrepaymentInstallments(LoanAccount objPC) {
        // Positive flags, an attached manager and an unloaded field route the read to the manager.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 85)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 85, objPC.repaymentInstallments);
        }
        // Slot 2 lacks bit 85 when the copy was detached without this field.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(85)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentInstallments;
    }

    // Field 85. Written by setRepaymentInstallments.
    private static void dnSetrepaymentInstallments(LoanAccount objPC, Integer val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 85, objPC.repaymentInstallments, val);
        } else {
            objPC.repaymentInstallments = val;
            // Bit 85 in slot 3 marks the detached copy as changed.
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(85);
            }
        }
    }

    // Field 86. Also used by the INTERVAL branch of getRepaymentScheduleParameters.
    private static Integer dnGetrepaymentPeriodCount(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 86)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 86, objPC.repaymentPeriodCount);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(86)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentPeriodCount;
    }

    // Field 86. Written by setRepaymentPeriodCount.
    private static void dnSetrepaymentPeriodCount(LoanAccount objPC, Integer val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 86, objPC.repaymentPeriodCount, val);
        } else {
            objPC.repaymentPeriodCount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(86);
            }
        }
    }

    // Field 87. Paired with the count for interval schedules.
    private static RepaymentPeriodUnit dnGetrepaymentPeriodUnit(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 87)) {
            return (RepaymentPeriodUnit) objPC.dnStateManager.getObjectField(objPC, 87, objPC.repaymentPeriodUnit);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(87)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentPeriodUnit;
    }

    // Field 87. Written by setRepaymentPeriodUnit.
    private static void dnSetrepaymentPeriodUnit(LoanAccount objPC, RepaymentPeriodUnit val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 87, objPC.repaymentPeriodUnit, val);
        } else {
            objPC.repaymentPeriodUnit = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(87);
            }
        }
    }

    // Field 88. isDynamic and isFixed compare this value.
    private static RepaymentScheduleMethod dnGetrepaymentScheduleMethod(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 88)) {
            return (RepaymentScheduleMethod) objPC.dnStateManager.getObjectField(objPC, 88,
                    objPC.repaymentScheduleMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(88)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentScheduleMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentScheduleMethod;
    }

    // Field 88. Written by setRepaymentScheduleMethod.
    private static void dnSetrepaymentScheduleMethod(LoanAccount objPC, RepaymentScheduleMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 88, objPC.repaymentScheduleMethod, val);
        } else {
            objPC.repaymentScheduleMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(88);
            }
        }
    }

    // Field 89. getRescheduledAccountKey reads through here.
    private static String dnGetrescheduledAccountKey(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 89)) {
            return objPC.dnStateManager.getStringField(objPC, 89, objPC.rescheduledAccountKey);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(89)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"rescheduledAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.rescheduledAccountKey;
    }

    // Field 89. Written by setRescheduledAccountKey.
    private static void dnSetrescheduledAccountKey(LoanAccount objPC, String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setStringField(objPC, 89, objPC.rescheduledAccountKey, val);
        } else {
            objPC.rescheduledAccountKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(89);
            }
        }
    }

    // Field 90. Its value chooses the branch in getRepaymentScheduleParameters.
    private static ScheduleDueDatesMethod dnGetscheduleDueDatesMethod(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 90)) {
            return (ScheduleDueDatesMethod) objPC.dnStateManager.getObjectField(objPC, 90,
                    objPC.scheduleDueDatesMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(90)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"scheduleDueDatesMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.scheduleDueDatesMethod;
    }

    // Field 90. Written by setScheduleDueDatesMethod.
    private static void dnSetscheduleDueDatesMethod(LoanAccount objPC, ScheduleDueDatesMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 90, objPC.scheduleDueDatesMethod, val);
        } else {
            objPC.scheduleDueDatesMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(90);
            }
        }
    }

    // Field 91. Only read for fixed-days-of-month schedules.
    private static ShortMonthHandlingMethod dnGetshortMonthHandlingMethod(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 91)) {
            return (ShortMonthHandlingMethod) objPC.dnStateManager.getObjectField(objPC, 91,
                    objPC.shortMonthHandlingMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(91)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"shortMonthHandlingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.shortMonthHandlingMethod;
    }

    // Field 91. Written by setShortMonthHandlingMethod.
    private static void dnSetshortMonthHandlingMethod(LoanAccount objPC, ShortMonthHandlingMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 91, objPC.shortMonthHandlingMethod, val);
        } else {
            objPC.shortMonthHandlingMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(91);
            }
        }
    }

    // Field 92. getTaxRate reads through here.
    private static BigDecimal dnGettaxRate(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 92)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 92, objPC.taxRate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(92)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxRate;
    }

    // Field 92. Written by setTaxRate.
    private static void dnSettaxRate(LoanAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 92, objPC.taxRate, val);
        } else {
            objPC.taxRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(92);
            }
        }
    }

    // Field 93. The tranche-based expected date uses this accessor, while getTranches reads the
    // field directly.
    private static List<LoanTranche> dnGettranches(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 93)) {
            return (List) objPC.dnStateManager.getObjectField(objPC, 93, objPC.tranches);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(93)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"tranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.tranches;
    }

    // Field 93. setTranches writes here, so a managed change goes through the manager.
    private static void dnSettranches(LoanAccount objPC, List<LoanTranche> val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 93, objPC.tranches, val);
        } else {
            objPC.tranches = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(93);
            }
        }
    }
    // Enhancer accessors of the fields whose accessors no piece held, written as the others are.

    private static ApplyInterestOnPrepaymentMethod dnGetapplyInterestOnPrepaymentMethod(LoanAccount objPC) {
        // Field 10. Positive flags, an attached manager and an unloaded field route the read to
        // the manager.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 10)) {
            return (ApplyInterestOnPrepaymentMethod) objPC.dnStateManager.getObjectField(objPC, 10, objPC.applyInterestOnPrepaymentMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(10)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"applyInterestOnPrepaymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.applyInterestOnPrepaymentMethod;
    }

    // Field 11. wasApproved and getApprovedDate read through here.
    private static Date dnGetapprovedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 11)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 11, objPC.approvedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(11)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"approvedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.approvedDate;
    }

    // Field 12. Read by getArrearsTolerancePeriod.
    private static Integer dnGetarrearsTolerancePeriod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 12)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 12, objPC.arrearsTolerancePeriod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(12)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"arrearsTolerancePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.arrearsTolerancePeriod;
    }

    // Field 13. Read by getAssignedBranchKey.
    private static String dnGetassignedBranchKey(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 13)) {
            return objPC.dnStateManager.getStringField(objPC, 13, objPC.assignedBranchKey);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(13)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedBranchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.assignedBranchKey;
    }

    // Field 14. Read by getAssignedCentreKey.
    private static String dnGetassignedCentreKey(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 14)) {
            return objPC.dnStateManager.getStringField(objPC, 14, objPC.assignedCentreKey);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(14)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedCentreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.assignedCentreKey;
    }

    // Field 15. Also part of hashCode and equals.
    private static String dnGetassignedUserKey(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 15)) {
            return objPC.dnStateManager.getStringField(objPC, 15, objPC.assignedUserKey);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(15)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedUserKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.assignedUserKey;
    }

    // Field 16. Read by getClosedDate.
    private static Date dnGetclosedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 16)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 16, objPC.closedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(16)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"closedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.closedDate;
    }

    // Field 17. Used by hashCode and equals; touch checks the raw field instead.
    private static Date dnGetcreationDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 17)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 17, objPC.creationDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(17)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.creationDate;
    }

    // Field 18. Also part of hashCode and equals.
    private static Integer dnGetdefaultFirstRepaymentDueDateOffset(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 18)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 18, objPC.defaultFirstRepaymentDueDateOffset);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(18)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.defaultFirstRepaymentDueDateOffset;
    }

    // Field 19. Several disbursement helpers call this repeatedly within one method, so each call
    // repeats the load checks.
    private static DisbursementDetails dnGetdisbursementDetails(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 19)) {
            return (DisbursementDetails) objPC.dnStateManager.getObjectField(objPC, 19, objPC.disbursementDetails);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(19)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"disbursementDetails\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.disbursementDetails;
    }

    // Field 20. Read by getElementsRecalculationMethod.
    private static ElementsRecalculationMethod dnGetelementsRecalculationMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 20)) {
            return (ElementsRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 20, objPC.elementsRecalculationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(20)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"elementsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.elementsRecalculationMethod;
    }

    // Returns the key with no manager or detach check, so identity-based equals and hashCode never
    // trigger a load.
    private static String dnGetencodedKey(LoanAccount objPC) {
        return objPC.encodedKey;
    }

    // Field 22. getFeesBalance and the FEE balance cases read through here.
    private static BigDecimal dnGetfeesBalance(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 22)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 22, objPC.feesBalance);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(22)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.feesBalance;
    }

    // Field 25. Used by the FIXED_DAYS_OF_MONTH branch of getRepaymentScheduleParameters.
    private static ArrayList<Integer> dnGetfixedDaysOfMonth(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 25)) {
            return (ArrayList<Integer>) objPC.dnStateManager.getObjectField(objPC, 25, objPC.fixedDaysOfMonth);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(25)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"fixedDaysOfMonth\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.fixedDaysOfMonth;
    }

    // Field 26. Unlike most getters, the manager is consulted for an unloaded field whatever the
    // flags are; funds sit outside the default fetch group.
    private static List<InvestorFund> dnGetfunds(LoanAccount objPC) {
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 26)) {
            return (List<InvestorFund>) objPC.dnStateManager.getObjectField(objPC, 26, objPC.funds);
        }
        // A detached copy may read funds if it brought them (slot 2) or has since set them (slot
        // 3).
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(26)
                && !((BitSet) objPC.dnDetachedState[3]).get(26)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"funds\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.funds;
    }

    // Field 27. Read by getFuturePaymentsAcceptance.
    private static FuturePaymentsMethod dnGetfuturePaymentsAcceptance(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 27)) {
            return (FuturePaymentsMethod) objPC.dnStateManager.getObjectField(objPC, 27, objPC.futurePaymentsAcceptance);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(27)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"futurePaymentsAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.futurePaymentsAcceptance;
    }

    // Field 28. Read by getGracePeriod.
    private static Integer dnGetgracePeriod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 28)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 28, objPC.gracePeriod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(28)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"gracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.gracePeriod;
    }

    // Field 29. Read by getGracePeriodType.
    private static GracePeriodType dnGetgracePeriodType(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 29)) {
            return (GracePeriodType) objPC.dnStateManager.getObjectField(objPC, 29, objPC.gracePeriodType);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(29)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"gracePeriodType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.gracePeriodType;
    }

    // Field 30. Like funds, it is consulted through the manager regardless of flags and accepted
    // on a detached copy that either carried or set it.
    private static List<Guaranty> dnGetguarantees(LoanAccount objPC) {
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 30)) {
            return (List<Guaranty>) objPC.dnStateManager.getObjectField(objPC, 30, objPC.guarantees);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(30)
                && !((BitSet) objPC.dnDetachedState[3]).get(30)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"guarantees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.guarantees;
    }

    // Field 31. Booleans go through the manager's boolean call.
    private static boolean dnGethasCustomSchedule(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 31)) {
            return objPC.dnStateManager.getBooleanField(objPC, 31, objPC.hasCustomSchedule);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(31)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"hasCustomSchedule\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.hasCustomSchedule;
    }

    // Field 32. hashCode and equals read the id through here.
    private static String dnGetid(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 32)) {
            return objPC.dnStateManager.getStringField(objPC, 32, objPC.id);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(32)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.id;
    }

    // Field 33. The interest application checks call this.
    private static InterestApplicationMethod dnGetinterestApplicationMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 33)) {
            return (InterestApplicationMethod) objPC.dnStateManager.getObjectField(objPC, 33, objPC.interestApplicationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(33)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestApplicationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestApplicationMethod;
    }

    // Field 35. hasCompoundingInterest dereferences the returned value.
    private static InterestBalanceCalculationMethod dnGetinterestBalanceCalculationMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 35)) {
            return (InterestBalanceCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 35, objPC.interestBalanceCalculationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(35)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestBalanceCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestBalanceCalculationMethod;
    }

    // Field 36. Read by getInterestCalculationMethod.
    private static InterestCalculationMethod dnGetinterestCalculationMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 36)) {
            return (InterestCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 36, objPC.interestCalculationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(36)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestCalculationMethod;
    }

    // Field 37. Also feeds getInterestChargeFrequencySettings.
    private static InterestChargeFrequencyMethod dnGetinterestChargeFrequency(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 37)) {
            return (InterestChargeFrequencyMethod) objPC.dnStateManager.getObjectField(objPC, 37, objPC.interestChargeFrequency);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(37)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestChargeFrequency\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestChargeFrequency;
    }

    // Field 38. Read by getInterestCommission.
    private static BigDecimal dnGetinterestCommission(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 38)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 38, objPC.interestCommission);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(38)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestCommission\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestCommission;
    }

    // Field 40. Read by getInterestFromArrearsAccrued.
    private static BigDecimal dnGetinterestFromArrearsAccrued(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 40)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 40, objPC.interestFromArrearsAccrued);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(40)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestFromArrearsAccrued\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestFromArrearsAccrued;
    }

    // Field 45. Read by getInterestRate.
    private static BigDecimal dnGetinterestRate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 45)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 45, objPC.interestRate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(45)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRate;
    }

    // Field 46. Read by getInterestRateReviewCount.
    private static Integer dnGetinterestRateReviewCount(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 46)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 46, objPC.interestRateReviewCount);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(46)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewCount;
    }

    // Field 47. Read by getInterestRateReviewUnit.
    private static InterestRateReviewUnit dnGetinterestRateReviewUnit(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 47)) {
            return (InterestRateReviewUnit) objPC.dnStateManager.getObjectField(objPC, 47, objPC.interestRateReviewUnit);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(47)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewUnit;
    }

    // Field 48. hasFixedInterestSource compares this value.
    private static InterestRateSource dnGetinterestRateSource(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 48)) {
            return (InterestRateSource) objPC.dnStateManager.getObjectField(objPC, 48, objPC.interestRateSource);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(48)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateSource\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateSource;
    }

    // Field 49. hasNewInterestRoundingVersion compares this value.
    private static InterestRoundingVersion dnGetinterestRoundingVersion(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 49)) {
            return (InterestRoundingVersion) objPC.dnStateManager.getObjectField(objPC, 49, objPC.interestRoundingVersion);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(49)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRoundingVersion\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRoundingVersion;
    }

    // Field 50. Read by getInterestSpread.
    private static BigDecimal dnGetinterestSpread(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 50)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 50, objPC.interestSpread);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(50)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestSpread\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestSpread;
    }

    // Field 51. hasCapitalizedInterest compares this value.
    private static InterestType dnGetinterestType(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 51)) {
            return (InterestType) objPC.dnStateManager.getObjectField(objPC, 51, objPC.interestType);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(51)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestType;
    }

    // Field 52. Read by getLastAccountAppraisalDate.
    private static Date dnGetlastAccountAppraisalDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 52)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 52, objPC.lastAccountAppraisalDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(52)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastAccountAppraisalDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastAccountAppraisalDate;
    }

    // Field 53. Read by getLastInterestAppliedDate.
    private static Date dnGetlastInterestAppliedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 53)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 53, objPC.lastInterestAppliedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(53)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestAppliedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastInterestAppliedDate;
    }

    // Field 54. Read by getLastInterestReviewDate.
    private static Date dnGetlastInterestReviewDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 54)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 54, objPC.lastInterestReviewDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(54)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastInterestReviewDate;
    }

    // Field 55. Read by getLastLockedDate.
    private static Date dnGetlastLockedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 55)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 55, objPC.lastLockedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(55)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastLockedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastLockedDate;
    }

    // Field 56. Also part of hashCode and equals, so an account's hash changes when it is touched.
    private static Date dnGetlastModifiedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 56)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 56, objPC.lastModifiedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(56)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastModifiedDate;
    }

    // Field 57. Read by getLastSetToArrearsDate.
    private static Date dnGetlastSetToArrearsDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 57)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 57, objPC.lastSetToArrearsDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(57)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastSetToArrearsDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastSetToArrearsDate;
    }

    // Field 58. Read by getLastTaxRateReviewDate.
    private static Date dnGetlastTaxRateReviewDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 58)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 58, objPC.lastTaxRateReviewDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(58)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastTaxRateReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastTaxRateReviewDate;
    }

    // Field 59. The late-payment recalculation check compares this value.
    private static LatePaymentRecalculationMethod dnGetlatePaymentsRecalculationMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 59)) {
            return (LatePaymentRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 59, objPC.latePaymentsRecalculationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(59)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"latePaymentsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.latePaymentsRecalculationMethod;
    }

    // Field 60. hasLineOfCredit, hashCode and equals all read it.
    private static String dnGetlineOfCreditKey(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 60)) {
            return objPC.dnStateManager.getStringField(objPC, 60, objPC.lineOfCreditKey);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(60)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lineOfCreditKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lineOfCreditKey;
    }

    // Field 61. Read by getOriginalLineOfCreditAmount; getLoanAmount reads the field directly.
    private static BigDecimal dnGetloanAmount(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 61)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 61, objPC.loanAmount);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(61)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.loanAmount;
    }

    // Field 62. Outside the default fetch group, so the manager is consulted for an unloaded field
    // regardless of flags.
    private static LoanGroup dnGetloanGroup(LoanAccount objPC) {
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 62)) {
            return (LoanGroup) objPC.dnStateManager.getObjectField(objPC, 62, objPC.loanGroup);
        }
        // Readable on a detached copy that either carried the group or set it after detaching.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(62)
                && !((BitSet) objPC.dnDetachedState[3]).get(62)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanGroup\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.loanGroup;
    }

    // Field 63. getName reads through here; getLoanName reads the field directly.
    private static String dnGetloanName(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 63)) {
            return objPC.dnStateManager.getStringField(objPC, 63, objPC.loanName);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(63)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanName\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.loanName;
    }

    // Field 64. Read by getLoanPenaltyCalculationMethod.
    private static LoanPenaltyCalculationMethod dnGetloanPenaltyCalculationMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 64)) {
            return (LoanPenaltyCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 64, objPC.loanPenaltyCalculationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(64)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.loanPenaltyCalculationMethod;
    }

    // Field 65. Read by getLockedOperations.
    private static List<LoanAccountOperationType> dnGetlockedOperations(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 65)) {
            return (List<LoanAccountOperationType>) objPC.dnStateManager.getObjectField(objPC, 65, objPC.lockedOperations);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(65)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lockedOperations\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lockedOperations;
    }

    // Field 66. Same relaxed rules as the other lazily loaded fields: no flags check, and a
    // detached copy may read it once set.
    private static DataMigrationEvent dnGetmigrationEvent(LoanAccount objPC) {
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 66)) {
            return (DataMigrationEvent) objPC.dnStateManager.getObjectField(objPC, 66, objPC.migrationEvent);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(66)
                && !((BitSet) objPC.dnDetachedState[3]).get(66)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.migrationEvent;
    }

    // Field 67. hasNotes calls getNotes twice, so this runs twice per check.
    private static String dnGetnotes(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 67)) {
            return objPC.dnStateManager.getStringField(objPC, 67, objPC.notes);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(67)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"notes\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.notes;
    }

    // Field 68. Read by getPaymentMethod.
    private static PaymentMethod dnGetpaymentMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 68)) {
            return (PaymentMethod) objPC.dnStateManager.getObjectField(objPC, 68, objPC.paymentMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(68)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"paymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.paymentMethod;
    }

    // Field 69. Lazily loaded like funds; getLoanParametersForV2 and hasPaymentPlan read the field
    // directly instead.
    private static List<PeriodicPayment> dnGetpaymentPlan(LoanAccount objPC) {
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 69)) {
            return (List<PeriodicPayment>) objPC.dnStateManager.getObjectField(objPC, 69, objPC.paymentPlan);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(69)
                && !((BitSet) objPC.dnDetachedState[3]).get(69)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"paymentPlan\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.paymentPlan;
    }

    // Field 70. getPenaltyBalance and the PENALTY balance cases read through here.
    private static BigDecimal dnGetpenaltyBalance(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 70)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 70, objPC.penaltyBalance);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(70)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.penaltyBalance;
    }

    // Field 73. Read by getPenaltyRate.
    private static BigDecimal dnGetpenaltyRate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 73)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 73, objPC.penaltyRate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(73)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.penaltyRate;
    }

    // Field 75. Read by getPrepaymentAcceptance.
    private static PrepaymentAcceptance dnGetprepaymentAcceptance(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 75)) {
            return (PrepaymentAcceptance) objPC.dnStateManager.getObjectField(objPC, 75, objPC.prepaymentAcceptance);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(75)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"prepaymentAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.prepaymentAcceptance;
    }

    // Field 76. The prepayment recalculation checks each call this up to twice.
    private static PrepaymentRecalculationMethod dnGetprepaymentRecalculationMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 76)) {
            return (PrepaymentRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 76, objPC.prepaymentRecalculationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(76)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"prepaymentRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.prepaymentRecalculationMethod;
    }

    // Field 77. Read by getOutstandingLineOfCreditAmount.
    private static BigDecimal dnGetprincipalBalance(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 77)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 77, objPC.principalBalance);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(77)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.principalBalance;
    }

    // Field 80. Read by getPrincipalPaidInstallmentStatus.
    private static PrincipalPaidInstallmentStatus dnGetprincipalPaidInstallmentStatus(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 80)) {
            return (PrincipalPaidInstallmentStatus) objPC.dnStateManager.getObjectField(objPC, 80, objPC.principalPaidInstallmentStatus);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(80)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaidInstallmentStatus\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.principalPaidInstallmentStatus;
    }

    // Field 81. Called up to three times by isRevolvingCreditWithDoubleScheduleComputation.
    private static PrincipalPaymentAccountSettings dnGetprincipalPaymentSettings(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 81)) {
            return (PrincipalPaymentAccountSettings) objPC.dnStateManager.getObjectField(objPC, 81, objPC.principalPaymentSettings);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(81)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaymentSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.principalPaymentSettings;
    }

    // Field 82. Read by getPrincipalRepaymentInterval.
    private static Integer dnGetprincipalRepaymentInterval(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 82)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 82, objPC.principalRepaymentInterval);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(82)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalRepaymentInterval\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.principalRepaymentInterval;
    }

    // Field 17. touch and setCreationDate write through here.
    private static void dnSetcreationDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 17, objPC.creationDate, val);
        } else {
            objPC.creationDate = val;
            // A detached copy records bit 17 so the change is merged when the copy is reattached.
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(17);
            }
        }
    }

    // Field 23. A managed instance with non-zero flags lets the manager record the change.
    private static void dnSetfeesDue(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 23, objPC.feesDue, val);
        } else {
            objPC.feesDue = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(23);
            }
        }
    }

    // Field 24. Written by both setFeesPaid overloads.
    private static void dnSetfeesPaid(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 24, objPC.feesPaid, val);
        } else {
            objPC.feesPaid = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(24);
            }
        }
    }

    // Field 34. Written by setInterestBalance and the INTEREST case of setBalance.
    private static void dnSetinterestBalance(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 34, objPC.interestBalance, val);
        } else {
            objPC.interestBalance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(34);
            }
        }
    }

    // Field 39. Written by both setInterestDue overloads.
    private static void dnSetinterestDue(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 39, objPC.interestDue, val);
        } else {
            objPC.interestDue = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(39);
            }
        }
    }

    // Field 41. Written by both setInterestFromArrearsBalance overloads.
    private static void dnSetinterestFromArrearsBalance(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 41, objPC.interestFromArrearsBalance, val);
        } else {
            objPC.interestFromArrearsBalance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(41);
            }
        }
    }

    // Field 42. Written by both setInterestFromArrearsDue overloads.
    private static void dnSetinterestFromArrearsDue(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 42, objPC.interestFromArrearsDue, val);
        } else {
            objPC.interestFromArrearsDue = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(42);
            }
        }
    }

    // Field 43. Written by both of its public setters.
    private static void dnSetinterestFromArrearsPaid(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 43, objPC.interestFromArrearsPaid, val);
        } else {
            objPC.interestFromArrearsPaid = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(43);
            }
        }
    }

    // Field 44. Written by setInterestPaid and the INTEREST case of setPaidAmount.
    private static void dnSetinterestPaid(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 44, objPC.interestPaid, val);
        } else {
            objPC.interestPaid = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(44);
            }
        }
    }

    // Field 56. Every touch writes through here.
    private static void dnSetlastModifiedDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 56, objPC.lastModifiedDate, val);
        } else {
            objPC.lastModifiedDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(56);
            }
        }
    }

    // Field 61. Both setLoanAmount overloads write through here.
    private static void dnSetloanAmount(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 61, objPC.loanAmount, val);
        } else {
            objPC.loanAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(61);
            }
        }
    }

    // Field 63. Written by setLoanName.
    private static void dnSetloanName(LoanAccount objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 63, objPC.loanName, val);
        } else {
            objPC.loanName = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(63);
            }
        }
    }

    // Field 71. Written by both setPenaltyDue overloads.
    private static void dnSetpenaltyDue(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 71, objPC.penaltyDue, val);
        } else {
            objPC.penaltyDue = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(71);
            }
        }
    }

    // Field 72. Written by setPenaltyPaid.
    private static void dnSetpenaltyPaid(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 72, objPC.penaltyPaid, val);
        } else {
            objPC.penaltyPaid = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(72);
            }
        }
    }

    // Field 74. Both setPeriodicPayment overloads write through here.
    private static void dnSetperiodicPayment(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 74, objPC.periodicPayment, val);
        } else {
            objPC.periodicPayment = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(74);
            }
        }
    }

    // Field 77. Written by both setPrincipalBalance overloads and by setBalance.
    private static void dnSetprincipalBalance(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 77, objPC.principalBalance, val);
        } else {
            objPC.principalBalance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(77);
            }
        }
    }

    // Field 78. Written by both setPrincipalDue overloads.
    private static void dnSetprincipalDue(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 78, objPC.principalDue, val);
        } else {
            objPC.principalDue = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(78);
            }
        }
    }

    // Field 79. Written by setPrincipalPaid.
    private static void dnSetprincipalPaid(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 79, objPC.principalPaid, val);
        } else {
            objPC.principalPaid = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(79);
            }
        }
    }

    // Field 83. Written by setProductTypeKey.
    private static void dnSetproductTypeKey(LoanAccount objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 83, objPC.productTypeKey, val);
        } else {
            objPC.productTypeKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(83);
            }
        }
    }

    // Field 84. Written by setRedrawBalance.
    private static void dnSetredrawBalance(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 84, objPC.redrawBalance, val);
        } else {
            objPC.redrawBalance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(84);
            }
        }
    }

    // Field 9. Uses the manager's boolean setter for the primitive flag.
    private static void dnSetallowOffset(LoanAccount objPC, boolean val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setBooleanField(objPC, 9, objPC.allowOffset, val);
        } else {
            objPC.allowOffset = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(9);
            }
        }
    }

    // Field 10. Written by setApplyInterestOnPrepaymentMethod.
    private static void dnSetapplyInterestOnPrepaymentMethod(LoanAccount objPC, ApplyInterestOnPrepaymentMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 10, objPC.applyInterestOnPrepaymentMethod, val);
        } else {
            objPC.applyInterestOnPrepaymentMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(10);
            }
        }
    }

    // Field 11. setToApproved writes through here.
    private static void dnSetapprovedDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 11, objPC.approvedDate, val);
        } else {
            objPC.approvedDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(11);
            }
        }
    }

    // Field 12. Written by setArrearsTolerancePeriod.
    private static void dnSetarrearsTolerancePeriod(LoanAccount objPC, Integer val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 12, objPC.arrearsTolerancePeriod, val);
        } else {
            objPC.arrearsTolerancePeriod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(12);
            }
        }
    }

    // Field 13. Written by setAssignedBranchKey.
    private static void dnSetassignedBranchKey(LoanAccount objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 13, objPC.assignedBranchKey, val);
        } else {
            objPC.assignedBranchKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(13);
            }
        }
    }

    // Field 14. Written by setAssignedCentreKey.
    private static void dnSetassignedCentreKey(LoanAccount objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 14, objPC.assignedCentreKey, val);
        } else {
            objPC.assignedCentreKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(14);
            }
        }
    }

    // Field 15. Written by setAssignedUserKey.
    private static void dnSetassignedUserKey(LoanAccount objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 15, objPC.assignedUserKey, val);
        } else {
            objPC.assignedUserKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(15);
            }
        }
    }

    // Field 16. Written by setToClosed and cleared by reActivate.
    private static void dnSetclosedDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 16, objPC.closedDate, val);
        } else {
            objPC.closedDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(16);
            }
        }
    }

    // Field 18. Written by setDefaultFirstRepaymentDueDateOffset.
    private static void dnSetdefaultFirstRepaymentDueDateOffset(LoanAccount objPC, Integer val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 18, objPC.defaultFirstRepaymentDueDateOffset, val);
        } else {
            objPC.defaultFirstRepaymentDueDateOffset = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(18);
            }
        }
    }

    // Field 19. Written when a details holder is first created and by setDisbursementDetails.
    private static void dnSetdisbursementDetails(LoanAccount objPC, DisbursementDetails val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 19, objPC.disbursementDetails, val);
        } else {
            objPC.disbursementDetails = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(19);
            }
        }
    }

    // Field 20. Written by setElementsRecalculationMethod.
    private static void dnSetelementsRecalculationMethod(LoanAccount objPC, ElementsRecalculationMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 20, objPC.elementsRecalculationMethod, val);
        } else {
            objPC.elementsRecalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(20);
            }
        }
    }

    // Field 22. Written by both setFeesBalance overloads.
    private static void dnSetfeesBalance(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 22, objPC.feesBalance, val);
        } else {
            objPC.feesBalance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(22);
            }
        }
    }

    // Field 25. Written by setFixedDaysOfMonth.
    private static void dnSetfixedDaysOfMonth(LoanAccount objPC, ArrayList<Integer> val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 25, objPC.fixedDaysOfMonth, val);
        } else {
            objPC.fixedDaysOfMonth = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(25);
            }
        }
    }

    // Field 26. Branches on the manager alone: any attached manager records the write, whatever
    // the flags are.
    private static void dnSetfunds(LoanAccount objPC, List<InvestorFund> val) {
        if (objPC.dnStateManager == null) {
            objPC.funds = val;
            // On a detached copy, bit 26 in slot 3 also makes the funds readable through
            // dnGetfunds.
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(26);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 26, objPC.funds, val);
        }
    }

    // Field 27. Written by setFuturePaymentsAcceptance.
    private static void dnSetfuturePaymentsAcceptance(LoanAccount objPC, FuturePaymentsMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 27, objPC.futurePaymentsAcceptance, val);
        } else {
            objPC.futurePaymentsAcceptance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(27);
            }
        }
    }

    // Field 28. Written by setGracePeriod.
    private static void dnSetgracePeriod(LoanAccount objPC, Integer val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 28, objPC.gracePeriod, val);
        } else {
            objPC.gracePeriod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(28);
            }
        }
    }

    // Field 29. Written by setGracePeriodType.
    private static void dnSetgracePeriodType(LoanAccount objPC, GracePeriodType val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 29, objPC.gracePeriodType, val);
        } else {
            objPC.gracePeriodType = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(29);
            }
        }
    }

    // Field 30. Like funds, any attached manager receives the write.
    private static void dnSetguarantees(LoanAccount objPC, List<Guaranty> val) {
        if (objPC.dnStateManager == null) {
            objPC.guarantees = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(30);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 30, objPC.guarantees, val);
        }
    }

    // Field 31. Uses the manager's boolean setter.
    private static void dnSethasCustomSchedule(LoanAccount objPC, boolean val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setBooleanField(objPC, 31, objPC.hasCustomSchedule, val);
        } else {
            objPC.hasCustomSchedule = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(31);
            }
        }
    }

    // Field 32. Written by setId.
    private static void dnSetid(LoanAccount objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 32, objPC.id, val);
        } else {
            objPC.id = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(32);
            }
        }
    }

    // Field 33. Written by setInterestApplicationMethod.
    private static void dnSetinterestApplicationMethod(LoanAccount objPC, InterestApplicationMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 33, objPC.interestApplicationMethod, val);
        } else {
            objPC.interestApplicationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(33);
            }
        }
    }

    // Field 35. Written by setInterestBalanceCalculationMethod.
    private static void dnSetinterestBalanceCalculationMethod(LoanAccount objPC, InterestBalanceCalculationMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 35, objPC.interestBalanceCalculationMethod, val);
        } else {
            objPC.interestBalanceCalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(35);
            }
        }
    }

    // Field 36. Written by setInterestCalculationMethod.
    private static void dnSetinterestCalculationMethod(LoanAccount objPC, InterestCalculationMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 36, objPC.interestCalculationMethod, val);
        } else {
            objPC.interestCalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(36);
            }
        }
    }

    // Field 37. Written by setInterestChargeFrequency.
    private static void dnSetinterestChargeFrequency(LoanAccount objPC, InterestChargeFrequencyMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 37, objPC.interestChargeFrequency, val);
        } else {
            objPC.interestChargeFrequency = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(37);
            }
        }
    }

    // Field 38. Written by setInterestCommission.
    private static void dnSetinterestCommission(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 38, objPC.interestCommission, val);
        } else {
            objPC.interestCommission = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(38);
            }
        }
    }

    // Field 40. Written by setInterestFromArrearsAccrued.
    private static void dnSetinterestFromArrearsAccrued(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 40, objPC.interestFromArrearsAccrued, val);
        } else {
            objPC.interestFromArrearsAccrued = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(40);
            }
        }
    }

    // Field 45. Written by setInterestRate.
    private static void dnSetinterestRate(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 45, objPC.interestRate, val);
        } else {
            objPC.interestRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(45);
            }
        }
    }

    // Field 46. Written by setInterestRateReviewCount.
    private static void dnSetinterestRateReviewCount(LoanAccount objPC, Integer val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 46, objPC.interestRateReviewCount, val);
        } else {
            objPC.interestRateReviewCount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(46);
            }
        }
    }

    // Field 47. Written by setInterestRateReviewUnit.
    private static void dnSetinterestRateReviewUnit(LoanAccount objPC, InterestRateReviewUnit val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 47, objPC.interestRateReviewUnit, val);
        } else {
            objPC.interestRateReviewUnit = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(47);
            }
        }
    }

    // Field 48. Written by setInterestRateSource.
    private static void dnSetinterestRateSource(LoanAccount objPC, InterestRateSource val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 48, objPC.interestRateSource, val);
        } else {
            objPC.interestRateSource = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(48);
            }
        }
    }

    // Field 49. Written by setInterestRoundingVersion.
    private static void dnSetinterestRoundingVersion(LoanAccount objPC, InterestRoundingVersion val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 49, objPC.interestRoundingVersion, val);
        } else {
            objPC.interestRoundingVersion = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(49);
            }
        }
    }

    // Field 50. Written by setInterestSpread.
    private static void dnSetinterestSpread(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 50, objPC.interestSpread, val);
        } else {
            objPC.interestSpread = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(50);
            }
        }
    }

    // Field 51. Written by setInterestType.
    private static void dnSetinterestType(LoanAccount objPC, InterestType val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 51, objPC.interestType, val);
        } else {
            objPC.interestType = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(51);
            }
        }
    }

    // Field 52. Written by setLastAccountAppraisalDate.
    private static void dnSetlastAccountAppraisalDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 52, objPC.lastAccountAppraisalDate, val);
        } else {
            objPC.lastAccountAppraisalDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(52);
            }
        }
    }

    // Field 53. Written by setLastInterestAppliedDate.
    private static void dnSetlastInterestAppliedDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 53, objPC.lastInterestAppliedDate, val);
        } else {
            objPC.lastInterestAppliedDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(53);
            }
        }
    }

    // Field 54. Written by setLastInterestReviewDate.
    private static void dnSetlastInterestReviewDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 54, objPC.lastInterestReviewDate, val);
        } else {
            objPC.lastInterestReviewDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(54);
            }
        }
    }

    // Field 55. Written by the lock helpers and cleared by setToUnlocked.
    private static void dnSetlastLockedDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 55, objPC.lastLockedDate, val);
        } else {
            objPC.lastLockedDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(55);
            }
        }
    }

    // Field 57. Written by setToInArrears.
    private static void dnSetlastSetToArrearsDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 57, objPC.lastSetToArrearsDate, val);
        } else {
            objPC.lastSetToArrearsDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(57);
            }
        }
    }

    // Field 58. Written by setLastTaxRateReviewDate.
    private static void dnSetlastTaxRateReviewDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 58, objPC.lastTaxRateReviewDate, val);
        } else {
            objPC.lastTaxRateReviewDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(58);
            }
        }
    }

    // Field 59. Written by setLatePaymentsRecalculationMethod.
    private static void dnSetlatePaymentsRecalculationMethod(LoanAccount objPC, LatePaymentRecalculationMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 59, objPC.latePaymentsRecalculationMethod, val);
        } else {
            objPC.latePaymentsRecalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(59);
            }
        }
    }

    // Field 60. Written by setLineOfCreditKey.
    private static void dnSetlineOfCreditKey(LoanAccount objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 60, objPC.lineOfCreditKey, val);
        } else {
            objPC.lineOfCreditKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(60);
            }
        }
    }

    // Field 62. Any attached manager receives the write, whatever the flags are.
    private static void dnSetloanGroup(LoanAccount objPC, LoanGroup val) {
        if (objPC.dnStateManager == null) {
            objPC.loanGroup = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(62);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 62, objPC.loanGroup, val);
        }
    }

    // Field 64. Written by setLoanPenaltyCalculationMethod.
    private static void dnSetloanPenaltyCalculationMethod(LoanAccount objPC, LoanPenaltyCalculationMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 64, objPC.loanPenaltyCalculationMethod, val);
        } else {
            objPC.loanPenaltyCalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(64);
            }
        }
    }

    // Field 65. Written when locking with operations and cleared by setToUnlocked.
    private static void dnSetlockedOperations(LoanAccount objPC, List<LoanAccountOperationType> val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 65, objPC.lockedOperations, val);
        } else {
            objPC.lockedOperations = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(65);
            }
        }
    }

    // Field 66. Any attached manager receives the write, whatever the flags are.
    private static void dnSetmigrationEvent(LoanAccount objPC, DataMigrationEvent val) {
        if (objPC.dnStateManager == null) {
            objPC.migrationEvent = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(66);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 66, objPC.migrationEvent, val);
        }
    }

    // Field 67. Written by setNotes.
    private static void dnSetnotes(LoanAccount objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 67, objPC.notes, val);
        } else {
            objPC.notes = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(67);
            }
        }
    }

    // Field 68. Written by setPaymentMethod.
    private static void dnSetpaymentMethod(LoanAccount objPC, PaymentMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 68, objPC.paymentMethod, val);
        } else {
            objPC.paymentMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(68);
            }
        }
    }

    // Field 69. Any attached manager receives the write; on a detached copy bit 69 in slot 3 makes
    // the plan readable.
    private static void dnSetpaymentPlan(LoanAccount objPC, List<PeriodicPayment> val) {
        if (objPC.dnStateManager == null) {
            objPC.paymentPlan = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(69);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 69, objPC.paymentPlan, val);
        }
    }

    // Field 70. Written by setPenaltyBalance.
    private static void dnSetpenaltyBalance(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 70, objPC.penaltyBalance, val);
        } else {
            objPC.penaltyBalance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(70);
            }
        }
    }

    // Field 73. Written by setPenaltyRate.
    private static void dnSetpenaltyRate(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 73, objPC.penaltyRate, val);
        } else {
            objPC.penaltyRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(73);
            }
        }
    }

    // Field 75. Written by setPrepaymentAcceptance.
    private static void dnSetprepaymentAcceptance(LoanAccount objPC, PrepaymentAcceptance val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 75, objPC.prepaymentAcceptance, val);
        } else {
            objPC.prepaymentAcceptance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(75);
            }
        }
    }

    // Field 76. Written by setPrepaymentRecalculationMethod.
    private static void dnSetprepaymentRecalculationMethod(LoanAccount objPC, PrepaymentRecalculationMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 76, objPC.prepaymentRecalculationMethod, val);
        } else {
            objPC.prepaymentRecalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(76);
            }
        }
    }

    // Field 80. Written by setPrincipalPaidInstallmentStatus.
    private static void dnSetprincipalPaidInstallmentStatus(LoanAccount objPC, PrincipalPaidInstallmentStatus val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 80, objPC.principalPaidInstallmentStatus, val);
        } else {
            objPC.principalPaidInstallmentStatus = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(80);
            }
        }
    }

    // Field 81. Written by setPrincipalPaymentSettings.
    private static void dnSetprincipalPaymentSettings(LoanAccount objPC, PrincipalPaymentAccountSettings val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 81, objPC.principalPaymentSettings, val);
        } else {
            objPC.principalPaymentSettings = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(81);
            }
        }
    }

    // Field 82. Written by setPrincipalRepaymentInterval.
    private static void dnSetprincipalRepaymentInterval(LoanAccount objPC, Integer val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 82, objPC.principalRepaymentInterval, val);
        } else {
            objPC.principalRepaymentInterval = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(82);
            }
        }
    }


}
