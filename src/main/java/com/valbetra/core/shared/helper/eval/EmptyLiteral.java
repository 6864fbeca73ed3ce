/*
 * Stands for a placeholder that had no input value. It evaluates to a new EmptyObject with no data
 * type, and both that object and the AST form print the same marker text.
 */
package com.valbetra.core.shared.helper.eval;

public class EmptyLiteral extends FilterNode {

    private static final String WITHOUT_VALUE_STRING = "[withoutValue]";

    public EmptyLiteral()
    {}

    @Override
    public ValueHolder getValueInternal( EvaluationContext context )
    {
        // OperatorIn returns false for this object through its class check, while OperatorBetween
        // throws on it because it is not Comparable.
        return new ValueHolder( new EmptyObject(), null );
    }

    @Override
    public String toStringAST()
    {
        return WITHOUT_VALUE_STRING;
    }

    public static class EmptyObject {

        public EmptyObject()
        {}

        @Override
        public String toString()
        {
            return WITHOUT_VALUE_STRING;
        }

    }

}
