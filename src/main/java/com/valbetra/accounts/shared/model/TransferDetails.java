/*
 * Carries the inputs of a transfer between two accounts: source and target account keys, the
 * target account type, the amount, entry and booking dates, notes, a cron flag and custom payment
 * allocation amounts. Every accessor stores or returns its field as given, with no validation, so
 * nulls and inconsistent values pass straight through to the code that carries out the transfer.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.BaseTransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.CustomPaymentAmount;

import java.io.Serializable;
import java.util.List;

/**
 * Contains the necessary information for transferring money between two accounts.
 */
public class TransferDetails extends BaseTransactionDetails implements Serializable {

    /**
     * Fixing this value keeps the serialized form stable. Changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = -3622803475583486609L;

    /* ENCODED KEY OF AN ACCOUNT */
    private String sourceAccountKey;

    /* ENCODED KEY OF AN ACCOUNT */
    private String targetAccountKey;

    private Account.Type transferTargetType;

    private Money amount;

    /**
     * Entry and booking dates are independent fields, and nothing here ties one to the other or
     * requires either to be set.
     */
    private DateDTO entryDate;

    private DateDTO bookingDate;

    private String notes;

    /**
     * if true the transfer is executed as a CRON transaction.
     */
    private boolean cronTransfer = false;

    /**
     * the user defined amounts for a custom order of payment allocation
     */
    private List<CustomPaymentAmount> customPaymentAmounts;

    public void setSourceAccountKey(String sourceAccountKey) {
        this.sourceAccountKey = sourceAccountKey;
    }

    public String getSourceAccountKey() {
        return this.sourceAccountKey;
    }

    public void setTargetAccountKey(String targetAccountKey) {
        this.targetAccountKey = targetAccountKey;
    }

    public String getTargetAccountKey() {
        return this.targetAccountKey;
    }

    public void setTransferTargetType(Account.Type type) {
        this.transferTargetType = type;
    }

    public Account.Type getTransferTargetType() {
        return this.transferTargetType;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Money getAmount() {
        return amount;
    }

    public DateDTO getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(DateDTO entryDate) {
        this.entryDate = entryDate;
    }

    public DateDTO getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(DateDTO bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return this.notes;
    }

    /**
     * Defaults to false, so a transfer whose flag is never set is not executed as a cron
     * transaction.
     */
    public boolean isCronTransfer() {
        return cronTransfer;
    }

    public void setCronTransfer(boolean cronTransfer) {
        this.cronTransfer = cronTransfer;
    }

    /**
     * Returns null until the setter is called.
     */
    public List<CustomPaymentAmount> getCustomPaymentAmounts() {
        return customPaymentAmounts;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through this
     * object.
     */
    public void setCustomPaymentAmounts(List<CustomPaymentAmount> customPaymentAmounts) {
        this.customPaymentAmounts = customPaymentAmounts;
    }

}
