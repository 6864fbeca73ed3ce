/*
 * Checks DateMidnightInterval: splitting at a date, half-open containment, ordering by start then
 * end, and behaviour with an open end. All dates are in March 2020.
 */
package com.valbetra.core.server.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.loans.server.helper.date.days.provider.DaysBetween;

import java.util.Arrays;
import java.util.List;

import org.joda.time.Days;
import org.junit.jupiter.api.Test;

class DateMidnightIntervalSplitTest {

    /**
     * Counts calendar days with Joda's Days.daysBetween.
     */
    private static final DaysBetween.DaysProvider ACTUAL_DAYS =
            (from, until) -> Days.daysBetween(from, until).getDays();

    private static ValbetraDateMidnight day(int dayOfMonth) {
        return new ValbetraDateMidnight(2020, 3, dayOfMonth);
    }

    @Test
    void splittingAtADateGivesTwoAdjacentIntervals() {
        DateMidnightInterval march = new DateMidnightInterval(day(1), day(31));

        List<DateMidnightInterval> parts = march.split(day(10));

        // Both parts share day 10: [1, 10) and [10, 31).
        assertEquals(Arrays.asList(new DateMidnightInterval(day(1), day(10)), new DateMidnightInterval(day(10), day(31))), parts);
        // 9 + 21 = 30, the day count of the whole interval.
        assertEquals(9, parts.get(0).getDaysBetween(ACTUAL_DAYS));
        assertEquals(21, parts.get(1).getDaysBetween(ACTUAL_DAYS));
    }

    @Test
    void intervalsIncludeTheirStartAndExcludeTheirEnd() {
        DateMidnightInterval interval = new DateMidnightInterval(day(5), day(10));

        assertTrue(interval.contains(day(5)));
        assertFalse(interval.contains(day(10)));
        assertFalse(interval.contains(day(4)));
        assertFalse(interval.contains(null));
        // A null end leaves the interval open, so any later date such as day 30 is inside.
        assertTrue(new DateMidnightInterval(day(5).toDate(), null).contains(day(30)));
    }

    @Test
    void intervalsOrderByStartThenEndAndOpenOnesCannotCountDays() {
        DateMidnightInterval early = new DateMidnightInterval(day(1), day(5));
        DateMidnightInterval longer = new DateMidnightInterval(day(1), day(9));

        assertTrue(early.compareTo(longer) < 0);
        // Start day 2 is after start day 1, so it orders after regardless of its earlier end.
        assertTrue(new DateMidnightInterval(day(2), day(3)).compareTo(longer) > 0);
        // The open end prints as "?".
        assertEquals("2020-03-05 -> ?", new DateMidnightInterval(day(5).toDate(), null).toString());
        assertThrows(NullPointerException.class,
                () -> new DateMidnightInterval(day(5).toDate(), null).getDaysBetween(ACTUAL_DAYS));
    }
}
