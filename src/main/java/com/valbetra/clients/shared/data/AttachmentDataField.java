/*
 * Enum of the native columns that an attachment row can expose in dynamic reports, with each
 * constant fixing its data type and whether it can be shown, sorted or filtered. All four
 * constants map to DataItemType.ATTACHMENT and report themselves as NATIVE fields with no linked
 * or data-store field. Only NAME and TYPE are displayable, none can be sorted or filtered, and the
 * two KEY columns stay hidden.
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
 * Define the properties for the attachment data items dynamic report columns
 * 
 */
public enum AttachmentDataField implements DataField {
	
	/**
	 * The document id keeps the KEY value used to create the document
	 */
	IDENTIFICATION_DOCUMENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	TYPE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

	private DataType columnType;
	private final DisplayingCapabilities displayingCapabilities;
	private final SortingCapabilities sortingCapabilities;
	private final FilteringCapabilities filteringCapabilities; 
	/**
	 * No constructor argument sets this field, so getDependentFeatures returns null for every
	 * constant.
	 */
	private List<ValbetraFeature> dependentFeatures; 


	/**
	 * Arguments are stored as given, with no checks, so each constant's declaration above is the
	 * only place its type and capabilities are defined.
	 */
	private AttachmentDataField(DataType dataType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
	    this.columnType = dataType;
	    this.displayingCapabilities = displayingCapabilities;
	    this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }

    @Override
	public DataItemType getDataItemType() {
		return DataItemType.ATTACHMENT;
	}

	@Override
	public DataType getDataType() {
	    return columnType;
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
     * Null means none of these columns points to a field of another data item, and callers must
     * handle that case.
     */
    @Override
    public DataField getLinkedDataField() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataField getDataStoreField() {
        // Also null for every constant, so callers get no data-store field to map the column to.
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
