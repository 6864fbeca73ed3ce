package com.valbetra.core.shared.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Money;

/**
 * Converts the raw value read for a data field into the value a data item keeps.
 */
public interface DataFieldValueProvider {

    /**
     * The data field is passed so implementations can convert per field. The shown implementations
     * ignore it.
     */
    Money getMoneyValue(DataField dataField, Object value);

    Number getNumberValue(DataField dataField, Object value);
}
