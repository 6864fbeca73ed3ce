/*
 * Describes the four native columns of disbursement details as DataField constants, each fixing a
 * data type and whether the column may be shown, sorted and filtered. Every constant is built
 * through the four-argument constructor, which hands null to the five-argument one, so no constant
 * links to another field. The getters return those stored settings plus fixed answers: the item
 * type is always DISBURSEMENT_DETAILS, the field type always NATIVE and the data store field
 * always null.
 */
package com.valbetra.loans.shared.data;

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
 * The data fields enum for disbursement details
 */
public enum DisbursementDetailsDataField implements DataField
{
    /**
     * The two key columns are hidden, unsortable and unfilterable; only the two date columns below
     * can appear in listings, sorting or filters.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TRANSACTION_DETAILS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    EXPECTED_DISBURSEMENT_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    DISBURSEMENT_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE);

    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;

    private final DataField linkedDataField;

    /**
     * No constructor sets this list, so it stays null and getDependentFeatures returns null for
     * every constant.
     */
    private List<ValbetraFeature> dependentFeatures;

    private DisbursementDetailsDataField(DataType columnType,
                                         DisplayingCapabilities displayingCapabilities,
                                         SortingCapabilities sortingCapabilities,
                                         FilteringCapabilities filteringCapabilities) {
        // Delegates with a null link, so getLinkedDataField returns null for constants built this
        // way.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private DisbursementDetailsDataField(DataType columnType,
                                         DisplayingCapabilities displayingCapabilities,
                                         SortingCapabilities sortingCapabilities,
                                         FilteringCapabilities filteringCapabilities,
                                         DataField linkedDataField) {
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
        // Fixed for all constants, tying each column to the disbursement details item type
        // whatever its own data type is.
        return DataItemType.DISBURSEMENT_DETAILS;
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
    public DataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Always null: none of these columns names a separate data store field.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
