package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.FinancialTransaction;
import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Object to represent a Savings Transaction. During the life of the account many of these will
 * accumulate.
 */
@PersistenceCapable(detachable = "true")
@FetchGroup(name = "complete", members = {@Persistent(name = "details")})
public class SavingsTransaction implements Serializable, GenericTransaction,
        FinancialTransaction
{
    // Serialized instances are tied to this value; changing it makes previously serialized objects
    // fail to deserialize.
    private static final long serialVersionUID = 1L;
    /** database key */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** display id */
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long transactionId;
    /** key of the parent account */
    @ForeignKey(name = "SAVINGSTRANSACTION_FK3",
                deleteAction = ForeignKeyAction.NULL,
                table = "SAVINGSACCOUNT",
                columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String parentAccountKey;

    /** key of the client that performed the transaction (if appropriate) */
    @ForeignKey(name = "SAVINGSTRANSACTION_FK6",
                table = "CLIENT",
                columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String transactionPerformerKey = null;

    /** the transaction type */
    @Persistent
    private SavingsTransactionType type;
    /** comment */
    @Persistent
    private String comment;
    /** the time of the transaction */
    @Persistent
    @Extension(vendorName = "datanucleus",
               key = "is-second-class",
               value = "false")
    private Date transactionDate;
    /** the entry date for a transaction; may differ from the transaction date */
    @Persistent
    @Extension(vendorName = "datanucleus",
               key = "is-second-class",
               value = "false")
    private Date entryDate = null;
    /**
     * In case the transaction caused account state change
     */
    @Persistent
    private SavingsAccount.AccountState newState;
    /** the amount of the transaction */
    @Persistent
    @Column(length = 50,
            scale = 10)
    private BigDecimal amount = null;
    /**
     * Interest portion paid by this transaction
     */
    @Persistent
    @Column(length = 50,
            scale = 10)
    private BigDecimal interestPaid = null;

    /**
     * Fees portion paid by this transaction
     */
    @Persistent
    @Column(length = 50,
            scale = 10)
    private BigDecimal feesPaid = null;
    /**
     * Overdraft portion paid by this transaction
     */
    @Persistent
    @Column(length = 50,
            scale = 10)
    private BigDecimal overdraftPaid = null;
    /**
     * Overdraft portion originated by this transaction
     */
    @Persistent
    @Column(length = 50,
            scale = 10)
    private BigDecimal overdraftAmount = null;

    /** the balance after transaction was processed */
    @Persistent
    @Column(length = 50,
            scale = 10)
    private BigDecimal balance = null;
    /** details of the transaction */
    @Persistent(defaultFetchGroup = "true")
    private TransactionDetails details;
    /**
     * The key of the user that processed this transaction
     */
    @ForeignKey(name = "SAVINGSTRANSACTION_FK5",
                table = "USER",
                columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String userKey;
    /** reference to the branch transaction was processed in */
    @ForeignKey(name = "SAVINGSTRANSACTION_FK4",
                table = "BRANCH",
                columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String branchKey = null;

    /** reference to transaction that reversed this transaction */
    @ForeignKey(name = "SAVINGSTRANSACTION_FK2",
                deleteAction = ForeignKeyAction.NULL,
                table = "SAVINGSTRANSACTION",
                columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String reversalTransactionKey = null;

    /**
     * @see #parentAccountOwnerType
     * @see #getTargetOwner()
     */
    @NotPersistent
    private String parentAccountOwnerKey = null;

    /** the fee of which this transaction is an application [optional] */
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "false")
    private PredefinedFee predefinedFee = null;

    /**
     * Will be used to identify the kind of owner(group or client) of the parent account. This is
     * used to implement the {@link #getTargetOwner()} method.
     * @see AccountHolderType
     */
    @NotPersistent
    private AccountHolderType parentAccountOwnerType = null;

    @Override
    public String getEncodedKey() {
        // There is no setter; the UUIDHEX strategy fills this 32-character key when the object is
        // persisted, so it is null on a new instance.
        return encodedKey;
    }

    @Override
    public Long getTransactionId() {
        // The INCREMENT strategy fills this on persistence; it is null on an instance that has not
        // been stored yet.
        return transactionId;
    }

    public SavingsTransactionType getType() {
        return type;
    }

    public void setType(SavingsTransactionType type) {
        this.type = type;
    }

    @Override
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    @Override
    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public SavingsAccount.AccountState getNewState() {
        return newState;
    }

    public void setNewState(SavingsAccount.AccountState newState) {
        this.newState = newState;
    }

    /**
     * getter for the amount that has been changed
     * 
     * @return true if this transaction represents a change in amount
     */
    public boolean amountChanged() {
        // Null and zero at any scale both count as no change. For example, 0.0000000000 gives a
        // doubleValue of 0, while BigDecimal.equals(ZERO) would be false because the scale
        // differs.
        return amount != null && amount.doubleValue() != 0;
    }

    public void setAmount(Money transactionAmount) {
        // transactionAmount must be non-null. Unlike the Money setters further down, a null here
        // is not mapped to a null column.
        this.amount = transactionAmount.getAmount();
    }

    @Override
    public Money getAmount() {
        return Money.from(amount);
    }

    public void setBalance(Money balance) {
        // balance must be non-null; this setter has no null pass-through.
        this.balance = balance.getAmount();
    }

    @Override
    public Money getBalance() {
        return Money.from(balance);
    }

    public void setDetails(TransactionDetails details) {
        this.details = details;
    }

    @Override
    public TransactionDetails getDetails() {
        return details;
    }

    public void setParentAccountKey(String parentAccountKey) {
        this.parentAccountKey = parentAccountKey;
    }

    @Override
    public String getParentAccountKey() {
        return parentAccountKey;
    }

    public void setTransactionPerformerKey(String transactionPerformerKey) {
        this.transactionPerformerKey = transactionPerformerKey;
    }

    public String getTransactionPerformerKey() {
        return transactionPerformerKey;
    }

    public boolean hasComment() {
        // Only null and the empty string count as no comment; a string of spaces counts as a
        // comment.
        return comment != null && !comment.isEmpty();
    }

    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    @Override
    public String getBranchKey() {
        return branchKey;
    }

    @Override
    public Date getDate() {
        // The generic date is the transaction date, not the entry date, and the two may differ.
        return getTransactionDate();
    }

    @Override
    public GenericTransactionType getGenericType() {
        return GenericTransactionType.SAVINGS_TRANSACTION;
    }

    @Override
    public Object getEvent() {
        // The event is the SavingsTransactionType constant itself, or null if no type is set.
        return getType();
    }

    @Override
    public GenericTransactionTarget getTarget() {
        GenericTransactionTarget target = new GenericTransactionTarget();
        // This is always a savings-account target. Its key is null if the parent account key is
        // unset, including after the account row is deleted, because that foreign key clears it.
        target.setType(GenericTransactionTarget.TargetType.SAVINGS_ACCOUNT);
        target.setKey(getParentAccountKey());
        return target;
    }

    public void setReversalTransactionKey(String reversalTransactionKey) {
        this.reversalTransactionKey = reversalTransactionKey;
    }

    public String getReversalTransactionKey() {
        return reversalTransactionKey;
    }

    /**
     * @return boolean indicating if this transaction was reversed
     */
    public boolean wasReversed() {
        // The reversal state rests only on this key. The foreign key clears it when the reversing
        // transaction row is deleted, and this transaction then reads as not reversed.
        return reversalTransactionKey != null;
    }

    @Override
    public GenericTransactionTarget getTargetOwner() {
        // Owner type and key are not persistent. On a loaded instance both stay null, and this
        // method returns null, until a caller sets them.
        if (getParentAccountOwnerType() == null || getParentAccountOwnerKey() == null) {
            return null;
        }
        GenericTransactionTarget owner = new GenericTransactionTarget();
        owner.setKey(getParentAccountOwnerKey());
        // A holder type other than CLIENT or GROUP yields an owner that has a key but no target
        // type.
        switch (getParentAccountOwnerType()) {
            case CLIENT:
                owner.setType(GenericTransactionTarget.TargetType.CLIENT);
                break;
            case GROUP:
                owner.setType(GenericTransactionTarget.TargetType.GROUP);
                break;
            default:
                break;
        }
        return owner;
    }

    public void setParentAccountOwnerKey(String parentAccountOwnerKey) {
        this.parentAccountOwnerKey = parentAccountOwnerKey;
    }

    public String getParentAccountOwnerKey() {
        return parentAccountOwnerKey;
    }

    public void setParentAccountOwnerType(AccountHolderType parentAccountOwnerType) {
        this.parentAccountOwnerType = parentAccountOwnerType;
    }

    public AccountHolderType getParentAccountOwnerType() {
        return parentAccountOwnerType;
    }

    public BigDecimal getInterestPaid() {
        return interestPaid;
    }

    public void setInterestPaid(BigDecimal interestPaid) {
        this.interestPaid = interestPaid;
    }

    public BigDecimal getFeesPaid() {
        return feesPaid;
    }

    public void setFeesPaid(BigDecimal feesPaid) {
        this.feesPaid = feesPaid;
    }

    public BigDecimal getOverdraftPaid() {
        return overdraftPaid;
    }

    public void setOverdraftPaid(BigDecimal overdraftPaid) {
        this.overdraftPaid = overdraftPaid;
    }

    /**
     * @return interest paid as {@link Money}
     */
    public Money getInterestPaidMoney() {
        return Money.from(interestPaid);
    }

    /**
     * @param interestPaid
     *            the interest paid
     */
    public void setInterestPaid(Money interestPaid) {
        // A null Money clears the column instead of failing, unlike setAmount.
        this.interestPaid = interestPaid == null ? null : interestPaid.getAmount();
    }

    /**
     * @return fees paid as {@link Money}
     */
    public Money getFeesPaidMoney() {
        return Money.from(feesPaid);
    }

    /**
     * @param feesPaid
     *            the fees paid
     */
    public void setFeesPaid(Money feesPaid) {
        this.feesPaid = feesPaid == null ? null : feesPaid.getAmount();
    }

    /**
     * @return overdraft paid as {@link Money}
     */
    public Money getOverdraftPaidMoney() {
        return Money.from(overdraftPaid);
    }

    /**
     * @param overdraftPaid
     *            overdraft paid
     */
    public void setOverdraftPaid(Money overdraftPaid) {
        this.overdraftPaid = overdraftPaid == null ? null : overdraftPaid.getAmount();
    }

    /**
     * @param overdraftAmount
     *            the overdraftAmount to set
     */
    public void setOverdraftAmount(BigDecimal overdraftAmount) {
        this.overdraftAmount = overdraftAmount;
    }

    /**
     * @return the overdraftAmount
     */
    public BigDecimal getOverdraftAmount() {
        return overdraftAmount;
    }

    /**
     * Converts money to amount and sets
     * 
     * @param overdraftAmount
     *            overdraft amount
     * @see #setOverdraftAmount(BigDecimal)
     */
    public void setOverdraftAmountMoney(Money overdraftAmount) {
        // This uses the same null handling as the other Money setters: null clears the stored
        // amount.
        this.overdraftAmount = overdraftAmount == null ? null : overdraftAmount.getAmount();
    }

    /**
     * @return the overdraftAmount
     */
    public Money getOverdraftAmountMoney() {
        return Money.from(overdraftAmount);
    }

    /**
     * @param entryDate the entry date
     */
    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * @return the entry date
     */
    @Override
    public Date getEntryDate() {
        return entryDate;
    }

    /**
     * @return true if this transaction is money changing
     */
    public boolean isMoneyTransaction() {
        // Switching on a null type throws NullPointerException. IMPORT and TRANSFER are not
        // listed, so they fall to default and count as not money changing.
        switch (type) {
            case DEPOSIT:
            case WITHDRAWAL:
            case ADJUSTMENT:
            case WITHDRAWAL_ADJUSTMENT:
            case FEE_ADJUSTED:
            case INTEREST_APPLIED:
            case FEE_APPLIED:
                return true;
            case CREATION:
            case EDIT:
            case STATE_CHANGE:
            case BEGIN_MATURITY_PERIOD:
            case UNDO_BEGIN_MATURITY_PERIOD:
            default:
                return false;
        }
    }

    /**
     * @param predefinedFee the predefinedFee to set
     */
    public void setPredefinedFee(PredefinedFee predefinedFee) {
        this.predefinedFee = predefinedFee;
    }

    /**
     * @return the predefinedFee
     */
    public PredefinedFee getPredefinedFee() {
        return predefinedFee;
    }

    /**
     * @return true if this transaction is a reversal of another transaction
     */
    public boolean isReversal() {
        // This set also includes UNDO_BEGIN_MATURITY_PERIOD, which
        // SavingsTransactionType.isReversal excludes, so the two checks disagree for that type. A
        // null type throws NullPointerException here as well.
        switch (type) {
            case ADJUSTMENT:
            case FEE_ADJUSTED:
            case WITHDRAWAL_ADJUSTMENT:
            case UNDO_BEGIN_MATURITY_PERIOD:
                return true;
            default:
                return false;
        }
    }
}
