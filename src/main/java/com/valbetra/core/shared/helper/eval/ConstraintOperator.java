/*
 * Base for comparison nodes tied to one filter constraint. getValueInternal runs the subclass's
 * doGetValue, and when that result is false it records the constraint in the EvaluationContext,
 * together with the right operand's value as text. ConstraintsParser puts the input-derived node
 * second, so the recorded text is the input value that failed.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.model.CustomFilterConstraint;

public abstract class ConstraintOperator extends Operator {

    private CustomFilterConstraint constraint;

    public ConstraintOperator( String operatorName, CustomFilterConstraint constraint, FilterNode... operands )
    {
        super( operatorName, operands );
        this.constraint = constraint;
    }

    @Override
    protected ValueHolder getValueInternal( EvaluationContext context )
    {
        ValueHolder value = doGetValue( context );
        Boolean typedValue = value.getTypedValue( Boolean.class );

        if ( !typedValue.booleanValue() )
        {
            // The right operand is evaluated a second time here, only to capture the value that
            // failed.
            Object rightValue = right().getValueInternal( context ).getValue();
            // A null input value is recorded as an empty string rather than null.
            String rightValueStr = "";
            if ( rightValue != null )
            {
                rightValueStr = rightValue.toString();
            }

            context.addUnsatisfiedConstraint( new CustomFilterConstraintValidationWrapper( constraint,
                    rightValueStr ) );
        }

        return value;
    };

    /**
     * Subclasses must return a holder whose Boolean value is non-null, because getValueInternal
     * unboxes it.
     */
    protected abstract ValueHolder doGetValue( EvaluationContext context );
}
