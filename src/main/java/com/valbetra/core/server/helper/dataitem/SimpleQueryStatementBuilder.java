/*
 * Copies the collected clause parts into a DataItemQuery. build adds ordering and the pagination
 * limit. buildCount keeps the same joins, filters, grouping and parameters but uses the count
 * select, without ordering or a limit.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.data.GenericDataItem;

public class SimpleQueryStatementBuilder extends BaseQueryStatementBuilder {

    @Override
    public void build(final DataItemQuery<GenericDataItem> query) {
        query.appendSelect(getSelect());
        query.appendFrom(getFrom());
        query.appendJoin(getJoin());
        query.appendWhere(getWhere());
        query.appendGroupBy(getGroupBy());
        query.appendOrderBy(getOrderBy());
        query.addParameters(getParameters());
        query.setResultsLimit(getDataPaginationInfo());

    }

    @Override
    public void buildCount(final DataItemQuery<GenericDataItem> query) {
        query.appendSelect(getSelectCount());
        query.appendFrom(getFrom());
        query.appendJoin(getJoin());
        query.appendWhere(getWhere());
        query.appendGroupBy(getGroupBy());
        query.addParameters(getParameters());
    }

}
