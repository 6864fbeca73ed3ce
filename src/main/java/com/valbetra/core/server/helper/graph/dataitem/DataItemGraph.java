package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.Edge;
import com.valbetra.core.server.helper.graph.Graph;
import com.valbetra.core.server.helper.graph.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The relations between the data item types: which type joins which, through which edge.
 */
public class DataItemGraph implements Graph {

    private final List<Node> nodes = new ArrayList<Node>();

    private final List<Edge> edges = new ArrayList<Edge>();

    public void addNode(Node node) {
        // There is no duplicate check; adding a node twice lists it twice.
        nodes.add(node);
    }

    public void addEdge(Edge edge) {
        // Edge order matters: getEdge returns the first match, and the path solver breaks ties by
        // this order.
        edges.add(edge);
    }

    @Override
    public List<Node> getNodes() {
        return nodes;
    }

    @Override
    public List<Edge> getEdges() {
        return edges;
    }

    /**
     * @return the edge from the source to the target node, or null if there is none
     */
    @Override
    public Edge getEdge(Node source, Node target) {
        // This is a linear scan; when two edges join the same nodes, the one added earlier wins.
        for (Edge edge : edges) {
            if (edge.getSource().equals(source) && edge.getTarget().equals(target)) {
                return edge;
            }
        }
        return null;
    }
}
