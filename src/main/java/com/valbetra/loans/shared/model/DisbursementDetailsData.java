package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

/**
 * Used as input for parameter for disbursing loans
 */

public class DisbursementDetailsData extends BaseDisbursementDetails implements HasAccountKey {

    private static final long serialVersionUID = 4375676152328680849L;

    private DateDTO firstRepaymentDate;
    private TransactionMethod transactionMethod;
    private String notes;
    /**
     * Defaults to true for every constructor, including the builder one, which never sets it; only
     * setBackdated can clear it.
     */
    private boolean isBackdated = true;

    public DisbursementDetailsData() {
    }

    /**
     * Copies the builder's own fields after the base builder fields; isBackdated is left at its
     * default of true.
     */
    public DisbursementDetailsData(Builder builder) {
        super(builder);
        firstRepaymentDate = builder.firstRepaymentDate;
        transactionMethod = builder.transactionMethod;
        notes = builder.notes;
    }

    /**
     * Creating an object that used for disbursement details.
     * 
     * @param accountKey the account key.
     * @param disbursementDate the disbursement date.
     * @param firstRepaymentDate the first repayment date.
     * @param transactionMethod The transaction method.
     * @param notes Any notes.
     */
    @Deprecated
    public DisbursementDetailsData(String accountKey, DateDTO disbursementDate, DateDTO firstRepaymentDate,
            TransactionMethod transactionMethod, String notes) {
        setAccountKey(accountKey);
        setDisbursementDate(disbursementDate);
        this.firstRepaymentDate = firstRepaymentDate;
        this.transactionMethod = transactionMethod;
        this.notes = notes;
    }

    public DateDTO getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    public void setFirstRepaymentDate(DateDTO firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    public TransactionMethod getTransactionMethod() {
        return transactionMethod;
    }

    public void setTransactionMethod(TransactionMethod transactionMethod) {
        this.transactionMethod = transactionMethod;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isBackdated() {
        return isBackdated;
    }

    public void setBackdated(boolean isBackdated) {
        this.isBackdated = isBackdated;
    }

    /**
     * When using Internal Account Transfer method, the disbursement will be made to a savings account.
     * 
     * @return True when disbursement will be made from a loan account to a savings account, using an internal
     *         transfer; false otherwise.
     */
    public boolean isDisbursementToSavingsAccount() {
        // A null method or null transaction details both mean no internal transfer, so the result
        // is false rather than an exception.
        if (transactionMethod != null) {
            TransactionDetails transactionDetails = transactionMethod.getTransactionDetails();
            if (transactionDetails != null && transactionDetails.isInternalTransfer()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fields default to null until the matching with method is called; build passes this builder
     * to the constructor.
     */
    public static class Builder extends BaseBuilder<DisbursementDetailsData, Builder> {
        private DateDTO firstRepaymentDate;
        private TransactionMethod transactionMethod;
        private String notes;

        public Builder withFirstRepaymentDate(DateDTO firstRepaymentDate) {
            this.firstRepaymentDate = firstRepaymentDate;
            return this;
        }

        public Builder withTransactionMethod(TransactionMethod transactionMethod) {
            this.transactionMethod = transactionMethod;
            return this;
        }

        public Builder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        @Override
        public DisbursementDetailsData build() {
            return new DisbursementDetailsData(this);
        }
    }

}
