/*
 * Base for nodes that have operands; it holds the symbol used when the tree is printed.
 */
package com.valbetra.core.shared.helper.eval;

public abstract class Operator extends FilterNode {
    /** Name of the operator as printed in the tree and AST output */
    protected String operatorName;

    public Operator( String operatorName, FilterNode... operands )
    {
        super( operands );
        this.operatorName = operatorName;
    }

    @Override
    public String toStringAST()
    {
        FilterNode[] children = getChildren();
        StringBuilder sb = new StringBuilder();
        sb.append( "(" );
        // Prints the operands from the second onward first and the first operand last, so a
        // constraint node reads as input value, operator, constraint value. With more than two
        // children, the later ones are joined without separators.
        for ( int i = 1; i < children.length; i++ )
        {
            FilterNode nodeAtPos = children[i];
            if ( nodeAtPos != null )
            {
                sb.append( nodeAtPos.toStringAST() );
            }
        }
        sb.append( " " );
        sb.append( operatorName );
        sb.append( " " );
        sb.append( children[0].toStringAST() );
        sb.append( ")" );
        return sb.toString();
    }
}
