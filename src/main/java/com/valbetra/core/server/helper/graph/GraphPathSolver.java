package com.valbetra.core.server.helper.graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds the shortest paths (by edge weight) from one node of a directed {@link Graph} to the others.
 */
public class GraphPathSolver {

    private final Graph graph;

    /** the previous node on the shortest path from the source, per reached node */
    private final Map<Node, Node> predecessors = new HashMap<Node, Node>();

    private Node source;

    public GraphPathSolver(Graph graph) {
        this.graph = graph;
    }

    /**
     * Computes the shortest paths from the given node to every node it reaches (Dijkstra); of two
     * equally short paths, the one through the node reached first by the graph's edge order is kept.
     */
    public void computeShortestPaths(Node source) {
        this.source = source;
        // Results of an earlier call are dropped, so getPath answers only for the latest source.
        predecessors.clear();

        // Insertion order makes the scan below deterministic. Because the comparison is strict,
        // the node reached earliest wins a tie.
        Map<Node, Integer> distances = new LinkedHashMap<Node, Integer>();
        Set<Node> settled = new HashSet<Node>();
        distances.put(source, 0);

        while (true) {
            Node closest = null;
            for (Map.Entry<Node, Integer> entry : distances.entrySet()) {
                if (!settled.contains(entry.getKey())
                        && (closest == null || entry.getValue() < distances.get(closest))) {
                    closest = entry.getKey();
                }
            }
            if (closest == null) {
                return;
            }
            settled.add(closest);

            // Every step scans all edges, so a run costs about nodes times (nodes plus edges).
            for (Edge edge : graph.getEdges()) {
                if (!edge.getSource().equals(closest) || settled.contains(edge.getTarget())) {
                    continue;
                }
                // Correct only for non-negative weights, since a settled node is never updated
                // again.
                int distance = distances.get(closest) + edge.getWeight();
                Integer known = distances.get(edge.getTarget());
                // For example, with edges A→B 1, B→C 1 and A→C 3, C first gets 3 via A, then 2 via
                // B, with B as its predecessor. On a tie the earlier predecessor is kept.
                if (known == null || distance < known) {
                    distances.put(edge.getTarget(), distance);
                    predecessors.put(edge.getTarget(), closest);
                }
            }
        }
    }

    /**
     * @return the nodes of the shortest path from the source of the last computation to the given
     *         node, both included; empty if the node cannot be reached
     */
    public List<Node> getPath(Node target) {
        List<Node> path = new ArrayList<Node>();
        // Before any computation the source is null, so every target gives an empty path. The
        // source itself gives a one-node path.
        if (!target.equals(source) && !predecessors.containsKey(target)) {
            return path;
        }
        // The walk ends at the source, which is settled before any edge is relaxed and so never
        // gets a predecessor.
        for (Node node = target; node != null; node = predecessors.get(node)) {
            path.add(node);
        }
        Collections.reverse(path);
        return path;
    }
}
