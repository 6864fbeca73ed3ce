package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Holder POJO for the query generator result. This holds the different clauses(Where, Select, Join) that create the
 * query and the query parameters.
 *
 * <p>
 * It is used by the {@link QueryGenerator} implementations to generate the search query
 */
public class QueryStatement {

    private static final String COMMA_SEP = ", ";
    private static final String SELECT_COUNT = " COUNT(*) ";

    private static final String DISTINCT = "DISTINCT";

    DelimiterStringBuilder select = new DelimiterStringBuilder(COMMA_SEP);

    List<QueryStatement> dependenciesTotals = new ArrayList<>();

    StringBuilder from = new StringBuilder();

    StringBuilder join = new StringBuilder();

    /**
     * Conditions added here are joined with AND, so callers needing OR must wrap it in one
     * appended statement.
     */
    DelimiterStringBuilder where = new DelimiterStringBuilder(" AND ");

    DelimiterStringBuilder orderBy = new DelimiterStringBuilder(COMMA_SEP);

    DelimiterStringBuilder groupBy = new DelimiterStringBuilder(COMMA_SEP);

    /**
     * Parameters from all callers share one map keyed by name; adding a name twice keeps the last
     * value.
     */
    private Map<String, Object> parameters = new HashMap<>();

    private boolean useDistinct;

    /**
     * Insertion order is kept so joins come out in the order they were first added, which matters
     * when a later join refers to an earlier alias.
     */
    private Map<DataItemType, String> joins = new LinkedHashMap<>();

    /**
     * Append the constructs that will be used in the SELECT part of the query e.g. LOANACCO2.ACCOUNTSTATE
     *
     * @param statement
     */
    public void appendSelect(final String statement) {
        select.append(statement);
    }

    public void appendDependencyTotals(final List<QueryStatement> statements) {
        dependenciesTotals.addAll(statements);
    }

    public void appendFrom(final String statement) {
        // Null or empty fragments are skipped; others are concatenated with no separator, so
        // callers supply any spacing.
        if (!StringUtils.isEmpty(statement)) {
            from.append(statement);
        }
    }

    /**
     * Append the constructs that will be used in the where part of the query
     *
     * @param statement
     */
    public void appendWhere(final String statement) {
        where.append(statement);
    }

    public void appendOrderBy(final String statement) {
        orderBy.append(statement);
    }

    public void appendGroupBy(final String statement) {
        groupBy.append(statement);
    }

    /**
     * Get the SELECT part of the query
     *
     * @return
     */
    public String getSelect() {
        // DISTINCT is only added when there is something selected, so an empty select stays empty
        // instead of becoming a lone keyword.
        if (useDistinct && !select.toString().isEmpty()) {
            return String.format(" %s %s ", DISTINCT, select.toString());
        }
        return select.toString();
    }

    public List<QueryStatement> getDependenciesTotals() {
        return dependenciesTotals;
    }

    /**
     * Get the FROM part of the query
     *
     * @return
     */
    public String getFrom() {
        return from.toString();
    }

    /**
     * Get the JOIN part of the query
     *
     * @return
     */
    public String getJoin() {

        // Joins are separated by a single space, e.g. two joins give "JOIN A ... JOIN B ...".
        final DelimiterStringBuilder builder = new DelimiterStringBuilder(" ");

        for (final String join : joins.values()) {
            builder.append(join);
        }

        return builder.toString();
    }

    /**
     * Get the WHERE part of the query
     *
     * @return
     */
    public String getWhere() {
        return where.toString();
    }

    public String getOrderBy() {
        return orderBy.toString();
    }

    public String getGroupBy() {
        final String groupByValue = groupBy.toString();
        // Returns an empty string when nothing was grouped, so the result can be concatenated into
        // the query without a dangling GROUP BY keyword.
        if (StringUtils.isEmpty(groupByValue)) {
            return "";
        }

        return String.format(" GROUP BY %s ", groupByValue);
    }

    /**
     * used in order to add a set of parameters to the current query
     *
     * @param parameters
     */
    public void addParameters(final Map<String, Object> parameters) {
        this.parameters.putAll(parameters);
    }

    /**
     * Returns the parameters of the current query
     *
     * @return the query parameters, by name
     */
    public Map<String, Object> getParameters() {
        return parameters;
    }

    public String getSelectCount() {
        // Always the same constant, independent of the select, distinct flag or joins of this
        // statement.
        return SELECT_COUNT;
    }

    public void setUseDistinct(final boolean useDistinct) {
        this.useDistinct = useDistinct;
    }

    public boolean getUseDistinct() {
        return useDistinct;
    }

    public void appendJoin(final DataItemType dataItemType, final String joinStatement) {
        // Only the first join added for a data item type is kept; later joins for the same type
        // are ignored, not replaced.
        if (joins.containsKey(dataItemType)) {
            return;
        }

        joins.put(dataItemType, joinStatement);
    }
}
