/*
 * Holds the channel and bank details of a transaction as flat string fields that Gson can fill
 * directly from JSON. getTransactionDetails and setTransactionDetails copy the seven channel
 * values to and from a TransactionDetails object. setFieldValue and getFieldValue give the same
 * values keyed by ChannelField, which is how shared helpers read them through HasChannelFields.
 */
package com.valbetra.api.server.handler.loan.model;

import com.valbetra.accounts.shared.model.HasChannelFields;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.accounts.shared.model.TransactionDetails;

/**
 * Deserialization helper class for transaction channel details
 * 
 */
public class JSONTransactionDetails implements HasChannelFields {

    protected String accountName;
    protected String bankNumber;
    protected String receiptNumber;
    protected String checkNumber;
    protected String bankAccountNumber;
    protected String bankRoutingNumber;
    protected String identifier;
    /**
     * Not part of the TransactionDetails copy or the ChannelField switches; it is reached only
     * through its own getter and setter.
     */
    protected String method;

    /**
     * Returns a new object on every call, even when all fields are null. bankAccountNumber is
     * copied to accountNumber and bankRoutingNumber to routingNumber, and method is not copied.
     */
    public TransactionDetails getTransactionDetails() {
        TransactionDetails transaction = new TransactionDetails();
        transaction.setBankNumber(bankNumber);
        transaction.setReceiptNumber(receiptNumber);
        transaction.setCheckNumber(checkNumber);
        transaction.setAccountNumber(bankAccountNumber);
        transaction.setRoutingNumber(bankRoutingNumber);
        transaction.setIdentifier(identifier);
        transaction.setAccountName(accountName);
        return transaction;
    }
    
    public void setTransactionDetails(TransactionDetails transactionDetails) {
        // A null argument leaves the current values in place instead of clearing them.
        if(transactionDetails == null){
            return;
        }
        
        bankNumber = transactionDetails.getBankNumber();
        receiptNumber = transactionDetails.getReceiptNumber();
        checkNumber = transactionDetails.getCheckNumber();
        bankAccountNumber = transactionDetails.getAccountNumber();
        bankRoutingNumber = transactionDetails.getRoutingNumber();
        identifier = transactionDetails.getIdentifier();
        accountName = transactionDetails.getAccountName();
    }

    /**
     * @return the method
     */
    public String getMethod() {
        return method;
    }

    /**
     * @param method the method to set
     */
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public void setFieldValue(TransactionChannel.ChannelField field, String value) {
        // Each handled constant writes exactly one field. Any other ChannelField constant throws
        // RuntimeException, so a new constant needs a case here and in getFieldValue.
        switch (field) {
        case IDENTIFIER:
            identifier = value;
            break;
        case ACCOUNT_NAME:
            accountName= value;
            break;
        case ACCOUNT_NUMBER:
            bankAccountNumber= value;
            break;
        case BANK_NUMBER:
            bankNumber= value;
            break;
        case CHECK_NUMBER:
            checkNumber= value;
            break;
        case RECEPIT_NUMBER:
            receiptNumber= value;
            break;
        case ROUTING_NUMBER:
            bankRoutingNumber= value;
            break;
        default:
            throw new RuntimeException("Unsupported field: " + field);
        }
        
    }

    @Override
    public String getFieldValue(TransactionChannel.ChannelField field) {
        // Mirrors setFieldValue case for case, so a value set for a field is read back by the same
        // constant.
        switch (field) {
        case IDENTIFIER:
         return identifier;
        case ACCOUNT_NAME:
            return accountName;
        case ACCOUNT_NUMBER:
            return bankAccountNumber;
        case BANK_NUMBER:
            return bankNumber;
        case CHECK_NUMBER:
            return checkNumber;
        case RECEPIT_NUMBER:
            return receiptNumber;
        case ROUTING_NUMBER:
            return bankRoutingNumber;
        default:
            throw new RuntimeException("Unsupported field: " + field);
        }
    }
}
