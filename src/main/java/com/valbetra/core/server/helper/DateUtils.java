package com.valbetra.core.server.helper;

import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.DateTimeDTO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Utilities class to hold common methods which can be used across different components of the application, from
 * different packages.
 * 
 */
public class DateUtils extends BaseDateFormatter {

	public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";

	public static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** ISO 8601 Date Format */
	public static final String ISO_8601_FORMAT_DATE = "yyyy-MM-dd";

	/** ISO 8601 DateTime Format with simple time zone offset */
	public static final String ISO_8601_FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ssZ";

	/** ISO 8601 UTC DateTime Format */
	public static final String ISO_8601_FORMAT_DATE_TIME_UTC = "yyyy-MM-dd'T'HH:mm:ss";

	public static final String DATE_MONTH_DAY_FORMAT = "MMMMM dd";

	// smallest date-time accepted by isDateInRange
	public static final DateTime MIN_ACCEPTED_DATE_TIME = new DateTime(1000, 1, 1, 0, 0, 0, 0);

	// greatest date-time accepted by isDateInRange
	public static final DateTime MAX_ACCEPTED_DATE_TIME = new DateTime(9999, 12, 31, 23, 59, 59, 0);

	/**
	 * Create a DateMidnight object from a DateDTO using DateTime
	 *
	 * @param date The date to construct
	 * @return A java DateMidnight object
	 */
	public static DateMidnight toDateMidnight(final DateDTO date) {
		if (date == null)
			return null;
		return toDateTime(date).toDateMidnight();
	}

	/**
	 * Create a DateTime object from a DateDTO using DateTime
	 *
	 * @param date The date to construct
	 * @return A java DateTime object
	 */
	public static DateTime toDateTime(final DateDTO date) {
		if (date == null)
			return null;
		// The text is parsed with the DTO's own format pattern, so toISOString must produce text
		// in that same pattern.
		final DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern(date.getDateFormat());
		return formatter.parseDateTime(date.toISOString());
	}

	/**
	 * Extract date from string for a given format.
	 * @param dateString The date to be converted.
	 * @param format The date format. If is null the {@link #DEFAULT_DATE_FORMAT 'dd-MM-yyyy'} will be used.
	 *       Example: "25-12-2015" (times are not supported).
	 * @see org.joda.time.format.DateTimeFormat Check for long description of pattern letters
	 * @return {@link DateTime} - Joda representation of the given date, or null if the string is null or empty.
	 * @see #getDateDTO(String, String)
	 */
	public static DateTime toDateMidnight(final String dateString, final String format) {
		// An empty string yields null here, whereas getDateDTO would throw on it.
		if (dateString == null || dateString.isEmpty()) {
			return null;
		}
		
		final DateDTO dateDTO = getDateDTO(dateString, format);
		
		return toDateTime(dateDTO);
	}

	/**
	 * Create a DateMidnight object from a DateTime, ignoring the time fields
	 *
	 * @param dateTime The date to construct
	 * @return A java DateMidnight object
	 */
	public static DateMidnight toDateMidnight(final DateTime dateTime) {
		if (dateTime == null) {
			return null;
		}
		return new DateMidnight(
				dateTime.getYear(),
				dateTime.getMonthOfYear(),
				dateTime.getDayOfMonth());
	}

	/**
	 * Builds a date-time in the default time zone with the same field values as the given one
	 *
	 * @param dateTime
	 * @return
	 */
	public static DateTime toUTCDate(DateTime dateTime) {
		if (dateTime == null) {
			return null;
		}

		// The field values are kept, but the new instant is in the default zone, so the instant
		// changes whenever the source zone differs.
		DateTime utcDateTime = new DateTime(
				dateTime.getYear(),
				dateTime.getMonthOfYear(),
				dateTime.getDayOfMonth(),
				dateTime.getHourOfDay(),
				dateTime.getMinuteOfHour(),
				dateTime.getSecondOfMinute(),
				dateTime.getMillisOfSecond());

		return utcDateTime;
	}

	/**
	 * Gets the same instant in UTC
	 *
	 * @param dateTime
	 * @return
	 */
	public static DateTime toUtc(final DateTime dateTime) {
		return dateTime == null ? null : dateTime.withZone(DateTimeZone.UTC);
	}

	/**
	 * Drops the time zone of the given date-time, keeping its field values (see toUTCDate)
	 *
	 * @param dateTime
	 * @return
	 */
	public static DateTime stripTimeZone(final DateTime dateTime) {
		return toUTCDate(dateTime);
	}

