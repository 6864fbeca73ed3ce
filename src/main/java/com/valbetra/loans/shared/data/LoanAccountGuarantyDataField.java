/*
 * Lists the native columns of a loan account guaranty as DataField constants, each holding a data
 * type and its display, sort and filter capabilities. The four key columns are hidden and can be
 * neither sorted nor filtered, while DESCRIPTION and AMOUNT are fully usable and TYPE may only be
 * filtered on. All constants go through the four-argument constructor, which passes a null link to
 * the full constructor, and the getters return the stored values together with the fixed item type
 * LOAN_ACCOUNT_GUARANTY and field type NATIVE.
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
 * The data fields enum for a loan account guaranty
 */
public enum LoanAccountGuarantyDataField implements DataField {
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    LOAN_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * An enum column that can be used in filters but is neither shown nor sortable, the only
     * constant here with that mix.
     */
    TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    SAVINGS_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    CLIENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    DESCRIPTION(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE);

    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;

    /**
     * Typed as this enum rather than DataField, so a link could only point to another guaranty
     * column; every constant here leaves it null.
     */
    private final LoanAccountGuarantyDataField linkedDataField;

    /**
     * Neither constructor assigns this list, so it stays null for every constant.
     */
    private List<ValbetraFeature> dependentFeatures;

    private LoanAccountGuarantyDataField(DataType columnType,
                                         DisplayingCapabilities displayingCapabilities,
                                         SortingCapabilities sortingCapabilities,
                                         FilteringCapabilities filteringCapabilities) {
        // Chains to the five-argument constructor with no linked field.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private LoanAccountGuarantyDataField(DataType columnType,
                                         DisplayingCapabilities displayingCapabilities,
                                         SortingCapabilities sortingCapabilities,
                                         FilteringCapabilities filteringCapabilities,
                                         LoanAccountGuarantyDataField linkedDataField) {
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
        return DataItemType.LOAN_ACCOUNT_GUARANTY;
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
     * Narrows the return type of the DataField method to this enum, which a covariant override
     * allows; it returns null for all current constants.
     */
    @Override
    public LoanAccountGuarantyDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Always null; no guaranty column names a separate data store field.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
