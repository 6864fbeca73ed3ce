package com.valbetra.accounts.server.model;

/**
 * Allows to identify the account on which is being operated.
 * 
 */
public class AccountIdentifier {

	/**
	 * DEPOSIT is the only account type, so every identifier built through the factory below
	 * carries this value.
	 */
	public static enum AccountType {
		DEPOSIT,
	}

	private String encodedKey;
	private AccountType type;

	/**
	 * Neither argument is checked, so a null type or key is stored as given and returned by the
	 * getters.
	 */
	public AccountIdentifier(AccountType type, String encodedKey) {
		this.encodedKey = encodedKey;
		this.type = type;
	}

	/**
	 * Shorthand for an identifier of type DEPOSIT holding the given encoded key.
	 */
	public static AccountIdentifier newDepositIdentifier(String key) {
		return new AccountIdentifier(AccountType.DEPOSIT, key);
	}

	/**
	 * @return the encodedKey
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * @param encodedKey the encodedKey to set
	 */
	public void setEncodedKey(String encodedKey) {
		this.encodedKey = encodedKey;
	}

	/**
	 * @return the type
	 */
	public AccountType getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(AccountType type) {
		this.type = type;
	}

}
