package com.valbetra.accounting.shared.model;

import com.valbetra.admin.shared.model.DataMigrationEvent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * General Ledger Accounts entity. 
 */
@PersistenceCapable(detachable = "true")
public class GLAccount implements Serializable {

	private static final long serialVersionUID = -2953506810382109247L;

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	/**
	 * Codes must be unique across accounts, and they are limited to 32 characters by the column.
	 */
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	@Unique
	private String glCode;

	// the nullValue element of the javax.jdo.annotations.Persistent annotation
	// must be set to EXCEPTION for enum types because default value is NONE
    @Persistent(nullValue = NullValue.EXCEPTION)
	@Column(jdbcType = "VARCHAR", length = 256)
	private GLAccountType type;

	/**
	 * New accounts default to DETAIL usage, and storing a null usage throws.
	 */
	@Persistent(nullValue = NullValue.EXCEPTION)
	@Column(jdbcType = "VARCHAR", length = 256)
	private GLAccountUsage usage = GLAccountUsage.DETAIL;

	@Persistent(nullValue = NullValue.EXCEPTION)
	@Column(jdbcType = "VARCHAR", length = 256)
	private String name;

	/**
	 * New accounts start activated and allowing manual journal entries. These are Boolean fields,
	 * so they can hold null.
	 */
	@Persistent
	private Boolean activated = true;

	@Persistent(defaultFetchGroup = "true")
	@Column(jdbcType = "LONGVARCHAR")
	private String description;

	@Persistent
	@Column(name = "MIGRATIONEVENTKEY")
	private DataMigrationEvent migrationEvent = null;
	
	@Persistent
	@Column(name = "ALLOWMANUALJOURNALENTRIES")
	private Boolean allowManualJournalEntries = true;
	
	/**
	 * Not stored. It is only set by callers and is null on a freshly loaded account.
	 */
	@NotPersistent
	private BigDecimal balance; // the balance of the GL account

	public GLAccount() {
	}
	
	/**
	 * No key or dates are set here; touch() supplies the dates before saving.
	 */
	public GLAccount(String code, String name,
            GLAccountType type, GLAccountUsage usage) {
	    setName(name);
        setGlCode(code);
        setType(type);
        setUsage(usage);
	}

	public String getGlCode() {
		return glCode;
	}

	public void setGlCode(String glCode) {
		this.glCode = glCode;

	}

	public GLAccountType getType() {
		return type;
	}

	public void setType(GLAccountType type) {
		this.type = type;
	}

	public GLAccountUsage getUsage() {
		return usage;
	}

	public void setUsage(GLAccountUsage usage) {
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the name with the code included
	 */
	public String getLongName() {
		// For example, code 1000 with the name Cash gives "1000 - Cash". A null part prints as
		// "null".
		return this.glCode + " - " + this.name;
	}

	public Boolean getActivated() {
		return activated;
	}

	public void setActivated(Boolean activated) {
		this.activated = activated;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * The creation date is set only on the first touch; later touches move only the last modified
	 * date.
	 */
	public void touch(Date currentDate) {
		if (creationDate == null) {
			this.creationDate = currentDate;
		}
		this.lastModifiedDate = currentDate;
	}

	/**
	 * @param migrationEvent the migration event that this account is associated to. In case
	 * there is no need to have any, null must be used instead.
	 */
	public void setMigrationEvent(DataMigrationEvent migrationEvent) {
		this.migrationEvent = migrationEvent;
	}
	
	/**
	 * @return the migration event that this account is associated to. This can sometimes be null.
	 */
	public DataMigrationEvent getMigrationEvent() {
		return migrationEvent;
	}
	
	/**
	 * @param allowManualJournalEntries the flag that indicates whether manual creation of journal entries should be allowed for the GL Account.
	 */
	public void setAllowManualJournalEntries(Boolean allowManualJournalEntries) {
		this.allowManualJournalEntries = allowManualJournalEntries;
	}
	
	/**
	 * @return the flag that indicates whether manual creation of journal entries should be allowed for the GL Account.
	 */
	public Boolean getAllowManualJournalEntries() {
		return allowManualJournalEntries;
	}
	
	/**
	 * @param balance the balance of the GL account
	 */
	public void setBalance(BigDecimal balance) { 
		this.balance = balance;
	}
	
	/**
	 * @return the balance
	 */
	public BigDecimal getBalance() { 
		return balance;
	}

}
