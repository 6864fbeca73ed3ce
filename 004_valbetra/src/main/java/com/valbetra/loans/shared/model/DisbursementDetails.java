/*
 * Carries the inputs for disbursing a loan: the loan's account key, the disbursement and first
 * repayment dates, the transaction method, notes, the chosen fee identifiers and the tranche
 * details. It is a mutable serializable bean. The five-argument constructor fills the first five
 * fields and leaves the fee list and tranche details null until their setters run. The no-argument
 * constructor leaves every field null. The account key is exposed through HasAccountKey, so code
 * that works against that interface can read it.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;
import java.util.List;

/**
 * This is a details bean containing all the details needed to disburse a loan originated from the
 * API.
 */
public class DisbursementDetails implements Serializable, HasAccountKey {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4979036977947501364L;

    /** loan encoded key */
    private String accountKey;

    /** the date of the disbursement, will be used as transaction date */
    private DateDTO disbursementDate;

    /** the first repayment date of the loan */
    private DateDTO firstRepaymentDate;

    /** transaction method (includes transaction channel info) - can be null */
    private TransactionMethod transactionMethod;

    /** notes - can be null */
    private String notes;

    /** fees selected on disbursement */
    private List<String> feesSelectedOnDisbursment;

    /**
     * No constructor sets this, so it stays null unless setDisbursementTrancheDetails is called.
     */
    private DisbursementTrancheDetails disbursementTrancheDetails;

    /**
     * Leaves every field null; callers fill the bean through the setters.
     */
    public DisbursementDetails() {
    }

    /**
     * Does not touch the fee list or the tranche details, so both remain null after this
     * constructor.
     */
    public DisbursementDetails(final String accountKey,
                               final DateDTO disbursementDate,
                               final DateDTO firstRepaymentDate,
                               final TransactionMethod transactionMethod,
                               final String notes) {
        this.accountKey = accountKey;
        this.disbursementDate = disbursementDate;
        this.firstRepaymentDate = firstRepaymentDate;
        this.transactionMethod = transactionMethod;
        this.notes = notes;
    }

    /**
     * Satisfies HasAccountKey by returning the stored loan key as is, which may be null.
     */
    @Override
    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(final String accountKey) {
        this.accountKey = accountKey;
    }

    public DateDTO getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(final DateDTO disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public DateDTO getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    public void setFirstRepaymentDate(final DateDTO firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    public TransactionMethod getTransactionMethod() {
        return transactionMethod;
    }

    public void setTransactionMethod(final TransactionMethod transactionMethod) {
        this.transactionMethod = transactionMethod;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it land in this
     * bean; null if never set.
     */
    public List<String> getFeesSelectedOnDisbursment() {
        return feesSelectedOnDisbursment;
    }

    public void setFeesSelectedOnDisbursment(final List<String> feesSelectedOnDisbursment) {
        this.feesSelectedOnDisbursment = feesSelectedOnDisbursment;
    }

    public DisbursementTrancheDetails getDisbursementTrancheDetails() {
        return disbursementTrancheDetails;
    }

    public void setDisbursementTrancheDetails(DisbursementTrancheDetails disbursementTrancheDetails) {
        this.disbursementTrancheDetails = disbursementTrancheDetails;
    }
}
