/*
 * Records how money moved in a transaction: the channel used and the optional references that
 * channel can carry, such as identifier, account name, bank, receipt, check, account and routing
 * numbers. setFieldValue and getFieldValue map each channel field to its setter or getter, so
 * callers can fill or read the details generically from the fields a channel names. The channel is
 * stored as a foreign key, while a bare channel key is held in memory only and takes precedence
 * when the key is read. Equality and hash code depend only on the encoded key and the channel.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

@PersistenceCapable(detachable = "true")
public class TransactionDetails implements Serializable {

    private static final long serialVersionUID = 4619228566187413521L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String         encodedKey;

    /** a free text to identify the transaction */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 255)
    private String         identifier           = null;

    /** the name of the account to/from the money was received/transfered */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 255)
    private String         accountName          = null;

    /**
     * RESTRICT means a channel row cannot be deleted while any details row still points to it; the
     * channel is loaded with the details by default.
     */
    @ForeignKey(name = "TRANSACTIONDETAILS_FK1", deleteAction = ForeignKeyAction.RESTRICT, table = "TRANSACTIONCHANNEL", columns = @Column(name = "ENCODEDKEY"))
    @Persistent(defaultFetchGroup = "true", column = "TRANSACTIONCHANNELKEY")
    private TransactionChannel transactionChannel   = null;

    /**
     * The key of the channel that an API request names, until the channel itself is set; not
     * stored.
     */
    @NotPersistent
    private String         transactionChannelKey = null;

    /**
     * This and the next four reference fields are set to null by their setters when given blank
     * text, so null is the single form of an absent value.
     */
    @Persistent
    private String         bankNumber           = null;

    @Persistent
    private String         receiptNumber        = null;

    @Persistent
    private String         checkNumber          = null;

    @Persistent
    private String         accountNumber        = null;

    @Persistent
    private String         routingNumber        = null;

    /**
     * Used to differentiate between the source and the destination part of an
     * internal account transfer.
     */
    @Persistent
    private boolean        internalTransfer     = false;

    public TransactionDetails() {
    }

    /**
     * Only the channel is set; every reference field stays null and internalTransfer stays false.
     */
    public TransactionDetails(TransactionChannel channel) {
        this.transactionChannel = channel;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        // Whitespace-only input counts as absent: "   " becomes null, while " 12 " is stored
        // untrimmed as " 12 ".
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

    /**
     * Writes one channel field through its setter, so the blank-to-null rule of the number setters
     * applies here too; a null field throws a NullPointerException from the switch, and a field
     * not listed here throws a RuntimeException.
     */
    public void setFieldValue(TransactionChannel.ChannelField field, String value) {
        switch (field) {
            case IDENTIFIER:
                setIdentifier(value);
                break;
            case ACCOUNT_NAME:
                setAccountName(value);
                break;
            case ACCOUNT_NUMBER:
                setAccountNumber(value);
                break;
            case BANK_NUMBER:
                setBankNumber(value);
                break;
            case CHECK_NUMBER:
                setCheckNumber(value);
                break;
            case RECEPIT_NUMBER:
                setReceiptNumber(value);
                break;
            case ROUTING_NUMBER:
                setRoutingNumber(value);
                break;
            default:
                throw new RuntimeException("Unsupported field: " + field);
        }
    }

    /**
     * Reads one channel field, mirroring setFieldValue case for case, so a value written through
     * one can be read back through the other.
     */
    public String getFieldValue(TransactionChannel.ChannelField field) {
        switch (field) {
            case IDENTIFIER:
                return getIdentifier();
            case ACCOUNT_NAME:
                return getAccountName();
            case ACCOUNT_NUMBER:
                return getAccountNumber();
            case BANK_NUMBER:
                return getBankNumber();
            case CHECK_NUMBER:
                return getCheckNumber();
            case RECEPIT_NUMBER:
                return getReceiptNumber();
            case ROUTING_NUMBER:
                return getRoutingNumber();
            default:
                throw new RuntimeException("Unsupported field: " + field);
        }
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Unlike the number setters, blank identifiers and account names are stored as given rather
     * than turned into null.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public TransactionChannel getTransactionChannel() {
        return transactionChannel;
    }

    public void setTransactionChannel(TransactionChannel transactionChannel) {
        this.transactionChannel = transactionChannel;
    }

    public void setTransactionChannelKey(String transactionChannelKey) {
        this.transactionChannelKey = transactionChannelKey;
    }

    /**
     * Also true when only a channel with a non-null key is set, because the check goes through
     * getTransactionChannelKey rather than the field.
     */
    public boolean hasTransactionChannelKey() {
        return getTransactionChannelKey() != null;
    }

    /**
     * @return the transaction channel key that was set, else the encoded key of the transaction channel, or null
     *         when there is neither
     */
    public String getTransactionChannelKey() {
        // A key set by setTransactionChannelKey wins even when a channel with a different encoded
        // key is set.
        if (transactionChannelKey != null) {
            return transactionChannelKey;
        }
        return transactionChannel == null ? null : transactionChannel.getEncodedKey();
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike; with both null the result
     * is 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((encodedKey == null) ? 0 : encodedKey.hashCode());
        result = prime * result + ((transactionChannel == null) ? 0 : transactionChannel.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so an instance of a subclass never equals a TransactionDetails.
        if (getClass() != obj.getClass())
            return false;
        TransactionDetails other = (TransactionDetails) obj;
        // Two objects with no encoded key yet and the same channel, or both without a channel,
        // compare equal whatever their other fields hold.
        if (encodedKey == null) {
            if (other.encodedKey != null)
                return false;
        } else if (!encodedKey.equals(other.encodedKey))
            return false;
        if (transactionChannel == null) {
            if (other.transactionChannel != null)
                return false;
        } else if (!transactionChannel.equals(other.transactionChannel))
            return false;
        return true;
    }

    public boolean isInternalTransfer() {
        return internalTransfer;
    }

    public void setInternalTransfer(boolean internalTransfer) {
        this.internalTransfer = internalTransfer;
    }
}
