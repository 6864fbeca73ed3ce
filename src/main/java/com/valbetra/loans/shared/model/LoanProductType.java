package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.ProductCategory;

/**
 * The types of loan products
 */
public enum LoanProductType implements ProductCategory
{
    /**
     * Fixed term loan, where custom interest rate may be specified
     */
    FIXED_TERM_LOAN,
    /**
     * Dynamic term loan, where final amount is automatically calculated based
     * on disbursed amount and flat interest rate
     */
    DYNAMIC_TERM_LOAN,
    /**
     * Interest free loan, where there is no interest applied
     */
    INTEREST_FREE_LOAN,
    /**
     * Interest is charged to the loan from execution of each tranche
     */
    TRANCHED_LOAN,
    /**
     * This loan has the capability to define total balance / total periodic payment
     * Amount is disbursed or part-paid from different accounts.
     */
    REVOLVING_CREDIT,
    /**
     * An offset loan capable of applying offset any calculated interest based on the average balance of 
     * accounts linked to the offset.
     */
    OFFSET_LOAN;

    /**
     * Method responsible for providing the value to the is[ProductType] property.
     * 
     * @return a boolean denoting if the corresponding object has a loan product type of [ProductType]
     */
    public boolean isFixedTermLoan() {
        return this == FIXED_TERM_LOAN;
    }

    /**
     * Method responsible for providing the value to the is[ProductType] property.
     * 
     * @return a boolean denoting if the corresponding object has a loan product type of [ProductType]
     */
    public boolean isDynamicTermLoan() {
        return this == DYNAMIC_TERM_LOAN;
    }

    /**
     * Method responsible for providing the value to the is[ProductType] property.
     * 
     * @return a boolean denoting if the corresponding object has a loan product type of [ProductType]
     */
    public boolean isTranchedLoan() {
        return this == TRANCHED_LOAN;
    }

    /**
     * Method responsible for providing the value to the is[ProductType] property.
     * 
     * @return a boolean denoting if the corresponding object has a loan product type of [ProductType]
     */
    public boolean isInterestFreeLoan() {
        return this == INTEREST_FREE_LOAN;
    }

    /**
     * Checks if the loan is a fixed type loan (fixed term & interest free)
     * @return true for fixed type loans
     */
    public boolean isFixed() {
        // This is the complement of isDynamic: each constant is in exactly one of the two groups.
        // A new constant must be added to one of them.
        switch (this) {
            case FIXED_TERM_LOAN:
            case INTEREST_FREE_LOAN:
                return true;
            default:
                return false;
        }
    }

    /**
     * Checks if the loan is a dynamic type loan (dynamic term, tranched, revolving, offset)
     * @return true for dynamic type loans
     */
    public boolean isDynamic() {
        switch (this) {
            case DYNAMIC_TERM_LOAN:
            case TRANCHED_LOAN:
            case REVOLVING_CREDIT:
            case OFFSET_LOAN:
                return true;
            default:
                return false;
        }
    }
    
    public boolean isRevolvingCredit() {
    	return this == REVOLVING_CREDIT;
    }

    /**
     * Method responsible for providing the value to the isOffsetLoan() property.
     * 
     * @return a boolean denoting if the corresponding object has a loan product type
     * of OFFSET_LOAN
     */
    public boolean isOffsetLoan() {
        return this == OFFSET_LOAN;
    }
	
    public boolean canHaveAccrueInterestAfterMaturityOption() {
    	// This is true only for FIXED_TERM_LOAN. It is the fixed group with interest-free loans
    	// excluded.
    	return !isInterestFreeLoan() && isFixed();
	}
}
