package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.GenericCustomFieldsHolder;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;

/**
 * The details of a loan repayment
 *
 */
public class RepaymentDetails extends GenericCustomFieldsHolder implements Serializable, FinancialTransactionDetails, HasAccountKey {

    private static final long serialVersionUID = 4615252737317006868L;

    public enum PrepaymentType {
        /**
         * Recalculates the future schedule when performing prepayments
         */
        RECALCULATE_SCHEDULE,
        /**
         * Applies prepayments on the basis that the next instalment is paid before its due date
         */
        POSTDATE_PAYMENT
    }

    private String loanAccountKey;

    private Money repaymentAmount;

    private TransactionDetails details;

    private DateDTO paymentBackdateDate;

    /**
     * This initializer is what gives the four-argument constructor its RECALCULATE_SCHEDULE
     * default, because that constructor does not set the type itself.
     */
    private PrepaymentType prepaymentType = PrepaymentType.RECALCULATE_SCHEDULE;

    private String originalCurrency;

    /**
     * is this {@link RepaymentDetails} to trigger repayment activities
     */
    private boolean logActivity = true;

    /**
     * is this {@link RepaymentDetails} to trigger accounts postings
     */
    private boolean logAccounting = true;

    /**
     * is this {@link RepaymentDetails} updated by cron
     */
    private boolean cronRepayment = false;

    /**
     * This repeats the field initializer, so the default holds even if the initializer is changed.
     */
    public RepaymentDetails() {
        this.prepaymentType = PrepaymentType.RECALCULATE_SCHEDULE;
    }

    /**
     * loanAccountKey The loan account key.
     *
     * repaymentAmount The amount to repay.
     *
     * details The payment details.
     *
     * paymentBackdateDate The optional date at which this payment should be recorded as being paid.
     */
    public RepaymentDetails(String loanAccountKey,
                            Money repaymentAmount,
                            TransactionDetails details,
                            DateDTO paymentDate) {
        // Flags keep their initial values here: logActivity and logAccounting are true and
        // cronRepayment is false. The paymentDate argument ends up in paymentBackdateDate and may
        // be null.
        super();
        this.loanAccountKey = loanAccountKey;
        this.repaymentAmount = repaymentAmount;
        this.details = details;
        this.paymentBackdateDate = paymentDate;
    }

    /**
     * Field assignment copies references, so the copy shares the same Money, TransactionDetails
     * and DateDTO objects with the source. cronRepayment is not carried over and starts false.
     */
    public RepaymentDetails(RepaymentDetails repaymentDetails) {
        this.loanAccountKey = repaymentDetails.loanAccountKey;
        this.repaymentAmount = repaymentDetails.repaymentAmount;
        this.details = repaymentDetails.details;
        this.paymentBackdateDate = repaymentDetails.paymentBackdateDate;
        this.prepaymentType = repaymentDetails.prepaymentType;
        this.logAccounting = repaymentDetails.logAccounting;
        this.logActivity = repaymentDetails.logActivity;
        this.originalCurrency = repaymentDetails.originalCurrency;
        this.setCustomFieldValues(repaymentDetails.getCustomFieldValues());
    }

    /**
     * @return The loan account key.
     */
    public String getLoanAccountKey() {
        return loanAccountKey;
    }

    public void setLoanAccountKey(String loanAccountKey) {
        this.loanAccountKey = loanAccountKey;
    }

    /**
     * @return The amount of the payment.
     */
    public Money getRepaymentAmount() {
        return repaymentAmount;
    }

    public void setRepaymentAmount(Money repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    @Override
    public TransactionDetails getTransactionDetails() {
        return details;
    }

    @Override
    public void setTransactionDetails(TransactionDetails details) {
        this.details = details;
    }

    /**
     * @return The date at which the payment is to be recorded as being paid.
     */
    public DateDTO getPaymentBackdateDate() {
        return paymentBackdateDate;
    }

    public void setPaymentBackdateDate(DateDTO paymentDate) {
        this.paymentBackdateDate = paymentDate;
    }

    public PrepaymentType getPrepaymentType() {
        return prepaymentType;
    }

    public void setPrepaymentType(PrepaymentType prepaymentType) {
        this.prepaymentType = prepaymentType;
    }

    /**
     * Set if the specified {@link RepaymentDetails} has to log an activity
     */
    public void setLogActivity(boolean logActivity) {
        this.logActivity = logActivity;
    }

    /**
     * @return true, if the specified {@link RepaymentDetails} has to log an activity
     */
    public boolean logActivity() {
        return this.logActivity;
    }

    /**
     * Set if the specified {@link RepaymentDetails} has to log accounting postings
     */
    public void setLogAccounting(boolean logAccounting) {
        this.logAccounting = logAccounting;
    }

    /**
     * @return true, if the specified {@link RepaymentDetails} has to log accounting postings
     */
    public boolean logAccounting() {
        return this.logAccounting;
    }

    public String getOriginalCurrency() {
        return originalCurrency;
    }

    public void setOriginalCurrency(String originalCurrency) {
        this.originalCurrency = originalCurrency;
    }

    /**
     * The account-key, amount and date methods of the interfaces map onto the loan-specific
     * fields. The generic and the loan view therefore always read and write the same value.
     */
    @Override
    public String getAccountKey() {
        return this.loanAccountKey;
    }

    @Override
    public void setAccountKey(final String accountKey) {
        this.setLoanAccountKey(accountKey);

    }

    @Override
    public void setTransactionAmount(final Money amount) {
        // This goes through the setter, so any future logic in setRepaymentAmount also applies to
        // generic callers.
        this.setRepaymentAmount(amount);

    }

    @Override
    public void setTransactionDate(final DateDTO dateDTO) {
        this.setPaymentBackdateDate(dateDTO);
    }

    /**
     * @return true  if this {@link RepaymentDetails}is to process CRON activities
     */
    public boolean isCronRepayment() {
        return cronRepayment;
    }

    /**
     * @param cronRepayment  if this {@link RepaymentDetails}is to process CRON activities
     */
    public void setCronRepayment(boolean cronRepayment) {
        this.cronRepayment = cronRepayment;
    }
}
