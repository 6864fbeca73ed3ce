/*
 * Holds the bank and receipt fields of a transaction request in the flat shape of the API JSON and
 * converts them to and from the domain TransactionDetails. Seven fields round-trip through
 * getTransactionDetails and setTransactionDetails; method is carried only through its own
 * accessors.
 */
package com.valbetra.api.server.handler.loan.model;

import com.valbetra.accounts.shared.model.TransactionDetails;

/**
 * JSON representation of transaction details
 */
public class JSONTransactionDetails {

	protected String accountName;
	protected String bankNumber;
	protected String receiptNumber;
	protected String checkNumber;
	protected String bankAccountNumber;
	protected String bankRoutingNumber;
	protected String identifier;
	protected String method;
	
	 /**
     * Instantiates an object with transaction details
     */
    public TransactionDetails getTransactionDetails() {
        // Builds a new TransactionDetails on every call. bankAccountNumber and bankRoutingNumber
        // map onto the domain's accountNumber and routingNumber.
        TransactionDetails transactionDetails = new TransactionDetails();
               
        transactionDetails.setBankNumber(bankNumber);
        transactionDetails.setReceiptNumber(receiptNumber);
        transactionDetails.setCheckNumber(checkNumber);
        transactionDetails.setAccountNumber(bankAccountNumber);
        transactionDetails.setRoutingNumber(bankRoutingNumber);
        transactionDetails.setIdentifier(identifier);
        transactionDetails.setAccountName(accountName);
        
        return transactionDetails;
    }
    
    public void setTransactionDetails(TransactionDetails transactionDetails)
    {
    	// A null argument leaves every current field as it was instead of clearing it.
    	if(transactionDetails == null)
    	{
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

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}
}
