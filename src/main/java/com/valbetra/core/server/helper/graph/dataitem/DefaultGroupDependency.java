package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.EdgeVisitor;

/**
 * Default group dependency edge.
 */
public class DefaultGroupDependency extends BaseDependencyEdge {

    /**
     * Stored as given; may be null.
     */
    private String clientKey;
    /**
     * Instantiate a new instance of {@link DefaultGroupDependency}.
     * 
     * @param node The node.
     * @param clientKey The client key.
     */
    public DefaultGroupDependency(final DataItemNode node, final String clientKey) {
        // Self-loop on the node; the client key is the only extra data this dependency carries.
        super(node);
        this.clientKey = clientKey;
    }

    /**
     * Gets the clientKey.
     * 
     * @return the clientKey.
     */
    public String getClientKey() {
        return clientKey;
    }

    /* (non-Javadoc)
     * @see com.valbetra.core.server.helper.graph.Edge#accept(com.valbetra.core.server.helper.graph.EdgeVisitor)
     */
    @Override
    public <T> T accept(final EdgeVisitor<T> visitor) {
        return visitor.visitDefaultGroupDependency(this);
    }
}
