package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.dataitem.JoinConstraint;
import com.valbetra.core.server.helper.graph.EdgeVisitor;

/**
 * Edge from a source {@link DataItemNode} to target {@link DataItemNode}.
 */
public class DataItemEdge extends BaseDataItemEdge {

    /**
     * Describes which source and target fields are matched to join the two nodes' tables.
     */
    private JoinConstraint joinConstraint;
    
    /**
     * Constructs a {@link DataItemEdge} with join constraint.
     * 
     * @param startNode
     *            the source {@link DataItemNode} of the edge.
     * @param targetNode
     *            the target {@link DataItemNode} of the edge.
     * @param joinConstraint
     *            the join constraint between both {@link DataItemNode}
     */
    public DataItemEdge(final DataItemNode startNode, final DataItemNode targetNode,
            final JoinConstraint joinConstraint) {
        // Delegates with DEFAULT_WEIGHT, so edges made this way weigh 1.
        this(startNode, targetNode, joinConstraint, DEFAULT_WEIGHT);
    }
    
    /**
     * Constructs a {@link DataItemEdge} with specified join constraint and weight.
     * 
     * @param source
     *            the source {@link DataItemNode} of the edge.
     * @param target
     *            the target {@link DataItemNode} of the edge.
     * @param joinConstraint
     *            the join constraint between both {@link DataItemNode}
     * @param weight
     *            the edge weight
     */
    public DataItemEdge(final DataItemNode source, final DataItemNode target,
            final JoinConstraint joinConstraint, final int weight) {
        // Weight is stored unchecked; zero or negative values are accepted.
        super(source, target, weight);
        this.joinConstraint = joinConstraint;
    }

    /**
     * Gets the column to join the tables.
     * 
     * @return the join column.
     */
    public JoinConstraint getJoinConstraint() {
        return joinConstraint;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.server.helper.graph.Edge#accept(com.valbetra.core.server.helper.graph.
     * EdgeVisitor)
     */
    @Override
    public <T> T accept(final EdgeVisitor<T> visitor) {
        return visitor.visitDataItemEdge(this);
    }
}
