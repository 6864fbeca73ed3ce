/*
 * Checks building decimal intervals with a minimum, a maximum and a default, and the check that
 * both bounds are set and equal. It also checks that a new instance has no persistence object id
 * and is not detached.
 */
package com.valbetra.accounts.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class DecimalIntervalConstraintsRulesTest {

    @Test
    void buildsAnIntervalAndTellsWhenItIsAFixedValue() {
        DecimalIntervalConstraints interval = DecimalIntervalConstraints.Builder.newInstance()
                .withMinValue(new BigDecimal("1.5")).withMaxValue(new BigDecimal("12"))
                .withDefaultValue(new BigDecimal("6")).build();
        assertEquals(new BigDecimal("1.5"), interval.getMinValue());
        assertEquals(new BigDecimal("6"), interval.getDefaultValue());
        // The bounds 1.5 and 12 differ, so the result is false; the default of 6 plays no part.
        assertFalse(interval.hasConstraintsSetAndIdentical());

        DecimalIntervalConstraints fixed = DecimalIntervalConstraints.Builder.newInstance()
                .withMinMaxDefault(new BigDecimal("2.5")).build();
        assertTrue(fixed.hasConstraintsSetAndIdentical());
    }

    @Test
    void boundsAreComparedByValueAndMustBothBeSet() {
        // 3.0 and 3.000 differ in scale yet count as identical, so the bounds are compared
        // numerically.
        assertTrue(DecimalIntervalConstraints.Builder.newInstance()
                .withMinValue(new BigDecimal("3.0")).withMaxValue(new BigDecimal("3.000")).build()
                .hasConstraintsSetAndIdentical());
        // Only a maximum is set here, and the next line has no bounds at all; both give false.
        assertFalse(DecimalIntervalConstraints.Builder.newInstance()
                .withMaxValue(new BigDecimal("3")).build().hasConstraintsSetAndIdentical());
        assertFalse(new DecimalIntervalConstraints().hasConstraintsSetAndIdentical());
    }

    @Test
    void aNewIntervalIsNeitherManagedNorDetached() {
        DecimalIntervalConstraints interval = new DecimalIntervalConstraints();
        // An instance never stored has a null object id and is not detached.
        assertNull(interval.dnGetObjectId());
        assertFalse(interval.dnIsDetached());
    }
}
