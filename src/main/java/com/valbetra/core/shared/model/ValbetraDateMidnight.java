/*
 * Represents a calendar date as a Joda DateTime fixed at the start of that day. Each constructor
 * reduces its input to a LocalDate, dropping the time of day, then expands it back to the start of
 * that day. The arithmetic methods shift the held DateTime and pass the result through the Object
 * constructor, so each result is truncated to its date again. Instances never change; comparisons,
 * equality and hashing delegate to the held DateTime.
 */
package com.valbetra.core.shared.model;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.ReadableInstant;
import org.joda.time.base.BaseDateTime;

/**
 * Utility class for ValbetraDateMidnight. This is actually a wrapper class for DateTime that truncates the time part.
 */
public class ValbetraDateMidnight {

    /**
     * Always the first instant of a day; DateTime is immutable, so the getters can hand it out
     * directly.
     */
    private final DateTime dateMidnight;

    public ValbetraDateMidnight() {
        dateMidnight = new LocalDate().toDateTimeAtStartOfDay();
    }

    public ValbetraDateMidnight(int year, int monthOfYear, int dayOfMonth) {
        dateMidnight = new LocalDate(year, monthOfYear, dayOfMonth).toDateTimeAtStartOfDay();
    }

    /**
     * The date is read in the given zone, but the start of day is taken in the JVM default zone.
     */
    public ValbetraDateMidnight(DateTimeZone zone) {
        dateMidnight = new LocalDate(zone).toDateTimeAtStartOfDay();
    }

    public ValbetraDateMidnight(int year, int monthOfYear, int dayOfMonth, DateTimeZone zone) {
        dateMidnight = new LocalDate(year, monthOfYear, dayOfMonth).toDateTimeAtStartOfDay(zone);
    }

    public ValbetraDateMidnight(long instant) {
        dateMidnight = new LocalDate(instant).toDateTimeAtStartOfDay();
    }

    /**
     * Converts the object with its own chronology to get the date, then takes the start of that
     * day in the given zone.
     */
    public ValbetraDateMidnight(Object instant, DateTimeZone zone) {
        dateMidnight = new LocalDate(instant).toDateTimeAtStartOfDay(zone);
    }

    /**
     * Used by every plus and minus method, so the shifted value is truncated here.
     */
    public ValbetraDateMidnight(Object object) {
        dateMidnight = new LocalDate(object).toDateTimeAtStartOfDay();
    }

    public DateTime.Property dayOfMonth() {
        return dateMidnight.dayOfMonth();
    }

    /**
     * The duration is in milliseconds. Subtracting one hour (3600000) from 2020-03-31 00:00 gives
     * 2020-03-30 23:00, which truncates to 2020-03-30.
     */
    public ValbetraDateMidnight minus(long duration) {
        return new ValbetraDateMidnight(dateMidnight.minus(duration));
    }

    public ValbetraDateMidnight minusDays(int days) {
        return new ValbetraDateMidnight(dateMidnight.minusDays(days));
    }

    public ValbetraDateMidnight minusMonths(int months) {
        return new ValbetraDateMidnight(dateMidnight.minusMonths(months));
    }

    /**
     * Adding less than a day to a midnight value leaves the date unchanged. Adding 3600000 gives
     * 01:00 on the same day, so the result equals this instance.
     */
    public ValbetraDateMidnight plus(long duration) {
        return new ValbetraDateMidnight(dateMidnight.plus(duration));
    }

    public ValbetraDateMidnight plusDays(int days) {
        return new ValbetraDateMidnight(dateMidnight.plusDays(days));
    }

    public ValbetraDateMidnight plusWeeks(int weeks) {
        return new ValbetraDateMidnight(dateMidnight.plusWeeks(weeks));
    }

    public ValbetraDateMidnight plusMonths(int months) {
        return new ValbetraDateMidnight(dateMidnight.plusMonths(months));
    }

    public Date toDate() {
        return dateMidnight.toDate();
    }

    /**
     * Builds a Date from the wall-clock fields read in the JVM default zone, not from the held
     * instant.
     */
    public Date toLocalDate() {
        return dateMidnight.toLocalDateTime().toDate();
    }

    public DateTime toDateTime() {
        return dateMidnight.toDateTime();
    }

    public static ValbetraDateMidnight fromDateTime(DateTime dateTime) {
        return new ValbetraDateMidnight(dateTime, dateTime.getZone());
    }

    public int getYear() {
        return dateMidnight.getYear();
    }

    public int getMonthOfYear() {
        return dateMidnight.getMonthOfYear();
    }

    public int getDayOfMonth() {
        return dateMidnight.getDayOfMonth();
    }

    /**
     * Usually 0. On a day whose midnight falls in a daylight-saving gap, Joda starts the day at
     * the first valid time, so this may be nonzero.
     */
    public int getHourOfDay() {
        return dateMidnight.getHourOfDay();
    }

    public int getMinuteOfHour() {
        return dateMidnight.getMinuteOfHour();
    }

    public int getSecondOfMinute() {
        return dateMidnight.getSecondOfMinute();
    }

    public int getMillisOfSecond() {
        return dateMidnight.getMillisOfSecond();
    }

    public long getMillis() {
        return dateMidnight.getMillis();
    }

    public DateTime toDateTime(DateTimeZone zone) {
        return dateMidnight.toDateTime(zone);
    }

    /**
     * A null argument throws NullPointerException because its field is read directly.
     */
    public int compareTo(ValbetraDateMidnight dateTime) {
        return dateMidnight.compareTo(dateTime.dateMidnight);
    }

    public boolean isAfter(ValbetraDateMidnight dateTime) {
        return dateMidnight.isAfter(dateTime.dateMidnight);
    }

    public boolean isBefore(DateTime dateTime) {
        return dateMidnight.isBefore(dateTime);
    }

    public boolean isBefore(long time) {
        return dateMidnight.isBefore(time);
    }

    public boolean isBefore(ValbetraDateMidnight dateTime) {
        return dateMidnight.isBefore(dateTime.dateMidnight);
    }

    public ReadableInstant getReadableInstant() {
        return dateMidnight;
    }

    public String toString(String pattern) {
        return dateMidnight.toString(pattern);
    }

    public BaseDateTime getBaseDateTime() {
        return dateMidnight;
    }

    // also compares equal to a plain DateTime holding the same value

    @Override
    public boolean equals(Object o) {
        // DateTime equality also compares the chronology and zone, so the same date held in two
        // zones is not equal.
        if( o instanceof ValbetraDateMidnight ) {
            return dateMidnight.equals(((ValbetraDateMidnight) o).dateMidnight);
        }
        // This is not symmetric, because DateTime.equals does not accept a ValbetraDateMidnight.
        return dateMidnight.equals(o);
    }

    @Override
    public int hashCode() {
        // Delegating keeps the hash equal to that of a DateTime holding the same value, matching
        // equals.
        return dateMidnight.hashCode();
    }

    @Override
    public String toString() {
        // Fields are not zero-padded, so 5 March 2020 prints as 2020-3-5.
        return dateMidnight.getYear() + "-" + dateMidnight.getMonthOfYear() + "-" + dateMidnight.getDayOfMonth();
    }
}
