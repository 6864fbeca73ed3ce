package com.valbetra.core.server.helper.graph;

import com.valbetra.core.server.helper.graph.dataitem.ComposedDataItemEdge;
import com.valbetra.core.server.helper.graph.dataitem.DataItemEdge;
import com.valbetra.core.server.helper.graph.dataitem.DefaultBranchDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultClientDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultGroupDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultLoanTransactionDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultSavingsTransactionDependency;
import com.valbetra.core.server.helper.graph.dataitem.DefaultUserDependency;

/**
 * The visitor interface for {@link Edge}'s.
 */
public interface EdgeVisitor<T> {

    /**
     * Visit data item edge.
     * 
     * @param dataItemEdge
     *            edge to be visited.
     * @return the T
     */
    T visitDataItemEdge(DataItemEdge dataItemEdge);

    /**
     * Visit composed data item edge.
     * 
     * @param composedDataItemEdge
     *            edge to be visited.
     * @return the T
     */
    T visitComposedDataItemEdge(ComposedDataItemEdge composedDataItemEdge);

    /**
     * Visit default client dependency edge.
     * 
     * @param defaultClientDependency
     *            edge to be visited.
     * @return the T
     */
    T visitDefaultClientDependency(DefaultClientDependency defaultClientDependency);

    /**
     * Visit default loan transaction dependency edge.
     * 
     * @param defaultLoanTransactionDependency
     *            edge to be visited.
     * @return the T
     */
    T visitDefaultLoanTransactionDependency(DefaultLoanTransactionDependency defaultLoanTransactionDependency);

    /**
     * Visit default savings transaction dependency edge.
     * 
     * @param defaultSavingsTransactionDependency
     *            edge to be visited.
     * @return the T
     */
    T visitDefaultSavingsTransactionDependency(DefaultSavingsTransactionDependency defaultSavingsTransactionDependency);

    /**
     * Visit default group dependency edge.
     * 
     * @param defaultGroupDependency
     *            edge to be visited.
     * @return the T
     */
    T visitDefaultGroupDependency(DefaultGroupDependency defaultGroupDependency);
    
    /**
     * Visit default branch dependency edge.
     * 
     * @param defaultBranchDependency
     *            edge to be visited.
     * @return the T
     */
    T visitDefaultBranchDependency(DefaultBranchDependency defaultBranchDependency);
    /**
     * Visit default user dependency edge.
     * 
     * @param defaultUserDependency
     *            edge to be visited.
     * @return the T
     */
    T visitDefaultUserDependency(DefaultUserDependency defaultUserDependency);
}
