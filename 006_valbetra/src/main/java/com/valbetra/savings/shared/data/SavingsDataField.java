/*
 * Enumerates the savings-account fields, giving each a value type, flags for whether it can be
 * displayed, sorted and filtered, and an optional link to another constant. Other code reads these
 * settings through the DataField getters. Every constant reports the same item type and native
 * field type, and every constant returns null as its data store field. A linked constant must be
 * declared above the constant that names it, because naming a later constant by its simple name in
 * these arguments is an illegal forward reference and does not compile.
 */
package com.valbetra.savings.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

public enum SavingsDataField implements DataField {

    /**
     * Declared first so that ACCOUNT_HOLDER_KEY can link to it. It is ENUM-typed and, like the
     * other four ENUM fields in this list, unsortable.
     */
    ACCOUNT_HOLDER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Links to ACCOUNT_HOLDER_TYPE. ACCOUNT_HOLDER_ID and RECIPIENT link here in turn, so
     * following links from RECIPIENT takes two hops and ends at ACCOUNT_HOLDER_TYPE, which has no
     * link.
     */
    ACCOUNT_HOLDER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, ACCOUNT_HOLDER_TYPE),

    SAVINGS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * PRODUCT_KEY is the only KEY-typed field that is filterable. Its linked display field,
     * PRODUCT_NAME, is sortable but unfilterable.
     */
    PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),

    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    CREDIT_OFFICER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The KEY-typed fields are all undisplayable and unsortable. Key fields without a linked name
     * field, such as this one and LINE_OF_CREDIT_KEY, are never the target of another constant's
     * link.
     */
    GROUP_FILTER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    LINE_OF_CREDIT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * ACCOUNT_ID and ACCOUNT_NAME both link to SAVINGS_KEY, so two displayable columns resolve to
     * the same key.
     */
    ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, SAVINGS_KEY),

    ACCOUNT_HOLDER_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_KEY),

    /**
     * RECIPIENT shares ACCOUNT_HOLDER_KEY with ACCOUNT_HOLDER_ID and has the same display, sort
     * and filter settings.
     */
    RECIPIENT(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_KEY),

    /**
     * CREATION_DATE and LAST_MODIFIED_DATE use DATE_UTC. The other date fields use plain DATE, so
     * changing a date field's type changes which of these two kinds it falls into.
     */
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACTIVATION_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    LAST_MODIFIED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
                                                                                       
    MATURITY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    CLOSED_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
                                            
    /**
     * ACCOUNT_STATE is displayable and filterable but unsortable, the same pattern as ACCOUNT_TYPE
     * below.
     */
    ACCOUNT_STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    
    /**
     * PRODUCT_NAME links to PRODUCT_KEY, which is declared above it. Filtering by product goes
     * through that key, because this name field is unfilterable.
     */
    PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY),

    ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, SAVINGS_KEY),

    /**
     * The identifier is spelled RECOMENDED and is used as it stands. Renaming it changes the
     * name() string that every enum constant exposes.
     */
    RECOMENDED_DEPOSIT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    DEPOSIT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    MAX_WITHDRAWAL_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    TARGET_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    MAX_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACCRUED_INTEREST(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * INTEREST_RATE and the two overdraft rate fields use BIG_DECIMAL rather than MONEY, unlike
     * the amount fields around them.
     */
    INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    
    OVERDRAFT_INTEREST_ACCRUED(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    
    OVERDRAFT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    
    OVERDRAFT_EXPIRY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    
    OVERDRAFT_INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    
    OVERDRAFT_INTEREST_SPREAD(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    
    OVERDRAFT_LIMIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    INTEREST_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    FEES_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * These three name fields each link to the key declared near the top of the list and are
     * sortable but unfilterable.
     */
    CREDIT_OFFICER_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CREDIT_OFFICER_KEY),

    BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),

    CENTRE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CENTRE_KEY),
                                                                                   
    LENGTH_IN_DAYS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
                                                                                                
    ACCOUNT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    
    /**
     * This block, from here through DATE_PAID, is displayable only: each field is unsortable and
     * unfilterable, and none has a link.
     */
    CUSTOM_IDENTIFIER_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CUSTOM_TRANSACTION_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CHECK_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ACCOUNT_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    BANK_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ROUTING_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    RECEIPT_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    DATE_PAID(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * LOCKED_BALANCE, NOTES and ALLOWS_OVERDRAFT are sortable even though they are undisplayable.
     */
    LOCKED_BALANCE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    NOTES(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    ALLOWS_OVERDRAFT(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    
    INTEREST_CALCULATION_FREQUENCY(DataType.NUMBER, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    
    INTEREST_CALCULATION_BALANCE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    
    INTEREST_PAYMENT_POINT(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    
    /**
     * INTEREST_PAYMENT_DATES is the only JAVA_BLOB field, and it is hidden, unsortable and
     * unfilterable.
     */
    INTEREST_PAYMENT_DATES(DataType.JAVA_BLOB, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    
    /**
     * The last constant ends with a semicolon, which separates the constant list from the fields
     * and constructors below.
     */
    WITHHOLDING_TAX_SOURCE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
        FilteringCapabilities.UNFILTERABLE);

    /**
     * Returned by getDataType and set once in the constructor.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * The constant this field is linked to, or null when the short constructor is used.
     */
    private SavingsDataField linkedDataField;

    /**
     * Used by constants without a link; it delegates with a null link, so getLinkedDataField
     * returns null for them.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Stores all five arguments without checking them. A constant passing null for a capability
     * makes its getter return null.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            SavingsDataField linkedDataField) {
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

    /**
     * Returns SAVINGS for every constant.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.SAVINGS;
    }

    /**
     * Returns NATIVE for every constant.
     */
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
     * Returns the linked constant or null. Callers walking links should stop at null, as in
     * RECIPIENT to ACCOUNT_HOLDER_KEY to ACCOUNT_HOLDER_TYPE to null.
     */
    @Override
    public SavingsDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Returns null for every constant, so any caller must handle a null result.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }

}
