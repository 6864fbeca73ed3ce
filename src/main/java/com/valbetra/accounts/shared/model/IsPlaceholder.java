package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.data.DataType;

/**
 * A placeholder that templates may hold, replaced by a value of its data type.
 */
public interface IsPlaceholder {

    /**
     * @return the data type of the placeholder's value
     */
    DataType getPlaceholderDataType();
}
