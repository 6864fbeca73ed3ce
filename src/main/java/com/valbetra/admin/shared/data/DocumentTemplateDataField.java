/*
 * Describes the five native fields of a document template that list views can filter, sort or
 * display. Each enum constant passes its value type and three capability flags to the private
 * constructor, and the `DataField` getters hand those values back unchanged. Whatever the
 * constant, the item type is always document template and the field type is always native.
 */
package com.valbetra.admin.shared.data;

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
 * List of {@link DataField}s that can be used when filtering/organising/displaying a list of
 * document templates
 *
 */
public enum DocumentTemplateDataField implements DataField {

    /**
     * Across the five constants only `PARENT_KEY` is filterable, only `INDEX` is sortable, and
     * only `NAME` and `TYPE` are displayable, so a list of templates can be narrowed by parent and
     * ordered by index but not by name.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    PARENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    INDEX(DataType.LONG, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);;

    /**
     * This is the value type stored at construction, and `getDataType` returns it.
     */
    private DataType columnType;
    private DisplayingCapabilities displayingCapabilities;
    private SortingCapabilities sortingCapabilities;
    private FilteringCapabilities filteringCapabilities;
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Advanced constructor
     * 
     * @param columnType
     * @param displayingCapabilities
     * @param sortingCapabilities
     * @param filteringCapabilities
     */
    private DocumentTemplateDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {

        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }

    @Override
    public DataItemType getDataItemType() {
        // Every constant answers with the same item type, which places all five fields under
        // document templates.
        return DataItemType.DOCUMENT_TEMPLATE;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataFieldType getDataFieldType() {
        // All five fields are reported as native rather than derived from another field.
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
        // Returning null means no constant links to a field of another item type.
        return null;
    }

    @Override
    public DataField getDataStoreField() {
        // Returning null gives no separate data store field, so none is mapped for any constant.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
