package com.valbetra.core.server.helper.graph;

/**
 * Represents a connection between two {@link Node}'s.
 */
public interface Edge {

    /**
     * Returns the 'from' part of the edge.
     * 
     * @return the source node part of the edge.
     */
    Node getSource();

    /**
     * Returns the 'to' part of the edge.
     * 
     * @return the target node part of the edge.
     */
    Node getTarget();

    /**
     * Returns the weight of the edge.
     * 
     * @return the weight of the edge.
     */
    int getWeight();

    /**
     * Accepts a visitor for edges.
     * 
     * @return result of visitor execution.
     */
    <T> T accept(EdgeVisitor<T> visitor);
}
