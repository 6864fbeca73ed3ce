/*
 * Describes every loan column the data layer knows about, with each column's value type, whether
 * it can be displayed, sorted and filtered, and optionally another loan column it is tied to. Each
 * constant passes these settings to a constructor that stores them in final fields (the type in a
 * non-final one), and the getters required by DataField hand them back unchanged. Callers can
 * follow getLinkedDataField from one constant to the next; the chain stops at a constant built
 * with the four-argument constructor, whose link is null. Every constant reports the LOANS item
 * type, the NATIVE field type and a null data-store field.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * Arguments are given in the order type, displaying, sorting, filtering, optional link; sorting
 * comes before filtering here, unlike the field declarations below, so a swapped pair still
 * compiles but sets the wrong capability.
 */
public enum LoansDataField implements DataField {

    /**
     * Every constant of type KEY or JAVA_BLOB, and the two entries before the name fields that are
     * ENUM or BOOLEAN, are UNDISPLAYABLE; every KEY is also UNSORTABLE, and PRODUCT_KEY is the
     * only filterable one.
     */
    ACCOUNT_HOLDER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * A linked constant must be declared above the one naming it, since Java rejects a forward
     * reference to a later enum constant in an initializer; links therefore always point upward
     * and can never form a cycle.
     */
    ACCOUNT_HOLDER_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            ACCOUNT_HOLDER_TYPE),
    ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CREDIT_OFFICER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    RESCHEDULED_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ORIGINAL_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    HYBRID_GROUP_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * HYBRID_LOAN_NAME links here and this links to HYBRID_GROUP_KEY, so following
     * getLinkedDataField from the name takes two steps before reaching a constant whose link is
     * null.
     */
    HYBRID_LOAN_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            HYBRID_GROUP_KEY),
    GROUP_FILTER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
    		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    LINE_OF_CREDIT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
    		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Declared BOOLEAN and hidden, so it is never offered to users as a display, sort or filter
     * choice.
     */
    COMPUTE_INTEREST_DUE_FROM_SCHEDULE(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE,
    		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * This and ACCOUNT_ID both link to ACCOUNT_KEY, so two readable columns share one underlying
     * key; all four constants in this block are displayable, sortable and filterable.
     */
    LOAN_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ACCOUNT_KEY),
    ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ACCOUNT_KEY),
    ACCOUNT_HOLDER_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_KEY),
    /**
     * RECIPIENT shares ACCOUNT_HOLDER_KEY with ACCOUNT_HOLDER_ID, and that key links on to
     * ACCOUNT_HOLDER_TYPE, giving a chain of length two from either of them.
     */
    RECIPIENT(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_KEY),

    /**
     * CREATION_DATE and LAST_MODIFIED_DATE are the only DATE_UTC constants; every other date
     * column here uses plain DATE, so code that branches on DataType treats these two differently.
     */
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    APPROVAL_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    LAST_MODIFIED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * The constant name is used exactly as spelled; renaming it changes name() and valueOf() for
     * any code that stores or parses these constants as strings.
     */
    DISBUSEMENT_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    EXPECTED_DISBURSEMENT_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    LAST_SET_TO_ARREARS_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    LAST_LOCKED_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    CLOSED_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    DAYS_IN_ARREARS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * Every ENUM constant in this type is UNSORTABLE; these two state columns are still
     * filterable.
     */
    ACCOUNT_SUB_STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * ACCOUNT_STATE links to ACCOUNT_SUB_STATE, which is declared just above so the reference is
     * legal.
     */
    ACCOUNT_STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, ACCOUNT_SUB_STATE),
    /**
     * A STRING rather than an ENUM, and neither sortable nor filterable, unlike the two state
     * columns above it.
     */
    FULL_ACCOUNT_STATE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * Most MONEY constants are sortable and filterable; the exceptions are PERIODIC_PAYMENT,
     * INTEREST_PREPAID and NEXT_AMOUNT_TO_BE_PAID, which are displayable only.
     */
    LOAN_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    PERIODIC_PAYMENT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    DISBURSED_TRANCHES_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    NUM_INSTALLMENTS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    PRINCIPAL_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    PRINCIPAL_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    PRINCIPAL_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    INTEREST_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    INTEREST_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    INTEREST_PREPAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    INTEREST_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    INTEREST_ACCRUED(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    FEES_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    FEES_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    FEES_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    PENALTY_CALCULATION_METHOD(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    PENALTY_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    PENALTY_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    PENALTY_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    PENALTY_ACCRUED(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * PENALTY_RATE, INTEREST_RATE and INTEREST_SPREAD use BIG_DECIMAL rather than MONEY and are
     * sortable and filterable; TAX_RATE further down has the same type but is display-only.
     */
    PENALTY_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    INTEREST_SPREAD(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    TOTAL_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    TOTAL_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    TOTAL_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Sortable but not filterable, while its linked PRODUCT_KEY is filterable but not sortable, so
     * sort and filter for product run on different constants.
     */
    PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY),
    PRODUCT_REPAYMENT_SCHEDULE_METHOD(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * The three name columns in this block each link to their own key, and all three are sortable
     * but not filterable.
     */
    CREDIT_OFFICER_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CREDIT_OFFICER_KEY),
    BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
    CENTRE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CENTRE_KEY),

    /**
     * The first four date and amount columns here are display-only; FIRST_REPAYMENT_DATE and
     * EXPECTED_MATURITY_DATE below are the two that can also be sorted and filtered.
     */
    LAST_REPAYMENT_DUE_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    NEXT_PAYMENT_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    DATE_PAID(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    NEXT_AMOUNT_TO_BE_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    FIRST_REPAYMENT_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    EXPECTED_MATURITY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Each constant in this block is a displayable STRING that can be neither sorted nor filtered.
     */
    CUSTOM_TRANSACTION_IDENTIFIER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    CUSTOM_TRANSACTION_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    CHECK_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ACCOUNT_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    BANK_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ROUTING_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    RECEIPT_NUMBER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * RESCHEDULED_ACCOUNT_NAME and RESCHEDULED_ACCOUNT_ID both link to RESCHEDULED_ACCOUNT_KEY, as
     * the ORIGINAL pair below both link to ORIGINAL_ACCOUNT_KEY; all four are display-only.
     */
    RESCHEDULED_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, RESCHEDULED_ACCOUNT_KEY),
    RESCHEDULED_ACCOUNT_ID(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            RESCHEDULED_ACCOUNT_KEY),
    ORIGINAL_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, ORIGINAL_ACCOUNT_KEY),
    ORIGINAL_ACCOUNT_ID(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            ORIGINAL_ACCOUNT_KEY),

    /**
     * Each constant from here through REPAYMENT_RATE is displayable but neither sortable nor
     * filterable, whatever its data type.
     */
    REPAYMENT_SCHEDULE_METHOD(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    INTEREST_CHARGE_FREQUENCY(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    INTEREST_CALCULATION_METHOD(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    INTEREST_APPLICATION_METHOD(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PAYMENT_METHOD(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    REPAYMENT_PERIOD_UNIT(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    REPAYMENT_PERIOD_COUNT(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PRINCIPAL_REPAYMENT_INTERVAL(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    TAX_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    GRACE_PERIOD_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    GRACE_PERIOD_COUNT(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    SCHEDULE_DUE_DATES_METHOD(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * The only constant in this block with a link; it starts the chain HYBRID_LOAN_NAME,
     * HYBRID_LOAN_KEY, HYBRID_GROUP_KEY.
     */
    HYBRID_LOAN_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            HYBRID_LOAN_KEY),
    /**
     * The only constant of type PERCENT, while other rate columns use BIG_DECIMAL.
     */
    REPAYMENT_RATE(DataType.PERCENT, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * The only JAVA_BLOB constant, hidden and neither sortable nor filterable.
     */
    LOAN_LOCKED_OPERATIONS(DataType.JAVA_BLOB, DisplayingCapabilities.UNDISPLAYABLE,
    		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    
    /**
     * The semicolon ends the constant list, so any new constant goes before it, and a linked one
     * must come after the constant it links to.
     */
    HAS_SETTLEMENT_ACCOUNT(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE,
    		SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE);

    /**
     * Null for every constant built with the four-argument constructor; otherwise an earlier
     * constant of this same enum.
     */
    private final LoansDataField linkedDataField;
    /**
     * Set once in the constructor and read only by getDataType.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    private final SortingCapabilities sortingCapabilities;

    /**
     * Delegates with a null link, so constants declared without a fifth argument report no linked
     * field.
     */
    private LoansDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Stores each argument in its field with no checks, so a null capability or type passed by a
     * constant is returned as null by the matching getter.
     */
    private LoansDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            LoansDataField linkedDataField) {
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
        return DataItemType.LOANS;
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
    public LoansDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        return null;
    }
}
