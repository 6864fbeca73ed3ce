package com.valbetra.loans.shared.model;

/**
 * Options available for loan account terminal settlement
 * 
 */
public enum SettlementOptions {

	/**
	 * whenever possible regardless of what due installments could be deemed to be (if this type of settlement was chosen) 
	 */
	FULL_DUE_AMOUNTS,
	
	/**
	 * if the due installments exist then only those amounts that are due for the next installment can be settled
	 * and the interest accordingly (if no installments can be deemed to be no settlement can take place)
	 */
	PARTIAL_DUE_AMOUNTS;
	
}