	/**
	 * Gets a date whose field values are those of the given instant in the organization's time zone
	 *
	 * @param date
	 * @param timezoneId
	 * @return
	 */
	public static Date toOrganizationTimeDate(Date date, String timezoneId) {
		if (date == null) {
			return null;
		}

		// The instant is first read in the organization's zone, then its fields are rebuilt in the
		// default zone. For example, 10:00 UTC in a +02:00 zone gives a Date that shows 12:00 in
		// the default zone.
		DateTime orgDateTime = new DateTime(date, DateTimeZone.forID(timezoneId));
		orgDateTime = toUTCDate(orgDateTime);
		return orgDateTime.toDate();
	}

	/**
	 * Create a DateDTO object from a DateMidnight
	 *
	 * @param dateMidnight
	 * @return
	 */
	public static DateDTO toDateDTO(final DateMidnight dateMidnight) {
		if (dateMidnight == null)
			return null;
		DateDTO dateDTO = new DateDTO(
				dateMidnight.getYear(),
				dateMidnight.getMonthOfYear(),
				dateMidnight.getDayOfMonth());

		return dateDTO;
	}

	/**
	 * Create a DateDTO object from a LocalDate
	 *
	 * @param localDate
	 * @return
	 */
	public static DateDTO toDateDTO(final LocalDate localDate) {
		if (localDate == null)
			return null;
		DateDTO dateDTO = new DateDTO(
				localDate.getYear(),
				localDate.getMonthOfYear(),
				localDate.getDayOfMonth());

		return dateDTO;
	}

	/**
	 * Create a DateDTO object from a DateTime
	 *
	 * @param dateTime
	 * @return
	 */
	public static DateDTO toDateDTO(final DateTime dateTime) {
		if (dateTime == null)
			return null;
		// The result carries the time down to seconds; milliseconds are dropped.
		DateDTO dateDTO = new DateTimeDTO(
				dateTime.getYear(),
				dateTime.getMonthOfYear(),
				dateTime.getDayOfMonth(),
				dateTime.getHourOfDay(),
				dateTime.getMinuteOfHour(),
				dateTime.getSecondOfMinute());

		return dateDTO;
	}

	/**
	 * Create a DateDTO object from a Date java representation
	 *
	 * @param date The java util date
	 * @return DateDTO instance based on the received Date
	 */
	public static DateDTO toDateDTO(final Date date) {
		// A null Date becomes the current time in the DateTime constructor, so this overload never
		// returns null.
		return toDateDTO(new DateTime(date));
	}

	/**
	 * Determine the first month date, as a DateMidnight object using the time fields
	 *
	 * @param year
	 * @param month - month index (> 0), example: 3 -> 1987-03-01T00:00:00.000+02:00
	 * @return
	 */
	public static DateMidnight getFirstMonthDate(final int year, final int month) {
		int adjustedYear = year;
		int adjustedMonth = month;
		// Months above 12 roll over into the following years: month 13 of 1987 gives January 1988
		// and month 24 December 1988. Months below 1 are not adjusted.
		if (adjustedMonth > 12) {
			adjustedYear += (adjustedMonth - 1) / 12;
			adjustedMonth = (adjustedMonth - 1) % 12 + 1;
		}
		final DateMidnight firstDay = new DateMidnight(adjustedYear, adjustedMonth, 1);
		return firstDay;
	}

	/**
	 * Determine the last month day, as a DateMidnight object using the time fields.
	 *
	 * @param year
	 * @param month - month index (> 0), example: 3 -> 1987-03-31T00:00:00.000+02:00 and 4 ->
	 *       1987-04-30T00:00:00.000+02:00
	 * @return
	 */
	public static DateMidnight getLastMonthDay(final int year, final int month) {
		// The next month's first day minus one is always the last day, so month 12 relies on the
		// rollover to month 13.
		final DateMidnight firstDayOfNextMonth = getFirstMonthDate(year, month + 1);
		return firstDayOfNextMonth.minusDays(1);
	}

	/**
	 * Get the next month index Example: {@code 2 -> 3}, {@code 12 -> 1}
	 *
	 * @param monthIndex
	 * @return
	 */
	public static int getNextMonthIndex(final int monthIndex) {
		final int decemberMonthIndex = 12;
		final int januaryMonthIndex = 1;
		return (monthIndex == decemberMonthIndex) ? januaryMonthIndex : (monthIndex + 1);
	}

