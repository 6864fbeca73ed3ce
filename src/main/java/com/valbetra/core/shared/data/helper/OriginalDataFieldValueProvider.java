package com.valbetra.core.shared.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * Keeps money and numbers as read, a missing value as null (for fields where no value differs from
 * zero).
 */
public class OriginalDataFieldValueProvider implements DataFieldValueProvider {

    @Override
    public Money getMoneyValue(DataField dataField, Object value) {
        if (value instanceof Money) {
            return (Money) value;
        }
        // Null is not handled separately here, unlike in the default provider; it goes on to
        // Money.from.
        return Money.from((BigDecimal) value);
    }

    @Override
    public Number getNumberValue(DataField dataField, Object value) {
        // Null stays null instead of becoming zero.
        return (Number) value;
    }
}
