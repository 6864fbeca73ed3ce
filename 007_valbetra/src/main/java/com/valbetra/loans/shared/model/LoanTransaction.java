package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.FinancialTransaction;
import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;
import com.valbetra.core.shared.model.IndexInterestRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.LoanAccount.AccountState;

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
 * Fetching with the "complete" group also loads predefinedFee, which is outside the default fetch
 * group. Without it a detached copy lacks the fee.
 */
@PersistenceCapable(detachable = "true")
@FetchGroup(name = "complete", members = { @Persistent(name = "details"), @Persistent(name = "predefinedFee") })
public class LoanTransaction implements Serializable, GenericTransaction, FinancialTransaction {

    /** class version id */
    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Numbered by an increment strategy, separately from the UUID primary key.
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    @Column(name = "transactionID")
    private Long transactionId;

    /**
     * Associated loan account
     */
    @ForeignKey(name = "LOANTRANSACTION_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String parentAccountKey;

    @Persistent
    private LoanTransactionType type;

    @Persistent
    private String comment;

    // Marked as not second-class, so the stored Date is not wrapped for change tracking. Assign a
    // new Date through the setter rather than altering the returned one.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date transactionDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date entryDate = null;

    /**
     * The new status the loan can also be the same.
     */
    @Persistent
    private AccountState newState;

    /**
     * The amount paid by the causing event of the transaction.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal amount = null;

    /**
     * The repayment amount that was allocated to Principal due for this transaction.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = BigDecimal.ZERO;

    /**
     * The repayment amount that was allocated to Interest due for this transaction.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = BigDecimal.ZERO;

    /**
     * The repayment amount that was allocated to Fees due for this transaction.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = BigDecimal.ZERO;

    /**
     * The repayment amount that was allocated to Penalty due for this transaction.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = BigDecimal.ZERO;

    /**
     * The balance resulted after the causing event of the transaction
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance = null;

    // Loaded with the default fetch group and also named in the "complete" group.
    @Persistent(defaultFetchGroup = "true")
    private TransactionDetails details;

    @ForeignKey(name = "LOANTRANSACTION_FK5", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String userKey;

    @ForeignKey(name = "LOANTRANSACTION_FK6", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String branchKey = null;

    // Points to the transaction that reversed this one. If that row is deleted the key becomes
    // null, and wasReversed then returns false.
    @ForeignKey(name = "LOANTRANSACTION_FK2", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String reversalTransactionKey = null;

    /**
     * Key to repayment if the transaction refers to a repayment
     * 
     * @deprecated do not use
     */
    @ForeignKey(name = "LOANTRANSACTION_FK3", table = "REPAYMENT", columns = { @Column(name = "ENCODEDKEY") }, deleteAction = ForeignKeyAction.NULL)
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    @Deprecated
    private String repaymentKey = null;

    /**
     * The predefined fee applied with this transaction.
     */
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "false")
    private PredefinedFee predefinedFee = null;

    // Loaded with the default fetch group, unlike predefinedFee.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    private IndexInterestRate indexInterestRate = null;

    /**
     * The encoded key of the parent loan account owner (client or group), if set
     */
    @NotPersistent
    private String parentAccountOwnerKey = null;

    /**
     * The type of the parent loan account owner (client or group), if set
     */
    @NotPersistent
    private AccountHolderType parentAccountOwnerType = null;

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return the transactionId, the id of the transaction per entity
     */
    @Override
    public Long getTransactionId() {
        return transactionId;
    }

    /**
     * The kind of transaction that happened
     */
    public LoanTransactionType getType() {
        return type;
    }

    public void setType(final LoanTransactionType type) {
        this.type = type;
    }

