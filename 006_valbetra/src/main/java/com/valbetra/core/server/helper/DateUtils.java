package com.valbetra.core.server.helper;

import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.DateTimeDTO;

import java.util.Date;

import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils extends BaseDateFormatter {

    public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";

    public static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String ISO_8601_FORMAT_DATE = "yyyy-MM-dd";

    public static final String ISO_8601_FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static final String ISO_8601_FORMAT_DATE_TIME_UTC = "yyyy-MM-dd'T'HH:mm:ss";

    /** The date month day format */
    public static final String DATE_MONTH_DAY_FORMAT = "MMMMM dd";

    /**
     * Bounds used by isDateInRange; both are built in the default time zone.
     */
    public static final DateTime MIN_ACCEPTED_DATE_TIME = new DateTime(1000, 1, 1, 0, 0, 0, 0);

    public static final DateTime MAX_ACCEPTED_DATE_TIME = new DateTime(9999, 12, 31, 23, 59, 59,
            0);

    public static DateMidnight toDateMidnight(DateDTO date) {

        if (date == null) {
            return null;
        }
        return toDateTime(date).toDateMidnight();
    }

    public static DateTime toDateTime(DateDTO date) {

        if (date == null) {
            return null;
        }

        // Parses the DTO's ISO string with the DTO's own pattern, so the two must agree or parsing
        // throws IllegalArgumentException.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(date.getDateFormat());
        final DateTime dateTime = formatter.parseDateTime(date.toISOString());
        return dateTime;
    }

    /**
     * Despite its name this returns the parsed DateTime and does not truncate it to a
     * DateMidnight.
     */
    public static DateTime toDateMidnight(String dateString, String format) {

        if (dateString == null || dateString.isEmpty()) {
            return null;
        }

        final DateDTO dateDTO = getDateDTO(dateString, format);
        return toDateTime(dateDTO);
    }

    public static DateMidnight toDateMidnight(DateTime dateTime) {

        if (dateTime == null) {
            return null;
        }

        DateMidnight dateMidnight = new DateMidnight(dateTime.getYear(),
                dateTime.getMonthOfYear(), dateTime.getDayOfMonth());

        return dateMidnight;
    }

    public static DateTime toUTCDate(DateTime dateTime) {

        if (dateTime == null) {
            return null;
        }

        // Copies the wall-clock fields into a new DateTime in the default zone, dropping the
        // original zone; for example 08:00 at +03 becomes 08:00 in the server zone.
        final DateTime utcDateTime = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(),
                dateTime.getDayOfMonth(), dateTime.getHourOfDay(), dateTime.getMinuteOfHour(),
                dateTime.getSecondOfMinute(), dateTime.getMillisOfSecond());
        return utcDateTime;
    }

    /**
     * This method converts the date-time that was provided assuming it is local to the organization
     */
    public static Date toOrganizationTimeDate(Date date, String timezoneId) {

        if (date == null) {
            return null;
        }

        // Throws IllegalArgumentException for an unknown timezone id.
        DateTime orgDateTime = new DateTime(date, DateTimeZone.forID(timezoneId));

        // converting the server-DateTime with a server-TZ will return the same data-time (eg: 08 00
        // +03)
        orgDateTime = toUTCDate(orgDateTime);

        // getting the date above will return (eg: 08 00 00)
        return orgDateTime.toDate();
    }

    public static DateDTO toDateDTO(DateMidnight dateMidnight) {

        if (dateMidnight == null) {
            return null;
        }

        DateDTO dateDTO = new DateDTO(dateMidnight.getYear(), dateMidnight.getMonthOfYear(),
                dateMidnight.getDayOfMonth());

        return dateDTO;
    }

    public static DateDTO toDateDTO(LocalDate localDate) {

        if (localDate == null) {
            return null;
        }

        DateDTO dateDTO = new DateDTO(
                localDate.getYear(),
                localDate.getMonthOfYear(),
                localDate.getDayOfMonth());

        return dateDTO;
    }

    public static DateDTO toDateDTO(DateTime dateTime) {

        if (dateTime == null) {
            return null;
        }

        // Returns a DateTimeDTO, so the time fields down to the second are kept and milliseconds
        // are dropped.
        DateDTO dateDTO = new DateTimeDTO(dateTime.getYear(), dateTime.getMonthOfYear(),
                dateTime.getDayOfMonth(), dateTime.getHourOfDay(), dateTime.getMinuteOfHour(),
                dateTime.getSecondOfMinute());
        return dateDTO;
    }

    public static DateDTO toDateDTO(Date date) {

        // A null date becomes the current instant, because Joda treats a null instant as now, so
        // this never returns null.
        return toDateDTO(new DateTime(date));
    }

    /**
     * returns first date of the month. {@code month} is in range [1..12]
     * */
    public static DateMidnight getFirstMonthDate(int year, int month) {

        // Rolls months above 12 into the year, for example (2020, 13) becomes (2021, 1). A
        // multiple of 12 above 12 gives month 0, for example (2020, 24) becomes (2022, 0), which
        // DateMidnight rejects. Months below 1 are not adjusted.
        if (month > 12) {
            year += month / 12;
            month = month % 12;
        }

        DateMidnight firstDay = new DateMidnight(year, month, 1);
        return firstDay;
    }

    /**
     * return the last day of the month.
     *
     * @param year
     *            the year for which to get the last month
     * @param month
     *            the month for which to get the day.
     *
     * @return the last day of the given {@code month} in {@code year}
     */
    public static DateMidnight getLastMonthDay(int year, int month) {

        // first day of next month
        DateMidnight firstDayOfNextMonth = getFirstMonthDate(year, month + 1);

        // minus one day gives the last day of the desired month
        return firstDayOfNextMonth.minusDays(1);
    }

    /**
     * @param monthIndex
     *            is in range [1..12]
     * @return the index (in range [1..12]) of next month
     */
    public static int getNextMonthIndex(int monthIndex) {

        // Only December wraps; no range check is made, so 13 returns 14.
        final int DECEMBER_MONTH_INDEX = 12;
        final int JANUARY_MONTH_INDEX = 1;
        return monthIndex == DECEMBER_MONTH_INDEX ? JANUARY_MONTH_INDEX : monthIndex + 1;
    }

    /**
     * Transformer from string to date
     *
     * @param dateString
     *            Date as {@link String}
     * @param format
     *            Format of the date as {@link String}
     *
     * @return the date generated from given dateString, returns null if dateString is null
     * @throws IllegalArgumentException
     *             if dateString not matching with Format
     */
    public static DateDTO getDateDTO(String dateString, String format) {

        if (dateString == null) {
            return null;
        }

        String pattern = format;
        // A null format falls back to dd-MM-yyyy, for example "05-03-2021" becomes 2021-03-05.
        if (format == null) {
            pattern = DEFAULT_DATE_FORMAT;
        }

        final DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);

        final DateTime dt = formatter.parseDateTime(dateString);

        final DateDTO dto = new DateDTO(dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth());

        return dto;
    }

    /**
     * Formats a given java.util.date to the given format String. If format is null will try to
     * match with DEFAULT_DATE_FORMAT.
     *
     * @param date
     *            java.util.date to be formatted
     * @param format
     *            format for the output of the formatter
     * @return A date in the input format
     */
    public static String formatDate(java.util.Date date, String format) {

        String pattern = format;
        if (format == null) {
            pattern = DEFAULT_DATE_FORMAT;
        }
        final DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);

        // A null date formats as the current time.
        final DateTime dt = new DateTime(date);
        return dt.toString(formatter);
    }


    /**
     * checks if a date is within the allowed limit
     */
    public static boolean isDateInRange(DateTime dateToCheck) {

        // The bounds are inclusive, so the exact minimum and maximum are accepted.
        if (dateToCheck.isBefore(MIN_ACCEPTED_DATE_TIME)
                || dateToCheck.isAfter(MAX_ACCEPTED_DATE_TIME)) {
            return false;
        }
        return true;
    }

    /**
     * return the number days between 2 DateTime. Does not take into account the timezone. (if date1
     * or date2 is in TZ+03:00, and date2 is in TZ-08:00, they will both converted to the
     * organization TZ before the difference between them is calculated)
     */
    public static Integer getDaysBetween(DateTime date1, DateTime date2) {

        // Both dates are truncated to midnight in their own zones first, so the time of day does
        // not count. For example, 23:00 on the 1st to 01:00 on the 2nd gives 1, and an earlier
        // second date gives a negative count.
        final DateMidnight dateMidnight1 = new DateMidnight(date1);
        final DateMidnight dateMidnight2 = new DateMidnight(date2);

        final Days dayesBetween = Days.daysBetween(dateMidnight1, dateMidnight2);
        final Days standardDaysIn = Days.standardDaysIn(dayesBetween);
        return standardDaysIn.getDays();
    }

    /**
     * return the number days between 2 DateTime
     */
    public static Integer getDaysBetween(Date date1, Date date2) {

        return getDaysBetween(new DateTime(date1), new DateTime(date2));
    }

    public static Date getDateMidnight(Date date) {

        return new DateMidnight(date).toDate();
    }

    public static DateTime getDateMidnight(DateTime date) {

        return new DateMidnight(date).toDateTime();
    }

    public static Date getMinDate(Date date1, Date date2) {

        if (date1 == null && date2 == null) {
            return null;
        } else if (date1 == null) {
            return date2;
        } else if (date2 == null) {
            return date1;
        } else {
            return date1.before(date2) ? date1 : date2;
        }
    }

    public static Date getMaxDate(Date date1, Date date2) {

        if (date1 == null && date2 == null) {
            return null;
        } else if (date1 == null) {
            return date2;
        } else if (date2 == null) {
            return date1;
        } else {
            return date1.after(date2) ? date1 : date2;
        }
    }

    /**
     * Add {@code numberOfDays} to a {@code fromDate}. If {@code numberOfDays} less than 1, it will
     * not add anything and will return {@code fromDate}.
     *
     * @param fromDate
     *            The date from which to add another days.
     * @param numberOfDays
     *            the number of days to ad.
     */
    public static Date addDays(Date fromDate, int numberOfDays) {

        // Zero or negative counts return the same instance unchanged, so this never subtracts
        // days.
        if (numberOfDays < 1) {
            return fromDate;
        }

        return new DateTime(fromDate).plusDays(numberOfDays).toDate();
    }
    
    /**
     * Return given timezone identifier's offset as int, in whole hours.
     * 
     * @param timezone
     *            organization's timezone id
     * @return the timezone's offset as int
     */
    public static int getTimezoneOffsetAsInt(String timezone) {

        DateTimeZone dateTimezone = DateTimeZone.forID(timezone);
        // Uses today's offset, so daylight saving applies. The integer division truncates, for
        // example +05:30 gives 5.
        int offsetInMilis = dateTimezone.getOffset(new DateMidnight(dateTimezone));
        return offsetInMilis / 3600000;
    }

    /**
     * get a DateDTO
     */
    @Override
    public DateDTO createDateDTO(Date date) {

        return toDateDTO(date);
    }

    /**
     * Create a Date object from a date DTO. The returned Date object will be truncated to
     * midnight!!!
     */
    @Override
    public Date createDate(DateDTO dateDTO) {

        // A null DTO leads to a NullPointerException here.
        return toDateMidnight(dateDTO).toDate();
    }

    /**
     * check if a date is after another, taking into account only the year-month-day portion of the
     * dateTime
     */
    public static boolean isAfterDateUsingMidnight(Date date1, Date date2) {

        return new DateMidnight(date1).isAfter(new DateMidnight(date2));
    }

    /**
     * get a DateDTO
     *
     * <b> warning, the timezone of the input will not be taken into account </b>, the returned
     * DateTime's Year / Month and Day will be the same as for the input
     */
    @Override
    public DateDTO createDateDTOAsUTC(Date date) {

        return toDateDTO(date);
    }

    /**
     * Check if a dto dateTime is equal: year, month and day with the organizationDateTime
     * 
     * @param entryDate
     * @param currentOrganizationDateTime
     * @return true if entryDate have same year, month and day with organizationDateTime
     */
    public static boolean areDatesEqual(final DateDTO entryDate,
            final DateTime currentOrganizationDateTime) {

        // Compares calendar fields only; a null entryDate throws NullPointerException.
        return entryDate.getYear() == currentOrganizationDateTime.getYear()
                && entryDate.getMonthOfYear() == currentOrganizationDateTime.getMonthOfYear()
                && entryDate.getDayOfMonth() == currentOrganizationDateTime.getDayOfMonth();
    }

    /**
     * Result a {@link DateTime} object from a dto date and the current organization date time If
     * the year, month and day have equals values, the hour, minute, second and millisecond will be
     * taken from current organization dateTime
     * 
     * Otherwise it will only convert the dto to a DateTime
     * 
     * @param dateDTO
     * @param currentOrganizationDateTime
     * @return a datetime with hour, minute, second and millisecond equals with current organization
     *         dateTime or midnight
     */
    public static DateTime getEntryDateTime(final DateDTO dateDTO,
            final DateTime currentOrganizationDateTime) {

        // A matching day takes today's clock time, and any other day stays at its parsed time,
        // which is normally midnight.
        DateTime entryDateTime = DateUtils.toDateTime(dateDTO);
        if (areDatesEqual(dateDTO, currentOrganizationDateTime)) {
            entryDateTime = new DateTime(entryDateTime.getYear(),
                    entryDateTime.getMonthOfYear(), entryDateTime.getDayOfMonth(),
                    currentOrganizationDateTime.getHourOfDay(),
                    currentOrganizationDateTime.getMinuteOfHour(),
                    currentOrganizationDateTime.getSecondOfMinute(),
                    currentOrganizationDateTime.getMillisOfSecond());
        }

        return entryDateTime;
    }

    /**
     * Convert a datetime UTC date without millis
     * 
     * @param date
     * @return a UTC date with zeros for miliseconds
     */
    public static DateTime toUTCDateWithoutMillis(final DateTime date) {

        // The DTO round trip drops milliseconds, and toUTCDate then re-anchors the fields in the
        // default zone.
        final DateDTO currentDate = DateUtils.toDateDTO(date);

        return toUTCDate(toDateTime(currentDate));
    }
}
