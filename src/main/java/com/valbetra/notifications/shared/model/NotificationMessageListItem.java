package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.column.ListItem;
import com.valbetra.core.shared.column.ListType;

/**
 * A row of the notification message list; the message state is kept separately as an enum.
 *
 */
public class NotificationMessageListItem extends ListItem<NotificationMessageListColumn>
{
	private static final long serialVersionUID = -7946744962607250468L;

	private MessageState messageState;

	/**
	 * Default constructor
	 */
	public NotificationMessageListItem() {
		super(ListType.NOTIFICATION_MESSAGE);
	}
	
	/**
	 * The column is found by name, so toString() must give an exact constant name; any other
	 * string throws IllegalArgumentException and a null throws NullPointerException.
	 */
	public void put(Object columnVal, Object value)
	{		
		put(NotificationMessageListColumn.valueOf(columnVal.toString()), value);
	}
		
	@Override
	public void put(NotificationMessageListColumn column, Object value)
	{
		// The value's text must be an exact MessageState name, or valueOf throws; a null value
		// throws NullPointerException.
		if (column == NotificationMessageListColumn.STATE){
			messageState=MessageState.valueOf(value.toString());
			return;
		}
		
		super.put(column, value);
	}
	
	@Override
	protected Object getColumnValue(NotificationMessageListColumn listColumn)
	{
		// With no column values the state is also reported as null, even if it has been set.
		if(columnValues == null)
		{
			return null;
		}
		
		if (listColumn == NotificationMessageListColumn.STATE){
			return messageState;
		}
		return super.getColumnValue(listColumn);
	}
	
    /**
     * Get the encoded key from Item value for entity key
     * @return encoded key
     */
    public String getEncodedKey()
    {
        // Throws NullPointerException when the key column holds no value.
        return getColumnValue(NotificationMessageListColumn.NOTIFICATION_KEY).toString();
    }
}
