/*
 * Holds one transaction on a loan account as a detachable JDO/DataNucleus record. Related rows
 * (account, user, branch, centre, product, till, parent and reversing transactions) are stored as
 * 32-character key columns with foreign keys. Each amount is kept as a BigDecimal column and
 * exposed as Money through Money.from. The split amounts (principal, interest, fees, penalty,
 * taxes and deferred parts) feed hasAmount, toString, getAmount(element), getTransactionAmounts
 * and getPrincipalChanged. Predefined fee amounts sit outside the default fetch group and load
 * only through the named fetch groups.
 */
package com.valbetra.loans.shared.model;

import com.google.gson.annotations.SerializedName;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.model.FinancialTransaction;
import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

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
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * This class describes a transaction which is performed on a loan account.
 *
 */
@PersistenceCapable(detachable = "true")
@FetchGroups(value = { @FetchGroup(name = LoanTransaction.COMPLETE_FETCH_GROUP, members = { @Persistent(name = "details"),
		@Persistent(name = "loanPredefinedFeeAmounts") }),
		@FetchGroup(name = LoanTransaction.PREDEFINED_FEE_FETCH_GROUP,members = @Persistent(name = "loanPredefinedFeeAmounts")) })
@SuppressWarnings("hiding")
public class LoanTransaction implements Serializable, GenericTransaction,FinancialTransaction,HasPrincipalChanged
{
	private static final long serialVersionUID = 1L;

	// Fetch group that loads details and loanPredefinedFeeAmounts together; the fee list is not in
	// the default fetch group, so it must be in the fetch plan before detaching if the list will
	// be read.
	public static final String COMPLETE_FETCH_GROUP = "complete";

	// Fetch group that loads only loanPredefinedFeeAmounts, for callers that need the fees but not
	// the details.
	public static final String PREDEFINED_FEE_FETCH_GROUP = "predefinedFee";

	// Gson names for the split amount fields, so JSON uses these keys (e.g. principalPaid) instead
	// of the Java field names, while the database columns keep the field names.
	private final static String PRINCIPAL_PAID = "principalPaid";
	private final static String INTEREST_PAID = "interestPaid";
	private final static String FEES_PAID = "feesPaid";
	private final static String PENALTY_PAID = "penaltyPaid";
	private final static String TAX_ON_INTEREST_PAID = "taxOnInterestPaid";

	// Primary key, generated as a 32-character hex UUID when the object is first persisted.
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	// Numeric id from an incrementing sequence, kept apart from encodedKey.
	@Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
	private Long transactionId;

