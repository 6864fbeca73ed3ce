/*
 * Describes each field a task data item can carry, giving every constant a data type and saying
 * whether it can be displayed, sorted and filtered. Key fields that point at users, or at a client
 * or group, also carry the search types and key type used to pick a value through a suggest box,
 * and that is what makes them render as a selection filter widget. Name fields instead point back
 * to the key field they belong to. The constructors set all of these values once, and the getters
 * only read them.
 */
package com.valbetra.tasks.shared.model.data;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

/**
 *
 * enum describing fields of task data items 
 *
 */
public enum TaskDataField implements DataField, IsSuggestBoxCapable {

    /**
     * Hidden and neither sortable nor filterable; TaskDataItem reads it to produce its encoded
     * key.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ASSIGNED_TO_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.USER), KeyType.USER),
    CREATED_BY_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.USER), KeyType.USER),
    ASSIGNED_TO_ROLE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    CREATED_BY_ROLE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * The only field whose suggest box searches two types, clients and groups, so its key type is
     * CLIENT_OR_GROUP.
     */
    TASK_LINK_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.CLIENT, SearchType.GROUP), KeyType.CLIENT_OR_GROUP),
    TASK_LINK_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ID(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * Each name field links to a key constant declared above it, because naming a constant
     * declared further down here would be an illegal forward reference.
     */
    CREATED_BY_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CREATED_BY_KEY),
    ASSIGNED_TO_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, ASSIGNED_TO_KEY),
    TASK_LINK_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, TASK_LINK_KEY),
    DESCRIPTION(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    DUE_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    CREATED(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    STATUS(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);

    /**
     * Returned by getDataType; it is only assigned in the constructor.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Stays null except for CREATED_BY_NAME, ASSIGNED_TO_NAME and TASK_LINK_NAME, which set it
     * through the last constructor.
     */
    private TaskDataField linkedTaskDataField = null;
    /**
     * Non-null only for ASSIGNED_TO_KEY, CREATED_BY_KEY and TASK_LINK_KEY, and that non-null value
     * alone decides isRenderedAsSelectionFilterWidget.
     */
    private List<SearchType> suggestBoxSearchTypes = null;
    private KeyType keyType;

    private TaskDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }

    /**
     * Delegates to the base constructor, then adds the suggest box settings, so ASSIGNED_TO_KEY
     * ends up with the list [USER] and KeyType.USER.
     */
    private TaskDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            List<SearchType> suggestBoxSearchTypes, KeyType keyType) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities);
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    /**
     * Delegates to the base constructor, then records the key field that this name field shows.
     */
    private TaskDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            TaskDataField taskDataField) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities);
        this.linkedTaskDataField = taskDataField;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    /**
     * Every constant reports TASK here and NATIVE below, whichever field it is.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.TASK;
    }

    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    /**
     * Returns the key field for the three name fields, for example ASSIGNED_TO_KEY for
     * ASSIGNED_TO_NAME, and null for every other field.
     */
    @Override
    public TaskDataField getLinkedDataField() {
        return linkedTaskDataField;
    }

    /**
     * Null for every constant.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }

    /**
     * The fixed-size list from Arrays.asList given at construction, or null for fields without a
     * suggest box.
     */
    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        return suggestBoxSearchTypes;
    }

    @Override
    public KeyType getKeyType() {
        return keyType;
    }

    /**
     * True exactly for ASSIGNED_TO_KEY, CREATED_BY_KEY and TASK_LINK_KEY, the three fields built
     * with search types.
     */
    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        return suggestBoxSearchTypes != null;
    }

    /**
     * No field here depends on a feature.
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Returns null, not an empty list.
        return null;
    }
}
