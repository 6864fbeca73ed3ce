package com.valbetra.core.server.helper.dataitem;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * One condition of a WHERE statement: its SQL text and the parameters its placeholders name. A
 * simple clause comes from no filter constraint, e.g. the mandatory condition of a data item type;
 * it may be empty and only carry parameters.
 */
public class SimpleClause {

    private String statement;

    /**
     * Starts empty and writable, so callers can add parameters through getParameters.
     * setParameters keeps the given map itself, not a copy.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();

    public SimpleClause() {
        // A clause built without text has an empty statement and carries only parameters.
        this("");
    }

    public SimpleClause(String statement) {
        this.statement = statement;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    /**
     * @return the position of the filter constraint the clause comes from, null when it comes from
     *         none
     */
    public Integer getPosition() {
        // Always null here, so plain clauses sort before filter clauses. WhereClause overrides
        // this.
        return null;
    }

    /**
     * Orders clauses by the position of their filter constraints; clauses without a position come
     * first.
     */
    public static class PositionComparator implements Comparator<SimpleClause> {

        @Override
        public int compare(SimpleClause first, SimpleClause second) {
            // Two null positions compare as equal.
            return Comparator.nullsFirst(Comparator.<Integer>naturalOrder()).compare(first.getPosition(),
                    second.getPosition());
        }
    }
}
