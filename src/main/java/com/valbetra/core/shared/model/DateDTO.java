/*
 * Holds a date as three separate ints with no validation. The month-and-day constructor sets the
 * year to 0. toISOString joins the numbers without padding, so (2013, 1, 5) gives "2013-1-5".
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Data transfer object class for date related information (year, month and day of month).
 */
public class DateDTO implements Serializable {

  private static final long serialVersionUID = 1602624753138110030L;

  public static final String ISO_8601_FORMAT_DATE = "yyyy-MM-dd";

  private int dayOfMonth;
  private int monthOfYear;
  private int year;

  /**
   * Package-private no-argument constructor; it leaves all three fields at 0.
   */
  DateDTO() {
	  
  }

  public DateDTO(int year, int month, int day) {
	this.year = year;
	this.monthOfYear = month;
	this.dayOfMonth = day;
  }

  public DateDTO(int month, int day) {
	this(0, month, day);
  }

  public int getDayOfMonth() {
    return dayOfMonth;
  }

  public void setDayofMonth(int day) {
    this.dayOfMonth = day;
  }

  public int getMonthOfYear() {
    return monthOfYear;
  }

  public void setMonthOfYear(int month) {
    this.monthOfYear = month;
  }

  public int getYear() {
    return year;
  }

  public void setYear(int year) {
    this.year = year;
  }

  /**
   * Returns the ISO String representation of the date. e.g. for the date 2013-1-20 (yyyy-mm-dd), the method will return
   * only: 2013-1-20.
   * 
   * @return
   */
  public String toISOString() {
	return year + "-" + monthOfYear + "-" + dayOfMonth;
  }

  public String getDateFormat() {
    return ISO_8601_FORMAT_DATE;
  }

  /**
   * Uses the same three fields as equals, so equal dates produce equal hash codes.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + dayOfMonth;
    result = prime * result + monthOfYear;
    result = prime * result + year;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Comparing getClass means an instance of a subclass is never equal to a plain DateDTO.
    if (getClass() != obj.getClass())
      return false;
    DateDTO other = (DateDTO) obj;
    if (dayOfMonth != other.dayOfMonth)
      return false;
    if (monthOfYear != other.monthOfYear)
      return false;
    if (year != other.year)
      return false;
    return true;
  }

}
