/*
 * Checks the boundary and null rules of DateUtils comparisons. isBetween excludes its bounds,
 * while isBetweenOrEqual and the other OrEqual checks include them. A null argument makes every
 * comparison tested here false.
 */
package com.valbetra.core.shared.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

class DateHandlingTest {

    /**
     * Three instants 1,000 seconds apart in rising order; only their order matters to these
     * checks.
     */
    private static final Date JAN_1 = new Date(1_000_000L);
    private static final Date JAN_2 = new Date(2_000_000L);
    private static final Date JAN_3 = new Date(3_000_000L);

    @Test
    void aDateInsideAPeriodIsBetweenItsBounds() {
        assertTrue(DateUtils.isBetween(JAN_1, JAN_3, JAN_2));
        assertTrue(DateUtils.isBetweenOrEqual(JAN_1, JAN_3, JAN_3));
    }

    @Test
    void boundsAreExclusiveOrInclusiveAsNamedAndNullsNeverMatch() {
        assertFalse(DateUtils.isBetween(JAN_1, JAN_3, JAN_1));
        // Bounds given in reverse order match nothing, even a date lying between them.
        assertFalse(DateUtils.isBetween(JAN_3, JAN_1, JAN_2));
        // A separate Date with the same time counts as equal; one millisecond apart does not.
        assertTrue(DateUtils.isBeforeOrEqual(JAN_2, new Date(JAN_2.getTime())));
        assertTrue(DateUtils.isAfterOrEqual(JAN_3, JAN_2));
        assertFalse(DateUtils.isEqual(JAN_2, new Date(JAN_2.getTime() + 1)));

        assertFalse(DateUtils.isAfterOrEqual(null, JAN_1));
        assertFalse(DateUtils.isBeforeOrEqual(JAN_1, null));
        // isEqual is false even when both dates are null.
        assertFalse(DateUtils.isEqual(null, null));
        assertFalse(DateUtils.isBetweenOrEqual(null, JAN_3, JAN_2));
    }
}
