package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.EdgeVisitor;

/**
 * Default client dependency edge.
 */
public class DefaultClientDependency extends BaseDependencyEdge {

    /**
     * Instantiate a new instance of {@link DefaultClientDependency}.
     * 
     * @param node The node.
     */
    public DefaultClientDependency(final DataItemNode node) {
        // Self-loop on the given node with default weight; it carries no join data of its own.
        super(node);
    }

    /* (non-Javadoc)
     * @see com.valbetra.core.server.helper.graph.Edge#accept(com.valbetra.core.server.helper.graph.EdgeVisitor)
     */
    @Override
    public <T> T accept(final EdgeVisitor<T> visitor) {
        // Dispatches to the client dependency branch of the visitor.
        return visitor.visitDefaultClientDependency(this);
    }
}
