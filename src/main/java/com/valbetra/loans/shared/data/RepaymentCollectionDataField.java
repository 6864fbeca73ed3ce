/*
 * Describes each column of the repayment collection data item: its data type, its display, sort
 * and filter capabilities, an optional linked field and optional feature dependencies. Constants
 * are built through three constructors, and all of them end in the five-argument one that takes a
 * linked field. The list-taking constructor sets the dependent features after that call. Every
 * field is unfilterable, and only DUE_DATE and GROUPS are sortable. getDisplayableFields scans
 * values() for the displayable subset, while getDataStoreField returns null for every field.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum RepaymentCollectionDataField implements DataField {

    /**
     * The nine constants from here through GROUP_FILTER_KEY, plus DUE_BY and GROUP_SUMMARIES, are
     * undisplayable and so are left out of getDisplayableFields.
     */
    ENCODED_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    LOAN_ACCOUNT_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    PRODUCT_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ACCOUNT_HOLDER_TYPE(
            DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Linked to ACCOUNT_HOLDER_TYPE, which has to be declared above it. An enum constant's
     * arguments may name only constants declared earlier; naming a later one fails to compile as
     * an illegal forward reference.
     */
    ACCOUNT_HOLDER_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            ACCOUNT_HOLDER_TYPE),
    BRANCH_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CENTRE_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Goes through the list-taking constructor, which makes this the only field with dependent
     * features. Arrays.asList gives a fixed-size list, so adding to what getDependentFeatures
     * returns throws UnsupportedOperationException.
     */
    CREDIT_OFFICER_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
    GROUP_FILTER_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * The holder name and id link to ACCOUNT_HOLDER_KEY, which links in turn to
     * ACCOUNT_HOLDER_TYPE, so following links from the name reaches the type in two steps.
     */
    ACCOUNT_HOLDER_NAME(
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            ACCOUNT_HOLDER_KEY),
    ACCOUNT_HOLDER_ID(
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            ACCOUNT_HOLDER_KEY),
    /**
     * DUE_DATE and GROUPS are the only sortable fields in this enum, and no field here is
     * filterable.
     */
    DUE_DATE(
            DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    DATE_PAID(
            DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * The loan account name and id both link back to LOAN_ACCOUNT_KEY, in the same way the holder
     * fields link to ACCOUNT_HOLDER_KEY.
     */
    LOAN_ACCOUNT_NAME(
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            LOAN_ACCOUNT_KEY),
    LOAN_ACCOUNT_ID(
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            LOAN_ACCOUNT_KEY),
    LOAN_ACCOUNT_BALANCE(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    TOTAL_DUE(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    PRINCIPAL_DUE(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    INTEREST_DUE(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    FEES_DUE(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    PENALTY_DUE(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    AMOUNT_PAID(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    DUE_BY(
            DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    GROUPS(
            DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * OBJECT typed and undisplayable, so getDisplayableFields never lists it even though it is the
     * last constant scanned.
     */
    GROUP_SUMMARIES(
            DataType.OBJECT,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);

    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    private RepaymentCollectionDataField linkedDataField;

    /**
     * Null for every constant except CREDIT_OFFICER_KEY, because only the list-taking constructor
     * assigns it.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * The cast picks the constructor that takes a linked field. A bare null would match both
     * five-argument constructors, and the call would fail to compile as ambiguous.
     */
    private RepaymentCollectionDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities,
                (RepaymentCollectionDataField) null);
    }

    private RepaymentCollectionDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities,
            final List<ValbetraFeature> dependentFeatures) {
        // Delegating first leaves linkedDataField null, and only then are the features set. A
        // constant therefore cannot have both a link and dependent features.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities,
                (RepaymentCollectionDataField) null);
        this.dependentFeatures = dependentFeatures;
    }

    private RepaymentCollectionDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities,
            final RepaymentCollectionDataField linkedDataField) {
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
        return DataItemType.REPAYMENT_COLLECTION;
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
     * Narrows the return type to this enum, so callers can follow the link chain without casting;
     * it returns null for unlinked fields.
     */
    @Override
    public RepaymentCollectionDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Builds a fresh list in declaration order on each call, so callers can change it without
     * touching the enum. If isDisplayable is true for DISPLAYABLE, the list holds fourteen
     * constants, from ACCOUNT_HOLDER_NAME to GROUPS.
     */
    public static List<? extends DataField> getDisplayableFields() {
        List<RepaymentCollectionDataField> displayableFields = new ArrayList<RepaymentCollectionDataField>();

        for (RepaymentCollectionDataField dataField : RepaymentCollectionDataField.values()) {
            if (dataField.getDisplayingCapabilities().isDisplayable()) {
                displayableFields.add(dataField);
            }
        }

        return displayableFields;
    }

    @Override
    public DataField getDataStoreField() {
        // No field here maps to a separate data store field.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Returns the stored list itself, not a copy, and null for every field except
        // CREDIT_OFFICER_KEY.
        return dependentFeatures;
    }
}
