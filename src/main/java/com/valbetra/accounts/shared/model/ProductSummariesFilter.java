/*
 * Serializable holder for the parameters of a product summary request: a product key and an
 * account holder type, both null until set, and an active-only flag. Each value comes back from
 * its getter exactly as last set.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * This class acts as a DTO to send the parameters including the filter parameters to the server.
 * 
 *
 */
public class ProductSummariesFilter implements Serializable{

	 private static final long serialVersionUID = 8892632685841743319L;

	private String productKey;

	private AccountHolderType accountHolderType;

	/**
	 * Starts as true, so a new filter has the active-only flag on until
	 * setOnlyActiveProducts(false) is called.
	 */
	private boolean onlyActiveProducts = true;

	public String getProductKey() {
		return productKey;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	public boolean isOnlyActiveProducts() {
		return onlyActiveProducts;
	}

	public void setOnlyActiveProducts(boolean onlyActiveProducts) {
		this.onlyActiveProducts = onlyActiveProducts;
	}

	public AccountHolderType getAccountHolderType() {
		return accountHolderType;
	}

	public void setAccountHolderType(AccountHolderType accountHolderType) {
		this.accountHolderType = accountHolderType;
	}

}
