package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;
import java.util.List;

/**
 * Class used to provide details needed in order to perform disbursement.
 * <br/><br/>
 * 
 */
public class DisbursementDetails implements Serializable, HasAccountKey {

    /** unique identifier used during serialisation */
    private static final long serialVersionUID = 4979036977947501364L;

    /** Represents the key of the loan account */
    private String accountKey;

    /** Represents the disbursement date */
    private DateDTO disbursementDate;

    /** Represents the first repayment date */
    private DateDTO firstRepaymentDate;

    /** Transaction method chosen for disbursement transaction */
    private TransactionMethod transactionMethod;

    /** Notes to be added for disbursement update */
    private String notes;

    /**
     * Fees selected on disbursement
     */
    private List<PredefinedFeeInfo> selectedFeesInfo;

    /**
     * the disbursement tranches details. It can be partial or complete.
     */
    private DisbursementTrancheDetails disbursementTrancheDetails;

    /**
     * Empty constructor.
     */
    public DisbursementDetails() {
    }

    /**
     * Constructor.
     * 
     * @param accountKey The related account key
     * @param disbursementDate The disbursement date
     * @param firstRepaymentDate The first repayment date
     * @param transactionMethod The transaction method chosen for disbursement transaction
     * @param notes The note to be recorded with the disbursement
     */
    public DisbursementDetails(String accountKey, DateDTO disbursementDate, DateDTO firstRepaymentDate,
                               TransactionMethod transactionMethod, String notes) {
        // The fee list and tranche details are not set here and stay null until their setters are
        // called.
        super();
        this.accountKey = accountKey;
        this.disbursementDate = disbursementDate;
        this.firstRepaymentDate = firstRepaymentDate;
        this.transactionMethod = transactionMethod;
        this.notes = notes;
    }

    /**
     * Get the account key
     * 
     * @return The account key related to this disbursement details
     */
    @Override
    public String getAccountKey() {
        // Implements HasAccountKey, so validators can read the loan account key from this object.
        return accountKey;
    }

    /**
     * Set the account key.
     * 
     * @param accountKey The account key related to this disbursement details
     */
    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * Get the disbursement date.
     * 
     * @return The disbursement date.
     */
    public DateDTO getDisbursementDate() {
        return disbursementDate;
    }

    /**
     * Set the disbursement date.
     * 
     * @param disbursementDate
     * @see #getDisbursementDate()
     */
    public void setDisbursementDate(DateDTO disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    /**
     * Get the first repayment date.
     * 
     * @return The first repayment date
     */
    public DateDTO getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    /**
     * Set the first repayment date.
     * 
     * @param firstRepaymentDate
     * @see #getFirstRepaymentDate()
     */
    public void setFirstRepaymentDate(DateDTO firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    /**
     * Get the transaction method chosen for disbursement transaction
     * 
     * @return The transaction method chosen for disbursement transaction
     */
    public TransactionMethod getTransactionMethod() {
        return transactionMethod;
    }

    /**
     * Set the transaction method chosen for disbursement transaction
     * 
     * @param transactionMethod The transaction method chosen for disbursement transaction
     */
    public void setTransactionMethod(TransactionMethod transactionMethod) {
        this.transactionMethod = transactionMethod;
    }

    /**
     * Get notes to be added for disbursement update
     * 
     * @return Notes to be added for disbursement update
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Set the notes to be added for disbursement update
     * 
     * @param notes Notes to be added for disbursement update
     * @see #getNotes()
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Get fees selected on disbursement.
     * 
     * @return The list of predefined fee infos
     */
    public List<PredefinedFeeInfo> getFeesSelectedOnDisbursment() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        // May be null when no fees were set.
        return selectedFeesInfo;
    }

    /**
     * Set fees selected on disbursement
     * 
     * @see #getFeesSelectedOnDisbursment()
     */
    public void setFeesSelectedOnDisbursment(List<PredefinedFeeInfo> selectedFeesInfo) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list also
        // change these details.
        this.selectedFeesInfo = selectedFeesInfo;
    }

    /**
     * Get disbursement tranche details
     * 
     * @return The disbursement tranche details.
     */
    public DisbursementTrancheDetails getDisbursementTrancheDetails() {
        // May be null when no tranche details were given. Per the field comment, they can cover
        // some tranches or all of them.
        return disbursementTrancheDetails;
    }

    /**
     * Set disbursement tranche details
     * 
     * @see #getDisbursementTrancheDetails()
     */
    public void setDisbursementTrancheDetails(DisbursementTrancheDetails disbursementTrancheDetails) {
        this.disbursementTrancheDetails = disbursementTrancheDetails;
    }

}
