/*
 * One fee entry of a transaction request; JSONTransactionRequest.getPredefinedFeeInfo turns each
 * into a PredefinedFeeInfo built from its encoded key and amount.
 */
package com.valbetra.api.server.handler.loan.model;

import java.math.BigDecimal;

public class JSONDisburseFeeRequest {

	protected String encodedKey;
	protected BigDecimal amount;
	
	public String getEncodedKey() {
		return encodedKey;
	}
	public void setEncodedKey(String encodedKey) {
		this.encodedKey = encodedKey;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	
	
	
}
