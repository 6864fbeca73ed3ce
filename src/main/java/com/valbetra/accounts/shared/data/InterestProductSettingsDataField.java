/*
 * Describes two fields of an interest product settings record to the generic data layer: its key
 * and the key of an index rate source. Each constant passes its data type and its display, sort
 * and filter settings to the constructor, and the getters return them unchanged. Both fields are
 * hidden, unsortable and unfilterable keys. The item type is always INTEREST_PRODUCT_SETTINGS and
 * the field type is always NATIVE.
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
 * Contains the interest product settings fields.
 */
public enum InterestProductSettingsDataField implements DataField {

	ENCODED_KEY(DataType.KEY,
				DisplayingCapabilities.UNDISPLAYABLE,
				SortingCapabilities.UNSORTABLE,
				FilteringCapabilities.UNFILTERABLE),

	/**
	 * The field of the same name in IndexRateDataField is filterable, but this one is not.
	 */
	INDEX_RATE_SOURCE_KEY(DataType.KEY,
				DisplayingCapabilities.UNDISPLAYABLE,
				SortingCapabilities.UNSORTABLE,
				FilteringCapabilities.UNFILTERABLE),
			;

	private DataType columnType;

	private final DisplayingCapabilities displayingCapabilities;
	private final SortingCapabilities sortingCapabilities;
	private final FilteringCapabilities filteringCapabilities;
	/**
	 * Typed as this enum, so a link could only point to a field of this enum; both constants leave
	 * it null.
	 */
	private final InterestProductSettingsDataField linkedDataField;

	/**
	 * Nothing in this enum assigns this field, so getDependentFeatures returns null for both
	 * constants.
	 */
	private List<ValbetraFeature> dependentFeatures;

	private InterestProductSettingsDataField( final DataType columnType,
											  final DisplayingCapabilities displayingCapabilities,
											  final SortingCapabilities sortingCapabilities,
											  final FilteringCapabilities filteringCapabilities) {
		// Both constants are built through this shorthand, which passes a null linked field to the
		// full constructor.
		this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
	}

	private InterestProductSettingsDataField( final DataType columnType,
											  final DisplayingCapabilities displayingCapabilities,
											  final SortingCapabilities sortingCapabilities,
											  final FilteringCapabilities filteringCapabilities,
											  final InterestProductSettingsDataField linkedDataField) {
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
		return DataItemType.INTEREST_PRODUCT_SETTINGS;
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
	 * The covariant return type narrows DataField to this enum, so code holding this type gets an
	 * InterestProductSettingsDataField without a cast; the value is null for both constants.
	 */
	@Override
	public InterestProductSettingsDataField getLinkedDataField() {
		return linkedDataField;
	}

	@Override
	public DataField getDataStoreField() {
		// Null for both constants.
		return null;
	}

	@Override
	public List<ValbetraFeature> getDependentFeatures() {
		return dependentFeatures;
	}
}
