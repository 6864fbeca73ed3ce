package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.EdgeVisitor;

/**
 * Default loan transaction dependency edge.
 */
public class DefaultLoanTransactionDependency extends BaseDependencyEdge {

    /**
     * Instantiate a new instance of {@link DefaultLoanTransactionDependency}.
     * 
     * @param node The node.
     */
    public DefaultLoanTransactionDependency(final DataItemNode node) {
        // Self-loop on the given node with default weight; it carries no extra join data.
        super(node);
    }

    /* (non-Javadoc)
     * @see com.valbetra.core.server.helper.graph.Edge#accept(com.valbetra.core.server.helper.graph.EdgeVisitor)
     */
    @Override
    public <T> T accept(final EdgeVisitor<T> visitor) {
        // Dispatches to the loan transaction dependency branch of the visitor.
        return visitor.visitDefaultLoanTransactionDependency(this);
    }
}
