package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.EdgeVisitor;
import com.valbetra.core.shared.data.DataField;

import java.util.Set;

/**
 * An implementation class representing the default edge for {@link DataItemType#DOCUMENT_TEMPLATE}
 */
public class DefaultDocumentTemplateDependency extends BaseDependencyWithJoinFieldEdge {

    /**
     * Constructor.
     *
     * @param node
     *            the {@link DataItemNode} the edge points to
     */
    public DefaultDocumentTemplateDependency(DataItemNode node, Set<? extends DataField> joinFields) {
        // Unlike the branch and user variants, this accepts a set of any DataField subtype; the
        // base class copies it into a Set of DataField.
        super(node, joinFields);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T accept(EdgeVisitor<T> visitor) {
        // Dispatches to the document-template visit; the visitor decides how the join fields are
        // used.
        return visitor.visitDefaultDocumentTemplateDependency(this);
    }
}
