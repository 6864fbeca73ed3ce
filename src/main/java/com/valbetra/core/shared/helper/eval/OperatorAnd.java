/*
 * Conjunction over any number of operands, evaluated left to right.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;

public class OperatorAnd extends Operator {

    public OperatorAnd( FilterNode... operands )
    {
        super( "&&", operands );
    }

    @Override
    public ValueHolder getValueInternal( EvaluationContext context )
    {
        FilterNode[] children = getChildren();
        // Stops at the first false operand, so later constraints are not evaluated and add no
        // unsatisfied entry to the context. Null operands are skipped, and if every operand is
        // true or null the result is true.
        for ( int i = 0; i < children.length; i++ )
        {
            FilterNode node = children[i];
            if ( node != null )
            {
                Boolean value = node.getValueInternal( context ).getTypedValue( Boolean.class );
                if ( !value )
                {
                    return new ValueHolder( Boolean.FALSE, DataType.BOOLEAN );
                }
            }
        }
        return new ValueHolder( Boolean.TRUE, DataType.BOOLEAN );
    }
}
