/*
 * Holds a loan account's disbursement record for JDO persistence. The transaction details and each
 * fee are marked dependent, so the store deletes them together with this record. Both are in the
 * default fetch group, so they load with it. Custom field values are never stored and exist only
 * on the in-memory or detached object.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The disbursement of a loan account as the account stores it: the expected and actual
 * disbursement dates, the first repayment date, the fees applied on disbursement and the details
 * of the disbursement transaction.
 */
@PersistenceCapable(detachable = "true")
public class DisbursementDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The store generates this key as a UUID hex string sized for the 32-character column, and no
     * setter is offered here.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private Date expectedDisbursementDate;

    @Persistent
    private Date disbursementDate;

    @Persistent
    private Date firstRepaymentDate;

    @Persistent(dependent = "true", defaultFetchGroup = "true")
    private TransactionDetails transactionDetails;

    /** the fees applied on disbursement */
    @Persistent(dependentElement = "true", defaultFetchGroup = "true")
    private List<CustomPredefinedFee> fees;

    /**
     * Marked not persistent, so these values are gone after a reload and must be set again by the
     * caller.
     */
    @NotPersistent
    private List<CustomFieldValue> customFieldValues;

    /**
     * JDO needs this no-argument constructor; it leaves every field null.
     */
    public DisbursementDetails() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public Date getExpectedDisbursementDate() {
        return expectedDisbursementDate;
    }

    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        this.expectedDisbursementDate = expectedDisbursementDate;
    }

    public Date getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(Date disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public Date getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    public void setFirstRepaymentDate(Date firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    /**
     * Returns the field's list itself, so changes made through it change this record's fees.
     */
    public List<CustomPredefinedFee> getFees() {
        return fees;
    }

    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }
}
