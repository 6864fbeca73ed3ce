/*
 * Serializable holder for one transfer: the source and target account keys, the kind of the target
 * account, the amount and free-text notes. Each field is a plain get/set pair with no checks, so
 * any field stays null until it is set.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.accounts.shared.model.Account.Type;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Model class that stores transfer details.
 */
public class TransferDetails implements Serializable {

    /**
     * A fixed id keeps the serialized form stable across builds; changing it makes previously
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3622803475583486609L;

    private String sourceAccountKey;
    private String targetAccountKey;
    private Type transferTargetType;
    private Money amount;
    private String notes;

    public void setSourceAccountKey(String sourceAccountKey) {
        this.sourceAccountKey = sourceAccountKey;
    }

    public String getSourceAccountKey() {
        return sourceAccountKey;
    }

    public void setTargetAccountKey(String targetAccountKey) {
        this.targetAccountKey = targetAccountKey;
    }

    public String getTargetAccountKey() {
        return targetAccountKey;
    }

    public void setTransferTargetType(Type transferTargetType) {
        this.transferTargetType = transferTargetType;
    }

    public Type getTransferTargetType() {
        return transferTargetType;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Money getAmount() {
        return amount;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

}
