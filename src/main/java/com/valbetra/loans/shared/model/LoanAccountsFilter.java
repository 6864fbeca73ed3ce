/*
 * Holds the search criteria for loan accounts on top of the branch, user and centre assignment
 * criteria handled by AssignmentsFilter. Each criterion is a field with a getter and a setter and
 * starts null. Minimum and maximum pairs give bounds for the loan balance, the created, approved
 * and closed dates, and arrears days. The sort order starts at LATEST_ACTIVITY, the only value
 * SortOrder has.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

public class LoanAccountsFilter extends AssignmentsFilter
{
	private static final long serialVersionUID = 982812401355026434L;

	
	/**
	 * This AccountState comes from the accounts package, not the nested LoanAccount.AccountState
	 * used elsewhere in this package.
	 */
	private AccountState accountState = null;
	private String loanProductKey = null;
	private Money minimumLoanBalance = null;
	private Money maximumLoanBalance = null;
	private DateDTO minimumCreatedDate = null;
	private DateDTO maximumCreatedDate = null;
	private DateDTO minimumApprovedDate = null;
	private DateDTO maximumApprovedDate = null;
	private DateDTO minimumClosedDate = null;
	private DateDTO maximumClosedDate = null;
	/**
	 * A boxed Integer, so the bound can be left null, which is distinct from zero.
	 */
	private Integer minimumArrearsDays = null;
	private Integer maximumArrearsDays = null;
	
	//sort order - default is by latest activity
	public enum SortOrder { LATEST_ACTIVITY };
	/**
	 * setSortOrder accepts any value, null included, and that value replaces this starting value.
	 */
	private SortOrder sortOrder = SortOrder.LATEST_ACTIVITY;
	
	
	public LoanAccountsFilter() 
	{
		// Passes the three assignment key names to AssignmentsFilter in branch, user and centre
		// order.
		super("assignedBranchKey", "assignedUserKey", "assignedCentreKey");
	}
	
	public AccountState getAccountState() 
	{
		return accountState;
	}
	
	public void setAccountState(AccountState accountState) 
	{
		this.accountState = accountState;
	}
		
	public String getLoanProductKey() 
	{
		return loanProductKey;
	}
	
	public void setLoanProductKey(String loanProductKey) 
	{
		this.loanProductKey = loanProductKey;
	}
	
	public Money getMinimumLoanBalance() 
	{
		return minimumLoanBalance;
	}
	
	public void setMinimumLoanBalance(Money minimumLoanBalance) 
	{
		this.minimumLoanBalance = minimumLoanBalance;
	}
	
	public Money getMaximumLoanBalance() 
	{
		return maximumLoanBalance;
	}
	
	public void setMaximumLoanBalance(Money maximumLoanBalance) 
	{
		this.maximumLoanBalance = maximumLoanBalance;
	}
	
	public DateDTO getMinimumCreatedDate() 
	{
		return minimumCreatedDate;
	}
	
	public void setMinimumCreatedDate(DateDTO minimumCreatedDate) 
	{
		this.minimumCreatedDate = minimumCreatedDate;
	}
	
	public DateDTO getMaximumCreatedDate() 
	{
		return maximumCreatedDate;
	}
	
	public void setMaximumCreatedDate(DateDTO maximumCreatedDate) 
	{
		this.maximumCreatedDate = maximumCreatedDate;
	}

	public DateDTO getMinimumApprovedDate() 
	{
		return minimumApprovedDate;
	}
	
	public void setMinimumApprovedDate(DateDTO minimumApprovedDate) 
	{
		this.minimumApprovedDate = minimumApprovedDate;
	}
	
	public DateDTO getMaximumApprovedDate() 
	{
		return maximumApprovedDate;
	}
	
	public void setMaximumApprovedDate(DateDTO maximumApprovedDate) 
	{
		this.maximumApprovedDate = maximumApprovedDate;
	}
	
	public DateDTO getMinimumClosedDate() 
	{
		return minimumClosedDate;
	}
	
	public void setMinimumClosedDate(DateDTO minimumClosedDate) 
	{
		this.minimumClosedDate = minimumClosedDate;
	}

	public DateDTO getMaximumClosedDate() 
	{
		return maximumClosedDate;
	}
	
	public void setMaximumClosedDate(DateDTO maximumClosedDate) 
	{
		this.maximumClosedDate = maximumClosedDate;
	}
	
	public Integer getMinimumArrearsDays() 
	{
		return minimumArrearsDays;
	}
	
	public void setMinimumArrearsDays(Integer minimumArrearsDays) 
	{
		this.minimumArrearsDays = minimumArrearsDays;
	}

	public Integer getMaximumArrearsDays() 
	{
		return maximumArrearsDays;
	}
	
	public void setMaximumArrearsDays(Integer maximumArrearsDays) 
	{
		this.maximumArrearsDays = maximumArrearsDays;
	}
	
	public SortOrder getSortOrder() 
	{
		return sortOrder;
	}
	
	public void setSortOrder(SortOrder sortOrder) 
	{
		this.sortOrder = sortOrder;
	}
	
	
}
