package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.EdgeVisitor;

/**
 * Default savings transaction dependency edge.
 */
public class DefaultSavingsTransactionDependency extends BaseDependencyEdge {

    /**
     * Instantiate a new instance of {@link DefaultSavingsTransactionDependency}.
     * 
     * @param node The node.
     */
    public DefaultSavingsTransactionDependency(final DataItemNode node) {
        // Self-loop on the given node with default weight; it carries no extra join data.
        super(node);
    }

    /* (non-Javadoc)
     * @see com.valbetra.core.server.helper.graph.Edge#accept(com.valbetra.core.server.helper.graph.EdgeVisitor)
     */
    @Override
    public <T> T accept(final EdgeVisitor<T> visitor) {
        // Dispatches to the savings transaction dependency branch of the visitor.
        return visitor.visitDefaultSavingsTransactionDependency(this);
    }
}
