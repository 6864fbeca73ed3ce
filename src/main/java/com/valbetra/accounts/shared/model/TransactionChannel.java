/*
 * Persistent, detachable record of one transaction channel. It holds an id, a name, the creator's
 * key, a creation date, an index and an active flag. For loans and for savings it pairs a usage
 * mode with a custom filter, and it also holds usage rights. A new instance starts activated, with
 * both usage modes set to UNCONSTRAINED_USAGE and with no filters. Creator key, creation date and
 * index have only getters, so they are filled outside the shown setters.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.admin.shared.model.TransactionChannelConstraintsUsage;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.UsageRights;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A channel through which transactions are made (cash, cheque, bank transfer...), with the
 * constraints under which loan and savings transactions may use it.
 */
@PersistenceCapable(detachable = "true")
public class TransactionChannel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The details a transaction may record for its channel.
     */
    public enum ChannelField {
        IDENTIFIER, ACCOUNT_NAME, ACCOUNT_NUMBER, BANK_NUMBER, CHECK_NUMBER, RECEPIT_NUMBER, ROUTING_NUMBER
    }

    /**
     * Filled by JDO with a 32-character UUID hex string when the channel is first made persistent;
     * that length matches the VARCHAR(32) column.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String id;

    @Persistent
    private String name;

    /**
     * Holds the 32-character encoded key of the user who created the channel, so it uses the same
     * column width as encodedKey.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String createdByUserKey;

    @Persistent
    private Date creationDate;

    /**
     * Has no setter, so it stays 0 on a new instance until its stored value is loaded.
     */
    @Persistent
    private int index;

    /**
     * Starts true, so a channel is active from the moment it is created.
     */
    @Persistent
    private boolean activated = true;

    /**
     * Starts unconstrained; each of the loan and savings sides keeps its own mode, independent of
     * the other.
     */
    @Persistent
    private TransactionChannelConstraintsUsage loanConstraintsUsage = TransactionChannelConstraintsUsage.UNCONSTRAINED_USAGE;

    /**
     * Dependent, so JDO deletes this filter together with the channel that owns it.
     */
    @Persistent(dependent = "true")
    private CustomFilter loanConstraints;

    @Persistent
    private TransactionChannelConstraintsUsage savingsConstraintsUsage = TransactionChannelConstraintsUsage.UNCONSTRAINED_USAGE;

    @Persistent(dependent = "true")
    private CustomFilter savingsConstraints;

    /**
     * Also dependent: the rights object is deleted along with the channel.
     */
    @Persistent(dependent = "true")
    private UsageRights usageRights;

    public TransactionChannel() {
    }

    /**
     * Null on a new instance until JDO assigns the key on persist.
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatedByUserKey() {
        return createdByUserKey;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public int getIndex() {
        return index;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public TransactionChannelConstraintsUsage getLoanConstraintsUsage() {
        return loanConstraintsUsage;
    }

    public void setLoanConstraintsUsage(TransactionChannelConstraintsUsage loanConstraintsUsage) {
        this.loanConstraintsUsage = loanConstraintsUsage;
    }

    public CustomFilter getLoanConstraints() {
        return loanConstraints;
    }

    public void setLoanConstraints(CustomFilter loanConstraints) {
        this.loanConstraints = loanConstraints;
    }

    public TransactionChannelConstraintsUsage getSavingsConstraintsUsage() {
        return savingsConstraintsUsage;
    }

    public void setSavingsConstraintsUsage(TransactionChannelConstraintsUsage savingsConstraintsUsage) {
        this.savingsConstraintsUsage = savingsConstraintsUsage;
    }

    public CustomFilter getSavingsConstraints() {
        return savingsConstraints;
    }

    public void setSavingsConstraints(CustomFilter savingsConstraints) {
        this.savingsConstraints = savingsConstraints;
    }

    public UsageRights getUsageRights() {
        return usageRights;
    }

    public void setUsageRights(UsageRights usageRights) {
        this.usageRights = usageRights;
    }
}
