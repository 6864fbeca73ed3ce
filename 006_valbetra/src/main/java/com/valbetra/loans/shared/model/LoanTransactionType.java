/*
 * Lists the kinds of loan transaction and sorts them into groups. Each constant holds a FieldUsage
 * that its constructor sets. isActive, isReversal and isFinancial test a single constant.
 * getActiveValues and getFinancialTypes run those tests over values() in declaration order.
 * getReduceLoanTransactionType maps a repayment allocation element to its due-reduced type.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.FieldUsage;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.util.ArrayList;
import java.util.List;

public enum LoanTransactionType implements TransactionType {

	@Deprecated CREATION(FieldUsage.UNUSED), IMPORT, @Deprecated EDIT(FieldUsage.UNUSED), @Deprecated STATE_CHANGE(FieldUsage.UNUSED), DISBURSMENT, DISBURSMENT_ADJUSTMENT, WRITE_OFF, WRITE_OFF_ADJUSTMENT, REPAYMENT, FEE, FEE_CHARGED, FEES_DUE_REDUCED, FEE_ADJUSTMENT, PENALTY_APPLIED, PENALTY_ADJUSTMENT, PENALTIES_DUE_REDUCED, @Deprecated PAYMENT_RESCHEDULE(FieldUsage.UNUSED), REPAYMENT_ADJUSTMENT, @Deprecated INTEREST_ADJUSTMENT(FieldUsage.UNUSED), INTEREST_RATE_CHANGED, TAX_RATE_CHANGED, INTEREST_APPLIED, INTEREST_APPLIED_ADJUSTMENT, INTEREST_DUE_REDUCED, PENALTY_REDUCTION_ADJUSTMENT, FEE_REDUCTION_ADJUSTMENT, INTEREST_REDUCTION_ADJUSTMENT, DEFERRED_INTEREST_APPLIED, DEFERRED_INTEREST_APPLIED_ADJUSTMENT, DEFERRED_INTEREST_PAID, DEFERRED_INTEREST_PAID_ADJUSTMENT, @Deprecated LOCKED, INTEREST_LOCKED, FEE_LOCKED, PENALTY_LOCKED, @Deprecated UNLOCKED, INTEREST_UNLOCKED, FEE_UNLOCKED, PENALTY_UNLOCKED, TRANSFER, TRANSFER_ADJUSTMENT, FEE_CHARGE_AMORTIZATION_AMOUNT, FEE_CHARGE_AMORTIZATION_AMOUNT_ADJUSTMENT;

	private FieldUsage columnUsage;

	private LoanTransactionType( FieldUsage columnUsage ) {
		this.columnUsage = columnUsage;
	}

	/**
	 * The no-argument constructor covers every constant declared without parentheses.
	 */
	private LoanTransactionType() {
		this.columnUsage = FieldUsage.ACTIVE;
	}

	/**
	 * Get the active transaction types.
	 *
	 * @return the list of active transactions types
	 */
	public static List<LoanTransactionType> getActiveValues() {
		// A new list is built on each call, so callers can change it without touching the enum.
		List<LoanTransactionType> activeValues = new ArrayList<LoanTransactionType>();

		for( LoanTransactionType type : LoanTransactionType.values() ) {
			if( type.isActive() ) {
				activeValues.add( type );
			}
		}

		return activeValues;
	}

	/**
	 * Check if this transaction type is currently in use
	 *
	 * @return true if active, false otherwise
	 */
	public boolean isActive() {
		// Only the FieldUsage value decides the result.
		return( columnUsage == FieldUsage.ACTIVE );
	}

	@Override
	public boolean isReversal() {
		// Returns true for thirteen constants: every name ending in ADJUSTMENT except
		// INTEREST_ADJUSTMENT. A new adjustment constant returns false until it is added to this
		// list.
		switch( this ) {
			case PENALTY_ADJUSTMENT:
			case FEE_ADJUSTMENT:
			case REPAYMENT_ADJUSTMENT:
			case DISBURSMENT_ADJUSTMENT:
			case INTEREST_APPLIED_ADJUSTMENT:
			case FEE_REDUCTION_ADJUSTMENT:
			case PENALTY_REDUCTION_ADJUSTMENT:
			case WRITE_OFF_ADJUSTMENT:
			case INTEREST_REDUCTION_ADJUSTMENT:
			case DEFERRED_INTEREST_APPLIED_ADJUSTMENT:
			case DEFERRED_INTEREST_PAID_ADJUSTMENT:
			case TRANSFER_ADJUSTMENT:
			case FEE_CHARGE_AMORTIZATION_AMOUNT_ADJUSTMENT:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Whether this transaction type modifies the outstanding amounts and other limits  
	 * for an account.
	 *
	 * @return true if it will modify the account, false otherwise
	 */
	public boolean isFinancial() {
		// Only the eleven listed constants are financial. Adjustments, lock and unlock types, rate
		// changes and all deferred-interest types fall to the default and return false.
		switch( this ) {
		
			case DISBURSMENT:
			case FEE:
			case FEE_CHARGED:
			case INTEREST_APPLIED:
			case PENALTY_APPLIED:
			case REPAYMENT:
			case FEES_DUE_REDUCED:
			case PENALTIES_DUE_REDUCED:
			case INTEREST_DUE_REDUCED:
			case WRITE_OFF:
			case TRANSFER:
				return true;
				
			default:
				return false;
				
		}
	}
	
	/**
	 * Gets an array with all the financial types of loan transactions.
	 * 
	 * @return the array of the financial transaction types
	 */
	public static LoanTransactionType[] getFinancialTypes() {
		List<LoanTransactionType> types = new ArrayList<LoanTransactionType>();
		
		for( LoanTransactionType type : LoanTransactionType.values() ) {
			if( type.isFinancial() ) {
				types.add( type );
			}
		}
		
		// Filtering keeps declaration order, so the array starts DISBURSMENT, WRITE_OFF, REPAYMENT
		// and ends INTEREST_DUE_REDUCED, TRANSFER.
		return types.toArray( new LoanTransactionType[ types.size() ] );
	}

	@Override
	public ProductType getType() {
		return ProductType.LOAN;
	}

	public static LoanTransactionType getReduceLoanTransactionType( RepaymentAllocationElement repaymentAllocationElement ) {
		// INTEREST, FEE and PENALTY map to their due-reduced types. Any other element throws a
		// RuntimeException. A null argument throws NullPointerException when the switch reads it.
		switch( repaymentAllocationElement ) {
			case INTEREST:
				return INTEREST_DUE_REDUCED;
			case FEE:
				return FEES_DUE_REDUCED;
			case PENALTY:
				return PENALTIES_DUE_REDUCED;
			default:
				throw new RuntimeException( "Unknown repaymentAllocationElement" );
		}
	}
}
