package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

/**
 * Encapsulates necessary information for a borrower to receive a loan.
 * 
 */
public interface Loan
{
	/**
	 * LoanGroup implements this by summing over its member accounts.
	 */
	public String getEncodedKey();

	public LoanAccount.AccountState getState();

	public Money getTotalDue();

	public Money getTotalPaid();

	/*
	 * Returns the total loan balance
	 */
	public Money getBalance();

	public boolean isClosed();

	public boolean isActive();

	/**
	 * These three return boxed Boolean, while isClosed and isActive return primitives. Unboxing a
	 * null result would throw.
	 */
	public Boolean isInArrears();

	public Boolean isPendingApproval();

	public Boolean isApproved();

	public Money getTotalInterestBalance();

	public Money getInterestPaid();

	public Money getFeesDue();

	public Money getFeesPaid();

	public Money getPenaltyDue();

	public Money getPrincipalDue();

	public Money getInterestDue();

	public Money getPenaltyPaid();

	public Money getPrincipalPaid();

	// Money balance left to pay for this specific loan
	public Money getPrincipalBalance();

	// The principal balance for all loans for a cycle
	public Money getPrincipalBalanceOutstanding();

	// The interest balance for all loans for a cycle
	public Money getInterestBalanceOutstanding();

	// The fees balance for all loans for a cycle
	public Money getFeesBalanceOutstanding();

	// The penalty balance for all loans for a cycle
	public Money getPenaltyBalanceOutstanding();

	// The total balance for all loans for a cycle
	public Money getTotalBalanceOutstanding();

}
