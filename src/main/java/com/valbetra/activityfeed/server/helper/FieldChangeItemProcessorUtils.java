package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.server.model.ObjectCompareInput;
import com.valbetra.loans.shared.model.LoanAccount;

/**
 * Field change item processors utils.
 */
public class FieldChangeItemProcessorUtils {

    /**
     * Not to be instantiated; only the static methods are used.
     */
    private FieldChangeItemProcessorUtils(){};

	/**
	 * Whether a loan account is Fixed.
	 * 
	 * @param compareInput
	 *            the compare input object
	 * @return whether the given loan object is fixed
	 */
	public static boolean isFixedLoanAccount(ObjectCompareInput compareInput) {
		// Needs an exact LoanAccount class; subclasses give false, and a null object class throws.
		if (compareInput.getObjectClass().equals(LoanAccount.class)) {
			final LoanAccount changedAccount = (LoanAccount) compareInput
					.getChangedObject();
			return changedAccount.isFixed();
		}
		return false;
	}

}
