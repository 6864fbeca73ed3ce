package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.FeatureDependent;

import java.io.Serializable;

/**
 * Basic interface for Data fields.
 * 
 */
public interface DataField extends Serializable, FeatureDependent
{

    /**
     * @return data item type for data field
     */
    public DataItemType getDataItemType();

    /**
     * @return data type of data field
     */
    public DataType getDataType();

    /**
     * @return the field type of the data field
     */
    public DataFieldType getDataFieldType();

    /**
     * @return capability to display the field
     */
    public DisplayingCapabilities getDisplayingCapabilities();

    /**
     * @return capability to sort the field
     */
    public SortingCapabilities getSortingCapabilities();

    /**
     * @return capability to filter the field
     */
    public FilteringCapabilities getFilteringCapabilities();

    /**
     * @return linked data field to build a joined data field.
     */
    public DataField getLinkedDataField();

    /**
     * @return store data field
     */
    public DataField getDataStoreField();

}
