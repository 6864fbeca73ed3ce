/*
 * Holds one notification message row. put sends the enum-valued columns (state, failure reason,
 * holder type, template type, event and waiting reason) into typed fields, converting each from
 * its string form with valueOf, and getValue reads those fields back. Every other column goes to
 * the superclass store. The string overload of put looks a column up by constant name and then
 * delegates.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Notification Message data item
 *
 */
public class NotificationMessageDataItem extends DataItem
{

    private static final long serialVersionUID = -7946744962607250468L;

    private MessageState messageState;

    private NotificationMessageFailureReason failureReason;

    private AccountHolderType holderType;

    private TemplateType templateType;

    private MessageTemplateEvent eventType;

    private NotificationMessageQueue.State waitingReason;

    public NotificationMessageDataItem()
    {
        super(DataItemType.NOTIFICATION_MESSAGE);
    }

    @Override
    public void put(final Object columnVal, final Object value)
    {
        // The string must match a constant name exactly, or valueOf throws
        // IllegalArgumentException; a null columnVal throws NullPointerException.
        put(NotificationMessageDataField.valueOf(columnVal.toString()), value);
    }

    @Override
    public void put(final DataField column, final Object value)
    {
        if (column == NotificationMessageDataField.STATE)
        {
            // STATE has no null check, so a null value throws NullPointerException, and a string
            // that names no MessageState throws IllegalArgumentException.
            messageState = MessageState.valueOf(value.toString());
            return;
        }
        else if (column == NotificationMessageDataField.FAILURE_REASON)
        {
            // A null value is ignored and leaves any earlier failure reason in place instead of
            // clearing it.
            if (value != null)
            {
                failureReason = NotificationMessageFailureReason.valueOf(value.toString());
            }
            return;
        }
        else if (column == NotificationMessageDataField.HOLDER_TYPE)
        {
            if (value != null)
            {
                holderType = AccountHolderType.valueOf(value.toString());
            }
            return;
        }
        else if (column == NotificationMessageDataField.TYPE)
        {
            if (value != null)
            {
                templateType = TemplateType.valueOf(value.toString());
            }
            return;
        }
        else if (column == NotificationMessageDataField.EVENT)
        {
            if (value != null)
            {
                eventType = MessageTemplateEvent.valueOf(value.toString());
            }
            return;
        }
        else if (column == NotificationMessageDataField.WAITING_REASON)
        {
            if (value != null)
            {
                // WAITING_REASON has no return, so the raw value also reaches super.put; getValue
                // still answers from the typed field.
                waitingReason = NotificationMessageQueue.State.valueOf(value.toString());
            }
        }

        super.put(column, value);
    }

    @Override
    public Object getValue(final DataField listColumn)
    {
        // When the superclass holds no value map, every column returns null, including the typed
        // ones set by put.
        if (getDataFieldValues() == null)
        {
            return null;
        }
        if (listColumn == NotificationMessageDataField.STATE)
        {
            return messageState;
        }
        else if (listColumn == NotificationMessageDataField.FAILURE_REASON)
        {
            return failureReason;
        }
        else if (listColumn == NotificationMessageDataField.HOLDER_TYPE)
        {
            return holderType;
        }
        else if (listColumn == NotificationMessageDataField.TYPE)
        {
            return templateType;
        }
        else if (listColumn == NotificationMessageDataField.EVENT)
        {
            return eventType;
        }
        else if (listColumn == NotificationMessageDataField.WAITING_REASON)
        {
            return waitingReason;
        }
        else
        {
            return super.getValue(listColumn);
        }
    }

    @Override
    public String getEncodedKey()
    {
        // Throws NullPointerException if no ENCODED_KEY value has been put.
        return getValue(NotificationMessageDataField.ENCODED_KEY).toString();
    }

}
