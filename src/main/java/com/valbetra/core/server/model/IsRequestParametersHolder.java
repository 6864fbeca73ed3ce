package com.valbetra.core.server.model;

import java.util.Map;

/**
 * An interface for classes containing information about the type of data/information that should be returned
 * from the server, upon a service request.
 */
public interface IsRequestParametersHolder {

    /**
     * A parameter name can map to several values, as in servlet request parameters.
     */
    Map<String, String[]> getParameterMap();

}
