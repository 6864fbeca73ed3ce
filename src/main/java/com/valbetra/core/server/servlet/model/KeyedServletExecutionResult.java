package com.valbetra.core.server.servlet.model;

import com.google.common.collect.Maps;
import com.valbetra.core.server.servlet.ServletUtils;
import com.valbetra.core.server.servlet.model.interfaces.ResponseUpdatable;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

/**
 * Typically when running a relocated servlet request, a Key -> Value pair is injected in the
 * response. This class encapsulates such result
 */
public class KeyedServletExecutionResult implements ResponseUpdatable {

    /**
     * Servlet responses represented as key value pairs
     */
    private Map<String, String> keyedResponses;

    /**
     * Hash map, so the order in which pairs are written to the response is not defined.
     */
    public KeyedServletExecutionResult() {
        keyedResponses = Maps.newHashMap();
    }

    /**
     * Adds a keyed response. If the response with provided key exists, it will be overridden
     *
     * @param key   The key of the response
     * @param value The value of the response
     *
     * @return The previous value associated with key, or null if there was no mapping for key
     */
    public String addResponse(final String key, final String value) {
        return keyedResponses.put(key, value);
    }

    /**
     * Appends each stored pair to the response; nothing is written when no response was added.
     */
    @Override
    public void updateServletResponse(final HttpServletResponse httpServletResponse) throws IOException {
        final Set<Map.Entry<String, String>> entries = keyedResponses.entrySet();
        for(Map.Entry<String, String> entry : entries) {
            ServletUtils.appendKeyValueToResponse(httpServletResponse, entry.getKey(), entry.getValue());
        }
    }
}
