/*
 * Collects the pieces of one SQL statement: select list, from, joins, where conditions, order and
 * group columns, named parameters, the distinct flag and paging info. Subclasses read these pieces
 * back through the getters in build and buildCount. Callers may append pieces in any order. The
 * getters render them: select, order and group pieces use a comma delimiter, and where pieces use
 * " AND ". Joins are keyed by data item type, so each type is joined once, in the order of its
 * first append. Dependency total builders are stored here and handed back unchanged.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.data.GenericDataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataPaginationInfo;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/*
 * This is the base class which should be used for all methods which build the query for data-item based reports and
 * charts.
 */
public abstract class BaseQueryStatementBuilder {

    public abstract void build(final DataItemQuery<GenericDataItem> query);

    public abstract void buildCount(final DataItemQuery<GenericDataItem> query);

    private final static String COMMA_SEP = ", ";
    private final static String SELECT_COUNT = " COUNT(*) ";
    private final static String SELECT_SUM = " SUM(%s) ";
    private final static String DISTINCT = "DISTINCT";
    private final static String COUNT_COLUMN_ALIAS = "rowsCount";

    /**
     * Select, order by and group by pieces share the ", " delimiter, and where pieces share " AND
     * ", so callers append bare terms and conditions without their own separators.
     */
    DelimiterStringBuilder select = new DelimiterStringBuilder(COMMA_SEP);
    List<BaseQueryStatementBuilder> dependenciesTotals = new ArrayList<BaseQueryStatementBuilder>();
    /**
     * The from builder is a plain StringBuilder, so appended pieces are joined with nothing
     * between them and callers must supply their own spacing.
     */
    StringBuilder from = new StringBuilder();
    StringBuilder join = new StringBuilder();
    DelimiterStringBuilder where = new DelimiterStringBuilder(" AND ");
    DelimiterStringBuilder orderBy = new DelimiterStringBuilder(COMMA_SEP);
    DelimiterStringBuilder groupBy = new DelimiterStringBuilder(COMMA_SEP);
    private Map<String, Object> parameters = new HashMap<String, Object>();
    private boolean useDistinct;
    /**
     * A LinkedHashMap keeps joins in the order their types were first added, so getJoin renders
     * them in a fixed order.
     */
    private Map<DataItemType, String> joins = new LinkedHashMap<DataItemType, String>();
    private DataPaginationInfo paginationInfo; // to be set when using queries
    // that need to be paged

    public void appendSelect(String statement) {
        this.select.append(statement);
    }

    public void appendDependencyTotals(List<BaseQueryStatementBuilder> statements) {
        this.dependenciesTotals.addAll(statements);
    }

    public void appendFrom(String statement) {
        // StringUtils.isEmpty is true for null and for "", so both leave the from clause
        // unchanged.
        if (!StringUtils.isEmpty(statement)) {
            this.from.append(statement);
        }
    }

    public void appendWhere(String statement) {
        this.where.append(statement);
    }

    public void appendOrderBy(String statement) {
        this.orderBy.append(statement);
    }

    public void appendGroupBy(String statement) {
        this.groupBy.append(statement);
    }

    public String getSelect() {
        // DISTINCT is added only when the flag is set and something was selected: "a, b" renders
        // as " DISTINCT a, b ".
        if (useDistinct && !this.select.toString()
                                      .isEmpty()) {
            return String.format(" %s %s ", DISTINCT, this.select.toString());
        }
        return this.select.toString();
    }

    public List<BaseQueryStatementBuilder> getDependenciesTotals() {
        return this.dependenciesTotals;
    }

    public String getFrom() {
        return this.from.toString();
    }

    public String getJoin() {
        // Joins are separated by single spaces.
        DelimiterStringBuilder builder = new DelimiterStringBuilder(" ");
        for (String join : this.joins.values())
            builder.append(join);

        return builder.toString();
    }

    public String getWhere() {
        return this.where.toString();
    }

    public String getOrderBy() {
        return this.orderBy.toString();
    }

    public String getGroupBy() {
        String groupByValue = this.groupBy.toString();
        // A group list "x, y" renders as " GROUP BY x, y ". With no groups the result is "", so
        // callers can concatenate the value without checking it.
        if (!StringUtils.isEmpty(groupByValue)) {
            return String.format(" GROUP BY %s ", groupByValue);
        }
        return "";
    }

    public void addParameters(Map<String, Object> parameters) {
        // putAll means a later map overwrites parameters that have the same name.
        this.parameters.putAll(parameters);
    }

    public Map<String, Object> getParameters() {
        // This returns the live map, so changes a caller makes to it change this builder's
        // parameters.
        return this.parameters;
    }

    public String getSelectCount() {
        return SELECT_COUNT;
    }

    public String getSelectSum(String column) {
        // Passing "amount" gives " SUM(amount) ".
        return String.format(SELECT_SUM, column);
    }

    public String getCountColumnAlias() {
        return COUNT_COLUMN_ALIAS;
    }

    public void setUseDistinct(boolean useDistinct) {
        this.useDistinct = useDistinct;
    }

    public boolean getUseDistinct() {
        return this.useDistinct;
    }

    public void appendJoin(DataItemType dataItemType, String joinStatement) {
        // The first join added for a type wins, and later joins for the same type are dropped
        // without notice.
        if (joins.containsKey(dataItemType)) {
            return;
        }
        joins.put(dataItemType, joinStatement);
    }

    /*
     * Getter and setter for pagination to be added when building queries that can be paged
     */
    public DataPaginationInfo getDataPaginationInfo() {
        return paginationInfo;
    }

    public void setDataPaginationInfo(DataPaginationInfo paginationInfo) {
        this.paginationInfo = paginationInfo;
    }
}
