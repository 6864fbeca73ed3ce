package com.valbetra.api.server.handler.loan.model;

import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.List;

/**
 * JSON representation of {@link LoanAccount} object and additional information.
 * 
 */
public class JSONLoanAccountResponse implements IsJSONObject {

	/**
	 * loan account object
	 */
	private LoanAccount account;

	/**
	 * Settlement accounts
	 */
	private List<SavingsAccount> settlementAccounts;

	/**
	 * Response storing
	 * 
	 * @param account
	 *            loan account
	 * @param settlementAccounts
	 *            settlement accounts
	 */
	public JSONLoanAccountResponse(final LoanAccount account,
			final List<SavingsAccount> settlementAccounts) {
		this.account = account;
		this.settlementAccounts = settlementAccounts;
	}

	/**
	 * Response storing
	 * 
	 * @param account
	 *            loan account
	 */
	public JSONLoanAccountResponse(final LoanAccount account) {
		this.account = account;
	}

	/**
	 * Return the account object
	 * 
	 * @return account object
	 */
	public LoanAccount getAccount() {
		return account;
	}

	/**
	 * Return the list of {@link SavingsAccount}
	 * 
	 * @return list of {@link SavingsAccount}
	 */
	public List<SavingsAccount> getSettlementAccounts() {
		return settlementAccounts;
	}

	@Override
	public String getEncodedKey() {
		// Throws NullPointerException when the account is null; check isEntityPresent first.
		return account.getEncodedKey();
	}

	@Override
	public boolean isEntityPresent() {
		return account != null;
	}
}
