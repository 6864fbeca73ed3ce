/*
 * Declares the native fields of a transaction details record as DataField constants that can also
 * act as suggest-box selection filters. Three chained constructors fill in null for a missing
 * linked field, search-type list or key type, so only the seven-argument form sets all of them.
 * TARGET_SAVINGS_ACCOUNT_KEY is the one constant given search types and a key type.
 * TARGET_SAVINGS_ACCOUNT_NAME names that key as its linked field, pairing a hidden, filterable key
 * with a displayable, sortable name. Java rejects a forward reference to an enum constant in
 * another constant's arguments, so the name constant must stay declared after the key it links to.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

public enum TransactionDetailsDataField implements DataField, IsSuggestBoxCapable {

    /** the system-generated unique ID of the transaction details */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /** the unique key of the transaction channel related to the transaction */
    TRANSACTION_CHANNEL_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    /** the unique key of the target savings account */
    TARGET_SAVINGS_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays
                    .asList(new SearchType[] {SearchType.SAVINGS_ACCOUNT}), KeyType.SAVINGS_ACCOUNT),

    /** the name of the target savings account */
    TARGET_SAVINGS_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            TARGET_SAVINGS_ACCOUNT_KEY);

    /** The type of the data field */
    private final DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    private final DataField linkedDataField;

    private final List<SearchType> suggestBoxSearchTypes;

    private final KeyType keyType;

    private List<ValbetraFeature> dependentFeatures;

    private TransactionDetailsDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities) {
        // Passes null as the linked field; the next constructor then also passes null for the
        // search types and the key type.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private TransactionDetailsDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities, DataField linkedDataField) {
        // Leaves both suggest-box settings null, so fields built through this form carry no search
        // types and no key type.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities,
                linkedDataField, null, null);
    }

    /**
     * The only constructor that assigns every final field; the shorter ones reach it with nulls
     * for whatever they omit.
     */
    private TransactionDetailsDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities, DataField linkedDataField,
            List<SearchType> suggestBoxSearchTypes, KeyType keyType) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // Returns the same item type for every constant rather than one stored per field.
        return DataItemType.TRANSACTION_DETAILS;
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
        // Non-null only for TARGET_SAVINGS_ACCOUNT_NAME, which returns TARGET_SAVINGS_ACCOUNT_KEY.
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Returns null for every constant, whatever the constructor received.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        // The answer depends on whether CollectionUtils sees the search-type list as empty. Only
        // TARGET_SAVINGS_ACCOUNT_KEY is given a list, holding the single entry SAVINGS_ACCOUNT,
        // while the other three constants pass null.
        return !CollectionUtils.isEmpty(suggestBoxSearchTypes);
    }

    /** {@inheritDoc} */
    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        // Returns the stored list as is. For TARGET_SAVINGS_ACCOUNT_KEY that list comes from
        // Arrays.asList and is therefore fixed-size; for the other constants the value is null.
        return suggestBoxSearchTypes;
    }

    /** {@inheritDoc} */
    @Override
    public KeyType getKeyType() {
        // Returns KeyType.SAVINGS_ACCOUNT for TARGET_SAVINGS_ACCOUNT_KEY and null for the other
        // constants, matching which constant has search types.
        return keyType;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
