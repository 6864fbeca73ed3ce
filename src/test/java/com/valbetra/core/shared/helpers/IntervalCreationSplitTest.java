/*
 * Checks how IntervalCreationUtils cuts a day interval at boundary dates and intersects two
 * intervals. All dates are days of one fixed month.
 */
package com.valbetra.core.shared.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.core.server.model.DateMidnightInterval;
import com.valbetra.core.server.model.ValbetraDateMidnight;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class IntervalCreationSplitTest {

    /**
     * Builds a midnight date on the given day of the one month that every test uses.
     */
    private static ValbetraDateMidnight day(int dayOfMonth) {
        return new ValbetraDateMidnight(2021, 1, dayOfMonth);
    }

    @Test
    void boundariesInOrderCutAnIntervalIntoConsecutiveParts() {
        DateMidnightInterval january = new DateMidnightInterval(day(1), day(31));

        // The boundaries 10 and 20 cut the interval into three parts, each boundary ending one
        // part and starting the next.
        List<DateMidnightInterval> parts = IntervalCreationUtils.splitIntervalForDates(january, Arrays.asList(day(10), day(20)));

        assertEquals(Arrays.asList(new DateMidnightInterval(day(1), day(10)), new DateMidnightInterval(day(10), day(20)),
                new DateMidnightInterval(day(20), day(31))), parts);
        // With no boundaries the interval comes back whole, as a single part.
        assertEquals(Collections.singletonList(january),
                IntervalCreationUtils.splitIntervalForDates(january, Collections.<ValbetraDateMidnight> emptyList()));
    }

    @Test
    void intersectionRejectsMissingIntervalsAndIsTheOverlap() {
        DateMidnightInterval interval = new DateMidnightInterval(day(1), day(5));

        // A missing second interval throws instead of giving null.
        assertThrows(RuntimeException.class, () -> IntervalCreationUtils.getIntersection(interval, null));
        // The other interval has no end, so the overlap of 1–5 with 3 onward is 3–5.
        assertEquals(new DateMidnightInterval(day(3), day(5)),
                IntervalCreationUtils.getIntersection(interval, new DateMidnightInterval(day(3), null)));
        // The intervals 1–5 and 5–9 meet only at day 5, which gives no intersection.
        assertNull(IntervalCreationUtils.getIntersection(interval, new DateMidnightInterval(day(5), day(9))));
    }
}
