package com.valbetra.core.server.helper.dataitem.model;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemTotals;

import java.util.List;

/**
 * Structure that holds a chunk of data items along with some additional data
 * 
 * - {@link #totalNumItems} could be the total number of data items retrieved
 *                          by the query (not only the ones included in {@link #items})
 * 
 * - {@link #totals} holds information about aggregated columns
 *                   They could be computed for all data items retrieved
 *                   by the query OR for the ones included in {@link #items}
 */
public class DataItemsResult<I extends DataItem> {

    private List<I> items;

    private Integer totalNumItems;
    /**
     * Null when built through the no-argument constructor and never set. The three-argument
     * constructor always sets it to true.
     */
    private Boolean totalNumItemsInTime;

    private DataItemTotals totals;

    public DataItemsResult() {

    }

    /**
     * All fields are stored as given, with no copying or null checks.
     */
    public DataItemsResult(List<I> items, Integer totalNumItems, Boolean totalNumItemsInTime,
            DataItemTotals totals) {
        this.items = items;
        this.totalNumItems = totalNumItems;
        this.totalNumItemsInTime = totalNumItemsInTime;
        this.totals = totals;
    }

    /**
     * Default successful total numbers attribution.
     */
    public DataItemsResult(List<I> items, Integer totalNumItems, DataItemTotals totals) {
        this.items = items;
        this.totalNumItems = totalNumItems;
        this.totalNumItemsInTime = true;
        this.totals = totals;
    }

    public List<I> getItems() {
        return items;
    }

    public void setItems(List<I> items) {
        this.items = items;
    }

    public Integer getTotalNumItems() {
        return totalNumItems;
    }

    public void setTotalNumItems(Integer totalNumItems) {
        this.totalNumItems = totalNumItems;
    }

    public DataItemTotals getTotals() {
        return totals;
    }

    public void setTotals(DataItemTotals totals) {
        this.totals = totals;
    }

    /**
     * Returns a Boolean that can be null, so unboxing it directly can throw.
     */
    public Boolean isTotalNumItemsInTime() {
        return totalNumItemsInTime;
    }

    public void setTotalNumItemsInTime(Boolean totalNumItemsInTime) {
        this.totalNumItemsInTime = totalNumItemsInTime;
    }

}
