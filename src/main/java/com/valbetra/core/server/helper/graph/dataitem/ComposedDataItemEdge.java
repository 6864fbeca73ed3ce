package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.EdgeVisitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Composed edge from a source {@link DataItemNode} that points to multiple target
 * {@link DataItemNode}'s. It cannot have the same target node as source node.
 */
public class ComposedDataItemEdge extends BaseDataItemEdge {

    /**
     * Helper class for creation of composed edges.
     */
    public static class Builder {

        /**
         * All three fields must be set before build(); validate() rejects any that are null.
         */
        private DataItemNode    startNode;
        private DataItemNode    toNode;
        private List<DataItemEdge> edges;

        /**
         * Source node.
         * 
         * @param startNode
         *            the source node of the composed edge.
         * @return builder used for composed edge.
         */
        public Builder startFrom(final DataItemNode startNode) {
            this.startNode = startNode;
            return this;
        }

        /**
         * The target node for the composed edge.
         * 
         * @param toNode
         *            the target node of the composed edge.
         * @return builder used for composed edge.
         */
        public Builder to(final DataItemNode toNode) {
            this.toNode = toNode;
            return this;
        }

        /**
         * Adds a list of edges to the builder.
         * 
         * @param edges
         *            {@link List} of edges that all begin from the source node.
         * @return builder used for composed edge.
         */
        public Builder withEdges(final List<DataItemEdge> edges) {
            this.edges = edges;
            return this;
        }

        /**
         * Build the composed edge.
         * 
         * @return the composed edge.
         */
        public ComposedDataItemEdge build() {
            // Validation runs before construction, so an invalid builder never produces a partly
            // built edge.
            validate();
            ComposedDataItemEdge composedDataItemEdge = new ComposedDataItemEdge(this.startNode,
                    this.toNode);
            // The list is stored as given, so later changes to it by the caller show up in the
            // edge.
            composedDataItemEdge.setEdges(this.edges);
            return composedDataItemEdge;
        }

        private void validate() {
            Objects.requireNonNull(startNode);
            Objects.requireNonNull(toNode);
            Objects.requireNonNull(edges);
            // A composed edge may not loop back to its own start node.
            if (startNode.equals(toNode)) {
                throw new IllegalStateException("startNode equals toNode");
            }
            if (edges.isEmpty()) {
                throw new IllegalStateException("edges is empty");
            }
            // Only each sub-edge's source is checked; their targets may be any node, including
            // duplicates.
            for (DataItemEdge edge : edges) {
                if (!startNode.equals(edge.source)) {
                    throw new IllegalStateException(
                            "edges must all start at the same source node, specified in the builder as startNode");
                }
            }
        }
    }

    /**
     * Sub-edges that each go from the same source to one of the real targets; the edge's own
     * target is a grouping node.
     */
    private List<DataItemEdge> edges;

    protected ComposedDataItemEdge(final DataItemNode startNode, final DataItemNode targetNode) {
        super(startNode, targetNode, DEFAULT_WEIGHT);
    }

    protected void setEdges(final List<DataItemEdge> edges) {
        Objects.requireNonNull(edges);
        this.edges = edges;

    }

    public List<DataItemEdge> getEdges() {
        return this.edges;
    }

    /**
     * Returns a new list in sub-edge order, one entry per sub-edge, so duplicate targets appear
     * more than once.
     */
    public List<DataItemNode> getTargetNodes() {
        List<DataItemNode> targetNodes = new ArrayList<>(edges.size());
        for (DataItemEdge edge : edges) {
            targetNodes.add(edge.getTarget());
        }
        return targetNodes;
    }

    @Override
    public <T> T accept(final EdgeVisitor<T> visitor) {
       return visitor.visitComposedDataItemEdge(this);
    }
}
