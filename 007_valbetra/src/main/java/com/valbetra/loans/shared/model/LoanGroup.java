/*
 * Stores a named set of loan accounts linked to a client group, and presents that set as one Loan
 * by combining the accounts in its list. Each money getter starts from Money.zero() and adds the
 * matching figure of every account, so a null or empty list gives zero. Only getPrincipalBalance
 * leaves closed accounts out. The flag methods scan the same list, and getState combines the
 * active, arrears, closed and written-off checks into one AccountState. touch fixes the creation
 * date on its first call and moves the modification date on every call.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * LoanGroup is about grouping all the loan accounts under one name
 * 
 */
@PersistenceCapable(detachable="true")
public class LoanGroup implements Serializable, Loan
{

	private static final long serialVersionUID = 7104337211353575426L;

	/**
	 * JDO generates the key as a UUID hex string, which fits the 32-character column.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType="VARCHAR", length=32)
	private String encodedKey;

	/**
	 * The group is loaded together with the object, and persisting a LoanGroup whose group is null
	 * makes JDO throw instead of storing a null.
	 */
	@Persistent(nullValue = NullValue.EXCEPTION, defaultFetchGroup = "true")
	private Group group = null;

	/**
	 * Name of the current LoanCycle
	 */
	@Persistent
	private String name;


	/**
	 * The collection of accounts that are part of this LoanCycle
	 */
	@Persistent(nullValue = NullValue.EXCEPTION, defaultFetchGroup = "true", mappedBy = "loanGroup")
	private List<LoanAccount> accounts = null;

	/**
	 * When this loan group was created
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	/**
	 * When this loan group was last modified
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;


	/**
	 * Notes are stored as long text and loaded in the default fetch group, so they are present
	 * whenever the object is fetched.
	 */
	@Persistent(defaultFetchGroup="true")
	@Column(jdbcType="LONGVARCHAR")
	private String notes;


	public LoanGroup()
	{
		//nothing to initialize
	}

	/**
	 * Sets the creation date (if not yet set) and the last modified date to
	 * the given value
	 */
	public void touch(Date date)
	{
		// Only the first call sets the creation date, and later calls leave it alone whatever date
		// they pass. Example: touch(d1) then touch(d2) leaves creation at d1 and last modified at
		// d2.
		if (creationDate == null)
		{
			creationDate = date;
		}
		lastModifiedDate = date;
	}

	/**
	 * @return the encodedKey
	 */
	public String getEncodedKey()
	{
		return encodedKey;
	}

	public Group getGroup()
	{
		return group;
	}

	public void setGroup(Group group)
	{
		this.group = group;
	}

	public List<LoanAccount> getAccounts()
	{
		return accounts;
	}

	public void setAccounts(List<LoanAccount> accounts) {
		this.accounts = accounts;
	}

