package com.valbetra.api.server.model;

import java.io.Serializable;

/**
 * Wire wrapper for one total of a custom view, listed in a CustomViewEntitiesSummaryWrapper.
 */
public class SummaryTotalsWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

}
