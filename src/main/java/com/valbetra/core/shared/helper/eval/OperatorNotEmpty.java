package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.CustomFilterConstraint;

/**
 * The complement of the isEmpty operator: true unless the right operand is the empty marker.
 */
public class OperatorNotEmpty extends ConstraintOperator
{

	public OperatorNotEmpty(CustomFilterConstraint inConstraint,
			FilterNode... operands)
	{
		super("notEmpty", inConstraint, operands);
	}

	/**
	 * Returns true if the right operand does not evaluate to an empty value, false otherwise.
	 */
	@Override
	public ValueHolder doGetValue(EvaluationContext context)
	{
		FilterNode right = this.right();
		Object rightValue = right.getValueInternal(context).getValue();
		// Null and an empty string are not the marker, so both give true here.
		Boolean isNotEmpty = !(rightValue instanceof EmptyLiteral.EmptyObject);

		return new ValueHolder(isNotEmpty, DataType.BOOLEAN);
	}

}
