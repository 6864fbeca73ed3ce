package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.column.ColumnDataType;
import com.valbetra.core.shared.column.ListColumn;
import com.valbetra.core.shared.column.ListType;
import com.valbetra.core.shared.column.SortingOptions;
import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * The list columns for the NotificationMessageList.
 */
public enum NotificationMessageListColumn implements ListColumn
{
	/** used to load notification details from DB */
	NOTIFICATION_KEY(ColumnDataType.KEY, FieldUsage.UNUSED),

	/** used to load sender details from DB */
	SENDER_KEY(ColumnDataType.KEY, FieldUsage.UNUSED),

	/** used to load receipient details from DB */
	RECIPIENT_KEY(ColumnDataType.KEY, FieldUsage.UNUSED),

	/**
	 * Active, sortable date column.
	 */
	CREATION_DATE(ColumnDataType.DATE), // the date this notification message was created

	/**
	 * Reads its value through SENDER_KEY, which must be declared before this constant for the
	 * reference to compile.
	 */
	SENT_BY(ColumnDataType.KEY, SENDER_KEY), // displays an object loaded from SENDER_KEY

	/**
	 * Reads its value through RECIPIENT_KEY, which must be declared earlier in the enum for the
	 * same reason.
	 */
	SENT_TO(ColumnDataType.KEY, RECIPIENT_KEY), // displays an object loaded from RECIPIENT_KEY

	/**
	 * The list item keeps this column's value apart as a MessageState rather than in the generic
	 * values.
	 */
	STATE(ColumnDataType.ENUM), // uses a value loaded directly from DB

	PHONE_NUMBER(ColumnDataType.STRING), // uses a value loaded directly from DB

	/**
	 * The only column marked unsortable; isSortable returns false for it.
	 */
	MESSAGE(ColumnDataType.STRING, SortingOptions.UNSORTABLE);// uses a value loaded directly from DB

	/** The column data type */
	private ColumnDataType columnType;

	/** The column usage */
	private FieldUsage columnUsage;

	/** The column that provides the values used to create the returned object */
	private NotificationMessageListColumn linkedColumn;

	/** This column's sorting options */
	private SortingOptions sortingOptions;

	/** Create an active column specifying the type of data associated with the column */
	private NotificationMessageListColumn(ColumnDataType columnType) {
		this(columnType, FieldUsage.ACTIVE);
	}

	/** Create a row column specifying the type of data associated with the column and the sorting options */
	private NotificationMessageListColumn(ColumnDataType columnType, SortingOptions sortingOptions) {
		// Has no linked column.
		this(columnType, null, sortingOptions, FieldUsage.ACTIVE);
	}

	/**
	 * Create a sortable column with the given field usage.
	 * 
	 * @param columnType
	 *            The column data type
	 * @param fieldUsage
	 *            The field usage
	 */
	private NotificationMessageListColumn(ColumnDataType columnType, FieldUsage fieldUsage) {
		// Used for the hidden key columns, which stay sortable though marked unused.
		this(columnType, null, SortingOptions.SORTABLE, fieldUsage);
	}

	/**
	 * Create a column specifying the type of data associated with the column and the column that provides the
	 * values used to create the returned object
	 */
	private NotificationMessageListColumn(ColumnDataType columnType, NotificationMessageListColumn linkedColumn) {
		this(columnType, linkedColumn, SortingOptions.SORTABLE, FieldUsage.ACTIVE);
	}

	/** Create a column specifying the type of data, linked column, sorting options and field usage */
	private NotificationMessageListColumn(ColumnDataType columnType,
		NotificationMessageListColumn linkedColumn,
		SortingOptions sortingOptions,
		FieldUsage fieldUsage) {
		this.columnType = columnType;
		this.columnUsage = fieldUsage;
		this.linkedColumn = linkedColumn;
		this.sortingOptions = sortingOptions;
	}

	@Override
	public ListType getListType() {
		return ListType.NOTIFICATION_MESSAGE;
	}

	@Override
	public ColumnDataType getColumnType() {
		return columnType;
	}

	@Override
	public FieldUsage getFieldUsage() {
		return columnUsage;
	}

	@Override
	public ListColumn getLinkedColumn() {
		return linkedColumn;
	}

	/**
	 * Gets list of active (not unused/not available) Columns
	 * 
	 * @return list of active presented columns
	 */
	public static List<NotificationMessageListColumn> getActiveValues() {
		List<NotificationMessageListColumn> activeColumns = new ArrayList<NotificationMessageListColumn>();

		for (NotificationMessageListColumn column : NotificationMessageListColumn.values()) {
			if (column.getFieldUsage().isAvailable()) {
				activeColumns.add(column);
			}
		}

		return activeColumns;
	}

	@Override
	public boolean isSortable() {
		// Only SORTABLE counts; any other option, including null, reads as unsortable.
		return sortingOptions == SortingOptions.SORTABLE;
	}
}
