package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.Node;
import com.valbetra.core.shared.data.DataItemType;

/**
 * A node of the {@link DataItemGraph}: one data item type (one table of the data item queries).
 */
public class DataItemNode implements Node {

    private final DataItemType dataItemType;

    public DataItemNode(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    @Override
    public boolean equals(Object other) {
        // Nodes are equal when they hold the same type instance, so each type forms one node of
        // the graph.
        return other instanceof DataItemNode && ((DataItemNode) other).dataItemType == dataItemType;
    }

    @Override
    public int hashCode() {
        // A null type hashes to 0, which matches equals, where two nodes with null types are
        // equal.
        return dataItemType == null ? 0 : dataItemType.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(dataItemType);
    }
}
