/*
 * Checks that the input value lies within an inclusive range taken from the constraint.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.List;

public class OperatorBetween extends ConstraintOperator {
    public OperatorBetween( CustomFilterConstraint constraint, FilterNode... operands )
    {
        super( "between", constraint, operands );
    }

    @SuppressWarnings("unchecked")
    @Override
    public ValueHolder doGetValue( EvaluationContext context )
    {
        // The left operand is the two-element bound list from the parser, and the right operand is
        // the placeholder value.
        FilterNode left = this.left();
        FilterNode right = this.right();
        Object leftValue = left.getValueInternal( context ).getValue();
        Object rightValue = right.getValueInternal( context ).getValue();

        // A left value that is not a list of exactly two items throws instead of returning false.
        if ( ( leftValue instanceof List ) && ( ( ( List<?> ) leftValue ).size() == 2 ) )
        {
            List<?> l = ( List<?> ) leftValue;
            Object low = l.get( 0 );
            Object high = l.get( 1 );

            if ( rightValue instanceof Comparable )
            {
                Comparable rVal = ( Comparable ) rightValue;
                // Both ends are inclusive: with bounds 100 and 500, an input of 100 or 500 is true
                // and 501 is false. The bounds are used in the order given, so if low exceeds
                // high, no input passes.
                boolean comparisonResult = ( rVal.compareTo( ( Comparable ) low ) >= 0 )
                        && ( rVal.compareTo( high ) <= 0 );
                return new ValueHolder( comparisonResult, DataType.BOOLEAN );
            }
            else
            {
                // An input that is not Comparable, such as the EmptyObject for a missing
                // placeholder, throws here.
                throw new RuntimeException( "Types not accepted for between operator" );
            }
        }
        else
        {
            throw new RuntimeException( "Between list must have a size of two" );
        }
    }
}
