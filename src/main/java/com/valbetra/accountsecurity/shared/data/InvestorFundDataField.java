/*
 * Declares the native fields for the investor fund data item, each fixing a data type and whether
 * it can be displayed, sorted and filtered. Every constant is built by the four-argument
 * constructor, which passes a null link to the five-argument one, so getLinkedDataField returns
 * null for all of them. getDataItemType and getDataFieldType give the same answer for every
 * constant, and getDataStoreField always returns null.
 */
package com.valbetra.accountsecurity.shared.data;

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
 * The list of all fields dedicated to the InvestorFund dynamic data context.
 */
public enum InvestorFundDataField implements DataField{
    /**
     * The four key fields share the KEY type and are hidden, unsortable and unfilterable.
     */
    ENCODED_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    LOAN_ACCOUNT_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    SAVINGS_ACCOUNT_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INVESTOR_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * INVESTOR_TYPE and INVESTOR_STATE are enum-typed but, like the keys, neither shown, sorted
     * nor filtered.
     */
    INVESTOR_TYPE(DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * INVESTMENT_AMOUNT, INTEREST_COMMISSION and ACTIVE_FUNDING are the only constants that are
     * displayable, sortable and filterable together.
     */
    INVESTMENT_AMOUNT(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Unlike the amount fields, this one uses BIG_DECIMAL rather than MONEY.
     */
    INTEREST_COMMISSION (DataType.BIG_DECIMAL,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACTIVE_FUNDING(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    INVESTOR_STATE(DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * VALID_FROM can be displayed but not sorted or filtered, while VALID_UNTIL is fully hidden.
     */
    VALID_FROM(DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    VALID_UNTIL(DataType.DATE,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The loan fraction and total funds fields are MONEY values kept out of display, sorting and
     * filtering.
     */
    LOAN_FRACTION_SOLD(DataType.MONEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    LOAN_FRACTION_BOUGHT(DataType.MONEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    TOTAL_FUNDS_AMOUNT(DataType.MONEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * A PERCENT field that can be displayed but not sorted or filtered.
     */
    INVESTMENT_PERCENTAGE(DataType.PERCENT,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * The lone semicolon closes the constant list after a trailing comma, so new constants can be
     * added above it without touching the previous line.
     */
    ;

    /**
     * Backs getDataType; assigned only in the constructor.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;

    /**
     * Null for every current constant, since none uses the five-argument constructor.
     */
    private final InvestorFundDataField linkedDataField;

    private List<ValbetraFeature> dependentFeatures;

    InvestorFundDataField(DataType columnType,
                          DisplayingCapabilities displayingCapabilities,
                          SortingCapabilities sortingCapabilities,
                          FilteringCapabilities filteringCapabilities) {
        // Delegates with a null linked field so all assignments happen in one place.
        this(columnType,  displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    InvestorFundDataField(DataType columnType,
                          DisplayingCapabilities displayingCapabilities,
                          SortingCapabilities sortingCapabilities,
                          FilteringCapabilities filteringCapabilities,
                          InvestorFundDataField linkedDataField) {
        // Stores the arguments as given without null checks.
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
        // Every constant reports the INVESTOR_FUND item type, regardless of which field it is.
        return DataItemType.INVESTOR_FUND;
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
    public InvestorFundDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField () {
        // Returns null for every constant, so callers get no separate data store field from this
        // enum.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
