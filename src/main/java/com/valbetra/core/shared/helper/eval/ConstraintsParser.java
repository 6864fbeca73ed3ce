/*
 * Turns a custom filter's ordered constraints into a FilterNode tree. tokenize splits the list
 * into runs that share a group number and joins those runs with AND or OR tokens. buildTree folds
 * the tokens left to right and expands each group into its own subtree through tokenizeGroup. Each
 * constraint becomes an operator node: its first child is a literal from the constraint's stored
 * value, and its second is a literal from the placeholder map. Callers create the parser with
 * newInstance, fill placeholders with putPlaceholderValue, then call consumeConstraints;
 * placeholders added afterwards never reach the built tree.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.ExpressionOperator;
import com.valbetra.core.shared.model.Money;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ConstraintsParser {

    private CustomFilter customFilter;
    /**
     * Input values keyed by a DataField's toString. A constraint finds its input only when its
     * data field value equals that key, and a later put for the same field replaces the earlier
     * value.
     */
    private Map<String, ValueHolder> placeholderValueMap = new HashMap<>();

    private ConstraintsParser( CustomFilter customFilter )
    {
        this.customFilter = customFilter;
    }

    public FilterNode consumeConstraints()
    {
        List<Token> tokens = tokenize( customFilter.getFilterConstraints() );
        return buildTree( tokens, 0 );
    }

    /**
     * Folds tokens strictly left to right, with no precedence between AND and OR: A OR B AND C
     * builds And(Or(A, B), C). Each operator token consumes the token after it as its right
     * operand, moving position past it; this relies on the token lists never ending with an
     * operator. An empty token list returns null.
     */
    private FilterNode buildTree( List<Token> tokens, int position )
    {
        FilterNode previousNode = null;
        for ( ; position < tokens.size(); position++ )
        {
            Token token = tokens.get( position );
            if ( token.getTokenKind() == TokenKind.CONSTRAINT )
            {
                previousNode = buildNodeForConstraint( token.getConstraint() );
            }

            if ( token.getTokenKind() == TokenKind.GROUP )
            {
                previousNode = getNodeForGroup( token );
            }

            if ( token.getTokenKind() == TokenKind.AND )
            {
                position++;
                List<FilterNode> children = collectChildren( tokens.get( position ), previousNode );
                previousNode = new OperatorAnd( children.toArray( new FilterNode[children.size()] ) );

            }

            if ( token.getTokenKind() == TokenKind.OR )
            {
                position++;

                List<FilterNode> children = collectChildren( tokens.get( position ), previousNode );
                previousNode = new OperatorOr( children.toArray( new FilterNode[children.size()] ) );
            }
        }

        return previousNode;
    }

    /**
     * Groups form only from adjacent runs. Example: A and B in group 1, then C in group 2 with
     * linking operator OR, give GROUP(A, B), OR, GROUP(C). A group number that reappears after a
     * different one starts a new group.
     */
    protected List<Token> tokenize( List<CustomFilterConstraint> constraints )
    {
        List<Token> tokens = new ArrayList<>();

        List<CustomFilterConstraint> groupConstraints = new ArrayList<>();
        CustomFilterConstraint previousConstraint = null;
        for ( int i = 0; i < constraints.size(); i++ )
        {
            CustomFilterConstraint currentConstraint = constraints.get( i );

            // Null group numbers count as equal to each other through Objects.equals.
            if ( ( previousConstraint == null )
                    || Objects.equals( previousConstraint.getGroupNumber(), currentConstraint.getGroupNumber() ) )
            {
                groupConstraints.add( currentConstraint );
            }
            else
            {
                addGroupToken( tokens, groupConstraints );

                groupConstraints = new ArrayList<>();
                // Clearing the current constraint and stepping i back reprocesses the same
                // constraint with no previous one, so it opens the new group.
                currentConstraint = null;

                i--;
            }

            previousConstraint = currentConstraint;
        }

        // Flushes the last run; an empty constraint list adds no token, and consumeConstraints
        // then returns null.
        addGroupToken( tokens, groupConstraints );

        return tokens;
    }

    private List<Token> tokenizeGroup( List<CustomFilterConstraint> constraints )
    {
        List<Token> tokens = new ArrayList<>();

        for ( int i = 0; i < constraints.size(); i++ )
        {
            // Inside a group, each constraint after the first is joined by its own linking
            // operator, and any value other than OR, including null, becomes AND. The first
            // constraint's operator is read only by addGroupToken, to link the group to the one
            // before it.
            if ( i > 0 )
            {
                ExpressionOperator operator = constraints.get( i ).getLinkingOperator();
                TokenKind tokenKind = operator == ExpressionOperator.OR ? TokenKind.OR : TokenKind.AND;

                tokens.add( new Token( tokenKind ) );
            }

            tokens.add( new Token( TokenKind.CONSTRAINT, constraints.get( i ) ) );
        }

        return tokens;
    }

    private List<FilterNode> collectChildren( Token token, FilterNode previousNode )
    {
        List<FilterNode> children = new ArrayList<>();
        // The accumulated tree is added first, so it stays on the left and the new operand goes on
        // the right.
        children.add( previousNode );

        if ( token.getTokenKind() == TokenKind.CONSTRAINT )
        {
            children.add( buildNodeForConstraint( token.getConstraint() ) );
        }

        if ( token.getTokenKind() == TokenKind.GROUP )
        {
            children.add( getNodeForGroup( token ) );
        }

        return children;
    }

    private FilterNode getNodeForGroup( Token token )
    {
        List<CustomFilterConstraint> constraints = token.getGroupConstraints();
        List<Token> groupTokens = tokenizeGroup( constraints );
        return buildTree( groupTokens, 0 );
    }

    private void addGroupToken( List<Token> tokens, List<CustomFilterConstraint> groupConstraints )
    {
        if ( CollectionUtils.isEmpty( groupConstraints ) )
        {
            return;
        }

        // The first group gets no leading operator, so its first constraint's linking operator is
        // ignored.
        if ( tokens.size() > 0 )
        {
            ExpressionOperator operator = groupConstraints.get( 0 ).getLinkingOperator();
            TokenKind tokenKind = operator == ExpressionOperator.OR ? TokenKind.OR : TokenKind.AND;

            tokens.add( new Token( tokenKind ) );
        }

        tokens.add( new Token( TokenKind.GROUP, new ArrayList<>( groupConstraints ) ) );
    }

    private FilterNode buildNodeForConstraint( CustomFilterConstraint constraint )
    {
        DataType dataType = constraint.getDataType();

        String dataField = constraint.getDataFieldValue();
        String dataFieldValue = constraint.getValue();

        FilterNode leftNode = buildLeftNodeFromConstraint( constraint, dataType, dataFieldValue );
        // The right node comes from the placeholder map, not the constraint, and it is built now;
        // the map must be filled before consumeConstraints.
        FilterNode rightNode = buildRightNodeFromInput( dataField );

        return buildOperatorNode( constraint, leftNode, rightNode );

    }

    private FilterNode buildLeftNodeFromConstraint( CustomFilterConstraint constraint, DataType dataType,
            String dataFieldValue )
    {
        // BETWEEN always reads both values as Money, whatever the constraint's data type.
        if ( constraint.getFilterElement() == FilterElement.BETWEEN )
        {
            return buildMoneyBetweenNode( dataFieldValue, constraint.getSecondValue() );
        }

        return buildNodeLiteralForConstraint( dataType, dataFieldValue );

    }

    private FilterNode buildMoneyBetweenNode( String dataFieldValue, String secondValue )
    {
        List<Money> betweenList = new ArrayList<>();
        betweenList.add( Money.from( dataFieldValue ) );
        betweenList.add( Money.from( secondValue ) );

        return new ObjectLiteral( betweenList );
    }

    private FilterNode buildRightNodeFromInput( String dataField )
    {
        ValueHolder placeholderValueHolder = placeholderValueMap.get( dataField );
        // A field with no placeholder yields an EmptyLiteral instead of null, so the operator
        // still receives a value.
        if ( placeholderValueHolder == null )
        {
            return new EmptyLiteral();
        }

        return buildNodeLiteralForPlaceHolder( placeholderValueHolder );
    }

    private FilterNode buildNodeLiteralForPlaceHolder( ValueHolder placeholderValueHolder )
    {
        FilterNode rightNode = null;

        // The type comes from the DataField given to putPlaceholderValue; any type other than
        // MONEY, KEY or ENUM leaves the node null.
        switch ( placeholderValueHolder.getDataType() )
        {
            case MONEY:
                Money typedValue = placeholderValueHolder.getTypedValue( Money.class );
                rightNode = new MoneyLiteral( typedValue );
                break;
            case KEY:
            case ENUM:
                String typedValueStr = placeholderValueHolder.getTypedValue( String.class );
                rightNode = new StringLiteral( typedValueStr );
                break;
            default:
                /**
                 *  In case some other particular type is required for some DataField
                 *  we should change here the way we work with that DataType and how to
                 *  evaluate data in FilterNode for those cases
                 */
                break;

        }
        return rightNode;
    }

    private FilterNode buildNodeLiteralForConstraint( DataType dataType, String dataFieldValue )
    {
        FilterNode node = null;

        // Constraint text is converted by the constraint's data type: MONEY is parsed with
        // Money.from, KEY and ENUM stay as text, and any other type gives null.
        switch ( dataType )
        {
            case MONEY:
                node = new MoneyLiteral( Money.from( dataFieldValue ) );
                break;
            case KEY:
            case ENUM:
                node = new StringLiteral( dataFieldValue );
                break;
            default:
                /**
                 *  In case some other particular type is required for some DataField
                 *  we should change here the way we work with that DataType and how to
                 *  evaluate data in FilterNode for those cases
                 */
                break;

        }
        return node;
    }

    private FilterNode buildOperatorNode( CustomFilterConstraint constraint, FilterNode leftNode, FilterNode rightNode )
    {
        FilterNode node = null;
        // Each comparison node keeps its constraint so that a false result can be recorded in the
        // context. The And and Or nodes built in buildTree carry no constraint.
        switch ( constraint.getFilterElement() )
        {
            /**
             *  In case a particular filter element is required to evaluate
             *  a new FilterNode should be implemented for it, and added here as a case probably.
             */
            case EQUALS:
                node = new OperatorEq( constraint, leftNode, rightNode );
                break;
            case IN:
                node = new OperatorIn( constraint, leftNode, rightNode );
                break;
            case MORE_THAN:
                node = new OperatorMoreThan( constraint, leftNode, rightNode );
                break;
            case LESS_THAN:
                node = new OperatorLessThan( constraint, leftNode, rightNode );
                break;
            case BETWEEN:
                node = new OperatorBetween( constraint, leftNode, rightNode );
                break;
            case EMPTY:
                node = new OperatorIsEmpty( constraint, leftNode, rightNode );
                break;
            case NOT_EMPTY:
                node = new OperatorNotEmpty( constraint, leftNode, rightNode );
                break;
            default:
                throw new RuntimeException( "Unknown node type based on filter element" );

        }

        return node;
    }

    public <T> void putPlaceholderValue( DataField dataField, T value )
    {
        // The field's data type is stored with the value, and it later chooses the kind of
        // right-node literal.
        placeholderValueMap.put( dataField.toString(), new ValueHolder( value, dataField.getDataType() ) );
    }

    public static ConstraintsParser newInstance( CustomFilter customFilter )
    {
        return new ConstraintsParser( customFilter );
    }
}
