package com.valbetra.core.server.helper.graph;

import java.util.List;

/**
 * Represents a graph {@link Node}'s and {@link Edge}'s. The graph is directed and can be cyclic.
 */
public interface Graph {

    /**
     * Returns all {@link Node}'s present in the graph.
     * 
     * @return a {@link List} of all {@link Node}'s present in the graph.
     */
    public List<Node> getNodes();

    /**
     * Returns all {@link Edge}'s present in the graph.
     * 
     * @return a {@link List} of all {@link Edge}'s present in the graph.
     */
    public List<Edge> getEdges();

    /**
     * Returns an {@link Edge} that corresponds to the connection between two specific {@link Node}.
     * 
     * @param source
     *            the {@link Node} that represents the source of the edge.
     * @param target
     *            the {@link Node} that represents the target of the edge.
     * @return An edge between two {@link Node}'s.
     */
    public Edge getEdge(Node source, Node target);
}
