/*
 * Abstract carrier for the data of a loan repayment. It maps the generic transaction setters of
 * FinancialTransactionDetails and HasAccountKey onto repayment fields: the account key goes to
 * loanAccountKey, the transaction amount to repaymentAmount and the transaction date to valueDate.
 * The fields are protected so subclasses can read them directly.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.BaseTransactionDetails;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRepaymentDetails extends BaseTransactionDetails
        implements HasCustomFields, HasAccountKey, FinancialTransactionDetails {

    private static final long serialVersionUID = -467469129610307804L;
    protected String loanAccountKey;
    protected Money repaymentAmount;
    protected TransactionDetails transactionDetails;
    protected DateDTO valueDate;
    protected DateDTO bookingDate;
    /**
     * Package-private, so only subclasses in this package can reach it directly. No constructor
     * sets it. It stays null until setOriginalCurrency is called.
     */
    String originalCurrency;
    
    /**
     * Starts as an empty list, so getCustomFieldValues returns non-null unless null is set
     * explicitly.
     */
    private List<CustomFieldValue> customFieldValues = new ArrayList<>();
    
    

    public BaseRepaymentDetails() {

    }

    /**
     * Leaves originalCurrency null and customFieldValues as the empty list.
     */
    public BaseRepaymentDetails(final String loanAccountKey, final Money repaymentAmount,
            final TransactionDetails details, final DateDTO valueDate, final DateDTO bookingDate) {
        this.loanAccountKey = loanAccountKey;
        this.repaymentAmount = repaymentAmount;
        transactionDetails = details;
        this.valueDate = valueDate;
        this.bookingDate = bookingDate;
    }

    /**
     * Returns the same field as getLoanAccountKey.
     */
    @Override
    public String getAccountKey() {
        return loanAccountKey;
    }
    
    public String getLoanAccountKey() {
        return loanAccountKey;
    }

    public void setLoanAccountKey(String loanAccountKey) {
        this.loanAccountKey = loanAccountKey;
    }

    public Money getRepaymentAmount() {
        return repaymentAmount;
    }

    public void setRepaymentAmount(Money repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    @Override
    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    @Override
    public void setTransactionDetails(TransactionDetails details) {
        transactionDetails = details;
    }

    public DateDTO getValueDate() {
        return valueDate;
    }

    public void setValueDate(DateDTO valueDate) {
        this.valueDate = valueDate;
    }

    public String getOriginalCurrency() {
        return originalCurrency;
    }

    public void setOriginalCurrency(String originalCurrency) {
        this.originalCurrency = originalCurrency;
    }

    /**
     * Goes through setLoanAccountKey, so a subclass override of that setter also applies here.
     */
    @Override
    public void setAccountKey(String accountKey) {
        setLoanAccountKey(accountKey);
    }

    @Override
    public void setTransactionAmount(Money amount) {
        setRepaymentAmount(amount);
    }

    /**
     * The generic transaction date is stored as the value date. The booking date stays unchanged.
     */
    @Override
    public void setTransactionDate(DateDTO dateDTO) {
        setValueDate(dateDTO);
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
    public void setCustomFieldValues(final List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    @Override
    public void setBookingDate(final DateDTO bookingDate) {
        this.bookingDate = bookingDate;
    }

    @Override
    public DateDTO getBookingDate() {
        return bookingDate;
    }

}
