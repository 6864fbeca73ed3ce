/*
 * Checks the join graph that DataItemGraphUtil builds between data item types. Shortest paths from
 * a view's root type decide which types it joins and in what order. Each edge's join constraint
 * must link a field of the edge's source type to a field of its target type. Composed edges are
 * flattened into their member edges before that check.
 */
package com.valbetra.core.server.helper.graph.dataitem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.server.helper.dataitem.JoinConstraint;
import com.valbetra.core.server.helper.graph.Edge;
import com.valbetra.core.server.helper.graph.GraphPathSolver;
import com.valbetra.core.server.helper.graph.Node;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.loans.shared.data.LoanProductDataField;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataItemGraphJoinsTest {

    /**
     * A new graph for each test instance.
     */
    private final DataItemGraph graph = DataItemGraphUtil.createDataItemGraph();

    /**
     * Wraps the types into nodes in the order given, so the list can be compared element by
     * element with a path from the solver.
     */
    private static List<Node> nodes(DataItemType... types) {
        List<Node> nodes = new ArrayList<>();
        for (DataItemType type : types) {
            nodes.add(new DataItemNode(type));
        }
        return nodes;
    }

    @Test
    void aViewJoinsTheTypesOnTheShortestPathFromItsRootType() {
        GraphPathSolver solver = new GraphPathSolver(graph);
        // Paths must be computed from the root node before getPath is asked for any target.
        solver.computeShortestPaths(new DataItemNode(DataItemType.LOAN_TRANSACTION));

        // LOAN_TRANSACTION reaches CLIENT through LOANS in two steps.
        assertEquals(nodes(DataItemType.LOAN_TRANSACTION, DataItemType.LOANS, DataItemType.CLIENT),
                solver.getPath(new DataItemNode(DataItemType.CLIENT)));
        assertEquals(nodes(DataItemType.LOAN_TRANSACTION, DataItemType.LOANS, DataItemType.LOAN_PRODUCT,
                DataItemType.INTEREST_PRODUCT_SETTINGS, DataItemType.INDEX_RATE_SOURCE),
                solver.getPath(new DataItemNode(DataItemType.INDEX_RATE_SOURCE)));
        // The LOAN_PRODUCT to INTEREST_PRODUCT_SETTINGS edge joins on the product's settings key
        // as the left field, which makes the product the referring side.
        assertEquals(LoanProductDataField.INTEREST_PRODUCT_SETTINGS_KEY,
                ((DataItemEdge) graph.getEdge(new DataItemNode(DataItemType.LOAN_PRODUCT),
                        new DataItemNode(DataItemType.INTEREST_PRODUCT_SETTINGS))).getJoinConstraint().getLeftTableField());
        // edges only lead from the referring type to the referred one
        assertTrue(solver.getPath(new DataItemNode(DataItemType.JOURNAL_ENTRY)).isEmpty());
    }

    @Test
    void everyJoinLinksAFieldOfItsSourceTypeToAFieldOfItsTargetType() {
        List<DataItemEdge> edges = new ArrayList<>();
        for (Edge edge : graph.getEdges()) {
            // A composed edge stands for several joins, so its member edges are checked one by
            // one.
            if (edge instanceof ComposedDataItemEdge) {
                edges.addAll(((ComposedDataItemEdge) edge).getEdges());
            } else {
                edges.add((DataItemEdge) edge);
            }
        }
        for (DataItemEdge edge : edges) {
            JoinConstraint join = edge.getJoinConstraint();
            // Used as the assertion message, so a failure names the edge.
            String name = edge.getSource() + " -> " + edge.getTarget();
            assertEquals(edge.getSource().getDataItemType(), join.getLeftTableField().getDataItemType(), name);
            assertEquals(edge.getTarget().getDataItemType(), join.getRightTableField().getDataItemType(), name);
        }
    }
}
