package com.valbetra.clients.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * The summary class describing a loan account guaranteed with savings
 */
public class GuaranteedLoanAccountSummary implements Serializable {

	/**
	 * Only the default constructor exists, so every field stays null until its setter is called.
	 */
	private static final long serialVersionUID = 156406286895348897L;

	private String accountKey;

	/**
	 * This key and accountHolderType describe the holder of the loan account, not of the savings
	 * account.
	 */
	private String accountHolderKey;
	
	private AccountHolderType accountHolderType;

	private Money accountPrincipalBalance;

	private AccountState accountState;

	/**
	 * Uses the same AccountState enum as the main state. Nothing here checks that the two values
	 * go together.
	 */
	private AccountState accountSubState;

	private String guarantorSavingsAccountKey;
	
	/**
	 * This is the holder type of the guarantor savings account. It is set independently of the
	 * loan account holder type above.
	 */
	private AccountHolderType guaranteeSavingsAccountHolderType;

	/**
	 * No relation to the principal balance is enforced here, so the guaranteed amount may exceed
	 * it.
	 */
	private Money guaranteedAmount;


	/**
	 * @param accountKey
	 *            the accountKey to set
	 */
	public void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}


	/**
	 * @return the accountKey
	 */
	public String getAccountKey() {
		return accountKey;
	}


	/**
	 * @param accountHolderKey
	 *            the accountHolderKey to set
	 */
	public void setAccountHolderKey(String accountHolderKey) {
		this.accountHolderKey = accountHolderKey;
	}


	/**
	 * @return the accountHolderKey
	 */
	public String getAccountHolderKey() {
		return accountHolderKey;
	}


	/**
	 * @param accountPrincipalBalance
	 *            the accountPrincipalBalance to set
	 */
	public void setAccountPrincipalBalance(Money accountPrincipalBalance) {
		this.accountPrincipalBalance = accountPrincipalBalance;
	}


	/**
	 * @return the accountPrincipalBalance
	 */
	public Money getAccountPrincipalBalance() {
		return accountPrincipalBalance;
	}


	/**
	 * @param accountState
	 *            the accountState to set
	 */
	public void setAccountState(AccountState accountState) {
		this.accountState = accountState;
	}


	/**
	 * @return the accountState
	 */
	public AccountState getAccountState() {
		return accountState;
	}


	/**
	 * @param accountSubState
	 *            the accountSubState to set
	 */
	public void setAccountSubState(AccountState accountSubState) {
		this.accountSubState = accountSubState;
	}


	/**
	 * @return the accountSubState
	 */
	public AccountState getAccountSubState() {
		return accountSubState;
	}


	/**
	 * @param guarantorSavingsAccountKey
	 *            the guarantorSavingsAccountKey to set
	 */
	public void setGuarantorSavingsAccountKey(String guarantorSavingsAccountKey) {
		this.guarantorSavingsAccountKey = guarantorSavingsAccountKey;
	}


	/**
	 * @return the guarantorSavingsAccountKey
	 */
	public String getGuarantorSavingsAccountKey() {
		return guarantorSavingsAccountKey;
	}

	/**
	 * @param guaranteedAmount
	 *            the guaranteedAmount to set
	 */
	public void setGuaranteedAmount(Money guaranteedAmount) {
		this.guaranteedAmount = guaranteedAmount;
	}

	/**
	 * @return the guaranteedAmount
	 */
	public Money getGuaranteedAmount() {
		return guaranteedAmount;
	}

	/**
	 * @param accountHolderType
	 *            the accountHolderType to set
	 */
	public void setAccountHolderType(AccountHolderType accountHolderType) {
		this.accountHolderType = accountHolderType;
	}

	/**
	 * @return the accountHolderType
	 */
	public AccountHolderType getAccountHolderType() {
		return accountHolderType;
	}


	public AccountHolderType getGuaranteeSavingsAccountHolderType() {
		return guaranteeSavingsAccountHolderType;
	}


	public void setGuaranteeSavingsAccountHolderType(
			AccountHolderType guaranteeSavingsAccountHolderType) {
		this.guaranteeSavingsAccountHolderType = guaranteeSavingsAccountHolderType;
	}
}
