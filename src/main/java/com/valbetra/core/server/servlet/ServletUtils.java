package com.valbetra.core.server.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * Writes results of servlet requests into the servlet response.
 */
public final class ServletUtils {

    private ServletUtils() {
    }

    /**
     * Appends one "key=value" line to the response body.
     */
    public static void appendKeyValueToResponse(final HttpServletResponse httpServletResponse, final String key, final String value)
            throws IOException {
        // A null key or value is written as the text "null". A line break inside the value starts
        // a new line in the body.
        httpServletResponse.getWriter().append(key).append('=').append(value).append('\n');
    }
}