	/**
	 * Extract date from string for a given format.
	 *
	 * @param dateString The date to be converted.
	 * @param format The date format. If is null the {@link #DEFAULT_DATE_FORMAT 'dd-MM-yyyy'} will be used. Example:
	 *       "25-12-2015" (times are not supported).
	 * @see org.joda.time.format.DateTimeFormat Check for long description of pattern letters
	 * @return DateDTO - Representation of the given date or null if the string is null.
	 */
	public static DateDTO getDateDTO(final String dateString, final String format) {
		if (dateString == null) {
			return null;
		}

		final String pattern = (format == null) ? DEFAULT_DATE_FORMAT : format;
		final org.joda.time.format.DateTimeFormatter formatter =
				org.joda.time.format.DateTimeFormat.forPattern(pattern);
		// The parse throws IllegalArgumentException on text that does not match the pattern.
		final org.joda.time.DateTime dt = formatter.parseDateTime(dateString);
		return new DateDTO(dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth());
	}

	/**
	 * Format a given date according to a given format.
	 *
	 * @param date The date to be formatted.
	 * @param format The format to represent the date (if not set the default format 'dd-MM-yyyy' will be used.
	 * @return A {@link String} which represents a given {@link Date} as specified
	 */
	public static String formatDate(final Date date, final String format) {
		final String pattern = (format == null) ? DEFAULT_DATE_FORMAT : format;
		final org.joda.time.format.DateTimeFormatter formatter =
				org.joda.time.format.DateTimeFormat.forPattern(pattern);
		final DateTime dt = new DateTime(date);
		return dt.toString(formatter);
	}

	/**
	 * Check if the date time falls into the accepted range ([MIN_ACCEPTED_DATE_TIME, MAX_ACCEPTED_DATE_TIME])
	 *
	 * @param dateToCheck the date-time to be checked
	 * @return true if the dateToCheck is between MIN_ACCEPTED_DATE_TIME and MAX_ACCEPTED_DATE_TIME otherwise false
	 */
	public static boolean isDateInRange(final DateTime dateToCheck) {
		// Null input throws NullPointerException.
		if (dateToCheck.isBefore(MIN_ACCEPTED_DATE_TIME) || dateToCheck.isAfter(MAX_ACCEPTED_DATE_TIME)) {
			// the provided date is out of range
			return false;
		}
		return true;
	}

	/**
	 * Get number of days between two dates
	 *
	 * @param date2
	 * @param date1
	 *
	 * @return
	 */
	public static Integer getDaysBetween(DateTime date1, DateTime date2) {
		DateMidnight dateMidnight1 = new DateMidnight(date1);
		DateMidnight dateMidnight2 = new DateMidnight(date2);
		Days dayesBetween = Days.daysBetween(dateMidnight1, dateMidnight2);
		// Both dates are cut to midnight first, so the time of day never counts. The result is
		// negative when date2 is before date1.
		return (Days.standardDaysIn(dayesBetween)).getDays();
	}

	/**
	 * Get number of days between two dates
	 *
	 * @param date1
	 * @param date2
	 *
	 * @return
	 */
	public static Integer getDaysBetween(Date date1, Date date2) {
		return getDaysBetween(new DateTime(date1), new DateTime(date2));
	}

	/**
	 * Get the date at midnight, ignoring the time part
	 *
	 * @param date
	 *
	 * @return
	 */
	public static Date getDateMidnight(Date date) {
		return new DateMidnight(date).toDate();
	}

	/**
	 * Get the date at midnight, ignoring the time part
	 *
	 * @param date
	 *
	 * @return
	 */
	public static DateTime getDateMidnight(DateTime date) {
		return new DateMidnight(date).toDateTime();
	}

	/**
	 * Get the minimum of two dates
	 *
	 * @param date1
	 * @param date2
	 *
	 * @return the smallest date of the two. If the two dates are null than null is returned. If any of the dates are
	 *         null than the other date is returned
	 */
	public static Date getMinDate(final Date date1, final Date date2) {
		if (date1 == null && date2 == null) {
			return null;
		}
		if (date1 == null) {
			return date2;
		}
		if (date2 == null) {
			return date1;
		}

		return (date1.before(date2)) ? date1 : date2;
	}

	/**
	 * Get the maximum of two dates
	 *
	 * @param date1
	 * @param date2
	 *
	 * @return the biggest date of the two. If the two dates are null than null is returned. If any of the dates are
	 *         null than the other date is returned
	 */
	public static Date getMaxDate(final Date date1, final Date date2) {
		if (date1 == null && date2 == null) {
			return null;
		}
		if (date1 == null) {
			return date2;
		}
		if (date2 == null) {
			return date1;
		}

		return (date1.after(date2)) ? date1 : date2;
	}

