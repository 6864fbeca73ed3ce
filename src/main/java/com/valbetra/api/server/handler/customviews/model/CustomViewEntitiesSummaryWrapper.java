/*
 * Serializable holder for a custom view's summary: the entry count, kept as a String, and a list
 * of totals.
 */
package com.valbetra.api.server.handler.customviews.model;

import com.valbetra.api.server.model.SummaryTotalsWrapper;

import java.io.Serializable;
import java.util.List;

public class CustomViewEntitiesSummaryWrapper implements Serializable {

    /**
     * Declared explicitly so Java serialization checks this value rather than one computed from
     * the class structure.
     */
    private static final long serialVersionUID = 7949187741320702084L;
    /**
     * The number of entries
     */
    private String count;
    /**
     * The totals for a custom view
     */
    private List<SummaryTotalsWrapper> totals;

    public CustomViewEntitiesSummaryWrapper() {
        super();
    }

    /**
     * Stores both arguments as given.
     */
    public CustomViewEntitiesSummaryWrapper(String count, List<SummaryTotalsWrapper> totals) {
        super();
        this.count = count;
        this.totals = totals;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<SummaryTotalsWrapper> getTotals() {
        return totals;
    }

    public void setTotals(List<SummaryTotalsWrapper> totals) {
        this.totals = totals;
    }

}
