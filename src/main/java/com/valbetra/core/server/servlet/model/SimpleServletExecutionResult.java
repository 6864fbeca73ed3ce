package com.valbetra.core.server.servlet.model;

import com.google.common.collect.Lists;
import com.valbetra.core.server.servlet.model.interfaces.ResponseUpdatable;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Typically when running a relocated servlet request, a response is injected in the http response. This class encapsulates such result
 */
public class SimpleServletExecutionResult implements ResponseUpdatable {

    /**
     * Servlet responses are represented as a list of strings
     */
    private List<String> responses;

    /**
     * Responses are kept in the order they were added.
     */
    public SimpleServletExecutionResult() {
        responses = Lists.newArrayList();
    }

    /**
     * Adds the provided string response to the internal list of responses
     *
     * @param response The response to be added
     */
    public void addResponse(final String response) {
        responses.add(response);
    }

    /**
     * Writes every response through the writer with no separator, so "a" then "b" produce "ab".
     */
    @Override
    public void updateServletResponse(final HttpServletResponse httpServletResponse) throws IOException {
        for(String response : responses) {
            httpServletResponse.getWriter().append(response);
        }
    }
}
