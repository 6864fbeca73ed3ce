package com.valbetra.api.server.handler.loan.model;

import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanProduct;

/**
 * Encapsulated helper for storing loan account.
 */
public class StoreLoanAccountApiParameter {

	/** Api requester. */
	private User user;

	/** Encoded key or id of the loan account. */
	private String identifier;

	/** Json representing the loan account. */
	private JSONLoanAccount jsonLoanAccount;

	/** Loan product. */
	private LoanProduct product;

	/** Return only loan account without a decision for offer presentation. */
	private boolean returnOnlyLoanAccount;

	/**
	 * Constructor
	 * 
	 * @param user
	 *            see {@link StoreLoanAccountApiParameter#user}.
	 * @param identifier
	 *            see {@link StoreLoanAccountApiParameter#identifier}.
	 * @param jsonLoanAccount
	 *            see {@link StoreLoanAccountApiParameter#jsonLoanAccount}.
	 * @param product
	 *            see {@link StoreLoanAccountApiParameter#product}.
	 * @param returnOnlyLoanAccount
	 *            see
	 *            {@link StoreLoanAccountApiParameter#returnOnlyLoanAccount}.
	 */
	public StoreLoanAccountApiParameter(User user, String identifier, JSONLoanAccount jsonLoanAccount,
	        LoanProduct product, boolean returnOnlyLoanAccount) {
		// Only Object is extended, so this call adds no behaviour.
		super();
		this.user = user;
		this.identifier = identifier;
		this.jsonLoanAccount = jsonLoanAccount;
		this.product = product;
		this.returnOnlyLoanAccount = returnOnlyLoanAccount;
	}

	/**
	 * Returns api requester.
	 * 
	 * @return see {@link StoreLoanAccountApiParameter#user}.
	 */
	public User getUser() {
		return user;
	}

	/**
	 * Sets api requester.
	 * 
	 * @param user
	 *            see {@link StoreLoanAccountApiParameter#user}.
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Returns loan account identifier.
	 * 
	 * @return see {@link StoreLoanAccountApiParameter#identifier}.
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Sets loan account identifier.
	 * 
	 * @param identifier
	 *            see {@link StoreLoanAccountApiParameter#identifier}.
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * Returns json representing the loan account.
	 * 
	 * @return see {@link StoreLoanAccountApiParameter#jsonLoanAccount}.
	 */
	public JSONLoanAccount getJsonLoanAccount() {
		return jsonLoanAccount;
	}

	/**
	 * Sets json representing the loan account.
	 * 
	 * @param jsonLoanAccount
	 *            see {@link StoreLoanAccountApiParameter#jsonLoanAccount}.
	 */
	public void setJsonLoanAccount(JSONLoanAccount jsonLoanAccount) {
		this.jsonLoanAccount = jsonLoanAccount;
	}

	/**
	 * Returns loan product.
	 * 
	 * @return see {@link StoreLoanAccountApiParameter#product}.
	 */
	public LoanProduct getProduct() {
		return product;
	}

	/**
	 * Sets loan product.
	 * 
	 * @param product
	 *            see {@link StoreLoanAccountApiParameter#product}.
	 */
	public void setProduct(LoanProduct product) {
		this.product = product;
	}

	/**
	 * Returns demand of returning only loan account without a decision for
	 * offer presentation.
	 * 
	 * @return see {@link StoreLoanAccountApiParameter#returnOnlyLoanAccount}.
	 */
	public boolean isReturnOnlyLoanAccount() {
		return returnOnlyLoanAccount;
	}

	/**
	 * Sets demand of returning only loan account without a decision for offer
	 * presentation.
	 * 
	 * @param returnOnlyLoanAccount
	 *            see {@link StoreLoanAccountApiParameter#returnOnlyLoanAccount}
	 *            .
	 */
	public void setReturnOnlyLoanAccount(boolean returnOnlyLoanAccount) {
		this.returnOnlyLoanAccount = returnOnlyLoanAccount;
	}

}
