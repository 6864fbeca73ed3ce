/*
 * Persistent JDO model of one savings account, holding its owner, product and assignment keys,
 * lifecycle dates, state and money amounts. Monetary fields are stored as BigDecimal columns of
 * scale 10. Getters expose them either raw or wrapped through Money.from, and the Money setters
 * unwrap to the amount or store null. Lifecycle helpers set AccountState, and the closing ones
 * also stamp closedDate. The can* and is* predicates decide which operations are allowed from
 * state, account type, balance, maturity date and overdraft fields. Custom field values and the
 * overdraft expiry DTO live only in memory and are not persisted.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Savings account model
 * 
 * 
 */
@PersistenceCapable(detachable = "true")
public class SavingsAccount implements Serializable, HasAssignedOwners, Searchable, Account, HasCustomFields {

    /**
     * isActive groups ACTIVE with ACTIVE_IN_ARREARS, and isClosed groups the four CLOSED_* values.
     * PENDING, APPROVED, MATURED and LOCKED fall in neither group.
     */
    public static enum AccountState {
        PENDING, APPROVED, ACTIVE, ACTIVE_IN_ARREARS, MATURED, LOCKED, CLOSED, CLOSED_WITHDRAWN, CLOSED_REJECTED,
        CLOSED_WRITTEN_OFF
    }

    private static final long serialVersionUID = 8001334190860540062L;

    /**
     * JDO generates the primary key as a UUID hex string that fits the 32-character VARCHAR
     * column. The other key fields here use the same VARCHAR(32) shape.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Starts as an empty string rather than null, so getSearchName appends an empty id until one
     * is set.
     */
    @Persistent
    private String id = "";

