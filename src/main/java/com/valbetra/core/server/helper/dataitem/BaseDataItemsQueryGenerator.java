package com.valbetra.core.server.helper.dataitem;

/*
 * This is the very base class which should be used for all generators of queries for data-item based
 * reports and charts.
 */
public abstract class BaseDataItemsQueryGenerator<T extends BaseQueryStatementBuilder> {
    /*
     * Generate query statement for the main data-item
     */
    protected abstract T generateQueryStatement();
}
