/*
 * Lists the transaction types a loan account can record and sorts them into groups. Each constant
 * carries a column usage that decides whether it counts as active. Switch-based checks group the
 * constants into reversals, financial, fee, penalty, interest, disbursement and repayment kinds.
 * Static helpers filter values() through those checks, return the redraw types, and map a
 * repayment allocation element to its matching due-reduced type. Every constant reports the loan
 * product type and the account-transaction scope.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.FieldUsage;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The types of loan transactions
 */
public enum LoanTransactionType implements TransactionType
{
	IMPORT,
	DISBURSMENT,
	DISBURSMENT_ADJUSTMENT,
	WRITE_OFF,
	WRITE_OFF_ADJUSTMENT,
	REPAYMENT,
	PAYMENT_MADE,
	FEE,
	FEE_CHARGED,
	FEES_DUE_REDUCED,
	FEE_ADJUSTMENT,
	PENALTY_APPLIED,
	PENALTY_ADJUSTMENT,
	PENALTIES_DUE_REDUCED,
	REPAYMENT_ADJUSTMENT,
    PAYMENT_MADE_ADJUSTMENT,
	INTEREST_RATE_CHANGED,
	TAX_RATE_CHANGED,
	INTEREST_APPLIED,
	INTEREST_APPLIED_ADJUSTMENT,
	INTEREST_DUE_REDUCED,
	PENALTY_REDUCTION_ADJUSTMENT,
	FEE_REDUCTION_ADJUSTMENT,
	INTEREST_REDUCTION_ADJUSTMENT,
	DEFERRED_INTEREST_APPLIED,
	DEFERRED_INTEREST_APPLIED_ADJUSTMENT,
	DEFERRED_INTEREST_PAID,
	DEFERRED_INTEREST_PAID_ADJUSTMENT,

	/**
	 * The lock and unlock types are neither financial nor reversals; they are counted only by the
	 * fee, penalty and interest kind checks.
	 */
	INTEREST_LOCKED,
	FEE_LOCKED,
	PENALTY_LOCKED,
	INTEREST_UNLOCKED,
	FEE_UNLOCKED,
	PENALTY_UNLOCKED,

	REDRAW_TRANSFER,
	REDRAW_TRANSFER_ADJUSTMENT,

    TRANSFER,
    TRANSFER_ADJUSTMENT,
    BRANCH_CHANGED,
    TERMS_CHANGED,

    /**
     * Deprecated types, whose column usage is FieldUsage.UNUSED
     */
	@Deprecated
    CREATION(FieldUsage.UNUSED),
    @Deprecated
    EDIT(FieldUsage.UNUSED),
    @Deprecated
    STATE_CHANGE(FieldUsage.UNUSED),
    @Deprecated
    PAYMENT_RESCHEDULE(FieldUsage.UNUSED);

	/**
     * The column usage of the type; only types with FieldUsage.ACTIVE are active.
     */
    private FieldUsage columnUsage;

    /**
     * Constructor for types with a specific column usage.
     */
    private LoanTransactionType(FieldUsage columnUsage) {
        this.columnUsage = columnUsage;
    }

    /**
     * Default loan transaction type constructor.
     */
    private LoanTransactionType() {
        // Constants declared without an argument, which is each one before CREATION, use this
        // constructor and so are active.
        this.columnUsage = FieldUsage.ACTIVE;
    }

    /**
     * Returns all active values of this enumeration
     *
     * @return all active enumeration values
     */
    public static List<LoanTransactionType> getActiveValues() {
        // Walks values() in declaration order, so the list keeps that order; the four deprecated
        // constants are left out because their usage is UNUSED.
        List<LoanTransactionType> activeValues = new ArrayList<LoanTransactionType>();
        for (LoanTransactionType type : values()) {
            if (type.isActive()) {
                activeValues.add(type);
            }
        }
        return activeValues;
    }

    /**
     * Used to return whether the given loan transaction type is
     * active or not.
     *
     * @return boolean representing whether the given type is active or not
     */
    public boolean isActive() {
        return columnUsage == FieldUsage.ACTIVE;
    }

