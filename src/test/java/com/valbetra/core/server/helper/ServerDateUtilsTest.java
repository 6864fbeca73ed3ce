/*
 * Checks the DateUtils conversions between DateDTO, Joda types and java.util.Date, along with day
 * counting, month arithmetic and strict validation of date text. It also covers the time zone
 * helpers and the date range check. Joda dates built without a zone use the JVM default zone.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.model.DateDTO;

import java.util.Date;

import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.Test;

class ServerDateUtilsTest {

    @Test
    void convertsDatesForTheOrganization() {
        assertEquals(new DateMidnight(2024, 3, 5), DateUtils.toDateMidnight(new DateDTO(2024, 3, 5)));
        // Days are counted by calendar date, not by 24-hour spans: 28 February 23:00 to 2 March
        // 01:00 in 2024 passes 29 February, giving 3.
        assertEquals(Integer.valueOf(3), DateUtils.getDaysBetween(new DateTime(2024, 2, 28, 23, 0), new DateTime(2024, 3, 2, 1, 0)));
        Date tenUtc = new DateTime(2024, 3, 5, 10, 0, DateTimeZone.UTC).toDate();
        // Etc/GMT-2 is two hours ahead of UTC, since tz names of this form invert the sign, so
        // 10:00 UTC is expected to read as 12 in the organization's time.
        assertEquals(12, new DateTime(DateUtils.toOrganizationTimeDate(tenUtc, "Etc/GMT-2")).getHourOfDay());
    }

    @Test
    void daysBetweenIgnoreTheTimeOfDayAndKeepTheDirection() {
        // Two times on the same day give 0, and going back one minute across midnight gives -1.
        assertEquals(Integer.valueOf(0), DateUtils.getDaysBetween(new DateTime(2024, 1, 10, 0, 1), new DateTime(2024, 1, 10, 23, 59)));
        assertEquals(Integer.valueOf(-1), DateUtils.getDaysBetween(new DateTime(2024, 1, 10, 0, 0), new DateTime(2024, 1, 9, 23, 59)));
    }

    @Test
    void monthBoundsRollOverIntoLaterYears() {
        // Months past 12 roll into the next year: month 13 of 1987 is January 1988, and month 24
        // is December 1988.
        assertEquals(new DateMidnight(1988, 1, 1), DateUtils.getFirstMonthDate(1987, 13));
        assertEquals(new DateMidnight(1988, 12, 1), DateUtils.getFirstMonthDate(1987, 24));
        assertEquals(new DateMidnight(1987, 12, 31), DateUtils.getLastMonthDay(1987, 12));
        // 1988 is a leap year, so February ends on the 29th.
        assertEquals(new DateMidnight(1988, 2, 29), DateUtils.getLastMonthDay(1988, 2));
        assertEquals(1, DateUtils.getNextMonthIndex(12));
    }

    @Test
    void dateTextMustParseStrictlyAndInCanonicalForm() {
        assertTrue(DateUtils.isDateValid("01-01-2015", DateUtils.DEFAULT_DATE_FORMAT));
        // These are rejected even where a lenient parser would accept them, so the text must have
        // the pattern's exact form: zero padding, a real day, the same separators.
        assertFalse(DateUtils.isDateValid("1-1-2015", DateUtils.DEFAULT_DATE_FORMAT));
        assertFalse(DateUtils.isDateValid("31-02-2015", DateUtils.DEFAULT_DATE_FORMAT));
        assertFalse(DateUtils.isDateValid("2015/01/01", DateUtils.DEFAULT_DATE_FORMAT));
    }

    @Test
    void dateTimeRoundTripKeepsSecondsAndDropsMillis() {
        DateTime withMillis = new DateTime(2024, 3, 5, 14, 7, 9, 345);
        // Only the milliseconds, 345 here, are dropped.
        assertEquals(new DateTime(2024, 3, 5, 14, 7, 9, 0), DateUtils.toUTCDateWithoutMillis(withMillis));
    }

    @Test
    void entryDateTakesTheTimeOfDayOnlyOnTheCurrentDay() {
        DateTime now = new DateTime(2024, 3, 5, 16, 30, 0, 0);
        // On the same day as now, the entry takes now's time; on an earlier day it is midnight.
        assertEquals(now, DateUtils.getEntryDateTime(new DateDTO(2024, 3, 5), now));
        assertEquals(new DateTime(2024, 3, 4, 0, 0), DateUtils.getEntryDateTime(new DateDTO(2024, 3, 4), now));
    }

    @Test
    void rangeOffsetsAndDayAdding() {
        assertTrue(DateUtils.isDateInRange(new DateTime(2024, 1, 1, 0, 0)));
        // The year 999 is outside the accepted range, while 2024 is inside it.
        assertFalse(DateUtils.isDateInRange(new DateTime(999, 12, 31, 0, 0)));
        // Etc/GMT+5 is five hours behind UTC, hence -5.
        assertEquals(-5, DateUtils.getTimezoneOffsetAsInt("Etc/GMT+5"));
        Date date = new Date();
        // For a negative count the test expects the very same Date object back.
        assertSame(date, DateUtils.addDays(date, -2));
        // Adding two days to 28 February 2024 passes the leap day and lands on 1 March.
        assertEquals(new DateMidnight(2024, 3, 1).toDate(), DateUtils.addDays(new DateMidnight(2024, 2, 28).toDate(), 2));
    }
}