    @Override
    public String getComment() {
        return comment;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    @Override
    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(final Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    @Override
    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(final String userKey) {
        this.userKey = userKey;
    }

    public AccountState getNewState() {
        return newState;
    }

    public void setNewState(final AccountState newState) {
        this.newState = newState;
    }

    /**
     * Tests if the amount changed with this transaction (was set and was non-zero)
     * 
     * @return true if the amount was set and it is non-zero, false otherwise.
     */
    public Boolean amountChanged() {
        // Null means the amount was never set. An explicit zero also counts as unchanged, whatever
        // its scale, because compareTo ignores scale.
        return (amount != null) && (amount.compareTo(BigDecimal.ZERO) != 0);
    }

    public void setAmount(final Money transactionAmount) {
        if (transactionAmount == null) {
            this.amount = null;
        } else {
            // A null argument clears the amount; otherwise only its BigDecimal value is kept.
            this.amount = transactionAmount.getAmount();
        }
    }

    @Override
    public Money getAmount() {
        return Money.from(amount);
    }

    public void setBalance(final Money balance) {
        // Unlike setAmount, this needs a non-null argument, since getAmount() is called on it
        // directly.
        this.balance = balance.getAmount();
    }

    @Override
    public Money getBalance() {
        return Money.from(balance);
    }

    public void setDetails(final TransactionDetails details) {
        this.details = details;
    }

    @Override
    public TransactionDetails getDetails() {
        return details;
    }

    /**
     * Sets associated parent account for this transaction
     */
    public void setParentAccountKey(final String parentAccountKey) {
        this.parentAccountKey = parentAccountKey;
    }

    /**
     * Returns associated parent account key for this transaction
     */
    @Override
    public String getParentAccountKey() {
        return parentAccountKey;
    }

    /**
     * Sets the branch key from the loan for this transaction
     */
    public void setBranchKey(final String branchKey) {
        this.branchKey = branchKey;
    }

    /**
     * Returns associated branch key for this transaction
     */
    @Override
    public String getBranchKey() {
        return branchKey;
    }

    @Override
    public Date getDate() {
        return getTransactionDate();
    }

    @Override
    public GenericTransactionType getGenericType() {
        return GenericTransactionType.LOAN_TRANSACTION;
    }

    @Override
    public Object getEvent() {
        return getType();
    }

    @Override
    public GenericTransactionTarget getTarget() {
        // Builds a new target on every call, so changing it does not affect this transaction.
        GenericTransactionTarget target = new GenericTransactionTarget();
        target.setType(TargetType.LOAN_ACCOUNT);
        target.setKey(getParentAccountKey());
        return target;
    }

    public void setReversalTransactionKey(final String reversalTransactionKey) {
        this.reversalTransactionKey = reversalTransactionKey;
    }

    public String getReversalTransactionKey() {
        return reversalTransactionKey;
    }

    /**
     * @return true if this transaction was cancelled by another one
     */
    public boolean wasReversed() {
        return this.reversalTransactionKey != null;
    }

    public boolean isReversal() {
        // Depends on the type, so it needs a non-null type.
        return this.type.isReversal();
    }

    /**
     * Sets associated repayment for this transactions. It's the key of the repayment in case there
     * is any loan repayment affected.
     */
    @Deprecated
    public void setRepaymentKey(final String repaymentKey) {
        this.repaymentKey = repaymentKey;
    }

    /**
     * Returns the key of the associated repayment if any.
     */
    @Deprecated
    public String getRepaymentKey() {
        return repaymentKey;
    }

    @Override
    public GenericTransactionTarget getTargetOwner() {

        // we have an owner here only if an owner key and type are set for the parent loan
        if ((parentAccountOwnerKey != null) && (parentAccountOwnerType != null)) {

            GenericTransactionTarget owner = new GenericTransactionTarget();
            owner.setKey(getParentAccountOwnerKey());

            switch (getParentAccountOwnerType()) {
                case CLIENT:
                    owner.setType(TargetType.CLIENT);
                    break;
                case GROUP:
                    owner.setType(TargetType.GROUP);
                    break;
                // Other holder types give an owner with only the key filled in.
                default:
                    // neither client nor group owner, the owner type stays unset
                    break;
            }
            return owner;
        }
        return null;
    }

    /**
     * Sets the parent account owner key of this transaction
     */
    public void setParentAccountOwnerKey(final String parentAccountOwnerKey) {
        this.parentAccountOwnerKey = parentAccountOwnerKey;
    }

    /**
     * Returns the parent account owner key of this transaction
     */
    public String getParentAccountOwnerKey() {
        return parentAccountOwnerKey;
    }

    /**
     * Sets the parent account owner type of this transaction
     */
    public void setParentAccountOwnerType(final AccountHolderType parentAccountOwnerType) {
        this.parentAccountOwnerType = parentAccountOwnerType;
    }

    /**
     * Returns the parent account owner type of this transaction
     */
    public AccountHolderType getParentAccountOwnerType() {
        return parentAccountOwnerType;
    }

    /**
     * Sets the entry date
     */
    public void setEntryDate(final Date entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * Returns the entry date
     */
    @Override
    public Date getEntryDate() {
        return entryDate;
    }

    /**
     * Sets the principal paid for this repayment
     * 
     * @param principalPaid the principal paid for this repayment
     */
    public void setPrincipalPaid(final BigDecimal principalPaid) {
        this.principalPaid = principalPaid;
    }

    /**
     * Sets the principal paid for this repayment
     * 
     * @param principalPaid the principal paid for this repayment
     */
    public void setPrincipalPaid(final Money principalPaid) {
        // A null Money stores null, replacing the zero default. The other Money setters below
        // behave the same way.
        this.principalPaid = principalPaid != null ? principalPaid.getAmount() : null;
    }

    /**
     * Gets the principal amount paid by this repayment
     * 
     * @return the principal amount paid
     */
    public Money getPrincipalPaid() {
        return Money.from(principalPaid);
    }

    /**
     * Sets the interest paid for this repayment
     * 
     * @param interestPaid the interest paid for this repayment
     */
    public void setInterestPaid(final BigDecimal interestPaid) {
        this.interestPaid = interestPaid;
    }

    /**
     * Sets the interest paid for this repayment
     * 
     * @param interestPaid the interest paid for this repayment
     */
    public void setInterestPaid(final Money interestPaid) {
        this.interestPaid = interestPaid != null ? interestPaid.getAmount() : null;
    }

    /**
     * Gets the interest amount paid by this repayment
     * 
     * @return the interest amount paid
     */
    public Money getInterestPaid() {
        return Money.from(interestPaid);
    }

    /**
     * Sets the fees paid for this repayment
     * 
     * @param feesPaid the fees paid for this repayment
     */
    public void setFeesPaid(final BigDecimal feesPaid) {
        this.feesPaid = feesPaid;
    }

    /**
     * Sets the fees paid for this repayment
     * 
     * @param feesPaid the fees paid for this repayment
     */
    public void setFeesPaid(final Money feesPaid) {
        this.feesPaid = feesPaid != null ? feesPaid.getAmount() : null;
    }

    /**
     * Gets the fees amount paid by this repayment
     * 
     * @return the fees amount paid
     */
    public Money getFeesPaid() {
        return Money.from(feesPaid);
    }

    /**
     * Sets the penalties paid for this repayment
     * 
     * @param penaltiesPaid the penalties paid for this repayment
     */
    public void setPenaltyPaid(final BigDecimal penaltiesPaid) {
        this.penaltyPaid = penaltiesPaid;
    }

    /**
     * Sets the penalties paid for this repayment
     * 
     * @param penaltyPaid the penalties paid for this repayment
     */
    public void setPenaltyPaid(final Money penaltyPaid) {
        this.penaltyPaid = penaltyPaid != null ? penaltyPaid.getAmount() : null;
    }

    /**
     * Gets the penalties amount paid by this repayment
     * 
     * @return the penalties amount paid
     */
    public Money getPenaltyPaid() {
        return Money.from(penaltyPaid);
    }

    /**
     * Verifies if any of principal, interest, fees or penalty amount was paid for this transaction.
     * return true if there was any paid amount, false otherwise
     */
    public boolean hasPaidAmount() {
        final Money principalPaid = Money.from(this.principalPaid);
        final Money interestPaid = Money.from(this.interestPaid);
        final Money feesPaid = Money.from(this.feesPaid);
        final Money penaltiesPaid = Money.from(this.penaltyPaid);
        // True as soon as any of the four components is non-null and non-zero. Transactions such
        // as interest-rate changes carry none of them.
        return (principalPaid != null && !principalPaid.isZero())
                || (interestPaid != null && !interestPaid.isZero())
                || (feesPaid != null && !feesPaid.isZero())
                || (penaltiesPaid != null && !penaltiesPaid.isZero());
    }

    @Override
    public String toString() {
        String tab = "\n";
        // Three formats: the paid components and entry date; then the index rate when nothing was
        // paid; otherwise the type with the amount, if set. The last branch needs a non-null type.
        if (hasPaidAmount()) {
            return principalPaid + " " + interestPaid + " " + feesPaid + " " + penaltyPaid + tab + entryDate;
        } else if (indexInterestRate != null) {
            return entryDate + " [" + indexInterestRate.getIndexInterestRate() + "%]" + tab;
        } else {
            return type.toString() + ((amount != null) ? " (" + amount + ")" : "");
        }
    }

    /**
     * Returns the the sum of the repayment event element amounts.
     */
    public Money getPaidAmount() {
        // When no component was paid, the sum is skipped and a new zero is returned. Example: 100
        // principal, 20 interest, 5 fees and 0 penalty give 125.
        if (hasPaidAmount()) {
            return getPrincipalPaid().add(getInterestPaid()).add(getFeesPaid()).add(getPenaltyPaid());
        }
        return Money.zero();
    }

    public Money getPaidAmount(RepaymentAllocationElement element) {
        Money paidAmount = null;
        // Switching on a null element throws NullPointerException. Any element besides these four
        // leaves paidAmount null, so zero is returned.
        switch (element) {
            case PRINCIPAL:
                paidAmount = getPrincipalPaid();
                break;
            case INTEREST:
                paidAmount = getInterestPaid();
                break;
            case FEE:
                paidAmount = getFeesPaid();
                break;
            case PENALTY:
                paidAmount = getPenaltyPaid();
                break;
        }
        // Never returns null: a missing component is reported as zero.
        if (paidAmount == null) {
            return Money.zero();
        } else {
            return paidAmount;
        }
    }

    public void setPredefinedFee(final PredefinedFee predefinedFee) {
        this.predefinedFee = predefinedFee;
    }

    public PredefinedFee getPredefinedFee() {
        return predefinedFee;
    }

    public void setIndexInterestRate(IndexInterestRate indexInterestRate) {
        this.indexInterestRate = indexInterestRate;
    }

    public IndexInterestRate getIndexInterestRate() {
        return this.indexInterestRate;
    }
}
