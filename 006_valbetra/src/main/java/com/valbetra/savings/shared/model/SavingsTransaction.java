/*
 * A persistent record of one savings account transaction, mapped to the datastore with JDO
 * annotations, holding its type, total amount, the split of that amount into parts, the resulting
 * balance, and keys to the account, user, branch, centre, till and linked or reversing
 * transactions. Amounts are stored as BigDecimal columns with scale 10 and handed out as Money
 * through Money.from. setTransactionAmounts and getTransactionAmounts convert between this record
 * and a TransactionAmounts object, and the setter checks that the parts add up to the absolute
 * total. Fetch groups let callers load the details, migration event or predefined fee amounts on
 * request.
 */
package com.valbetra.savings.shared.model;

import com.google.gson.annotations.SerializedName;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.FinancialTransaction;
import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
 * Each named fetch group adds one field to what is loaded, so callers ask for the migration event,
 * details or predefined fee amounts by the group constant below.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups( { @FetchGroup(name = SavingsTransaction.COMPLETE_FETCH_GROUP, members = @Persistent(name = "details")),
				@FetchGroup(name = SavingsTransaction.MIGRATION_EVENT_FETCH_GROUP, members = @Persistent(name = "migrationEvent")),
				@FetchGroup(name = SavingsTransaction.PREDEFINED_FEE_FETCH_GROUP, members = @Persistent(name = "savingsPredefinedFeeAmounts")) } )
public class SavingsTransaction implements Serializable, GenericTransaction, FinancialTransaction
{
	private static final long serialVersionUID = 1L;

	public static final String COMPLETE_FETCH_GROUP = "complete";
	public static final String MIGRATION_EVENT_FETCH_GROUP = "migrationEvent";
	public static final String PREDEFINED_FEE_FETCH_GROUP = "predefinedFee";

	// Same strings as the @SerializedName values on the overdraft fee and overdraft interest
	// fields.
	private static final String INTEREST_PAID = "interestPaid";
	private static final String FEES_PAID = "feesPaid";

	// Primary key generated by the persistence layer as a 32-character hex UUID on persist, so it
	// is null on a new, unsaved instance.
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	// Sequential number assigned by the datastore's increment strategy; also null until persisted.
	@Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
	private Long transactionId;

