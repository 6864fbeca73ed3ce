package com.valbetra.core.shared.model;

/**
 * Describes a week day.<br />
 */
public enum DayOfWeek {

	/**
	 * Declared Monday to Sunday, so ordinal() is 0 for MONDAY and 6 for SUNDAY.
	 */
	MONDAY,

	TUESDAY,

	WEDNESDAY,

	THURSDAY,

	FRIDAY,

	SATURDAY,

	SUNDAY;

}
