package com.valbetra.core.shared.helper;

import java.util.Date;

/**
 * Util class containing date related functions
 */
public final class DateUtils
{
    /*
     * Milli seconds in seconds
     */
    public static final int MILLISEC_IN_SECONDS = 1000;
    /*
    * Milli seconds in minutes
    */
    public static final int MILLISEC_IN_MINUTES = 1000 * 60;
    /**
     * Valid day-of-month range is 1 to 31 inclusive.
     */
    public static final int MIN_DAY_OF_MONTH = 1;
    public static final int MAX_DAY_OF_MONTH = 31;

    /**
     * Private constructor preventing instances
     */
    private DateUtils()
    {
    }

    /**
     * Checks if the first date passed is before the second one.
     * 
     * @return true if the first date is before the second, otherwise false
     * @param date1 the date to be checked if is before
     * @param date2 the date to be checked against
     */
    public static boolean isBefore(Date date1, Date date2)
    {
        // Any null date gives false, so the negated checks below guard nulls themselves rather
        // than relying on this.
        if (date1 != null && date2 != null)
        {
            return date1.before(date2);
        }
        return false;
    }

    /**
     * Checks if the first date passed is after to the second one.
     * 
     * @return true if the first date is after, otherwise false
     * @param date1 the date to be checked if is after
     * @param date2 the date to be checked against
     */
    public static boolean isAfter(Date date1, Date date2)
    {
        if (date1 != null && date2 != null)
        {
            return date1.after(date2);
        }
        return false;
    }

    /**
     * Checks if the first date passed is after or equal to the second one.
     * 
     * @return true if the first date is after or equal to the second; otherwise false or any of the
     *         passed dates is null.
     * @param date1 the date to be checked if is after or equal
     * @param date2 the date to be checked against
     */
    public static boolean isAfterOrEqual(Date date1, Date date2)
    {
        if (date1 != null && date2 != null)
        {
            // The null check is needed: without it a null date would make isBefore return false,
            // and this would wrongly return true.
            return !isBefore(date1, date2);
        }
        return false;
    }

    /**
     * True if both dates are to the exact same point in time
     * 
     * @param date1 the first date
     * @param date2 the second date
     */
    public static boolean isEqual(Date date1, Date date2)
    {
        if (date1 != null && date2 != null)
        {
            // Compares milliseconds, so two dates differing by 1 ms are not equal.
            return date1.compareTo(date2) == 0;
        }
        return false;
    }

    /**
     * Checks if the first date passed is before or equal to the second one.
     * 
     * @return true if the first date is before or equal to the second one; otherwise false or any
     *         of the passed dates is null.
     * @param date1 the date to be checked if is before or equal
     * @param date2 the date to be checked against
     */
    public static boolean isBeforeOrEqual(Date date1, Date date2)
    {
        if (date1 != null && date2 != null)
        {
            // Same null guard as isAfterOrEqual; the negation would otherwise turn a null into
            // true.
            return !isAfter(date1, date2);
        }
        return false;
    }

    /**
     * Checks if the given date is between the ones. The min date has to be before
     * 
     * @param minDate the min date to check from
     * @param maxDate the max date to check until
     * @param dateToCheck the date to check
     * @return true if the date is between the passed ones, otherwise false
     */
    public static boolean isBetween(Date minDate, Date maxDate, Date dateToCheck)
    {
        // Exclusive on both ends: a date equal to minDate or maxDate gives false, as does any null
        // or reversed bounds.
        return isBefore(minDate, dateToCheck) && isAfter(maxDate, dateToCheck);
    }

    /**
     * Checks if the given date is between the ones or equals to at least one of them. The min date
     * has to be before
     * 
     * @param minDate the min date to check from
     * @param maxDate the max date to check until
     * @param dateToCheck the date to check
     * @return true if the date is between the passed ones, otherwise false
     */
    public static boolean isBetweenOrEqual(Date minDate, Date maxDate, Date dateToCheck)
    {
        // Inclusive on both ends; any null argument gives false.
        return isBeforeOrEqual(minDate, dateToCheck) && isAfterOrEqual(maxDate, dateToCheck);
    }
}