    /**
     * NullValue.EXCEPTION makes the persistence layer refuse to store the account while the holder
     * key is null. The same applies to the holder type below, so both must be set before the
     * account is persisted.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    /**
     * DataNucleus does not treat this Date as a second-class wrapped object, so in-place mutation
     * may go unnoticed. Assign a new Date instead of changing the held one; the same extension is
     * on every persisted date field here.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date activationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date lastModifiedDate;

    /**
     * Null until interest has been calculated and the date recorded, like the other date fields
     * initialised to null below.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date lastInterestCalculationDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date lastInterestStoredDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date lastAccountAppraisalDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date closedDate = null;

    /**
     * Foreign key to SAVINGSPRODUCT.ENCODEDKEY, so it must hold an existing product key or be
     * null.
     */
    @Persistent
    @ForeignKey(name = "SAVINGSACCOUNT_FK2", table = "SAVINGSPRODUCT", columns = { @Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    private String productTypeKey;

    /**
     * The account type drives isTermAccount, canMakeDeposit and the withdrawal rules.
     */
    @Persistent
    private SavingsType accountType;

    @Persistent
    private AccountState accountState;

    /**
     * Null means no recommended deposit; hasRecommendedDepositAmount tests exactly that.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.RECOMMENDED_DEPOSIT_AMOUNT)
    private BigDecimal recommendedDepositAmount = null;

    /**
     * Null means no withdrawal cap, which hasMaxWithdrawlAmount checks. The field name is spelled
     * this way and the accessors match it.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_WITHDRAWAL_AMOUNT)
    private BigDecimal maxWidthdrawlAmount = null;

    /**
     * Null means the account has no savings target, which hasSavingsTarget reports.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.TARGET_AMOUNT)
    private BigDecimal targetAmount = null;

    /**
     * A non-null value marks that the maturity period has begun. canBeginMaturityPeriod and
     * canUndoBeginMaturityPeriod branch on it.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date maturityDate;

    /**
     * Starts at zero for a new account. hasBalance treats null and zero alike.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private java.math.BigDecimal balance = new java.math.BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private java.math.BigDecimal accruedInterest = new java.math.BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private java.math.BigDecimal overdraftInterestAccrued = new java.math.BigDecimal(0);

    /**
     * Compared against overdraftLimit in canMakeWithdrawal to decide whether more overdraft may be
     * drawn.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private java.math.BigDecimal overdraftAmount = new java.math.BigDecimal(0);

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.EXPIRY_DATE)
    private java.util.Date overdraftExpiryDate = null;

    @Persistent
    @Column(length = 50, scale = 10)
    private java.math.BigDecimal interestDue = new java.math.BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private java.math.BigDecimal feesDue = new java.math.BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_INTEREST_RATE)
    private java.math.BigDecimal overdraftInterestRate = null;

    /**
     * Null means canMakeWithdrawal applies no limit to an ACTIVE overdraft account.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_LIMIT)
    private java.math.BigDecimal overdraftLimit = null;

    /**
     * When true, canMakeWithdrawal uses only the overdraft rules and ignores the term and matured
     * checks.
     */
    @Persistent
    private boolean allowOverdraft = false;

    @ForeignKey(name = "SAVINGSACCOUNT_FK4", table = "USER", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    @ForeignKey(name = "SAVINGSACCOUNT_FK3", table = "BRANCH", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    /**
     * deleteAction NULL makes the database clear this column when the referenced centre row is
     * deleted, rather than blocking the delete.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    /**
     * Kept out of the default fetch group, so the event is not loaded along with the account by
     * default.
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * Not persisted, so the list is lost when the account is stored and reloaded, and it stays
     * null unless set.
     */
    @NotPersistent
    private List<CustomFieldValue> customFieldValues;

    /**
     * An in-memory date supplied by the client. Nothing in this class copies it into the persisted
     * overdraftExpiryDate.
     */
    @NotPersistent
    private DateDTO overdraftExpiryDateDTO;

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Sets only the key and leaves accountHolderType unchanged. Prefer the client or group setter
     * below, which set both together.
     */
    public void setAccountHolderKey(final String accountHolderKey) {
        this.accountHolderKey = accountHolderKey;
    }

    @Override
    public String getAccountHolderKey() {
        return accountHolderKey;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public Date getCreationDate() {
        return creationDate;
    }

    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    public Date getActivationDate() {
        return activationDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Stamps creationDate only on the first call and lastModifiedDate on every call. For example,
     * touch(d1) then touch(d2) leaves creation at d1 and last modified at d2.
     */
    public void touch(Date date) {
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    /**
     * Sets savings account parent to a client
     * 
     * @param clientKey the key of the owning client
     */
    public void setClientAccountHolderKey(String clientKey) {
        // Sets the key and the CLIENT type together, so the two non-null holder fields stay
        // consistent.
        this.accountHolderKey = clientKey;
        this.accountHolderType = AccountHolderType.CLIENT;
    }

    /**
     * Sets savings account parent to a group
     * 
     * @param groupKey the key of the owning group
     */
    public void setGroupAccountHolderKey(String groupKey) {
        this.accountHolderKey = groupKey;
        this.accountHolderType = AccountHolderType.GROUP;
    }

    public void setAccountHolderType(AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    @Override
    public AccountHolderType getAccountHolderType() {
        return accountHolderType;
    }

    public void setBalance(Money balance) {
        // A null Money clears the stored balance to null rather than to zero.
        this.balance = balance != null ? balance.getAmount() : null;
    }

    @Override
    public Money getBalance() {
        return Money.from(balance);
    }

    public boolean hasBalance() {
        // compareTo ignores scale, so a stored 0.0000000000 counts as no balance, while any
        // negative value counts as having one.
        return balance != null && balance.compareTo(BigDecimal.ZERO) != 0;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    @Override
    public String getSearchName() {
        // Joins the name, a space and the id. For example, name "Holiday" and id "A1" give
        // "Holiday A1". A null name is appended as the text "null".
        String searchName = "";
        searchName += name;
        searchName += " ";
        searchName += getId();
        return searchName;
    }

    @Override
    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    @Override
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    @Override
    public String getAssignedUserKey() {
        return assignedUserKey;
    }

    @Override
    public void setAssignedUserKey(String assignedUserKey) {
        this.assignedUserKey = assignedUserKey;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    public String getProductTypeKey() {
        return productTypeKey;
    }

    public void setProductTypeKey(String productTypeKey) {
        this.productTypeKey = productTypeKey;
    }

    public SavingsType getAccountType() {
        return accountType;
    }

    public void setAccountType(SavingsType accountType) {
        this.accountType = accountType;
    }

    public AccountState getAccountState() {
        return accountState;
    }

    public void setAccountState(AccountState accountState) {
        this.accountState = accountState;
    }

    public Money getRecommendedDepositAmount() {
        // The stored null, meaning no recommendation, is passed straight to Money.from.
        return Money.from(recommendedDepositAmount);
    }

    public void setRecommendedDepositAmount(Money recommendedDepositAmount) {
        this.recommendedDepositAmount = recommendedDepositAmount != null
                ? recommendedDepositAmount.getAmount() : null;
    }

    public Money getMaxWidthdrawlAmount() {
        return Money.from(maxWidthdrawlAmount);
    }

    public void setMaxWidthdrawlAmount(Money maxWidthdrawlAmount) {
        this.maxWidthdrawlAmount = maxWidthdrawlAmount != null ? maxWidthdrawlAmount.getAmount()
                : null;
    }

    public Money getTargetAmount() {
        return Money.from(targetAmount);
    }

    public void setTargetAmount(Money targetAmount) {
        this.targetAmount = targetAmount != null ? targetAmount.getAmount() : null;
    }

    public BigDecimal getOverdraftInterestAccrued() {
        return overdraftInterestAccrued;
    }

    public void setOverdraftInterestAccrued(BigDecimal overdraftInterestAccrued) {
        this.overdraftInterestAccrued = overdraftInterestAccrued;
    }

    public Money getOverdraftInterestAccruedMoney() {
        return Money.from(overdraftInterestAccrued);
    }

    /**
     * This overload sits beside a BigDecimal one, so calling it with a bare null literal is
     * ambiguous and fails to compile. The same holds for setInterestDue,
     * setRecommendedDepositAmount, setMaxWidthdrawlAmount, setTargetAmount, setOverdraftAmount and
     * setFeesDue.
     */
    public void setOverdraftInterestAccrued(Money overdraftInterestAccrued) {
        this.overdraftInterestAccrued = overdraftInterestAccrued != null
                ? overdraftInterestAccrued.getAmount() : null;
    }

    public BigDecimal getInterestDue() {
        return interestDue;
    }

    public void setInterestDue(BigDecimal interestDue) {
        this.interestDue = interestDue;
    }

    public void setInterestDue(Money amount) {
        interestDue = amount != null ? amount.getAmount() : null;
    }

    public BigDecimal getOverdraftInterestRate() {
        return overdraftInterestRate;
    }

    public void setOverdraftInterestRate(BigDecimal overdraftInterestRate) {
        this.overdraftInterestRate = overdraftInterestRate;
    }

    public BigDecimal getOverdraftLimit() {
        return overdraftLimit;
    }

    public Money getOverdraftLimitMoney() {
        return Money.from(overdraftLimit);
    }

    public void setOverdraftLimit(BigDecimal overdraftLimit) {
        this.overdraftLimit = overdraftLimit;
    }

    /**
     * Named separately from setOverdraftLimit, so this Money variant has no overload ambiguity.
     */
    public void setOverdraftLimitMoney(Money overdraftLimit) {
        this.overdraftLimit = overdraftLimit == null ? null : overdraftLimit.getAmount();
    }

    public Date getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(Date maturityDate) {
        this.maturityDate = maturityDate;
    }

    public Money getAccruedInterest() {
        return Money.from(accruedInterest);
    }

    public void setAccruedInterest(Money accruedInterest) {
        this.accruedInterest = accruedInterest != null ? accruedInterest.getAmount() : null;
    }

    /**
     * Protected, so outside code cannot reassign the JDO-generated key.
     */
    protected void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * @return whether the account is a term account (fixed deposit or saving plan)
     */
    public boolean isTermAccount() {
        // FIXED_DEPOSIT and SAVINGS_PLAN count as term accounts; every other type, and a null
        // type, does not.
        return accountType == SavingsType.FIXED_DEPOSIT || accountType == SavingsType.SAVINGS_PLAN;
    }

    /**
     * Reject this account and set appropriate date.
     */
    public void rejectAccount() {
        // Sets the state regardless of the current one and stamps closedDate with the JVM's
        // current time. Check the allowed transition before calling.
        setAccountState(AccountState.CLOSED_REJECTED);
        this.closedDate = new Date();
    }

    /**
     * Close the account and set appropriate date.
     */
    public void closeAccount() {
        setAccountState(AccountState.CLOSED);
        this.closedDate = new Date();
    }

    /**
     * Withdraw the account and set appropriate date.
     */
    public void withdrawAccount() {
        setAccountState(AccountState.CLOSED_WITHDRAWN);
        this.closedDate = new Date();
    }

    /**
     * Mature the account
     */
    public void matureAccount() {
        // Unlike the closing helpers, this sets neither closedDate nor maturityDate.
        setAccountState(AccountState.MATURED);
    }

    /**
     * Approve the account
     */
    public void approveAccount() {
        setAccountState(AccountState.APPROVED);
    }

    /**
     * Activate the account
     */
    public void activateAccount() {
        setAccountState(AccountState.ACTIVE);
    }

    /**
     * @return if the account is matured
     */
    public boolean isMatured() {
        return accountState == AccountState.MATURED;
    }

    /**
     * @return if the account is locked
     */
    public boolean isLocked() {
        return accountState == AccountState.LOCKED;
    }

    @Override
    public boolean isActive() {
        return accountState == AccountState.ACTIVE || accountState == AccountState.ACTIVE_IN_ARREARS;
    }

    @Override
    public boolean isClosed() {
        return accountState == AccountState.CLOSED || accountState == AccountState.CLOSED_WITHDRAWN
                || accountState == AccountState.CLOSED_REJECTED
                || accountState == AccountState.CLOSED_WRITTEN_OFF;
    }

    public boolean canMakeDeposit() {
        // Any approved account accepts deposits, but an active one only if it is not a fixed
        // deposit. For example, an active FIXED_DEPOSIT returns false, while an approved one
        // returns true. ACTIVE_IN_ARREARS counts as active here.
        return isApproved() || (isActive() && accountType != SavingsType.FIXED_DEPOSIT);
    }

    /**
     * @return true in a case a {@link SavingsType} is Term and if account is {@link AccountState}
     *             Active and Maturity period is not started.
     */
    public boolean canBeginMaturityPeriod() {
        // The start of the maturity period is recognised only by a non-null maturityDate.
        return isTermAccount() && isActive() && !hasMaturityDate();
    }

    /**
     * Because hasBalance treats zero as empty, an approved account whose balance is exactly zero
     * can still be reverted.
     */
    public boolean canUndoApprove() {
        // An approved account with a balance can't be moved back.
        return isApproved() && !(hasBalance());
    }

    public boolean canUndoBeginMaturityPeriod() {
        // Revert the state of the account from "Active - Matured Period started" to "Active"
        return isTermAccount() && isActive() && hasMaturityDate();
    }

    public boolean canActivate() {
        return isApproved();
    }

    /**
     * With overdraft enabled, only exact ACTIVE and APPROVED qualify. An ACTIVE account passes
     * while overdraftAmount is strictly below the limit: with a limit of 500, 499.99 allows a
     * withdrawal and 500 does not. Without overdraft, ACTIVE non-term and MATURED accounts
     * qualify, and ACTIVE_IN_ARREARS never does.
     */
    public boolean canMakeWithdrawal() {
        if (isAllowOverdraft()) {
            if (accountState == AccountState.ACTIVE) {
                return overdraftLimit == null
                        || BigDecimalUtils.isLessThan(overdraftAmount, overdraftLimit);
            } else if (accountState == AccountState.APPROVED) {
                return true;
            }
            return false;
        }
        if (accountState == AccountState.ACTIVE && !isTermAccount()) {
            return true;
        } else if (accountState == AccountState.MATURED) {
            return true;
        }
        // only active non-term accounts and matured accounts allow withdrawals
        return false;
    }

    /**
     * Only term accounts that are exactly ACTIVE or APPROVED qualify. ACTIVE_IN_ARREARS and
     * MATURED do not.
     */
    public boolean canMakeEarlyWithdrawal() {
        return (accountState == AccountState.ACTIVE || accountState == AccountState.APPROVED)
                && isTermAccount();
    }

    /**
     * Uses the same two states as isActive, and canUnlock then accepts only LOCKED.
     */
    public boolean canLock() {
        return accountState == AccountState.ACTIVE || accountState == AccountState.ACTIVE_IN_ARREARS;
    }

    public boolean canUnlock() {
        return accountState == AccountState.LOCKED; // only locked accounts can be unlocked
    }

    public boolean hasRecommendedDepositAmount() {
        return this.recommendedDepositAmount != null;
    }

    public boolean hasSavingsTarget() {
        return this.targetAmount != null;
    }

    public boolean hasMaxWithdrawlAmount() {
        return this.maxWidthdrawlAmount != null;
    }

    public boolean hasMaturityDate() {
        return this.maturityDate != null;
    }

    public void setLastInterestStoredDate(Date lastInterestStoredDate) {
        this.lastInterestStoredDate = lastInterestStoredDate;
    }

    public Date getLastInterestStoredDate() {
        return lastInterestStoredDate;
    }

    public void setLastInterestCalculationDate(Date lastInterestCalculationDate) {
        this.lastInterestCalculationDate = lastInterestCalculationDate;
    }

    public Date getLastInterestCalculationDate() {
        return lastInterestCalculationDate;
    }

    public boolean isApproved() {
        return accountState == AccountState.APPROVED;
    }

    public void setLastAccountAppraisalDate(Date lastAccountAppraisalDate) {
        this.lastAccountAppraisalDate = lastAccountAppraisalDate;
    }

    public Date getLastAccountAppraisalDate() {
        return lastAccountAppraisalDate;
    }

    /**
     * The BigDecimal setters store the value as given, including null, with no conversion.
     */
    public void setRecommendedDepositAmount(BigDecimal recommendedDepositAmount) {
        this.recommendedDepositAmount = recommendedDepositAmount;
    }

    public void setMaxWidthdrawlAmount(BigDecimal maxWidthdrawlAmount) {
        this.maxWidthdrawlAmount = maxWidthdrawlAmount;
    }

    public void setTargetAmount(BigDecimal targetAmount) {
        this.targetAmount = targetAmount;
    }

    /**
     * @param key new id
     */
    public void setId(final String key) {
        this.id = key;
    }

    @Override
    public void setAssignedCentreKey(String assignedCentreKey) {
        this.assignedCentreKey = assignedCentreKey;
    }

    @Override
    public String getAssignedCentreKey() {
        return assignedCentreKey;
    }

    public void setMigrationEvent(DataMigrationEvent migrationEvent) {
        this.migrationEvent = migrationEvent;
    }

    public DataMigrationEvent getMigrationEvent() {
        return migrationEvent;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    /**
     * @param overdraftAmount sets the overdraft amount for the current account
     */
    public void setOverdraftAmount(BigDecimal overdraftAmount) {
        this.overdraftAmount = overdraftAmount;
    }

    /**
     * @param overdraftAmount sets the overdraft amount for the current account
     */
    public void setOverdraftAmount(Money overdraftAmount) {
        this.overdraftAmount = overdraftAmount == null ? null : overdraftAmount.getAmount();
    }

    /**
     * @return the overdraft amount for the current account
     */
    public BigDecimal getOverdraftAmount() {
        return overdraftAmount;
    }

    /**
     * @return the overdraft amount for the current account
     */
    public Money getOverdraftAmountMoney() {
        // Returns Money.zero() for a null overdraft, unlike getBalance, which passes null to
        // Money.from. getInterestDueMoney and getFeesDueMoney follow the same zero rule.
        return overdraftAmount == null ? Money.zero() : Money.from(overdraftAmount);
    }

    /**
     * @param allowOverdraft sets whether overdraft is enabled in the current account
     */
    public void setAllowOverdraft(boolean allowOverdraft) {
        this.allowOverdraft = allowOverdraft;
    }

    /**
     * @return whether overdraft is enabled in the current account
     */
    public boolean isAllowOverdraft() {
        return allowOverdraft;
    }

    /**
     * @param overdraftExpiryDate set the overdraft expiry date for the current account
     */
    public void setOverdraftExpiryDate(Date overdraftExpiryDate) {
        this.overdraftExpiryDate = overdraftExpiryDate;
    }

    /**
     * @return the overdraft expiry date for the current account
     */
    public Date getOverdraftExpiryDate() {
        return overdraftExpiryDate;
    }

    /**
     * @param overdraftExpiryDateDTO the date DTO which was set by the client
     */
    public void setOverdraftExpiryDateDTO(DateDTO overdraftExpiryDateDTO) {
        this.overdraftExpiryDateDTO = overdraftExpiryDateDTO;
    }

    /**
     * @return date DTO which was set by the client
     */
    public DateDTO getOverdraftExpiryDateDTO() {
        return overdraftExpiryDateDTO;
    }

    /**
     * @return get the amount of interest due for the current account
     */
    public Money getInterestDueMoney() {
        return interestDue == null ? Money.zero() : Money.from(interestDue);
    }

    /**
     * @param feesDue sets the amount of fees due for the current account
     */
    public void setFeesDue(BigDecimal feesDue) {
        this.feesDue = feesDue;
    }

    /**
     * @return the amount of fees due for the current account
     */
    public BigDecimal getFeesDue() {
        return feesDue;
    }

    /**
     * @return the amount of fees due for the current account as a money object
     */
    public Money getFeesDueMoney() {
        return feesDue == null ? Money.zero() : Money.from(feesDue);
    }

    /**
     * Set the amount of fees due using a money object
     * 
     * @param feesDue the amount of fees due to be set
     */
    public void setFeesDue(Money feesDue) {
        this.feesDue = feesDue == null ? null : feesDue.getAmount();
    }

    /**
     * True only for CLOSED_WRITTEN_OFF, which isClosed also counts as closed.
     */
    public boolean isWritenOff() {
        return this.accountState == AccountState.CLOSED_WRITTEN_OFF;
    }

    /**
     * @param amount set the overdraft amount money
     */
    public void setOverdraftAmountMoney(Money amount) {
        // Delegates to the Money overload of setOverdraftAmount, so null clears the field.
        setOverdraftAmount(amount);
    }

    /**
     * @return the basic representation of the account holder
     */
    public AccountHolder getAccountHolder() {
        // Builds a new AccountHolder on every call from the holder key, this account's own
        // encodedKey and the holder type.
        return new AccountHolder(accountHolderKey, encodedKey, accountHolderType);
    }

    /**
     * @see com.valbetra.accounts.shared.model.Account#getBaseType()
     */
    @Override
    public Account.Type getBaseType() {
        // Always reports SAVINGS, whatever the savings type.
        return Account.Type.SAVINGS;
    }

}
