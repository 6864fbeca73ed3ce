/*
 * Declares a visitor over the edges of the data item graph, with one method per edge class so that
 * a caller gets a typed result T without casting. Each edge class's accept method calls the
 * matching method here and returns its value, as DefaultBranchDependency, DefaultUserDependency
 * and DefaultDocumentTemplateDependency do.
 */
package com.valbetra.core.server.helper.graph;

import com.valbetra.core.server.helper.graph.dataitem.ComposedDataItemEdge;
import com.valbetra.core.server.helper.graph.dataitem.DataItemEdge;
import com.valbetra.core.server.helper.graph.dataitem.DefaultBranchDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultClientDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultDocumentTemplateDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultGroupDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultLoanTransactionDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultSavingsTransactionDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultUserDependency;

/**
 * T is whatever one visit produces; adding a new edge class means adding a method here, which
 * every implementation must then supply.
 */
public interface EdgeVisitor<T> {

    public T visitDataItemEdge(DataItemEdge dataItemDependency);

    /**
     * Receives the edge that wraps several child edges, such as the journal entry to composed
     * transactions edge.
     */
    public T visitComposedDataItemEdge(ComposedDataItemEdge composedDataItemDependency);

    public T visitDefaultClientDependency(DefaultClientDependency defaultClientDependency);

    public T visitDefaultLoanTransactionDependency(DefaultLoanTransactionDependency defaultLoanTransactionDependency);

    public T visitDefaultSavingsTransactionDependency(
            DefaultSavingsTransactionDependency defaultSavingsTransactionDependency);

    public T visitDefaultGroupDependency(DefaultGroupDependency defaultGroupDependency);

    public T visitDefaultBranchDependency(DefaultBranchDependency defaultBranchDependency);

    public T visitDefaultUserDependency(DefaultUserDependency defaultUserDependency);

    public T visitDefaultDocumentTemplateDependency(DefaultDocumentTemplateDependency defaultDocumentTemplateDependency);
}
