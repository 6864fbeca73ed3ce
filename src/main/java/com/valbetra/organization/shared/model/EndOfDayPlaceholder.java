/*
 * Declares five placeholders, each fixed at construction to the DataType that
 * getPlaceholderDataType returns; CURRENT_DATE_TIME carries DATE like START_DATE and END_DATE, and
 * ENCODED_KEY carries KEY.
 */
package com.valbetra.organization.shared.model;

import com.valbetra.accounts.shared.model.IsPlaceholder;
import com.valbetra.core.shared.data.DataType;

public enum EndOfDayPlaceholder implements IsPlaceholder {

    START_DATE(DataType.DATE),
    END_DATE(DataType.DATE),
    STATE(DataType.ENUM),
    CURRENT_DATE_TIME(DataType.DATE),
    ENCODED_KEY(DataType.KEY);

    private DataType dataType;

    EndOfDayPlaceholder(final DataType dataType) {
        this.dataType = dataType;
    }

    @Override
    public DataType getPlaceholderDataType() {
        return dataType;
    }
}
