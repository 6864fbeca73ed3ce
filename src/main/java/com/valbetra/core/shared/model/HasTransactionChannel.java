package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.TransactionChannel;

/**
 * Used for the object that can allow the user to set the channel of the transaction.
 */
public interface HasTransactionChannel {
	/**
	 * Read-only here; this interface gives no setter for the channel.
	 */
	public TransactionChannel getTransactionChannel();
}
