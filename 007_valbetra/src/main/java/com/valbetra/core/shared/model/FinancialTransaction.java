package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;

import java.util.Date;

/**
 * Read-only view over transaction types. It declares only getters, so nothing can change a
 * transaction through it. Encoded key and transaction id are separate identifiers. getBranchKey
 * may return null.
 */
public interface FinancialTransaction {
	/**
	 * @return the encoded key of the transaction
	 */
	public String getEncodedKey();

	/**
	 * @return the id of the transaction
	 */
	public Long getTransactionId();

	/**
	 * @return the date of the transaction
	 */
	public Date getTransactionDate();

	/**
	 * @return the date of when the transaction was recorded in the system
	 */
	public Date getEntryDate();

	/**
	 * @return balance after transaction
	 */
	public Money getBalance();

	/**
	 * @return amount of the transaction
	 */
	public Money getAmount();

	/**
	 * @return user who posted the transaction
	 */
	public String getUserKey();

	/**
	 * @return branch for transaction, used to determine TX visibility restrictions.
	 * null if branch not known.
	 */
	public String getBranchKey();

	/**
	 * @return Comments / Notes on the transaction (if any)
	 */
	public String getComment();

	/**
	 * @return The details of this transaction
	 */
	public TransactionDetails getDetails();

	/**
	 * The encoded key of the parent account
	 */
	public String getParentAccountKey();
}
