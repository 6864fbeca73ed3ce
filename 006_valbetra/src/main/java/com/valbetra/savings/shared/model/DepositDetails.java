/*
 * Carries the input for a deposit into a savings account: target account key, amount, optional
 * backdate, channel details and notes. It implements the generic financial-transaction setters by
 * forwarding each one to this class's own setters, so generic code and deposit-specific code write
 * the same fields.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.FinancialTransactionDetails;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;

/**
 * Holds the details for a savings account deposit action
 */
public class DepositDetails implements Serializable, FinancialTransactionDetails, HasAccountKey
{

	private static final long serialVersionUID = 314215877631984502L;

	private String accountKey;

	private Money amount;

	private TransactionDetails details;

	private String notes;

	private DateDTO backdate;

	public DepositDetails() {}

	/**
	 * Note the argument order: backdate comes before details and notes, unlike the field order.
	 */
	public DepositDetails(String accountKey, Money amount,
			DateDTO backdate, TransactionDetails details, String notes) {
		this.accountKey = accountKey;
		this.amount = amount;
		this.details = details;
		this.notes = notes;
		this.backdate = backdate;
	}

	@Override
	public void setAccountKey( String accountKey ) {
		this.accountKey = accountKey;
	}

	@Override
	public String getAccountKey() {
		return accountKey;
	}

	public void setAmount( Money amount )
	{
		this.amount = amount;
	}

	public Money getAmount()
	{
		return amount;
	}

	public void setDetails( TransactionDetails details ) {
		this.details = details;
	}

	public TransactionDetails getDetails() {
		return details;
	}

	public void setNotes( String notes ) {
		this.notes = notes;
	}

	public String getNotes() {
		return notes;
	}

	public void setBackdate( DateDTO backdate )
	{
		this.backdate = backdate;
	}

	public DateDTO getBackdate()
	{
		return backdate;
	}

	/**
	 * Generic transaction amount lands in the same field as setAmount, so either setter overwrites
	 * the other.
	 */
	@Override
	public void setTransactionAmount(Money amount)
	{
		setAmount(amount);
	}

	/**
	 * Transaction date from generic callers is stored as the backdate.
	 */
	@Override
	public void setTransactionDate(DateDTO dateDTO)
	{
		setBackdate(dateDTO);
	}

	/**
	 * Channel details from generic callers go through setDetails into the same field.
	 */
	@Override
	public void setTransctionDetails(TransactionDetails channelDetails)
	{
		setDetails(channelDetails);
	}

}
