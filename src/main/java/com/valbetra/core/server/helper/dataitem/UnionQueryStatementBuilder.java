package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.data.GenericDataItem;
import com.valbetra.core.server.helper.DeepCopyMaker;

import java.util.ArrayList;
import java.util.List;

/**
 * Statement builder gathering several simple statements into a single union query
 */
public class UnionQueryStatementBuilder extends BaseQueryStatementBuilder {

    /**
     * The simple statements connected by the union query
     */
    List<BaseQueryStatementBuilder> simpleStatements = null;

    /**
     * Statements are added in the order they should appear in the union.
     */
    public UnionQueryStatementBuilder() {
        simpleStatements = new ArrayList<>();
    }

    public void addSimpleStatement(BaseQueryStatementBuilder simpleStatement) {
        simpleStatements.add(simpleStatement);
    }

    @Override
    public void build(DataItemQuery<GenericDataItem> query) {
        BaseQueryStatementBuilder statement = null;
        // With no simple statements nothing is appended, and getOrderByStatement then throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < simpleStatements.size(); i++) {
            statement = simpleStatements.get(i);
            query.appendSelect(statement.getSelect());
            query.appendFrom(statement.getFrom());
            query.appendJoin(statement.getJoin());
            query.appendWhere(statement.getWhere());
            query.appendGroupBy(statement.getGroupBy());
            // Parameters are appended in statement order, matching the order in which their
            // placeholders appear in the joined SQL.
            query.addParameters(statement.getParameters());

            // the union operator goes between statements, not after the last one
            if (i != simpleStatements.size() - 1) {
                query.appendUnion();
            }
        }
        // A single ORDER BY and limit apply to the whole union, not to each component.
        query.appendOrderBy(getOrderByStatement());
        if (getDataPaginationInfo() != null) {
            query.setResultsLimit(getDataPaginationInfo());
        }
    }

    /**
     * The union query is ordered as the first simple statement
     */
    private String getOrderByStatement() {
        // Requires at least one statement; for example, with loan and savings components the sort
        // comes from the loan statement.
        return simpleStatements.get(0).getOrderBy();
    }

    /**
     * Builds a count query summing the counts of the union query used as sub query
     */
    @Override
    public void buildCount(DataItemQuery<GenericDataItem> query) {
        // Built on a copy so that the inner union text can be placed as a subquery inside the
        // query passed in, without mixing their clauses.
        DataItemQuery<GenericDataItem> clonnedQuery = DeepCopyMaker.makeDeepCopy(query);
        build(clonnedQuery);
        query.appendSelect(getSelectSum(getCountColumnAlias()));
        // The alias is needed because a derived table in FROM must have a name.
        query.appendFrom("(" + clonnedQuery.getQueryStatement().toString() + ") as unionAlias");
    }
}
