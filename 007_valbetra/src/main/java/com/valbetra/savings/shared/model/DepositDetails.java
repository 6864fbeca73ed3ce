/*
 * Carries the inputs for one deposit into a savings account as a serializable value holder. The
 * account key and amount are always present, while transaction details, notes and backdate may be
 * left null. The full constructor takes the backdate before the transaction details, which differs
 * from the field order, so positional arguments must follow its signature.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Groups all details of a single deposit transaction in a savings account: payment details,
 * amount, notes and backdate
 * 
 */
public class DepositDetails implements Serializable {

    private static final long serialVersionUID = 314215877631984502L;

    /**
     * Identifies the savings account the deposit is posted to, as a plain key string with no link
     * to the account object.
     */
    private String accountKey;

    private Money amount;

    /** optional */
    private TransactionDetails details;

    /** optional */
    private String notes;

    /** optional */
    private DateDTO backdate;

    /**
     * The no-argument constructor leaves every field null, so callers fill it through the setters.
     */
    public DepositDetails() {

    }

    /**
     * No argument is checked, so null values are stored as given, including for the amount and
     * account key.
     */
    public DepositDetails(String accountKey, Money amount, DateDTO backdate, TransactionDetails details, String notes) {

        this.accountKey = accountKey;
        this.amount = amount;
        this.details = details;
        this.notes = notes;
        this.backdate = backdate;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Money getAmount() {
        return amount;
    }

    public void setDetails(TransactionDetails details) {
        this.details = details;
    }

    public TransactionDetails getDetails() {
        return details;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    public void setBackdate(DateDTO backdate) {
        this.backdate = backdate;
    }

    public DateDTO getBackdate() {
        return backdate;
    }
}
