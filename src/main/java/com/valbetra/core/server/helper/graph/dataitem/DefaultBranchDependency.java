package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.EdgeVisitor;
import com.valbetra.core.shared.data.DataField;

import java.util.Set;

/**
 * An implementation class representing the default edge to {@link DataItemType#BRANCH}
 */
public class DefaultBranchDependency extends BaseDependencyWithJoinFieldEdge {

    /**
     * Constructor.
     *
     * @param node
     *            the {@link DataItemNode} the edge points to
     */
    public DefaultBranchDependency(DataItemNode node, Set<DataField> joinFields) {
        // The join fields are copied by the base constructor, so the caller keeps ownership of its
        // set.
        super(node, joinFields);
    }
    
    /**
     * {@inheritDoc}
     * 
     * Traverse the graph
     */
    @Override
    public <T> T accept(EdgeVisitor<T> visitor) {
        // Dispatches to the branch-specific visit so visitors can tell this default edge from the
        // other join-field edges.
        return visitor.visitDefaultBranchDependency(this);
    }
}
