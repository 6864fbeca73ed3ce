/*
 * Describes each native transaction column as an enum constant that fixes its data type, whether
 * it can be displayed, sorted and filtered, and optionally the key field it resolves through, the
 * suggest-box searches behind its filter widget, or the features it depends on. Four constructor
 * overloads all funnel into the five-argument one; the search and feature overloads then set their
 * extra fields. The getters hand the stored values back through the DataField and
 * IsSuggestBoxCapable interfaces, while the item type and field type are the same for every
 * constant. No code here changes a field after construction.
 */
package com.valbetra.accounting.shared.column;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataFieldWrapper;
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
 * Enumerates the native data fields of transactions.
 */
public enum TransactionsDataField implements DataField, IsSuggestBoxCapable {

    /**
     * Built with the six-argument constructor, like BRANCH_KEY, CENTRE_KEY and
     * PARENT_ACCOUNT_HOLDER_KEY; these four are the only constants whose suggest-box list is
     * non-null, so only they report isRenderedAsSelectionFilterWidget as true. Here the
     * suggestions span two search types, loan and savings accounts, and a combined key type covers
     * both.
     */
    PARENT_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
            Arrays.asList(SearchType.LOAN_ACCOUNT, SearchType.SAVINGS_ACCOUNT), KeyType.LOAN_OR_SAVINGS_ACCOUNT),

    /**
     * A key that other fields link to must be declared above them, because an enum constant's
     * arguments may only name earlier constants. PRODUCT_ID further down links here.
     */
    PRODUCT_TYPE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Hidden key behind the USER column below. It is filterable but unsortable, while USER is
     * sortable but unfilterable, so each operation goes through a different constant.
     */
    USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * BRANCH and BRANCH_ID both link back to this key, and its single BRANCH search type drives
     * the suggest box.
     */
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.BRANCH), KeyType.BRANCH),

    /**
     * Same shape as BRANCH_KEY: CENTRE and CENTRE_ID link here, and the suggest box searches
     * centres.
     */
    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.CENTRE), KeyType.CENTRE),

    /**
     * Unlike most keys here it is unfilterable, and no constant in this enum names it as a linked
     * field, so TILL_ID below carries no key link.
     */
    TILLL_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Suggestions cover both clients and groups, so one filter on the account holder can match
     * either kind. PARENT_ACCOUNT_HOLDER and PARENT_ACCOUNT_HOLDER_ID both link here.
     */
    PARENT_ACCOUNT_HOLDER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
            Arrays.asList(SearchType.CLIENT, SearchType.GROUP), KeyType.CLIENT_OR_GROUP),

    /**
     * The displayable CURRENCY column further down resolves through this code.
     */
    CURRENCY_CODE(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    PARENT_ACCOUNT_HOLDER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Hidden enum value that EVENT names as its linked field, so not every linked field in this
     * enum is typed KEY.
     */
    PRODUCT_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Displayed and sorted as a string, while its linked PRODUCT_TYPE_KEY supplies the underlying
     * key.
     */
    PRODUCT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, PRODUCT_TYPE_KEY),

    ONLY_UNREVERSED_TRANSACTIONS(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * WAS_REVERSED and TYPE_IS_REVERSAL are filterable but undisplayable, so they can narrow a
     * result set without appearing as columns; ONLY_UNREVERSED_TRANSACTIONS above is not
     * filterable through these flags.
     */
    WAS_REVERSED(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    TYPE_IS_REVERSAL(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * True when the transaction is an internal transfer else false.
     */
    INTERNAL_TRANSFER(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * For the transaction channel used in the transaction.
     */
    TRANSACTION_CHANNEL_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Displayable and sortable but unfilterable; filtering by channel is offered through
     * TRANSACTION_CHANNEL_KEY instead.
     */
    TRANSACTION_CHANNEL_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            TRANSACTION_CHANNEL_KEY),

    /**
     * Every key from here through LINKED_SAVINGS_ACCOUNT_KEY is hidden, unsortable and
     * unfilterable, and each is the linked field of exactly one *_ID column further down.
     */
    REVERSAL_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    ORIGINAL_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    CARD_TRANSACTION_REVERSAL_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    CARD_WITHDRAWAL_ORIGINAL_TRANSACTION_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    PARENT_LOAN_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    LINKED_LOAN_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    LINKED_LOAN_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    LINKED_SAVINGS_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    LINKED_SAVINGS_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * Unlike the other KEY-typed constants before it, this one is displayable and sortable as well
     * as filterable, so the transaction's own key can appear as a column.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * String column linked to USER_KEY; the linked key is where filtering happens.
     */
    USER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            USER_KEY),

    /**
     * Typed LONG, unlike the string-typed *_ID columns that link to keys.
     */
    TRANSACTION_ID(DataType.LONG, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Typed KEY like the hidden keys, yet sortable and filterable, and it has no linked field.
     */
    EXTERNAL_ID(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * For the till id used in the transaction.
     */
    TILL_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Marked deprecated, so references to it raise compiler warnings. It is undisplayable but
     * still sortable and filterable.
     */
    @Deprecated
    ENTRY_DATE(DataType.DATE, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    VALUE_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Uses DATE_UTC, whereas VALUE_DATE and ENTRY_DATE use DATE.
     */
    TRANSACTION_DATE(DataType.DATE_UTC,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Its linked field is PRODUCT_TYPE, an ENUM constant, so getLinkedDataField for this constant
     * returns a field that is not a key.
     */
    EVENT(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
            PRODUCT_TYPE),

    // Transaction total amounts:

    AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Every column from here through REDRAW_BALANCE is displayable, sortable and filterable, and
     * none has a linked field.
     */
    ADVANCE_POSITION(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    ARREARS_POSITION(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    EXPECTED_PRINCIPAL_REDRAW(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    ORIGINAL_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Plain string with no link to CURRENCY_CODE, unlike CURRENCY.
     */
    ORIGINAL_AMOUNT_CURRENCY_CODE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    TOTAL_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    PRINCIPAL_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    REDRAW_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    // Transaction specific details type field:
    TRANSACTION_DETAILS_TYPE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            TRANSACTION_CHANNEL_KEY),

    // Transaction principal installment related fields:

    PRINCIPAL_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    INTEREST_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Only this constant uses the feature-list constructor, so getDependentFeatures is non-null
     * here and null for every other constant.
     */
    INTEREST_FROM_ARREARS_AMOUNT(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE,
            Arrays.asList(ValbetraFeature.INTEREST_FROM_ARREARS)),

    DEFERRED_INTEREST(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    FEES_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * FEE_TYPE and FEE_NAME both link here. The type is filterable but unsortable; the name is
     * sortable but unfilterable.
     */
    FEE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    FEE_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, FEE_KEY),

    FEE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, FEE_KEY),

    PENALTY_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * BRANCH and BRANCH_ID share BRANCH_KEY as their linked field and differ only in the string
     * shown.
     */
    BRANCH(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, BRANCH_KEY),
    BRANCH_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, BRANCH_KEY),

    CENTRE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, CENTRE_KEY),
    CENTRE_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, CENTRE_KEY),

    /**
     * Filterable but unsortable, while PARENT_ACCOUNT_ID on the same key is sortable.
     */
    PARENT_ACCOUNT(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, PARENT_ACCOUNT_KEY),
    PARENT_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, PARENT_ACCOUNT_KEY),

    /**
     * Same split as PARENT_ACCOUNT: this name column cannot be sorted, but the ID column below
     * can.
     */
    PARENT_ACCOUNT_HOLDER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
            PARENT_ACCOUNT_HOLDER_KEY),
    PARENT_ACCOUNT_HOLDER_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            PARENT_ACCOUNT_HOLDER_KEY),

    /**
     * Display-only: neither sortable nor filterable.
     */
    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Its linked key is REVERSAL_TRANSACTION_KEY. The ID columns from here through
     * CARD_WITHDRAWAL_ORIGINAL_TRANSACTION_ID are display-only.
     */
    REVERSE_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            REVERSAL_TRANSACTION_KEY),
    ORIGINAL_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            ORIGINAL_TRANSACTION_KEY),
    CARD_TRANSACTION_REVERSAL_ID(
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            CARD_TRANSACTION_REVERSAL_KEY),
    CARD_WITHDRAWAL_ORIGINAL_TRANSACTION_ID(
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            CARD_WITHDRAWAL_ORIGINAL_TRANSACTION_KEY),

    /**
     * Tax fields.
     */
    TAX_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * The tax breakdown amounts are display-only. Among the tax money columns, only TAX_AMOUNT
     * below is sortable and filterable.
     */
    TAX_ON_INTEREST_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TAX_ON_INTEREST_FROM_ARREARS(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TAX_ON_FEES_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TAX_ON_PENALTY_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TAX_DEFERRED_INTEREST(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TAX_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Display-only, while INTEREST_RATE just below is sortable and filterable.
     */
    INDEX_INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * PRINCIPAL_PAYMENT_FLAT_AMOUNT is typed MONEY, while the two percentages that follow are
     * BIG_DECIMAL.
     */
    PRINCIPAL_PAYMENT_FLAT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    PRINCIPAL_PAYMENT_PERCENTAGE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    TOTAL_BALANCE_PERCENTAGE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Like the other *_ID columns from here through LINKED_SAVINGS_ACCOUNT_ID, it is display-only
     * and links to the hidden key declared above with the matching name.
     */
    PARENT_LOAN_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            PARENT_LOAN_TRANSACTION_KEY),
    LINKED_LOAN_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            LINKED_LOAN_TRANSACTION_KEY),

    LINKED_LOAN_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            LINKED_LOAN_ACCOUNT_KEY),

    LINKED_SAVINGS_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            LINKED_SAVINGS_TRANSACTION_KEY),
    LINKED_SAVINGS_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            LINKED_SAVINGS_ACCOUNT_KEY),

    /**
     * The overdraft columns from here through OVERDRAFT_LIMIT are display-only, except
     * OVERDRAFT_INTEREST_RATE and OVERDRAFT_LIMIT, which are sortable and filterable.
     */
    TECHNICAL_OVERDRAFT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    TECHNICAL_OVERDRAFT_INTEREST_AMOUNT(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_FEE_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_INTEREST_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    OVERDRAFT_INDEX_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_LIMIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    FUNDS_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * Displays the currency that Money is associated with
     */
    CURRENCY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CURRENCY_CODE),

    /**
     * Display-only, unlike the two commission and funding amounts after it.
     */
    LOAN_FRACTION_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    ORGANIZATION_COMMISSION_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * The semicolon after the final constant closes the constant list, so a new constant goes
     * before it and the semicolon moves to the new last entry.
     */
    FUNDING_INTEREST_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE);

    /**
     * Assigned only in the five-argument constructor, which every other constructor reaches.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null unless a constant passes a field to the five-argument constructor; that field must be
     * declared earlier in the enum.
     */
    private final TransactionsDataField linkedDataField;
    /**
     * A null list marks a field without a suggest box, and isRenderedAsSelectionFilterWidget tests
     * exactly that.
     */
    private List<SearchType> suggestBoxSearchTypes = null;
    /**
     * Set only by the six-argument constructor, so it stays null for constants without suggest-box
     * search types.
     */
    private KeyType keyType;
    /**
     * Set only by the feature-list constructor; null otherwise.
     */
    private List<ValbetraFeature> dependentFeatures;

    TransactionsDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities) {
        // The cast picks the TransactionsDataField overload. A bare null would match both
        // five-argument constructors, the one taking a field and the one taking a List, and would
        // not compile.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities,
                (TransactionsDataField) null);
    }

    TransactionsDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities,
            TransactionsDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * Delegates to the four-argument form, which stores a null link, then sets the search types
     * and key type. A null list passed here would leave the selection-widget flag false.
     */
    TransactionsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities,
            List<SearchType> suggestBoxSearchTypes, KeyType keyType) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities);
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    /**
     * Delegates the same way, so a feature-dependent constant never has a linked field or
     * suggest-box settings.
     */
    TransactionsDataField(
            DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities,
            List<ValbetraFeature> dependentFeatures) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities);
        this.dependentFeatures = dependentFeatures;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    /**
     * Every constant reports TRANSACTION here and NATIVE from getDataFieldType, whatever its other
     * settings.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.TRANSACTION;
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
    public TransactionsDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Returns null for every constant.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }

    /**
     * Creates a new DataFieldWrapper on each call from this constant and the given item type. The
     * constant itself still returns TRANSACTION from getDataItemType.
     */
    public DataField forType(DataItemType dataItemType) {
        return new DataFieldWrapper(this, dataItemType);
    }

    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        return suggestBoxSearchTypes != null;
    }

    /**
     * Returns the stored list itself. The lists come from Arrays.asList, so they are fixed-size:
     * adding or removing through them throws UnsupportedOperationException, and replacing an
     * element would be seen by every caller.
     */
    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        return suggestBoxSearchTypes;
    }

    @Override
    public KeyType getKeyType() {
        return keyType;
    }

    /**
     * Null for every constant except INTEREST_FROM_ARREARS_AMOUNT, so callers must handle a null
     * result.
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
