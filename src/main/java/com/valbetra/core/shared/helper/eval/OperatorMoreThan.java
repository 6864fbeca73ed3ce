package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.CustomFilterConstraint;

/**
 * The more than operator. It will compute the {@link FilterNode} values and return true if the
 * right part {@link FilterNode} value is greater than the left side, false otherwise.
 * 
 * The operator accepts only Comparable values; other values cause a {@link RuntimeException}.
 * 
 */
public class OperatorMoreThan extends ConstraintOperator
{

	public OperatorMoreThan(CustomFilterConstraint inConstraint,
			FilterNode... operands)
	{
		super(">", inConstraint, operands);
	}

	@SuppressWarnings(
	{
	"rawtypes", "unchecked"
	})
	@Override
	public ValueHolder doGetValue(EvaluationContext context)
	{
		// Both operands are evaluated before the type check, so any evaluation error in either
		// side is raised first.
		FilterNode left = this.left();
		FilterNode right = this.right();
		Object leftValue = left.getValueInternal(context).getValue();
		Object rightValue = right.getValueInternal(context).getValue();
		boolean result;
		if((leftValue instanceof Comparable) && (rightValue instanceof Comparable))
		{
			// The comparison is right against left. For example, left 3 and right 5 gives true,
			// and equal values give false.
			result = ((Comparable) rightValue).compareTo((Comparable) leftValue) > 0 ? true : false;
		}
		else
		{
			// Null values fail the instanceof test as well, so a missing operand value throws
			// rather than comparing as false.
			throw new RuntimeException("Types not accepted for > operator");
		}
		return new ValueHolder(result, DataType.BOOLEAN);
	}

}
