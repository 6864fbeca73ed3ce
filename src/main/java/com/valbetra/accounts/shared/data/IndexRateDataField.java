/*
 * Describes the fields of an index rate record to the generic data layer: its key, the key of its
 * rate source, the key of the user who created it, a start date, a decimal rate, notes and an
 * in-use flag. Each constant hands its data type and its display, sort and filter settings to the
 * constructor, and the DataField getters return them unchanged. The item type is always INDEX_RATE
 * and the field type is always NATIVE. The linked field is typed as IndexRateDataField, so a link
 * could only point to another field of this enum.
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

/**
 * Contains all the base index rate fields.
 */
public enum IndexRateDataField implements DataField {

	ENCODED_KEY(DataType.KEY,
				DisplayingCapabilities.UNDISPLAYABLE,
				SortingCapabilities.UNSORTABLE,
				FilteringCapabilities.UNFILTERABLE),

	/**
	 * This is the only field marked filterable, and it stays hidden and unsortable.
	 */
	INDEX_RATE_SOURCE_KEY(DataType.KEY,
				DisplayingCapabilities.UNDISPLAYABLE,
				SortingCapabilities.UNSORTABLE,
				FilteringCapabilities.FILTERABLE),

	CREATED_BY_USER_KEY(DataType.KEY,
				DisplayingCapabilities.UNDISPLAYABLE,
				SortingCapabilities.UNSORTABLE,
				FilteringCapabilities.UNFILTERABLE),

	/**
	 * START_DATE and RATE are the only sortable fields, and both are also displayable.
	 */
	START_DATE(	DataType.DATE,
				DisplayingCapabilities.DISPLAYABLE,
				SortingCapabilities.SORTABLE,
				FilteringCapabilities.UNFILTERABLE),

	RATE(DataType.BIG_DECIMAL,
				DisplayingCapabilities.DISPLAYABLE,
				SortingCapabilities.SORTABLE,
				FilteringCapabilities.UNFILTERABLE),

	NOTES(DataType.STRING,
				DisplayingCapabilities.DISPLAYABLE,
				SortingCapabilities.UNSORTABLE,
				FilteringCapabilities.UNFILTERABLE),

	IN_USE(DataType.BOOLEAN,
				DisplayingCapabilities.UNDISPLAYABLE,
				SortingCapabilities.UNSORTABLE,
				FilteringCapabilities.UNFILTERABLE),

	/**
	 * The lone semicolon ends the constant list, so a new constant goes after IN_USE, ending with
	 * a comma like the others.
	 */
	;

	private DataType columnType;

	private final DisplayingCapabilities displayingCapabilities;
	private final SortingCapabilities sortingCapabilities;
	private final FilteringCapabilities filteringCapabilities;
	private final IndexRateDataField linkedDataField;

	/**
	 * Nothing in this enum assigns this field, so getDependentFeatures returns null for every
	 * constant.
	 */
	private List<ValbetraFeature> dependentFeatures;

	/**
	 * Every constant is built through this shorthand, so each linked field is null.
	 */
	private IndexRateDataField(	final DataType columnType,
								final DisplayingCapabilities displayingCapabilities,
								final SortingCapabilities sortingCapabilities,
								final FilteringCapabilities filteringCapabilities) {
		this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
	}

	private IndexRateDataField(	final DataType columnType,
								final DisplayingCapabilities displayingCapabilities,
								final SortingCapabilities sortingCapabilities,
								final FilteringCapabilities filteringCapabilities,
								final IndexRateDataField linkedDataField) {
		this.columnType = columnType;
		this.displayingCapabilities = displayingCapabilities;
		this.sortingCapabilities = sortingCapabilities;
		this.filteringCapabilities = filteringCapabilities;
		this.linkedDataField = linkedDataField;
	}

	@Override
	public DataItemType getDataItemType() {
		return DataItemType.INDEX_RATE;
	}

	@Override
	public DataType getDataType() {
		return columnType;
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
		return null;
	}

	@Override
	public List<ValbetraFeature> getDependentFeatures() {
		return dependentFeatures;
	}
}
