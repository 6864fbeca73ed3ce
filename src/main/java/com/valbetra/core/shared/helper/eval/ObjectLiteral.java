/*
 * Untyped leaf. The parser uses it for the two-element Money list of a BETWEEN constraint, which
 * OperatorBetween reads as low and high bounds.
 */
package com.valbetra.core.shared.helper.eval;

public class ObjectLiteral extends FilterNode {

    private Object object;

    public ObjectLiteral( Object object )
    {
        this.object = object;
    }

    @Override
    public ValueHolder getValueInternal( EvaluationContext context )
    {
        return new ValueHolder( object, null );
    }

    @Override
    public String toStringAST()
    {
        return object.toString();
    }
}
