package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.helper.StringUtils;

/**
 * <p>
 * Tree like structure model to represent each {@link CustomFilterConstraint}.
 * Each node of the tree is composed by {@link FilterNode}s. Internal nodes are {@link Operator}s and leaves are a
 * specific implementation of {@link FilterNode} such as {@link StringLiteral} or {@link MoneyLiteral}.
 * </p>
 * <p>
 * To get an example of how this tree ends up being created please check {@link ConstraintsParser}
 * </p>
 */
public abstract class FilterNode {

    /** The indentation element in the tree */
    private static final String EMPTY_SPACE = "    ";
    /** The thumb char in the tree */
    private static final String FIRST_NODE_PREFIX = "├── ";
    /** The last element in the same level char for the tree */
    private static final String SECOND_NODE_PREFIX = "└── ";
    /** The vertical space for elements in the tree */
    private static final String NODE_SPACE = "│      ";
    
    /**
     * Shared empty array; it is only a default, since the constructor always replaces it.
     */
    public static FilterNode[] LEAF = new FilterNode[0];

    private FilterNode[] children = LEAF;

    public FilterNode( FilterNode... operands )
    {
        this.children = operands;
    }

    /**
     * Retrieves the value of the node in the tree
     * 
     * @param context Contains the related data field to gather the related data.
     * @return the value of this node
     */
    public final ValueHolder getValue( EvaluationContext context )
    {
        // Final, so every evaluation goes through one entry point while subclasses supply
        // getValueInternal.
        return getValueInternal( context );
    }

    protected abstract ValueHolder getValueInternal( EvaluationContext context );

    protected FilterNode[] getChildren()
    {
        return this.children;
    }

    protected FilterNode left()
    {
        if ( this.children.length == 0 )
        {
            return null;
        }
        return this.children[0];
    }

    protected FilterNode right()
    {
        if ( this.children.length == 0 )
        {
            return null;
        }
        // Assumes at least two children once any exist; a node with exactly one child throws here.
        return this.children[1];
    }

    public abstract String toStringAST();

    /**
     * Generates a tree structure as text with all the elements
     */
    @Override
    public String toString()
    {
        // Each call evaluates the tree again with throwaway contexts, so constraint failures are
        // not recorded; a node whose value is not Boolean throws here.
        Boolean typedValue = getValue( new EvaluationContext() ).getTypedValue( Boolean.class );
        StringBuilder outSb = getTreeAsString( "", true, new StringBuilder() );
        outSb.append( "\n" ).append( "\n" );
        outSb.append( toStringAST() ).append( " evaluates to " ).append( typedValue.toString().toUpperCase() );
        return outSb.toString();
    }

    private StringBuilder getTreeAsString( String prefix, boolean isTail, StringBuilder sb )
    {

        Object value = getValue( new EvaluationContext() ).getValue();
        String valueToPrint = getValueToPrint( prefix, value );

        if ( this instanceof Operator )
        {
            sb.append( prefix ).append( NODE_SPACE ).append( "\n" );
        }

        sb.append( prefix ).append( ( isTail ? SECOND_NODE_PREFIX : FIRST_NODE_PREFIX ) );

        sb.append( valueToPrint );
        sb.append( "\n" );

        for ( int i = 0; i < this.children.length - 1; i++ )
        {
            // Children other than the last are not null-checked, unlike the last child.
            this.children[i].getTreeAsString( prefix + ( isTail ? EMPTY_SPACE : NODE_SPACE ), false, sb );
        }
        if ( this.children.length > 0 )
        {
            FilterNode node = this.children[this.children.length - 1];
            if ( node != null )
            {
                node.getTreeAsString( prefix + ( isTail ? EMPTY_SPACE : NODE_SPACE ), true, sb );
            }
        }

        return sb;
    }

    private String getValueToPrint( String prefix, Object value )
    {
        StringBuilder valueToPrint = new StringBuilder();

        if ( this instanceof Operator )
        {
            // Operators print their name and their evaluated result in brackets, for example "&&
            // [TRUE]".
            Boolean typedValue = getValue( new EvaluationContext() ).getTypedValue( Boolean.class );
            String valueToUpperCase = typedValue.toString().toUpperCase();
            valueToPrint.append( ( ( Operator ) this ).operatorName );
            valueToPrint.append( " " );
            valueToPrint.append( StringUtils.getStringInBrackets( valueToUpperCase ) );
        }
        else
        {
            // Throws for a literal whose value is null, such as MoneyLiteral(null).
            valueToPrint.append( value.toString() );
        }

        return valueToPrint.toString();
    }
}
