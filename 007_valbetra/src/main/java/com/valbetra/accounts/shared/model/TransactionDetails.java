/*
 * Persistable, detachable record of how a transaction was paid: a payment type that starts as
 * CASH, plus optional bank, receipt, check, account and routing numbers and an internal-transfer
 * flag. Each string setter stores null for null, empty or whitespace-only input, so a stored
 * number is either null or holds at least one non-whitespace character. The key and the
 * internal-transfer flag have no setters, so callers can only read them.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class TransactionDetails implements Serializable {

    /**
     * Fixed so serialized instances stay readable across builds; changing it makes previously
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 4619228566187413521L;

    public enum Type {
        CASH,
        RECEIPT,
        CHECK,
        BANK_TRANSFER
    }

    @Persistent
    private Type type = Type.CASH;

    @Persistent
    private String bankNumber = null;

    @Persistent
    private String receiptNumber = null;

    @Persistent
    private String checkNumber = null;

    @Persistent
    private String accountNumber = null;

    @Persistent
    private String routingNumber = null;

    /**
     * Generated by the persistence layer as a 32-character hex UUID on persist, which is why the
     * column is VARCHAR(32); it stays null on a new instance until then.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** true for the details of an internal account transfer */
    @Persistent
    private boolean internalTransfer = false;

    public Type getType() {
        return type;
    }

    public void setType(Type paymentType) {
        this.type = paymentType;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        // Trimming is used only for the emptiness test: "   " becomes null, while " 12 " is stored
        // as given, spaces included.
        if (bankNumber == null || bankNumber.trim().isEmpty()) {
            this.bankNumber = null;
        } else {
            this.bankNumber = bankNumber;
        }
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        if (receiptNumber == null || receiptNumber.trim().isEmpty()) {
            this.receiptNumber = null;
        } else {
            this.receiptNumber = receiptNumber;
        }
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        if (checkNumber == null || checkNumber.trim().isEmpty()) {
            this.checkNumber = null;
        } else {
            this.checkNumber = checkNumber;
        }
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        if (accountNumber == null || accountNumber.trim().isEmpty()) {
            this.accountNumber = null;
        } else {
            this.accountNumber = accountNumber;
        }
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        if (routingNumber == null || routingNumber.trim().isEmpty()) {
            this.routingNumber = null;
        } else {
            this.routingNumber = routingNumber;
        }
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public boolean isInternalTransfer() {
        return internalTransfer;
    }
}
