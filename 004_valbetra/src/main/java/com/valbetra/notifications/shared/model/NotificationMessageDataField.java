package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * The available fields for notification messages
 * 
 */
public enum NotificationMessageDataField implements DataField {

    /**
     * METADATA
     */
    NOTIFICATION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * KEY IN THE PERSISTENCE LAYER
     */
    SENDER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * KEY IN THE PERSISTENCE LAYER
     */
    RECIPIENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The constants below are not filterable; CREATION_DATE is a UTC date.
     */
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * ACCOUNT INFO
     */
    SENT_BY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, SENDER_KEY),

    /**
     * ACCOUNT INFO
     */
    SENT_TO(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, RECIPIENT_KEY),

    /**
     * STATE cannot be sorted; its values are handled by NotificationMessageDataItem as a
     * MessageState.
     */
    STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    DESTINATION(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * MESSAGE can be displayed but not sorted.
     */
    MESSAGE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);

    /**
     * Not final, unlike the capability fields; nothing in this enum reassigns it.
     */
    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    /**
     * SENT_BY links to SENDER_KEY and SENT_TO links to RECIPIENT_KEY; the key fields are declared
     * first so they are already initialised when referenced here.
     */
    private NotificationMessageDataField linkedDataField;

    /**
     * Creates new instance of NotificationMessageDataField enum
     * 
     * @param columnType data type
     * @param filteringCapabilities filtering capabilities
     * @param displayingCapabilities displaying capabilities
     * @param sortingCapabilities sorting capabilities
     */
    NotificationMessageDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        // Fields without a link get null here.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Creates new instance of NotificationMessageDataField enum
     * 
     * @param columnType data type
     * @param filteringCapabilities filtering capabilities
     * @param displayingCapabilities displaying capabilities
     * @param sortingCapabilities sorting capabilities
     * @param linkedDataField the data field this one is linked to, or null
     */
    NotificationMessageDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            NotificationMessageDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * Returns data type.
     * 
     * @return data type
     */
    @Override
    public DataType getDataType() {
        return columnType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.NOTIFICATION_MESSAGE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    /**
     * Returns displaying capabilities
     * 
     * @return displaying capabilities
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    /**
     * Returns sorting capabilities
     * 
     * @return sorting capabilities
     */
    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    /**
     * Returns filtering capabilities
     * 
     * @return filtering capabilities
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    /**
     * Returns an additional data field if any needed for accessing data source.
     * 
     * @return additional info for accessing data source
     */
    @Override
    public NotificationMessageDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Returns the data store field; notification message fields have none.
     */
    @Override
    public DataField getDataStoreField() {
        // Callers must handle this null return.
        return null;
    }

}
