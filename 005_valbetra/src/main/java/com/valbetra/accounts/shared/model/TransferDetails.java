/*
 * Holds the data for one transfer between two accounts, named by their key strings, as a mutable
 * Serializable bean filled through setters; no setter checks its input, so any field may stay
 * null.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Wrapper around an internal transfer being performed between two accounts
 */
public class TransferDetails implements Serializable {

    /**
     * Fixed so serialized copies stay readable; changing it makes older serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = -3622803475583486609L;

    private String sourceAccountKey;

    private String targetAccountKey;

    /**
     * Set separately from the target key; nothing here checks that the two agree.
     */
    private Account.Type transferTargetType;

    private Money amount;

    private DateDTO entryDate;
    
    private String notes;
    
    /**
     * Stays false unless setCronTransfer is called with true.
     */
    private boolean cronTransfer = false;

    public void setSourceAccountKey(final String sourceAccountKey) {
        this.sourceAccountKey = sourceAccountKey;
    }

    public String getSourceAccountKey() {
        return sourceAccountKey;
    }

    public void setTargetAccountKey(final String targetAccountKey) {
        this.targetAccountKey = targetAccountKey;
    }

    public String getTargetAccountKey() {
        return targetAccountKey;
    }
    
    public void setTransferTargetType(final Account.Type transferTargetType) {
        this.transferTargetType = transferTargetType;
    }
    
    public Account.Type getTransferTargetType() {
        return transferTargetType;
    }

    /**
     * Keeps the caller's Money reference as given rather than a copy.
     */
    public void setAmount(final Money amount) {
        this.amount = amount;
    }

    public Money getAmount() {
        return amount;
    }

    public DateDTO getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(final DateDTO entryDate) {
        this.entryDate = entryDate;
    }
    
    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isCronTransfer() {
        return cronTransfer;
    }

    public void setCronTransfer(boolean cronTransfer) {
        this.cronTransfer = cronTransfer;
    }
}