	// Deleting the referenced savings account sets this key to null instead of deleting the
	// transaction.
	@ForeignKey(name = "SAVINGSTRANSACTION_FK3", deleteAction = ForeignKeyAction.NULL, table="SAVINGSACCOUNT", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String parentAccountKey;

	@Persistent
	private SavingsTransactionType type;

	@Persistent
	private String comment;

	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date creationDate;

	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date entryDate = null;

	// Total signed amount; it stays null until set, and the consistency check compares the parts
	// against its absolute value.
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal amount = null;

	// The parts below start at zero, so a transaction that only sets a few parts still sums
	// correctly in assertAmountsConsistency.
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal interestAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal feesAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal overdraftAmount = BigDecimal.ZERO;

	/**
	 * @deprecated Replaced with overdraftAmount
	 */
	@Deprecated
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal overdraftPaid= BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal fundsAmount = BigDecimal.ZERO;

	// Serialized by Gson under the name feesPaid, not the field name.
	@Persistent
	@Column(length = 50, scale = 10)
	@SerializedName ("feesPaid")
	private BigDecimal overdraftFeesAmount = BigDecimal.ZERO;

	// Serialized by Gson under the name interestPaid, not the field name.
	@Persistent
	@Column(length = 50, scale = 10)
	@SerializedName ("interestPaid")
	private BigDecimal overdraftInterestAmount = BigDecimal.ZERO;

	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal balance = null;

	@Persistent(defaultFetchGroup = "true")
	private TransactionDetails details;

	@ForeignKey(name = "SAVINGSTRANSACTION_FK5", table = "USER", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String userKey;

	@ForeignKey(name = "SAVINGSTRANSACTION_FK4", table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String branchKey = null;

	@ForeignKey(name = "SAVINGSTRANSACTION_FK11", table = "CENTRE", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String centreKey = null;

	// Points at another row of this same table; when set, wasReversed returns true. Deleting the
	// reversing transaction nulls it.
	@ForeignKey(name = "SAVINGSTRANSACTION_FK2", deleteAction = ForeignKeyAction.NULL, table = "SAVINGSTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String reversalTransactionKey = null;

	// Elements are dependent, so the persistence layer deletes the fee amount rows together with
	// this transaction.
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "true")
	private List < PredefinedFeeAmount > savingsPredefinedFeeAmounts = new ArrayList < PredefinedFeeAmount >();

	@ForeignKey(name = "SAVINGSTRANSACTION_FK8", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String linkedLoanTransactionKey = null;

	@ForeignKey(name = "SAVINGSTRANSACTION_FK9", deleteAction = ForeignKeyAction.NULL, table = "SAVINGSTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String linkedSavingsTransactionKey = null;

	// Not in the default fetch group; it is loaded only when MIGRATION_EVENT_FETCH_GROUP is
	// requested.
	@Persistent(defaultFetchGroup = "false")
	@Column(name = "MIGRATIONEVENTKEY")
	private DataMigrationEvent migrationEvent = null;

	// RESTRICT means the savings product row cannot be deleted while transactions reference it.
	@ForeignKey(name="SAVINGSTRANSACTION_PRODUCTTYPEKEY",
			deleteAction=ForeignKeyAction.RESTRICT,
			table = "SAVINGSPRODUCT",
			columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String productTypeKey;

	// Not dependent: the index rate is shared and outlives this transaction; RESTRICT blocks
	// deleting a rate still referenced here.
	@ForeignKey(name = "SAVINGSTRANSACTION_TAXRATE",
			deleteAction = ForeignKeyAction.RESTRICT,
			table = "INDEXRATE",
			columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "false")
	private IndexRate taxRate = null;

	@ForeignKey(name = "SAVINGSTRANSACTION_OVERDRAFTINDEXRATE",
			deleteAction = ForeignKeyAction.RESTRICT,
			table = "INDEXRATE",
			columns = @Column(name = "ENCODEDKEY"))
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "false")
	@Column(name = "OVERDRAFT_INDEXRATE_KEY")
	private IndexRate overdraftIndexRate = null;

	@ForeignKey(name = "TILL_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "TILL", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String tillKey;


	public SavingsTransaction()
	{
	}

	public SavingsTransaction( final SavingsTransactionType type)
	{
		setType(type);
	}

	/**
	 * Get encodedKey.
	 *
	 * @return The encodedKey.
	 */
	@Override
	public String getEncodedKey()
	{
		return encodedKey;
	}

	/**
	 * Get transactionId.
	 *
	 * @return The transactionId.
	 */
	@Override
	public Long getTransactionId()
	{
		return this.transactionId;
	}

	/**
	 * Gets the type of the transaction.
	 *
	 * @return the type
	 */
	@Override
	public SavingsTransactionType getType()
	{
		return type;
	}

	/**
	 * Sets the type of the transaction.
	 *
	 * @param type the type
	 */
	public void setType( final SavingsTransactionType type)
	{
		this.type = type;
	}

	/**
	 * Get comment.
	 *
	 * @return The comment.
	 */
	@Override
	public String getComment()
	{
		return comment;
	}

	/**
	 * Set comment.
	 *
	 * @param comment The comment set.
	 */
	public void setComment( final String comment)
	{
		this.comment = comment;
	}

	/**
	 * Get creationDate.
	 *
	 * @return The creationDate.
	 */
	@Override
	public Date getCreationDate()
	{
		return creationDate;
	}

	/**
	 * Set creationDate.
	 *
	 * @param creationDate The creationDate set.
	 */
	public void setCreationDate( final Date creationDate)
	{
		this.creationDate = creationDate;
	}

	/**
	 * Get userKey.
	 *
	 * @return The userKey.
	 */
	@Override
	public String getUserKey()
	{
		return userKey;
	}

	/**
	 * Set userKey.
	 *
	 * @param userKey The userKey set.
	 */
	public void setUserKey( final String userKey)
	{
		this.userKey = userKey;
	}

	// True only for a non-null, non-zero amount; the comparison goes through doubleValue, so
	// 0.0000000000 counts as unchanged.
	public boolean amountChanged()
	{
		return amount != null && amount.doubleValue() != 0;
	}

	/**
	 * Sets the amount of the transaction.
	 *
	 * @param transactionAmount the new amount
	 */
	public void setAmount( Money transactionAmount )
	{
		// A null Money clears the stored amount rather than failing.
		if (transactionAmount == null) {
			amount = null;
		} else {
			amount = transactionAmount.getAmount();
		}
	}

	@Override
	public Money getAmount()
	{
		return Money.from(amount);
	}

	// Requires a non-null Money: there is no null branch here, unlike setAmount.
	public void setBalance( final Money balance)
	{
		this.balance = balance.getAmount();
	}

	@Override
	public Money getBalance()
	{
		return Money.from(balance);
	}

	/**
	 * Get details.
	 *
	 * @return The details.
	 */
	@Override
	public TransactionDetails getDetails()
	{
		return details;
	}

	/**
	 * Set details.
	 *
	 * @param details The details
	 */
	public void setDetails( final TransactionDetails details)
	{
		this.details = details;
	}

	public void setParentAccountKey( final String parentAccountKey)
	{
		this.parentAccountKey = parentAccountKey;
	}

	@Override
	public String getParentAccountKey()
	{
		return parentAccountKey;
	}

	public boolean hasComment()
	{
		return comment != null && !comment.isEmpty();
	}

	public void setBranchKey( final String branchKey)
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

	public void setCentreKey( final String centreKey)
	{
		this.centreKey = centreKey;
	}

	@Override
	public GenericTransactionType getGenericType()
	{
		// Constant, so generic code can tell savings transactions from other kinds without
		// checking the class.
		return GenericTransactionType.SAVINGS_TRANSACTION;
	}

	public void setReversalTransactionKey( final String reversalTransactionKey)
	{
		this.reversalTransactionKey = reversalTransactionKey;
	}

	@Override
	public String getReversalTransactionKey()
	{
		return reversalTransactionKey;
	}

	public boolean wasReversed()
	{
		return reversalTransactionKey != null;
	}

	/**
	 * Set the interest part
	 */
	public void setInterestAmount(final BigDecimal interestAmount)
	{
		this.interestAmount = interestAmount;
	}

	/**
	 * Set the fees part
	 */
	public void setFeesAmount(final BigDecimal feesAmount)
	{
		this.feesAmount = feesAmount;
	}

	/**
	 * Get the interest part
	 */
	public Money getInterestAmount()
	{
		return Money.from(interestAmount);
	}

	// The Money overloads of the part setters turn null into a null field; the BigDecimal
	// overloads store the value as given, null included.
	public void setInterestAmount( final Money interestAmount)
	{
		this.interestAmount = (interestAmount == null ? null : interestAmount.getAmount());
	}

	/**
	 * Get the fees part
	 */
	public Money getFeesAmount()
	{
		return Money.from(feesAmount);
	}

	public void setFeesAmount( final Money feesAmount)
	{
		this.feesAmount = (feesAmount == null ? null : feesAmount.getAmount());
	}

	/**
	 * Set overdraft amount
	 *
	 * @param overdraftAmount the new overdraft amount
	 * @see SavingsTransaction#overdraftPaid
	 */
	public void setOverdraftAmount( final BigDecimal overdraftAmount)
	{
		// The deprecated overdraftPaid column is written with the same value so it stays in step;
		// setOverdraftPaid alone does not update overdraftAmount.
		this.overdraftAmount = overdraftAmount;
		this.overdraftPaid = this.overdraftAmount;
	}

	/**
	 * Set overdraft amount
	 *
	 * @param overdraftAmount the new overdraft amount
	 */
	public void setOverdraftAmount( final Money overdraftAmount)
	{
		// Same mirroring into overdraftPaid as the BigDecimal overload, after unwrapping the
		// Money.
		this.overdraftAmount = (overdraftAmount == null ? null : overdraftAmount.getAmount());
		this.overdraftPaid = this.overdraftAmount;
	}

	/**
	 * Get the overdraft part
	 * @see #getOverdraftFeesAmount()
	 * @see #getOverdraftInterestAmount()
	 */
	public Money getOverdraftAmount() { return Money.from(overdraftAmount);	}

	/**
	 * Set entry date
	 */
	public void setEntryDate(final Date entryDate)
	{
		this.entryDate = entryDate;
	}

	/**
	 * Get entry date
	 */
	@Override
	public Date getEntryDate()
	{
		return entryDate;
	}

	/**
	 * Set predefined fee amount
	 */
	public void setPredefinedFeeAmount(final PredefinedFeeAmount predefinedFeeAmount)
	{
		// Replaces the whole list with a fixed-size one-element list from Arrays.asList, so later
		// add or remove calls on it throw UnsupportedOperationException.
		this.savingsPredefinedFeeAmounts = Arrays.asList(predefinedFeeAmount);
	}

	/**
	 * If the transaction is a reversal
	 *
	 * @return true if transaction is a reversal
	 */
	@Override
	public boolean isReversal()
	{
		// Delegates to the type, so type must be set first, or this throws NullPointerException.
		return type.isReversal();
	}

	/**
	 * Set loan transaction key linked to this deposit
	 *
	 * @param linkedLoanTransactionKey the loan transaction key
	 */
	public void setLinkedLoanTransactionKey( final String linkedLoanTransactionKey)
	{
		this.linkedLoanTransactionKey = linkedLoanTransactionKey;
	}

	/**
	 * Get loan transaction key linked to this deposit
	 *
	 * @return the loan transaction key
	 */
	public String getLinkedLoanTransactionKey()
	{
		return linkedLoanTransactionKey;
	}

	/**
	 * Set savings transaction key linked to this deposit
	 *
	 * @param linkedSavingsTransactionKey the savings transaction key
	 */
	public void setLinkedSavingsTransactionKey( final String linkedSavingsTransactionKey)
	{
		this.linkedSavingsTransactionKey = linkedSavingsTransactionKey;
	}

	/**
	 * Get savings transaction key linked to this deposit
	 *
	 * @return the savings transaction key
	 */
	public String getLinkedSavingsTransactionKey()
	{
		return linkedSavingsTransactionKey;
	}

	@Override
	public Account.Type getParentAccountType()
    {
        return Account.Type.SAVINGS;
    }

	@Deprecated
	public BigDecimal getOverdraftPaid()
	{
		return overdraftPaid;
	}

	@Deprecated
	public void setOverdraftPaid(final BigDecimal overdraftPaid)
	{
		this.overdraftPaid = overdraftPaid;
	}

	/**
	 * Fees part of the Overdraft paid with this transaction
	 */
	public Money getOverdraftFeesAmount() { return Money.from(overdraftFeesAmount); }

	public void setOverdraftFeesAmount(final BigDecimal overdraftFeesAmount)
	{
		this.overdraftFeesAmount = overdraftFeesAmount;
	}

	public void setOverdraftFeesAmount( final Money overdraftFeesAmount)
	{
		this.overdraftFeesAmount = (overdraftFeesAmount == null ? null : overdraftFeesAmount.getAmount());
	}

	/**
	 * Interest part of the Overdraft paid with this transaction
	 */
	public Money getOverdraftInterestAmount(){ return Money.from(overdraftInterestAmount);	}

	public void setOverdraftInterestAmount(final BigDecimal overdraftInterestAmount)
	{
		this.overdraftInterestAmount = overdraftInterestAmount;
	}

	public void setOverdraftInterestAmount( final Money overdraftInterestAmount)
	{
		this.overdraftInterestAmount = (overdraftInterestAmount == null ? null : overdraftInterestAmount.getAmount());
	}

	public Money getFundsAmount() { return Money.from(fundsAmount); }

	public void setFundsAmount(final BigDecimal fundsAmount) { this.fundsAmount = fundsAmount;	}

	public void setFundsAmount(final Money fundsAmount) {
		this.fundsAmount = (fundsAmount == null ? null : fundsAmount.getAmount());
	}

	// Copies all seven amounts, then runs the consistency check; predefined fee amounts are not
	// taken from the argument and must be set separately.
	public void setTransactionAmounts(TransactionAmounts transactionAmounts)
	{
		setAmount(transactionAmounts.getAmount());
		setFundsAmount(transactionAmounts.getFundsAmount());
		setFeesAmount(transactionAmounts.getFeesAmount());
		setInterestAmount(transactionAmounts.getInterestAmount());
		setOverdraftAmount(transactionAmounts.getOverdraftAmount());
		setOverdraftFeesAmount(transactionAmounts.getOverdraftFeesAmount());
		setOverdraftInterestAmount(transactionAmounts.getOverdraftInterestAmount());

		// Must run after every part is set, because it reads all of them together.
		assertAmountsConsistency();
	}

	// The non-negativity checks are assert statements and run only with JVM assertions enabled.
	public void assertAmountsConsistency() {
		assert BigDecimalUtils.isPositiveOrZero(fundsAmount);
		assert BigDecimalUtils.isPositiveOrZero(feesAmount);
		assert BigDecimalUtils.isPositiveOrZero(interestAmount);
		assert BigDecimalUtils.isPositiveOrZero(overdraftAmount);
		assert BigDecimalUtils.isPositiveOrZero(overdraftFeesAmount);
		assert BigDecimalUtils.isPositiveOrZero(overdraftInterestAmount);

		// This summation is a plain statement, so it runs even with assertions off: a null part or
		// null amount throws NullPointerException, and a value with more than 10 decimals throws
		// ArithmeticException because RoundingMode.UNNECESSARY forbids rounding.
		BigDecimal amountsSum = 	fundsAmount
				.add(feesAmount)
				.add(interestAmount)
				.add(overdraftAmount)
				.add(overdraftFeesAmount)
				.add(overdraftInterestAmount)
				.setScale(10, RoundingMode.UNNECESSARY);
		// Parts are non-negative while amount may be signed. Example: amount -100 with funds 80
		// and fees 20 gives a sum of 100, equal to |-100|.
		BigDecimal expectedAmount = amount.abs().setScale(10, RoundingMode.UNNECESSARY);

		// Only this final comparison is skipped when assertions are disabled.
		assert BigDecimalUtils.isEqual(expectedAmount, amountsSum);
	}

	// Builds a new TransactionAmounts from the getters, so each part goes through Money.from, and
	// it also carries the predefined fee list that setTransactionAmounts leaves out.
	@Override
	public TransactionAmounts getTransactionAmounts()
	{
		TransactionAmounts transactionAmounts = new TransactionAmounts();
		transactionAmounts.setAmount(getAmount());
		transactionAmounts.setFundsAmount(getFundsAmount());
		transactionAmounts.setFeesAmount(getFeesAmount());
		transactionAmounts.setInterestAmount(getInterestAmount());
		transactionAmounts.setOverdraftAmount(getOverdraftAmount());
		transactionAmounts.setOverdraftFeesAmount(getOverdraftFeesAmount());
		transactionAmounts.setOverdraftInterestAmount(getOverdraftInterestAmount());
		transactionAmounts.setPredefinedFeeAmounts(getPredefinedFeeAmounts());
		return transactionAmounts;
	}

	/**
	 * Get migration event
	 */
	public DataMigrationEvent getMigrationEvent()
	{
		return migrationEvent;
	}

	/**
	 * Set migration event
	 */
	public void setMigrationEvent(final DataMigrationEvent migrationEvent)
	{
		this.migrationEvent = migrationEvent;
	}

	// This record keeps no original amount or currency, so both methods always return null.
	@Override
	public Money getOriginalAmount()
	{
		return null;
	}

	@Override
	public String getOriginalCurrencyCode()
	{
		return null;
	}

	@Override
	public String getProductTypeKey() {
		return productTypeKey;
	}

	public void setProductTypeKey(String productTypeKey) {
		this.productTypeKey = productTypeKey;
	}

	// Both this getter and getSavingsPredefinedFeeAmounts return the same field, so changes
	// through either one are seen by the other.
	@Override
	public List<PredefinedFeeAmount> getPredefinedFeeAmounts()
	{
		return savingsPredefinedFeeAmounts;
	}

	@Override
	public void setPredefinedFeeAmounts(final List<PredefinedFeeAmount> predefinedFeeAmounts)
	{
		this.savingsPredefinedFeeAmounts = predefinedFeeAmounts;
	}

	public List<PredefinedFeeAmount> getSavingsPredefinedFeeAmounts() {
  		return savingsPredefinedFeeAmounts;
  	}

  	public void setSavingsPredefinedFeeAmounts(
  			final List<PredefinedFeeAmount> savingsPredefinedFeeAmounts) {
  		this.savingsPredefinedFeeAmounts = savingsPredefinedFeeAmounts;
  	}

	// Returns null for a null or empty list, throws when more than one fee amount is attached, and
	// otherwise returns the fee of the single entry.
	@Override
	public PredefinedFee getPredefinedFee()
	{
		if(null == savingsPredefinedFeeAmounts || savingsPredefinedFeeAmounts.isEmpty()) { return null; }
		if(savingsPredefinedFeeAmounts.size() > 1)
		{
			throw new RuntimeException("A single predefined fee is requested, but more than one fee is involved in this transaction");
		}
		return savingsPredefinedFeeAmounts.get(0).getFee();
	}

	public void setTaxRate( final IndexRate taxRate)
	{
		this.taxRate = taxRate;
	}

	public IndexRate getTaxRate()
	{
		return this.taxRate;
	}

	// Overdraft rate referenced by this transaction, loaded with the default fetch group; RESTRICT
	// keeps the rate row from being deleted while referenced.
	public IndexRate getOverdraftIndexRate()
	{
		return overdraftIndexRate;
	}

	public void setOverdraftIndexRate(final IndexRate overdraftIndexRate)
	{
		this.overdraftIndexRate = overdraftIndexRate;
	}

	@Override
	public String getTillKey()
	{
		return tillKey;
	}

	// Till key is stored as given; the foreign key with RESTRICT keeps the till row from being
	// deleted while referenced.
	@Override
	public void setTillKey( final String tillKey )
	{
		this.tillKey = tillKey;
	}
}
