package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Represents details of a templated notification
 * 
 */
public class NotificationTemplateDataItem extends DataItem {

    /**
     * Keep this value unchanged unless serialized forms are meant to become incompatible.
     */
    private static final long serialVersionUID = 4673533799157413948L;

    public NotificationTemplateDataItem() {
        super(DataItemType.NOTIFICATION_TEMPLATE);
    }

    @Override
    public void put(Object columnVal, Object value) {
        put(NotificationTemplateDataField.valueOf(columnVal.toString()), value);
    }

    /**
     * Method for extracting enum values from notification template data items
     * 
     * @param column The column(data field) to be considered with the value
     * @param value The value of the column
     * @return the enum associated with the column and value assigned
     */
    @Override
    public Enum<?> getEnumValue(DataField column, Object value) {
        // The column is resolved by name before the null check, so an unknown column throws even
        // when the value is null.
        NotificationTemplateDataField dataField = NotificationTemplateDataField.valueOf(column.toString());
        if (value == null) {
            return null;
        }
        switch (dataField) {
            case EVENT:
                // A value that is not a constant name throws IllegalArgumentException.
                return TemplateTrigger.valueOf(value.toString());

            case TYPE:
                return TemplateType.valueOf(value.toString());

            default:
                // Columns other than EVENT and TYPE give no enum.
                return null;
        }
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException if ENCODED_KEY has no value.
        return getValue(NotificationTemplateDataField.ENCODED_KEY).toString();
    }

}
