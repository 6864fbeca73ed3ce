package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Information regarding a sent message.
 * 
 */
public class NotificationMessageDataItem extends DataItem {

    /**
     * Keep this value unchanged unless serialized forms are meant to become incompatible.
     */
    private static final long serialVersionUID = -7946744962607250468L;

    /**
     * Holds the enum value of the message state
     */
    private MessageState messageState;

    public NotificationMessageDataItem() {
        super(DataItemType.NOTIFICATION_MESSAGE);
    }

    @Override
    public void put(Object columnVal, Object value) {
        // The name must match a constant exactly, otherwise valueOf throws
        // IllegalArgumentException; a null columnVal throws NullPointerException.
        put(NotificationMessageDataField.valueOf(columnVal.toString()), value);
    }

    /**
     * Put a data field with given name and value. Will throw runtime exception in case such data field is not allowed
     * in this data item.
     * 
     * @param column data field which should be put
     * @param value value of the column
     */
    @Override
    public void put(DataField column, Object value) {
        if (column == NotificationMessageDataField.STATE) {
            // STATE is kept as an enum here and never stored in the superclass map; a null value
            // or unknown name throws.
            messageState = MessageState.valueOf(value.toString());
            return;
        }
        super.put(column, value);
    }

    /**
     * 
     * Getter method to obtain the value of a field. If the field values are not initialised then it will return
     * <code>null</code>. For the state field the message state enum is returned.
     * 
     * @param listColumn the data field for which we want to return the value
     * @return the value of the object
     */
    @Override
    public Object getValue(DataField listColumn) {
        // With no field values, this returns null even for STATE.
        if (getDataFieldValues() == null) {
            return null;
        }

        if (listColumn == NotificationMessageDataField.STATE) {
            return messageState;
        }
        return super.getValue(listColumn);
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException if the key field was never put or there are no values.
        return this.getValue(NotificationMessageDataField.NOTIFICATION_KEY).toString();
    }
}
