/*
 * Describes the fields of a predefined fee record to the generic data layer: its key, a name, an
 * active flag and a trigger. Each constant passes its data type and its display, sort and filter
 * settings to the constructor, and the DataField getters return them as stored. The item type is
 * always PREDEFINED_FEE and the field type is always NATIVE. Only NAME is displayable, and no
 * field is sortable or filterable.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.List;

public enum PredefinedFeeDataField implements DataField {

        ENCODED_KEY(DataType.KEY,
                    DisplayingCapabilities.UNDISPLAYABLE,
                    SortingCapabilities.UNSORTABLE,
                    FilteringCapabilities.UNFILTERABLE),

        NAME(DataType.STRING,
             DisplayingCapabilities.DISPLAYABLE,
             SortingCapabilities.UNSORTABLE,
             FilteringCapabilities.UNFILTERABLE),
        
        ACTIVE(DataType.BOOLEAN,
                    DisplayingCapabilities.UNDISPLAYABLE,
                    SortingCapabilities.UNSORTABLE,
                    FilteringCapabilities.UNFILTERABLE),

        /**
         * TRIGGER is the last constant and its semicolon closes the list, so adding a constant
         * after it means moving that semicolon.
         */
        TRIGGER(DataType.ENUM,
                    DisplayingCapabilities.UNDISPLAYABLE,
                    SortingCapabilities.UNSORTABLE,
                    FilteringCapabilities.UNFILTERABLE);

    private DataType columnType;

    private final DisplayingCapabilities    displayingCapabilities;
    private final SortingCapabilities       sortingCapabilities;
    private final FilteringCapabilities     filteringCapabilities;
    /**
     * Declared as the general DataField, so a link could point to a field of another enum; every
     * constant leaves it null.
     */
    private final DataField linkedDataField;

    /**
     * Nothing in this enum assigns this field, so getDependentFeatures returns null for every
     * constant.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Every constant is built through this shorthand, which passes a null linked field to the full
     * constructor.
     */
    private PredefinedFeeDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities,
                              final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private PredefinedFeeDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities,
                              final FilteringCapabilities filteringCapabilities,final DataField linkedDataField) {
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
        return DataItemType.PREDEFINED_FEE;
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
    public DataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Null for every constant.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }

}
