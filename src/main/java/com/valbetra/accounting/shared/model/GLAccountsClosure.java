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
 * Closure of the accounting period, with its closure date, the branch it is linked to, the user
 * that created it and notes.
 */
@PersistenceCapable(detachable = "true")
public class GLAccountsClosure implements Serializable {

	/**
	 * This value is the same serialVersionUID as in GLAccount.
	 */
	private static final long serialVersionUID = -2953506810382109247L;

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date closureDate;

	/**
	 * Deleting the branch sets this key to null rather than deleting the closure, so closures may
	 * have no branch.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String branchKey;
	
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	/**
	 * Deleting the user nulls this key, so the creator can be missing on old closures.
	 */
	@ForeignKey(name = "GLACCOUNTSCLOSURE_FK1", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String createdByUserKey;

	@Persistent
	private String notes;

	public GLAccountsClosure() {
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	public Date getClosureDate() {
		return closureDate;
	}

	public void setClosureDate(Date closureDate) {
		this.closureDate = closureDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * @param createdByUserKey The encoded key of the user that created this object
	 */
	public void setCreatedByUserKey(String createdByUserKey) {
		this.createdByUserKey = createdByUserKey;
	}
	
	/**
	 * @return The encoded key of the user that created this object
	 */
	public String getCreatedByUserKey() {
		return createdByUserKey;
	}

	/**
	 * Touch method sets the creation date if needed, and updates the last modified date.
	 * 
	 * @param currentDate The date that will be used to touch the object
	 */
	public void touch(Date currentDate) {
		// The first touch fixes the creation date. setCreationDate can still overwrite it
		// afterwards.
		if (creationDate == null) {
			this.creationDate = currentDate;
		}
		setLastModifiedDate(currentDate);
	}

	/**
	 * @param lastModifiedDate the date when the object was last modified
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * @return the date when the object was last modified
	 */
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}
	
	/**
	 * @param branchKey The encoded key of branch linked to this object related to branch
	 */
	public void setBranchKey(String branchKey) {
		this.branchKey = branchKey;
	}
	
	/**
	 * @return The encoded key of the branch linked to this object
	 */
	public String getBranchKey() {
		return branchKey;
	}
}
