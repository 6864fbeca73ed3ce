package com.valbetra.core.server.helper.graph.dataitem;

/**
 * Base class for all dependency edges represents a self dependency.
 */
public abstract class BaseDependencyEdge extends BaseDataItemEdge {

    /**
     * Instantiate a new instance of {@link BaseDependencyEdge}.
     *  
     * @param node the node.
     */
    public BaseDependencyEdge(final DataItemNode node) {
        // Source and target are the same node, so these edges form self-loops of default weight.
        super(node, node, DEFAULT_WEIGHT);
    }
}
