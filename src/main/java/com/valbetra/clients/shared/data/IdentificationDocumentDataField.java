/*
 * Describes the columns of an identification document record: a data type, display flag, sort flag
 * and filter flag per constant, read back through the shared data-field getters. Every constant is
 * unsortable and unfilterable; the two key fields are also hidden, while the four document
 * attributes are displayable. Linked field, data-store field and dependent features are null
 * throughout, and item and field type are fixed.
 */
package com.valbetra.clients.shared.data;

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
 * represents all the supported identification document data fields
 * 
 */
public enum IdentificationDocumentDataField implements DataField {

    // undisplayable entries

    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Key column that is neither displayed, sorted nor filtered.
     */
    CLIENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    // displayable entries

    TYPE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    ISSUING_AUTHORITY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Uses plain DATE rather than the DATE_UTC type that the group fields use for their dates.
     */
    VALID_UNTIL_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

    // column type
    private DataType columnType;
    // displaying capabilities
    private final DisplayingCapabilities displayingCapabilities;
    // sorting capabilities
    private final SortingCapabilities sortingCapabilities;
    // filtering capabilities
    private final FilteringCapabilities filteringCapabilities;

    /**
     * No constructor here assigns it, so it is null for every constant and getDependentFeatures
     * returns null.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * The only constructor; it sets the four capability values and leaves dependentFeatures
     * untouched.
     */
    IdentificationDocumentDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
                                    final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }

    @Override
    public DataType getDataType() {

        return this.columnType;
    }

    @Override
    public DataItemType getDataItemType() {

        // Fixed at IDENTIFICATION_DOCUMENT for every constant.
        return DataItemType.IDENTIFICATION_DOCUMENT;
    }

    @Override
    public DataFieldType getDataFieldType() {

        // Every constant reports NATIVE as its field type.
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
    public IdentificationDocumentDataField getLinkedDataField() {

        // No document field links to another, so this is null for every constant.
        return null;
    }

    @Override
    public DataField getDataStoreField() {

        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
