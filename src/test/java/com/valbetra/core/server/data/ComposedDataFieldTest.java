/*
 * Builds a composed transaction field that wraps the channel id field for both loan and savings
 * transactions. It then checks the displaying and filtering capabilities that the composed field
 * reports.
 */
package com.valbetra.core.server.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;

import org.junit.jupiter.api.Test;

class ComposedDataFieldTest {

    @Test
    void aComposedFieldHasTheDisplayingAndFilteringCapabilitiesOfItsWrappedFields() {
        // The same data field is wrapped once per transaction item type under one composed item
        // type.
        ComposedDataField channel = new ComposedDataField.Builder().withDataItemType(DataItemType.COMPOSED_TRANSACTIONS)
                .withDataField(TransactionsDataField.TRANSACTION_CHANNEL_ID, DataItemType.LOAN_TRANSACTION)
                .withDataField(TransactionsDataField.TRANSACTION_CHANNEL_ID, DataItemType.SAVINGS_TRANSACTION).build();

        // The composed field can be shown but not filtered on.
        assertEquals(DisplayingCapabilities.DISPLAYABLE, channel.getDisplayingCapabilities());
        assertEquals(FilteringCapabilities.UNFILTERABLE, channel.getFilteringCapabilities());
    }
}
