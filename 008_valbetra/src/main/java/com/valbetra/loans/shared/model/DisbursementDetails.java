package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

/**
 * The details needed for disbursing a Loan Account or a Loan Transaction.
 */
public class DisbursementDetails extends BaseDisbursementDetails implements HasAccountKey {

    /**
     * The default version id.
     */
    private static final long serialVersionUID = 4979036977947501364L;

    /**
     * The First Repayment Date
     */
    private DateDTO firstRepaymentDate;

    /**
     * The Transaction Method
     */
    private TransactionMethod transactionMethod;

    /**
     * The optional Notes
     */
    private String notes;


    /**
     * Default constructor
     */
    public DisbursementDetails() {}

    /**
     * Parametrized constructor
     * 
     * @param accountEncodedKey
     * @param disbursementDate
     * @param firstRepaymentDate
     * @param transactionMethod
     * @param notes
     */
    public DisbursementDetails(String accountEncodedKey, DateDTO disbursementDate, DateDTO firstRepaymentDate,
            TransactionMethod transactionMethod, String notes) {
        // The account key and date live in the base class, so they are set through its setters
        // rather than directly.
        super();
        this.setAccountKey(accountEncodedKey);
        this.setDisbursementDate(disbursementDate);
        this.firstRepaymentDate = firstRepaymentDate;
        this.transactionMethod = transactionMethod;
        this.notes = notes;
    }

    /**
     * @return the firstRepaymentDate
     */
    public DateDTO getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    /**
     * @param firstRepaymentDate the firstRepaymentDate to set
     */
    public void setFirstRepaymentDate(DateDTO firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    /**
     * @return the transactionMethod
     */
    public TransactionMethod getTransactionMethod() {
        return transactionMethod;
    }

    /**
     * @param transactionMethod the transactionMethod to set
     */
    public void setTransactionMethod(TransactionMethod transactionMethod) {
        this.transactionMethod = transactionMethod;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return whether the Loan Account is disbursed through an internal transfer
     */
    public boolean isDisbursementToSavingsAccount() {

        // A missing method or missing transaction details both count as not an internal transfer,
        // so this never throws on null.
        if (transactionMethod != null) {
            TransactionDetails transactionDetails = transactionMethod.getTransactionDetails();
            if (transactionDetails != null && transactionDetails.isInternalTransfer()) {
                return true;
            }
        }

        // Any transaction method whose details are not an internal transfer ends here as well.
        return false;
    }

}
