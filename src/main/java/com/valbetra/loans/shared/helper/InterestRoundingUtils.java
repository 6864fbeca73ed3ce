/*
 * Picks the interest rounding version for a loan account: dynamic accounts using the
 * declining-balance-discounted interest method with certain prepayment recalculation methods get
 * VERSION_1, and every other account gets VERSION_2. The two private predicates differ only in
 * which prepayment recalculation methods they accept, so getInterestRoundingVersion returns the
 * same result whichever one matches first.
 */
package com.valbetra.loans.shared.helper;

import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.InterestRoundingVersion;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.PrepaymentRecalculationMethod;

/**
 * Class with helper methods for Interest Rounding
 */
public class InterestRoundingUtils {

	private InterestRoundingUtils(){}

	public static InterestRoundingVersion getInterestRoundingVersion(LoanAccount account){
		if (isAccountTemporaryOnOldRoundingVersion(account)) {
			return InterestRoundingVersion.VERSION_1;
		} else if (accountHasDeprecatedSettings(account)) {
			return InterestRoundingVersion.VERSION_1;
		}
		return InterestRoundingVersion.VERSION_2;
	}

	/**
	 * Matches only REDUCE_NUMBER_OF_INSTALLMENTS_NEW; for example, a dynamic discounted account
	 * with REDUCE_NUMBER_OF_INSTALLMENTS fails this check and is caught by
	 * accountHasDeprecatedSettings instead.
	 */
	private static boolean isAccountTemporaryOnOldRoundingVersion(LoanAccount account) {
		return account.isDynamic()
				&& account.getInterestCalculationMethod() == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED
				&& account.getPrepaymentRecalculationMethod() == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS_NEW;
	}

	private static boolean accountHasDeprecatedSettings(LoanAccount account){
		return account.isDynamic()
				&& account.getInterestCalculationMethod() == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED
				&& (account.getPrepaymentRecalculationMethod() == PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_TOTAL_REPAYMENT_AMOUNT
				|| account.getPrepaymentRecalculationMethod() == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS
				|| account.getPrepaymentRecalculationMethod() == PrepaymentRecalculationMethod.RESCHEDULE_REMAINING_REPAYMENTS);
	}

}
