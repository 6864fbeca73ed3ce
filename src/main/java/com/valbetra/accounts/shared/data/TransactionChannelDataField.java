/*
 * Declares the three native fields of a transaction channel record as DataField constants, each
 * carrying its data type and whether it can be displayed, sorted or filtered. Every constant goes
 * through the four-argument constructor, which forwards a null linked field to the five-argument
 * one. As a result, getLinkedDataField returns null for each constant, and getDataStoreField
 * returns null unconditionally. The item type is always TRANSACTION_CHANNEL and the field type
 * always NATIVE, which lets callers tell these fields from those of other item types. None of the
 * three can be filtered on.
 */
package com.valbetra.accounts.shared.data;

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
 * A Helper enum for the allowed data fields for the filters applied on the transaction channel
 */
public enum TransactionChannelDataField implements DataField {

    // Holds the Encoded Key
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The only constant that is both displayable and sortable.
     */
    NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * A boolean flag that stays hidden and can be neither sorted nor filtered on.
     */
    ACTIVE(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);

    /** The type of the data field */
    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    private final DataField linkedDataField;

    private List<ValbetraFeature> dependentFeatures;

    private TransactionChannelDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities) {
        // Supplies null as the linked field, so no constant here links to another field.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private TransactionChannelDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities, DataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // A fixed value shared by all constants rather than one stored per field.
        return DataItemType.TRANSACTION_CHANNEL;
    }

    @Override
    public DataFieldType getDataFieldType() {
        // Every constant is native, whatever its data type or capabilities.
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
    public DataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Returns null for every constant, independent of the constructor arguments.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }

}
