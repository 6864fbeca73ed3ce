/*
 * Describes each built-in column of a loan repayment record as an enum constant: its data type and
 * whether it can be shown, sorted and filtered. Each constant is built through one of two
 * convenience constructors, which both pass a null linked field to the full constructor. Only
 * CREDIT_OFFICER_KEY also records a feature it depends on. The DataField getters then report these
 * values, with the item type fixed to REPAYMENT, the field type fixed to NATIVE and no data-store
 * field.
 */
package com.valbetra.loans.shared.data;

import static com.valbetra.core.shared.data.DataFieldType.NATIVE;
import static com.valbetra.core.shared.data.DataType.DATE;
import static com.valbetra.core.shared.data.DataType.ENUM;
import static com.valbetra.core.shared.data.DataType.KEY;
import static com.valbetra.core.shared.data.DataType.MONEY;
import static com.valbetra.core.shared.data.DisplayingCapabilities.DISPLAYABLE;
import static com.valbetra.core.shared.data.DisplayingCapabilities.UNDISPLAYABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.FILTERABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.UNFILTERABLE;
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

import java.util.Arrays;
import java.util.List;

/**
 * Contains all constant representations of data fields built-in on the repayment data-items.
 */
public enum RepaymentDataField implements DataField {
    /**
     * Key columns carry identifiers to other records, so they are hidden, cannot be sorted and
     * cannot be filtered.
     */
    ENCODED_KEY(KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),
    LOAN_ACCOUNT_KEY(KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),
    BRANCH_KEY(KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),
    CENTRE_KEY(KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),
    /**
     * The only constant built with a feature list, so it is the only one whose
     * getDependentFeatures is not null.
     */
    CREDIT_OFFICER_KEY(KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE, Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
    /**
     * Date and money columns from here on are all displayable, sortable and filterable.
     */
    DUE_DATE(DATE, DISPLAYABLE, SORTABLE, FILTERABLE),
    /**
     * STATE breaks that pattern: it can be filtered but not sorted.
     */
    STATE(ENUM, DISPLAYABLE, UNSORTABLE, FILTERABLE),
    LAST_PAID_DATE(DATE, DISPLAYABLE, SORTABLE, FILTERABLE),
    REPAID_DATE(DATE, DISPLAYABLE, SORTABLE, FILTERABLE),
    LAST_PENALTY_APPLIED_DATE(DATE, DISPLAYABLE, SORTABLE, FILTERABLE),
    PRINCIPAL_PAID(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    PRINCIPAL_DUE(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    PRINCIPAL_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    INTEREST_PAID(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    INTEREST_DUE(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    INTEREST_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    ORGANIZATION_COMMISSION_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    FUNDING_INTEREST_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    FEES_PAID(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    FEES_DUE(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    FEES_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    PENALTY_DUE(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    PENALTY_PAID(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    PENALTY_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),

    /**
     * Tax amounts follow the same pattern as the plain amounts: paid, due and expected for
     * interest, fees and penalty, plus totals across them.
     */
    TAX_INTEREST_PAID(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TAX_INTEREST_DUE(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TAX_INTEREST_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TAX_FEES_PAID(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TAX_FEES_DUE(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TAX_FEE_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TAX_PENALTY_PAID(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TAX_PENALTY_DUE(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TAX_PENALTY_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TOTAL_TAXES_DUE(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TOTAL_TAXES_PAID(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TOTAL_TAXES_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),

    /**
     * The closing constant ends with a semicolon, so any new constant must go before it or the
     * list stops compiling.
     */
    TOTAL_DUE(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TOTAL_PAID(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE),
    TOTAL_EXPECTED(MONEY, DISPLAYABLE, SORTABLE, FILTERABLE);

    /**
     * Reported by getDataType, for example MONEY for PRINCIPAL_PAID or DATE for DUE_DATE.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * No constant passes a linked field, so this is null for every value and getLinkedDataField
     * returns null.
     */
    private RepaymentDataField linkedDataField;
    /**
     * Left null unless the list constructor runs, which only CREDIT_OFFICER_KEY uses.
     */
    private List<ValbetraFeature> dependentFeatures;

    RepaymentDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        // The cast is needed because a bare null would fit both five-argument constructors (List
        // and RepaymentDataField), and the call would not compile.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (RepaymentDataField) null);
    }

    RepaymentDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, List<ValbetraFeature> dependentFeatures) {
        // Delegates first, then sets the feature list, because the full constructor does not take
        // one.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (RepaymentDataField) null);
        this.dependentFeatures = dependentFeatures;
    }


    /**
     * The one constructor that sets the capability fields; the other two reach it through
     * this(...).
     */
    RepaymentDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, RepaymentDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    @Override
    public DataItemType getDataItemType() {
        // Fixed for every constant, so callers can tell which kind of record a field belongs to.
        return DataItemType.REPAYMENT;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataFieldType getDataFieldType() {
        // Every constant is a built-in column, so the field type is always NATIVE.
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
    public DataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // No constant maps to a separate data-store field, so this is null for all values.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Returns the stored list as it is; for every constant except CREDIT_OFFICER_KEY this is
        // null.
        return dependentFeatures;
    }
}
