/*
 * Bundles the sort column, sort order and pagination settings used to fetch a list. Offset and
 * count are not stored here; they are forwarded to the DataPaginationInfo held in dataPagination.
 * That object must therefore be non-null before any offset or count getter or setter is called. A
 * negative count also switches on the pagination object's retrieve-all flag.
 */
package com.valbetra.core.shared.data;

import com.valbetra.core.shared.helper.DataPaginationInfo;

import java.io.Serializable;

/**
 * Class responsible for specifying the ways in which the list of objects will be fetched
 * 
 */
public class ListFetchingInfo implements Serializable {

    private static final long serialVersionUID = 8663213070574237299L;

    private DataField sortedColumn;
    private SortingOrder sortingOrder;
    private DataPaginationInfo dataPagination;


    public ListFetchingInfo() {
        // No sorting, offset 0 and a count of -1, so the retrieve-all flag is set and every record
        // is requested.
        this(null, null, 0, -1);
    }

    public ListFetchingInfo(DataPaginationInfo dataPagination) {
        // Leaves both sorting fields null and uses the given object as is. If it is null, later
        // offset or count calls throw NullPointerException.
        this.dataPagination = dataPagination;
    }

    /**
     * @param sortedColumn
     * @param sortingOrder
     * @param offset
     * @param numObjectToRetrieve - if this integer is negative, then it takes all possible records
     */
    public ListFetchingInfo(DataField sortedColumn, SortingOrder sortingOrder, int offset,
            int numObjectToRetrieve) {
        this.sortedColumn = sortedColumn;
        this.sortingOrder = sortingOrder;
        // Must be created before the two setters below, because both write through dataPagination.
        dataPagination = new DataPaginationInfo();
        setNumObjectsToRetrieve( numObjectToRetrieve );
        setOffset( offset );
    }

    public void setSortedColumn(DataField sortedColumn) {
        this.sortedColumn = sortedColumn;
    }

    public DataField getSortedColumn() {
        return sortedColumn;
    }

    public void setSortingOrder(SortingOrder sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    public SortingOrder getSortingOrder() {
        return sortingOrder;
    }

    public void setOffset(int offset) {
        dataPagination.setOffset( offset );
    }

    public int getOffset() {
        return dataPagination.getOffset();
    }

    public void setNumObjectsToRetrieve(int numObjectToRetrieve) {
        dataPagination.setNumObjectToRetrieve( numObjectToRetrieve );

        // Keeps the flag in step with the count: -1 sets it true, 25 sets it false, and 0 also
        // sets it false. The count itself is stored unchanged, even when negative.
        if (numObjectToRetrieve < 0) {
            dataPagination.setRetrieveAllItems( true );
        } else {
            dataPagination.setRetrieveAllItems( false );
        }
    }

    public int getNumObjectsToRetrieve() {
        return dataPagination.getNumObjectsToRetrieve();
    }

    /**
     * Later offset and count calls read and write the new object.
     */
    public void setDataPagination(DataPaginationInfo dataPagination) {
        this.dataPagination = dataPagination;
    }

    public DataPaginationInfo getDataPagination() {
        return dataPagination;
    }

}
