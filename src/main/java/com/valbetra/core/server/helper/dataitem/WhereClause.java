package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.model.ExpressionOperator;
import com.valbetra.core.shared.model.FilterConstraintParameter;

/**
 * The condition of one filter constraint. Its position, group and linking operator come from the
 * constraint, so the clauses of a filter can be put back in order and joined as the filter says.
 */
public class WhereClause extends SimpleClause {

    /**
     * The position, group number and linking operator are read from the constraint on every call,
     * so later changes to the constraint show through.
     */
    private final FilterConstraintParameter constraint;

    /**
     * The constraint is not checked for null; a null one makes the getters below throw
     * NullPointerException.
     */
    public WhereClause(FilterConstraintParameter constraint, String statement) {
        super(statement);
        this.constraint = constraint;
    }

    @Override
    public Integer getPosition() {
        // Replaces the base null, so when the constraint has a position this clause sorts after
        // plain clauses and by that position.
        return constraint.getPosition();
    }

    public Integer getGroupNumber() {
        return constraint.getGroupNumber();
    }

    public ExpressionOperator getLinkingOperator() {
        return constraint.getLinkingOperator();
    }
}
