package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.data.GenericDataItemTotals;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemTotals;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.DataPaginationInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jdo.Query;
import javax.jdo.Transaction;

import org.apache.commons.lang.StringUtils;

/**
 * This class is responsible of building and executing a query for an entity.
 * 
 * The query statement is kept in a StringBuilder, so an instance must not be shared between threads.
 */
public class DataItemQuery<T extends DataItem> implements Serializable {

    private static final long serialVersionUID = -8744215051432809916L;

    /**
     * Keeps track of the data item that is being fetched
     */
    private DataItemType dataItemType;

    /**
     * Statement for this query
     */
    private final StringBuilder queryStatement;

    /**
     * The query parameters
     */
    private final Map<String, Object> params;

    /**
     * Creates a query for the entity
     */
    public DataItemQuery(final DataItemType dataItemType) {

        this.dataItemType = dataItemType;
        queryStatement = new StringBuilder();
        params = new HashMap<>();
    }

    /**
     * Creates a query for the entity
     */
    public DataItemQuery() {

        // Leaves dataItemType null, so only execute with an explicit result class can run.
        // execute(tx) and executeTotals both read the type.
        queryStatement = new StringBuilder();
        params = new HashMap<>();
    }

    public void append(String queryStatement) {
        this.queryStatement.append(queryStatement);
    }

    /**
     * Appends a select statement if is not empty
     */
    public void appendSelect(String selectStatement) {

        // An empty select writes no SELECT keyword at all. Null is not accepted here, unlike in
        // appendWhere.
        if (!selectStatement.isEmpty()) {
            queryStatement.append("SELECT ");
            queryStatement.append(selectStatement);

        }
    }

    /**
     * Appends a from statement if is not empty
     */
    public void appendFrom(String fromStatement) {

        if (!fromStatement.isEmpty()) {
            queryStatement.append(" FROM ");
            queryStatement.append(fromStatement);
        }
    }

    /**
     * Appends a USE INDEX if needed
     */
    public void appendUseIndex(String useIndexStatement) {

        if (!useIndexStatement.isEmpty()) {
            queryStatement.append(" USE INDEX ");
            queryStatement.append(useIndexStatement);
        }
    }

    /**
     * Appends a join statement if is not empty
     */
    public void appendJoin(String joinStatement) {

        // Join text is appended as is, with no space or keyword added, so it must supply its own.
        if (!joinStatement.isEmpty()) {
            queryStatement.append(joinStatement);
        }
    }

    /**
     * Appends a where statement if is not empty
     */
    public void appendWhere(String whereStatement) {
        if (whereStatement != null && !whereStatement.isEmpty()) {
            queryStatement.append(" WHERE ");
            queryStatement.append(whereStatement);
        }
    }

    /**
     * Appends a order by statement if is not null
     */
    public void appendOrderBy(String columnToSort, SortingOrder sortingOrder) {

        // sortingOrder must be non-null whenever a column is given.
        if (columnToSort != null) {
            queryStatement.append(" ORDER BY ");
            queryStatement.append(columnToSort);
            queryStatement.append(" " + sortingOrder.toQueryString());
        }
    }

    /***
     * Append order by
     */
    public void appendOrderBy(String orderByStatement) {

        if (!StringUtils.isEmpty(orderByStatement)) {
            queryStatement.append(" ORDER BY ");
            queryStatement.append(orderByStatement);
        }
    }

    /**
     * Appends a limit statement according to the specified data pagination
     */
    public void setResultsLimit(DataPaginationInfo dataPagination) {

        if (!dataPagination.isRetrieveAllItems()) {
            // Written as "LIMIT offset, count": offset 40 and 20 objects give " LIMIT 40, 20",
            // which returns rows 41 to 60.
            queryStatement.append(" LIMIT ");
            queryStatement.append(dataPagination.getOffset() + ", " + dataPagination.getNumObjectsToRetrieve());
        }
    }

    /**
     * Builds and executes the data item query
     * 
     * @return the list of items of the data item in the range of the pagination
     */
    public List<T> execute(Transaction tx) {

        // The query language is in SQL
        Query query = tx.getPersistenceManager().newQuery("javax.jdo.query.SQL", queryStatement.toString());
        query.setResultClass(dataItemType.getListItemClass());
        query.setUnique(false);

        // Named parameters in the SQL are bound from the params map.
        return (List<T>) query.executeWithMap(params);
    }

    /**
     * Builds and executes the data item query
     * 
     * @return the list of items of the data item in the range of the pagination
     */
    public List<T> execute(Transaction tx, final Class<?> resultClass) {

        // The query language is in SQL
        Query query = tx.getPersistenceManager().newQuery("javax.jdo.query.SQL", queryStatement.toString());
        query.setResultClass(resultClass);
        query.setUnique(false);

        return (List<T>) query.executeWithMap(params);
    }

    /**
     * Builds and executes the data item totals query.
     * 
     * @return the item totals
     */
    public DataItemTotals executeTotals(Transaction tx) {

        // The query language is in SQL
        Query query = tx.getPersistenceManager().newQuery("javax.jdo.query.SQL", queryStatement.toString());
        query.setResultClass(GenericDataItemTotals.class);
        // An aggregate without GROUP BY yields one row, so only the first row is read.
        GenericDataItemTotals totals = ((List<GenericDataItemTotals>) query.executeWithMap(params)).get(0);
        DataItemTotals dataItemTotals = new DataItemTotals(dataItemType);
        dataItemTotals.setDataFieldValues(totals.getDataFieldValues());
        return dataItemTotals;
    }

    /**
     * Builds and executes the data item count query.
     * 
     * @return the item count
     */
    public int executeCount(Transaction tx) {

        // The query language is in SQL
        Query query = tx.getPersistenceManager().newQuery("javax.jdo.query.SQL", queryStatement.toString());
        query.setResultClass(Integer.class);
        // Unique makes JDO return the single value instead of a list, which the Integer cast
        // relies on.
        query.setUnique(true);

        return (Integer) query.executeWithMap(params);
    }

    /**
     * Adds the query parameters
     */
    public void addParameters(final Map<String, Object> params) {
        // Copies the entries in. A name added again overwrites the earlier value.
        this.params.putAll(params);
    }

    /**
     * Appends UNION ALL statement to the query
     */
    public void appendUnionAll() {
        queryStatement.append(" UNION ALL ");
    }

    /**
     * Appends UNION statement to the query
     */
    public void appendUnion() {
        queryStatement.append(" UNION ");
    }

    /**
     * Append group by statement with the column to group by
     */
    public void appendGroupBy(String groupBy) {
        // A space is written even when the text is empty, so the text must contain GROUP BY
        // itself.
        queryStatement.append(" " + groupBy);
    }

    public StringBuilder getQueryStatement() {
        // Returns the live builder, so changes to it alter the query that will run.
        return queryStatement;
    }
}
