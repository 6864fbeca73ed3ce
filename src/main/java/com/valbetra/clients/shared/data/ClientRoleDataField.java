/*
 * Enum of the native columns that a client role row exposes in dynamic reports: ENCODED_KEY, which
 * can be shown, sorted and filtered, and the hidden USE_DEFAULT_ADDRESS flag. Each constant stores
 * its data type and capabilities from its constructor arguments and reports
 * DataItemType.CLIENT_ROLE and DataFieldType.NATIVE. The linked field and dependent features are
 * read from fields that no constructor sets, and the data-store field is always null.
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
 * Define the properties for the client role data items dynamic report columns
 * 
 */
public enum ClientRoleDataField implements DataField {

    /** client role fields */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    
    /**
     * Boolean telling us if we should use the default address of the client when an address is requested.
     */
    USE_DEFAULT_ADDRESS(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

    private final DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Typed as ClientRoleDataField so a link can only point at another client role column, and
     * getLinkedDataField narrows its return type to match.
     */
    private ClientRoleDataField linkedDataField;
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Stores the four arguments unchanged and leaves linkedDataField and dependentFeatures at
     * their default of null.
     */
    private ClientRoleDataField(DataType dataType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this.columnType = dataType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataType getDataType() {
        return columnType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.CLIENT_ROLE;
    }

    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClientRoleDataField getLinkedDataField() {
        // The covariant return type lets callers use the result as a ClientRoleDataField without
        // casting; the value is null for both constants here.
        return linkedDataField;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }

    /**
     * Returns the list reference itself, which is null for both constants because nothing assigns
     * it.
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
