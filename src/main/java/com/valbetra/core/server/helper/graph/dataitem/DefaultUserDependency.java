package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.EdgeVisitor;
import com.valbetra.core.shared.data.DataField;

import java.util.Set;

/**
 * An implementation class representing the default edge to {@link DataItemType#USER}
 */
public class DefaultUserDependency extends BaseDependencyWithJoinFieldEdge {

    /**
     * Constructor.
     *
     * @param node
     *            the {@link DataItemNode} the edge points to
     */
    public DefaultUserDependency(DataItemNode node, Set<DataField> joinFields) {
        // The join fields are copied by the base constructor, so later edits to the passed set do
        // not affect this edge.
        super(node, joinFields);
    }

    /**
     * {@inheritDoc}
     * 
     * Traverse the graph
     */
    @Override
    public <T> T accept(EdgeVisitor<T> visitor) {
        // Dispatches to the user-specific visit so visitors can tell this edge from the branch and
        // document template variants.
        return visitor.visitDefaultUserDependency(this);
    }
}
