/*
 * A self-dependency edge for users: the base class sets the given node as both source and target
 * with weight 1. accept routes the edge to visitDefaultUserDependency, which can then read its
 * join fields.
 */
package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.EdgeVisitor;
import com.valbetra.core.shared.data.DataField;

import java.util.Set;

public class DefaultUserDependency extends BaseDependencyEdge {

    /**
     * Kept as the same set instance the caller supplied; null is not rejected.
     */
    private Set<DataField> joinFields;
    
    /**
     * Instantiate a new instance of {@link DefaultUserDependency}.
     * 
     * @param node
     *            The node.
     * @param joinFields
     *            The join fields.
     */
    public DefaultUserDependency(DataItemNode node, Set<DataField> joinFields) {
        super(node);
        setJoinFields(joinFields);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.server.helper.graph.Edge#accept(com.valbetra.core.server.helper.graph.
     * EdgeVisitor)
     */
    @Override
    public <T> T accept(EdgeVisitor<T> visitor) {
        return visitor.visitDefaultUserDependency(this);
    }
    
    public Set<DataField> getJoinFields() {
        return joinFields;
    }


    /**
     * Stores the caller's reference directly, so the edge and the caller share one set afterwards.
     */
    public void setJoinFields(final Set<DataField> joinFields) {
        this.joinFields = joinFields;
    }
}
