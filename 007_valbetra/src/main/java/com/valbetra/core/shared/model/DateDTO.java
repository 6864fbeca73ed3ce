package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * DTO class for transferring date information between client and server
 * 
 */
public class DateDTO implements Serializable {

	private static final long serialVersionUID = 1602624753138110030L;

	/** An ISO format date pattern */
	public static final String ISO_8601_FORMAT_DATE = "yyyy-MM-dd";

	/** The day of the month */
	private int dayOfMonth;

	/** The month of the year */
	private int monthOfYear;

	/** The year */
	private int year;

	/** Default constructor */
	DateDTO() {
	}

	/**
	 * Creates a new date information object from the provided values
	 * 
	 * @param year
	 *            the year
	 * @param month
	 *            the month
	 * @param day
	 *            the day
	 */
	public DateDTO(int year, int month, int day) {

		this.year = year;
		this.monthOfYear = month;
		this.dayOfMonth = day;
	}

	/**
	 * Gets the day of month
	 * 
	 * @return the day of month
	 */
	public int getDayOfMonth() {
		return dayOfMonth;
	}

	/**
	 * Sets the day of month
	 * 
	 * @param day
	 *            the day of month
	 */
	public void setDayofMonth(int day) {
		this.dayOfMonth = day;
	}

	/**
	 * Gets the month of year
	 * 
	 * @return the month of year
	 */
	public int getMonthOfYear() {
		return monthOfYear;
	}

	/**
	 * Sets the month of year
	 * 
	 * @param month
	 *            the month of year
	 */
	public void setMonthOfYear(int month) {
		this.monthOfYear = month;
	}

	/**
	 * Gets the year
	 * 
	 * @return the year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * Sets the year
	 * 
	 * @param year
	 *            the year
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * Returns a year-month-day representation of this date, without zero
	 * padding
	 * 
	 * @return the year-month-day representation of this date
	 */
	public String toISOString() {
		// No zero padding, so month 3 and day 7 end in "-3-7", not the two-digit form of
		// ISO_8601_FORMAT_DATE.
		return year + "-" + monthOfYear + "-" + dayOfMonth;
	}
}
