package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;

/**
 * The {@link OperatorOr} class is responsible for the OR operation between expressions.
 * 
 */
public class OperatorOr extends Operator
{
	/**
	 * OR over any number of child nodes, evaluated left to right.
	 */
	public OperatorOr(FilterNode... operands)
	{
		super("||", operands);
	}

	@Override
	public ValueHolder getValueInternal(EvaluationContext context)
	{
		FilterNode[] children = this.getChildren();
		for (int i = 0; i < children.length; i++)
		{
			FilterNode node = children[i];
			// Null children are skipped, so an OR with only null children evaluates to false.
			if(node != null)
			{
				// Each child must produce a Boolean. A null result would fail when unboxed in the
				// test below.
				Boolean value = node.getValueInternal(context).getTypedValue(Boolean.class);
				// we do or, so only one true must be enough
				if(value)
				{
					// Short-circuits, so children after the first true one are never evaluated.
					return new ValueHolder(Boolean.TRUE, DataType.BOOLEAN);
				}
			}
		}
		return new ValueHolder(Boolean.FALSE, DataType.BOOLEAN);
	}
}
