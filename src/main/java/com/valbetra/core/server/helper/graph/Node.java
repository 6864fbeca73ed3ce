package com.valbetra.core.server.helper.graph;

/**
 * A vertex of a {@link Graph}. Nodes are compared with equals, so a node made again for the same
 * thing finds the one in the graph.
 */
public interface Node {
}
