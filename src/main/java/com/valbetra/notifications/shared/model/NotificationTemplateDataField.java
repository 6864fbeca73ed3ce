/*
 * Describes each column of the notification template data item: its data type and whether it can
 * be displayed, sorted and filtered, all fixed per constant through the constructor. Every
 * constant reports the NOTIFICATION_TEMPLATE item type and the NATIVE field type. None links to
 * another field, a data store field or dependent features.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.List;

/**
 * The columns of a notification template (a {@link MessageTemplate}) data item.
 */
public enum NotificationTemplateDataField implements DataField {

    /**
     * The key is kept as a column but is hidden, unsortable and unfilterable; the other four
     * columns are displayable, sortable and filterable.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    EVENT(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE);

    private final DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    NotificationTemplateDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }

    /**
     * Fixed for every constant, so any field from this enum belongs to the notification template
     * item.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.NOTIFICATION_TEMPLATE;
    }

    @Override
    public DataType getDataType() {
        return columnType;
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
     * Null rather than an empty value, so callers must check for null before following a linked
     * field, a data store field or a feature list.
     */
    @Override
    public DataField getLinkedDataField() {
        return null;
    }

    @Override
    public DataField getDataStoreField() {
        return null;
    }

    /**
     * Null, not an empty list, so iterating the result without a check throws
     * NullPointerException.
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return null;
    }
}
