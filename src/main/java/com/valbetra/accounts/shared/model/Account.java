package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.util.Date;

/**
 * An account
 */
public interface Account {

	/** the types of accounts that can be created */
	public static enum Type {
		LOAN, SAVINGS;
		
		/**
		 * Anything other than LOAN maps to SAVINGS, so a new base type would need its own branch
		 * here.
		 */
		public ProductType getProductType() {
			return this == LOAN ? ProductType.LOAN : ProductType.SAVINGS;
		}
	}

	/** Whether this account is associated to a client or a group */
	AccountHolderType getAccountHolderType();

	/**
	 * The key of the account holder the account is tied to.
	 */
	String getAccountHolderKey();

	/**
	 * Retrieves the {@link AccountHolder} that the account is linked to, 
	 * either <code>Client</code> or <code>Group</code>.
	 * 
	 * @return the linked account holder - client or group
	 */
	AccountHolder getAccountHolder();

	public String getId();
	
	public String getNotes();
	
	public String getName();
	
	public Date getCreationDate();
	
	public Money getBalance();
	
	public String getAssignedBranchKey();
	
	public String getAssignedUserKey();
	
	public boolean isDormant();
	
	public String getEncodedKey();

	public String getProductTypeKey();
	
	public Type getBaseType();
	
	public boolean isActive();

    public boolean isClosed();
	
	public AccountState getAccountState();
	
	/**
	 * Which values may serve as a sub-state, per product type, is set in AccountState.
	 */
	public AccountState getAccountSubState();

	public void setClientAccountHolderKey(String clientKey);

	public void setGroupAccountHolderKey(String groupKey);

	public ProductType getProductType();

	public String getCurrencyCode();

}