	/**
	 * Adds days to a given date
	 *
	 * @param fromDate the start date
	 * @param numberOfDays
	 *
	 * @return the result
	 */
	public static Date addDays(final Date fromDate, final int numberOfDays) {
		// Zero or negative day counts return the same Date object unchanged; days are never
		// subtracted.
		if (numberOfDays < 1) {
			return fromDate;
		}
		return (new DateTime(fromDate)).plusDays(numberOfDays).toDate();
	}

	/**
	 * Returns the offset from GMT for the given time zone in whole hours. For example GMT+02:00 will return 2,
	 * EST -05:00 will return -5 and GMT will return 0.
	 *
	 * @param timezone
	 *
	 * @return
	 */
	public static int getTimezoneOffsetAsInt(final String timezone) {

		DateTimeZone dateTimezone = DateTimeZone.forID(timezone);
		// The offset is taken at today's midnight, so daylight saving time affects the result, and
		// the division drops any part hour: +05:30 gives 5.
		int offsetInMilis = dateTimezone.getOffset((new DateMidnight(dateTimezone)));
		return offsetInMilis / DateTimeConstants.MILLIS_PER_HOUR;
	}

	@Override
	public DateDTO createDateDTO(final Date date) {
		return DateUtils.toDateDTO(date);
	}

	@Override
	public Date createDate(final DateDTO dateDTO) {
		// A null DateDTO causes a NullPointerException here, because toDateMidnight returns null.
		return DateUtils.toDateMidnight(dateDTO).toDate();
	}

	/**
	 * Checks if one date is after another date
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static boolean isAfterDateUsingMidnight(final Date date1, final Date date2) {
		return new DateMidnight(date1).isAfter(new DateMidnight(date2));
	}

	@Override
	public DateDTO createDateDTOAsUTC(final Date date) {
		return DateUtils.toDateDTO(date);
	}

	/**
	 * Indicates whether the dates (year, month, day) supplied are equal. time is ignored
	 *
	 * @param entryDate
	 * @param currentOrganizationDateTime
	 *
	 * @return
	 */
	public static boolean areDatesEqual(final DateDTO entryDate, final DateTime currentOrganizationDateTime) {
		return (entryDate.getYear() == currentOrganizationDateTime.getYear()
				&& entryDate.getMonthOfYear() == currentOrganizationDateTime.getMonthOfYear()
				&& entryDate.getDayOfMonth() == currentOrganizationDateTime.getDayOfMonth());
	}

	/**
	 * Converts the date to a date-time; when it falls on the same day as currentOrganizationDateTime, the time of day
	 * is taken from currentOrganizationDateTime
	 *
	 * @param dateDTO
	 * @param currentOrganizationDateTime
	 *
	 * @return
	 */
	public static DateTime getEntryDateTime(DateDTO dateDTO, final DateTime currentOrganizationDateTime) {
		DateTime entryDateTime = DateUtils.toDateTime(dateDTO);
		if (DateUtils.areDatesEqual(dateDTO, currentOrganizationDateTime)) {
			entryDateTime = new DateTime(
					entryDateTime.getYear(),
					entryDateTime.getMonthOfYear(),
					entryDateTime.getDayOfMonth(),
					currentOrganizationDateTime.getHourOfDay(),
					currentOrganizationDateTime.getMinuteOfHour(),
					currentOrganizationDateTime.getSecondOfMinute(),
					currentOrganizationDateTime.getMillisOfSecond());
		}

		return entryDateTime;
	}

	/**
	 * Gets the appropriate UTC date. The millis are not kept along this operation, all date-times with the same
	 * hour,min,secs have the same UTC date.
	 *
	 * @param date
	 *
	 * @return
	 */
	public static DateTime toUTCDateWithoutMillis(DateTime date) {
		DateDTO currentDate = toDateDTO(date);
		// Going through DateDTO drops the milliseconds before the fields are rebuilt in the
		// default zone.
		return toUTCDate(toDateTime(currentDate));
	}

	/**
	 * Checks that the date parses strictly with the given format and formats back to the same text
	 *
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static boolean isDateValid(final String date, final String dateFormat) {
		try {
			final DateFormat df = new SimpleDateFormat(dateFormat);
			df.setLenient(false);
			// A date that does not parse fails here. The format check below then rejects text that
			// parses but is not written in the canonical form, such as "1-1-2015" for dd-MM-yyyy.
			df.parse(date);

			final Date parsedDate = df.parse(date);
			if (date.equals(df.format(parsedDate))) {
				return true;
			}
		} catch (final ParseException e) {
			// Only ParseException is caught; a null date or an invalid pattern is thrown to the
			// caller.
			return false;
		}
		return false;
	}

}