	public Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}

	public void setNotes(String notes) 
	{
		this.notes = notes;	
	}
   
	public String getNotes() 
	{ 
		return notes;	
	}
	
	public Date getCreationDate() 
	{ 
		return creationDate;	
	}

	public LoanAccount.AccountState getState()
	{
		// The checks run in order. If any account is active, the result is ACTIVE_IN_ARREARS when
		// any account is in arrears, and ACTIVE otherwise. If none is active and all are closed,
		// CLOSED_WRITTEN_OFF takes priority over the first account's state. Otherwise the first
		// account's state is returned. Example: a closed account followed by a written-off one
		// gives CLOSED_WRITTEN_OFF.
		LoanAccount.AccountState state = LoanAccount.AccountState.ACTIVE;

		// active
		if(hasActiveAccounts()) {
			// active in arrears
			if(hasAccountsInArrears())
			{
				state = LoanAccount.AccountState.ACTIVE_IN_ARREARS;
			}
		}
		// closed
		else {
			// A null or empty list counts as all closed, and then the default state is kept.
			if(allAccountsAreClosed()) {
				//closed written off
				if(hasWrittenOffAccounts())
					state = LoanAccount.AccountState.CLOSED_WRITTEN_OFF;
				// closed
				else if (accounts != null && !accounts.isEmpty())
					state = accounts.get(0).getAccountState();
			}
			// anything else
			else
			{
				// This branch runs only when not every account is closed. allAccountsAreClosed
				// reports that only for a non-empty list, so get(0) has an element here. The
				// states of the other accounts are ignored.
				state = accounts.get(0).getAccountState();
			}
		}


		return state;
	}

	/**
	 * Returns at the first account in state CLOSED_WRITTEN_OFF, and returns false for a null or
	 * empty list.
	 */
	public Boolean hasWrittenOffAccounts()
	{
		if((accounts != null) && (accounts.size() > 0))
			for (LoanAccount account : accounts)
				if (account.getAccountState() == LoanAccount.AccountState.CLOSED_WRITTEN_OFF)
					return true;

		return false;
	}

	/**
	 * True when at least one account is closed, and false for a null or empty list, so it is not
	 * the opposite of allAccountsAreClosed.
	 */
	public boolean hasClosedAccounts()
	{
		if (accounts != null && accounts.size() > 0)
		{
			for (LoanAccount account : accounts)
			{
				if(account.isClosed())
					return true;
			}
		}

		return false;
	}

	/**
	 * Returns true for a null or empty list because no account contradicts it, and getState
	 * depends on that to take its closed branch.
	 */
	public boolean allAccountsAreClosed()
	{
		if (accounts != null && accounts.size() > 0)
		{
			for (LoanAccount account : accounts)
			{
				if(!account.isClosed())
					return false;
			}
		}

		return true;
	}

	public boolean hasActiveAccounts()
	{
		if (accounts != null && accounts.size() > 0)
		{
			for (LoanAccount account : accounts)
			{
				if(account.isActive())
					return true;
			}
		}
		return false;
	}

	public boolean isClosed()
	{
    // Starts at true and ANDs in every account without stopping early, so an empty list counts as
    // closed. The loop has no null check, so a null list throws NullPointerException.
    boolean isClosed = true;

		for (LoanAccount account : accounts)
		{
      isClosed &= account.isClosed();		  
		}
		
		return isClosed;
	}
	
	public boolean isActive()
	{
		// ORs every account's flag, so one active account is enough. An empty list gives false and
		// a null list throws NullPointerException.
		Boolean isActive = false;

		for (LoanAccount account : accounts)
		{
			isActive |= account.isActive();		  
		}
		
		return isActive;	
	}

	public Money getPrincipalBalance()
	{
		// The result of add is assigned back on each pass, so the total is built from the returned
		// values.
		Money principalDue = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				// Closed accounts are left out here, unlike in every other sum in this class, so
				// any principal still recorded on them is not counted.
				if(account.isClosed()) 
					continue;

				principalDue = principalDue.add(account.getPrincipalBalance());
			}
		}
		return principalDue;
	}

	public Money getPrincipalPaid()
	{
		Money principalPaid = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				principalPaid = principalPaid.add(account.getPrincipalPaid());
			}
		}
		return principalPaid;
	}

	public boolean hasAccountsInArrears()
	{
		// Unlike isInArrears, this returns false for a null list instead of throwing.
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				if(account.isInArrears())
					return true;
			}
		}

		return false;
	}

	/**
	 * Like the other sums apart from getPrincipalBalance, this includes closed accounts.
	 */
	public Money getTotalInterestBalance()
	{
		Money interestDue = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				interestDue = interestDue.add(account.getTotalInterestBalance());
			}
		}
		return interestDue;
	}

	public Money getInterestPaid()
	{
		Money interestPaid = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				interestPaid = interestPaid.add(account.getInterestPaid());
			}
		}
		return interestPaid;
	}

	public Money getFeesDue()
	{
		Money feesDue = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				feesDue = feesDue.add(account.getFeesDue());
			}
		}
		return feesDue;
	}

	public Money getPrincipalDue()
	{
		Money principalDue = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				principalDue = principalDue.add(account.getPrincipalDue());
			}
		}
		return principalDue;
	}

	public Money getInterestDue()
	{
		Money interestDue = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				interestDue = interestDue.add(account.getInterestDue());
			}
		}
		return interestDue;
	}

	public Money getFeesPaid()
	{
		Money interestPaid = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				interestPaid = interestPaid.add(account.getFeesPaid());
			}
		}
		return interestPaid;
	}

	public Money getPenaltyDue()
	{
		Money penaltyDue = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				penaltyDue = penaltyDue.add(account.getPenaltyDue());
			}
		}
		return penaltyDue;
	}

	public Money getPenaltyPaid()
	{
		Money penaltyPaid = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				penaltyPaid = penaltyPaid.add(account.getPenaltyPaid());
			}
		}
		return penaltyPaid;
	}

	public Money getTotalDue()
	{
		Money totalDue = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				totalDue = totalDue.add(account.getTotalDue());
			}
		}
		return totalDue;
	}

	public Money getTotalPaid()
	{
		Money totalPaid = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				totalPaid = totalPaid.add(account.getTotalPaid());
			}
		}
		return totalPaid;
	}

	/**
	 * The group balance is the sum of each account's getTotalBalance, closed accounts included.
	 */
	public Money getBalance()
	{
		Money totalBalance = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				totalBalance = totalBalance.add(account.getTotalBalance());
			}
		}
		return totalBalance;
	}

	public List<String> getAccountHolderKeys() {
		// Produces one key per account in list order. Accounts that share a holder give repeated
		// keys, and a null list gives an empty list rather than null.
		List<String> keys = new ArrayList<String>();
		if(accounts != null) {
			for(LoanAccount account: accounts) {
				keys.add(account.getAccountHolderKey());
			}
		}

		return keys;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public String getName() 
	{ 
		return name;	
	}
	
	/**
	 * Return the outstanding balance for the parent loan cycle
	 * 
	 * @return principal balance
	 */
	public Money getPrincipalBalanceOutstanding()
	{
		// Unlike getPrincipalBalance, this adds every account, closed ones included.
		Money principalBalance = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				principalBalance = principalBalance.add(account.getPrincipalBalanceOutstanding());
			}
		}
		return principalBalance;
	}
	
	/**
	 * Return the outstanding interest for the parent loan cycle
	 * 
	 * @return interest remaining to be repaid
	 */
	public Money getInterestBalanceOutstanding()
	{
		Money interestBalance = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				interestBalance = interestBalance.add(account.getInterestBalanceOutstanding());
			}
		}
		return interestBalance;
	}

	/**
	 * Return the outstanding fees for the parent loan cycle
	 * 
	 * @return fees remaining to be repaid
	 */
	public Money getFeesBalanceOutstanding()
	{
		Money feesBalance = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				feesBalance = feesBalance.add(account.getFeesBalanceOutstanding());
			}
		}
		return feesBalance;
	}

	/**
	 * Return the outstanding penalty for the parent loan cycle
	 * 
	 * @return penalty remaining to be repaid
	 */
	public Money getPenaltyBalanceOutstanding()
	{
		Money penaltyBalance = Money.zero();
		if (accounts != null)
		{
			for (LoanAccount account : accounts)
			{
				penaltyBalance = penaltyBalance.add(account.getPenaltyBalanceOutstanding());
			}
		}
		return penaltyBalance;
	}

  /**
   * Return the total outstanding balance for all loan accounts in the cycle
   * 
   * @return total balance remaining to be repaid
   */
	public Money getTotalBalanceOutstanding()
	{
		Money totalBalance = Money.zero();
		if (accounts != null) {
			for (LoanAccount account : accounts) {
				totalBalance = totalBalance.add(account.getTotalBalanceOutstanding());
			}
		}
		return totalBalance;
	}

	public Boolean isInArrears()
	{
		// Uses the same OR scan as isActive, boxed in a Boolean. It never returns null, but it
		// throws on a null list.
		Boolean isInArrears = false;

		for (LoanAccount account : accounts)
		{
			isInArrears |= account.isInArrears();
		}

		return isInArrears;	
	}

	public Boolean isPendingApproval()
	{
		// True when any account's state is PENDING_APPROVAL, compared by enum identity. A null
		// list throws.
		Boolean isPendingApproval = false;

		for (LoanAccount account : accounts)
		{
			isPendingApproval |= (account.getAccountState() == LoanAccount.AccountState.PENDING_APPROVAL);
		}

		return isPendingApproval;	
	}

	public Boolean isApproved()
	{
		// True when any account's state is APPROVED, even if the other accounts are in other
		// states.
		Boolean isApproved = false;

		for (LoanAccount account : accounts)
		{
			isApproved |= (account.getAccountState() == LoanAccount.AccountState.APPROVED);
		}

		return isApproved;	
	}

	public boolean hasPositiveBalance() {
		// Returns at the first open account with a positive balance. Closed accounts never count,
		// and a null list gives false.
		if(accounts != null) {
			for(LoanAccount account: accounts) {
				if((!account.isClosed()) && account.hasPositiveBalance())
					return true;
			}
		}
		return false;
	}
}
