/*
 * Describes each product data column through the DataField interface: its value type, and whether
 * it can be shown, sorted or filtered. Each constant passes four settings to a constructor that
 * delegates to a five-argument one with a null link, so no constant here is linked to another. The
 * getters hand these settings back. They also give fixed answers for every constant: the field is
 * native, belongs to the PRODUCT item type, and has no separate data store field.
 */
package com.valbetra.intelligence.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

public enum ProductDataField implements DataField {

    /**
     * The key, type, state and branch columns are hidden and cannot be filtered, so they serve
     * only to identify or group rows.
     */
    PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PRODUCT_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PRODUCT_STATE(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * No constant in this enum is sortable; from here on the name, amount and date columns can be
     * displayed and filtered.
     */
    PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    REVENUE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    EXPENSE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    OUTSTANDING_PORTFOLIO_AMOUNT(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * These account and loan columns use BIG_DECIMAL, the same data type as the revenue and
     * expense amounts.
     */
    OUTSTANDING_PORTFOLIO_ACCOUNTS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    CREATED_ACCOUNTS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    DISBURSED_LOANS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    WRITTEN_OFF_LOANS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    INDICATOR_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    DATE_RANGE_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);


    /**
     * Unlike the three capability fields, this one is not final, though nothing in this enum
     * reassigns it.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;

    /**
     * Stays null for every constant, since each one is declared through the four-argument
     * constructor.
     */
    private final ProductDataField linkedDataField;

    /**
     * Passes null as the link, leaving linkedDataField unset.
     */
    private ProductDataField(final DataType colType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        this(colType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private ProductDataField(final DataType colType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities, final ProductDataField linkedDataField) {
        this.columnType = colType;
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

    /**
     * Returns null for every constant here, so callers must handle a missing link.
     */
    @Override
    public ProductDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Every constant returns PRODUCT, which places all of these fields under one item type.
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
        return DataFieldType.NATIVE;
    }

    /**
     * Always returns null, which is consistent with getDataFieldType reporting each field as
     * NATIVE.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }

}
