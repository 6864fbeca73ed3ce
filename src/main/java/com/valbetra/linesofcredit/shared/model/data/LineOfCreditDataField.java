package com.valbetra.linesofcredit.shared.model.data;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

/**
 * Enumerates the fields available for lines of credit data items
 *
 * New fields should be added after the last field
 */
public enum LineOfCreditDataField implements DataField, IsSuggestBoxCapable {

    /**
     * The declaration order is relied on, so new constants go at the end. A linked field must be
     * declared before the field that refers to it, because an enum constant cannot reference a
     * later one in its constructor.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    // The owner type of the line of credit (either Client OR Group)
    OWNER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, ENCODED_KEY),

    // The encoded key of the client or group who owns this line of credit
    OWNER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, OWNER_TYPE, Arrays.asList(SearchType.CLIENT,
                    SearchType.GROUP), KeyType.CLIENT_OR_GROUP),

    // name of Client or Group who owns the line of credit
    OWNER_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, OWNER_KEY),

    // The total amount for the line of credit
    AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    // The id of the line of credit
    ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ENCODED_KEY),

    // The date when the line of credit will start being active
    START_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    // The date when the line of credit will expire
    EXPIRY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    // The creation date of the line of credit
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    // The last modified date of the line of credit
    LAST_MODIFIED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    // The approval date of the line of credit
    APPROVAL_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    // The closed date of the line of credit
    CLOSED_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    // The notes for the line of credit
    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * SUBSTATE is declared before STATE so that STATE can name it as its linked field.
     */
    SUBSTATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),

    // The state of the line of credit
    STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, SUBSTATE),

    // The total maximum withdrawal amount for overdraft accounts associated with this
    // line of credit
    TOTAL_OVERDRAFT_MAX_WITHDRAWAL(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    // The total overdraft amount consumed on this line of credit
    TOTAL_CONSUMED_OVERDRAFT(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    // The total balance of loans associated with this line of credit
    TOTAL_LOANS_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /*
     * The total original principal of the loans associated with this line of credit
     */
    TOTAL_LOANS_ORIGINAL_PRINCIPAL(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /*
     * Total consumed amount for the line of credit
     */
    TOTAL_CONSUMED_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * The amount available for usage on the line of credit.
     */
    AVAILABLE_CREDIT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    // The number of deposit accounts associated with this line of credit
    NUMBER_OF_DEPOSIT_ACCOUNTS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    // The number of loan accounts associated with this line of credit
    NUMBER_OF_LOAN_ACCOUNTS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    // The number of accounts associated with this line of credit
    NUMBER_OF_ACCOUNTS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    // exposure limit type for the line of credit
    EXPOSURE_LIMIT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE);

    // the column type
    private DataType columnType;

    /**
     * All fields below are fixed per constant. The suggest box fields are set only through the
     * seven argument constructor, which only OWNER_KEY uses.
     */
    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    private final LineOfCreditDataField linkedDataField;

    /**
     * Never assigned in this enum, so getDependentFeatures always returns null.
     */
    private List<ValbetraFeature> dependentFeatures;

    // Search types of the suggest box; when set, the field is rendered as selection filter widget
    private List<SearchType> suggestBoxSearchTypes = null;

    // The key type of the values offered by the suggest box
    private KeyType keyType;

    /**
     * Used for fields with no linked field and no suggest box. The linked field, search types and
     * key type stay null.
     */
    LineOfCreditDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    LineOfCreditDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            LineOfCreditDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * Adds suggest box settings. A non-null search type list makes the field render as a selection
     * filter widget.
     */
    LineOfCreditDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            LineOfCreditDataField linkedDataField, List<SearchType> suggestBoxSearchTypes,
            KeyType keyType) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities,
                linkedDataField);
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        return DataItemType.LINE_OF_CREDIT;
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
    public LineOfCreditDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Native fields have no separate data store field, so this is always null.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }

    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        // This is derived from the search types rather than stored as a flag, so it stays
        // consistent with the list.
        return suggestBoxSearchTypes != null;
    }

    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        return suggestBoxSearchTypes;
    }

    @Override
    public KeyType getKeyType() {
        return keyType;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }

}
