package com.valbetra.core.shared.model;

/**
 * 
 * The method used to calculate penalties on late installments
 * 
 */
public enum LoanPenaltyCalculationMethod {
	/** No penalties are applied */
	NONE,
	/** Penalty is applied on the due balance only */
	OVERDUE_BALANCE,
	/** Penalty is applied on the due balance and due interest */
	OVERDUE_BALANCE_AND_INTEREST
}
