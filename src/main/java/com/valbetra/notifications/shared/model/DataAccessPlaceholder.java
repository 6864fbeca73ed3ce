/*
 * Names two placeholders. Each is fixed at construction to the data type that
 * getPlaceholderDataType reports: STATE is an enum value and CURRENT_DATE_TIME is a date.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.IsPlaceholder;
import com.valbetra.core.shared.data.DataType;

public enum DataAccessPlaceholder implements IsPlaceholder {

    STATE(DataType.ENUM),
    CURRENT_DATE_TIME(DataType.DATE);

    private DataType dataType;

    private DataAccessPlaceholder(final DataType dataType) {
        this.dataType = dataType;
    }

    @Override
    public DataType getPlaceholderDataType() {
        return this.dataType;
    }

}
