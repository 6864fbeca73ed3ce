/*
 * Holds one notification template row keyed by NotificationTemplateDataField, and turns column
 * names and stored values back into that enum and into the enums behind its EVENT and TYPE
 * columns.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * A notification template data item.
 * 
 * @see DataItem
 * @see NotificationTemplateDataField
 */
public class NotificationTemplateDataItem extends DataItem {
    private static final long serialVersionUID = 4673533799157413948L;

    /**
     * Default constructor.
     */
    public NotificationTemplateDataItem() {
        super(DataItemType.NOTIFICATION_TEMPLATE);
    }
    
    @Override
    public void put(Object column, Object value) {
        // The column is resolved by its string form, so an unknown name makes valueOf throw
        // IllegalArgumentException.
        put(NotificationTemplateDataField.valueOf(column.toString()), value);
    }

    @Override
    public Enum<?> getEnumValue(final DataField column, final Object value) {
        // The column is resolved before the null check, so an unknown column throws even when the
        // value is null.
        NotificationTemplateDataField dataField = NotificationTemplateDataField.valueOf(column.toString());
        if (value == null) {
            return null;
        }
        // Only EVENT and TYPE map to enums; for example, the value "SMS" under TYPE gives
        // TemplateType.SMS, and any other column gives null.
        switch (dataField) {
            case EVENT:
                return MessageTemplateEvent.valueOf(value.toString());
            case TYPE:
                return TemplateType.valueOf(value.toString());
            default:
                return null;
        }
    }

    @Override
    public String getEncodedKey() {
        // If the stored key is null, toString throws.
        return getValue(NotificationTemplateDataField.ENCODED_KEY).toString();
    }
}
