/*
 * Membership test: the constraint's value is comma-separated text, and the input value must match
 * one of its entries.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.helper.CSVUtils;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.List;

public class OperatorIn extends ConstraintOperator {

    public OperatorIn( CustomFilterConstraint constraint, FilterNode... operands )
    {
        super( "IN", constraint, operands );
    }

    @Override
    public ValueHolder doGetValue( EvaluationContext context )
    {
        FilterNode left = this.left();
        FilterNode right = this.right();
        Object leftValue = left.getValueInternal( context ).getValue();
        Object rightValue = right.getValueInternal( context ).getValue();

        // Values of different runtime classes give false without throwing; this includes a missing
        // input held as EmptyObject.
        if ( leftValue.getClass() != rightValue.getClass() )
        {
            return new ValueHolder( Boolean.FALSE, DataType.BOOLEAN );
        }

        if ( ( leftValue instanceof String ) && ( rightValue instanceof String ) )
        {
            // The match uses exact String equality against each token that CSVUtils returns.
            List<String> csvTokens = CSVUtils.getTokensFromCSV( ( String ) leftValue );
            boolean containsResult = csvTokens.contains( ( String ) rightValue );
            return new ValueHolder( containsResult, DataType.BOOLEAN );
        }

        // Values of the same class other than String, such as two Money values, throw rather than
        // returning false.
        throw new RuntimeException( "No supported types for IN operator" );
    }
}
