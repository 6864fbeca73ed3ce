/*
 * Holds a fixed string as a filter-tree leaf that evaluates to a STRING value regardless of
 * context.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;

public class StringLiteral extends FilterNode
{
	private String value;

	public StringLiteral(String value)
	{
		super();
		this.value = value;
	}

	@Override
	public ValueHolder getValueInternal(EvaluationContext context)
	{
		return new ValueHolder(this.value, DataType.STRING);
	}

	@Override
	public String toStringAST()
	{
		// A null value prints as [null].
		return value!=null?value.toString():"[null]";
	}
}
