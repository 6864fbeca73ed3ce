/*
 * Turns a raw value into Money or a Number with type checks and casts only; neither method reads
 * the data field argument.
 */
package com.valbetra.core.shared.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * Keeps money and numbers as read, a missing value as zero.
 */
public class DefaultDataFieldValueProvider implements DataFieldValueProvider {

    @Override
    public Money getMoneyValue(DataField dataField, Object value) {
        if (value == null) {
            return Money.zero();
        }
        if (value instanceof Money) {
            return (Money) value;
        }
        // Any other non-null value is cast to BigDecimal, so a value of another type throws
        // ClassCastException.
        return Money.from((BigDecimal) value);
    }

    @Override
    public Number getNumberValue(DataField dataField, Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        return (Number) value;
    }
}
