package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.graph.Edge;

/**
 * Base class for {@link DataItemNode} edges.
 */
public abstract class BaseDataItemEdge implements Edge {

    /**
     * Weight given to every edge unless a constructor passes another value.
     */
    protected static final int DEFAULT_WEIGHT = 1;
   
    /**
     * Fields are protected so subclasses and builders in this package can read them directly, as
     * the composed edge builder does with source.
     */
    protected DataItemNode source;

    protected DataItemNode target;

    /**
     * Starts at DEFAULT_WEIGHT so edges made with the empty constructor still have weight 1.
     */
    protected int           weight            = DEFAULT_WEIGHT;

    /**
     * An empty constructor.
     */
    public BaseDataItemEdge() {
    }

    /**
     * Constructs an edge with the given weight.
     * 
     * @param source
     *            the source {@link DataItemNode} of the edge.
     * @param target
     *            the target {@link DataItemNode} of the edge.
     * @param weight
     *            the edge weight
     */
    public BaseDataItemEdge(final DataItemNode source, final DataItemNode target,
            final int weight) {
        this.source = source;
        this.target = target;
        this.weight = weight;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.server.helper.graph.Edge#getSource()
     */
    @Override
    public DataItemNode getSource() {
        return source;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.server.helper.graph.Edge#getTarget()
     */
    @Override
    public DataItemNode getTarget() {
        return target;
    }
    
    /* (non-Javadoc)
     * @see com.valbetra.core.server.helper.graph.Edge#getWeight()
     */
    @Override
    public int getWeight() {
        return weight;
    }
}
