/*
 * Describes the five currency columns as constant data fields, each fixing its value type and
 * whether it can be displayed, sorted and filtered. Callers read these flags through the DataField
 * getters; the item type is always CURRENCY and the field type always NATIVE. Every constant goes
 * through the four-argument constructor, so none has a linked field, and DataItem.getKey returns
 * null for any of them.
 */
package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.List;

/**
 * Enumeration of data fields used to filter, sort and display the currencies.
 * 
 */
public enum CurrencyDataField implements DataField
{

    /**
     * Boolean fields are normalised by DataItem.put: null becomes FALSE, "1" or "true" in any case
     * becomes TRUE, and "0" or "false" becomes FALSE.
     */
    IS_BASE_CURRENCY(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * NAME is the only sortable currency field, and no currency field is filterable.
     */
    NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    SYMBOL(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    CODE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    IS_ASSOCIATED_WITH_TRANSACTIONS(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    /**
     * Null for every constant, so DataFieldWrapper.getLinkedDataField returns null instead of
     * wrapping it.
     */
    private final CurrencyDataField linkedDataField;

    private List<ValbetraFeature> dependentFeatures;

    /**
     * No linked data field constructor
     * 
     * @param columnType
     * @param displayingCapabilities
     * @param sortingCapabilities
     * @param filteringCapabilities
     */
    CurrencyDataField(DataType columnType,
                      DisplayingCapabilities displayingCapabilities,
                      SortingCapabilities sortingCapabilities,
                      FilteringCapabilities filteringCapabilities)
    {
        // Delegates with a null link so the final fields are assigned in one place.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    CurrencyDataField(DataType columnType,
                      DisplayingCapabilities displayingCapabilities,
                      SortingCapabilities sortingCapabilities,
                      FilteringCapabilities filteringCapabilities,
                      CurrencyDataField linkedDataField)
    {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    @Override
    public DataType getDataType()
    {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType()
    {
        return DataItemType.CURRENCY;
    }

    @Override
    public DataFieldType getDataFieldType()
    {
        return DataFieldType.NATIVE;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities()
    {
        return displayingCapabilities;
    }

    @Override
    public SortingCapabilities getSortingCapabilities()
    {
        return sortingCapabilities;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities()
    {
        return filteringCapabilities;
    }

    @Override
    public CurrencyDataField getLinkedDataField()
    {
        return linkedDataField;
    }

    /**
     * A null here makes DataFieldWrapper.getDataStoreField return null for a wrapped currency
     * field as well.
     */
    @Override
    public DataField getDataStoreField()
    {
        // the data store and data field are the same
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures()
    {
        return dependentFeatures;
    }
}
