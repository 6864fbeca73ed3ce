/*
 * Holds the accounting module's settings as one detachable JDO entity whose 32-character key is a
 * generated hex UUID. The accounting method starts as CASH and has no setter, the activation state
 * starts as IN_PROGRESS, and touch or setLastModifiedDate records the last change.
 * accountingIsActivated is true only for ACTIVATED.
 */
package com.valbetra.accounting.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * This object holds the settings that are associated with the accounting module.
 */
@PersistenceCapable(detachable = "true")
public class AccountingSettings implements Serializable
{
    private static final long serialVersionUID = -3962940137574270991L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * With DataNucleus second-class handling turned off, this Date is not wrapped for change
     * tracking, so assign a new Date rather than mutating the stored one.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    private AccountingMethod accountingMethod = AccountingMethod.CASH;

    @Persistent
    private AccountingState accountingState = AccountingState.IN_PROGRESS;

    /**
     * Only the modified date is set, since this entity keeps no creation date.
     */
    public void touch(Date currentDate) {
        this.lastModifiedDate = currentDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public AccountingMethod getAccountingMethod() {
        return accountingMethod;
    }

    public AccountingState getAccountingState() {
        return accountingState;
    }

    public void setAccountingState(AccountingState accountingStatus) {
        this.accountingState = accountingStatus;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public boolean accountingIsActivated() {
        return accountingState == AccountingState.ACTIVATED;
    }
}
