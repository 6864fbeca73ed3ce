package com.valbetra.savings.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;

import java.io.Serializable;

/**
 * Savings account filter
 */
public class SavingsAccountsFilter extends AssignmentsFilter implements Serializable
{

	private static final long	serialVersionUID	= 2760191762217193818L;

	/** The enum that defines the possible sort orders **/
	public enum SortOrder
	{
		LATEST_ACTIVITY
	}

	/** The sort order based on a specific sorting criteria **/
	private SortOrder	sortOrder	= SortOrder.LATEST_ACTIVITY;

	/** The account state used for filtering */
	private SavingsAccount.AccountState	accountState	= null;

	/** The encoded key of the currently choosed product to filter with */
	private String			savingsProductKey	= null;	

	/**
	 * Passes to the parent filter the property names that branch, user and centre assignments are
	 * matched on, so these must stay the field names used on savings accounts.
	 */
	public SavingsAccountsFilter() {
		super("assignedBranchKey", "assignedUserKey", "assignedCentreKey");
	}

	/**
	 * Sets the sort order
	 */
	public void setSortOrder(SortOrder sortOrder)
	{
		this.sortOrder = sortOrder;
	}
	/**
	 * @return the sortOrder
	 */
	public SortOrder getSortOrder()
	{
		return sortOrder;
	}

	/**
	 * Sets the account state to filter by
	 */
	public void setAccountState(SavingsAccount.AccountState accountState)
	{
	    this.accountState = accountState;
	}	
	
	/**
	 * Returns the account state
	 */
	public SavingsAccount.AccountState getAccountState()
	{	    
	    return accountState;
	}
	/**
	 * Sets the product key to filter by
	 */
	public void setSavingsProductKey(String savingsProductKey) {
        this.savingsProductKey = savingsProductKey;
    }
	
	/**
	 * @return the savingsProductKey
	 */
	public String getSavingsProductKey() {
        return savingsProductKey;
    }
}