    /**
     * @return boolean indicating if the instance is a reversal
     */
	@Override
	public boolean isReversal() {
		// Every constant whose name ends in ADJUSTMENT returns true and no other does; for example
		// REPAYMENT_ADJUSTMENT is a reversal while REPAYMENT is not.
		switch (this) {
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
			case PAYMENT_MADE_ADJUSTMENT:
			case REDRAW_TRANSFER_ADJUSTMENT:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * @return boolean indicating if the instance is a financial transaction
	 */
	public boolean isFinancial() {
		// Adjustments, IMPORT, the deferred interest types, lock changes, rate, tax, terms and
		// branch changes, and REDRAW_TRANSFER fall to the default and are not financial.
		switch (this) {
			case DISBURSMENT:
			case FEE:
			case FEE_CHARGED:
			case INTEREST_APPLIED:
			case PENALTY_APPLIED:
			case REPAYMENT:
			case PAYMENT_MADE:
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
	 * Filters values() through isFinancial and copies the matches into an array sized to their
	 * count, so each call builds a new array of twelve types in declaration order.
	 */
	public static LoanTransactionType[] getFinancialTypes() {
	    List<LoanTransactionType> types = new ArrayList<LoanTransactionType>();
	    for (LoanTransactionType type : values()) {
	      if (type.isFinancial()) {
	          types.add(type);
	      }
	    }
	    return types.toArray(new LoanTransactionType[types.size()]);
	}
	
	/**
	 * Builds a fresh two-element array on each call, so a caller changing it does not affect later
	 * calls.
	 */
	public static LoanTransactionType[] getRedrawTypes() {
	    return new LoanTransactionType[] {
	        PAYMENT_MADE, REDRAW_TRANSFER
	    };
	}
	
	@Override
	public ProductType getType() {
		return ProductType.LOAN;
	}

  public static LoanTransactionType getReduceLoanTransactionType(RepaymentAllocationElement repaymentAllocationElement){
       // Maps each reducible allocation element to its due-reduced type, e.g. FEE gives
       // FEES_DUE_REDUCED; any other element throws a RuntimeException instead of returning null.
       switch (repaymentAllocationElement) {
       case INTEREST:
           return INTEREST_DUE_REDUCED;
       case FEE:
           return FEES_DUE_REDUCED;
       case PENALTY:
           return PENALTIES_DUE_REDUCED;
       default:
           throw new RuntimeException("Unknown repaymentAllocationElement");
       }
  }

	@Override
	public TransactionType.Scope getScope() {
		return TransactionType.Scope.ACCOUNT_TRANSACTION;
	}
	
	 public boolean isFeeType(){
		 switch(this){
		 case FEE_ADJUSTMENT:
		 case FEE_REDUCTION_ADJUSTMENT:
		 case FEE:
		 case FEE_CHARGED:
		 case FEES_DUE_REDUCED:
		 case FEE_LOCKED:
		 case FEE_UNLOCKED:
			 return true;
		 default:
		    return false;
		 }
	 }

	public boolean isPenaltyType(){
	  	 switch(this){
			case PENALTY_ADJUSTMENT:
			case PENALTY_REDUCTION_ADJUSTMENT:
			case PENALTY_APPLIED:
			case PENALTIES_DUE_REDUCED:
			case PENALTY_LOCKED:
			case PENALTY_UNLOCKED:
			 return true;
	  	 default:
	  		return false;
	  	 }
	 }
	

	/**
	 * Unlike the fee and penalty checks, this also counts INTEREST_RATE_CHANGED as an interest
	 * type.
	 */
	public boolean isInterestType(){
	  	 switch(this){
			case INTEREST_APPLIED_ADJUSTMENT:
			case INTEREST_REDUCTION_ADJUSTMENT:
			case INTEREST_APPLIED:
			case INTEREST_DUE_REDUCED:
			case INTEREST_LOCKED:
			case INTEREST_UNLOCKED:
			case INTEREST_RATE_CHANGED:
	  		 return true;
	  	 default:
	  		 return false;
	  	 }
	 }
	
	 public boolean isDisbursementType(){
		 switch(this){
			 case DISBURSMENT_ADJUSTMENT:
			 case DISBURSMENT:
				 return true;
		  default:
			  return false;
		 }
	 }

	  /**
	   * Counts only REPAYMENT and its adjustment; PAYMENT_MADE and PAYMENT_MADE_ADJUSTMENT are not
	   * repayment types here.
	   */
	  public boolean isRepaymentType(){
		  switch(this){
			  case REPAYMENT_ADJUSTMENT:
			  case REPAYMENT:
				  return true;
		  default:
			  return false;
		  }
	  }
}
