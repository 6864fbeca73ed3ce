/*
 * Describes the fields of a custom predefined fee record to the generic data layer: the record's
 * own key, a parent key, the key of the predefined fee it uses, a position index and a money
 * amount. Each constant passes its data type and its display, sort and filter capabilities to the
 * constructor, and the DataField getters return them as stored. The item type is always
 * CUSTOM_PREDEFINED_FEE and the field type is always NATIVE. No constant has a linked field or a
 * data store field.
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

public enum CustomPredefinedFeeDataField implements DataField {

		/**
		 * All three key fields share the same settings: hidden, unsortable and unfilterable.
		 */
		ENCODED_KEY(DataType.KEY,
                    DisplayingCapabilities.UNDISPLAYABLE,
                    SortingCapabilities.UNSORTABLE,
                    FilteringCapabilities.UNFILTERABLE),
		
        PARENT_KEY(DataType.KEY,
                   DisplayingCapabilities.UNDISPLAYABLE,
                   SortingCapabilities.UNSORTABLE,
                   FilteringCapabilities.UNFILTERABLE),

        PREDEFINED_FEE_KEY(DataType.KEY,
        		           DisplayingCapabilities.UNDISPLAYABLE,
                           SortingCapabilities.UNSORTABLE,
                           FilteringCapabilities.UNFILTERABLE),

        /**
         * INDEX is the only sortable field here, though it stays hidden, while AMOUNT is the only
         * displayable one.
         */
        INDEX(DataType.LONG,
              DisplayingCapabilities.UNDISPLAYABLE,
              SortingCapabilities.SORTABLE,
              FilteringCapabilities.UNFILTERABLE),
        	
		AMOUNT(DataType.MONEY,
		       DisplayingCapabilities.DISPLAYABLE,
                SortingCapabilities.UNSORTABLE,
                FilteringCapabilities.UNFILTERABLE);

    /**
     * Not final, unlike the capability fields, but in this enum only the constructor writes it.
     */
    private DataType columnType;

    private final DisplayingCapabilities     displayingCapabilities;
    private final SortingCapabilities        sortingCapabilities;
    private final FilteringCapabilities      filteringCapabilities;
    private final DataField         linkedDataField;

    /**
     * Nothing in this enum assigns this field, so getDependentFeatures returns null for every
     * constant.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Every constant is built through this shorthand, which passes a null linked field to the full
     * constructor.
     */
    private CustomPredefinedFeeDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities,
                                   final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private CustomPredefinedFeeDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities,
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
        return DataItemType.CUSTOM_PREDEFINED_FEE;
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
