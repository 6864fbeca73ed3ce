package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Constants may be stored by name or position, so renaming or reordering them can break persisted
 * data.
 */
public enum SavingsTransactionType implements TransactionType
{
	@Deprecated
	CREATION(FieldUsage.UNUSED),	/** Initial activity when an account is created */
	IMPORT,    					/** An account was created using migration data*/
	@Deprecated
	EDIT(FieldUsage.UNUSED),						/** Account fields were modified */
	@Deprecated
	STATE_CHANGE(FieldUsage.UNUSED), 				/** Account state was changed */
	WRITE_OFF,
	WRITE_OFF_ADJUSTMENT, // Adjustment for a Write Off Transaction
	DEPOSIT,    					/** A deposit into the account done by a customer */
	ADJUSTMENT,    					/** An adjustment for a deposit */
	WITHDRAWAL,    					/** A withdrawal from the account done by a customer */
	WITHDRAWAL_ADJUSTMENT,          /** An adjustment for a withdrawal */
	TRANSFER,						/** A transfer between two savings accounts */
	TRANSFER_ADJUSTMENT,			/** An adjustment for a savings transfer */
	FEE_APPLIED,					/** A fee was applied to the account */
	FEE_ADJUSTED,					/** An adjustment for a fee applied to the account */
	FEES_DUE_REDUCED,				/** A reduction of the amount due for a given fee */
	INTEREST_APPLIED,				/** The regular interest applied */
	@Deprecated BEGIN_MATURITY_PERIOD(FieldUsage.UNUSED),  // Indicates the beginning of a fixed maturity period
	@Deprecated UNDO_BEGIN_MATURITY_PERIOD(FieldUsage.UNUSED), // Undo of begin interest maturity period
	FEE_REDUCTION_ADJUSTMENT,        // Adjustment of a transaction that reduced a fee amount
	WITHHOLDING_TAX, 				// Represents a tax deduction from an interest payment
	OVERDRAFT_INTEREST_RATE_CHANGED
	;

	private FieldUsage columnUsage;

	/**
	 *
	 * @return the types that are not reversal
	 */
	public static List<SavingsTransactionType> getNonReversalTypes()
	{
	    List<SavingsTransactionType> result = new ArrayList<SavingsTransactionType>();
	    for (SavingsTransactionType type : values())
	    {
	        if (!type.isReversal())
	        {
	            result.add(type);
	        }
	    }
	    return result;
	}

    /**
     * Types of transactions that change the account balance
     */
    public static SavingsTransactionType[] getBalanceChangingTypes()
    {
        return new SavingsTransactionType[]
                { DEPOSIT, WITHDRAWAL, FEE_APPLIED, INTEREST_APPLIED, TRANSFER,
                        FEES_DUE_REDUCED, WITHHOLDING_TAX };
    }

    public static SavingsTransactionType[] getActivationTransactionTypes()
    {
        return new SavingsTransactionType[]
                { DEPOSIT, WITHDRAWAL };
    }

	/**
	 * Adjustment types are the reversals; getNonReversalTypes filters on this, so a new adjustment
	 * type must be added here too.
	 */
	@Override
	public boolean isReversal()
	{
		switch(this)
		{
			case ADJUSTMENT:
			case WITHDRAWAL_ADJUSTMENT:
			case FEE_ADJUSTED:
			case TRANSFER_ADJUSTMENT:
			case FEE_REDUCTION_ADJUSTMENT:
			case WRITE_OFF_ADJUSTMENT:
				return true;
			default:
				return false;
		}
	}

	// Return true if type of transaction can be later reversed
	// An adjustment is a type of reverse transaction, so no adjustment are reversible
	public boolean isReversible()
	{
		switch(this)
		{
			case WITHDRAWAL: case DEPOSIT:
			case FEE_APPLIED: case FEES_DUE_REDUCED:
			case TRANSFER:
			case WRITE_OFF:
			return true;

			default:
				return false;
		}
	}

	/**
	 * Deprecated types are marked UNUSED through this constructor; all others default to ACTIVE
	 * and appear in getActiveValues.
	 */
	private SavingsTransactionType(FieldUsage columnUsage)
	{
		this.columnUsage = columnUsage;
	}

	private SavingsTransactionType()
	{
		this.columnUsage = FieldUsage.ACTIVE;
	}

	public static List<SavingsTransactionType> getActiveValues()
	{
		List<SavingsTransactionType> activeValues = new ArrayList<SavingsTransactionType>();
		for(SavingsTransactionType type : SavingsTransactionType.values())
		{
			if(type.isActive())
			{
				activeValues.add(type);
			}
		}

		return activeValues;
	}

	public boolean isActive()
	{
		return columnUsage == FieldUsage.ACTIVE;
	}

	@Override
	public ProductType getType()
	{
		return ProductType.SAVINGS;
	}
}
