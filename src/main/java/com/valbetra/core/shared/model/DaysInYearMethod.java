package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A method for calculating how many days are in a year.
 * Mainly useful for interest calculation, since it implies a rounding of
 * days to months and a year containing 12 months.
 *
 */
public enum DaysInYearMethod {
	/**
	 * Constants without an argument are ACTIVE. DAYS_364 is UNUSED, so getActiveValues omits it.
	 */
	DAYS_365,
	ACTUAL_365_FIXED,
	DAYS_360,
	DAYS_364(FieldUsage.UNUSED);

	private FieldUsage methodUsage;

	private DaysInYearMethod(FieldUsage methodUsage) {
		this.methodUsage = methodUsage;
	}

	private DaysInYearMethod() {
		this.methodUsage = FieldUsage.ACTIVE;
	}

	/**
	 * Falls through to 365 for DAYS_365. A new constant needs its own case, or it also gets 365.
	 */
	public int getDays() {
		switch (this) {
		case DAYS_360:
			return 360;
		case DAYS_364:
			return 364;
		default:
			return 365;
		}
	}

	/**
	 * Get all methods currently marked as active.
	 * <p/>
	 * Unused methods should be hidden from the user interface and should
	 * not be configurable as new products. The unused methods will continue
	 * to work for backwards compatibility.
	 *
	 * @return a new list containing all active methods
	 */
	public static List<DaysInYearMethod> getActiveValues() {
		// Returns a fresh list in declaration order, currently DAYS_365 then DAYS_360.
		List<DaysInYearMethod> activeValues = new ArrayList<DaysInYearMethod>();
		for (DaysInYearMethod method : values()) {
			if (method.isActive()) {
				activeValues.add(method);
			}
		}
		return activeValues;
	}

	/**
	 * Returns true if this method should be shown to and configurable by the user.
	 */
	public boolean isActive() {
		return (this.methodUsage == FieldUsage.ACTIVE);
	}
}
