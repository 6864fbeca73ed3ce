/*
 * Describes each column of a notification message data item: its data type, and whether it can be
 * displayed, sorted and filtered. Some columns also carry a linked key column, or suggest-box
 * search types and a key type. The constructors chain: the four-argument one delegates to the
 * linked-field one with null, and the key constructor runs the four-argument one and then fills
 * the suggest-box fields through the public setters. The getters serve the DataField and
 * IsSuggestBoxCapable contracts, and the item and field type they return are fixed for every
 * constant.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.SearchType;

import java.util.Collections;
import java.util.List;

/**
 * Message data field
 *
 */
public enum NotificationMessageDataField implements DataField, IsSuggestBoxCapable
{
    /**
     * The four key columns each get a one-element search type list and a matching key type, so
     * isRenderedAsSelectionFilterWidget is true for them. They are filterable and sortable but not
     * displayable; sender and recipient user both search users.
     */
    SENDER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            Collections.singletonList(SearchType.USER), KeyType.USER),
    RECIPIENT_CLIENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            Collections.singletonList(SearchType.CLIENT), KeyType.CLIENT),
    RECIPIENT_GROUP_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            Collections.singletonList(SearchType.GROUP), KeyType.GROUP),
    RECIPIENT_USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            Collections.singletonList(SearchType.USER), KeyType.USER),
    /**
     * Hidden, unsortable and unfilterable; the data item keeps its value in a typed field
     * converted to AccountHolderType.
     */
    HOLDER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    SENT_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * The linked key constant is declared above, so it is already initialized when it is passed
     * here; naming a later constant in this position would not compile as a forward reference.
     */
    SENT_BY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, SENDER_KEY),
    SENT_TO_CLIENT(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            RECIPIENT_CLIENT_KEY),
    SENT_TO_GROUP(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            RECIPIENT_GROUP_KEY),
    SENT_TO_USER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            RECIPIENT_USER_KEY),
    STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    FAILURE_REASON(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Carries none of the capabilities, and the data item has no typed field for it, so its value
     * goes to the generic store.
     */
    FAILURE_CAUSE(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    DESTINATION(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    MESSAGE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    EVENT(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    WAITING_REASON(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE);

    /**
     * Not final, but it is written only by the constructor.
     */
    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    private NotificationMessageDataField linkedDataField;

    private List<ValbetraFeature> dependentFeatures;

    /**
     * Null means the column gets no suggest box; only the key constructor sets it.
     */
    private List<SearchType> suggestBoxSearchTypes = null;

    private KeyType keyType;

    NotificationMessageDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities)
    {
        // No linked column, so getLinkedDataField returns null for constants built this way.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    NotificationMessageDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final List<SearchType> suggestBoxSearchTypes, final KeyType keyType)
    {
        // Base state is set first, and the setters then add the suggest-box data; linkedDataField
        // stays null for these constants.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities);

        // Enum constants are single shared instances, so a later call to either public setter
        // changes the behavior for every user of that constant.
        setSuggestBoxSearchTypes(suggestBoxSearchTypes);
        setKeyType(keyType);
    }

    NotificationMessageDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final NotificationMessageDataField linkedDataField)
    {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        // Non-null only for SENT_BY and the three SENT_TO columns, each pointing at its matching
        // key column.
        this.linkedDataField = linkedDataField;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getDataType()
     */
    @Override
    public DataType getDataType()
    {
        return columnType;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getDataItemType()
     */
    @Override
    public DataItemType getDataItemType()
    {
        // Every constant reports NOTIFICATION_MESSAGE, the same type NotificationMessageDataItem
        // passes to its superclass.
        return DataItemType.NOTIFICATION_MESSAGE;
    }

    @Override
    public DataFieldType getDataFieldType()
    {
        // All columns here are reported as NATIVE.
        return DataFieldType.NATIVE;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getDisplayingCapabilities()
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities()
    {
        return displayingCapabilities;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getSortingCapabilities()
     */
    @Override
    public SortingCapabilities getSortingCapabilities()
    {
        return sortingCapabilities;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getFilteringCapabilities()
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities()
    {
        return filteringCapabilities;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getLinkedDataField()
     */
    @Override
    public NotificationMessageDataField getLinkedDataField()
    {
        // For example, SENT_TO_GROUP returns RECIPIENT_GROUP_KEY, while ENCODED_KEY returns null.
        return linkedDataField;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getDataStoreField()
     */
    @Override
    public DataField getDataStoreField()
    {
        // No constant maps to a separate data store field; the result is null for every constant.
        return null;
    }

    public void setSuggestBoxSearchTypes(final List<SearchType> clientSearchTypes)
    {
        this.suggestBoxSearchTypes = clientSearchTypes;
    }

    public void setKeyType(final KeyType keyType)
    {
        this.keyType = keyType;
    }

    @Override
    public boolean isRenderedAsSelectionFilterWidget()
    {
        // True for exactly the four key constants as declared; passing null to
        // setSuggestBoxSearchTypes would turn the widget off.
        return suggestBoxSearchTypes != null;
    }

    @Override
    public List<SearchType> getSuggestBoxSearchTypes()
    {
        // Returns the stored list itself; for the declared constants it is an immutable
        // one-element list from Collections.singletonList.
        return suggestBoxSearchTypes;
    }

    @Override
    public KeyType getKeyType()
    {
        // Null for every constant not built through the key constructor.
        return keyType;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures()
    {
        return dependentFeatures;
    }
}
