package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;

/**
 * Plain mutable holder for one deposit request; every field may be null and nothing is checked
 * here, so callers must validate before use.
 */
public class DepositDetails implements Serializable, HasAccountKey
{
	/** For serialization */
	private static final long serialVersionUID = 314215877631984502L;
	
	private String          accountKey;
	private Money           amount;
	private TransactionDetails     details;
	private String          notes;
	/**
	 * Optional; null means the deposit is not backdated.
	 */
	private DateDTO backdate;

	/**
	 * No-argument constructor leaves every field null; kept so the object can be created empty and
	 * filled through setters during serialization.
	 */
	public DepositDetails()
    {
    	super();
    }

	/**
	 * Constructor. Takes arguments for each of the attributes.
	 */
	public DepositDetails(String _accountKey, Money _amount, DateDTO backdate, TransactionDetails _details, String _notes)
    {
	    super();
		this.accountKey = _accountKey;
	    this.amount = _amount;
	    this.details = _details;
	    this.notes = _notes;
	    this.backdate = backdate;
    }


	public void setAccountKey(String _accountKey)
	{
		this.accountKey = _accountKey;
	}

	/**
	 * Exposes the account key through HasAccountKey, letting validators written against that
	 * interface read it without knowing this class.
	 */
	@Override
	public String getAccountKey()
	{
		return accountKey;
	}

	/**
	 * Sets the amount to be deposited
	 *
	 * @param _amount the amount to be deposited
	 */
	public void setAmount(Money _amount)
	{
	    this.amount = _amount;
	}

	/**
	 * Returns the amount to be deposited.
	 *
	 * @return amount to be deposited.
	 */
	public Money getAmount()
	{
		return amount;
	}


	
	/**
	 * Sets the details of the transaction.
	 *
	 * @param _details the details of the transaction
	 */
	public void setDetails(TransactionDetails _details)
    {
	    this.details = _details;
    }
	
	/**
	 * Returns the transaction details.
	 *
	 * @return the transaction details.
	 */
	public TransactionDetails getDetails()
	{
		return details;
	}

	/**
	 * Sets the notes to be associated with the transaction
	 *
	 * @param _notes the transaction notes
	 */
	public void setNotes(String _notes)
	{
	    this.notes = _notes;
	}
	
	/**
	 * Returns the notes to be associated with the transaction.
	 * @return String holding the notes to be associated with the transaction.
	 */
	public String getNotes()
	{
		return notes;
	}

	public void setBackdate(DateDTO backdate) {
		this.backdate = backdate;
	}

	public DateDTO getBackdate() {
		return backdate;
	}
}
