package com.valbetra.api.server.handler.loan.model;

import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.List;

/**
 * Models JSON representation of loan account that is enriched by additional
 * properties.
 * 
 */
public class JSONLoanAccount implements IsJSONObject {

	private LoanAccount loanAccount;
	/**
	 * Custom field values are kept separately from the loan account, and callers set them through
	 * setCustomInformation.
	 */
	private List<CustomFieldValue> customInformation;

	// empty constructor for serialization
	public JSONLoanAccount() {
		// nothing to do
	}

	/**
	 * Constructs JSON object for given loan account.
	 * 
	 * @param loanAccount
	 *            corresponding loan account
	 */
	public JSONLoanAccount(LoanAccount loanAccount) {
		this.loanAccount = loanAccount;
	}

	/**
	 * @param customInformation
	 *            set of {@link CustomFieldValue}
	 */
	public void setCustomInformation(final List<CustomFieldValue> customInformation) {
		this.customInformation = customInformation;
	}

	/**
	 * Returns set of {@link CustomFieldValue} for <code>LoanAccount</code>
	 * 
	 * @return customInformation
	 */
	public List<CustomFieldValue> getCustomInformation() {
		return customInformation;
	}

	/**
	 * Sets loan account.
	 * 
	 * @param loanAccount
	 *            loan account to set
	 */
	public void setLoanAccount(LoanAccount loanAccount) {
		this.loanAccount = loanAccount;
	}

	/**
	 * Retrieves loan account being represented.
	 * 
	 * @return corresponding loan account
	 */
	public LoanAccount getLoanAccount() {
		return loanAccount;
	}

	@Override
	public String getEncodedKey() {
		// Throws NullPointerException when no loan account is set; check isEntityPresent first.
		return loanAccount.getEncodedKey();
	}

	@Override
	public boolean isEntityPresent() {
		return loanAccount != null;
	}
}
