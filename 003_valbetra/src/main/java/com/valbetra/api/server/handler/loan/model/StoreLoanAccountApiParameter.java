/*
 * Bundles what a loan-account store call needs into one object passed as a single argument. It
 * carries the tenant, acting user, identifier, parsed loan body, principal payment settings, loan
 * product and the returnOnlyLoanAccount flag. Every field has a setter, so the holder can be
 * changed after construction.
 */
package com.valbetra.api.server.handler.loan.model;

import com.valbetra.accounts.shared.model.PrincipalPaymentSettings;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanProduct;

public class StoreLoanAccountApiParameter {

	private String tenantId;
	private User user;
	private String identifier;
	/**
	 * The API body wrapping the LoanAccount and its custom field values.
	 */
	private JSONLoanAccount jsonLoanAccount;
	private PrincipalPaymentSettings loanPrincipalPaymentSettings;
	private LoanProduct product;
	/**
	 * Only stored and returned here; nothing in this class acts on it.
	 */
	private boolean returnOnlyLoanAccount;

	/**
	 * Stores each argument as given, with no null checks or validation; super() runs Object's
	 * constructor and has no other effect.
	 */
	public StoreLoanAccountApiParameter(String tenantId,
			User user, String identifier,
			JSONLoanAccount jsonLoanAccount,
			PrincipalPaymentSettings loanPrincipalPaymentSettings,
			LoanProduct product, boolean returnOnlyLoanAccount) {
		super();
		this.tenantId = tenantId;
		this.user = user;
		this.identifier = identifier;
		this.jsonLoanAccount = jsonLoanAccount;
		this.loanPrincipalPaymentSettings = loanPrincipalPaymentSettings;
		this.product = product;
		this.returnOnlyLoanAccount = returnOnlyLoanAccount;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public JSONLoanAccount getJsonLoanAccount() {
		return jsonLoanAccount;
	}

	public void setJsonLoanAccount(JSONLoanAccount jsonLoanAccount) {
		this.jsonLoanAccount = jsonLoanAccount;
	}

	public PrincipalPaymentSettings getLoanPrincipalPaymentSettings() {
		return loanPrincipalPaymentSettings;
	}

	public void setLoanPrincipalPaymentSettings(
			PrincipalPaymentSettings loanPrincipalPaymentSettings) {
		this.loanPrincipalPaymentSettings = loanPrincipalPaymentSettings;
	}

	public LoanProduct getProduct() {
		return product;
	}

	public void setProduct(LoanProduct product) {
		this.product = product;
	}

	public boolean isReturnOnlyLoanAccount() {
		return returnOnlyLoanAccount;
	}

	public void setReturnOnlyLoanAccount(boolean returnOnlyLoanAccount) {
		this.returnOnlyLoanAccount = returnOnlyLoanAccount;
	}
}
