package com.valbetra.accounting.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The entity that marks the closure of a period of time in the activity of the General Ledger (accounts) 
 * 
 * @see GLJournalEntriesSummary
 *
 */
@PersistenceCapable(detachable="true")
public class GLAccountsClosure implements Serializable
{
	/**
	 * For serialization
	 */
	private static final long serialVersionUID = -2953506810382109247L;
	
	
	/**
	 * Assigned by the store as a UUID hex string on persist; it stays null until then.
	 */
	@PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(length=32, jdbcType="VARCHAR")
    private String encodedKey;
    
	/**
	 * The date of the closure
	 */
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date closureDate;

	/**
	 * The branch for which this account closure was created.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table="BRANCH", columns = @Column(name = "ENCODEDKEY"))
	@Column(length=32, jdbcType="VARCHAR")
	@Persistent
	private String branchKey;
	
	/**
	 * A new closure starts as MANUAL unless the caller sets another trigger.
	 */
	@Persistent
	private GLAccountsClosureTrigger trigger = GLAccountsClosureTrigger.MANUAL;
	
	/**
	 * Set by touch() on its first call only; later calls never overwrite it.
	 */
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date creationDate;
	
	/**
	 * The last date the accounts closure was modified
	 */
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date lastModifiedDate;
	
	/**
	 * The user that created this closure
	 */
	@ForeignKey(name = "GLACCOUNTSCLOSURE_FK1", deleteAction = ForeignKeyAction.NULL, table="USER", columns = @Column(name = "ENCODEDKEY"))
	@Column(length=32, jdbcType="VARCHAR")
	@Persistent
	private String createdByUserKey;
	
	/**
	 * The notes of this closure 
	 */
	@Persistent
	private String notes;
	
	/**
	 * The encoded key of this closure.
	 */
	public String getEncodedKey() 
    {
	 return encodedKey;
    }
	
	/**
	 * @return The closure <code>Date</code>
	 */
	public Date getClosureDate() 
	{
		return closureDate;
	}
	
	/**
	 * Sets the closure <code>Date</code>.
	 */
	public void setClosureDate(Date closureDate) 
	{
		this.closureDate = closureDate;
	}

	/**
	 * The date when this instance was created.
	 */
	public Date getCreationDate() {
		return creationDate;
	}
	
	/**
	 * Sets the date when this instance was created.
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * The <code>notes</code> of this document so far.
	 */
	public String getNotes() 
	{
		return notes;
	}
	
	public void setNotes(String notes) 
    {
		this.notes = notes;
	}
	
	/**
	 * Sets the key of the user who created this closure. 
	 */
	public void setCreatedByUserKey(String createdByUserKey) {
		this.createdByUserKey = createdByUserKey;
	}

	/**
	 * The key of the {@link com.valbetra.accounts.shared.model.User user} that created this
	 * instance
	 */
	public String getCreatedByUserKey() {
		return createdByUserKey;
	}

	/**
	 * Set the initial creation date of the document if no value was already set
	 * and always sets the modification date to the same value. Should be called
	 * when a value is assigned to an instance.
	 */
	public void touch(Date modificationDate) {
		// Sets the creation date only once, so repeated touches keep the first date. For example,
		// touch(d1) and then touch(d2) leaves creation d1 and last modified d2.
		if (creationDate == null) {
			creationDate = modificationDate;
		}
		this.setLastModifiedDate(modificationDate);
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setBranchKey(String branchKey) {
		this.branchKey = branchKey;
	}

	public String getBranchKey() {
		return branchKey;
	}

	public GLAccountsClosureTrigger getTrigger() {
		return trigger;
	}

	public void setTrigger(GLAccountsClosureTrigger trigger) {
		this.trigger = trigger;
	}
}
