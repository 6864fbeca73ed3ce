package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataField;

/**
 * An item holding a value per data field.
 */
public interface HasDataFieldValues {

    /**
     * @return the value stored for the data field, or null
     */
    Object getValue(DataField dataField);
}
