package com.valbetra.savings.shared.data;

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
 * Native data fields of savings products. Both constants are hidden keys that cannot be sorted or
 * filtered, and neither has a linked field.
 */
public enum SavingsProductDataField implements DataField {

    /**
     * The encoded key of the savings product. Type String
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The encoded key of the savings product interest settings.
     */
    INTEREST_PRODUCT_SETTINGS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

    /**
     * The columnType for sorting, mapping etc (if unable to infer directly from the values)
     */
    private DataType columnType;

    /**
     * Indicates to what extent this field can be displayed.
     */
    private final DisplayingCapabilities displayingCapabilities;

    /**
     * Indicates to what extent this field supports sorting.
     */
    private final SortingCapabilities sortingCapabilities;

    /**
     * Indicates to what extent this field supports filtering.
     */
    private final FilteringCapabilities filteringCapabilities;

    /**
     * Linked data field (if any exists)
     */
    private final SavingsProductDataField linkedDataField;

    /**
     * The {@link ValbetraFeature}s this data field depends on.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * The inner constructor
     */
    SavingsProductDataField(DataType columnType,
                         DisplayingCapabilities displayingCapabilities,
                         SortingCapabilities sortingCapabilities,
                         FilteringCapabilities filteringCapabilities) {
        // Delegates with a null linked field, which is why getLinkedDataField returns null for
        // every constant here.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * The inner constructor with the linked data field parameter.
     * 
     * @param columnType the field's data type
     * @param displayingCapabilities whether or not the field is displayable
     * @param sortingCapabilities whether or not the field can be sorted
     * @param filteringCapabilities whether or not the field can be filtered
     * @param linkedDataField the linked data field
     */
    SavingsProductDataField(DataType columnType,
                         DisplayingCapabilities displayingCapabilities,
                         SortingCapabilities sortingCapabilities,
                         FilteringCapabilities filteringCapabilities,
                         SavingsProductDataField linkedDataField) {
        // columnType is not final, unlike the capability fields, but nothing in this enum
        // reassigns it after construction.
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataType()
     */
    @Override
    public DataType getDataType() {

        return columnType;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataItemType()
     */
    @Override
    public DataItemType getDataItemType() {

        // Every constant reports the savings product item type, regardless of its column type.
        return DataItemType.SAVINGS_PRODUCT;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataFieldType()
     */
    @Override
    public DataFieldType getDataFieldType() {

        // All fields here are native, so getDataStoreField below has no data store counterpart to
        // return.
        return DataFieldType.NATIVE;
    }

    /**
     * Returns to what extent this field can be displayed.
     *
     * @return the displaying capabilities as defined in {@link DisplayingCapabilities}
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {

        return displayingCapabilities;
    }

    /**
     * Checks if the current data field supports sorting on either direction of this field.
     * 
     * @return the high level sorting feature as defined in {@link SortingCapabilities}
     */
    @Override
    public SortingCapabilities getSortingCapabilities() {

        return sortingCapabilities;
    }

    /**
     * Checks if the current data field supports filter operations.
     * 
     * @return the filtering capabilities as defined in {@link FilteringCapabilities}
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities() {

        return filteringCapabilities;
    }

    /**
     * @return the {@link SavingsProductDataField} that represents the linked data field for this
     *         one, or null if there is none
     */
    @Override
    public SavingsProductDataField getLinkedDataField() {

        return linkedDataField;
    }

    /**
     * @return null as this is not a data store data field
     */
    @Override
    public DataField getDataStoreField() {

        // Always null for this enum. Callers must not assume a data store mapping exists.
        return null;
    }

    /**
     * No constructor assigns dependentFeatures, so this returns null rather than an empty list.
     * Callers must null-check it before iterating.
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }

}
