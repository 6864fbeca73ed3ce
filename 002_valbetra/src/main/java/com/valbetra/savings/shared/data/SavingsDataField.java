/*
 * Describes each savings-account column a listing can use: every constant fixes a DataType and
 * whether the column can be displayed, sorted and filtered, and some add a linked field or
 * suggest-box settings. The three constructors chain so that every path ends in the five-argument
 * one, with the four-argument form passing a null link and the seven-argument form adding search
 * types and a key type afterwards. Getters expose these values through DataField and
 * IsSuggestBoxCapable, plus answers fixed for all constants: item type SAVINGS, field type NATIVE
 * and no data store field.
 */
package com.valbetra.savings.shared.data;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

public enum SavingsDataField implements DataField, IsSuggestBoxCapable {
    /**
     * Hidden and closed to sorting and filtering; it is the linked field of ACCOUNT_HOLDER_KEY and
     * must stay above it, because an enum constant cannot name a later constant in its arguments.
     */
    ACCOUNT_HOLDER_TYPE(DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The only constant built with the seven-argument constructor: it links to
     * ACCOUNT_HOLDER_TYPE, searches both clients and groups in its suggest box and expects
     * CLIENT_OR_GROUP keys, so it alone returns true from isRenderedAsSelectionFilterWidget. It is
     * filterable though not displayable.
     */
    ACCOUNT_HOLDER_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE,
            ACCOUNT_HOLDER_TYPE,
            Arrays.asList(SearchType.CLIENT, SearchType.GROUP),
            KeyType.CLIENT_OR_GROUP),

