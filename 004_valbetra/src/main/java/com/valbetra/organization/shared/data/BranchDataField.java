/*
 * Describes each native column of a branch item: its data type, whether it can be displayed,
 * sorted and filtered, and optionally another field it is linked to. Each constant passes these
 * values to a constructor, and the DataField getters return them as stored. The item type is fixed
 * to BRANCH and the field type to NATIVE. NAME and ID link to ENCODED_KEY, and every other
 * constant has no linked field.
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
 * All the standard data fields that can be used for branch items.
 */
public enum BranchDataField implements DataField {
    /**
     * ENCODED_KEY, USER_KEY and NOTES are the only constants that can be neither displayed, sorted
     * nor filtered.
     */
    ENCODED_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),

    USER_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),

    /**
     * A linked constant must be declared above this one, because a later constant cannot be named
     * here before its declaration.
     */
    NAME(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE, ENCODED_KEY),

    ID(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE, ENCODED_KEY),

    ADDRESS(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),

    PHONE_NUMBER(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),

    EMAIL_ADDRESS(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),

    /**
     * Both dates use DATE_UTC, while every other displayable column here is a STRING.
     */
    CREATION_DATE(DataType.DATE_UTC, DISPLAYABLE, SORTABLE, FILTERABLE),

    LAST_MODIFIED_DATE(DataType.DATE_UTC, DISPLAYABLE, SORTABLE, FILTERABLE),

    NOTES(DataType.STRING, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE);

    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null for constants built with the four-argument constructor.
     */
    private BranchDataField linkedDataField;

    private BranchDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        // Passes a null link, so getLinkedDataField returns null for these constants.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private BranchDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final BranchDataField linkedDataField) {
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
        // This is the same for every constant, so any field from this enum reports a branch item.
        return DataItemType.BRANCH;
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
    public BranchDataField getLinkedDataField() {
        // For example, NAME.getLinkedDataField() returns ENCODED_KEY, while
        // ADDRESS.getLinkedDataField() returns null.
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // branch fields are not mapped to any datastore field
        return null;
    }

}
