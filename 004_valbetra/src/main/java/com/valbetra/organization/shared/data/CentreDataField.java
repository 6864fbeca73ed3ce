/*
 * Describes each native column of a centre item: its data type, whether it can be displayed,
 * sorted and filtered, and optionally a linked field. Constants pass these values through the
 * constructors, and the DataField getters return them as stored. The item type is fixed to CENTRE
 * and the field type to NATIVE. NAME and ID link to ENCODED_KEY, BRANCH_NAME links to BRANCH_KEY,
 * and the remaining constants have no link.
 */
package com.valbetra.organization.shared.data;

import static com.valbetra.core.shared.data.DisplayingCapabilities.DISPLAYABLE;
import static com.valbetra.core.shared.data.DisplayingCapabilities.UNDISPLAYABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.FILTERABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.UNFILTERABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.SORTABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.UNSORTABLE;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * List of all the data fields available when working with a centre data item.
 */
public enum CentreDataField implements DataField {
    /**
     * Only the two key columns are hidden, unsortable and unfilterable. Unlike in the branch enum,
     * NOTES is displayable, sortable and filterable.
     */
    ENCODED_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),

    BRANCH_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),

    NAME(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE, ENCODED_KEY),

    ID(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE, ENCODED_KEY),

    ADDRESS(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),

    CREATION_DATE(DataType.DATE_UTC, DISPLAYABLE, SORTABLE, FILTERABLE),

    LAST_MODIFIED_DATE(DataType.DATE_UTC, DISPLAYABLE, SORTABLE, FILTERABLE),

    NOTES(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),

    /**
     * This is the only ENUM column, and CentreDataItem.getEnumValue converts its stored value to a
     * DayOfWeek. It can be filtered but not sorted.
     */
    MEETING_DAY(DataType.ENUM, DISPLAYABLE, UNSORTABLE, FILTERABLE),

    /**
     * This is the only constant that is sortable but not filterable. Its link, BRANCH_KEY, is
     * declared above, as it must be, because a later constant cannot be named before its
     * declaration.
     */
    BRANCH_NAME(DataType.STRING, DISPLAYABLE, SORTABLE, UNFILTERABLE, BRANCH_KEY);

    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    private final CentreDataField linkedDataField;

    private CentreDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        // Passes a null link, so getLinkedDataField returns null for these constants.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private CentreDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final CentreDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    @Override
    public DataType getDataType() {
        return this.columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        return DataItemType.CENTRE;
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

    @Override
    public CentreDataField getLinkedDataField() {
        // For example, BRANCH_NAME.getLinkedDataField() returns BRANCH_KEY, while
        // ADDRESS.getLinkedDataField() returns null.
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // centre fields are not mapped to any datastore field
        return null;
    }

}
