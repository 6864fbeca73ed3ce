package com.valbetra.api.server.model;

import java.io.Serializable;

/**
 * One total of the summary of a custom view's entities.
 */
public class SummaryTotalsWrapper implements Serializable {

    /**
     * This version id is fixed; change it only when the serialized form changes incompatibly.
     */
    private static final long serialVersionUID = 1L;
}
