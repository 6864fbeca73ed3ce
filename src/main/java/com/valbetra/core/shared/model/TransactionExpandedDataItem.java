/*
 * Pairs one transaction's data item with the data items of its reversals, as a serializable holder
 * with plain getters and setters.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounting.shared.column.TransactionDataItem;

import java.io.Serializable;
import java.util.List;

/**
 * Stores plain transaction attributes along with their reversals
 * 
 */
public class TransactionExpandedDataItem implements Serializable {

	private static final long serialVersionUID = 8701058783304538480L;
	private TransactionDataItem transactionDataItem;
	/**
	 * Null until it is set; the setter stores the caller's list reference itself, so later changes
	 * made by the caller show through the getter.
	 */
	private List<TransactionDataItem> reversalDataItems;
	
	public TransactionDataItem getTransactionDataItem() {
		return transactionDataItem;
	}
	public void setTransactionDataItem(TransactionDataItem transactionDataItem) {
		this.transactionDataItem = transactionDataItem;
	}
	public List<TransactionDataItem> getReversalDataItems() {
		return reversalDataItems;
	}
	public void setReversalDataItems(List<TransactionDataItem> reversalDataItems) {
		this.reversalDataItems = reversalDataItems;
	}
	
	
}
