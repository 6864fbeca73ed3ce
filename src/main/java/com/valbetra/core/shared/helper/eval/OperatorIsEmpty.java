/*
 * Evaluates an isEmpty constraint by evaluating only the right operand and returning a BOOLEAN
 * holder that is true only for the EmptyLiteral.EmptyObject marker.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.CustomFilterConstraint;

public class OperatorIsEmpty extends ConstraintOperator
{

	public OperatorIsEmpty(CustomFilterConstraint inConstraint,
			FilterNode... operands)
	{
		super("isEmpty", inConstraint, operands);
	}

	/**
	 * Returns true if the right operand evaluates to an empty value, false otherwise.
	 */
	@Override
	public ValueHolder doGetValue(EvaluationContext context)
	{
		FilterNode right = this.right();
		Object rightValue = right.getValueInternal(context).getValue();
		// Null or an empty string is not the marker, so either gives false here.
		Boolean isEmpty = rightValue instanceof EmptyLiteral.EmptyObject;

		return new ValueHolder(isEmpty, DataType.BOOLEAN);
	}

}