    // Key of the owning loan account; deleting that account row sets this column to null and
    // leaves the transaction row in place.
    @ForeignKey(
            name="LOANTRANSACTION_FK4",
            table="LOANACCOUNT",
            deleteAction=ForeignKeyAction.NULL,
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String parentAccountKey;

	@Persistent
	private LoanTransactionType type;

	@Persistent
	private String comment;

	// Stored as a first-class field, so DataNucleus does not wrap the Date to track changes inside
	// it.
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private java.util.Date creationDate;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private java.util.Date entryDate = null;

	/**
	 * Main amount of the transaction.
	 */
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal amount = null;

	// The split amounts start at zero so that new instances report zero, not null, to hasAmount
	// and getTransactionAmounts; the BigDecimal setters can still store null.
	@Persistent
	@Column(length = 50, scale = 10)
	@SerializedName(PRINCIPAL_PAID)
	private BigDecimal principalAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	@SerializedName(INTEREST_PAID)
	private BigDecimal interestAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal deferredInterestAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	@SerializedName(FEES_PAID)
	private BigDecimal feesAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	@SerializedName(PENALTY_PAID)
	private BigDecimal penaltyAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	@SerializedName(TAX_ON_INTEREST_PAID)
	private BigDecimal taxOnInterestAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal taxOnFeesAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal taxOnPenaltyAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal deferredTaxOnInterestAmount = BigDecimal.ZERO;

	// Stays null until setBalance is called.
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal balance = null;

	// In the default fetch group, so the details load with every fetch of the transaction.
	@Persistent(defaultFetchGroup = "true")
	private TransactionDetails details;

    @ForeignKey(
            name="LOANTRANSACTION_USERKEY",
            table="USER",
            deleteAction=ForeignKeyAction.NULL,
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String userKey;

    @ForeignKey(
            name="LOANTRANSACTION_FK6",
            table="BRANCH",
            deleteAction=ForeignKeyAction.NULL,
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String branchKey = null;

    @ForeignKey(
            name="LOANTRANSACTION_FK13",
            table="CENTRE",
            deleteAction=ForeignKeyAction.NULL,
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String centreKey = null;

    // Key of the transaction that reverses this one; wasReversed only checks that it is non-null.
    // If that transaction row is deleted, the key is set back to null.
    @ForeignKey(
            name="LOANTRANSACTION_FK2",
            table="LOANTRANSACTION",
            deleteAction=ForeignKeyAction.NULL,
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
    private String reversalTransactionKey = null;

    // Dependent elements, so deleting this transaction also deletes its fee amounts; the list
    // loads only through the two named fetch groups.
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<PredefinedFeeAmount> loanPredefinedFeeAmounts = new ArrayList<PredefinedFeeAmount>();

	// Not dependent, so the referenced rate row outlives this transaction and can be shared.
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "false")
	private IndexRate indexInterestRate = null;

    // RESTRICT blocks deleting a rate row while a transaction still refers to it as its tax rate.
    @ForeignKey(
            name="LOANTRANSACTION_FK9",
            table="INDEXRATE",
            deleteAction=ForeignKeyAction.RESTRICT,
            columns=@Column(name="ENCODEDKEY"))
    @Persistent(defaultFetchGroup = "true")
	@Element(dependent = "false")
	private IndexRate taxRate = null;

	// Loaded lazily; the link to the migration event is stored in the MIGRATIONEVENTKEY column.
	@Persistent(defaultFetchGroup = "false")
	@Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    // Three-letter code that must match a CURRENCY.CODE row; that currency cannot be deleted while
    // it is referenced.
    @Persistent
    @ForeignKey(
            name="LOANTRANSACTION_FK12",
            table="CURRENCY",
            deleteAction=ForeignKeyAction.RESTRICT,
            columns=@Column(name="CODE"))
    @Column(jdbcType = "VARCHAR", length = 3)
    private String originalCurrencyCode = null;

	@Persistent
	@Column(length = 50, scale = 10)
    private BigDecimal originalAmount;

    @ForeignKey(
            name="LOANTRANSACTION_PRODUCTTYPEKEY",
            table="LOANPRODUCT",
            deleteAction=ForeignKeyAction.RESTRICT,
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
    private String productTypeKey;

    // Key of a parent loan transaction; CASCADE means deleting the parent row also deletes this
    // row.
    @ForeignKey(
            name="LOANTRANSACTION_FK11",
            table="LOANTRANSACTION",
            deleteAction=ForeignKeyAction.CASCADE,
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
    private String parentLoanTransactionKey = null;

    // Till the transaction was recorded in; RESTRICT blocks deleting a till that still has
    // transactions.
    @ForeignKey(
            name="LOANTRANSACTION_TILLKEY",
        	table="TILL", 
        	deleteAction=ForeignKeyAction.RESTRICT, 
        	columns = {
        		@Column(name = "ENCODEDKEY")
        			   	})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String tillKey;

	// No-argument constructor, which JDO needs to create instances when loading.
	public LoanTransaction()
	{
	}

	public LoanTransaction(LoanTransactionType type)
	{
		setType(type);
	}

	@Override
	public String getEncodedKey()
	{
		return encodedKey;
	}

	public void setEncodedKey(String encodedKey)
	{
		this.encodedKey = encodedKey;
	}

	public void setTransactionId(Long id)
	{
		this.transactionId = id;
	}

	@Override
	public Long getTransactionId()
	{
		return transactionId;
	}

	@Override
	public LoanTransactionType getType()
	{
		return type;
	}

	public void setType(LoanTransactionType type)
	{
		this.type = type;
	}

	@Override
	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	@Override
	public java.util.Date getCreationDate()
	{
		return creationDate;
	}

	public void setCreationDate(java.util.Date creationDate)
	{
		this.creationDate = creationDate;
	}

	@Override
	public String getUserKey()
	{
		return userKey;
	}

	public void setUserKey(String userKey)
	{
		this.userKey = userKey;
	}

	// True only when amount is set and not zero; compareTo ignores scale, so 0.00 gives false and
	// 5 gives true.
	public Boolean amountChanged()
	{
		return amount != null && amount.compareTo(BigDecimal.ZERO) != 0;
	}

	public void setAmount(Money transactionAmount)
	{
		// A null Money clears the column, so getAmount then wraps a null value.
		if (transactionAmount == null)
		{
			this.amount = null;
		}
		else
		{
			this.amount = transactionAmount.getAmount();
		}
	}

	@Override
	public Money getAmount()
	{
		return Money.from(amount);
	}

	public void setBalance(Money balance)
	{
		// There is no null branch here, unlike setAmount, so balance must not be null.
		this.balance = balance.getAmount();
	}

	@Override
	public Money getBalance()
	{
		return Money.from(balance);
	}

	public void setDetails(TransactionDetails details)
	{
		this.details = details;
	}

	@Override
	public TransactionDetails getDetails()
	{
		return this.details;
	}

	public void setParentAccountKey(String parentAccountKey)
	{
		this.parentAccountKey = parentAccountKey;
	}

	@Override
	public String getParentAccountKey()
	{
		return parentAccountKey;
	}

	public void setBranchKey(String branchKey)
	{
		this.branchKey = branchKey;
	}

	@Override
	public String getBranchKey()
	{
		return branchKey;
	}

	@Override
	public String getCentreKey()
	{
		return centreKey;
	}

	public void setCentreKey(String centreKey)
	{
		this.centreKey = centreKey;
	}

	@Override
	public GenericTransactionType getGenericType() {
		// Always LOAN_TRANSACTION, whatever the value of type.
		return GenericTransactionType.LOAN_TRANSACTION;
	}

	public void setReversalTransactionKey(String reversalTransactionKey)
	{
		this.reversalTransactionKey = reversalTransactionKey;
	}

	@Override
	public String getReversalTransactionKey()
	{
	    return reversalTransactionKey;
    }

	// Says whether another transaction has reversed this one, which is not the same as isReversal,
	// where this transaction's own type is a reversal.
	public boolean wasReversed()
	{
		return this.reversalTransactionKey != null;
	}

    @Override
	public boolean isReversal()
	{
		// Reads the type, so type must be set first (a no-argument instance has it null).
		return type.isReversal();
	}

	public void setEntryDate(java.util.Date entryDate)
	{
		this.entryDate = entryDate;
	}

	@Override
	public java.util.Date getEntryDate()
	{
		return entryDate;
	}

    public void setPrincipalAmount(BigDecimal principalAmount)
	{
		this.principalAmount = principalAmount;
	}

	// The Money setters for principal, interest, fees and penalty accept null and store null; the
	// tax and deferred Money setters call getAmount with no check and need a non-null argument.
	public void setPrincipalAmount(Money principalAmount)
	{
		this.principalAmount = principalAmount != null ? principalAmount.getAmount() : null;
	}

	public Money getPrincipalAmount()
	{
		return Money.from(this.principalAmount);
	}

	public void setInterestAmount(BigDecimal interestAmount)
	{
		this.interestAmount = interestAmount;
	}

	public void setInterestAmount(Money interestAmount)
	{
		this.interestAmount = interestAmount != null ? interestAmount.getAmount() : null;
	}

	public Money getInterestAmount()
	{
		return Money.from(this.interestAmount);
	}

	public void setFeesAmount(BigDecimal feesAmount)
	{
		this.feesAmount = feesAmount;
	}

	public void setFeesAmount(Money feesAmount)
	{
		this.feesAmount = feesAmount != null ? feesAmount.getAmount() : null;
	}

	public Money getFeesAmount()
	{
		return Money.from(this.feesAmount);
	}

	public void setPenaltyAmount(BigDecimal penaltiesAmount)
	{
		this.penaltyAmount = penaltiesAmount;
	}

	public void setPenaltyAmount(Money penaltyAmount)
	{
		this.penaltyAmount = penaltyAmount != null ? penaltyAmount.getAmount() : null;
	}

	public Money getPenaltyAmount()
	{
		return Money.from(this.penaltyAmount);
	}

	// Only principal, interest, fees, penalty and tax on interest count; amount, tax on fees or
	// penalty, and deferred amounts are ignored. For example, fees 10 alone gives true, while
	// amount 50 with all splits at zero gives false.
	public boolean hasAmount()
	{

		Money principalAmount = Money.from(this.principalAmount);
		Money interestAmount = Money.from(this.interestAmount);
		Money feesAmount = Money.from(this.feesAmount);
		Money penaltiesAmount = Money.from(this.penaltyAmount);
		Money taxOnIntererestAmount = Money.from(this.taxOnInterestAmount);

		// Each value is null-checked before isZero, so a null split counts the same as zero.
		return (principalAmount != null && !principalAmount.isZero())
				|| (interestAmount != null && !interestAmount.isZero()) || (feesAmount != null && !feesAmount.isZero())
				|| (penaltiesAmount != null && !penaltiesAmount.isZero())
				|| (taxOnIntererestAmount != null && !taxOnIntererestAmount.isZero());
	}

	@Override
	public String toString()
	{
		// Despite its name, this separator is a newline, so each part prints on its own line.
		final String tab = "\n";
		if (hasAmount())
		{
			// Prints the raw BigDecimal fields, not the Money wrappers, and leaves out the tax
			// amounts.
			return principalAmount + " " + interestAmount + " " + feesAmount + " " + penaltyAmount + tab + entryDate + tab + type + tab;
		}
		else
		{
			// When no split amounts are set but an index rate is, the output shows the entry date
			// and that rate.
			if (indexInterestRate != null)
			{
				return entryDate + " [" + indexInterestRate.getRate() + "%] " + type + tab;
			}
			else
			{
				// The fallback shows the type and, if set, the main amount; type must not be null
				// here.
				return type.toString() + (amount != null ? " (" + amount + ")" : "") + tab;
			}
		}
	}

	/**
	 * Gets the amount spread over the given element.
	 */
	public Money getAmount(RepaymentAllocationElement element)
	{
		// PRINCIPAL, INTEREST, FEE and PENALTY map to their getters. Any other element takes the
		// default branch, and null results from the getters also fall through to Money.zero(), so
		// callers never get null.
		Money elementAmount = null;
		switch (element)
		{
		case PRINCIPAL:
			elementAmount = getPrincipalAmount();
			break;
		case INTEREST:
			elementAmount = getInterestAmount();
			break;
		case FEE:
			elementAmount = getFeesAmount();
			break;
		case PENALTY:
			elementAmount = getPenaltyAmount();
			break;
		default:
			break;
        }
		if (elementAmount == null)
		{
			return Money.zero();
		}
		else
		{
			return elementAmount;
		}
	}

	public void setPredefinedFeeAmount(PredefinedFeeAmount predefinedFeeAmount) {
        // Replaces the whole list with a fixed-size one-element list from Arrays.asList; calling
        // add or remove on it later throws UnsupportedOperationException.
        this.loanPredefinedFeeAmounts = Arrays.asList(predefinedFeeAmount);
    }

	@Override
	public PredefinedFee getPredefinedFee()
	{
        // Goes through getPredefinedFeeAmount, so it inherits that method's exception when more
        // than one fee is attached; with no fee it returns null.
        PredefinedFeeAmount feeAmount = getPredefinedFeeAmount();
        if (feeAmount != null)
        {
            return feeAmount.getFee();
        }
        return null;
	}


    // Returns null when the list is null or empty, returns the only element when there is exactly
    // one, and throws a RuntimeException when there are two or more.
    public PredefinedFeeAmount getPredefinedFeeAmount() {
        if (loanPredefinedFeeAmounts != null && !loanPredefinedFeeAmounts.isEmpty())
        {
            if (loanPredefinedFeeAmounts.size() > 1)
            {
                throw new RuntimeException("A single predefined fee is requested, but more than one fee is involved in this transaction");
            }
            return loanPredefinedFeeAmounts.get(0);
        }
        return null;
    }


	/**
	 * Set interest rate.
	 */
	public void setIndexInterestRate(IndexRate indexInterestRate) {
		this.indexInterestRate = indexInterestRate;
	}

	/**
	 * @return interest rate.
	 */
	@Override
	public IndexRate getIndexInterestRate() {
		return this.indexInterestRate;
	}

	@Override
	public Account.Type getParentAccountType() {
		// Always LOAN, fixed for this class.
		return Account.Type.LOAN;
	}

	/**
	 * Set tax rate.
	 */
	public void setTaxRate(IndexRate taxRate) {
		this.taxRate = taxRate;
	}

	/**
	 * @return tax rate
	 */
	public IndexRate getTaxRate() {
		return this.taxRate;
	}

	public void setTaxOnInterestAmount(BigDecimal taxOnInterestAmount) {
		this.taxOnInterestAmount = taxOnInterestAmount;
	}

	public void setTaxOnInterestAmount(Money taxOnInterestAmount) {
		this.taxOnInterestAmount = taxOnInterestAmount.getAmount();
	}

	/**
	 * Get the amount of tax on interest paid or due within one account transaction
	 */
	public Money getTaxOnInterestAmount() {
		return Money.from(this.taxOnInterestAmount);
	}

	public void setTaxOnFeesAmount(BigDecimal taxOnFeesAmount) {
		this.taxOnFeesAmount = taxOnFeesAmount;
	}

	public void setTaxOnFeesAmount(Money taxOnFeesAmount) {
		this.taxOnFeesAmount = taxOnFeesAmount.getAmount();
	}

	public Money getTaxOnFeesAmount() {
		return Money.from(this.taxOnFeesAmount);
	}

	@Override
	public TransactionAmounts getTransactionAmounts() {
		// Builds a new TransactionAmounts from the Money getters, so every field goes through
		// Money.from; the fee list is passed as this object's own list.
		TransactionAmounts transactionAmounts = new TransactionAmounts();
		transactionAmounts.setAmount(getAmount());
		transactionAmounts.setPrincipalAmount(getPrincipalAmount());
		transactionAmounts.setInterestAmount(getInterestAmount());
		transactionAmounts.setTaxOnInterestAmount(getTaxOnInterestAmount());
		transactionAmounts.setFeesAmount(getFeesAmount());
		transactionAmounts.setTaxOnFeesAmount(getTaxOnFeesAmount());
		transactionAmounts.setPenaltyAmount(getPenaltyAmount());
		transactionAmounts.setTaxOnPenaltyAmount(getTaxOnPenaltyAmount());
		transactionAmounts.setDeferredInterestAmount(getDeferredInterestAmount());
		transactionAmounts.setDeferredTaxOnInterestAmount(getDeferredTaxOnInterestAmount());
		transactionAmounts.setPredefinedFeeAmounts(getPredefinedFeeAmounts());

		return transactionAmounts;
	}

	public void setDeferredInterestAmount(BigDecimal deferredInterestAmount) {
		this.deferredInterestAmount = deferredInterestAmount;
	}

	public void setDeferredInterestAmount(Money deferredInterestAmount) {
		this.deferredInterestAmount = deferredInterestAmount.getAmount();
	}

	public Money getDeferredInterestAmount() {
		return Money.from(deferredInterestAmount);
	}

	public void setDeferredTaxOnInterestAmount(BigDecimal deferredTaxOnInterestAmount) {
		this.deferredTaxOnInterestAmount = deferredTaxOnInterestAmount;
	}

	public void setDeferredTaxOnInterestAmount(Money deferredTaxOnInterestAmount) {
		this.deferredTaxOnInterestAmount = deferredTaxOnInterestAmount.getAmount();
	}

	public Money getDeferredTaxOnInterestAmount() {
		return Money.from(deferredTaxOnInterestAmount);
	}

	public DataMigrationEvent getMigrationEvent()
	{
		return migrationEvent;
	}

	public void setMigrationEvent(DataMigrationEvent migrationEvent)
	{
		this.migrationEvent = migrationEvent;
	}

	public Money getTaxOnPenaltyAmount()
	{
		return Money.from(this.taxOnPenaltyAmount);
	}

	public void setTaxOnPenaltyAmount(BigDecimal taxOnPenaltyAmount)
	{
		this.taxOnPenaltyAmount = taxOnPenaltyAmount;
	}

	public void setTaxOnPenaltyAmount(Money taxOnPenaltyAmount)
	{
		this.taxOnPenaltyAmount = taxOnPenaltyAmount.getAmount();
	}

	@Override
	public String getOriginalCurrencyCode()
	{
		return originalCurrencyCode;
	}

	public void setOriginalCurrencyCode(String originalCurrencyCode)
	{
		this.originalCurrencyCode = originalCurrencyCode;
	}

	@Override
	public Money getOriginalAmount()
	{
		return Money.from(originalAmount);
	}

	public void setOriginalAmount(Money transactionAmount)
	{
		if (transactionAmount == null)
		{
			this.originalAmount = null;
		}
		else
		{
			this.originalAmount = transactionAmount.getAmount();
		}
	}

	@Override
	public String getProductTypeKey() {
		return this.productTypeKey;
	}

	public void setProductTypeKey(String productTypeKey) {
		this.productTypeKey = productTypeKey;
	}

	@Override
	public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
		return this.loanPredefinedFeeAmounts;
	}

	@Override
	public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts) {
		this.loanPredefinedFeeAmounts = predefinedFeeAmounts;
	}

	public String getParentLoanTransactionKey() {
		return parentLoanTransactionKey;
	}

	public void setParentLoanTransactionKey(String parentLoanTransactionKey) {
		this.parentLoanTransactionKey = parentLoanTransactionKey;
	}

	@Override
	public Money getPrincipalChanged() {
		// Gives the signed change to principal. Disbursement and transfer add principal and a
		// repayment removes it; with principal 100, a DISBURSMENT returns 100, a REPAYMENT returns
		// -100, and any other type returns zero.
		if (type == LoanTransactionType.DISBURSMENT || type == LoanTransactionType.TRANSFER) {
			return getPrincipalAmount();
		}
		if (type == LoanTransactionType.REPAYMENT) {
			// Reads principal through getPrincipalAmount before changeSign, so principal must wrap
			// to a non-null Money here.
			return getPrincipalAmount().changeSign();
		}
		return Money.zero();
	}

	@Override
	public boolean wasActivated() {
		// Always true; no state of this transaction is checked.
		return true;
	}

    /**
     * 
     * @return the till key the transaction was added to
     */
    @Override
    public String getTillKey()
    {
        // Returns the key set through setTillKey, or null if none was set.
        return tillKey;
    }

    @Override
    public void setTillKey(String tillKey)
    {
        this.tillKey = tillKey;
    }
    
}
