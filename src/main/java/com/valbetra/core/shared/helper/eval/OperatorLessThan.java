/*
 * Evaluates a "<" constraint by evaluating both operands and comparing them into a BOOLEAN holder;
 * values that are not Comparable, null included, end in a RuntimeException.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.CustomFilterConstraint;

public class OperatorLessThan extends ConstraintOperator
{

	public OperatorLessThan(CustomFilterConstraint inConstraint,
			FilterNode... operands)
	{
		super("<", inConstraint, operands);
	}

	@SuppressWarnings(
	{
	"rawtypes", "unchecked"
	})
	@Override
	public ValueHolder doGetValue(EvaluationContext context)
	{
		FilterNode left = this.left();
		FilterNode right = this.right();
		Object leftValue = left.getValueInternal(context).getValue();
		Object rightValue = right.getValueInternal(context).getValue();
		boolean result;
		if((leftValue instanceof Comparable) && (rightValue instanceof Comparable))
		{
			// The right value is compared against the left, so this is true when right is less
			// than left: left 5, right 3 gives 3.compareTo(5) < 0, true.
			result = ((Comparable) rightValue).compareTo((Comparable) leftValue) < 0;
		}
		else
		{
			throw new RuntimeException("Types not accepted for > operator");
		}
		return new ValueHolder(result, DataType.BOOLEAN);
	}

}
