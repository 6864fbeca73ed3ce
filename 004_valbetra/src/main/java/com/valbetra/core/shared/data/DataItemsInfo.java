package com.valbetra.core.shared.data;

import java.io.Serializable;
import java.util.List;

/**
 * This is a utility class which encapsulates information 
 * for getting data items.
 * 
 *
 */
public class DataItemsInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The columns to fetch, also used for totals when includeTotals is set.
     */
    private List<? extends DataField> columns;

    /**
     * If the data item view should also calculate and return a set of totals of the following
     * selected columns in the dataItemView: List<? extends DataField> columns
     */
    private boolean includeTotals = false;

    /**
     * 
     * whether the total number of data items should be counted. NB: this is an expensive
     * operation, so only use it when it is really needed (e.g let the client-side do it for
     * paginating techniques...)
     */
    private boolean countTotalNumItems = true;

    /**
     * whether there is the need to generate the data rows. Used to avoid redundant processing for
     * csv files generation.
     */
    private boolean generateDataItems = true;

    private DataItemType dataItemType;

    /**
     * Empty constructor to avoid initializing columns in case object is changed by reference
     * somewhere and trying to call the following constructor.
     */
    DataItemsInfo() {

    }

    /**
     * Leaves countTotalNumItems on, so the costly count runs unless it is turned off later.
     */
    public DataItemsInfo(List<? extends DataField> columns, boolean includeTotals, DataItemType dataItemType) {
        // The list is kept by reference, so later changes by the caller are seen here.
        this.columns = columns;
        this.includeTotals = includeTotals;
        this.dataItemType = dataItemType;
    }

    public DataItemsInfo(List<? extends DataField> columns, boolean includeTotals, boolean countTotalNumItems,
            DataItemType dataItemType) {
        this.columns = columns;
        this.includeTotals = includeTotals;
        this.countTotalNumItems = countTotalNumItems;
        this.dataItemType = dataItemType;
    }

    /**
     * @see DataItemsInfo: List<? extends DataField> columns
     */
    public List<? extends DataField> getColumns() {
        return columns;
    }

    public void setColumns(List<? extends DataField> columns) {
        this.columns = columns;
    }

    /**
     * @see #includeTotals
     */
    public boolean isIncludeTotals() {
        return includeTotals;
    }

    public void setIncludeTotals(boolean includeTotals) {
        this.includeTotals = includeTotals;
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    public void setDataItemType(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    /**
     * @see #countTotalNumItems
     */
    public boolean isCountTotalNumItems() {
        return countTotalNumItems;
    }

    /**
     * @see #countTotalNumItems
     */
    public void setCountTotalNumItems(boolean countTotalNumItems) {
        this.countTotalNumItems = countTotalNumItems;
    }

    /**
     * @see #generateDataItems
     */
    public boolean isGenerateDataItems() {
        return generateDataItems;
    }

    /**
     * @see #generateDataItems
     */
    public void setGenerateDataItems(boolean generateDataItems) {
        this.generateDataItems = generateDataItems;
    }

}
