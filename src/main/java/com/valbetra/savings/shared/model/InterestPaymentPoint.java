package com.valbetra.savings.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Interest Payment Point indicates when the interests of the account are applied
 * according to the interval specified.
 */
public enum InterestPaymentPoint 
{
	/**
	 * The first day of month.
	 */
	FIRST_DAY_OF_MONTH,

	/**
	 * Constants with no savings types are available to every account type.
	 */
	EVERY_WEEK,

	/**
	 * Applies every 2 weeks. 
	 */
	EVERY_OTHER_WEEK,
	
	EVERY_MONTH,

	EVERY_3_MONTHS,
		
	ONCE_A_YEAR,
	
	/**
	 * For fixed deposit and savings plan accounts : the interests will be applied the day
	 * of the account's maturity.
	 */
	ON_ACCOUNT_MATURITY(SavingsType.FIXED_DEPOSIT, SavingsType.SAVINGS_PLAN);

	/**
	 * Constructs the {@link InterestPaymentPoint} type.
	 *
	 * @param savingsTypes the types of account that can use this interval; none means all types
	 */
	private InterestPaymentPoint(SavingsType ...savingsTypes)
	{
		// Copies the varargs array into a list, so an empty argument list yields an empty list
		// that means all types.
		accountTypes = new ArrayList<SavingsType>(Arrays.asList(savingsTypes));
	}
	
	private List<SavingsType> accountTypes;
	
	
	/**
	 * @param savingsType the savings type
	 * 
	 * @return a list of {@link InterestPaymentPoint} which are available
	 * for the specified savings type.
	 */
	public static List<InterestPaymentPoint> getValues(SavingsType savingsType)
	{
		List<InterestPaymentPoint> list = new ArrayList<InterestPaymentPoint>();
		for (InterestPaymentPoint value : values())
		{
			// Keeps declaration order; a null type matches only unrestricted constants.
			if ((value.accountTypes.isEmpty()) || (value.accountTypes.contains(savingsType)))
			{
				list.add(value);
			}
		}
		return list;
	}
	
	/**
	 * @param savingsType the savings type
	 * @return true if this interest payment point can be used by the specified savings type, else
	 * false
	 */
	public boolean isAvailableForSavingsType(SavingsType savingsType)
	{
		// Same rule as getValues, so the two always agree for a given type.
		return ((accountTypes.isEmpty()) || (accountTypes.contains(savingsType)));
	}
}
