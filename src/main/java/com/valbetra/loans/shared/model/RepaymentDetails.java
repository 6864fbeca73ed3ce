package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.HasTransactionDetails;
import com.valbetra.core.shared.model.Money;

import java.util.List;

/**
 * Logical grouping of properties that are used to record a loan repayment, either made regularly,
 * earlier or in advance.
 * 
 */
public class RepaymentDetails extends BaseRepaymentDetails implements HasTransactionDetails {

    /**
     * Serialized form id; keep it stable for previously serialized instances.
     */
    private static final long serialVersionUID = -6707344463911315724L;

    /**
     * Default is RECALCULATE_SCHEDULE, which is set on the field below.
     */
    public enum PrepaymentType {
        RECALCULATE_SCHEDULE,
        POSTDATE_PAYMENT
    }

    /**
     * Determines if an activity should be logged or not for this repayment. True by default.
     */
    private boolean logActivity = true;

    /**
     * Determines if accounting entries should be generated for this repayment. True by default.
     */
    private boolean logAccounting = true;

    /**
     * Indicates if this repayment transaction is applied by CRON tasks.
     */
    private boolean cronRepayment = false;

    /**
     * Installment key. This is an optional property.
     */
    private String installmentKey;

    /**
     * Field describing the type of prepayment operation to be executed.
     */
    private PrepaymentType prepaymentType = PrepaymentType.RECALCULATE_SCHEDULE;

    /***
     * Custom payment amounts
     */
    private List<CustomPaymentAmount> customPaymentAmounts;

    /**
     * default constructor.
     */
    public RepaymentDetails() {
        //empty
    }

    /**
     * Constructor for parameterized initialization.
     *
     * @param loanAccountIdOrKey     The loan account ID or key
     * @param repaymentAmount        The repayment amount and currency data
     * @param transactionDetails     The repayment transaction details
     * @param valueDate              The date when the repayment occurred
     * @param bookingDate            The date the repayment was booked
     */
    public RepaymentDetails(String loanAccountIdOrKey, Money repaymentAmount, TransactionDetails transactionDetails,
            DateDTO valueDate, DateDTO bookingDate) {
        super(loanAccountIdOrKey, repaymentAmount, transactionDetails, valueDate, bookingDate);
    }

    /**
     * Copy constructor
     *
     * @param original
     *            The original object
     */
    public RepaymentDetails(final RepaymentDetails original) {
        // Only the fields listed here are copied. cronRepayment, installmentKey and
        // customPaymentAmounts keep their defaults in the copy (false, null and null). Object
        // fields such as amount and dates are shared by reference, not duplicated.
        loanAccountKey = original.loanAccountKey;
        repaymentAmount = original.repaymentAmount;
        transactionDetails = original.transactionDetails;
        valueDate = original.valueDate;
        bookingDate = original.bookingDate;
        prepaymentType = original.prepaymentType;
        logAccounting = original.logAccounting;
        logActivity = original.logActivity;
        originalCurrency = original.originalCurrency;
        // Custom field values go through the setter, so they follow whatever the superclass does
        // with them.
        setCustomFieldValues(original.getCustomFieldValues());
    }

    /**
     * @return the prepaymentType
     */
    public PrepaymentType getPrepaymentType() {
        return prepaymentType;
    }

    /**
     * @param prepaymentType the prepaymentType to set
     */
    public void setPrepaymentType(PrepaymentType prepaymentType) {
        this.prepaymentType = prepaymentType;
    }

    /**
     * Set the flag to indicate whether an activity is to be logged.
     *
     * @param log Whether an activity needs to be logged for this repayment
     */
    public void setLogActivity(boolean log) {
        logActivity = log;
    }

    /**
     * Get the flag to indicate whether an activity for this repayment needs to be logged.
     *
     * @return Whether an activity needs to be logged for this repayment
     */
    public boolean logActivity() {
        return logActivity;
    }

    /**
     * Set the indication to whether accounting entries for this transaction should be logged or not.
     *
     * @param logAccounting Whether accounting entries should be logged for this transaction
     */
    public void setLogAccounting(boolean logAccounting) {
        this.logAccounting = logAccounting;
    }

    /**
     * Get the property that reflects if accounting entries for this transaction should be logged
     *
     * @return Whether accounting entries should be logged for this transaction
     */
    public boolean logAccounting() {
        return logAccounting;
    }

    /**
     * Is this repayment transaction applied by CRON tasks.
     *
     * @return true if applied otherwise false
     */
    public boolean isCronRepayment() {
        return cronRepayment;
    }

    /**
     * Set the flag that indicate whether this repayment transaction is applied by CRON Task.
     *
     * @param cronRepayment
     *            true if applied by CRON
     */
    public void setCronRepayment(boolean cronRepayment) {
        this.cronRepayment = cronRepayment;
    }

    /**
     * Optional, and may stay null.
     */
    public void setInstallmentKey(String installmentKey) {
        this.installmentKey = installmentKey;
    }

    public String getInstallmentKey() {
        return installmentKey;
    }

    public List<CustomPaymentAmount> getCustomPaymentAmounts() {
        return customPaymentAmounts;
    }

    public void setCustomPaymentAmounts(List<CustomPaymentAmount> customPaymentAmounts) {
        this.customPaymentAmounts = customPaymentAmounts;
    }

    /**
     * False when no custom payment amounts have been supplied, otherwise true.
     */
    public boolean isCustomPayment() {
        return !CollectionUtils.isEmpty(customPaymentAmounts);
    }
}
