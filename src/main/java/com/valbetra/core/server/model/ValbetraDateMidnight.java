/*
 * Holds a Joda DateTime that sits at the start of a day. Every constructor first reduces its input
 * to a LocalDate and then calls toDateTimeAtStartOfDay, so any time of day is dropped. Every
 * arithmetic method builds a new instance through the Object constructor, which truncates again.
 * Instances are immutable, and getters and comparisons forward to the wrapped DateTime.
 */
package com.valbetra.core.server.model;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.ReadableInstant;
import org.joda.time.base.BaseDateTime;

/**
 * Represents the midnight time for a day.
 */
public class ValbetraDateMidnight implements Comparable<ValbetraDateMidnight> {

    /**
     * Normally exactly midnight. Where a zone skips midnight, Joda's start of day is the first
     * valid time, so the hour getters can return non-zero.
     */
    private final DateTime dateMidnight;

    /** The constructor that uses the current date */
    public ValbetraDateMidnight() {
        // Without a zone argument, both the date and its midnight come from the JVM default zone.
        this.dateMidnight = new LocalDate().toDateTimeAtStartOfDay();
    }

    public ValbetraDateMidnight(int year, int monthOfYear, int dayOfMonth) {
        this.dateMidnight = new LocalDate(year, monthOfYear, dayOfMonth).toDateTimeAtStartOfDay();
    }

    public ValbetraDateMidnight(DateTimeZone zone) {
        this.dateMidnight = new LocalDate(zone).toDateTimeAtStartOfDay();
    }

    public ValbetraDateMidnight(int year, int monthOfYear, int dayOfMonth, DateTimeZone zone) {
        this.dateMidnight = new LocalDate(year, monthOfYear, dayOfMonth).toDateTimeAtStartOfDay(zone);
    }

    public ValbetraDateMidnight(long instant) {
        this.dateMidnight = new LocalDate(instant).toDateTimeAtStartOfDay();
    }

    /**
     * The date is read from instant before the zone is applied, so the zone decides only which
     * midnight is stored, not which day.
     */
    public ValbetraDateMidnight(Object instant, DateTimeZone zone) {
        this.dateMidnight = new LocalDate(instant).toDateTimeAtStartOfDay(zone);
    }

    public ValbetraDateMidnight(Object instant) {
        this.dateMidnight = new LocalDate(instant).toDateTimeAtStartOfDay();
    }


    public DateTime.Property dayOfMonth() {
        return dateMidnight.dayOfMonth();
    }

    public ValbetraDateMidnight minus(long duration) {
        // The shifted DateTime goes back through the Object constructor, so the result is cut to
        // the start of its day in the default zone. For example, plus(3600000) from midnight
        // reaches 01:00 and truncates back to the same day.
        return new ValbetraDateMidnight(dateMidnight.minus(duration));
    }

    public ValbetraDateMidnight minusDays(int days) {
        return new ValbetraDateMidnight(dateMidnight.minusDays(days));
    }

    public ValbetraDateMidnight minusMonths(int months) {
        return new ValbetraDateMidnight(dateMidnight.minusMonths(months));
    }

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

    public Date toLocalDate() {
        // Converts the local fields back to a Date using the default zone. The result can differ
        // from toDate when the stored zone is not the default.
        return dateMidnight.toLocalDateTime().toDate();
    }

    public DateTime toDateTime() {
        return dateMidnight.toDateTime();
    }

    public static ValbetraDateMidnight fromDateTime(DateTime dateTime) {
        // Passes the DateTime's own zone, so the midnight stays in that zone instead of the
        // default.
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


    @Override
    public int compareTo(ValbetraDateMidnight anotherDate) {
        // Compares instants only, so values in different zones are ordered by their millis even
        // where equals treats them as different.
        return dateMidnight.compareTo(anotherDate.dateMidnight);
    }

    public boolean isAfter(ValbetraDateMidnight date) {
        return dateMidnight.isAfter(date.dateMidnight);
    }

    public boolean isBefore(DateTime instant) {
        return dateMidnight.isBefore(instant);
    }

    public boolean isBefore(long instant) {
        return dateMidnight.isBefore(instant);
    }

    public boolean isBefore(ValbetraDateMidnight date) {
        return dateMidnight.isBefore(date.dateMidnight);
    }

    public ReadableInstant getReadableInstant() {
        return dateMidnight;
    }

    public String toString(String any) {
        return dateMidnight.toString(any);
    }

    public BaseDateTime getBaseDateTime() {
        return dateMidnight;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ValbetraDateMidnight)
            return this.dateMidnight.equals(((ValbetraDateMidnight) other).dateMidnight);

        // For any other type the check is delegated to the wrapped DateTime, so a DateTime with
        // the same millis and chronology also counts as equal.
        return dateMidnight.equals(other);
    }

    @Override
    public int hashCode() {
        return dateMidnight.hashCode();
    }

    @Override
    public String toString() {
        // The fields are not zero-padded, so month 3 day 5 prints as year-3-5.
        return dateMidnight.getYear() + "-" + dateMidnight.getMonthOfYear() + "-" + dateMidnight.getDayOfMonth();
    }
}
