package com.valbetra.core.server.model;

import com.valbetra.core.shared.data.SortingOrder;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Data about the sorting criteria of a server request
 */
public class SortingCriteria {

    private SortingOrder sortingOrder;

    /**
     * We can sort, secondary, tertiary etc by more than one field.
     */
    private List<String> sortingColumns;

    public SortingCriteria(SortingOrder sortingOrder, List<String> sortingColumns) {
        this.sortingOrder = sortingOrder;
        this.sortingColumns = sortingColumns;
    }

    /**
     * The ordering of the query: each sorting column with the sorting order, comma-joined.
     */
    public String computeOrdering() {

        return sortingColumns.stream().map(column -> column + " " + sortingOrder.toQueryString())
                .collect(Collectors.joining(", "));
    }

    public SortingOrder getSortingOrder() {
        return sortingOrder;
    }

    public void setSortingOrder(SortingOrder sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    public List<String> getSortingColumns() {
        return sortingColumns;
    }

    public void setSortingColumns(List<String> sortingColumns) {
        this.sortingColumns = sortingColumns;
    }
}
