/*
 * Persistent JDO entity for a general ledger account, keyed by a generated hex UUID and known to
 * users by its unique glCode, with type, usage, name, description, activation and
 * manual-journal-entry settings. Callers stamp its timestamps through touch, and may attach a
 * balance that is never stored. For search it exposes glCode as its id and name as its search
 * name, and several fields carry CaptureChanges markers with a FieldChangeName.
 */
package com.valbetra.accounting.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.model.Searchable;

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
 * Represents a General Ledger Account
 */
@PersistenceCapable(detachable = "true")
public class GLAccount implements Serializable, Searchable {

    /**
     * Fixed so that serialized instances keep deserializing; changing it makes earlier serialized
     * forms unreadable.
     */
    private static final long serialVersionUID = -2953506810382109247L;

    /** Account key */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** Object creation time */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /** Object last modification time */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /** Account code */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @Unique
    @CaptureChanges(field = FieldChangeName.GL_CODE)
    private String glCode;

    /** The account type */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 256)
    private GLAccountType type;

    /** The account usage, DETAIL by default */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 256)
    private GLAccountUsage usage = GLAccountUsage.DETAIL;

    /** Account name */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 256)
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    /** Is the account activated */
    @Persistent
    private Boolean activated = true;

    /** Description */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String description;

    /** Reference to the migration event */
    @Persistent
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * Defaults to true for a new account; being a boxed Boolean, it can also hold null if a caller
     * sets it so.
     */
    @Persistent
    @Column(name = "ALLOWMANUALJOURNALENTRIES")
    @CaptureChanges(field = FieldChangeName.ALLOW_MANUAL_JOURNAL_ENTRIES)
    private Boolean allowManualJournalEntries = true;

    /** This field is not persisted */
    @NotPersistent
    private BigDecimal balance;

    /**
     * Leaves every field at its declared default: usage DETAIL, activated and
     * allowManualJournalEntries true, all others null.
     */
    public GLAccount() {
    }

    /**
     * Goes through the setters, so a null usage argument overwrites the DETAIL default; name, type
     * and usage are persisted with NullValue.EXCEPTION, so a null in any of them fails when the
     * object is stored, not here.
     */
    public GLAccount(String code, String name, GLAccountType type, GLAccountUsage usage) {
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

    /** Account identification in the form "code - name" */
    public String getLongName() {
        // Plain string concatenation: code "1100" and name "Cash" give "1100 - Cash", and a null
        // part prints as "null".
        return glCode + " - " + name;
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

    @Override
    public String getEncodedKey() {
        // Null until the persistence layer assigns the UUIDHEX key when the object is first
        // stored.
        return encodedKey;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets creation and last modification time
     */
    public void touch(Date date) {
        // Only the first call sets creationDate; touch(d1) then touch(d2) leaves creation at d1
        // and last modification at d2.
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    public void setMigrationEvent(DataMigrationEvent migrationEvent) {
        this.migrationEvent = migrationEvent;
    }

    public DataMigrationEvent getMigrationEvent() {
        return migrationEvent;
    }

    /**
     * Used to mark a GL Account as allowed for manual journal entries
     */
    public void setAllowManualJournalEntries(Boolean allowManualJournalEntries) {
        this.allowManualJournalEntries = allowManualJournalEntries;
    }

    public Boolean getAllowManualJournalEntries() {
        return allowManualJournalEntries;
    }

    /**
     * Balance is not persisted, so it is null on every loaded instance until a caller sets it.
     */
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    @Override
    public String getId() {
        // The search id is the unique GL code, not the encoded key.
        return glCode;
    }

    @Override
    public String getSearchName() {
        // Search name is the bare name, without the code prefix used by getLongName.
        return name;
    }

}
