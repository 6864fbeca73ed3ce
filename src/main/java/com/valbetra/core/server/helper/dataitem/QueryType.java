package com.valbetra.core.server.helper.dataitem;

/**
 * What a data items query computes: the rows, the totals of the numeric columns, or the count.
 */
public enum QueryType {

    /**
     * Ordinals follow declaration order, so reordering the constants changes anything that stores
     * or compares them.
     */
    SELECT_DATA,

    SUM_DATA,

    COUNT_DATA;
}
