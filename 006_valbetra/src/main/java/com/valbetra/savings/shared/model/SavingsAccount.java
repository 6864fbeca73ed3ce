/*
 * Holds one savings account as a JDO persistence-capable entity. It stores the holder, product,
 * state, lifecycle dates and monetary amounts, with the amounts kept as raw BigDecimal columns.
 * Paired accessors expose most amounts either as BigDecimal or wrapped in Money: the Money setters
 * unwrap to the raw amount, and the Money getters rewrap the stored value. The state-transition
 * methods only change accountState, and three of them also record closedDate. The can and is
 * predicates decide which operations are currently allowed by reading accountState, accountType,
 * the overdraft settings and the balance together, so changing any of those fields changes what
 * the predicates return.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.server.helper.EditMode;
import com.valbetra.core.server.helper.ValbetraClassField;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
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
import javax.jdo.annotations.Unique;

/**
 * Persistence-capable with detachable set to true, so instances can be detached from the
 * persistence manager, serialized through the implemented Serializable interface and reattached.
 * The implemented interfaces let the same object serve owner assignment, searching, custom fields,
 * holder validation and line-of-credit handling.
 */
@PersistenceCapable(detachable = "true")
public class SavingsAccount implements Serializable, HasAssignedOwners, Searchable, Account, HasCustomFields,
        HasAccountHolderKeyAndType, IsPartOfLineOfCredit {

    private static final long serialVersionUID = 8001334190860540062L;

    // encodedKey is the database id
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // id is human readable
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    /**
     * NullValue.EXCEPTION makes JDO throw when the object is persisted with this field null. Set
     * it, together with accountHolderType, before the first persist, for example through
     * setClientAccountHolderKey or setGroupAccountHolderKey.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    /**
     * Also non-nullable at persist time. It is read back by getAccountHolder and getOwnerType, so
     * it must match the kind of entity that accountHolderKey points at.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    @CaptureChanges(field = FieldChangeName.NAME)
    @Persistent
    private String name;

    /**
     * The DataNucleus is-second-class false extension on this and the other Date fields stores the
     * Date without a change-tracking wrapper. Assign a new Date instance rather than mutating the
     * existing one in place, or the change may not be persisted.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date activationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestCalculationDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestStoredDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastOverdraftInterestReviewDate;

    // the last time this account was appraised
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    /**
     * the date the account was closed/rejected/withdrawn. This will have a value only when the account is actually closed, rejected or
     * withdrawn
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;

    /**
     * Holds the encoded key of a SAVINGSPRODUCT row, enforced by a named foreign key; it is
     * returned through getProductTypeKey for the Account interface.
     */
    @ForeignKey(name = "SAVINGSACCOUNT_FK2", table = "SAVINGSPRODUCT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    /**
     * With RESTRICT, the referenced LINEOFCREDIT row cannot be deleted while any savings account
     * still points at it. A null or empty key means the account is outside any line of credit, as
     * hasLineOfCredit reports.
     */
    @ForeignKey(name = "SAVINGSACCOUNT_FK5", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT",
            columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;

    /**
     * Drives isTermAccount (FIXED_DEPOSIT or SAVINGS_PLAN) and, through it, the deposit,
     * withdrawal and maturity predicates.
     */
    @Persistent
    private SavingsType accountType;

    /**
     * The single source of truth for every can, is and has state predicate below. The transition
     * methods replace it without checking the previous state, so callers must consult the matching
     * can method first.
     */
    @Persistent
    private AccountState accountState;

    /**
     * Null means no recommended deposit is set, which is what hasRecommendedDepositAmount tests;
     * the same null-means-absent rule applies to the target and maximum withdrawal fields.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.RECOMMENDED_DEPOSIT_AMOUNT)
    private BigDecimal recommendedDepositAmount = null;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_WITHDRAWAL_AMOUNT)
    private BigDecimal maxWidthdrawlAmount = null;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.TARGET_AMOUNT)
    private BigDecimal targetAmount = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date maturityDate;

    /**
     * Starts at zero rather than null, so a new account reports no balance. The scale-10 column
     * means a persisted zero comes back as 0.0000000000, which is why hasBalance compares values
     * instead of using equals.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal overdraftInterestAccrued = new BigDecimal(0);

    /**
     * Starts at zero. canMakeWithdrawal compares it against overdraftLimit, and
     * getOverdraftAmountMoney substitutes Money.zero() if the field was later set to null.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal overdraftAmount = new BigDecimal(0);

    @CaptureChanges(field = FieldChangeName.EXPIRY_DATE)
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date overdraftExpiryDate = null;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_INTEREST_RATE)
    private BigDecimal overdraftInterestRate = null;

    @Persistent
    private InterestRateSource overdraftInterestRateSource;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_INTEREST_SPREAD)
    private BigDecimal overdraftInterestSpread;

    @Persistent
    private InterestRateReviewUnit overdraftInterestRateReviewUnit = null;

    @Persistent
    private Integer overdraftInterestRateReviewCount = null;

    /**
     * Null here has two effects. It means no limit in canMakeWithdrawal, so withdrawals stay
     * allowed on an overdraft-enabled ACTIVE account. It is also the amount reported by
     * getConsumedLineOfCreditAmount.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_LIMIT)
    private BigDecimal overdraftLimit = null;

    /**
     * Selects between the two branches of canMakeWithdrawal. When true, only ACTIVE and APPROVED
     * accounts qualify, whatever the account type.
     */
    @Persistent
    private boolean allowOverdraft = false;

    @ForeignKey(name = "SAVINGSACCOUNT_FK4", table = "USER", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    @ForeignKey(name = "SAVINGSACCOUNT_FK3", table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    /**
     * With deleteAction NULL, deleting the referenced CENTRE row clears this key instead of
     * blocking the delete, unlike the RESTRICT keys above.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    /**
     * Outside the default fetch group, so it is not loaded together with the account. It must be
     * added to the fetch plan before detaching if it will be read from a detached copy.
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * The amount locked on the account
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal lockedBalance = new BigDecimal(0);

    /**
     * Not persisted in this table. It is empty unless the caller fills it through
     * setCustomFieldValues after loading, and it is not saved by persisting the account.
     */
    @NotPersistent
    private List<CustomFieldValue> customFieldValues;

    /**
     * This is used to hold the overdraft expiry date when passing
     * the savings account to the UI. It's null when persisted .
     */
    @NotPersistent
    private DateDTO overdraftExpiryDateDTO;

    /*
     * used specifically to be read by the UI, we need to know this field in order to set the valid date for the interest payment dates UI
     * component.
     */
    @Persistent
    @ValbetraClassField(fieldName = ValbetraClassField.FieldName.INTEREST_PAYMENT_POINT)
    @EditMode(isEditable = EditMode.IsEditable.NEVER)
    private InterestPaymentPoint interestPaymentPoint;

    /*
     * never edited
     */
    @ValbetraClassField(fieldName = ValbetraClassField.FieldName.INTEREST_PAYMENT_DATES)
    @EditMode(isEditable = EditMode.IsEditable.NEVER)
    @Persistent(defaultFetchGroup = "true")
    private List<DateDTO> interestPaymentDates;

    /**
     * RESTRICT keeps the referenced INDEXRATESOURCE row from being deleted while in use.
     * hasWithholdingTax treats a key that StringUtils.isEmpty rejects as no withholding tax.
     */
    @Persistent
    @ForeignKey(name = "SAVINGSACCOUNT_WITHHOLDING_TAX_SOURCE", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATESOURCE",
            columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.WITHHOLDING_TAX_SOURCE)
    private String withholdingTaxSourceKey;

    /**
     * JDO creates instances through a no-argument constructor. Objects built this way keep id as
     * the empty string and encodedKey unset until persisted or assigned.
     */
    public SavingsAccount() {}

    /**
     * Sets only the human-readable id. encodedKey has no initializer and stays null until JDO
     * generates a UUIDHEX value on persist, or until setEncodedKey is called.
     */
    public SavingsAccount(final String id) {
        this.id = id;
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setAccountHolderKey(final String accountHolderKey) {
        this.accountHolderKey = accountHolderKey;
    }

    @Override
    public String getAccountHolderKey() {
        return accountHolderKey;
    }

    public void setCreationDate(final Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public Date getCreationDate() {
        return creationDate;
    }

    public void setActivationDate(final Date activationDate) {
        this.activationDate = activationDate;
    }

    public Date getActivationDate() {
        return activationDate;
    }

    public void setLastModifiedDate(final Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Call this on every save. The first call fills creationDate, and later calls leave it alone
     * while always moving lastModifiedDate. For example, touch(d1) then touch(d2) gives
     * creationDate d1 and lastModifiedDate d2.
     */
    public void touch(final Date date) {
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    @Override
    public void setClientAccountHolderKey(final String clientKey) {
        // Sets the key and the holder type together so the two cannot disagree.
        // setAccountHolderKey alone leaves the type unchanged.
        accountHolderKey = clientKey;
        accountHolderType = AccountHolderType.CLIENT;
    }

    @Override
    public void setGroupAccountHolderKey(final String groupKey) {
        accountHolderKey = groupKey;
        accountHolderType = AccountHolderType.GROUP;
    }

    public void setAccountHolderType(final AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    @Override
    public AccountHolderType getAccountHolderType() {
        return accountHolderType;
    }

    /**
     * Stores only the BigDecimal amount from the Money, and a null Money stores null. The same
     * unwrap pattern is used by every Money-taking setter in this class.
     */
    public void setBalance(final Money balance) {
        this.balance = balance != null ? balance.getAmount() : null;
    }

    @Override
    public Money getBalance() {
        return Money.from(balance);
    }

    public boolean hasBalance() {
        // Uses compareTo rather than equals so that scale is ignored. A balance of 0.0000000000
        // read back from the scale-10 column counts as no balance, while 0.01 counts as a balance.
        return balance != null && balance.compareTo(BigDecimal.ZERO) != 0;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    // for allowing savings accounts to be searched by their name and id
    @Override
    public String getSearchName() {
        // Joins name and id with one space, so an account named Holiday with id ABC123 is
        // searchable as Holiday ABC123.
        String searchName = "";
        searchName += name;
        searchName += " ";
        searchName += getId();

        return searchName;
    }

    @Override
    public void setAssignedBranchKey(final String assignedBranchKey) {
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
    public void setAssignedUserKey(final String assignedUserKey) {
        this.assignedUserKey = assignedUserKey;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Date getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(final Date closedDate) {
        this.closedDate = closedDate;
    }

    @Override
    public String getProductTypeKey() {
        return productTypeKey;
    }

    public void setProductTypeKey(final String productTypeKey) {
        this.productTypeKey = productTypeKey;
    }

    public SavingsType getAccountType() {
        return accountType;
    }

    public void setAccountType(final SavingsType accountType) {
        this.accountType = accountType;
    }

    @Override
    public AccountState getAccountState() {
        return accountState;
    }

    public void setAccountState(final AccountState accountState) {
        this.accountState = accountState;
    }

    public Money getRecommendedDepositAmount() {
        return Money.from(recommendedDepositAmount);
    }

    public void setRecommendedDepositAmount(final Money recommendedDepositAmount) {
        this.recommendedDepositAmount = recommendedDepositAmount != null ? recommendedDepositAmount.getAmount() : null;
    }

    public Money getMaxWidthdrawlAmount() {
        return Money.from(maxWidthdrawlAmount);
    }

    public void setMaxWidthdrawlAmount(final Money maxWidthdrawlAmount) {
        this.maxWidthdrawlAmount = maxWidthdrawlAmount != null ? maxWidthdrawlAmount.getAmount() : null;
    }

    public Money getTargetAmount() {
        return Money.from(targetAmount);
    }

    public void setTargetAmount(final Money targetAmount) {
        this.targetAmount = targetAmount != null ? targetAmount.getAmount() : null;
    }

    public BigDecimal getOverdraftInterestAccrued() {
        return overdraftInterestAccrued;
    }

    /**
     * This BigDecimal overload and the Money overload below write the same field; choosing between
     * them only changes how the argument is unwrapped.
     */
    public void setOverdraftInterestAccrued(final BigDecimal overdraftInterestAccrued) {
        this.overdraftInterestAccrued = overdraftInterestAccrued;
    }

    public Money getOverdraftInterestAccruedMoney() {
        return Money.from(overdraftInterestAccrued);
    }

    public void setOverdraftInterestAccrued(final Money overdraftInterestAccrued) {
        this.overdraftInterestAccrued = overdraftInterestAccrued != null ? overdraftInterestAccrued.getAmount() : null;
    }

    public BigDecimal getInterestDue() {
        return interestDue;
    }

    public void setInterestDue(final BigDecimal interestDue) {
        this.interestDue = interestDue;
    }

    public void setInterestDue(final Money amount) {
        this.interestDue = (amount != null) ? amount.getAmount() : null;
    }

    public BigDecimal getOverdraftInterestRate() {
        return overdraftInterestRate;
    }

    public void setOverdraftInterestRate(final BigDecimal overdraftInterestRate) {
        this.overdraftInterestRate = overdraftInterestRate;
    }

    public BigDecimal getOverdraftLimit() {
        return overdraftLimit;
    }

    /**
     * Wraps the raw limit without a null fallback, unlike getOverdraftAmountMoney,
     * getInterestDueMoney and getFeesDueMoney, which return Money.zero() for null.
     */
    public Money getOverdraftLimitMoney() {
        return Money.from(overdraftLimit);
    }

    public void setOverdraftLimit(final BigDecimal overdraftLimit) {
        this.overdraftLimit = overdraftLimit;

    }

    public void setOverdraftLimitMoney(final Money overdraftLimit) {
        this.overdraftLimit = overdraftLimit != null ? overdraftLimit.getAmount() : null;
    }

    public Date getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(final Date maturityDate) {
        this.maturityDate = maturityDate;
    }

    public Money getAccruedInterest() {
        return Money.from(accruedInterest);
    }

    public void setAccruedInterest(final Money accruedInterest) {
        this.accruedInterest = accruedInterest != null ? accruedInterest.getAmount() : null;
    }

    protected void setEncodedKey(final String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * Term accounts are exactly FIXED_DEPOSIT and SAVINGS_PLAN. A null accountType makes this
     * false, so such an account is treated as a regular savings account by the predicates.
     */
    public boolean isTermAccount() {
        return accountType == SavingsType.FIXED_DEPOSIT || accountType == SavingsType.SAVINGS_PLAN;
    }

    /**
     * Rejecting, closing and withdrawing all stamp closedDate, matching the field's documented
     * meaning. Maturing, approving and activating leave closedDate untouched.
     */
    public void rejectAccount(final Date closedDate) {
        setAccountState(AccountState.CLOSED_REJECTED);
        this.closedDate = closedDate;
    }

    public void closeAccount(final Date closedDate) {
        setAccountState(AccountState.CLOSED);
        this.closedDate = closedDate;
    }

    public void withdrawAccount(final Date closedDate) {
        setAccountState(AccountState.WITHDRAWN);
        this.closedDate = closedDate;
    }

    /**
     * Changes only the state. maturityDate is managed separately through setMaturityDate, so
     * hasMaturityDate is unaffected here.
     */
    public void matureAccount() {
        setAccountState(AccountState.MATURED);
    }

    public void approveAccount() {
        setAccountState(AccountState.APPROVED);
    }

    public void activateAccount() {
        setAccountState(AccountState.ACTIVE);
    }

    public boolean isMatured() {
        return accountState == AccountState.MATURED;
    }

    public boolean isLocked() {
        return accountState == AccountState.LOCKED;
    }

    @Override
    public boolean isDormant() {
        return accountState == AccountState.DORMANT;
    }

    @Override
    public boolean isActive() {
        // ACTIVE_IN_ARREARS also counts as active here, whereas canMakeWithdrawal and
        // canMakeEarlyWithdrawal test for ACTIVE exactly.
        return accountState == AccountState.ACTIVE || accountState == AccountState.ACTIVE_IN_ARREARS;
    }

    @Override
    public boolean isClosed() {
        // Four states count as closed. MATURED, LOCKED and DORMANT are not closed, so a matured
        // account still reports false.
        return accountState == AccountState.CLOSED || accountState == AccountState.WITHDRAWN
                || accountState == AccountState.CLOSED_REJECTED || accountState == AccountState.CLOSED_WRITTEN_OFF;
    }

    public boolean canMakeDeposit() {
        // APPROVED accepts deposits for any account type. ACTIVE, ACTIVE_IN_ARREARS and DORMANT
        // accept them for every type except FIXED_DEPOSIT. For example, an active fixed deposit
        // returns false and a dormant savings plan returns true.
        return isApproved() || ((isActive() || isDormant()) && accountType != SavingsType.FIXED_DEPOSIT);
    }

    public boolean canMakeTransfer() {
        // Needs some form of withdrawal plus a balance that BigDecimalUtils.isPositive accepts.
        // For example, an ACTIVE fixed deposit with balance 100 and no overdraft fails
        // canMakeWithdrawal but passes canMakeEarlyWithdrawal, so a transfer is allowed; the same
        // account with a zero balance is not.
        return (canMakeWithdrawal() || canMakeEarlyWithdrawal()) && BigDecimalUtils.isPositive(balance);
    }

    public boolean canBeginMaturityPeriod() {
        // Only term accounts that are active or dormant and have no maturity date yet can start
        // the maturity period, so calling it twice is refused once the date is set.
        return (isTermAccount() && isActive() && !hasMaturityDate())
                || (isTermAccount() && isDormant() && !hasMaturityDate());
    }

    public boolean canUndoApprove() {
        // An approved account can only be moved back while it holds no balance. A zero at any
        // scale counts as none, because hasBalance uses compareTo.
        return isApproved() && !hasBalance();
    }

    public boolean canUndoBeginMaturityPeriod() {
        // Unlike canBeginMaturityPeriod, this does not accept DORMANT. A dormant term account with
        // a maturity date therefore cannot undo the maturity period.
        return isTermAccount() && isActive() && hasMaturityDate();
    }

    public boolean canActivate() {
        return isApproved();
    }

    public boolean canMakeWithdrawal() {
        // The result depends first on allowOverdraft, and then on the exact accountState value
        // rather than on isActive. For this reason ACTIVE_IN_ARREARS and LOCKED never allow
        // withdrawals in either branch.
        if (isAllowOverdraft()) {

            // With an overdraft allowed, an ACTIVE account may withdraw while
            // BigDecimalUtils.isLessThan(overdraftAmount, overdraftLimit) holds. For example, 200
            // drawn against a limit of 500 passes, and the check is skipped entirely when the
            // limit is null.
            if (accountState == AccountState.ACTIVE) {
                // we allow withdrawals if there is no overdraft limit
                return overdraftLimit == null || BigDecimalUtils.isLessThan(overdraftAmount, overdraftLimit);
            }

            // An APPROVED overdraft account may withdraw regardless of how much overdraft is
            // already used.
            if (accountState == AccountState.APPROVED) {
                return true;
            }

            // Every other state, including DORMANT and MATURED, blocks withdrawals once overdraft
            // is enabled, even though those states allow them without overdraft.
            return false;
        } else {

            // Without overdraft, active term accounts are excluded here. They can only take money
            // out through canMakeEarlyWithdrawal until they mature.
            if (accountState == AccountState.ACTIVE && !isTermAccount()) {
                return true;
            }

            // MATURED allows withdrawals for any account type, which is how term accounts release
            // funds after maturity.
            if (accountState == AccountState.MATURED) {
                return true;
            }

            // DORMANT allows withdrawals for any account type when overdraft is off, including
            // term accounts.
            if (accountState == AccountState.DORMANT) {
                return true;
            }

            return false;
        }
    }

    public boolean canMakeEarlyWithdrawal() {
        // Restricted to term accounts that are ACTIVE, APPROVED or DORMANT. ACTIVE_IN_ARREARS,
        // LOCKED and MATURED are excluded, and a matured account uses canMakeWithdrawal instead.
        return (accountState == AccountState.ACTIVE || accountState == AccountState.APPROVED || accountState == AccountState.DORMANT)
                && isTermAccount();
    }

    /**
     * Checks the account state before trying to lock the account
     * 
     * @return true if the saving account can be locked, false otherwise
     */
    public boolean canLock() {

        // A locked account moves to LOCKED, and canUnlock accepts only that state, so a LOCKED
        // account cannot be locked again.
        return accountState == AccountState.ACTIVE || accountState == AccountState.ACTIVE_IN_ARREARS
                || accountState == AccountState.DORMANT;
    }

    public boolean canUnlock() {

        return accountState == AccountState.LOCKED;
    }

    public boolean hasRecommendedDepositAmount() {
        return recommendedDepositAmount != null;
    }

    public boolean hasSavingsTarget() {
        return targetAmount != null;
    }

    public boolean hasMaxWithdrawlAmount() {
        return maxWidthdrawlAmount != null;
    }

    public boolean hasMaturityDate() {
        return maturityDate != null;
    }

    public void setLastInterestStoredDate(final Date lastInterestStoredDate) {
        this.lastInterestStoredDate = lastInterestStoredDate;
    }

    public Date getLastInterestStoredDate() {
        return lastInterestStoredDate;
    }

    public void setLastInterestCalculationDate(final Date lastInterestCalculationDate) {
        this.lastInterestCalculationDate = lastInterestCalculationDate;
    }

    public Date getLastInterestCalculationDate() {
        return lastInterestCalculationDate;
    }

    public boolean isApproved() {
        return accountState == AccountState.APPROVED;
    }

    public void setLastAccountAppraisalDate(final Date lastAccountAppraisalDate) {
        this.lastAccountAppraisalDate = lastAccountAppraisalDate;
    }

    public Date getLastAccountAppraisalDate() {
        return lastAccountAppraisalDate;
    }

    /**
     * Parallel to the Money overload of the same setter: it stores the raw value as given,
     * including null, which hasRecommendedDepositAmount then reports as no amount.
     */
    public void setRecommendedDepositAmount(final BigDecimal recommendedDepositAmount) {
        this.recommendedDepositAmount = recommendedDepositAmount;
    }

    public void setMaxWidthdrawlAmount(final BigDecimal maxWidthdrawlAmount) {
        this.maxWidthdrawlAmount = maxWidthdrawlAmount;
    }

    public void setTargetAmount(final BigDecimal targetAmount) {
        this.targetAmount = targetAmount;
    }

    public void setId(final String id) {
        this.id = id;
    }

    @Override
    public void setAssignedCentreKey(final String assignedCentreKey) {
        this.assignedCentreKey = assignedCentreKey;
    }

    @Override
    public String getAssignedCentreKey() {
        return assignedCentreKey;
    }

    public void setMigrationEvent(final DataMigrationEvent migrationEvent) {
        this.migrationEvent = migrationEvent;
    }

    public DataMigrationEvent getMigrationEvent() {
        return migrationEvent;
    }

    @Override
    public void setCustomFieldValues(final List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    public void setOverdraftAmount(final BigDecimal overdraftAmount) {
        this.overdraftAmount = overdraftAmount;
    }

    public void setOverdraftAmount(final Money overdraftAmount) {
        // A null Money stores null instead of zero, after which getOverdraftAmountMoney falls back
        // to Money.zero() while getOverdraftAmount returns null.
        this.overdraftAmount = (overdraftAmount == null) ? null : overdraftAmount.getAmount();
    }

    public BigDecimal getOverdraftAmount() {
        return overdraftAmount;
    }

    public Money getOverdraftAmountMoney() {
        return (overdraftAmount == null) ? Money.zero() : Money.from(overdraftAmount);
    }

    public void setAllowOverdraft(final boolean allowOverdraft) {
        this.allowOverdraft = allowOverdraft;
    }

    public boolean isAllowOverdraft() {
        return allowOverdraft;
    }

    public void setOverdraftExpiryDate(final Date overdraftExpiryDate) {
        this.overdraftExpiryDate = overdraftExpiryDate;
    }

    public Date getOverdraftExpiryDate() {
        return overdraftExpiryDate;
    }

    public void setOverdraftExpiryDateDTO(final DateDTO overdraftExpiryDateDTO) {
        this.overdraftExpiryDateDTO = overdraftExpiryDateDTO;
    }

    public DateDTO getOverdraftExpiryDateDTO() {
        return overdraftExpiryDateDTO;
    }

    /**
     * Null-safe view of interestDue: it returns Money.zero() when setInterestDue stored null.
     */
    public Money getInterestDueMoney() {
        return (interestDue == null) ? Money.zero() : Money.from(interestDue);
    }

    public void setFeesDue(final BigDecimal feesDue) {
        this.feesDue = feesDue;
    }

    public BigDecimal getFeesDue() {
        return feesDue;
    }

    public Money getFeesDueMoney() {
        return (feesDue == null) ? Money.zero() : Money.from(feesDue);
    }

    public void setFeesDue(final Money feesDue) {
        this.feesDue = (feesDue == null) ? null : feesDue.getAmount();
    }

    /**
     * Determines if this account can be deleted
     * 
     * @return true if the account can be deleted, false otherwise
     */
    public boolean canBeDeleted() {
        // Deletable states are WITHDRAWN, CLOSED_REJECTED, PENDING_APPROVAL and APPROVED; CLOSED
        // and the active states are not. accountState must be set, because equals is called on it.
        boolean canBeDeleted = accountState.equals(AccountState.WITHDRAWN)
                || accountState.equals(AccountState.CLOSED_REJECTED)
                || accountState.equals(AccountState.PENDING_APPROVAL) || accountState.equals(AccountState.APPROVED);
        return canBeDeleted;
    }

    public boolean isWritenOff() {
        return accountState == AccountState.CLOSED_WRITTEN_OFF;
    }

    public void setOverdraftAmountMoney(Money amount) {
        // Delegates to the Money overload of setOverdraftAmount, so null handling is identical.
        setOverdraftAmount(amount);
    }

    /**
     * builds the account holder using the information available from this account
     */
    @Override
    public AccountHolder getAccountHolder() {
        // Builds a new AccountHolder on every call from the current key and type, so later changes
        // to the account are not reflected in a holder obtained earlier.
        return new AccountHolder(accountHolderKey, accountHolderType);
    }

    @Override
    public Account.Type getBaseType() {
        return Account.Type.SAVINGS;
    }

    @Override
    public ProductType getProductType() {
        return ProductType.SAVINGS;
    }

    public BigDecimal getLockedBalance() {
        return lockedBalance;
    }

    public Money getLockedBalanceMoney() {
        return Money.from(lockedBalance);
    }

    public void setLockedBalance(BigDecimal lockedBalance) {
        this.lockedBalance = lockedBalance;
    }

    public void setLockedBalance(Money lockedBalance) {
        this.lockedBalance = (lockedBalance == null) ? null : lockedBalance.getAmount();
    }

    /* redundant here */
    @Override
    public AccountState getAccountSubState() {
        // Savings accounts keep no sub-state, so callers going through the Account interface
        // always receive null here.
        return null;
    }

    public List<DateDTO> getInterestPaymentDates() {
        return interestPaymentDates;
    }

    public void setInterestPaymentDates(List<DateDTO> interestPaymentDates) {
        this.interestPaymentDates = interestPaymentDates;
    }

    public InterestPaymentPoint getInterestPaymentPoint() {
        return interestPaymentPoint;
    }

    public void setInterestPaymentPoint(InterestPaymentPoint interestPaymentPoint) {
        this.interestPaymentPoint = interestPaymentPoint;
    }

    @Override
    public String getOwnerKey() {
        // Owner and account holder are the same values here. Changing the holder through the
        // setters also changes what HasAssignedOwners consumers see.
        return this.accountHolderKey;
    }

    @Override
    public AccountHolderType getOwnerType() {
        return getAccountHolderType();
    }

    public void setWithholdingTaxSourceKey(String withholdingTaxSourceKey) {
        this.withholdingTaxSourceKey = withholdingTaxSourceKey;
    }

    public String getWithholdingTaxSourceKey() {
        return withholdingTaxSourceKey;
    }

    public boolean hasWithholdingTax() {
        // Withholding tax applies whenever a source key is present; the rate itself lives on the
        // referenced INDEXRATESOURCE row.
        return !StringUtils.isEmpty(getWithholdingTaxSourceKey());
    }

    public InterestRateSource getOverdraftInterestRateSource() {
        return overdraftInterestRateSource;
    }

    public void setOverdraftInterestRateSource(InterestRateSource overdraftInterestRateSource) {
        this.overdraftInterestRateSource = overdraftInterestRateSource;
    }

    public BigDecimal getOverdraftInterestSpread() {
        return overdraftInterestSpread;
    }

    public void setOverdraftInterestSpread(BigDecimal overdraftInterestSpread) {
        this.overdraftInterestSpread = overdraftInterestSpread;
    }

    public boolean hasFixedOverdraftInterestSource() {
        // These two checks are exclusive. When the source is null both return false, so callers
        // must handle a third, unset case.
        return overdraftInterestRateSource == InterestRateSource.FIXED_INTEREST_RATE;
    }

    public boolean hasIndexOverdraftInterestSource() {
        return overdraftInterestRateSource == InterestRateSource.INDEX_INTEREST_RATE;
    }

    public InterestRateReviewUnit getOverdraftInterestRateReviewUnit() {
        return overdraftInterestRateReviewUnit;
    }

    public void setOverdraftInterestRateReviewUnit(InterestRateReviewUnit overdraftInterestRateReviewUnit) {
        this.overdraftInterestRateReviewUnit = overdraftInterestRateReviewUnit;
    }

    public Integer getOverdraftInterestRateReviewCount() {
        return overdraftInterestRateReviewCount;
    }

    public void setOverdraftInterestRateReviewCount(Integer overdraftInterestRateReviewCount) {
        this.overdraftInterestRateReviewCount = overdraftInterestRateReviewCount;
    }

    public Date getLastOverdraftInterestReviewDate() {
        return lastOverdraftInterestReviewDate;
    }

    public void setLastOverdraftInterestReviewDate(Date lastOverdraftInterestReviewDate) {
        this.lastOverdraftInterestReviewDate = lastOverdraftInterestReviewDate;
    }

    @Override
    public String getLineOfCreditKey() {
        return lineOfCreditKey;
    }

    @Override
    public void setLineOfCreditKey(String lineOfCreditKey) {
        this.lineOfCreditKey = lineOfCreditKey;
    }

    /**
     * Counts the full limit, not the amount drawn. An overdraft limit of 1000 with 200 used still
     * consumes 1000 of the line of credit.
     */
    @Override
    public Money getConsumedLineOfCreditAmount() {
        // the overdraft limit is the amount taken from the line of credit
        return Money.from(overdraftLimit);
    }

    @Override
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
        // Identifies this account by encodedKey, so the info is only meaningful after the key has
        // been generated on persist.
        return new LineOfCreditAccountInfo(getEncodedKey(), ProductType.SAVINGS);
    }

    @Override
    public Date getStartDate() {
        // savings don't have a start date
        return null;
    }

    @Override
    public boolean hasLineOfCredit() {
        // Membership in a line of credit is decided only by the presence of lineOfCreditKey.
        return !StringUtils.isEmpty(getLineOfCreditKey());
    }
}
