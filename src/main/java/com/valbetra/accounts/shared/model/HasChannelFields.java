package com.valbetra.accounts.shared.model;

/**
 * Holds the values of the transaction channel fields (identifier, account name and number, bank,
 * check, receipt and routing numbers) sent with a transaction.
 */
public interface HasChannelFields {

    /**
     * Sets the value sent for one channel field, read back through getFieldValue.
     */
    void setFieldValue(TransactionChannel.ChannelField field, String value);

    String getFieldValue(TransactionChannel.ChannelField field);
}
