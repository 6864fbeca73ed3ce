package com.valbetra.core.shared.data;

import java.io.Serializable;
import java.util.List;

/**
 * Holds information about Data items (search results) according to specified search and pagination parameters.
 * This includes the search columns, the type of data items and flags for counting items and including totals of numeric fields.
 */
public class DataItemsInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // list of data fields used to search for data items
    private List<? extends DataField> columns;

    // whether or not to include totals
    private boolean includeTotals = false;

    // type of data items contained
    private DataItemType dataItemType;

    // whether or not total number of data items should count
    private boolean countTotalNumItems = true;

    // whether or not to generate data items as part of this data items info (ON by default).
    private boolean generateDataItems = true;

    // whether or not the total number of data items should be counted asynchronously
    private boolean asyncCountTotalNumItems = true;

    /**
     * A null value means no limit is set.
     */
    private  Integer countLimit = null;

    //whether the count queries will use timeout to limit time consumption
    private boolean countTimeoutEnabled;

    /**
     * This package-private no-arg constructor leaves the field defaults in place: no totals,
     * counting on, generation on, async counting on, no count limit and no count timeout.
     */
    DataItemsInfo(){
    }

    /**
     * The copy takes columns, totals, count flag, type, generation flag and count limit.
     * asyncCountTotalNumItems and countTimeoutEnabled are not copied, so the copy reverts to true
     * and false for them. The columns list is shared with the source, not duplicated.
     */
    public DataItemsInfo(DataItemsInfo dataItemsInfo){
        this(dataItemsInfo.getColumns(), dataItemsInfo.isIncludeTotals(), dataItemsInfo.isCountTotalNumItems(),
                dataItemsInfo.getDataItemType());
        generateDataItems = dataItemsInfo.isGenerateDataItems();
        countLimit =  dataItemsInfo.getCountLimit();
    }

    public DataItemsInfo(List<? extends DataField> columns, boolean includeTotals, DataItemType dataItemType) {
        this.columns = columns;
        this.includeTotals = includeTotals;
        this.dataItemType = dataItemType;
    }

    /**
     * This overload has a nullable Integer in third position, while the next one has a primitive
     * boolean there. Passing a literal null picks this overload, and null here means no count
     * limit.
     */
    public DataItemsInfo(List<? extends DataField> columns, boolean includeTotals, Integer countLimit, DataItemType dataItemType) {
        this.columns = columns;
        this.includeTotals = includeTotals;
        this.dataItemType = dataItemType;
        this.countLimit = countLimit;
    }

    /**
     * This overload leaves countLimit null, so no count limit applies.
     */
    public DataItemsInfo(List<? extends DataField> columns, boolean includeTotals, boolean countTotalNumItems, DataItemType dataItemType) {
        this.columns = columns;
        this.includeTotals = includeTotals;
        this.countTotalNumItems = countTotalNumItems;
        this.dataItemType = dataItemType;
    }

    /**
     * @return List of Data fields used as search columns - used to search and generate data items in lists and grids
     */
    public List<? extends DataField> getColumns() {
        return columns;
    }

    public void setColumns(List<? extends DataField> columns) {
        this.columns = columns;
    }

    /**
     * @return whether or not totals should be included when generating data items
     */
    public boolean isIncludeTotals() {
        return includeTotals;
    }

    public void setIncludeTotals(boolean includeTotals) {
        this.includeTotals = includeTotals;
    }

    /**
     * @return Type of the Data items generated as a result of search
     */
    public DataItemType getDataItemType() {
        return dataItemType;
    }

    public void setDataItemType(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    /**
     * @return <code>true</code> if total number of data items should count, <code>false</code> otherwise
     */
    public boolean isCountTotalNumItems() {
        return countTotalNumItems;
    }

    public void setCountTotalNumItems(boolean countTotalNumItems) {
        this.countTotalNumItems = countTotalNumItems;
    }

    /**
     * @return <code>true</code> if this data items info should generate data items (the default value), <code>false</code> otherwise
     */
    public boolean isGenerateDataItems() {
        return generateDataItems;
    }

    public void setGenerateDataItems(boolean generateDataItems) {
        this.generateDataItems = generateDataItems;
    }

    public Integer getCountLimit() {
        return countLimit;
    }

    public void setCountLimit(Integer countLimit) {
        this.countLimit = countLimit;
    }

    public boolean isAsyncCountTotalNumItems() {
        return asyncCountTotalNumItems;
    }

    public void setAsyncCountTotalNumItems(boolean asyncCountTotalNumItems) {
        this.asyncCountTotalNumItems = asyncCountTotalNumItems;
    }

    public void setCountTimeoutEnabled(boolean countTimeoutEnabled) {
        this.countTimeoutEnabled = countTimeoutEnabled;
    }

    public boolean isCountTimeoutEnabled() {
        return countTimeoutEnabled;
    }
}
