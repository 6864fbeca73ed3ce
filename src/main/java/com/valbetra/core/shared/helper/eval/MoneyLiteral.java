/*
 * Leaf holding a Money value tagged MONEY; the parser builds it both from constraint text and from
 * money placeholders.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.Money;

public class MoneyLiteral extends FilterNode {

    private Money value;

    public MoneyLiteral( Money money )
    {
        this.value = money;
    }

    @Override
    public ValueHolder getValueInternal( EvaluationContext context )
    {
        return new ValueHolder( value, DataType.MONEY );
    }

    @Override
    public String toStringAST()
    {
        // The AST form appends M to mark money, or prints [null] when no amount is held.
        return value != null ? value.toPlainString() + "M" : "[null]";
    }
}
