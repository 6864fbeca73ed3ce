/*
 * Runs data-item queries inside the caller's JDO transaction. For each kind of request it asks
 * DataItemsQueryGeneratorFactory for a generator of the matching QueryType (SELECT_DATA, SUM_DATA
 * or COUNT_DATA). That generator produces a BaseQueryStatementBuilder, whose clauses are copied
 * into a fresh DataItemQuery and executed. Selected rows come back as GenericDataItem and are
 * copied into instances of the list item class of the requested data item type. Totals merge the
 * parent statement's sums with those of each dependency statement into one DataItemTotals. The
 * only field is the logger, so calls share no request state.
 */
package com.valbetra.core.server.helper.dataitem;

import com.google.inject.Singleton;
import com.valbetra.core.server.data.GenericDataItem;
import com.valbetra.core.server.data.GenericDataItemTotals;
import com.valbetra.core.server.helper.dataitem.factory.DataItemsQueryGeneratorFactory;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemTotals;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.Transaction;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class DataItemsQueryExecutor {

    private Logger logger = LoggerFactory.getLogger(DataItemsQueryExecutor.class);

    @SuppressWarnings("unchecked")
    public <I extends DataItem> List<I> executeGetDataItemsQuery(Transaction tx, DataItemsGeneratorInput input) {
        BaseDataItemsQueryGenerator<? extends BaseQueryStatementBuilder> itemsQueryGenerator = DataItemsQueryGeneratorFactory
                .getDataItemsQueryGenerator(input, QueryType.SELECT_DATA);
        BaseQueryStatementBuilder queryStatement = itemsQueryGenerator.generateQueryStatement();

        DataItemQuery<GenericDataItem> query = new DataItemQuery<GenericDataItem>();

        // Pagination from the fetching info is handed to the statement before build copies the
        // statement into the query. The totals and count paths never set it.
        queryStatement.setDataPaginationInfo(input.getFetchingInfo().getDataPagination());
        queryStatement.build(query);

        List<GenericDataItem> items = query.execute(tx, GenericDataItem.class);
        // Raw GenericDataItem rows are rebuilt as the concrete class registered on the requested
        // type. That cast cannot be checked, which is why the method suppresses the warning.
        List<I> resultItems = convertToDataItem(input.getDataItemsInfo().getDataItemType().getListItemClass(), items);

        return resultItems;
    }

    /**
     * Copies select, from, join, where, group-by and parameters of one statement into a new totals
     * query and returns its first row. A null or empty select means the statement contributes no
     * sums, so null is returned and the caller skips merging it.
     */
    private GenericDataItemTotals executeTotalsDataItemQuery(Transaction tx, BaseQueryStatementBuilder queryStatement) {
        DataItemQuery<GenericDataItemTotals> totalsQuery = new DataItemQuery<GenericDataItemTotals>();
        if (!StringUtils.isEmpty(queryStatement.getSelect())) {
            totalsQuery.appendSelect(queryStatement.getSelect());
            totalsQuery.appendFrom(queryStatement.getFrom());
            totalsQuery.appendJoin(queryStatement.getJoin());
            totalsQuery.appendWhere(queryStatement.getWhere());
            totalsQuery.appendGroupBy(queryStatement.getGroupBy());
            totalsQuery.addParameters(queryStatement.getParameters());

            List<GenericDataItemTotals> resultTotal = totalsQuery.execute(tx, GenericDataItemTotals.class);
            GenericDataItemTotals total = resultTotal.get(0);
            return total;
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public <I extends DataItem> DataItemTotals executeGetDataItemsTotalsQuery(Transaction tx,
            DataItemsGeneratorInput input) {
        BaseDataItemsQueryGenerator<? extends BaseQueryStatementBuilder> itemsQueryGenerator = DataItemsQueryGeneratorFactory
                .getDataItemsQueryGenerator(input, QueryType.SUM_DATA);
        BaseQueryStatementBuilder queryStatement = itemsQueryGenerator.generateQueryStatement();

        // The result is created for the requested type before any query runs, so an empty
        // DataItemTotals is still returned when no statement yields sums.
        DataItemTotals dataItemTotals = new DataItemTotals(input.getDataItemsInfo().getDataItemType());

        GenericDataItemTotals parentTotalQueryResult = executeTotalsDataItemQuery(tx, queryStatement);
        if (parentTotalQueryResult != null) {
            dataItemTotals.putAllDataFieldValues(parentTotalQueryResult.getDataFieldValues());
        }

        // Dependency totals are queried one at a time and merged after the parent's values, in the
        // order getDependenciesTotals returns them.
        for (BaseQueryStatementBuilder dependencyTotalStatement : queryStatement.getDependenciesTotals()) {
            GenericDataItemTotals dependencyTotalQueryResult = executeTotalsDataItemQuery(tx, dependencyTotalStatement);
            if (dependencyTotalQueryResult != null) {
                dataItemTotals.putAllDataFieldValues(dependencyTotalQueryResult.getDataFieldValues());
            }
        }

        return dataItemTotals;
    }

    public int executeCountQuery(Transaction tx, DataItemsGeneratorInput input) {
        BaseDataItemsQueryGenerator<? extends BaseQueryStatementBuilder> itemsQueryGenerator = DataItemsQueryGeneratorFactory
                .getDataItemsQueryGenerator(input, QueryType.COUNT_DATA);
        BaseQueryStatementBuilder queryStatement = itemsQueryGenerator.generateQueryStatement();

        DataItemQuery<GenericDataItem> query = new DataItemQuery<GenericDataItem>();
        // buildCount, rather than build, shapes the query for counting, and executeCount returns
        // the number directly instead of rows.
        queryStatement.buildCount(query);

        int count = query.executeCount(tx);
        return count;
    }

    /**
     * Each result comes from the no-argument constructor of resultItemClass and receives the row's
     * field values. Any failure is logged and rethrown wrapped in a RuntimeException, so one bad
     * class fails the whole list. Such failures include a class without an accessible no-argument
     * constructor, an abstract class, or one that is not a DataItem.
     */
    private <I extends DataItem> List<I> convertToDataItem(Class<?> resultItemClass, List<GenericDataItem> items) {
        List<I> resultItems = new ArrayList<I>();

        try {
            for (GenericDataItem item : items) {
                @SuppressWarnings("unchecked")
                I newItem = (I) resultItemClass.newInstance();
                newItem.setDataFieldValues(item.getDataFieldValues());

                resultItems.add(newItem);
            }

            return resultItems;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }
}
