/*
 * Describes the columns of a group role data item: the item's own key, a parent key, a member key,
 * the member's name linked to that key, and the role name. Constants go through two private
 * constructors that record the type and capabilities. The getters hand those values back, with the
 * item type and field type fixed for every constant. None of the columns is filterable, and only
 * the two name columns can be displayed or sorted.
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
 * The data fields for the group role data items
 */
public enum GroupRoleDataField implements DataField{

    /**
     * The three key columns are hidden from display and cannot be sorted or filtered.
     */
    ENCODED_KEY                     (DataType.KEY,        DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,      FilteringCapabilities.UNFILTERABLE),
    PARENT_KEY                      (DataType.KEY,        DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,      FilteringCapabilities.UNFILTERABLE),
    MEMBER_KEY                      (DataType.KEY,        DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,      FilteringCapabilities.UNFILTERABLE),
    /**
     * Links to MEMBER_KEY, which must stay declared above because a constant argument cannot name
     * a later constant.
     */
    MEMBER_NAME                     (DataType.STRING,     DisplayingCapabilities.DISPLAYABLE,   SortingCapabilities.SORTABLE,        FilteringCapabilities.UNFILTERABLE, MEMBER_KEY),
    /**
     * Displayable and sortable like MEMBER_NAME, but without a linked field.
     */
    ROLE_NAME                       (DataType.STRING,     DisplayingCapabilities.DISPLAYABLE,   SortingCapabilities.SORTABLE,        FilteringCapabilities.UNFILTERABLE),

    /**
     * The semicolon ends the constant list; Java allows the comma left before it.
     */
    ;

    /**
     * Not final, unlike the capability fields, but assigned only in the five-argument constructor.
     */
    private DataType                columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null for every constant except MEMBER_NAME.
     */
    private GroupRoleDataField          linkedDataField;
    /**
     * No constructor here assigns this field, so it stays null for every constant.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Constructor for single column data fields
     */
    private GroupRoleDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        // Delegates with a null linked field.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Constructor for two column data fields
     * 
     * @param columnType The main column data type
     * @param displayingCapabilities The flag to indicate the main column capabilities
     * @param sortingCapabilities The flag to indicate the sorting capabilities for this field
     * @param linkedDataField The linked column data type
     */
    private GroupRoleDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities, 
            final SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, final GroupRoleDataField linkedDataField) {
        // Stores the arguments as given, with no checks; dependentFeatures is left untouched.
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataType()
     */
    @Override
    public DataType getDataType() {
        // Returns the type set at construction, for example DataType.KEY for the three key
        // columns.
        return columnType;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataItemType()
     */
    @Override
    public DataItemType getDataItemType() {
        // Every constant reports GROUP_ROLE.
        return DataItemType.GROUP_ROLE;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataFieldType()
     */
    @Override
    public DataFieldType getDataFieldType() {
        // Every constant reports NATIVE.
        return DataFieldType.NATIVE;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDisplayingCapabilities()
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getSortingCapabilities()
     */
    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getFilteringCapabilities()
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getLinkedDataField()
     */
    @Override
    public GroupRoleDataField getLinkedDataField() {
        // Returns MEMBER_KEY for MEMBER_NAME and null for every other constant.
        return this.linkedDataField;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataStoreField()
     */
    @Override
    public DataField getDataStoreField() {
        // Null for every constant in this enum.
        return null;
    }

	/**
	 * @see com.valbetra.core.shared.data.DataField#getDependentFeatures()
	 */
	@Override
	public List<ValbetraFeature> getDependentFeatures() {
		// Callers get null here, not an empty list, so they must check before iterating.
		return dependentFeatures;
	}
}
