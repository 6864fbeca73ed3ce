/*
 * Stores a savings or deposit account as a JDO object persisted through DataNucleus: balances,
 * overdraft and interest amounts, two interest-settings objects, lifecycle dates, and the keys of
 * the holder, product, branch, user, centre and line of credit. It also answers state questions,
 * such as whether a withdrawal, lock, approval undo or deletion is allowed. Accessors for
 * persistent fields go through private static dnGet/dnSet helpers. These read or write the raw
 * field, hand the call to an attached StateManager, or check and mark the BitSets of a detached
 * copy. Each managed field has a fixed index from 0 to 48, alphabetical by name, and the name
 * table, type table, flag table, the switch statements and every helper must agree on it.
 * Lifecycle methods such as approveAccount or closeAccount only set the state and its date, so
 * callers check the matching can... predicate first.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.HasSavingsSettings;
import com.valbetra.accounts.shared.model.InterestAccountSettings;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.InterestRateTier;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.server.helper.EditMode;
import com.valbetra.core.server.helper.ValbetraClassField;
import com.valbetra.core.server.persistence.transaction.listener.MinEpochTime;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.server.helper.ValbetraClassField.FieldName;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditAccountInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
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

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

/**
 * With detachable set to true, a copy can leave its persistence manager and carry dnDetachedState,
 * which records which fields were loaded and which were changed. The fetch group named by
 * MIGRATION_EVENT_FETCH_GROUP holds only migrationEvent. That field is kept out of the default
 * fetch group, so a fetch plan must add this group for the migration event to come with the
 * account.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({ @FetchGroup(name = SavingsAccount.MIGRATION_EVENT_FETCH_GROUP, members = { @Persistent(name = "migrationEvent") }) })
public class SavingsAccount implements Serializable, HasAssignedOwners, Searchable, Account, HasCustomFields, HasAccountHolderKeyAndType,
        IsPartOfLineOfCredit, CanBeTouched, HasSavingsSettings, Detachable, Persistable {

    // Fixed stream version for Java serialization, which writeObject below also relies on when
    // detached copies are sent across.
    private static final long        serialVersionUID                  = 7478577292505539221L;

    // Evaluates to "SAVINGSACCOUNT", the upper-cased simple class name. getTablePrefix appends a
    // dot, so the column helpers return strings such as "SAVINGSACCOUNT.CURRENCYCODE" for SQL that
    // aliases the table under that name.
    public static final String       SAVINGS_ACCOUNT_TABLE_ALIAS       = SavingsAccount.class.getSimpleName().toUpperCase();
    // These column names are used as given, with no case change. ID_SQL_COL stays lower case while
    // CURRENCYCODE_SQL_COL and ACCOUNT_STATE_SQL_COL are upper case.
    public static final String       ID_SQL_COL                        = "id";
    public static final String       CURRENCYCODE_SQL_COL              = "CURRENCYCODE";

    public static final String       ACCOUNT_STATE_SQL_COL             = "ACCOUNTSTATE";
    // getAccruedInterestColumn prefixes this as it stands, giving
    // "SAVINGSACCOUNT.accruedInterest".
    public static final String       ACRRUED_INTEREST_SQL_COL          = "accruedInterest";

    // Feeds getOverdraftAccruedInterestColumn, which gives
    // "SAVINGSACCOUNT.overdraftInterestAccrued".
    public static final String       OVERDRAFT_INTERESTACCRUED_SQL_COL = "overdraftInterestAccrued";

    public static final String       TECHNICAL_OVERDRAFT_INTEREST_ACCRUED_SQL_COL = "technicalOverdraftInterestAccrued";

    // Plain name constants with no helper of their own here; getFieldAsSqlColumn can prefix any of
    // them with the table alias.
    public static final String       PRODUCT_KEY_SQL_COL               = "productTypeKey";
    public static final String       LAST_SET_TO_ARREARS_DATE_SQL_COL  = "lastSetToArrearsDate";
    public static final String       ACCOUNT_HOLDER_KEY_SQL_COL        = "accountHolderKey";

    // Must stay equal to the name in the class-level @FetchGroup, because a fetch plan finds the
    // group by this string.
    public static final String       MIGRATION_EVENT_FETCH_GROUP       = "migrationEvent";

    /**
     * globally unique internal id
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String                   encodedKey;

    /**
     * locally unique user defined id
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String                   id                                = "";

    /**
     * null exception is default
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String                   accountHolderKey;

    /**
     * null exception is default
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType        accountHolderType;

    // Account name. getSearchName puts it before the id, and changes to it are captured under
    // FieldChangeName.NAME.
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String                   name;

    // The is-second-class=false extension, repeated on each Date field, stores the date as a plain
    // value without a change-tracking wrapper. Replace a date through its setter rather than
    // mutating the Date in place, or the change may not be seen. touch fills creationDate only
    // while it is still null.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     creationDate;

    // Written by approveAccount through setApprovedDate.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @MinEpochTime
    private Date                     approvedDate;

    // Only the plain accessors here touch it; activateAccount changes the state but not this date,
    // so callers set it separately.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @MinEpochTime
    private Date                     activationDate;

    // Overwritten by every touch call.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     lastModifiedDate;

    // Starts as null for a new account and is set only through its setter.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     lastInterestCalculationDate       = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     lastInterestStoredDate            = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     lastOverdraftInterestReviewDate;

    // Starts as null for a new account; no logic in this class reads it.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     lastAccountAppraisalDate          = null;

    // Set by rejectAccount, closeAccount and withdrawAccount together with their closed state.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     closedDate                        = null;

    // Product kept as its 32-character encoded key rather than an object reference, so loading an
    // account does not load the product row. The foreign key points at SAVINGSPRODUCT.ENCODEDKEY.
    @ForeignKey(name = "SAVINGSACCOUNT_FK2", table = "SAVINGSPRODUCT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                   productTypeKey;
    
    // Because the delete action is RESTRICT, a LINEOFCREDIT row cannot be removed while an account
    // still points at it. hasLineOfCredit tests this key, and the line-of-credit amount methods
    // read the overdraft fields.
    @ForeignKey(name = "SAVINGSACCOUNT_FK5", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                   lineOfCreditKey                   = null;

    // isTermAccount treats FIXED_DEPOSIT and SAVINGS_PLAN as term accounts, which changes the
    // withdrawal rules.
    @Persistent
    private SavingsType              accountType;

    // Read by every is... and can... predicate. canBeDeleted calls equals on it, so it must not be
    // null there.
    @Persistent
    private AccountState             accountState;

    /**
     * Money field. Represents the recommended deposit amount for this account
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.RECOMMENDED_DEPOSIT_AMOUNT)
    private BigDecimal recommendedDepositAmount                        = null;

    /**
     * Money field. Represents the maximum amount of money the accountholder can
     * withdraw from this account
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_WITHDRAWAL_AMOUNT)
    private BigDecimal maxWidthdrawlAmount                             = null;

    /**
     * Money field. Represents the amount desired for to be saved in this
     * account
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.TARGET_AMOUNT)
    private BigDecimal targetAmount                                    = null;

    // hasMaturityDate checks only that it is set, which is one of the three conditions of
    // canUndoBeginMaturityPeriod.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     maturityDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                     lockedDate;

    // Starts at the DepositConstants default. hasBalance, withdrawalLimitReached, getFundsAmount
    // and getUnlockedBalance all read it.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance                                         = new BigDecimal(DepositConstants.DEFAULT_BALANCE_VALUE);

    // Stored as a plain BigDecimal, but exposed only as Money through getAccruedInterest and
    // setAccruedInterest.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest                                 = new BigDecimal(DepositConstants.DEFAULT_ACCRUED_INTEREST_VALUE);

    // Declared as NUMERIC with precision 50 and scale 10, like the other amount columns that set
    // jdbcType.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal overdraftInterestAccrued                        = new BigDecimal(DepositConstants.DEFAULT_OVERDRAFT_INTEREST_ACCRUED_VALUE);

    // Kept separate from overdraftInterestAccrued, with its own BigDecimal and Money accessors
    // further down.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal technicalOverdraftInterestAccrued               = new BigDecimal(DepositConstants.DEFAULT_TECHNICAL_OVERDRAFT_INTEREST_ACCRUED_VALUE);

    // Compared against overdraftLimit in withdrawalLimitReached, and returned as the outstanding
    // amount by getOutstandingLineOfCreditAmount.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal overdraftAmount                                 = new BigDecimal(DepositConstants.DEFAULT_OVERDRAFT_AMOUNT_VALUE);

    // Has its own accessors; no predicate in this class reads it.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal technicalOverdraftAmount                        = new BigDecimal(DepositConstants.DEFAULT_TECHNICAL_OVERDRAFT_AMOUNT_VALUE);

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.EXPIRY_DATE)
    private Date                     overdraftExpiryDate               = null;

    // Because dependent is true, deleting the account also deletes this settings object. Being in
    // the default fetch group, it loads with the account. Its key sits in INTERESTSETTINGSKEY, and
    // the RESTRICT foreign key stops the settings row being deleted while referenced. The interest
    // setters below dereference it without a null check.
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "FK_SAVINGSACCOUNT_INTERESTACCOUNTSETTINGS_KEY", deleteAction = ForeignKeyAction.RESTRICT, table = "INTERESTACCOUNTSETTINGS", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32, name = "INTERESTSETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.INTEREST_RATE_SETTINGS)
    private InterestAccountSettings  interestSettings;

    // Same target table as interestSettings but a different column, OVERDRAFTINTERESTSETTINGSKEY,
    // so the two are separate rows. Deleting the account deletes this one too. The overdraft rate,
    // spread, frequency, review and tier setters need it to be present.
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "FK_SAVINGSACCOUNT_OVERDRAFTINTERESTACCOUNTSETTINGS_KEY", deleteAction = ForeignKeyAction.RESTRICT, table = "INTERESTACCOUNTSETTINGS", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32, name = "OVERDRAFTINTERESTSETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.OVERDRAFT_INTEREST_RATE_SETTINGS)
    private InterestAccountSettings  overdraftInterestSettings;

    // getInterestDueMoney turns a null here into zero money; getInterestDue returns it as stored.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal interestDue                                     = new BigDecimal(DepositConstants.DEFAULT_INTEREST_DUE_VALUE);

    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal technicalInterestDue                            = new BigDecimal(DepositConstants.DEFAULT_TECHNICAL_INTEREST_DUE_VALUE);

    // getFeesDueMoney turns a null here into zero money; getFeesDue returns it as stored.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal feesDue                                         = new BigDecimal(DepositConstants.DEFAULT_FEES_DUE_VALUE);

    // Both limit setters store zero in place of null. A null can still arrive from the datastore,
    // and withdrawalLimitReached allows for that.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_LIMIT)
    private BigDecimal overdraftLimit                                  = new BigDecimal(DepositConstants.DEFAULT_OVERDRAFT_LIMIT_VALUE);

    // A Boolean object rather than a primitive. stateAllowsWithdrawal unboxes it in an if, so a
    // null value there throws NullPointerException.
    @Persistent
    private Boolean                  allowOverdraft                    = Boolean.valueOf(DepositConstants.DEFAULT_ALLOW_OVERDRAFT_VALUE_STRING);

    // The user key is stored as a 32-character VARCHAR with a foreign key to USER.ENCODEDKEY.
    @ForeignKey(name = "SAVINGSACCOUNT_FK4", table = "USER", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                   assignedUserKey                   = null;

    // The branch key is stored as a 32-character VARCHAR with a foreign key to BRANCH.ENCODEDKEY.
    @ForeignKey(name = "SAVINGSACCOUNT_FK3", table = "BRANCH", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                   assignedBranchKey                 = null;

    // Long text column loaded with the account because it is in the default fetch group. Edits are
    // captured under DESCRIPTION.
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String                   notes;

    // The delete action is NULL, so removing the centre clears this column instead of blocking the
    // delete, unlike the RESTRICT keys above.
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                   assignedCentreKey                 = null;

    // Left out of the default fetch group, so it loads on first access or through
    // MIGRATION_EVENT_FETCH_GROUP. Its getter and setter below skip the dnFlags test the other
    // fields use.
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent       migrationEvent                    = null;

    // Read by getUnlockedBalance, which subtracts it from the balance, and by isGuarantorAccount,
    // which checks whether it is positive.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal lockedBalance                                   = new BigDecimal(DepositConstants.DEFAULT_LOCKED_BALANCE_VALUE);

    // Kept apart from lockedBalance; getUnlockedBalance does not subtract it.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal holdBalance                                   = new BigDecimal(DepositConstants.DEFAULT_HOLD_BALANCE_VALUE);
    
    // Not persisted and accessed as a plain field, so it holds only what setAvailableBalance put
    // on this instance and is gone after a reload.
    @NotPersistent
    @Deprecated
    private BigDecimal availableBalance;

    // Not persisted and read and written directly, without the dn helpers, so changing it never
    // marks the account dirty. The values are stored with the account record only if other code
    // saves them.
    @NotPersistent
    private List<CustomFieldValue>   customFieldValues;

    /**
     * WARNING: this is not a persistent field.
     */
    @NotPersistent
    private DateDTO                  overdraftExpiryDateDTO;

    // Stored as an InterestPaymentPoint value; changes are captured under INTEREST_PAYMENT_POINT.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_PAYMENT_POINT)
    private InterestPaymentPoint     interestPaymentPoint;

    // Loaded with the account because it is in the default fetch group, and marked never editable.
    // In dnReplaceField it arrives through a raw List cast, so the element type is not checked
    // when the field is loaded.
    @ValbetraClassField(fieldName = FieldName.INTEREST_PAYMENT_DATES)
    @CaptureChanges(field = FieldChangeName.INTEREST_PAYMENT_DATES)
    @EditMode(isEditable = EditMode.IsEditable.NEVER)
    @Persistent(defaultFetchGroup = "true")
    private List<DateDTO>            interestPaymentDates;

    // Foreign key to INDEXRATESOURCE with RESTRICT, so a referenced rate source cannot be deleted.
    // hasWithholdingTax reads this key.
    @Persistent
    @ForeignKey(name = "SAVINGSACCOUNT_WITHHOLDING_TAX_SOURCE", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATESOURCE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.WITHHOLDING_TAX_SOURCE)
    private String                   withholdingTaxSourceKey;
    
    // Has no @Persistent annotation, yet it is managed field 14 in dnFieldNames, so it is
    // persisted and loaded like the others. The foreign key points at CURRENCY.CODE.
    @ForeignKey(name = "CURRENCY_CODE_FK", table = "CURRENCY", columns = {@Column(name="CODE") })
    private String                   currencyCode;

    
    // setToInArrears fills it and activateAccount clears it back to null.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                      lastSetToArrearsDate = null;
    

    // Used by dnNewInstance and by the static registration block. It leaves id as "" and
    // currencyCode as null, with every amount at its DepositConstants default.
    public SavingsAccount() {
        super();
    }

    public SavingsAccount(String id) {
        super();
        // The field is written directly, which is fine only because a new object has no state
        // manager yet.
        this.id = id;
    }

    public SavingsAccount(String id, String currencyCode) {
        super();
        this.id = id;
        // Sets both fields directly, the same way the one-argument constructor sets id.
        this.currencyCode = currencyCode;
    }

    public String getEncodedKey() {
        // dnGetencodedKey returns the raw field with no lazy load and no detached check, because
        // the key is always present on a managed or detached instance.
        return dnGetencodedKey(this);
    }

    public String getId() {
        return dnGetid(this);
    }

    public void setAccountHolderKey(String accountHolderKey) {
        // Changes only the key. Use setClientAccountHolderKey or setGroupAccountHolderKey so the
        // holder type stays in step.
        dnSetaccountHolderKey(this, accountHolderKey);
    }
    
    @Override
    public String getAccountHolderKey() {
        // Must not be null at persist time, because the column is declared with
        // NullValue.EXCEPTION.
        return dnGetaccountHolderKey(this);
    }

    public void setCreationDate(Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    @Override
    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    public void setActivationDate(Date activationDate) {
        dnSetactivationDate(this, activationDate);
    }

    public Date getActivationDate() {
        return dnGetactivationDate(this);
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        dnSetlastModifiedDate(this, lastModifiedDate);
    }

    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    @Override
    public void touch(Date timeNow) {
        if (dnGetcreationDate(this) == null) {
            dnSetcreationDate(this, timeNow);
        }
        dnSetlastModifiedDate(this, timeNow);
    }

    @Override
    public void setClientAccountHolderKey(String clientKey) {
        dnSetaccountHolderKey(this, clientKey);
        dnSetaccountHolderType(this, AccountHolderType.CLIENT);
    }

    @Override
    public void setGroupAccountHolderKey(String groupKey) {
        dnSetaccountHolderKey(this, groupKey);
        dnSetaccountHolderType(this, AccountHolderType.GROUP);
    }

    public void setAccountHolderType(AccountHolderType accountHolderType) {
        dnSetaccountHolderType(this, accountHolderType);
    }

    public AccountHolderType getAccountHolderType() {
        return dnGetaccountHolderType(this);
    }

    public void setBalance(Money balance) {
        // A null Money is stored as a null balance rather than zero.
        dnSetbalance(this, balance != null ? balance.getAmount() : null);
    }

    @Override
    public Money getBalance() {
        // Wraps the stored BigDecimal in Money on each call; what Money.from gives for null is up
        // to Money.
        return Money.from(dnGetbalance(this));
    }

    public boolean hasBalance() {
        // Uses compareTo so the scale is ignored. A stored 0.0000000000 at scale 10 counts as no
        // balance, and 0.01 or -5 count as a balance. A null balance also gives false.
        return dnGetbalance(this) != null && dnGetbalance(this).compareTo(BigDecimal.ZERO) != 0;
    }

    public void setNotes(String notes) {
        dnSetnotes(this, notes);
    }

    public String getNotes() {
        return dnGetnotes(this);
    }

    @Override
    public String getSearchName() {
        String searchName = "";
        searchName += dnGetname(this);
        searchName += " ";
        searchName += getId();
        return searchName;
    }

    @Override
    public boolean isCustomField() {
        return false;
    }

    public void setAssignedBranchKey(String assignedBranchKey) {
        dnSetassignedBranchKey(this, assignedBranchKey);
    }

    public String getAssignedBranchKey() {
        return dnGetassignedBranchKey(this);
    }

    public String getAssignedUserKey() {
        return dnGetassignedUserKey(this);
    }

    public void setAssignedUserKey(String assignedToKey) {
        dnSetassignedUserKey(this, assignedToKey);
    }

    public String getName() {
        return dnGetname(this);
    }

    public void setName(String productName) {
        // The parameter is called productName, but it sets the account's own name field.
        dnSetname(this, productName);
    }

    public Date getClosedDate() {
        return dnGetclosedDate(this);
    }

    public void setClosedDate(Date closedDate) {
        dnSetclosedDate(this, closedDate);
    }

    @Override
    public String getProductTypeKey() {
        return dnGetproductTypeKey(this);
    }

    public void setProductTypeKey(String productTypeKey) {
        // Only the key is changed; nothing here checks that the product exists or matches
        // accountType.
        dnSetproductTypeKey(this, productTypeKey);
    }

    public SavingsType getAccountType() {
        return dnGetaccountType(this);
    }

    public void setAccountType(SavingsType accountType) {
        dnSetaccountType(this, accountType);
    }

    public AccountState getAccountState() {
        return dnGetaccountState(this);
    }

    public void setAccountState(AccountState accountState) {
        dnSetaccountState(this, accountState);
    }

    public Money getRecommendedDepositAmount() {
        // The recommended deposit, maximum withdrawal and target amounts share one pattern. The
        // getter wraps the stored BigDecimal, and the Money setter stores null when handed null
        // Money.
        return Money.from(dnGetrecommendedDepositAmount(this));
    }

    public void setRecommendedDepositAmount(Money recommendedDepositAmount) {
        dnSetrecommendedDepositAmount(this, recommendedDepositAmount != null ? recommendedDepositAmount.getAmount() : null);
    }

    public Money getMaxWidthdrawlAmount() {
        return Money.from(dnGetmaxWidthdrawlAmount(this));
    }

    public void setMaxWidthdrawlAmount(Money maxWidthdrawlAmount) {
        dnSetmaxWidthdrawlAmount(this, maxWidthdrawlAmount != null ? maxWidthdrawlAmount.getAmount() : null);
    }

    public Money getTargetAmount() {
        return Money.from(dnGettargetAmount(this));
    }

    public void setTargetAmount(Money targetAmount) {
        dnSettargetAmount(this, targetAmount != null ? targetAmount.getAmount() : null);
    }

    public BigDecimal getOverdraftInterestAccrued() {
        return dnGetoverdraftInterestAccrued(this);
    }

    public void setOverdraftInterestAccrued(BigDecimal overdraftInterestAccrued) {
        // The BigDecimal overload stores its argument as is, null included.
        dnSetoverdraftInterestAccrued(this, overdraftInterestAccrued);
    }

    public Money getOverdraftInterestAccruedMoney() {
        // Unlike getOverdraftAmountMoney, this does not turn a null into zero money.
        return Money.from(dnGetoverdraftInterestAccrued(this));
    }
    
    public void setOverdraftInterestAccrued(Money overdraftInterestAccrued) {
        dnSetoverdraftInterestAccrued(this, overdraftInterestAccrued != null ? overdraftInterestAccrued.getAmount() : null);
    }
    
    public BigDecimal getInterestDue() {
        // Returns the raw BigDecimal, which may be null; use getInterestDueMoney for a zero
        // fallback.
        return dnGetinterestDue(this);
    }

    public void setInterestDue(BigDecimal interestDue) {
        dnSetinterestDue(this, interestDue);
    }
    
    public void setInterestDue(Money amount) {
        dnSetinterestDue(this, amount != null ? amount.getAmount() : null);
    }

    public BigDecimal getTechnicalInterestDue() {
        return dnGettechnicalInterestDue(this);
    }
    
    public Money getTechnicalInterestDueMoney() {
        // Wraps the raw value with Money.from and has no zero fallback of its own.
        return Money.from(dnGettechnicalInterestDue(this));
    }

    public void setTechnicalInterestDue(BigDecimal technicalInterestDue) {
        dnSettechnicalInterestDue(this, technicalInterestDue);
    }
    
    public void setTechnicalInterestDue(Money technicalInterestDue) {
        dnSettechnicalInterestDue(this, technicalInterestDue != null ? technicalInterestDue.getAmount() : null);
    }
    
    public InterestAccountSettings getInterestSettings() {
        return dnGetinterestSettings(this);
    }

    public void setInterestSettings(InterestAccountSettings interestSettings) {
        dnSetinterestSettings(this, interestSettings);
    }

    public void createInterestSettings() {
        // Always replaces the current settings object with a new one, dropping any rate already
        // set; createInterestSettingsIfMissing keeps an existing object.
        setInterestSettings(InterestAccountSettings.newInstance());
    }

    public void createInterestSettingsIfMissing() {
        // After this runs, the setters that dereference interestSettings can be called without a
        // NullPointerException.
        if(!hasInterestSettings()) {
            setInterestSettings(InterestAccountSettings.newInstance());
        }
    }

    public boolean hasInterestSettings() {
         return getInterestSettings() != null;
    }

    @Override
    public InterestAccountSettings getOverdraftInterestSettings() {
        return dnGetoverdraftInterestSettings(this);
    }

    public void setOverdraftInterestSettings(InterestAccountSettings overdraftInterestSettings) {
        dnSetoverdraftInterestSettings(this, overdraftInterestSettings);
    }

    public void createOverdraftInterestSettings() {
        setOverdraftInterestSettings(InterestAccountSettings.newInstance());
    }

    public void createOverdraftInterestSettingsIfMissing() {
        if(!hasOverdraftInterestSettings()) {
            setOverdraftInterestSettings(InterestAccountSettings.newInstance());
        }
    }

    public boolean hasOverdraftInterestSettings() {
        return getOverdraftInterestSettings() != null;
    }

    public BigDecimal getInterestRate() {
        // The getters pass the settings object, which may be null, to
        // InterestProductSettingsUtils. The setters below call straight into the settings object
        // instead.
        return InterestProductSettingsUtils.getInterestRate(dnGetinterestSettings(this));
    }

    public void setInterestRate(BigDecimal interestRate) {
        // Throws NullPointerException when interestSettings is null, so call
        // createInterestSettingsIfMissing first. The same precondition holds for every interest
        // setter of this kind.
        dnGetinterestSettings(this).setInterestRate(interestRate);
    }

    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetinterestSettings(this));
    }

    public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        dnGetinterestSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    public Integer getInterestChargeFrequencyCount() {
        return InterestProductSettingsUtils.getInterestChargeFrequencyCount(dnGetinterestSettings(this));
    }

    public void setInterestChargeFrequencyCount(Integer interestChargeFrequencyCount) {
        dnGetinterestSettings(this).setInterestChargeFrequencyCount(interestChargeFrequencyCount);
    }

    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        // Builds a new snapshot from the two getters on each call; changing the returned object
        // does not change the account.
        return new InterestChargeFrequencySettings(getInterestChargeFrequency(), getInterestChargeFrequencyCount());
    }

    public InterestChargeFrequencyMethod getOverdraftInterestChargeFrequency() {
        // The overdraft variants mirror the interest ones but read overdraftInterestSettings.
        // Their setters need createOverdraftInterestSettingsIfMissing to have run.
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetoverdraftInterestSettings(this));
    }

    public void setOverdraftInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        dnGetoverdraftInterestSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    public Integer getOverdraftInterestChargeFrequencyCount() {
        return InterestProductSettingsUtils.getInterestChargeFrequencyCount(dnGetoverdraftInterestSettings(this));
    }

    public void setOverdraftInterestChargeFrequencyCount(Integer interestChargeFrequencyCount) {
        dnGetoverdraftInterestSettings(this).setInterestChargeFrequencyCount(interestChargeFrequencyCount);
    }

    public InterestChargeFrequencySettings getOverdraftInterestChargeFrequencySettings() {
        // A fresh snapshot, as in getInterestChargeFrequencySettings, built from the overdraft
        // frequency and count.
        return new InterestChargeFrequencySettings(getOverdraftInterestChargeFrequency(), getOverdraftInterestChargeFrequencyCount());
    }

    public BigDecimal getOverdraftInterestRate() {
        return InterestProductSettingsUtils.getInterestRate(dnGetoverdraftInterestSettings(this));
    }

    public void setOverdraftInterestRate(BigDecimal overdraftInterestRate) {
        dnGetoverdraftInterestSettings(this).setInterestRate(overdraftInterestRate);
    }

    public InterestRateSource getOverdraftInterestRateSource() {
        return InterestProductSettingsUtils.getInterestRateSource(dnGetoverdraftInterestSettings(this));
    }

    public void setOverdraftInterestRateSource(InterestRateSource overdraftInterestRateSource) {
        // Changing the source decides which field setOverdraftInterestRateOrSpread writes next.
        dnGetoverdraftInterestSettings(this).setInterestRateSource(overdraftInterestRateSource);
    }

    public BigDecimal getOverdraftInterestSpread() {
        return InterestProductSettingsUtils.getInterestSpread(dnGetoverdraftInterestSettings(this));
    }

    public void setOverdraftInterestSpread(BigDecimal overdraftInterestSpread) {
        dnGetoverdraftInterestSettings(this).setInterestSpread(overdraftInterestSpread);
    }

    public boolean hasFixedOverdraftInterestSource() {
        // With no overdraft settings at all the source counts as fixed and the result is true.
        // With settings whose source is null the result is false, and otherwise the result is the
        // source's isFixed answer.
        if(hasOverdraftInterestSettings()) {
            InterestRateSource overdraftInterestRateSource = getOverdraftInterestRateSource();
            return overdraftInterestRateSource != null && overdraftInterestRateSource.isFixed();
        }
        return true;
    }

    public boolean hasIndexOverdraftInterestSource() {
        // Not the exact opposite of hasFixedOverdraftInterestSource. With no settings, fixed is
        // true and index is false; with settings but a null source, both are false.
        InterestRateSource overdraftInterestRateSource = getOverdraftInterestRateSource();
        return overdraftInterestRateSource != null ? overdraftInterestRateSource.isIndex() : false;
    }

    public InterestRateReviewUnit getOverdraftInterestRateReviewUnit() {
        return InterestProductSettingsUtils.getInterestRateReviewUnit(dnGetoverdraftInterestSettings(this));
    }

    public void setOverdraftInterestRateReviewUnit(InterestRateReviewUnit overdraftInterestRateReviewUnit) {
        dnGetoverdraftInterestSettings(this).setInterestRateReviewUnit(overdraftInterestRateReviewUnit);
    }

    public Integer getOverdraftInterestRateReviewCount() {
        return InterestProductSettingsUtils.getInterestRateReviewCount(dnGetoverdraftInterestSettings(this));
    }

    public void setOverdraftInterestRateReviewCount(Integer overdraftInterestRateReviewCount) {
        dnGetoverdraftInterestSettings(this).setInterestRateReviewCount(overdraftInterestRateReviewCount);
    }

    public void setOverdraftInterestRateOrSpread(BigDecimal rate) {
        // Routes one number to the rate or the spread. For example, 12.5 on a fixed source sets
        // the overdraft rate to 12.5, and on an index source, or a present settings object with a
        // null source, it sets the spread to 12.5. With no overdraft settings the check returns
        // true, and the rate setter then throws NullPointerException, so the settings must exist.
        if(hasFixedOverdraftInterestSource()) {
            dnGetoverdraftInterestSettings(this).setInterestRate(rate);
        } else {
            dnGetoverdraftInterestSettings(this).setInterestSpread(rate);
        }
    }

    public BigDecimal getOverdraftLimit() {
        // Can still return null when the datastore held null, because only the setters replace
        // null with zero.
        return dnGetoverdraftLimit(this);
    }

    public Money getOverdraftLimitMoney() {
        return Money.from(dnGetoverdraftLimit(this));
    }

    public void setOverdraftLimit(BigDecimal overdraftLimit) {
        // A null limit is stored as zero, so passing null removes any overdraft room instead of
        // leaving the limit unset.
        dnSetoverdraftLimit(this, overdraftLimit != null ? overdraftLimit : BigDecimal.ZERO);
    }

    public void setOverdraftLimitMoney(Money overdraftLimit) {
        // Same null-to-zero rule for the Money form, so setOverdraftLimitMoney(null) gives a limit
        // of 0.
        dnSetoverdraftLimit(this, overdraftLimit != null ? overdraftLimit.getAmount() : BigDecimal.ZERO);
    }

    public Date getMaturityDate() {
        return dnGetmaturityDate(this);
    }

    public void setMaturityDate(Date maturityDate) {
        dnSetmaturityDate(this, maturityDate);
    }

    public Date getLockedDate() {
        return dnGetlockedDate(this);
    }

    public void setLockedDate(Date lockedDate) {
        dnSetlockedDate(this, lockedDate);
    }

    public Money getAccruedInterest() {
        return Money.from(dnGetaccruedInterest(this));
    }

    public void setAccruedInterest(Money accruedInterest) {
        // A null Money clears accrued interest to null rather than zero.
        dnSetaccruedInterest(this, accruedInterest != null ? accruedInterest.getAmount() : null);
    }

    public void setEncodedKey(String encodedKey) {
        // Changes the primary key; dnSetencodedKey routes it through the state manager when one is
        // attached.
        dnSetencodedKey(this, encodedKey);
    }

    public boolean isTermAccount() {
        // Only FIXED_DEPOSIT and SAVINGS_PLAN count as term accounts, and any other SavingsType,
        // or null, gives false. The term flag blocks plain withdrawals while ACTIVE and allows
        // early withdrawals instead.
        return dnGetaccountType(this) == SavingsType.FIXED_DEPOSIT ||
                dnGetaccountType(this) == SavingsType.SAVINGS_PLAN;
    }

    public void rejectAccount(Date closedDate) {
        // Neither this nor the other lifecycle methods check the current state; callers consult
        // the can... predicates before calling them.
        setAccountState(AccountState.CLOSED_REJECTED);
        dnSetclosedDate(this, closedDate);
    }
    
    public void setToInArrears(Date lastSetToArrearsDate) {
        // Stamps the arrears date along with the state. isActive still counts this state as
        // active.
        setAccountState(AccountState.ACTIVE_IN_ARREARS);
        dnSetlastSetToArrearsDate(this, lastSetToArrearsDate);
    }

    public void closeAccount(Date closedDate) {
        // CLOSED is one of the four states isClosed recognises.
        setAccountState(AccountState.CLOSED);
        dnSetclosedDate(this, closedDate);
    }

    public void withdrawAccount(Date closedDate) {
        // WITHDRAWN is treated as closed by isClosed and also allows canBeDeleted.
        setAccountState(AccountState.WITHDRAWN);
        dnSetclosedDate(this, closedDate);
    }

    public void matureAccount() {
        // Sets only the state; no maturity or closed date is written here.
        setAccountState(AccountState.MATURED);
    }

    public void approveAccount(Date approvalDate) {
        setAccountState(AccountState.APPROVED);
        // Goes through the public setApprovedDate, which ends in the same dnSetapprovedDate call.
        setApprovedDate(approvalDate);
    }

    public void activateAccount() {
        setAccountState(AccountState.ACTIVE);
        // Clears lastSetToArrearsDate, so an account moved back from ACTIVE_IN_ARREARS carries no
        // arrears date. activationDate is left as it was.
        dnSetlastSetToArrearsDate(this, null);
    }

    public boolean isMatured() {
        return dnGetaccountState(this) == AccountState.MATURED;
    }

    public boolean isLocked() {
        return dnGetaccountState(this) == AccountState.LOCKED;
    }

    @Override public boolean isDormant() {
        return dnGetaccountState(this) == AccountState.DORMANT;
    }

    public boolean isActive() {
        // Counts ACTIVE_IN_ARREARS as active, whereas stateAllowsWithdrawal without an overdraft
        // accepts only plain ACTIVE.
        return dnGetaccountState(this) == AccountState.ACTIVE || dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS;
    }

    public boolean isActiveInArrears() {
        return dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS;
    }

    public boolean isPendingApproval() {
        return dnGetaccountState(this) == AccountState.PENDING_APPROVAL;
    }

    public boolean isClosed() {
        // Four states count as closed: CLOSED, WITHDRAWN, CLOSED_REJECTED and CLOSED_WRITTEN_OFF.
        // LOCKED, MATURED and DORMANT do not.
        return dnGetaccountState(this) == AccountState.CLOSED || dnGetaccountState(this) == AccountState.WITHDRAWN
                || dnGetaccountState(this) == AccountState.CLOSED_REJECTED || dnGetaccountState(this) == AccountState.CLOSED_WRITTEN_OFF;
    }

    public boolean canMakeTransfer() {
        // A transfer is allowed when either a normal or an early withdrawal is, so an active fixed
        // deposit without overdraft can transfer through the early-withdrawal route.
        return this.canMakeWithdrawal() || this.canMakeEarlyWithdrawal();
    }

    public boolean canUndoApprove() {
        // Approval can be undone only while the state is APPROVED and hasBalance is false, meaning
        // a null or numerically zero balance.
        return isApproved() && !hasBalance();
    }

    /**
     * @return true if maturity period can be ended.
     */
    public boolean canUndoBeginMaturityPeriod() {
        // All three conditions must hold: the account is a FIXED_DEPOSIT or SAVINGS_PLAN, its
        // state is ACTIVE or ACTIVE_IN_ARREARS, and maturityDate is set.
        return isTermAccount() && isActive() && hasMaturityDate();
    }

    public boolean canActivate() {
        // Only an APPROVED account can be activated.
        return isApproved();
    }

    public boolean canMakeWithdrawal() {
        // Combines the state rule with the overdraft limit rule. Both must pass, so an active
        // current-type account with a zero balance and a used-up overdraft cannot withdraw.
        return stateAllowsWithdrawal() && !withdrawalLimitReached();
    }

    public boolean stateAllowsWithdrawal() {
        // allowOverdraft is unboxed here, so it must not be null.
        if (isAllowOverdraft()) {
            // With an overdraft, APPROVED and DORMANT accounts may withdraw, as may both active
            // states, whatever the account type.
            return dnGetaccountState(this) == AccountState.ACTIVE
                    || dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS
                    || dnGetaccountState(this) == AccountState.APPROVED
                    || dnGetaccountState(this) == AccountState.DORMANT;
        } else {
            // Without an overdraft, plain ACTIVE allows withdrawal only for accounts that are not
            // term accounts. ACTIVE_IN_ARREARS is not accepted on this path.
            if (dnGetaccountState(this) == AccountState.ACTIVE && !isTermAccount()) {
                return true;
            }
            // MATURED and DORMANT allow withdrawal for any account type, so a fixed deposit
            // becomes withdrawable once matured.
            return dnGetaccountState(this) == AccountState.MATURED || dnGetaccountState(this) == AccountState.DORMANT;
        }
    }

    public boolean withdrawalLimitReached() {
        // The check also passes for a zero balance.
        boolean balanceIsNegativeOrZero = BigDecimalUtils.isNegativeOrZero(dnGetbalance(this));
        // A null overdraft amount counts as zero drawn.
        BigDecimal overdraftAmount = dnGetoverdraftAmount(this) != null ? dnGetoverdraftAmount(this) : BigDecimal.ZERO;
        // A null limit means the limit is never reached. Otherwise the drawn amount must be at
        // least the limit: with amount 100 and limit 100 this is true, and with 40 and 100 it is
        // false.
        boolean overdraftLimitReached = dnGetoverdraftLimit(this) != null && BigDecimalUtils.isMoreOrEqual(overdraftAmount, dnGetoverdraftLimit(this));
        // Both parts must hold. Balance 0, drawn 0 and limit 0 gives true, so an account with no
        // overdraft room and no funds is blocked. Balance -20, drawn 20 and limit 50 gives false.
        return balanceIsNegativeOrZero && overdraftLimitReached;
    }

    public boolean canMakeEarlyWithdrawal() {
        // Early withdrawal covers only term accounts in ACTIVE or DORMANT. Arrears and matured
        // term accounts are excluded here, and a matured one uses stateAllowsWithdrawal instead.
        return (dnGetaccountState(this) == AccountState.ACTIVE || dnGetaccountState(this) == AccountState.DORMANT) && isTermAccount();
    }

    /**
     * Accounts that are in Active, Active in arrears or Dormant state can be
     * locked manually.
     *
     * @return true if this account can be locked
     */
    public boolean canLock() {
        return dnGetaccountState(this) == AccountState.ACTIVE || dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS || dnGetaccountState(this) == AccountState.DORMANT;
    }

    /**
     * Accounts that are in Locked state, can be unlocked manually.
     *
     * @return true if this account can be unlocked
     */
    public boolean canUnlock() {
        return dnGetaccountState(this) == AccountState.LOCKED;
    }

    public boolean hasRecommendedDepositAmount() {
        // This and the next three checks test only for null, so a stored zero still counts as set.
        return dnGetrecommendedDepositAmount(this) != null;
    }

    public boolean hasSavingsTarget() {
        return dnGettargetAmount(this) != null;
    }

    public boolean hasMaxWithdrawlAmount() {
        return dnGetmaxWidthdrawlAmount(this) != null;
    }

    public boolean hasMaturityDate() {
        return dnGetmaturityDate(this) != null;
    }

    public void setLastInterestStoredDate(Date lastInterestStoredDate) {
        // Set and read only through these plain accessors; this class attaches no logic to the
        // date.
        dnSetlastInterestStoredDate(this, lastInterestStoredDate);
    }

    public Date getLastInterestStoredDate() {
        return dnGetlastInterestStoredDate(this);
    }

    public void setLastInterestCalculationDate(Date lastInterestCalculationDate) {
        dnSetlastInterestCalculationDate(this, lastInterestCalculationDate);
    }

    public Date getLastInterestCalculationDate() {
        return dnGetlastInterestCalculationDate(this);
    }

    public boolean isApproved() {
        // True only for APPROVED; ACTIVE accounts that were once approved give false.
        return dnGetaccountState(this) == AccountState.APPROVED;
    }

    public void setLastAccountAppraisalDate(Date lastAccountAppraisalDate) {
        dnSetlastAccountAppraisalDate(this, lastAccountAppraisalDate);
    }

    public Date getLastAccountAppraisalDate() {
        return dnGetlastAccountAppraisalDate(this);
    }

    public void setRecommendedDepositAmount(BigDecimal recommendedDepositAmount) {
        // BigDecimal overload that stores the value as given, null included, matching the Money
        // overload.
        dnSetrecommendedDepositAmount(this, recommendedDepositAmount);
    }

    public void setMaxWidthdrawlAmount(BigDecimal maxWidthdrawlAmount) {
        // Plain BigDecimal overload with no null replacement.
        dnSetmaxWidthdrawlAmount(this, maxWidthdrawlAmount);
    }

    public void setTargetAmount(BigDecimal targetAmount) {
        // Plain BigDecimal overload with no null replacement.
        dnSettargetAmount(this, targetAmount);
    }

    public void setId(String id) {
        // The id column is unique, so two accounts with the same id fail when stored, not here.
        dnSetid(this, id);
    }

    @Override
    public void setAssignedCentreKey(String assignedCentreKey) {
        // Because of the NULL delete action, this key can become null when the centre is deleted,
        // even if it was set here.
        dnSetassignedCentreKey(this, assignedCentreKey);
    }

    @Override
    public String getAssignedCentreKey() {
        return dnGetassignedCentreKey(this);
    }

    public void setMigrationEvent(DataMigrationEvent migrationEvent) {
        // Unlike most setters, dnSetmigrationEvent ignores dnFlags and only checks whether a state
        // manager is attached.
        dnSetmigrationEvent(this, migrationEvent);
    }

    public DataMigrationEvent getMigrationEvent() {
        // On a detached copy this returns a value set locally after detaching even when the field
        // was never loaded, because its getter also accepts the modified bit.
        return dnGetmigrationEvent(this);
    }

    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        // Stores the list reference given, not a copy, and does not mark the account dirty.
        this.customFieldValues = customFieldValues;
    }

    public List<CustomFieldValue> getCustomFieldValues() {
        // Returns the same list held on this instance, or null if none was set.
        return customFieldValues;
    }
    
    public void setOverdraftAmount(BigDecimal overdraftAmount) {
        dnSetoverdraftAmount(this, overdraftAmount);
    }

    public void setOverdraftAmount(Money overdraftAmount) {
        // A null Money clears the overdraft amount to null; getOverdraftAmountMoney later reports
        // that as zero.
        dnSetoverdraftAmount(this, overdraftAmount == null ? null : overdraftAmount.getAmount());
    }
    
    public BigDecimal getOverdraftAmount() {
        return dnGetoverdraftAmount(this);
    }
    
    public Money getOverdraftAmountMoney() {
        // Turns a null overdraft amount into zero money, unlike getOverdraftAmount, which returns
        // null.
        return dnGetoverdraftAmount(this) == null ? Money.zero() : Money.from(dnGetoverdraftAmount(this));
    }
    
    public void setAllowOverdraft(Boolean allowOverdraft) {
        dnSetallowOverdraft(this, allowOverdraft);
    }

    public Boolean isAllowOverdraft() {
        // Returns the Boolean object, which may be null; unboxing it without a check throws
        // NullPointerException.
        return dnGetallowOverdraft(this);
    }

    public void setOverdraftExpiryDate(Date overdraftExpiryDate) {
        dnSetoverdraftExpiryDate(this, overdraftExpiryDate);
    }

    public Date getOverdraftExpiryDate() {
        return dnGetoverdraftExpiryDate(this);
    }

    public void setOverdraftExpiryDateDTO(DateDTO overdraftExpiryDateDTO) {
        // Only the non-persistent DTO is set; overdraftExpiryDate is unaffected and must be set on
        // its own.
        this.overdraftExpiryDateDTO = overdraftExpiryDateDTO;
    }
    
    public DateDTO getOverdraftExpiryDateDTO() {
        return overdraftExpiryDateDTO;
    }
    
    public Money getInterestDueMoney() {
        // Null interest due becomes zero money.
        return dnGetinterestDue(this) == null ? Money.zero() : Money.from(dnGetinterestDue(this));
    }

    public void setFeesDue(BigDecimal feesDue) {
        dnSetfeesDue(this, feesDue);
    }
    
    public BigDecimal getFeesDue() {
        return dnGetfeesDue(this);
    }
    
    public Money getFeesDueMoney() {
        // Null fees due become zero money, while getFeesDue returns the raw value.
        return dnGetfeesDue(this) == null ? Money.zero() : Money.from(dnGetfeesDue(this));
    }
    
    public void setFeesDue(Money feesDue) {
        // A null Money stores null, not zero.
        dnSetfeesDue(this, feesDue == null ? null : feesDue.getAmount());
    }

    /**
     * Returns True if the savings account can be completely deleted from database
     */
    public boolean canBeDeleted(){
        // Only WITHDRAWN, CLOSED_REJECTED, PENDING_APPROVAL and APPROVED allow deletion, so any
        // active, locked, dormant, matured, closed or written-off account gives false. Calling
        // equals on the state throws NullPointerException when the state is null.
        return dnGetaccountState(this).equals(AccountState.WITHDRAWN)  ||
                dnGetaccountState(this).equals(AccountState.CLOSED_REJECTED) ||
                dnGetaccountState(this).equals(AccountState.PENDING_APPROVAL) ||
                dnGetaccountState(this).equals(AccountState.APPROVED);
    }

    /**
     * @return true if savings account is closed and written off. Otherwise return false
     */
    public boolean isWritenOff() {
        // Only CLOSED_WRITTEN_OFF counts; the method name is spelled as shown.
        return dnGetaccountState(this) == AccountState.CLOSED_WRITTEN_OFF;
    }

    public void setOverdraftAmountMoney(Money amount) {
        // Same as setOverdraftAmount(Money): a null Money stores null.
        setOverdraftAmount(amount);
    }
    
    @Override
    public AccountHolder getAccountHolder() {
        // Builds a new AccountHolder from the key and type on each call, so changes to it are not
        // written back.
        return new AccountHolder(dnGetaccountHolderKey(this), dnGetaccountHolderType(this));
    }

    @Override
    public Account.Type getBaseType() {
        // Fixed for this class, as is the product type in getProductType.
        return Account.Type.SAVINGS;
    }

    public ProductType getProductType() {
        return ProductType.SAVINGS;
    }

    public BigDecimal getLockedBalance() {
        return dnGetlockedBalance(this);
    }

    public Money getLockedBalanceMoney() {
        // No zero fallback here, unlike getHoldBalanceMoney's siblings for overdraft amount and
        // fees.
        return Money.from(dnGetlockedBalance(this));
    }

    public void setLockedBalance(BigDecimal lockedBalance) {
        dnSetlockedBalance(this, lockedBalance);
    }

    public void setLockedBalance(Money lockedBalance) {
        // A null Money stores null; isGuarantorAccount then depends on how MoneyUtils.moneyOrZero
        // treats that.
        dnSetlockedBalance(this, lockedBalance == null ? null : lockedBalance.getAmount());
    }

    @Override
    public AccountState getAccountSubState() {
        // Savings accounts report no sub-state.
        return null;
    }

    public List<DateDTO> getInterestPaymentDates() {
        // Returns the managed list itself, not a copy.
        return dnGetinterestPaymentDates(this);
    }

    public void setInterestPaymentDates(List<DateDTO> interestPaymentDates) {
        // Stores the given list; the field is marked never editable for the editing layer, but
        // this setter does not enforce that.
        dnSetinterestPaymentDates(this, interestPaymentDates);
    }

    public InterestPaymentPoint getInterestPaymentPoint() {
        return dnGetinterestPaymentPoint(this);
    }

    public void setInterestPaymentPoint(InterestPaymentPoint interestPaymentPoint) {
        dnSetinterestPaymentPoint(this, interestPaymentPoint);
    }
    
    @Override
    public String getOwnerKey() {
        // The owner is the account holder, so getOwnerKey and getAccountHolderKey return the same
        // key.
        return dnGetaccountHolderKey(this);
    }

    @Override
    public AccountHolderType getOwnerType() {
        // Goes through the public getter, which reads the same holder type field.
        return getAccountHolderType();
    }

    public void setWithholdingTaxSourceKey(String withholdingTaxSourceKey) {
        dnSetwithholdingTaxSourceKey(this, withholdingTaxSourceKey);
    }

    public String getWithholdingTaxSourceKey() {
        return dnGetwithholdingTaxSourceKey(this);
    }

    public boolean hasWithholdingTax() {
        // True when StringUtils.isEmpty rejects the rate-source key.
        return !StringUtils.isEmpty(getWithholdingTaxSourceKey());
    }

    public Date getLastOverdraftInterestReviewDate() {
        // Set and read only through these plain accessors; no logic in this class uses the date.
        return dnGetlastOverdraftInterestReviewDate(this);
    }

    public void setLastOverdraftInterestReviewDate(Date lastOverdraftInterestReviewDate) {
        dnSetlastOverdraftInterestReviewDate(this, lastOverdraftInterestReviewDate);
    }

    @Override
    public String getLineOfCreditKey() {
        return dnGetlineOfCreditKey(this);
    }

    @Override
    public void setLineOfCreditKey(String lineOfCreditKey) {
        // Only the key is changed; the RESTRICT foreign key is enforced when stored.
        dnSetlineOfCreditKey(this, lineOfCreditKey);
    }

    @Override
    public Money getOriginalLineOfCreditAmount() {
        // The original line-of-credit amount is the overdraft limit, so a limit of 500 reports 500
        // here.
        return Money.from(dnGetoverdraftLimit(this));
    }

    @Override
    public Money getOutstandingLineOfCreditAmount() {
        // The outstanding amount is the overdraft amount, with no zero fallback for null, unlike
        // getOverdraftAmountMoney.
        return Money.from(dnGetoverdraftAmount(this));
    }

    @Override
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
        // Identifies this account to the line of credit by its encoded key and the SAVINGS product
        // type.
        return new LineOfCreditAccountInfo(getEncodedKey(),ProductType.SAVINGS);
    }

    @Override
    public Date getStartDate() {
        // Savings accounts report no start date for line-of-credit purposes.
        return null;
    }
    
    @Override
    public boolean hasLineOfCredit() {
        // A linked account is one whose line-of-credit key passes StringUtils.isEmpty as
        // non-empty.
        return !StringUtils.isEmpty(getLineOfCreditKey());
    }
    
    public Money getFundsAmount() {
        // A positive balance is returned as is and anything else gives zero. A balance of 150
        // gives 150, while 0 or -20 gives 0.
        return (getBalance().isPositive()) ? getBalance() : Money.zero();
    }

    public Money getUnlockedBalance() {
        // Subtracts the locked part from the whole balance. For example, 1000 minus 250 gives 750,
        // and a locked amount above the balance gives a negative result. holdBalance is not
        // subtracted.
        return getBalance().subtract(getLockedBalanceMoney());
    }

    public boolean isGuarantorAccount() {
        // An account counts as a guarantor account when the locked balance, passed through
        // MoneyUtils.moneyOrZero, is positive.
        return MoneyUtils.moneyOrZero(dnGetlockedBalance(this)).isPositive();
    }

    public Date getApprovedDate() {
        return dnGetapprovedDate(this);
    }

    public void setApprovedDate(Date approvedDate) {
        // Also called by approveAccount.
        dnSetapprovedDate(this, approvedDate);
    }
    
    public List<InterestRateTier> getInterestRateTiers() {
        // Reads the tiers through InterestProductSettingsUtils with the possibly-null settings,
        // like the other interest getters.
        return InterestProductSettingsUtils.getInterestRateTiers(dnGetinterestSettings(this));
    }
    
    public void setInterestRateTiers(List<InterestRateTier> tiers) {
        // Needs interestSettings to be present, or it throws NullPointerException.
        dnGetinterestSettings(this).setInterestRateTiers(tiers);
    }
    
    public boolean hasTieredInterestRateTerms() {
        // Null-safe: no settings object means no tiered terms. The method it calls is spelled as
        // shown.
        return getInterestSettings() != null && getInterestSettings().hasTieredInteresRateTerms();
    }
    
    public List<InterestRateTier> getOverdraftInterestRateTiers() {
        return InterestProductSettingsUtils.getInterestRateTiers(dnGetoverdraftInterestSettings(this));
    }
    
    public void setOverdraftInterestRateTiers(List<InterestRateTier> tiers) {
        // Needs overdraftInterestSettings to be present, or it throws NullPointerException.
        dnGetoverdraftInterestSettings(this).setInterestRateTiers(tiers);
    }
    
    public boolean hasTieredOverdraftInterestRateTerms() {
        // Null-safe in the same way as hasTieredInterestRateTerms.
        return getOverdraftInterestSettings() != null && getOverdraftInterestSettings().hasTieredInteresRateTerms();
    }

    @Override
    public String getCurrencyCode() {
        return dnGetcurrencyCode(this);
    }

    public void setCurrencyCode(String currencyCode) {
        // Changes only the code; the CURRENCY foreign key is checked when stored.
        dnSetcurrencyCode(this, currencyCode);
    }
    
    public static String getCurrencyCodeColumn() {
        // Returns "SAVINGSACCOUNT.CURRENCYCODE".
        return getTablePrefix() + CURRENCYCODE_SQL_COL;
    }
    
    public static String getAccountStateColumn() {
        // Returns "SAVINGSACCOUNT.ACCOUNTSTATE".
        return getTablePrefix() + ACCOUNT_STATE_SQL_COL;
    }
    
    public static String getAccruedInterestColumn() {
        return getFieldAsSqlColumn(ACRRUED_INTEREST_SQL_COL);
    }
    
    public static String getOverdraftAccruedInterestColumn() {
        return getFieldAsSqlColumn(OVERDRAFT_INTERESTACCRUED_SQL_COL);
    }
    
    public static String getFieldAsSqlColumn(String field) {
        // Adds the table prefix to any field name as given, so "balance" becomes
        // "SAVINGSACCOUNT.balance".
        return getTablePrefix() + field;
    }

    private static String getTablePrefix() {
        // The alias plus a dot, shared by all the column helpers.
        return (SAVINGS_ACCOUNT_TABLE_ALIAS + ".");
    }

    public void setLastSetToArrearsDate(Date lastSetToArrearsDate) {
        // Also written by setToInArrears, and cleared by activateAccount.
        dnSetlastSetToArrearsDate(this, lastSetToArrearsDate);
    }

    public Date getLastSetToArrearsDate() {
        return dnGetlastSetToArrearsDate(this);
    }

    public BigDecimal getHoldBalance() {
        return dnGetholdBalance(this);
    }
    
    public Money getHoldBalanceMoney() {
        // Wraps the raw value with Money.from, with no zero fallback of its own.
        return Money.from(dnGetholdBalance(this));
    }
    
    public void setHoldBalance(BigDecimal holdBalance) {
        dnSetholdBalance(this, holdBalance);
    }

    public void setHoldBalance(Money holdBalance) {
        // A null Money stores null.
        dnSetholdBalance(this, holdBalance == null ? null : holdBalance.getAmount());
    }

    @Deprecated
    public Money getAvailableBalance() {
        // Reads the non-persistent field directly, so a freshly loaded account has nothing set
        // here unless setAvailableBalance was called on it.
        return Money.from(availableBalance);
    }
    
    @Deprecated
    public void setAvailableBalance(Money availableBalance) {
        // A null Money stores null, and nothing is persisted.
        this.availableBalance = availableBalance != null ? availableBalance.getAmount() : null;
    }

    /**
     * @return Interest accrued on the amount of the technical overdraft
     */
    public BigDecimal getTechnicalOverdraftInterestAccrued() {
        // Returns the raw value, which may be null.
        return dnGettechnicalOverdraftInterestAccrued(this);
    }

    /**
     * @return Interest accrued on the amount of the technical overdraft
     */
    public Money getTechnicalOverdraftInterestAccruedMoney() {
        // Money.from on the raw value, with no zero fallback.
        return Money.from(dnGettechnicalOverdraftInterestAccrued(this));
    }

    /**
     * @param technicalOverdraftInterestAccrued
     *            Interest accrued on the amount of the technical overdraft
     */
    public void setTechnicalOverdraftInterestAccrued(BigDecimal technicalOverdraftInterestAccrued) {
        dnSettechnicalOverdraftInterestAccrued(this, technicalOverdraftInterestAccrued);
    }

    /**
     * @param technicalOverdraftInterestAccrued
     *            Interest accrued on the amount of the technical overdraft
     */
    public void setTechnicalOverdraftInterestAccrued(Money technicalOverdraftInterestAccrued) {
        dnSettechnicalOverdraftInterestAccrued(this, technicalOverdraftInterestAccrued != null ? technicalOverdraftInterestAccrued.getAmount() : null);
    }

    /**
     * @return Technical amount overdrawn from the account
     */
    public BigDecimal getTechnicalOverdraftAmount() {
        return dnGettechnicalOverdraftAmount(this);
    }

    /**
     * @return Technical amount overdrawn from the account
     */
    public Money getTechnicalOverdraftAmountMoney() {
        // A null technical overdraft amount becomes zero money.
        return dnGettechnicalOverdraftAmount(this) == null ? Money.zero() : Money.from(dnGettechnicalOverdraftAmount(this));
    }

    /**
     * @param technicalOverdraftAmount
     *            Technical amount overdrawn from the account
     */
    public void setTechnicalOverdraftAmount(BigDecimal technicalOverdraftAmount) {
        dnSettechnicalOverdraftAmount(this, technicalOverdraftAmount);
    }

    /**
     * @param technicalOverdraftAmount
     *            Technical amount overdrawn from the account
     */
    public void setTechnicalOverdraftAmount(Money technicalOverdraftAmount) {
        dnSettechnicalOverdraftAmount(this, technicalOverdraftAmount != null ? technicalOverdraftAmount.getAmount() : null);
    }
    
    @Override
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        // Throws IllegalArgumentException when the consumer is missing, and ClassCastException
        // when the id is not a StringId, including when it is null.
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof org.datanucleus.identity.StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId) oid;
        // 15 is encodedKey's position in dnFieldNames, so the consumer receives the id's key
        // string as the primary key field.
        fc.storeStringField(15, o.getKey());

    }

    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        // Rejects null as well, since instanceof is false for null.
        if (!(oid instanceof org.datanucleus.identity.StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId) oid;
        // Writes the key field directly. dnNewInstance calls this before any field access, so no
        // state-manager round trip is needed.
        this.encodedKey = o.getKey();
    }
    
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        // Both overloads always throw, because the identity is the single encodedKey string; an id
        // object comes from dnNewObjectIdInstance instead.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    
    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object paramObject) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    
    public final Object dnGetObjectId() {
        // The id comes from three sources: an attached state manager; null for a plain transient
        // object; and slot 0 of dnDetachedState for a detached copy.
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[0];
    }
    
    public final Object dnGetVersion() {
        // Follows the same three cases as dnGetObjectId, using slot 1 of the detached state.
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[1];
    }
    
    protected final void dnPreSerialize() {
        // Gives an attached state manager the chance to prepare the fields before writeObject
        // serializes them; a detached or transient instance skips this.
        if (dnStateManager != null) {
            dnStateManager.preSerialize(this);
        }
    }
    
    public final ExecutionContextReference dnGetExecutionContext() {
        // This method and the next four status checks report null or false whenever no state
        // manager is attached, which includes every detached copy.
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }
    
    public final Object dnGetTransactionalObjectId() {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }
    
    public final boolean dnIsDeleted() {
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }
    
    public final boolean dnIsDirty() {
        // An attached instance asks its state manager. A transient one is never dirty. A detached
        // copy is dirty once any bit is set in the modified BitSet in slot 3. For example, calling
        // setName on a detached copy sets bit 35, the length becomes 36 and the result is true.
        if (dnStateManager != null) {
            return dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        if (((java.util.BitSet)dnDetachedState[3]).length() <= 0) {
            return false;
        }
        return true;
    }
    
    public final boolean dnIsNew() {
        return dnStateManager != null ? dnStateManager.isNew(this) : false;
    }
    
    public final boolean dnIsPersistent() {
        return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
    }
    
    public final boolean dnIsTransactional() {
        return dnStateManager != null ? dnStateManager.isTransactional(this) : false;
    }
    
    public void dnMakeDirty(String fieldName) {
        // The two ifs cannot both apply, because dnIsDetached requires no state manager. An
        // attached instance is handled by the first, and a detached copy by the second.
        if (dnStateManager != null) {
            dnStateManager.makeDirty(this, fieldName);
        }
        if ((dnIsDetached()) && (fieldName != null)) {
            String fldName = null;
            // 46 is the char code of '.', so a qualified name such as
            // "com.valbetra.savings.shared.model.SavingsAccount.balance" is cut down to "balance"
            // before the lookup.
            if (fieldName.indexOf(46) >= 0) {
                fldName = fieldName.substring(fieldName.lastIndexOf(46) + 1);
            } else {
                fldName = fieldName;
            }
            // Field positions are offset by dnInheritedFieldCount, which is 0 here, so i is the
            // field index itself. A name that matches no field leaves the loop without any effect.
            for (int i = 0; i < dnFieldNames.length; i++) {
                if (dnFieldNames[i].equals(fldName)) {
                    // The field must have been loaded when detached, per slot 2. Only then is its
                    // modified bit in slot 3 set; otherwise the next line throws.
                    if (((java.util.BitSet)dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((java.util.BitSet)dnDetachedState[3]).set(i + dnInheritedFieldCount);
                        break;
                    }
                    throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                }
            }
        }
    }
    
    public Object dnNewObjectIdInstance() {
        // Builds an id from this class and the current encodedKey; a null key is passed through
        // unchanged.
        return new org.datanucleus.identity.StringId(getClass(), this.encodedKey);
    }
    
    public Object dnNewObjectIdInstance(Object key) {
        // A null key throws. Either branch casts the key to String, so it must be the encoded key
        // string, and any other type fails the cast.
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof String)) {
            return new org.datanucleus.identity.StringId(getClass(), (String)key);
        }
        return new org.datanucleus.identity.StringId(getClass(), (String)key);
    }
    
    public final void dnProvideFields(int[] indices) {
        // Visits the indices last to first: for [0, 11, 15] it provides encodedKey, then balance,
        // then accountHolderKey. A null array throws IllegalArgumentException and an empty one
        // does nothing.
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        int i = indices.length - 1;
        if (i >= 0) {
            do {
                dnProvideField(indices[i]);
            } while (--i >= 0);
        }
    }
    
    public final void dnReplaceFields(int[] indices) {
        // Visits the indices in the order given, first to last. A null array throws and an empty
        // one does nothing.
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        int i = 0;
        int count = indices.length;
        if (count > 0) {
            do {
                dnReplaceField(indices[i]);
                i++;
            } while (i < count);
        }
    }
    
    public final void dnReplaceFlags() {
        // Lets the state manager reset dnFlags, which the dnGet and dnSet helpers test to decide
        // whether to go through it.
        if (dnStateManager != null) {
            dnFlags = dnStateManager.replacingFlags(this);
        }
    }
    
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        // An existing state manager decides on the replacement itself. On first attachment the new
        // one is checked by EnhancementHelper, then stored with dnFlags set to 1 so the field
        // helpers start routing through it. The method is synchronized so two threads cannot
        // attach at once.
        if (dnStateManager != null) {
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        } else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }
    
    public final synchronized void dnReplaceDetachedState() {
        // Only an attached instance can have its detached state replaced, because the state
        // manager supplies the new array.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }
    
    public boolean dnIsDetached() {
        // Detached means no state manager and a non-null detached-state array. A new object has
        // neither and counts as transient, not detached.
        if ((dnStateManager == null) && (dnDetachedState != null)) {
            return true;
        }
        return false;
    }
    
    public Persistable dnNewInstance(StateManager sm) {
        // The no-argument constructor runs, so every amount starts at its DepositConstants default
        // before the state manager replaces fields. dnFlags of 1 makes the field helpers route
        // through sm.
        SavingsAccount result = new SavingsAccount();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }
    
    public Persistable dnNewInstance(StateManager sm, Object obj) {
        SavingsAccount result = new SavingsAccount();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        // Copies the key out of the StringId before the instance is returned, so dnGetObjectId and
        // getEncodedKey agree at once. A non-StringId id throws ClassCastException.
        result.dnCopyKeyFieldsFromObjectId(obj);
        return result;
    }
    
    public void dnReplaceField(int index) {
        // Loading needs an attached state manager; without one this throws IllegalStateException
        // before the switch.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Each case pulls the field's new value from the state manager by index. Strings use
        // replacingStringField and all others replacingObjectField with a cast. Adding or
        // reordering a field means changing this switch, dnProvideField, dnCopyField, the three
        // tables and the helpers together.
        switch (index) {
        case 0: 
            this.accountHolderKey = dnStateManager.replacingStringField(this, index);
            break;
        case 1: 
            this.accountHolderType = ((AccountHolderType)dnStateManager.replacingObjectField(this, index));
            break;
        case 2: 
            this.accountState = ((AccountState)dnStateManager.replacingObjectField(this, index));
            break;
        case 3: 
            this.accountType = ((SavingsType)dnStateManager.replacingObjectField(this, index));
            break;
        case 4: 
            this.accruedInterest = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 5: 
            this.activationDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 6: 
            this.allowOverdraft = ((Boolean)dnStateManager.replacingObjectField(this, index));
            break;
        case 7: 
            this.approvedDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 8: 
            this.assignedBranchKey = dnStateManager.replacingStringField(this, index);
            break;
        case 9: 
            this.assignedCentreKey = dnStateManager.replacingStringField(this, index);
            break;
        case 10: 
            this.assignedUserKey = dnStateManager.replacingStringField(this, index);
            break;
        case 11: 
            this.balance = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 12: 
            this.closedDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 13: 
            this.creationDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 14: 
            this.currencyCode = dnStateManager.replacingStringField(this, index);
            break;
        // Index 15 is the primary key; dnCopyKeyFieldsFromObjectId uses the same index.
        case 15: 
            this.encodedKey = dnStateManager.replacingStringField(this, index);
            break;
        case 16: 
            this.feesDue = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 17: 
            this.holdBalance = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 18: 
            this.id = dnStateManager.replacingStringField(this, index);
            break;
        case 19: 
            this.interestDue = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 20: 
            // Raw List cast: the element type of the loaded list is not checked here.
            this.interestPaymentDates = ((List)dnStateManager.replacingObjectField(this, index));
            break;
        case 21: 
            this.interestPaymentPoint = ((InterestPaymentPoint)dnStateManager.replacingObjectField(this, index));
            break;
        case 22: 
            this.interestSettings = ((InterestAccountSettings)dnStateManager.replacingObjectField(this, index));
            break;
        case 23: 
            this.lastAccountAppraisalDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 24: 
            this.lastInterestCalculationDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 25: 
            this.lastInterestStoredDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 26: 
            this.lastModifiedDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 27: 
            this.lastOverdraftInterestReviewDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 28: 
            this.lastSetToArrearsDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 29: 
            this.lineOfCreditKey = dnStateManager.replacingStringField(this, index);
            break;
        case 30: 
            this.lockedBalance = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 31: 
            this.lockedDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 32: 
            this.maturityDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 33: 
            this.maxWidthdrawlAmount = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 34: 
            // Index 34 is loaded by this same switch even though it is outside the default fetch
            // group; the state manager decides when to ask for it.
            this.migrationEvent = ((DataMigrationEvent)dnStateManager.replacingObjectField(this, index));
            break;
        case 35: 
            this.name = dnStateManager.replacingStringField(this, index);
            break;
        case 36: 
            this.notes = dnStateManager.replacingStringField(this, index);
            break;
        case 37: 
            this.overdraftAmount = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 38: 
            this.overdraftExpiryDate = ((Date)dnStateManager.replacingObjectField(this, index));
            break;
        case 39: 
            this.overdraftInterestAccrued = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 40: 
            this.overdraftInterestSettings = ((InterestAccountSettings)dnStateManager.replacingObjectField(this, index));
            break;
        case 41: 
            this.overdraftLimit = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 42: 
            this.productTypeKey = dnStateManager.replacingStringField(this, index);
            break;
        case 43: 
            this.recommendedDepositAmount = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 44: 
            this.targetAmount = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 45: 
            this.technicalInterestDue = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 46: 
            this.technicalOverdraftAmount = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 47: 
            this.technicalOverdraftInterestAccrued = ((BigDecimal)dnStateManager.replacingObjectField(this, index));
            break;
        case 48: 
            this.withholdingTaxSourceKey = dnStateManager.replacingStringField(this, index);
            break;
        default: 
            // Indices outside 0 to 48 throw IllegalArgumentException here and in the two switches
            // below.
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    
    public void dnProvideField(int index) {
        // Providing values to the state manager also needs it attached; the indices match
        // dnReplaceField case for case.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Each case hands the raw field value, not a getter result, to the state manager, so no
        // lazy load or detached check runs while flushing.
        switch (index) {
        case 0: 
            dnStateManager.providedStringField(this, index, this.accountHolderKey);
            break;
        case 1: 
            dnStateManager.providedObjectField(this, index, this.accountHolderType);
            break;
        case 2: 
            dnStateManager.providedObjectField(this, index, this.accountState);
            break;
        case 3: 
            dnStateManager.providedObjectField(this, index, this.accountType);
            break;
        case 4: 
            dnStateManager.providedObjectField(this, index, this.accruedInterest);
            break;
        case 5: 
            dnStateManager.providedObjectField(this, index, this.activationDate);
            break;
        case 6: 
            dnStateManager.providedObjectField(this, index, this.allowOverdraft);
            break;
        case 7: 
            dnStateManager.providedObjectField(this, index, this.approvedDate);
            break;
        case 8: 
            dnStateManager.providedStringField(this, index, this.assignedBranchKey);
            break;
        case 9: 
            dnStateManager.providedStringField(this, index, this.assignedCentreKey);
            break;
        case 10: 
            dnStateManager.providedStringField(this, index, this.assignedUserKey);
            break;
        case 11: 
            dnStateManager.providedObjectField(this, index, this.balance);
            break;
        case 12: 
            dnStateManager.providedObjectField(this, index, this.closedDate);
            break;
        case 13: 
            dnStateManager.providedObjectField(this, index, this.creationDate);
            break;
        case 14: 
            dnStateManager.providedStringField(this, index, this.currencyCode);
            break;
        case 15: 
            // The primary key is provided as a plain string like the other String fields.
            dnStateManager.providedStringField(this, index, this.encodedKey);
            break;
        case 16: 
            dnStateManager.providedObjectField(this, index, this.feesDue);
            break;
        case 17: 
            dnStateManager.providedObjectField(this, index, this.holdBalance);
            break;
        case 18: 
            dnStateManager.providedStringField(this, index, this.id);
            break;
        case 19: 
            dnStateManager.providedObjectField(this, index, this.interestDue);
            break;
        case 20: 
            dnStateManager.providedObjectField(this, index, this.interestPaymentDates);
            break;
        case 21: 
            dnStateManager.providedObjectField(this, index, this.interestPaymentPoint);
            break;
        case 22: 
            dnStateManager.providedObjectField(this, index, this.interestSettings);
            break;
        case 23: 
            dnStateManager.providedObjectField(this, index, this.lastAccountAppraisalDate);
            break;
        case 24: 
            dnStateManager.providedObjectField(this, index, this.lastInterestCalculationDate);
            break;
        case 25: 
            dnStateManager.providedObjectField(this, index, this.lastInterestStoredDate);
            break;
        case 26: 
            dnStateManager.providedObjectField(this, index, this.lastModifiedDate);
            break;
        case 27: 
            dnStateManager.providedObjectField(this, index, this.lastOverdraftInterestReviewDate);
            break;
        case 28: 
            dnStateManager.providedObjectField(this, index, this.lastSetToArrearsDate);
            break;
        case 29: 
            dnStateManager.providedStringField(this, index, this.lineOfCreditKey);
            break;
        case 30: 
            dnStateManager.providedObjectField(this, index, this.lockedBalance);
            break;
        case 31: 
            dnStateManager.providedObjectField(this, index, this.lockedDate);
            break;
        case 32: 
            dnStateManager.providedObjectField(this, index, this.maturityDate);
            break;
        case 33: 
            dnStateManager.providedObjectField(this, index, this.maxWidthdrawlAmount);
            break;
        case 34: 
            dnStateManager.providedObjectField(this, index, this.migrationEvent);
            break;
        case 35: 
            dnStateManager.providedStringField(this, index, this.name);
            break;
        case 36: 
            dnStateManager.providedStringField(this, index, this.notes);
            break;
        case 37: 
            dnStateManager.providedObjectField(this, index, this.overdraftAmount);
            break;
        case 38: 
            dnStateManager.providedObjectField(this, index, this.overdraftExpiryDate);
            break;
        case 39: 
            dnStateManager.providedObjectField(this, index, this.overdraftInterestAccrued);
            break;
        case 40: 
            dnStateManager.providedObjectField(this, index, this.overdraftInterestSettings);
            break;
        case 41: 
            dnStateManager.providedObjectField(this, index, this.overdraftLimit);
            break;
        case 42: 
            dnStateManager.providedStringField(this, index, this.productTypeKey);
            break;
        case 43: 
            dnStateManager.providedObjectField(this, index, this.recommendedDepositAmount);
            break;
        case 44: 
            dnStateManager.providedObjectField(this, index, this.targetAmount);
            break;
        case 45: 
            dnStateManager.providedObjectField(this, index, this.technicalInterestDue);
            break;
        case 46: 
            dnStateManager.providedObjectField(this, index, this.technicalOverdraftAmount);
            break;
        case 47: 
            dnStateManager.providedObjectField(this, index, this.technicalOverdraftInterestAccrued);
            break;
        case 48: 
            dnStateManager.providedStringField(this, index, this.withholdingTaxSourceKey);
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    
    protected final void dnCopyField(SavingsAccount obj, int index) {
        // Copies the field reference from another instance, so Date and List values end up shared
        // between the two objects rather than duplicated. The indices must match the other
        // switches.
        switch (index) {
        case 0: 
            this.accountHolderKey = obj.accountHolderKey;
            break;
        case 1: 
            this.accountHolderType = obj.accountHolderType;
            break;
        case 2: 
            this.accountState = obj.accountState;
            break;
        case 3: 
            this.accountType = obj.accountType;
            break;
        case 4: 
            this.accruedInterest = obj.accruedInterest;
            break;
        case 5: 
            this.activationDate = obj.activationDate;
            break;
        case 6: 
            this.allowOverdraft = obj.allowOverdraft;
            break;
        case 7: 
            this.approvedDate = obj.approvedDate;
            break;
        case 8: 
            this.assignedBranchKey = obj.assignedBranchKey;
            break;
        case 9: 
            this.assignedCentreKey = obj.assignedCentreKey;
            break;
        case 10: 
            this.assignedUserKey = obj.assignedUserKey;
            break;
        case 11: 
            this.balance = obj.balance;
            break;
        case 12: 
            this.closedDate = obj.closedDate;
            break;
        case 13: 
            this.creationDate = obj.creationDate;
            break;
        case 14: 
            this.currencyCode = obj.currencyCode;
            break;
        case 15: 
            this.encodedKey = obj.encodedKey;
            break;
        case 16: 
            this.feesDue = obj.feesDue;
            break;
        case 17: 
            this.holdBalance = obj.holdBalance;
            break;
        case 18: 
            this.id = obj.id;
            break;
        case 19: 
            this.interestDue = obj.interestDue;
            break;
        case 20: 
            this.interestPaymentDates = obj.interestPaymentDates;
            break;
        case 21: 
            this.interestPaymentPoint = obj.interestPaymentPoint;
            break;
        case 22: 
            // The interest settings object itself is shared after the copy, not cloned.
            this.interestSettings = obj.interestSettings;
            break;
        case 23: 
            this.lastAccountAppraisalDate = obj.lastAccountAppraisalDate;
            break;
        case 24: 
            this.lastInterestCalculationDate = obj.lastInterestCalculationDate;
            break;
        case 25: 
            this.lastInterestStoredDate = obj.lastInterestStoredDate;
            break;
        case 26: 
            this.lastModifiedDate = obj.lastModifiedDate;
            break;
        case 27: 
            this.lastOverdraftInterestReviewDate = obj.lastOverdraftInterestReviewDate;
            break;
        case 28: 
            this.lastSetToArrearsDate = obj.lastSetToArrearsDate;
            break;
        case 29: 
            this.lineOfCreditKey = obj.lineOfCreditKey;
            break;
        case 30: 
            this.lockedBalance = obj.lockedBalance;
            break;
        case 31: 
            this.lockedDate = obj.lockedDate;
            break;
        case 32: 
            this.maturityDate = obj.maturityDate;
            break;
        case 33: 
            this.maxWidthdrawlAmount = obj.maxWidthdrawlAmount;
            break;
        case 34: 
            this.migrationEvent = obj.migrationEvent;
            break;
        case 35: 
            this.name = obj.name;
            break;
        case 36: 
            this.notes = obj.notes;
            break;
        case 37: 
            this.overdraftAmount = obj.overdraftAmount;
            break;
        case 38: 
            this.overdraftExpiryDate = obj.overdraftExpiryDate;
            break;
        case 39: 
            this.overdraftInterestAccrued = obj.overdraftInterestAccrued;
            break;
        case 40: 
            this.overdraftInterestSettings = obj.overdraftInterestSettings;
            break;
        case 41: 
            this.overdraftLimit = obj.overdraftLimit;
            break;
        case 42: 
            this.productTypeKey = obj.productTypeKey;
            break;
        case 43: 
            this.recommendedDepositAmount = obj.recommendedDepositAmount;
            break;
        case 44: 
            this.targetAmount = obj.targetAmount;
            break;
        case 45: 
            this.technicalInterestDue = obj.technicalInterestDue;
            break;
        case 46: 
            this.technicalOverdraftAmount = obj.technicalOverdraftAmount;
            break;
        case 47: 
            this.technicalOverdraftInterestAccrued = obj.technicalOverdraftInterestAccrued;
            break;
        case 48: 
            this.withholdingTaxSourceKey = obj.withholdingTaxSourceKey;
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    
    public void dnCopyFields(Object obj, int[] indices) {
        // Both instances must be attached to the same state manager, or an
        // IllegalArgumentException is thrown. A null index array throws IllegalStateException
        // rather than IllegalArgumentException.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(obj instanceof SavingsAccount)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.savings.shared.model.SavingsAccount");
        }
        SavingsAccount other = (SavingsAccount) obj;
        if (dnStateManager != other.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        // Copies last to first, the same order dnProvideFields uses.
        int i = indices.length - 1;
        if (i >= 0) {
            do {
                dnCopyField(other, indices[i]);
            } while (--i >= 0);
        }
    }
    
    private static final String[] __dnFieldNamesInit() {
        // Position in this array is the field index used everywhere else, and dnMakeDirty searches
        // it by name. The order must match the switches and the numbers in each dnGet/dnSet
        // helper.
        return new String[]{
            "accountHolderKey",
            "accountHolderType",
            "accountState",
            "accountType",
            "accruedInterest",
            "activationDate",
            "allowOverdraft",
            "approvedDate",
            "assignedBranchKey",
            "assignedCentreKey",
            "assignedUserKey",
            "balance",
            "closedDate",
            "creationDate",
            "currencyCode",
            "encodedKey",
            "feesDue",
            "holdBalance",
            "id",
            "interestDue",
            "interestPaymentDates",
            "interestPaymentPoint",
            "interestSettings",
            "lastAccountAppraisalDate",
            "lastInterestCalculationDate",
            "lastInterestStoredDate",
            "lastModifiedDate",
            "lastOverdraftInterestReviewDate",
            "lastSetToArrearsDate",
            "lineOfCreditKey",
            "lockedBalance",
            "lockedDate",
            "maturityDate",
            "maxWidthdrawlAmount",
            "migrationEvent",
            "name",
            "notes",
            "overdraftAmount",
            "overdraftExpiryDate",
            "overdraftInterestAccrued",
            "overdraftInterestSettings",
            "overdraftLimit",
            "productTypeKey",
            "recommendedDepositAmount",
            "targetAmount",
            "technicalInterestDue",
            "technicalOverdraftAmount",
            "technicalOverdraftInterestAccrued",
            "withholdingTaxSourceKey"
        };
    }
    
    private static final Class[] __dnFieldTypesInit() {
        // One class per field, in the same order as dnFieldNames; the entry for index 20 is the
        // raw List class.
        return new Class[]{
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("com.valbetra.accounts.shared.model.AccountHolderType"),
            ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"),
            ___dn$loadClass("com.valbetra.savings.shared.model.SavingsType"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.lang.Boolean"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.util.List"),
            ___dn$loadClass("com.valbetra.savings.shared.model.InterestPaymentPoint"),
            ___dn$loadClass("com.valbetra.accounts.shared.model.InterestAccountSettings"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.util.Date"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("com.valbetra.accounts.shared.model.InterestAccountSettings"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.lang.String"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.math.BigDecimal"),
            ___dn$loadClass("java.lang.String")
        };
    }
    
    private static final byte[] __dnFieldFlagsInit() {
        // One flag byte per field in the same order, handed to EnhancementHelper at class
        // registration; its length must stay 49.
        return new byte[]{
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
            21,
            21,
            21,
            21,
            24,
            21,
            21,
            21,
            21,
            5,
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
            21,
            21,
            26,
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
            21,
            21,
            21
        };
    }
    
    protected static int __dnGetInheritedFieldCount() {
        // No persistable superclass contributes fields, so the offset added in dnMakeDirty is 0.
        return 0;
    }
    
    protected static int dnGetManagedFieldCount() {
        // Must equal the length of the three tables: 49 fields, indices 0 to 48.
        return 49;
    }
    
    // Filled once in the static block below, before the class is registered.
    private static final byte[] dnFieldFlags;
    private static final java.lang.Class[] dnFieldTypes;
    private static final String[] dnFieldNames;
    private static final int dnInheritedFieldCount;
    // Stays null, matching __dnPersistableSuperclassInit.
    private static final java.lang.Class dnPersistableSuperclass;
    
    private static java.lang.Class __dnPersistableSuperclassInit() {
        // This class has no persistable superclass.
        return null;
    }
    
    // Transient, so it is never serialized; a deserialized copy starts with no state manager and
    // counts as detached if dnDetachedState came along.
    protected transient StateManager dnStateManager;

    public StateManager dnGetStateManager() {
        // Null for transient and detached instances.
        return dnStateManager;
    }
    // Zero sends getters and setters to the raw field. dnReplaceStateManager and dnNewInstance set
    // it to 1, and dnSuperClone resets it to 0.
    protected transient byte dnFlags;
    // Not transient, so it travels with serialization. Slot 0 holds the object id, slot 1 the
    // version, slot 2 the BitSet of loaded fields and slot 3 the BitSet of modified fields.
    protected java.lang.Object[] dnDetachedState;
    
    public static java.lang.Class ___dn$loadClass(java.lang.String className) {
        // Turns a missing class into NoClassDefFoundError carrying the original message, so
        // failures in the type table surface as class-loading errors during static initialization.
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
    static {
        // The tables must be filled before registerClass is called, because the registration hands
        // them over by reference.
        dnFieldNames = __dnFieldNamesInit();
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        // Registration creates one SavingsAccount through the no-argument constructor while the
        // class is still initializing, which runs all the DepositConstants field initializers at
        // that point.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.savings.shared.model.SavingsAccount"), dnFieldNames,
                dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new SavingsAccount());
    }
    
    private java.lang.Object dnSuperClone() throws java.lang.CloneNotSupportedException {
        // Object.clone copies every field reference, dnDetachedState included, so the clone shares
        // that array with the original.
        SavingsAccount o = (SavingsAccount) super.clone();
        // Clearing flags and state manager leaves the clone unmanaged, so its accessors work on
        // its own fields.
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }
    
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // Lets an attached state manager prepare first, then writes the non-transient fields,
        // dnDetachedState included, with default serialization.
        dnPreSerialize();
        out.defaultWriteObject();
    }
    
    private static String dnGetaccountHolderKey(SavingsAccount objPC) {
        // The read path used by the getters below. When managed (dnFlags above 0), with a state
        // manager and field 0 not yet loaded, the state manager fetches it. A detached copy throws
        // if the field was not loaded at detach time. Otherwise the raw field is returned.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 0))) {
            return objPC.dnStateManager.getStringField(objPC, 0, objPC.accountHolderKey);
        }
        // Only the loaded bit in slot 2 is checked, so a value set on the detached copy without
        // having been loaded still throws here.
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(0))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.accountHolderKey;
    }
    
    private static void dnSetaccountHolderKey(SavingsAccount objPC, String val) {
        // The write path used by the setters below. With no state manager, or flags at 0, the
        // field is written directly, and a detached copy also gets modified bit 0 set for the
        // later attach. Otherwise the state manager receives the old and new value and records the
        // change.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.accountHolderKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(0);
            }
        } else {
            // The state manager is given the current raw value as the old value, so it can compare
            // and track the change.
            objPC.dnStateManager.setStringField(objPC, 0, objPC.accountHolderKey, val);
        }
    }
    
    private static AccountHolderType dnGetaccountHolderType(SavingsAccount objPC) {
        // Index 1, read by getAccountHolderType, getOwnerType and getAccountHolder.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 1))) {
            return (AccountHolderType) objPC.dnStateManager.getObjectField(objPC, 1, objPC.accountHolderType);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(1))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.accountHolderType;
    }
    
    private static void dnSetaccountHolderType(SavingsAccount objPC, AccountHolderType val) {
        // Index 1; the client and group setters call this right after setting the key, so both go
        // through the same tracking.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.accountHolderType = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(1);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 1, objPC.accountHolderType, val);
        }
    }
    
    private static AccountState dnGetaccountState(SavingsAccount objPC) {
        // Index 2, read by every lifecycle predicate. A detached copy fetched without accountState
        // throws on the first is... or can... call.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 2))) {
            return (AccountState) objPC.dnStateManager.getObjectField(objPC, 2, objPC.accountState);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(2))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.accountState;
    }
    
    private static void dnSetaccountState(SavingsAccount objPC, AccountState val) {
        // Index 2, written by each lifecycle method through setAccountState.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.accountState = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(2);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 2, objPC.accountState, val);
        }
    }
    
    private static SavingsType dnGetaccountType(SavingsAccount objPC) {
        // Index 3, read twice by isTermAccount.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 3))) {
            return (SavingsType) objPC.dnStateManager.getObjectField(objPC, 3, objPC.accountType);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(3))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.accountType;
    }
    
    private static void dnSetaccountType(SavingsAccount objPC, SavingsType val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.accountType = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(3);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 3, objPC.accountType, val);
        }
    }
    
    private static BigDecimal dnGetaccruedInterest(SavingsAccount objPC) {
        // Index 4, wrapped as Money by getAccruedInterest.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 4))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 4, objPC.accruedInterest);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(4))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accruedInterest\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.accruedInterest;
    }
    
    private static void dnSetaccruedInterest(SavingsAccount objPC, BigDecimal val) {
        // Index 4; setAccruedInterest may pass null here.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.accruedInterest = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(4);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 4, objPC.accruedInterest, val);
        }
    }
    
    private static Date dnGetactivationDate(SavingsAccount objPC) {
        // Index 5.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 5))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 5, objPC.activationDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(5))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"activationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.activationDate;
    }
    
    private static void dnSetactivationDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.activationDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(5);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 5, objPC.activationDate, val);
        }
    }
    
    private static Boolean dnGetallowOverdraft(SavingsAccount objPC) {
        // Index 6. The Boolean returned here is unboxed in stateAllowsWithdrawal.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 6))) {
            return (Boolean) objPC.dnStateManager.getObjectField(objPC, 6, objPC.allowOverdraft);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(6))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"allowOverdraft\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.allowOverdraft;
    }
    
    private static void dnSetallowOverdraft(SavingsAccount objPC, Boolean val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.allowOverdraft = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(6);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 6, objPC.allowOverdraft, val);
        }
    }
    
    private static Date dnGetapprovedDate(SavingsAccount objPC) {
        // Index 7; approveAccount writes it through setApprovedDate.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 7))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 7, objPC.approvedDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(7))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"approvedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.approvedDate;
    }
    
    private static void dnSetapprovedDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.approvedDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(7);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 7, objPC.approvedDate, val);
        }
    }
    
    private static String dnGetassignedBranchKey(SavingsAccount objPC) {
        // Index 8, the branch key.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 8))) {
            return objPC.dnStateManager.getStringField(objPC, 8, objPC.assignedBranchKey);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(8))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedBranchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.assignedBranchKey;
    }
    
    private static void dnSetassignedBranchKey(SavingsAccount objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.assignedBranchKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(8);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 8, objPC.assignedBranchKey, val);
        }
    }
    
    private static String dnGetassignedCentreKey(SavingsAccount objPC) {
        // Index 9, the centre key, which the datastore may null out when the centre is deleted.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 9))) {
            return objPC.dnStateManager.getStringField(objPC, 9, objPC.assignedCentreKey);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(9))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedCentreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.assignedCentreKey;
    }
    
    private static void dnSetassignedCentreKey(SavingsAccount objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.assignedCentreKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(9);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 9, objPC.assignedCentreKey, val);
        }
    }
    
    private static String dnGetassignedUserKey(SavingsAccount objPC) {
        // Index 10, the user key.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 10))) {
            return objPC.dnStateManager.getStringField(objPC, 10, objPC.assignedUserKey);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(10))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedUserKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.assignedUserKey;
    }
    
    private static void dnSetassignedUserKey(SavingsAccount objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.assignedUserKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(10);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 10, objPC.assignedUserKey, val);
        }
    }
    
    private static BigDecimal dnGetbalance(SavingsAccount objPC) {
        // Index 11. hasBalance calls this twice, which may fetch the field on the first call if it
        // is not yet loaded.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 11))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 11, objPC.balance);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(11))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"balance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.balance;
    }
    
    private static void dnSetbalance(SavingsAccount objPC, BigDecimal val) {
        // Index 11; setBalance passes null for a null Money.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.balance = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(11);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 11, objPC.balance, val);
        }
    }
    
    private static Date dnGetclosedDate(SavingsAccount objPC) {
        // Index 12, written together with the state by the reject, close and withdraw methods.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 12))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 12, objPC.closedDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(12))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"closedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.closedDate;
    }
    
    private static void dnSetclosedDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.closedDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(12);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 12, objPC.closedDate, val);
        }
    }
    
    private static Date dnGetcreationDate(SavingsAccount objPC) {
        // Index 13. touch reads this to decide whether creationDate is still unset.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 13))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 13, objPC.creationDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(13))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.creationDate;
    }
    
    private static void dnSetcreationDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.creationDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(13);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 13, objPC.creationDate, val);
        }
    }
    
    private static String dnGetcurrencyCode(SavingsAccount objPC) {
        // Index 14, the currency code.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 14))) {
            return objPC.dnStateManager.getStringField(objPC, 14, objPC.currencyCode);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(14))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"currencyCode\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.currencyCode;
    }
    
    private static void dnSetcurrencyCode(SavingsAccount objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.currencyCode = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(14);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 14, objPC.currencyCode, val);
        }
    }
    
    private static String dnGetencodedKey(SavingsAccount objPC) {
        // The key is returned straight from the field, with no loaded check and no detached check,
        // because it is always present on any managed or detached instance.
        return objPC.encodedKey;
    }
    
    private static void dnSetencodedKey(SavingsAccount objPC, String val) {
        // Unlike the other setters, this checks only for a state manager, not dnFlags. The
        // modified bit 15 is set afterwards, but that can happen only on the direct-write path,
        // since detached implies no state manager.
        if (objPC.dnStateManager == null) {
            objPC.encodedKey = val;
        } else {
            objPC.dnStateManager.setStringField(objPC, 15, objPC.encodedKey, val);
        }
        if (objPC.dnIsDetached()) {
            ((java.util.BitSet)objPC.dnDetachedState[3]).set(15);
        }
    }
    
    private static BigDecimal dnGetfeesDue(SavingsAccount objPC) {
        // Index 16; getFeesDueMoney turns null into zero.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 16))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 16, objPC.feesDue);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(16))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.feesDue;
    }
    
    private static void dnSetfeesDue(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.feesDue = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(16);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 16, objPC.feesDue, val);
        }
    }
    
    private static BigDecimal dnGetholdBalance(SavingsAccount objPC) {
        // Index 17.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 17))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 17, objPC.holdBalance);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(17))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"holdBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.holdBalance;
    }
    
    private static void dnSetholdBalance(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.holdBalance = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(17);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 17, objPC.holdBalance, val);
        }
    }
    
    private static String dnGetid(SavingsAccount objPC) {
        // Index 18, the unique user-facing id; getSearchName appends it.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 18))) {
            return objPC.dnStateManager.getStringField(objPC, 18, objPC.id);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(18))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.id;
    }
    
    private static void dnSetid(SavingsAccount objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.id = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(18);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 18, objPC.id, val);
        }
    }
    
    private static BigDecimal dnGetinterestDue(SavingsAccount objPC) {
        // Index 19; getInterestDueMoney turns null into zero.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 19))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 19, objPC.interestDue);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(19))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestDue;
    }
    
    private static void dnSetinterestDue(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestDue = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(19);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 19, objPC.interestDue, val);
        }
    }
    
    private static List dnGetinterestPaymentDates(SavingsAccount objPC) {
        // Index 20, returned as a raw List.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 20))) {
            return (List) objPC.dnStateManager.getObjectField(objPC, 20, objPC.interestPaymentDates);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(20))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestPaymentDates\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestPaymentDates;
    }
    
    private static void dnSetinterestPaymentDates(SavingsAccount objPC, List val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestPaymentDates = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(20);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 20, objPC.interestPaymentDates, val);
        }
    }
    
    private static InterestPaymentPoint dnGetinterestPaymentPoint(SavingsAccount objPC) {
        // Index 21.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 21))) {
            return (InterestPaymentPoint) objPC.dnStateManager.getObjectField(objPC, 21, objPC.interestPaymentPoint);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(21))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestPaymentPoint\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestPaymentPoint;
    }
    
    private static void dnSetinterestPaymentPoint(SavingsAccount objPC, InterestPaymentPoint val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestPaymentPoint = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(21);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 21, objPC.interestPaymentPoint, val);
        }
    }
    
    private static InterestAccountSettings dnGetinterestSettings(SavingsAccount objPC) {
        // Index 22. Every interest getter and setter reaches the settings through this helper, so
        // on a detached copy it must have been loaded.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 22))) {
            return (InterestAccountSettings) objPC.dnStateManager.getObjectField(objPC, 22, objPC.interestSettings);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(22))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestSettings;
    }
    
    private static void dnSetinterestSettings(SavingsAccount objPC, InterestAccountSettings val) {
        // Index 22; createInterestSettings replaces the reference through here.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestSettings = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(22);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 22, objPC.interestSettings, val);
        }
    }
    
    private static Date dnGetlastAccountAppraisalDate(SavingsAccount objPC) {
        // Index 23.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 23))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 23, objPC.lastAccountAppraisalDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(23))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastAccountAppraisalDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastAccountAppraisalDate;
    }
    
    private static void dnSetlastAccountAppraisalDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.lastAccountAppraisalDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(23);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 23, objPC.lastAccountAppraisalDate, val);
        }
    }
    
    private static Date dnGetlastInterestCalculationDate(SavingsAccount objPC) {
        // Index 24.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 24))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 24, objPC.lastInterestCalculationDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(24))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestCalculationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastInterestCalculationDate;
    }
    
    private static void dnSetlastInterestCalculationDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.lastInterestCalculationDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(24);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 24, objPC.lastInterestCalculationDate, val);
        }
    }
    
    private static Date dnGetlastInterestStoredDate(SavingsAccount objPC) {
        // Index 25.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 25))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 25, objPC.lastInterestStoredDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(25))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestStoredDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastInterestStoredDate;
    }
    
    private static void dnSetlastInterestStoredDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.lastInterestStoredDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(25);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 25, objPC.lastInterestStoredDate, val);
        }
    }
    
    private static Date dnGetlastModifiedDate(SavingsAccount objPC) {
        // Index 26, overwritten by each touch.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 26))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 26, objPC.lastModifiedDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(26))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastModifiedDate;
    }
    
    private static void dnSetlastModifiedDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.lastModifiedDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(26);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 26, objPC.lastModifiedDate, val);
        }
    }
    
    private static Date dnGetlastOverdraftInterestReviewDate(SavingsAccount objPC) {
        // Index 27.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 27))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 27, objPC.lastOverdraftInterestReviewDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(27))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastOverdraftInterestReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastOverdraftInterestReviewDate;
    }
    
    private static void dnSetlastOverdraftInterestReviewDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.lastOverdraftInterestReviewDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(27);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 27, objPC.lastOverdraftInterestReviewDate, val);
        }
    }
    
    private static Date dnGetlastSetToArrearsDate(SavingsAccount objPC) {
        // Index 28; activateAccount writes null here.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 28))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 28, objPC.lastSetToArrearsDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(28))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastSetToArrearsDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastSetToArrearsDate;
    }
    
    private static void dnSetlastSetToArrearsDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.lastSetToArrearsDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(28);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 28, objPC.lastSetToArrearsDate, val);
        }
    }
    
    private static String dnGetlineOfCreditKey(SavingsAccount objPC) {
        // Index 29; hasLineOfCredit tests it.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 29))) {
            return objPC.dnStateManager.getStringField(objPC, 29, objPC.lineOfCreditKey);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(29))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lineOfCreditKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lineOfCreditKey;
    }
    
    private static void dnSetlineOfCreditKey(SavingsAccount objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.lineOfCreditKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(29);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 29, objPC.lineOfCreditKey, val);
        }
    }
    
    private static BigDecimal dnGetlockedBalance(SavingsAccount objPC) {
        // Index 30, read by isGuarantorAccount and getLockedBalanceMoney.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 30))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 30, objPC.lockedBalance);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(30))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lockedBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lockedBalance;
    }
    
    private static void dnSetlockedBalance(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.lockedBalance = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(30);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 30, objPC.lockedBalance, val);
        }
    }
    
    private static Date dnGetlockedDate(SavingsAccount objPC) {
        // Index 31.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 31))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 31, objPC.lockedDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(31))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lockedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lockedDate;
    }
    
    private static void dnSetlockedDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.lockedDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(31);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 31, objPC.lockedDate, val);
        }
    }
    
    private static Date dnGetmaturityDate(SavingsAccount objPC) {
        // Index 32; hasMaturityDate tests it for null.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 32))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 32, objPC.maturityDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(32))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"maturityDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.maturityDate;
    }
    
    private static void dnSetmaturityDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.maturityDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(32);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 32, objPC.maturityDate, val);
        }
    }
    
    private static BigDecimal dnGetmaxWidthdrawlAmount(SavingsAccount objPC) {
        // Index 33, the maximum withdrawal amount under the field name as spelled.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 33))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 33, objPC.maxWidthdrawlAmount);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(33))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxWidthdrawlAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.maxWidthdrawlAmount;
    }
    
    private static void dnSetmaxWidthdrawlAmount(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.maxWidthdrawlAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(33);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 33, objPC.maxWidthdrawlAmount, val);
        }
    }
    
    private static DataMigrationEvent dnGetmigrationEvent(SavingsAccount objPC) {
        // Unlike the other getters, dnFlags is not tested: any attached state manager loads the
        // field when missing. That suits a field outside the default fetch group.
        if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 34))) {
            return (DataMigrationEvent) objPC.dnStateManager.getObjectField(objPC, 34, objPC.migrationEvent);
        }
        // A detached copy throws only if the field was neither loaded nor set after detaching, so
        // setMigrationEvent on a detached copy makes the value readable.
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(34)) && (!((java.util.BitSet)objPC.dnDetachedState[3]).get(34))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.migrationEvent;
    }
    
    private static void dnSetmigrationEvent(SavingsAccount objPC, DataMigrationEvent val) {
        // Like the encodedKey setter, this checks only for a state manager. On a detached copy it
        // then sets modified bit 34.
        if (objPC.dnStateManager == null) {
            objPC.migrationEvent = val;
        } else {
            objPC.dnStateManager.setObjectField(objPC, 34, objPC.migrationEvent, val);
        }
        if (objPC.dnIsDetached()) {
            ((java.util.BitSet)objPC.dnDetachedState[3]).set(34);
        }
    }
    
    private static String dnGetname(SavingsAccount objPC) {
        // Index 35, used by getName and getSearchName.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 35))) {
            return objPC.dnStateManager.getStringField(objPC, 35, objPC.name);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(35))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"name\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.name;
    }
    
    private static void dnSetname(SavingsAccount objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.name = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(35);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 35, objPC.name, val);
        }
    }
    
    private static String dnGetnotes(SavingsAccount objPC) {
        // Index 36, the notes text column in the default fetch group.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 36))) {
            return objPC.dnStateManager.getStringField(objPC, 36, objPC.notes);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(36))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"notes\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.notes;
    }
    
    private static void dnSetnotes(SavingsAccount objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.notes = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(36);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 36, objPC.notes, val);
        }
    }
    
    private static BigDecimal dnGetoverdraftAmount(SavingsAccount objPC) {
        // Index 37. withdrawalLimitReached calls this up to twice and treats null as zero.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 37))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 37, objPC.overdraftAmount);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(37))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftAmount;
    }
    
    private static void dnSetoverdraftAmount(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(37);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 37, objPC.overdraftAmount, val);
        }
    }
    
    private static Date dnGetoverdraftExpiryDate(SavingsAccount objPC) {
        // Index 38.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 38))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 38, objPC.overdraftExpiryDate);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(38))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftExpiryDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftExpiryDate;
    }
    
    private static void dnSetoverdraftExpiryDate(SavingsAccount objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftExpiryDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(38);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 38, objPC.overdraftExpiryDate, val);
        }
    }
    
    private static BigDecimal dnGetoverdraftInterestAccrued(SavingsAccount objPC) {
        // Index 39.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 39))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 39, objPC.overdraftInterestAccrued);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(39))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftInterestAccrued\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftInterestAccrued;
    }
    
    private static void dnSetoverdraftInterestAccrued(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftInterestAccrued = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(39);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 39, objPC.overdraftInterestAccrued, val);
        }
    }
    
    private static InterestAccountSettings dnGetoverdraftInterestSettings(SavingsAccount objPC) {
        // Index 40. The overdraft rate, spread, frequency, review and tier methods all reach the
        // settings through this helper.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 40))) {
            return (InterestAccountSettings) objPC.dnStateManager.getObjectField(objPC, 40, objPC.overdraftInterestSettings);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(40))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftInterestSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftInterestSettings;
    }
    
    private static void dnSetoverdraftInterestSettings(SavingsAccount objPC, InterestAccountSettings val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftInterestSettings = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(40);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 40, objPC.overdraftInterestSettings, val);
        }
    }
    
    private static BigDecimal dnGetoverdraftLimit(SavingsAccount objPC) {
        // Index 41. withdrawalLimitReached treats a null limit as never reached, and the
        // line-of-credit methods read it as the original amount.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 41))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 41, objPC.overdraftLimit);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(41))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftLimit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftLimit;
    }
    
    private static void dnSetoverdraftLimit(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftLimit = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(41);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 41, objPC.overdraftLimit, val);
        }
    }
    
    private static String dnGetproductTypeKey(SavingsAccount objPC) {
        // Index 42.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 42))) {
            return objPC.dnStateManager.getStringField(objPC, 42, objPC.productTypeKey);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(42))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.productTypeKey;
    }
    
    private static void dnSetproductTypeKey(SavingsAccount objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.productTypeKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(42);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 42, objPC.productTypeKey, val);
        }
    }
    
    private static BigDecimal dnGetrecommendedDepositAmount(SavingsAccount objPC) {
        // Index 43; hasRecommendedDepositAmount tests it for null.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 43))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 43, objPC.recommendedDepositAmount);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(43))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"recommendedDepositAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.recommendedDepositAmount;
    }
    
    private static void dnSetrecommendedDepositAmount(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.recommendedDepositAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(43);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 43, objPC.recommendedDepositAmount, val);
        }
    }
    
    private static BigDecimal dnGettargetAmount(SavingsAccount objPC) {
        // Index 44; hasSavingsTarget tests it for null.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 44))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 44, objPC.targetAmount);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(44))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"targetAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.targetAmount;
    }
    
    private static void dnSettargetAmount(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.targetAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(44);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 44, objPC.targetAmount, val);
        }
    }
    
    private static BigDecimal dnGettechnicalInterestDue(SavingsAccount objPC) {
        // Index 45.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 45))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 45, objPC.technicalInterestDue);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(45))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"technicalInterestDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.technicalInterestDue;
    }
    
    private static void dnSettechnicalInterestDue(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.technicalInterestDue = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(45);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 45, objPC.technicalInterestDue, val);
        }
    }
    
    private static BigDecimal dnGettechnicalOverdraftAmount(SavingsAccount objPC) {
        // Index 46; getTechnicalOverdraftAmountMoney turns null into zero.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 46))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 46, objPC.technicalOverdraftAmount);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(46))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"technicalOverdraftAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.technicalOverdraftAmount;
    }
    
    private static void dnSettechnicalOverdraftAmount(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.technicalOverdraftAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(46);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 46, objPC.technicalOverdraftAmount, val);
        }
    }
    
    private static BigDecimal dnGettechnicalOverdraftInterestAccrued(SavingsAccount objPC) {
        // Index 47.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 47))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 47, objPC.technicalOverdraftInterestAccrued);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(47))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"technicalOverdraftInterestAccrued\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.technicalOverdraftInterestAccrued;
    }
    
    private static void dnSettechnicalOverdraftInterestAccrued(SavingsAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.technicalOverdraftInterestAccrued = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(47);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 47, objPC.technicalOverdraftInterestAccrued, val);
        }
    }
    
    private static String dnGetwithholdingTaxSourceKey(SavingsAccount objPC) {
        // Index 48, the last managed field; hasWithholdingTax reads it.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 48))) {
            return objPC.dnStateManager.getStringField(objPC, 48, objPC.withholdingTaxSourceKey);
        }
        if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(48))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"withholdingTaxSourceKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.withholdingTaxSourceKey;
    }
    
    private static void dnSetwithholdingTaxSourceKey(SavingsAccount objPC, String val) {
        // Index 48; like the other String fields it goes through setStringField when managed.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.withholdingTaxSourceKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(48);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 48, objPC.withholdingTaxSourceKey, val);
        }
    }
    

}
