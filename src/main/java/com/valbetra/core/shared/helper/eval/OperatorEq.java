/*
 * Equality test between the constraint's value on the left and the input value on the right.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.CustomFilterConstraint;

public class OperatorEq extends ConstraintOperator {

    public OperatorEq( CustomFilterConstraint constraint, FilterNode... operands )
    {
        super( "=", constraint, operands );
    }

    @Override
    @SuppressWarnings(
            {"unchecked", "rawtypes"})
    public ValueHolder doGetValue( EvaluationContext context )
    {
        FilterNode left = this.left();
        FilterNode right = this.right();
        Object leftValue = left.getValueInternal( context ).getValue();
        Object rightValue = right.getValueInternal( context ).getValue();

        ValueHolder resultValue;

        // When both values are Comparable, compareTo returning zero decides equality instead of
        // equals. A String compared with a Comparable of another type throws ClassCastException.
        if ( ( leftValue instanceof Comparable ) && ( rightValue instanceof Comparable ) )
        {
            boolean comparisonResult = ( ( Comparable ) leftValue ).compareTo( ( Comparable ) rightValue ) == 0; 
            resultValue = new ValueHolder( comparisonResult, DataType.BOOLEAN );
        }
        else
        {
            // Otherwise equals is called on the constraint's value; a missing input, held as
            // EmptyObject, is not Comparable and is handled here.
            Boolean result = leftValue.equals( rightValue );
            resultValue = new ValueHolder( result, DataType.BOOLEAN );
        }

        return resultValue;
    }
}
