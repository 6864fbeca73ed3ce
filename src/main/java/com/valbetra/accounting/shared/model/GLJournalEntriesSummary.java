package com.valbetra.accounting.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Represents the summary of the balances for an account up to a specific point of time (usually (only) the beginning of the day for which we want to generate the fees)
 * 
 * There should be a GLJournalEntriesSummary entity for each (closureDate, entryType, branchKey, productKey, glAccountKey (if not SAVINGS or LOANS))
 */
@PersistenceCapable(detachable="true")
public class GLJournalEntriesSummary implements Serializable {
	
	/**
	 * For serialization
	 */
	private static final long serialVersionUID = -2519580615240706673L;
	
	/**
	 * Generated as a UUID hex string on persist; equals and hashCode ignore it.
	 */
	@PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(length=32, jdbcType="VARCHAR")
    private String encodedKey;
    
	/**
	 * The creation date of this summary
	 */
	@Persistent(nullValue = NullValue.EXCEPTION)
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date creationDate;

	/**
	 * The store rejects a null here on save, so the constructor taking an entry date, or
	 * setEntryDate, must set it first.
	 */
	@Persistent(nullValue = NullValue.EXCEPTION)
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date entryDate = null;
	
	/**
	 * Deleting the branch nulls this key; the row then groups with summaries that have no branch
	 * in equals and hashCode.
	 */
	@ForeignKey(name = "GLACCOUNTSNAPSHOT_FK1", deleteAction = ForeignKeyAction.NULL, table="BRANCH", columns = @Column(name = "ENCODEDKEY"))
	@Column(length=32, jdbcType="VARCHAR")
	@Persistent
	private String branchKey = null;

	/**
	 * The GL account key associated to this snapshot.
	 */
	@ForeignKey(name = "GLACCOUNTSNAPSHOT_FK2", deleteAction = ForeignKeyAction.NULL, table="GLACCOUNT", columns = @Column(name = "ENCODEDKEY"))
	@Column(length=32, jdbcType="VARCHAR")
	@Persistent(nullValue = NullValue.EXCEPTION)
	private String glAccountKey = null;
	
	/**
	 * The product key associated to this snapshot.<br/> 
	 * In this case, this is the value of product key associated to the {@link GLAccountingRule} with
	 * the <code>encodedKey</code> key.
	 * 
	 * @see GLAccountingRule
	 */
	@ForeignKey(name = "GLACCOUNTSNAPSHOT_FK3", deleteAction = ForeignKeyAction.NULL, table="LOANPRODUCT", columns = @Column(name = "ENCODEDKEY"))
	@Column(length=32, jdbcType="VARCHAR")
	@Persistent
	private String productKey;
	
	/**
	 * The balance of this instance. This is either the credit or the debit balance according to 
	 * the {@link EntryType} of this instance
	 */
	@Persistent(nullValue = NullValue.EXCEPTION)
	@Column(scale=10, length=50)
	private BigDecimal balance = new BigDecimal(0);
	
	/**
	 * Deleting the closure cascades and removes every summary tied to it.
	 */
	@ForeignKey(name = "GLACCOUNTSNAPSHOT_FK4", deleteAction = ForeignKeyAction.CASCADE, table="GLACCOUNTSCLOSURE", columns = @Column(name = "ENCODEDKEY"))
	@Column(length=32, jdbcType="VARCHAR")
	@Persistent(nullValue = NullValue.EXCEPTION)
	private String closureKey;
	
	@Persistent(nullValue = NullValue.EXCEPTION)
	private EntryType type;
	
	public GLJournalEntriesSummary() {	
	}
	
	/**
	 * Throws NullPointerException if balanceMoney is null. The creation date and the closure key
	 * are still unset, and the store rejects nulls for both.
	 */
	public GLJournalEntriesSummary(EntryType type, Money balanceMoney, String accountKey, Date entryDate) {
		this();
		this.setType(type);
		this.setBalance(balanceMoney.getAmount());
		this.setGlAccountKey(accountKey);
		this.setEntryDate(entryDate);
	}


	/**
	 * The encoded key of this summary.
	 */
	public String getEncodedKey() 
    {
	 return encodedKey;
    }
	
	/**
	 * The <code>Date</code> when the row was inserted
	 */
	public Date getCreationDate() {
		return creationDate;
	}
	
	/**
	 * The <code>Date</code> when the row was inserted
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	
	public String getBranchKey() {
		return branchKey;
	}
	public void setBranchKey(String branchKey) {
		this.branchKey = branchKey;
	}
	
	public String getGlAccountKey() {
		return glAccountKey;
	}
	public void setGlAccountKey(String accountKey) {
		this.glAccountKey = accountKey;
	}
	public String getProductKey() {
		return productKey;
	}
	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}
	public BigDecimal getBalance() {
		return balance;
	}
	public Money getMoneyBalance() {
		return Money.from(balance);
	}
	
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
	public String getClosureKey() {
		return closureKey;
	}
	public void setClosureKey(String closureKey) {
		this.closureKey = closureKey;
	}
	public EntryType getType() {
		return type;
	}
	public void setType(EntryType type) {
		this.type = type;
	}
	public Date getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}
	
	@Override
	public String toString(){
		// Shows only the balance, so two summaries for different accounts can print the same.
		return this.balance.toString();
	}
	
	/**
	 * Built from the same three keys that equals compares, so equal summaries always hash alike.
	 * Type, dates, closure and balance are left out of both.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((branchKey == null) ? 0 : branchKey.hashCode());
		result = prime * result
				+ ((glAccountKey == null) ? 0 : glAccountKey.hashCode());
		result = prime * result
				+ ((productKey == null) ? 0 : productKey.hashCode());
		return result;
	}
	
	/**
	 * This <code>equals</code> method is used to identify the records from the GLJournalEntriesSummary. The balance and the encodedkey of the record do not
	 * matter here.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GLJournalEntriesSummary other = (GLJournalEntriesSummary) obj;
		if (branchKey == null) {
			if (other.branchKey != null)
				return false;
		} else if (!branchKey.equals(other.branchKey))
			return false;
		if (glAccountKey == null) {
			if (other.glAccountKey != null)
				return false;
		} else if (!glAccountKey.equals(other.glAccountKey))
			return false;
		if (productKey == null) {
			if (other.productKey != null)
				return false;
		} else if (!productKey.equals(other.productKey))
			return false;
		return true;
	}
}
