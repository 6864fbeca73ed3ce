package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Holds all information for an custom repayment for a loan.
 */
public class RepaymentDetails implements Serializable {

    /**
     * Plain data holder passed between layers; no value is checked or derived here.
     */
    private static final long serialVersionUID = 4615252737317006868L;

    private String loanAccountKey;
    private Money repaymentAmount;

    private TransactionDetails details;
    private DateDTO paymentBackdateDate;

    /**
     * Package-private no-argument constructor, so outside the package instances come only from the
     * full constructor; the fields stay null until set.
     */
    RepaymentDetails() {
    }

    /**
     * Creates repayment details with all values set.
     * @param loanAccountKey the encoded key of the loan account
     * @param repaymentAmount the amount to pay
     * @param details the repayment extra transaction details
     * @param paymentDate the payment date of the repayment back-date
     */
    public RepaymentDetails(String loanAccountKey, Money repaymentAmount, TransactionDetails details, DateDTO paymentDate) {
        // Stores all four arguments as given, with no null checks; a null paymentDate leaves the
        // back-date unset.
        this.loanAccountKey = loanAccountKey;
        this.repaymentAmount = repaymentAmount;
        this.details = details;
        // The date is kept only as the back-date payment date, held separately from the
        // transaction details.
        this.paymentBackdateDate = paymentDate;
    }

    /**
     * @return The loan account encoded key
     */
    public String getLoanAccountKey() {
        return loanAccountKey;
    }

    /**
     * Encoded key of the Loan Account
     * @param loanAccountKey the loan account encoded key
     */
    public void setLoanAccountKey(String loanAccountKey) {
        this.loanAccountKey = loanAccountKey;
    }

    /**
     * @return The amount to pay
     */
    public Money getRepaymentAmount() {
        return repaymentAmount;
    }

    /**
     * The repayment amount
     * @param repaymentAmount the amount to pay
     */
    public void setRepaymentAmount(Money repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    /**
     * @return The repayment extra transaction details
     */
    public TransactionDetails getDetails() {
        return details;
    }

    /**
     * Extra transaction details of the repayment.
     * @param details the repayment extra transaction details
     */
    public void setDetails(TransactionDetails details) {
        this.details = details;
    }

    /**
     * @return The payment date of the repayment back-date.
     */

    public DateDTO getPaymentBackdateDate() {
        return paymentBackdateDate;
    }

    /**
     * Sets the payment date of the repayment back-date.
     * @param paymentDate the payment date of the repayment back-date
     */
    public void setPaymentBackdateDate(DateDTO paymentDate) {
        this.paymentBackdateDate = paymentDate;
    }
}
