package com.valbetra.core.server.model;

import com.valbetra.core.shared.model.IsInterval;
import com.valbetra.core.shared.model.IsTemporalInterval;
import com.valbetra.loans.server.helper.date.days.provider.DaysBetween;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Model of an interval between two dates.
 */
public class DateMidnightInterval implements IsTemporalInterval<ValbetraDateMidnight> {

    /**
     * Format for representing dates into strings
     */
    public final static String DATE_FORMAT = "yyyy-MM-dd";


    // start of the interval
    private ValbetraDateMidnight from;

    // end of the interval
    private ValbetraDateMidnight until;

    /**
     * Creates a date interval:
     * 
     * @param from the beginning of the interval
     * @param until the end of the interval
     */
    public DateMidnightInterval(ValbetraDateMidnight from, ValbetraDateMidnight until) {
        this.from = from;
        this.until = until;
    }

    public DateMidnightInterval(Date from, Date until) {
        // A null until means an open-ended interval. A null from is not checked here and is passed
        // straight to the ValbetraDateMidnight constructor.
        this(new ValbetraDateMidnight(from), until == null ? null : new ValbetraDateMidnight(until));
    }

    @Override
    public ValbetraDateMidnight getFrom() {
        return from;
    }

    @Override
    public ValbetraDateMidnight getUntil() {
        return until;
    }

    @Override
    public List<DateMidnightInterval> split(ValbetraDateMidnight boundary) {
        // The boundary ends the first part and starts the second, as contains includes from and
        // excludes until.
        return Arrays.asList(new DateMidnightInterval(from, boundary), new DateMidnightInterval(boundary, until));
    }

    @Override
    public int getDaysBetween(DaysBetween.DaysProvider daysProvider) {
        // Needs a non-null until and throws on an open-ended interval.
        return DaysBetween.getFullDays(from.toDateTime(), until.toDateTime(), daysProvider);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DateMidnightInterval interval = (DateMidnightInterval) o;
        return Objects.equals(from, interval.getFrom()) && Objects.equals(until, interval.getUntil());
    }

    @Override
    public int hashCode() {
        return Objects.hash(from, until);
    }

    @Override
    public int compareTo(IsInterval<ValbetraDateMidnight> other) {
        // Orders by start first and by end only on ties. Both ends must be non-null, or this
        // throws.
        int fromCompareTo = this.from.compareTo(other.getFrom());
        if (fromCompareTo == 0) {
            return until.compareTo(other.getUntil());
        }
        return fromCompareTo;
    }

    @Override
    public String toString() {
        // A new formatter is created on every call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);

        String fromFormatted = format.format(this.from.toDate());
        String untilFormatted = this.until != null ? format.format(this.until.toDate()) : "?";

        return fromFormatted + " -> " + untilFormatted;
    }

    @Override
    public boolean contains(ValbetraDateMidnight element) {
        if (element == null) {
            return false;
        }
        // Comparing with == -1 works here because DateTime.compareTo returns -1, 0 or 1.
        if (element.compareTo(from) == -1) {
            return false;
        }
        if (until == null) {
            return true;
        }
        // Half-open interval: from is included, until is excluded. A null until accepts every date
        // from the start onward.
        return element.compareTo(until) == -1;
    }
}
