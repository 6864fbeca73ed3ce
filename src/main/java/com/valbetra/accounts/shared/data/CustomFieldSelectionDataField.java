/*
 * Describes the fields of a custom field selection record to the generic data layer through the
 * DataField interface. Its single constant, ENCODED_KEY, is a key that cannot be displayed, sorted
 * or filtered. The constructor stores the data type and capabilities for each constant, and the
 * getters return them unchanged. The item type is always CUSTOM_FIELD_SELECTION and the field type
 * is always CUSTOM. CustomFieldSelectionDataItem resolves field names against these constants.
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

public enum CustomFieldSelectionDataField implements DataField {

    /**
     * The record's key, read back by CustomFieldSelectionDataItem.getEncodedKey but kept out of
     * display, sorting and filtering.
     */
    ENCODED_KEY(DataType.KEY,
                DisplayingCapabilities.UNDISPLAYABLE,
                SortingCapabilities.UNSORTABLE,
                FilteringCapabilities.UNFILTERABLE);

    private final DataType columnType;

    private final DisplayingCapabilities    displayingCapabilities;
    private final SortingCapabilities       sortingCapabilities;
    private final FilteringCapabilities     filteringCapabilities;
    private final DataField        linkedDataField;

    /**
     * Nothing in this enum assigns this private field, so getDependentFeatures returns null for
     * ENCODED_KEY.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Shorthand for the five-argument constructor with no linked field; ENCODED_KEY is built
     * through it, so its linked field is null.
     */
    private CustomFieldSelectionDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities,
                                          final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private CustomFieldSelectionDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities,
                                          final FilteringCapabilities filteringCapabilities,final DataField linkedDataField) {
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
        return DataItemType.CUSTOM_FIELD_SELECTION;
    }

    @Override
    public DataFieldType getDataFieldType() {
        // The other field enums in this package report NATIVE, but this one reports CUSTOM.
        return DataFieldType.CUSTOM;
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
        // Always null: no constant names a separate data store field.
        return null;
    }
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }

}