    /**
     * Filterable yet hidden; PRODUCT_NAME links here, and since PRODUCT_NAME itself is
     * unfilterable, filtering by product goes through this key.
     */
    PRODUCT_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * This and the following hidden key columns are closed to sorting and filtering; BRANCH_KEY,
     * CENTRE_KEY, CREDIT_OFFICER_KEY and WITHHOLDING_TAX_SOURCE_KEY serve as the linked fields of
     * the matching name columns further down.
     */
    BRANCH_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    CENTRE_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    CREDIT_OFFICER_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    GROUP_FILTER_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    LINE_OF_CREDIT_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    WITHHOLDING_TAX_SOURCE_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_INDEX_RATE_SOURCE_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Unlike the other keys it is displayable, sortable and filterable; ACCOUNT_ID and
     * ACCOUNT_NAME both link to it, so it has to be declared before them.
     */
    ENCODED_KEY(DataType.KEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACCOUNT_ID(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE,
            ENCODED_KEY),

    /**
     * ACCOUNT_HOLDER_ID and RECIPIENT share ACCOUNT_HOLDER_KEY as their linked field, so any
     * consumer following getLinkedDataField lands on the same key from either column.
     */
    ACCOUNT_HOLDER_ID(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE,
            ACCOUNT_HOLDER_KEY),

    RECIPIENT(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE,
            ACCOUNT_HOLDER_KEY),

    /**
     * Typed DATE_UTC, as is LAST_MODIFIED_DATE, while the other date columns use plain DATE;
     * changing the type changes what getDataType reports for this column.
     */
    CREATION_DATE(DataType.DATE_UTC,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    APPROVAL_DATE(DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACTIVATION_DATE(DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    LAST_MODIFIED_DATE(DataType.DATE_UTC,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    MATURITY_DATE(DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    CLOSED_DATE(DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * An ENUM column that can be filtered and displayed but not sorted; ACCOUNT_TYPE follows the
     * same pattern.
     */
    ACCOUNT_STATE(DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Sortable and displayable but not filterable; its linked field PRODUCT_KEY is the filterable
     * one.
     */
    PRODUCT_NAME(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            PRODUCT_KEY),

    ACCOUNT_NAME(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE,
            ENCODED_KEY),

    /**
     * From here through FEES_DUE every column is displayable, sortable and filterable; most are
     * MONEY amounts, with BIG_DECIMAL for the rates and the spread and DATE for the overdraft
     * expiry.
     */
    RECOMENDED_DEPOSIT_AMOUNT(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    DEPOSIT_AMOUNT(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    MAX_WITHDRAWAL_AMOUNT(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    TARGET_AMOUNT(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    BALANCE(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    MAX_BALANCE(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACCRUED_INTEREST(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    INTEREST_RATE(DataType.BIG_DECIMAL,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    OVERDRAFT_INTEREST_ACCRUED(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    OVERDRAFT_AMOUNT(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    OVERDRAFT_EXPIRY_DATE(DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    OVERDRAFT_INTEREST_RATE(DataType.BIG_DECIMAL,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    OVERDRAFT_INTEREST_SPREAD(DataType.BIG_DECIMAL,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    OVERDRAFT_LIMIT(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    INTEREST_DUE(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    FEES_DUE(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * The three name columns starting here are sortable but unfilterable, each linked to a hidden
     * key declared near the top of the enum.
     */
    CREDIT_OFFICER_NAME(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            CREDIT_OFFICER_KEY),

    BRANCH_NAME(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            BRANCH_KEY),

    CENTRE_NAME(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            CENTRE_KEY),

    LENGTH_IN_DAYS(DataType.NUMBER,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACCOUNT_TYPE(DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * From here through DATE_PAID the columns are displayable only: none can be sorted or filtered
     * and none has a linked field.
     */
    CUSTOM_IDENTIFIER_NUMBER(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    CUSTOM_TRANSACTION_ACCOUNT_NAME(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    CHECK_NUMBER(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    ACCOUNT_NUMBER(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    BANK_NUMBER(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    ROUTING_NUMBER(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    RECEIPT_NUMBER(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    DATE_PAID(DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * LOCKED_BALANCE, NOTES and ALLOWS_OVERDRAFT are hidden yet sortable, the opposite of the
     * displayable-only group above.
     */
    LOCKED_BALANCE(DataType.MONEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    NOTES(DataType.STRING,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    ALLOWS_OVERDRAFT(DataType.BOOLEAN,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The interest and overdraft settings from here through INTEREST_PAYMENT_DATES are hidden,
     * unsortable and unfilterable.
     */
    INTEREST_CHARGE_FREQUENCY(DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INTEREST_CHARGE_FREQUENCY_COUNT(DataType.NUMBER,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_INTEREST_CHARGE_FREQUENCY(DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT(DataType.NUMBER,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INTEREST_CALCULATION_BALANCE(DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INTEREST_PAYMENT_POINT(DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Typed JAVA_BLOB, the only constant here with that type.
     */
    INTEREST_PAYMENT_DATES(DataType.JAVA_BLOB,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The last constant; its linked field WITHHOLDING_TAX_SOURCE_KEY is declared earlier, and the
     * semicolon ends the constant list before the fields.
     */
    WITHHOLDING_TAX_SOURCE_NAME(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            WITHHOLDING_TAX_SOURCE_KEY);

    // the type of the corresponding column
    private DataType columnType;

    // used to check if the column is displayable or not
    private final DisplayingCapabilities displayingCapabilities;

    // used to check if the column is sortable or not
    private final SortingCapabilities sortingCapabilities;

    // used to check if the column has to be visible in the list of data field for which users can create filters
    private final FilteringCapabilities filteringCapabilities;

    // the data field that has to be sorted after if this data field requested to be sorted
    // if this value is set, even if this data field does not have sorting capabilities, if can be
    // marked as sortable if it's column requested to sort
    private SavingsDataField linkedDataField;

    // search types that are used for this field when it is rendered as a suggestbox selection widget
    private List<SearchType> suggestBoxSearchTypes = null;

    // the expected KEY type
    private KeyType keyType;

    /**
     * Used by most constants: it passes a null linked field, so linkedDataField,
     * suggestBoxSearchTypes and keyType all stay null for them.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {

        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Every construction path runs through here, so this is the single place the type and the
     * three capability values are assigned; a null link is accepted and is then what
     * getLinkedDataField returns.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, SavingsDataField linkedDataField) {

        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;

        this.linkedDataField = linkedDataField;
    }

    /**
     * Delegates first so the shared fields are set, then adds the suggest-box search types and key
     * type; columnType, linkedDataField and keyType are not final but are assigned only in these
     * constructors.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, SavingsDataField linkedDataField,
            List<SearchType> suggestBoxSearchTypes, KeyType keyType) {

        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField);

        // Stored as given; for ACCOUNT_HOLDER_KEY it is the fixed-size list from Arrays.asList,
        // which getSuggestBoxSearchTypes hands out unchanged, so callers cannot add or remove
        // entries.
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    @Override
    public DataType getDataType() {
        return this.columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // Fixed for every constant, like the NATIVE field type and the null data store field that
        // follow.
        return DataItemType.SAVINGS;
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
    public SavingsDataField getLinkedDataField() {
        // Null for the constants built with the four-argument constructor.
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // No constant has a data store field, so null is the only result.
        return null;
    }

    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        // True only when suggest-box search types were given, which among these constants is
        // ACCOUNT_HOLDER_KEY alone.
        return this.suggestBoxSearchTypes != null;
    }

    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        // Null for every constant except ACCOUNT_HOLDER_KEY, whose list holds CLIENT and GROUP.
        return this.suggestBoxSearchTypes;
    }

    @Override
    public KeyType getKeyType() {
        // Likewise null except for ACCOUNT_HOLDER_KEY, which reports CLIENT_OR_GROUP.
        return this.keyType;
    }
}
