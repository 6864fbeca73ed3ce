package com.valbetra.savings.shared.model;

/**
 * Represents the interest calculation balance for a savings account.
 * <ul>
 * <li> Minimum</li>
 * <li> Average</li>
 * <li> End of day</li>
 * </ul>
 */
public enum InterestCalculationBalance {
	/**
	 * Minimum
	 */
	MINIMUM, 
	
	/**
	 * Average
	 */
	AVERAGE, 
	
	/**
	 * End of day
	 */
	END_OF_DAY;
}
