/*
 * Describes each column of the product arrears settings data item: its data type and whether it
 * can be displayed, sorted and filtered, all exposed through the DataField getters. Every constant
 * is built by the four-argument constructor, which passes null for both the linked field and the
 * dependent features. So getLinkedDataField, getDependentFeatures and getDataStoreField return
 * null for all eight fields. getDataItemType ties every field to PRODUCT_ARREARS_SETTINGS, the
 * same type ProductArrearsSettingsDataItem passes to its parent, so fields and item match.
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

public enum ProductArrearsSettingsDataField implements DataField {

    /**
     * The key is the only field here that is undisplayable, unsortable and unfilterable; the other
     * seven constants are displayable, sortable and filterable.
     */
    ENCODED_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Three fields are ENUM typed (this one, DATE_CALCULATION_METHOD and NON_WORKING_DAYS_METHOD),
     * and the four tolerance values between them are NUMBER typed.
     */
    TOLERANCE_CALCULATION_METHOD(
            DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    DEFAULT_TOLERANCE_PERIOD(
            DataType.NUMBER,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    MIN_TOLERANCE_PERIOD(
            DataType.NUMBER,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    MAX_TOLERANCE_PERIOD(
            DataType.NUMBER,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    MONTHLY_TOLERANCE_DAY(
            DataType.NUMBER,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    DATE_CALCULATION_METHOD(
            DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    NON_WORKING_DAYS_METHOD(
            DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE);

    private final DataType dataType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    /**
     * Null for every constant, because no constant calls the six-argument constructor with a link.
     */
    private final ProductArrearsSettingsDataField linkedDataField;

    /**
     * Also null for every constant, so getDependentFeatures returns null rather than an empty list
     * and callers have to handle null.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Only one longer constructor exists, so the bare nulls passed on here are not ambiguous and
     * need no cast.
     */
    private ProductArrearsSettingsDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null,
                null);
    }

    private ProductArrearsSettingsDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities,
            final ProductArrearsSettingsDataField linkedDataField,
            final List<ValbetraFeature> dependentFeatures) {
        this.dataType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
        this.dependentFeatures = dependentFeatures;
    }

    @Override
    public DataItemType getDataItemType() {
        // This must stay the type that ProductArrearsSettingsDataItem passes to its parent, so
        // that the fields and the item describe the same kind of data.
        return DataItemType.PRODUCT_ARREARS_SETTINGS;
    }

    @Override
    public DataType getDataType() {
        return this.dataType;
    }

    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return this.displayingCapabilities;
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        return this.sortingCapabilities;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return this.filteringCapabilities;
    }

    @Override
    public DataField getLinkedDataField() {
        return this.linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // None of these fields maps to a separate data store field, so this returns null for all
        // of them.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return this.dependentFeatures;
    }

}
