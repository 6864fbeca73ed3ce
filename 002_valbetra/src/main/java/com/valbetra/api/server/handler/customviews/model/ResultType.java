package com.valbetra.api.server.handler.customviews.model;

/**
 * Present the resultType query parameter for the CustomViews rest resource.
 * 
 */
public enum ResultType {
    /**
     * Only basic details.
     */
    BASIC,

    /**
     * Full details.
     */
    FULL_DETAILS;
}
