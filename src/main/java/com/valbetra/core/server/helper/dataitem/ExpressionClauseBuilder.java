package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.model.ExpressionOperator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;

/**
 * Joins WHERE clauses into one boolean expression. Simple clauses, and those of constraints that
 * are not in the user's filter (no position, e.g. a type's mandatory constraints), are joined with
 * AND. The clauses of the filter's constraints are taken in the order given: consecutive clauses
 * with the same group number form a group, a clause is linked to the one before it in its group by
 * its linking operator, and a group to the group before it by the linking operator of its first
 * clause. Operators bind from left to right, as when a filter is evaluated in memory. Empty clauses
 * only add their parameters.
 */
public class ExpressionClauseBuilder {

    private final List<SimpleClause> clauses = new ArrayList<SimpleClause>();

    public void addClauses(List<? extends SimpleClause> clauses) {
        this.clauses.addAll(clauses);
    }

    public String toStringValue() {
        List<String> statements = new ArrayList<String>();
        List<List<WhereClause>> groups = new ArrayList<List<WhereClause>>();
        List<WhereClause> group = null;
        for (SimpleClause clause : clauses) {
            // Blank clauses are left out of the expression, but getParameters still collects their
            // parameters.
            if (StringUtils.isBlank(clause.getStatement())) {
                continue;
            }
            // Plain clauses and constraints without a position are bracketed and joined to the
            // rest with AND.
            if (!(clause instanceof WhereClause) || clause.getPosition() == null) {
                statements.add(bracket(clause.getStatement()));
                continue;
            }
            WhereClause whereClause = (WhereClause) clause;
            // A group starts whenever the group number changes from that of the current group's
            // first clause. Non-adjacent clauses with the same number form separate groups.
            // Objects.equals treats two null numbers as equal.
            if (group == null || !Objects.equals(group.get(0).getGroupNumber(), whereClause.getGroupNumber())) {
                group = new ArrayList<WhereClause>();
                groups.add(group);
            }
            group.add(whereClause);
        }

        String filterExpression = null;
        for (List<WhereClause> clausesOfGroup : groups) {
            String groupExpression = null;
            for (WhereClause clause : clausesOfGroup) {
                groupExpression = link(groupExpression, clause.getLinkingOperator(), bracket(clause.getStatement()));
            }
            // The first group's operator is dropped, because link returns the first expression
            // alone.
            filterExpression = link(filterExpression, clausesOfGroup.get(0).getLinkingOperator(), groupExpression);
        }
        if (filterExpression != null) {
            statements.add(filterExpression);
        }
        // Groups [a OR b] and [c] linked by AND give "(((a) OR (b)) AND (c))". With no clauses the
        // result is "".
        return StringUtils.join(statements, " AND ");
    }

    private static String bracket(String statement) {
        return "(" + statement.trim() + ")";
    }

    /**
     * Links an expression to the one before it: the first stands alone, and a compound one is
     * bracketed so that the next operator applies to all of it.
     */
    private static String link(String previous, ExpressionOperator operator, String statement) {
        if (previous == null) {
            return statement;
        }
        // Any operator other than OR, including null, joins with AND.
        String sqlOperator = operator == ExpressionOperator.OR ? " OR " : " AND ";
        return "(" + previous + sqlOperator + statement + ")";
    }

    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<String, Object>();
        for (SimpleClause clause : clauses) {
            if (clause.getParameters() != null) {
                // When two clauses use the same parameter name, the later clause's value wins.
                parameters.putAll(clause.getParameters());
            }
        }
        return parameters;
    }
}
