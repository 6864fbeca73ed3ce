/*
 * Lists the product columns that reports can use. Each constant fixes its data type and its
 * display, sort and filter capabilities in the constructor, and the DataField getters hand those
 * values back. The item type, field type and data-store field are not stored per constant but
 * returned as the same fixed values for all of them.
 */
package com.valbetra.intelligence.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.List;

public enum ProductDataField implements DataField {

    /**
     * Keys, the enum columns and the boolean state column are hidden, cannot be sorted and cannot
     * be filtered. Every column in the list, including the visible ones, reports UNSORTABLE.
     */
    PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PRODUCT_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PRODUCT_STATE(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    REVENUE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    EXPENSE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    OUTSTANDING_PORTFOLIO_AMOUNT(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * This count and the counts down to WRITTEN_OFF_LOANS are typed BIG_DECIMAL, the same type as
     * the money columns, so consumers get decimal values here, not integers.
     */
    OUTSTANDING_PORTFOLIO_ACCOUNTS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    CREATED_ACCOUNTS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    DISBURSED_LOANS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    WRITTEN_OFF_LOANS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    INDICATOR_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    DATE_RANGE_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * This is the only displayable column that cannot be filtered; every other displayable column
     * is FILTERABLE.
     */
    LOCK_FUNDS_AT_APPROVAL(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

    /**
     * This is not final, but only the constructor assigns it, and getDataType returns it.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    private final ProductDataField linkedDataField;
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Passes a null link on to the full constructor. Every constant uses this four-argument form,
     * so getLinkedDataField returns null for all of them unless a constant is given a fifth
     * argument.
     */
    private ProductDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * The extra argument links this column to another ProductDataField, and getLinkedDataField
     * returns that link.
     */
    private ProductDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, ProductDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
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
    public ProductDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Every constant gives PRODUCT, so these fields are all tied to product data items whatever
     * their data type.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.PRODUCT;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataFieldType getDataFieldType() {
        // Every constant is marked NATIVE, and getDataStoreField below gives null, so no constant
        // names a separate store field.
        return DataFieldType.NATIVE;
    }

    @Override
    public DataField getDataStoreField() {
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
