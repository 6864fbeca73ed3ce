/*
 * Describes each built-in column of a loan tranche (disbursement) record as an enum constant with
 * its data type and its display, sort and filter settings. A single constructor stores these four
 * values, and the DataField getters report them. The item type is fixed to TRANCHE and the field
 * type to NATIVE, while the linked and data-store fields are always null.
 */
package com.valbetra.loans.shared.data;

import static com.valbetra.core.shared.data.DataFieldType.NATIVE;
import static com.valbetra.core.shared.data.DataType.DATE;
import static com.valbetra.core.shared.data.DataType.KEY;
import static com.valbetra.core.shared.data.DataType.MONEY;
import static com.valbetra.core.shared.data.DisplayingCapabilities.DISPLAYABLE;
import static com.valbetra.core.shared.data.DisplayingCapabilities.UNDISPLAYABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.FILTERABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.SORTABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.UNSORTABLE;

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
 * Contains all constant representations of data fields built-in on the loan disbursement data-items.
 */
public enum TrancheDataField implements DataField {
    /**
     * Every tranche column is filterable, including the keys, but the keys stay hidden and
     * unsortable.
     */
    ENCODED_KEY(KEY, UNDISPLAYABLE, UNSORTABLE, FILTERABLE),
    PARENT_ACCOUNT_KEY(KEY, UNDISPLAYABLE, UNSORTABLE, FILTERABLE),
    DISBURSEMENT_TRANSACTION_KEY(KEY, UNDISPLAYABLE, UNSORTABLE, FILTERABLE),
    /**
     * The amount can be shown and filtered but not sorted.
     */
    AMOUNT(MONEY, DISPLAYABLE, UNSORTABLE, FILTERABLE),
    /**
     * The date is the only sortable column in this set.
     */
    EXPECTED_DISRBUSEMENT_DATE(DATE, DISPLAYABLE, SORTABLE, FILTERABLE);


    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * The constructor takes no feature list, so this stays null for every constant.
     */
    private List<ValbetraFeature> dependentFeatures;


    /**
     * Stores exactly the four values each constant declares; nothing else is set here.
     */
    TrancheDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }


    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // Fixed for every constant, so all of these fields belong to tranche records.
        return DataItemType.TRANCHE;
    }

    @Override
    public DataFieldType getDataFieldType() {
        return NATIVE;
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
    public TrancheDataField getLinkedDataField() {
        // Declared with the narrower TrancheDataField return type, but it is null for every
        // constant because no linked field is stored.
        return null;
    }

    @Override
    public DataField getDataStoreField() {
        // No tranche column maps to a separate data-store field.
        return null;
    }


    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Returns null for every constant, because this field is never assigned.
        return dependentFeatures;
    }
}
