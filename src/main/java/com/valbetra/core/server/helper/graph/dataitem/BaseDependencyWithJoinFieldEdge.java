package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.shared.data.DataField;

import java.util.HashSet;
import java.util.Set;

/**
 * An abstract class representing a base dependency edge with join fields.
 */
public abstract class BaseDependencyWithJoinFieldEdge extends BaseDependencyEdge {

    /**
     * Join fields
     */
    private Set<DataField> joinFields;

    /**
     * Constructor.
     *
     * @param node
     *            the {@link DataItemNode} the edge points to
     * @param joinFields
     *            the {@link Set} of {@link DataField} join fields
     */
    public BaseDependencyWithJoinFieldEdge(DataItemNode node, Set<? extends DataField> joinFields) {
        // The set is copied, so later changes to the caller's set do not reach this edge; a null
        // set throws here.
        super(node);
        this.joinFields = new HashSet<DataField>(joinFields);
    }

    /**
     * @return the {@link DataField} join fields
     */
    public Set<DataField> getJoinFields() {
        // Returns the edge's own mutable copy; changes made through it alter this edge.
        return joinFields;
    }
}
