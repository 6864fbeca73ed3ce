package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.model.HasBranchAssignment;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The journal entry class for a general ledger account
 * 
 */
@PersistenceCapable(detachable = "true")
@FetchGroup(name = "complete", members = {@Persistent(name="glAccount")})
public class GLJournalEntry implements Serializable, HasIdGenerator, HasBranchAssignment {

	/**
	 * For serialization
	 */
	private static final long serialVersionUID = -7299852569704529371L;

	// Returned as the ID pattern for RANDOM_PATTERN generation; the setters for pattern and type
	// throw, so it cannot be changed per instance.
	public static final String JOURNAL_ENTRY_ID_PATTERN = "###@@@##@@###";

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(length = 32, jdbcType = "VARCHAR")
	private String encodedKey;

	/**
	 * The encoded key is a type UUID and we need something more human readable and convenient to be use by human in the entity table
	 */
	@Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
	private Long entryID;
	
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date entryDate;

	// The store rejects a null here, so every saved entry needs a transaction ID.
	@Persistent(nullValue = NullValue.EXCEPTION)
	@Column(length = 32, jdbcType = "VARCHAR")
	private String transactionID;
	
	/**
	 * The key of the account from which a GL entry originates. The reference is not set if it's a manual entry.
	 * 
	 */
	@Persistent
	private String accountKey = null;

	/**
	 * The key of the product from which a GL entry originates. The reference
	 * is not set if it's a manual entry.
	 * 
	 */
	@Persistent
	private String productKey = null;
	
	/**
	 * The type of the product from which a GL entry originates. The reference
	 * is not set if it's a manual entry.
	 * 
	 */
	@Persistent
	private ProductType productType = null;

	/**
	 * The amount booked in the general ledger. Values are defined using the class {@link Money}
	 */
	@Persistent(nullValue = NullValue.EXCEPTION)
	@Column(scale = 10, length = 50)
	private BigDecimal amount;

	

	// The store rejects a null here; it is loaded with the entry only when the "complete" fetch
	// group is used.
	@Persistent(nullValue = NullValue.EXCEPTION)
	private GLAccount glAccount;
	
	@Persistent(nullValue = NullValue.EXCEPTION)
	private EntryType type;
	
	/**
	 * The user who booked the entry.
	 */
	@Persistent
	private String userKey = null;

	/**
	 * Notes
	 */
	@Persistent
	private String notes = null;

	// This foreign key sets no delete action, unlike the keys that cascade or null on delete.
	@ForeignKey(name = "GLJOURNALENTRY_FK2", table="BRANCH", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedBranchKey = null;
	
	// Points at another journal entry in the same table; a non-null value makes wasReversed()
	// true.
	@ForeignKey(name = "GLJOURNALENTRY_FK3", table="GLJOURNALENTRY", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String reversalEntryKey = null;
	
	public GLJournalEntry() {
		
	}
	
	// Throws NullPointerException if amount is null. It leaves the creation date, user and product
	// fields unset.
	public GLJournalEntry(EntryType type, Money amount, GLAccount account, String txID, Date date) {
		this.setType(type);
		this.setAmount(amount.getAmount());
		this.setGlAccount(account);
		this.setEntryDate(date);
		this.setTransactionID(txID);
	}
	
	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}


	public String getAccountKey() {
		return accountKey;
	}

	public void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}

	public ProductType getProductType() {
		return productType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}


	public BigDecimal getAmount() {
		return amount;
	}

	public Money getAmountMoney() {
		return Money.from(amount);
	}
	
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	
	public String getUserKey() {
		return userKey;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * @return the human-readable key of the entry. <code>null</code> if it has not yet been generated.
	 */
	public Long getEntryId() {
		return entryID;
	}
	
	public void setType(EntryType type) {
		this.type = type;
	}
	
	public EntryType getType() {
		return type;
	}
	
	public void setGlAccount(GLAccount glAccount) {
		this.glAccount = glAccount;
	}
	
	public GLAccount getGlAccount() {
		return this.glAccount;
	}
	
	/**
	 * The creation date of this journal entry.
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}
	
	public void setAssignedBranchKey(String assignedBranchKey) {
		this.assignedBranchKey = assignedBranchKey;
	}

	@Override
	public String getAssignedBranchKey() {
		return assignedBranchKey;
	}

	/**
	 * @return <code>true</code> if it is a manual entry and therefore the fields holding 
	 *         information about which product/productType are constructed the booked entry  
	 *         all <code>null</code>  
	 */
	public boolean isManualEntry() {
		// Counts as manual if either field is null, so an entry with a product type but no account
		// key is still treated as manual.
		return this.productType == null || this.accountKey == null;
	}
	
	/**
	 * @return <code>true</code> if this entry was reversed afterwards
	 */
	public Boolean wasReversed() {
		return this.getReversalEntryKey() != null;
	}
	
	public void setReversalEntryKey(String reversalEntryKey) {
		this.reversalEntryKey = reversalEntryKey;
	}

	public String getReversalEntryKey() {
		return reversalEntryKey;
	}

	@Override
	public IdGeneratorType getIdGeneratorType() {
		return IdGeneratorType.RANDOM_PATTERN;
	}

	// The type is fixed at RANDOM_PATTERN, so calling this setter always throws.
	@Override
	public void setIdGeneratorType(IdGeneratorType type) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getIdPattern() {
		return JOURNAL_ENTRY_ID_PATTERN;
	}

	@Override
	public void setIdPattern(String idPattern) {
		throw new UnsupportedOperationException();
	}

	@Override
	public EntityType getEntityType() {
		return EntityType.GL_JOURNAL_ENTRY;
	}

	/**
	 * Set the <code>productKey</code> field that is used by this instance to bind on.
	 */
	public void setProductKey(String productKey)
	{
		this.productKey = productKey;
	}

		
	/**
	 * Get the <code>productKey</code> field that is used by this instance to bind on.
	 */
	public String getProductKey() 
	{
		return productKey;
	}
}
