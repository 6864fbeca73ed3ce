package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * Represents the account holder for an account, which can be either a 
 * Client or a Group.
 */
public class AccountHolder implements Serializable {

	/** Needed for serialization **/
	private static final long serialVersionUID = -1085662991795857784L;
	
	private String accountHolderKey;
	private AccountHolderType accountHolderType;
	
	/**
	 * Leaves key and type null until the setters are called.
	 */
	AccountHolder() {}
	
	/**
	 * Key and type are stored as a pair; nothing here checks that the key belongs to a holder of
	 * that type.
	 */
	public AccountHolder(String accountHolderKey, AccountHolderType accountHolderType) {
		this.accountHolderKey = accountHolderKey;
		this.accountHolderType = accountHolderType;
	}
	
	/**
	 * @return the accountHolderKey
	 */
	public String getAccountHolderKey() {
		return accountHolderKey;
	}

	/**
	 * @param accountHolderKey the accountHolderKey to set
	 */
	public void setAccountHolderKey(String accountHolderKey) {
		this.accountHolderKey = accountHolderKey;
	}

	/**
	 * @return the accountHolderType
	 */
	public AccountHolderType getAccountHolderType() {
		return accountHolderType;
	}

	/**
	 * @param accountHolderType the accountHolderType to set
	 */
	public void setAccountHolderType(AccountHolderType accountHolderType) {
		this.accountHolderType = accountHolderType;
	}
}
