package com.valbetra.core.shared.data;

/**
 * 
 * Data field interface
 * 
 */
public interface DataField {

    /**
     * Get the type of the data item that contains this data field
     * 
     * @return the data item type
     */
    public DataItemType getDataItemType();

    /**
     * Get the type of this data field
     * 
     * @return the data field type
     */
    public DataType getDataType();

    /**
     * Get the type of this data field, that identifies if this is a standard data field, custom
     * data field..
     * 
     * @return the data field type
     */
    public DataFieldType getDataFieldType();

    /**
     * Get the displaying capabilities of this data field
     * 
     * @return the displaying capabilities, identifies if this data field may or may not be
     *         displayed
     */
    public DisplayingCapabilities getDisplayingCapabilities();

    /**
     * Get the sorting capabilities of this sorting field
     * 
     * @return the sorting capabilities, identifies if this data field may or may not be sorted
     *         user that field
     */
    public SortingCapabilities getSortingCapabilities();

    /**
     * Get the filtering capabilities of this sorting field
     * 
     * @return the filtering capabilities, identifies if this data field may or may not be applied
     *         as a filter
     */
    public FilteringCapabilities getFilteringCapabilities();

    /**
     * Get linked data field
     * 
     * @return linked data field
     */
    public DataField getLinkedDataField();

    /**
     * Get data store field 
     * 
     * @return data store field to be joined inside data store for counts 
     */
    public DataField getDataStoreField();

}
