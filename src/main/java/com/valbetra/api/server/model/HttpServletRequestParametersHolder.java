/*
 * Copies a servlet request's parameters into its own mutable map, so callers can read them through
 * IsRequestParametersHolder and add or replace entries without changing the request.
 */
package com.valbetra.api.server.model;

import com.google.common.collect.Maps;
import com.valbetra.core.server.model.IsRequestParametersHolder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class HttpServletRequestParametersHolder implements IsRequestParametersHolder {


    private Map<String, String[]> requestParameters;


    private HttpServletRequestParametersHolder(HttpServletRequest request) {
        // Only the map is copied; the String[] arrays are the same objects the request holds.
        requestParameters = Maps.newHashMap(request.getParameterMap());
    }

    public static HttpServletRequestParametersHolder ofRequest(HttpServletRequest request) {
        return new HttpServletRequestParametersHolder(request);
    }

    @Override
    public Map<String, String[]> getParameterMap() {
        return requestParameters;
    }

    /**
     * Returns the array previously stored under that name, or null if there was none.
     */
    public String[] putParameter(String parameterName, String[] parameters) {
        return requestParameters.put(parameterName, parameters);
    }
}
